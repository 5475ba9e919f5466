package cn.u3.mobile.commonsdk.app.utils.record.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import cn.u3.mobile.commonsdk.app.utils.Logger

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class AudioRecorder {

    @Volatile
    var mAudioRecord: AudioRecord? = null
    var mRecordBufferSize = 0
    @Volatile
    var isRecording = false;

    private fun initMinBufferSize() {
        mRecordBufferSize = AudioRecord.getMinBufferSize(
            44100,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
    }

    private fun initAudioRecord() {
        mAudioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC, 44100,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, mRecordBufferSize
        )
    }

    /**
     * Creates the recorder when there is none (first use, or after stopLooper). Capture then runs
     * in a GlobalScope coroutine until isRecording is cleared.
     */
    fun readOutputBufferLooper() {
        if (mAudioRecord == null) {
            initMinBufferSize()
            initAudioRecord()
        }
        isRecording = true
        val audioRecord = mAudioRecord!!

        GlobalScope.launch {
            audioRecord.startRecording()
            // Ends when stopped, or when a restart has put a new recorder in place of this one.
            while (isRecording && audioRecord === mAudioRecord) { //提供一个外部停止的方法

                // A fresh array is used for each read, so a listener may keep the one it was
                // handed.
                val outputBuffer = ByteArray(mRecordBufferSize)

                // Error codes and empty reads are dropped and the loop reads again; a short read
                // hands on only the bytes it filled.
                val read = audioRecord.read(outputBuffer, 0, mRecordBufferSize)
                if (read <= 0) continue
                recordBuffer(if (read < mRecordBufferSize) outputBuffer.copyOf(read) else outputBuffer)
                Logger.i("0  outputBuffer >>>>>> $mRecordBufferSize")
            }
            audioRecord.release()
        }
    }

    open fun recordBuffer(bytes: ByteArray?) {

    }

    /**
     * Clearing the flag first lets the loop exit after its current read; the loop then releases
     * the recorder, and a later start makes a new one.
     */
    open fun stopLooper() {
        isRecording = false
        if (mAudioRecord != null) {
            mAudioRecord!!.stop()
            mAudioRecord = null
        }
    }
}
