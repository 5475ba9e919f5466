/*
 * Plays a headerless PCM file, read as 44.1 kHz mono 16-bit, through a streaming AudioTrack on the
 * calling thread. The call blocks until the whole file has been written to the track, then stops
 * and releases it.
 */
package cn.u3.mobile.commonsdk.app.utils.record.audio

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.util.Log

import java.io.FileInputStream
import java.io.IOException

object PcmPlayer {

    fun playPcmSourceFile(filePath: String) {
        val SAMPLE_RATE_INHZ = 44100
        val bufferSizeInBytes: Int = AudioTrack.getMinBufferSize(
            SAMPLE_RATE_INHZ,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        val audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC, SAMPLE_RATE_INHZ, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes, AudioTrack.MODE_STREAM
        );
        var input: FileInputStream? = null
        try {
            audioTrack.play()
            input = FileInputStream(filePath)
            // Each read is at most the track's minimum buffer size.
            val buffer = ByteArray(bufferSizeInBytes)
            var len: Int
            // read returns -1 at end of file; a shorter read writes only its len bytes.
            while (input.read(buffer).also { len = it } != -1) {
                audioTrack.write(buffer, 0, len)
            }
        } catch (e: Exception) {
            // Errors are logged, not thrown, and the finally block still stops and releases the
            // track and closes the file.
            Log.e("TAG", "playPCMRecord: e : $e")
        } finally {
            audioTrack.stop()
            audioTrack.release()
            try {
                input?.close();
            } catch (e: IOException) {
                e.printStackTrace();
            }
        }
    }
}
