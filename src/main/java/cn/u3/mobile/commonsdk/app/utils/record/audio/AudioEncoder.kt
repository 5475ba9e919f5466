/*
 * Captures microphone PCM through the inherited AudioRecorder loop and hands each chunk to a
 * ScreenCastEncoderListener, and also holds an AAC MediaCodec that prepareAudioEncoder configures
 * for 44.1 kHz mono at 96 kbit/s. prepareAudioEncoder must run first: it creates and starts the
 * codec, then calls readOutputBufferLooper, whose coroutine calls the overridden recordBuffer for
 * each read. stopLooper ends capture and tears the codec down, leaving the codec field null until
 * the next prepare. playPcmSource is separate from capture: it plays raw PCM through a lazily
 * built AudioTrack with the same sample format.
 */
package cn.u3.mobile.commonsdk.app.utils.record.audio

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.record.video.ScreenCastEncoderListener

import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays

class AudioEncoder : AudioRecorder() {

    /**
     * Null until prepareAudioEncoder creates it, and null again after stopLooper releases it.
     */
    var mediaEncode: MediaCodec? = null

    private var mBufferInfo: MediaCodec.BufferInfo? = null
    var audioCastEncoderListener: ScreenCastEncoderListener? = null
    var mFrameByte: ByteArray? = null


    var audioTrack: AudioTrack? = null
    var isPlay: Boolean = false

    companion object {
        const val MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC
    }


    fun prepareAudioEncoder() {
        try {
            val format =
                MediaFormat.createAudioFormat(MIME_TYPE, 44100, 1)
            format.setInteger(
                MediaFormat.KEY_BIT_RATE,
                96000
            )
            format.setInteger(
                MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC
            )

            format.setInteger(
                MediaFormat.KEY_MAX_INPUT_SIZE, 1024 * 100
            )

            mediaEncode = MediaCodec.createEncoderByType(
                MIME_TYPE
            )
            mediaEncode!!.configure(
                format,
                null,
                null,
                MediaCodec.CONFIGURE_FLAG_ENCODE
            )
        } catch (e: IOException) {
            // Only an IOException from codec creation is caught here; the trace is printed, the
            // field keeps its prior value, and the null check below decides whether to go on.
            e.printStackTrace()
        }
        // With no codec the method returns early, so microphone capture is not started either.
        if (mediaEncode == null) {
            Logger.d("create mediaEncode failed")
            return
        }
        mediaEncode!!.start()
        mBufferInfo = MediaCodec.BufferInfo()

        // Capture starts only after the codec is running; launch returns at once, so this call
        // does not block.
        readOutputBufferLooper()
    }

    /**
     * Stops capture, then stops and releases the codec.
     */
    override fun stopLooper() {
        super.stopLooper()
        mediaEncode?.stop()
        mediaEncode?.release()
        // Clearing the field makes a repeated stopLooper skip the codec calls, since the ?. calls
        // do nothing on null.
        mediaEncode = null
    }

    override fun recordBuffer(bytes: ByteArray?) {
        // The base method is empty; the chunk, already trimmed to the bytes read, goes to the
        // listener as raw PCM on the capture coroutine's thread.
        super.recordBuffer(bytes)
        if (audioCastEncoderListener != null) {
            audioCastEncoderListener!!.buffer(bytes);
        }
    }

    fun playPcmSource(bytes: ByteArray) {
        // The minimum size for 44100 Hz mono 16-bit output is computed on every call but used only
        // when the track is first built.
        val bufferSizeInBytes =
            AudioTrack.getMinBufferSize(
                44100,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
        // The track is built and started on the first call only; later calls reuse it.
        if (audioTrack == null) {
            audioTrack = AudioTrack(
                AudioManager.STREAM_MUSIC,
                44100,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSizeInBytes,
                AudioTrack.MODE_STREAM
            ).apply {
                /*启动播放*/
                play()
            }
        }

        // This byte-array write blocks until all bytes are queued to the track.
        audioTrack?.write(bytes, 0, bytes.size)
    }

    private fun encode(data: ByteArray?) {
        val inputBufferIndex =
            mediaEncode!!.dequeueInputBuffer(-1)
        if (inputBufferIndex >= 0) {
            val inputByteBuffer: ByteBuffer =
                mediaEncode!!.getInputBuffer(inputBufferIndex)!!
            inputByteBuffer.clear()
            inputByteBuffer.put(data)
            inputByteBuffer.limit(data!!.size)
            mediaEncode!!.queueInputBuffer(
                inputBufferIndex, 0, data.size,
                System.nanoTime(), 0
            )
        }
        // get encoded data
        var outputBufferIndex =
            mediaEncode!!.dequeueOutputBuffer(mBufferInfo!!, 0)
        while (outputBufferIndex >= 0) { // add adts header to output data
            val outputByteBuffer: ByteBuffer? =
                mediaEncode!!.getOutputBuffer(outputBufferIndex)
            val packetLength: Int = mBufferInfo!!.size + 7 // 7 is adts header length
            if (mFrameByte != null) {
                if (mFrameByte!!.size < packetLength) {
                    mFrameByte = ByteArray(packetLength)
                }
            } else {
                mFrameByte = ByteArray(packetLength)
            }
            addADTStoPacket(mFrameByte!!, packetLength)
            outputByteBuffer!![mFrameByte, 7, mBufferInfo!!.size] // read encoded data to data
            buffer(mFrameByte)
            mediaEncode!!.releaseOutputBuffer(
                outputBufferIndex,
                false
            )
            outputBufferIndex =
                mediaEncode!!.dequeueOutputBuffer(mBufferInfo!!, 0)
        }
    }

    fun buffer(data: ByteArray?) {
        // When no listener is set nothing is logged or passed on.
        audioCastEncoderListener?.run {
            Logger.d("audio data >> ${data?.run { Cons.byte2hex(this) }}}")
            Logger.d("audio data size >> ${data?.size}")
            Logger.d("audio data enter >> ${Arrays.toString(data)}")
            Logger.d("audio data take >> ${data?.run { Cons.byteSize(this) }}")
            // Inside run, this is the listener, so the call goes to the listener's buffer and not
            // back into this method.
            this.buffer(data);
        }
    }

    /**
     * Returns this encoder so the listener can be set in a chain before prepareAudioEncoder.
     */
    fun withAudioCastEncoderListener(audioCastEncoderListener: ScreenCastEncoderListener?): AudioEncoder {
        this.audioCastEncoderListener = audioCastEncoderListener
        return this
    }

    /**
     * 给编码出的aac裸流添加adts头字段
     *
     * @param packet 要空出前7个字节，否则会搞乱数据
     * @param packetLen
     */
    private fun addADTStoPacket(packet: ByteArray, packetLen: Int) {

        val profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC // AAC LC

        val freqIdx = 4 // 4: 44100 Hz
        val chanCfg = 1 // mono

        // fill in ADTS data
        mFrameByte!![0] = 0xFF.toByte()
        mFrameByte!![1] = 0xF9.toByte()
        mFrameByte!![2] = ((profile - 1 shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        mFrameByte!![3] = (((chanCfg and 3) shl 6) + (packetLen shr 11)).toByte()
        mFrameByte!![4] = (packetLen and 0x7FF shr 3).toByte()
        mFrameByte!![5] = (((packetLen and 7) shl 5) + 0x1F).toByte()
        mFrameByte!![6] = 0xFC.toByte()
    }
}
