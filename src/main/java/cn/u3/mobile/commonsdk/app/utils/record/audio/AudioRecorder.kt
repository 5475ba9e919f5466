package cn.u3.mobile.commonsdk.app.utils.record.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import cn.u3.mobile.commonsdk.app.utils.Logger

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class AudioRecorder {

    var mAudioRecord: AudioRecord? = null
    var mRecordBufferSize = 0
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
     * Creates the recorder only on first use. Capture then runs in a GlobalScope coroutine until
     * isRecording is cleared.
     */
    fun readOutputBufferLopper() {
        if (mAudioRecord == null) {
            initMinBufferSize()
            initAudioRecord()

            isRecording = true
        }

        GlobalScope.launch {
            mAudioRecord!!.startRecording()
            while (isRecording) { //提供一个外部停止的方法

                // A fresh array is used for each read, so a listener may keep the one it was
                // handed.
                val outputBuffer = ByteArray(mRecordBufferSize)

                // Reads that return ERROR_INVALID_OPERATION are dropped and the loop reads again.
                if (mAudioRecord!!.read(outputBuffer, 0, mRecordBufferSize) == AudioRecord.ERROR_INVALID_OPERATION) continue
                recordBuffer(outputBuffer)
                Logger.i("0  outputBuffer >>>>>> $mRecordBufferSize")
            }
        }
    }

    open fun recordBuffer(bytes: ByteArray?) {

    }

    /**
     * Clearing the flag first lets the loop exit after its current read.
     */
    fun stopLooper() {
        isRecording = false
        if (mAudioRecord != null) {
            mAudioRecord!!.stop()
        }
    }
}
