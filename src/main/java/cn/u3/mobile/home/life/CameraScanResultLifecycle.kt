/*
 * Sets up and starts a ZXing camera scanner when its lifecycle owner is created, and handles each
 * decoded code. onCreate sets beep, vibration, zoom, light thresholds and a multi-format analyzer,
 * then registers this object as the result callback. Each result is parsed as a URI. The first
 * query pair containing param= is decoded and posted to scanResult; otherwise a toast reports that
 * the code is not correct.
 */
package cn.u3.mobile.home.life

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.u3.mobile.home.R
import cn.u3.mobile.commonsdk.app.ext.tryCatchError
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.CheckNet
import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.Result
import com.king.zxing.CameraScan
import com.king.zxing.DecodeConfig
import com.king.zxing.DefaultCameraScan
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.zxing.config.CameraConfig
import me.hgj.jetpackmvvm.ext.util.decodeString
import java.net.URI

class CameraScanResultLifecycle(
    private val mCameraScan: DefaultCameraScan,
    val scanResult: UnPeekLiveData<String>,
) : DefaultLifecycleObserver, CameraScan.OnScanResultCallback {

    override fun onCreate(owner: LifecycleOwner) {
        // 设置是否需要扫码成功后播放音频
        mCameraScan.setPlayBeep(true)
            .setVibrate(true) // 设置是否需要扫码成功后震动一下
            .setCameraConfig(CameraConfig()) // 设置相机配置信息
            .setNeedAutoZoom(false) // 二维码太远时是否需要自动缩放
            .setNeedTouchZoom(true) // 手动触摸以放大缩小
            .setDarkLightLux(45f) // 设置光线过暗阈值和亮度阈值
            .setBrightLightLux(100f)
            .setOnScanResultCallback(this)
            .setAnalyzer(MultiFormatAnalyzer(DecodeConfig())) // 多格式分析器
            .setAnalyzeImage(true) // 设置是否分析图像
            .startCamera()
    }

    /**
     * 检验扫描结果，取出 param 参数并解码后回调
     * @param code
     * @param result
     */
    @CheckNet
    fun paramCodeFormatProper(code: String, result: (String) -> Unit = {}) {
        // An empty code does nothing: there is no callback and no toast.
        if (code.isNotEmpty()) {
            var nextProcess = false
            tryCatchError({
                // URI.query is null for a code with no query part, and URI rejects malformed text;
                // both cases throw here.
                URI(code).query.split("&").forEach {
                    // Only the first match counts. Matching is by substring, so a pair such as
                    // xparam=1 also matches.
                    if (it.contains("param=") && !nextProcess) {
                        // Takes everything after the pair's first '=': for param=x=y it decodes
                        // x=y.
                        result(decodeString(it.substring(it.indexOf("=") + 1)))
                        nextProcess = true
                    }
                }
                if (!nextProcess) {
                    ToastUtils.showShort(R.string.home_scan_not_correct)
                }
            }, {
                ToastUtils.showShort(R.string.home_scan_not_correct)
            })
        }
    }

    /**
     * A null result becomes the text "null", which has no query part. The method returns false
     * once a result has been posted, and true otherwise.
     */
    override fun onScanResultCallback(result: Result?): Boolean {
        var next = true
        // The lambda runs before paramCodeFormatProper returns, so next is already set when it is
        // returned.
        paramCodeFormatProper(result.toString()){
            next = false
            scanResult.value = it
        }
        // 这里处理扫码结果
        return next
    }
}
