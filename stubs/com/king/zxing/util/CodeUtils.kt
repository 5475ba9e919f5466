// Stand-in for ZXingLite's CodeUtils (com.king.zxing.util; see com.king.zxing.CameraScan for why
// the library is not used): makes and reads QR codes with the real zxing core.
package com.king.zxing.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.king.zxing.analyze.MultiFormatAnalyzer

object CodeUtils {

    /**
     * A heightPix-square QR code of content, with logo (if any) in the middle at ratio of the code's
     * width; null when content cannot be encoded.
     */
    @JvmStatic
    fun createQRCode(content: String, heightPix: Int, logo: Bitmap?, ratio: Float): Bitmap? {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints)
        } catch (e: WriterException) {
            return null
        }
        val pixels = IntArray(heightPix * heightPix) {
            if (matrix[it % heightPix, it / heightPix]) Color.BLACK else Color.WHITE
        }
        val bitmap = Bitmap.createBitmap(heightPix, heightPix, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, heightPix, 0, 0, heightPix, heightPix)
        if (logo != null && logo.width > 0) {
            val canvas = Canvas(bitmap)
            val scale = heightPix * ratio / logo.width
            canvas.scale(scale, scale, heightPix / 2f, heightPix / 2f)
            canvas.drawBitmap(logo, (heightPix - logo.width) / 2f, (heightPix - logo.height) / 2f, null)
        }
        return bitmap
    }

    /** The text of the code in bitmap, or null when none is found. */
    @JvmStatic
    fun parseCode(bitmap: Bitmap): String? = MultiFormatAnalyzer().analyze(bitmap)?.text
}
