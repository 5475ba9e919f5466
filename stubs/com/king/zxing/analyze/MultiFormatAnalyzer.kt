// Stand-in for ZXingLite's analyzers (com.king.zxing.analyze), whose CameraX frame type is not
// served: they decode Bitmap frames instead, with the real zxing MultiFormatReader.
package com.king.zxing.analyze

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.king.zxing.DecodeConfig

fun interface Analyzer {
    /** The code found in frame, or null. */
    fun analyze(frame: Bitmap): Result?
}

class MultiFormatAnalyzer(private val decodeConfig: DecodeConfig = DecodeConfig()) : Analyzer {

    override fun analyze(frame: Bitmap): Result? {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        return try {
            MultiFormatReader().decode(image, decodeConfig.hints)
        } catch (e: ReaderException) {
            null
        }
    }
}
