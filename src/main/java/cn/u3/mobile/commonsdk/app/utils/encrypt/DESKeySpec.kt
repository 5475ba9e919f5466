package cn.u3.mobile.commonsdk.app.utils.encrypt

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory

/**
 * DES 加密（ECB/PKCS5Padding），密钥取 key 的前 8 个字节，结果为 Base64 文本
 */
object DESKeySpec {
    fun encryptMode(data: String, key: String): String {
        val secretKey = SecretKeyFactory.getInstance("DES")
            .generateSecret(javax.crypto.spec.DESKeySpec(key.toByteArray()))
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }
}
