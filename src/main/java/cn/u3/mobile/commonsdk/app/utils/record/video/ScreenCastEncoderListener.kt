/*
 * Receiver for encoded frames or packets, handed over as nullable byte arrays.
 */
package cn.u3.mobile.commonsdk.app.utils.record.video

/**
 * 编码后的一帧 / 一包数据
 */
interface ScreenCastEncoderListener {
    fun buffer(data: ByteArray?)
}
