/*
 * Foreground service that turns a screen-capture grant into encoded video and microphone audio
 * streams. onStartCommand posts the notification, then starts capture once it receives an OK
 * grant. The encoders push chunks through listeners to the static videoOutput and audioOutput,
 * which drop data while they are null. Capture ends through release, either from onDestroy or when
 * the system stops the projection.
 */
package cn.u3.mobile.commonsdk.app.service

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.IBinder
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.ext.setForegroundNotify
import cn.u3.mobile.commonsdk.app.utils.ConnectState
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.record.audio.AudioEncoder
import cn.u3.mobile.commonsdk.app.utils.record.video.ScreenCastEncoder
import cn.u3.mobile.commonsdk.app.utils.record.video.ScreenCastEncoderListener

/**
 * 投屏服务：屏幕画面编码为 H.264、麦克风编码为 AAC，交给 videoOutput / audioOutput 发往 PC
 */
class RemoteScreenOutputService : Service() {

    companion object {
        /**
         * These are static, so they outlive any service instance. A chunk that arrives while its
         * output is null is discarded.
         */
        var videoOutput: ScreenCastEncoderListener? = null
        var audioOutput: ScreenCastEncoderListener? = null
    }

    private var encoder: ScreenCastEncoder? = null
    private var audioEncoder: AudioEncoder? = null
    /**
     * Set in onDestroy before release, so the projection's onStop, if it fires during teardown,
     * returns at once instead of releasing again and flagging a re-grant.
     */
    private var stopping = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val event = intent?.getParcelableExtra<Intent>("event") ?: Intent()
        // The foreground notification goes up before getMediaProjection, which recent Android
        // versions require of a media-projection service.
        setForegroundNotify(
            "screen_cast", 1003, getString(R.string.public_durable_title),
            getString(R.string.public_cast_content), event
        )
        val data = intent?.getParcelableExtra<Intent>("data")
        val code = intent?.getIntExtra("code", Activity.RESULT_CANCELED) ?: Activity.RESULT_CANCELED
        // The encoder == null check ignores repeated start commands while casting, so only one
        // projection is in use at a time.
        if (encoder == null && data != null && code == Activity.RESULT_OK) start(
            (getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).getMediaProjection(code, data)
        )
        return START_NOT_STICKY
    }

    private fun start(projection: MediaProjection) {
        projection.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                if (stopping) return
                release()
                // 授权被系统收回而连接仍在：回到前台后重新授权投屏
                if (ConnectState.getConnectInfo().connect == 2) ScreenCastEncoder.saveForegroundState.set(true)
            }
        }, null)
        val dm = resources.displayMetrics
        // Width and height are rounded down to even numbers, so 1081 becomes 1080. Start errors
        // are only logged.
        encoder = ScreenCastEncoder(projection, dm.widthPixels / 2 * 2, dm.heightPixels / 2 * 2, dm.densityDpi,
            object : ScreenCastEncoderListener {
                override fun buffer(data: ByteArray?) {
                    videoOutput?.buffer(data)
                }
            }).also {
            try {
                it.start()
            } catch (e: Exception) {
                Logger.d("screen cast start error >> $e")
            }
        }
        audioEncoder = AudioEncoder().withAudioCastEncoderListener(object : ScreenCastEncoderListener {
            override fun buffer(data: ByteArray?) {
                audioOutput?.buffer(data)
            }
        }).also {
            try {
                it.prepareAudioEncoder()
            } catch (e: Exception) {
                Logger.d("audio cast start error >> $e")
            }
        }
    }

    private fun release() {
        // The field is cleared before stop, so a release reached again from a callback finds
        // nothing left to stop.
        val e = encoder
        encoder = null
        e?.stop()
        audioEncoder?.stopLooper()
        audioEncoder = null
    }

    override fun onDestroy() {
        stopping = true
        release()
        super.onDestroy()
    }
}
