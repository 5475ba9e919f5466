/*
 * Shows a QR code that links to a download page. initData turns the launcher icon into a bitmap
 * and passes it, the page address and a 180 dp size to CodeUtils.createQRCode inside
 * requestLaunchMain. The success block puts the finished bitmap into the wifim_imageview2 image
 * view. The failure block logs the error message and shows a short toast instead. initView adds
 * nothing beyond the base class apart from its statistics @Point annotation.
 */
package cn.u3.mobile.wifimigration.ui.activity.i4_Code

import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.requestLaunchMain
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.wifimigration.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.king.zxing.util.CodeUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class Wifim3uQCodeActivity : BaseActivity<BaseViewModel, ViewDataBinding>() {

    override fun layoutId(): Int = R.layout.wifim_i4_qcode_activity

    @Point(pid = 60002.0, value = "进入下载3uTools页面")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun initData() {
        // The icon is converted before the request starts, so the generation block only reads a
        // bitmap that already exists and passes it to createQRCode as the embedded logo.
        val bitmap = ConvertUtils.drawable2Bitmap(resources.getDrawable(R.mipmap.ic_launcher))
        requestLaunchMain(
            {
                // SizeUtils.dp2px scales 180 dp by the screen density, so on a 3.0 density screen
                // the code comes out 540 px square.
                CodeUtils.createQRCode(
                    "https://download.example/apk/index.html",
                    SizeUtils.dp2px(180f),
                    bitmap,
                    .2777778f
                )
            },
            { qrCode: Bitmap ->
                findViewById<AppCompatImageView>(R.id.wifim_imageview2).setImageBitmap(qrCode)
            },
            {
                LogUtils.e("生成二维码错误" + it.message)
                ToastUtils.showShort(R.string.public_error_generating_qr_code)
            }
        )
    }
}
