/*
 * Turns byte arrays into spaced uppercase hex text and reads a 13-bit value packed across bytes 3
 * to 5.
 */
package cn.u3.mobile.commonsdk.app.utils.record.audio;

public class Cons {

    public static final String byte2hex(byte buffer[]) {
        String tmpstr = "";
        if (buffer == null)
            throw new IllegalArgumentException(
                    "Argument b ( byte array ) is null! ");
        for (int i = 0; i < buffer.length; i++)
            {
                // Masking with 0xff keeps negative bytes positive; single digits get a leading
                // zero, so {0x0A, -1} gives "0A FF ".
                String tmp = Integer.toHexString(buffer[i] & 0xff);
                if (tmp.length() == 1)
                    tmpstr = tmpstr + "0" + tmp + " ";
                else
                    tmpstr += tmp + " ";
            }
        return tmpstr.toUpperCase();
    }

    public static int byteSize(byte[] b) {
        // Low 2 bits of b[3], all of b[4], top 3 bits of b[5]; b needs at least six bytes.
        return 0 + ((b[4] & 0xFF) << 3) + ((b[3] & 0x3) << 11) + ((b[5] & 0xFF) >> 5);
    }

}
