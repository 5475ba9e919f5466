/*
 * Shows a centered popup with a QR code for the app download page, saves that code to the photo
 * album on request, and closes from either of two controls. On creation the click handlers are
 * wired first, then the QR code is built through requestLaunchMain. Its success callback stores
 * the bitmap in qrCode and displays it, while its error callback logs the message and shows a
 * toast. Saving depends on qrCode being set, so a save tap before generation succeeds does
 * nothing.
 */
package cn.u3.mobile.my.ui.dialog

import android.content.Context
import android.graphics.Bitmap

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import cn.u3.mobile.commonsdk.app.ext.requestLaunchMain
import cn.u3.mobile.my.R

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.core.CenterPopupView

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class MyShareDialog(context: Context) : CenterPopupView(context) {

    /**
     * Null until QR generation succeeds; the save handler checks it before use.
     */
    var qrCode: Bitmap? = null

    override fun getImplLayoutId(): Int {
        return R.layout.my_dialog_share
    }

    override fun onCreate() {
        super.onCreate()
        initEvent()
        initDatas()
    }

    private fun initDatas() {
        // The launcher icon as a bitmap, drawn as the logo in the middle of the QR code.
        val small = ConvertUtils.drawable2Bitmap(getResources().getDrawable(R.mipmap.ic_launcher));
        requestLaunchMain(//请求
            {
                // The code size is 125dp converted to pixels, with the logo at a 5/18 ratio.
                CodeUtils.createQRCode("https://download.example/apk/index.html", SizeUtils.dp2px(125F), small, 5F / 18)
            },
            {
                qrCode = it //保存分享二维码
                findViewById<AppCompatImageView>(R.id.my_dialog_share_qr_code).setImageBitmap(it)
            },
            {
                LogUtils.e("生成二维码错误" + it.message)
                ToastUtils.showShort(R.string.public_error_generating_qr_code)
            }
        )
    }


    private fun initEvent() {
        findViewById<ConstraintLayout>(R.id.my_dialog_share_save_photo).clickNoRepeat(action = {
            if (null != qrCode) {
                val file = ImageUtils.save2Album(qrCode!!, Bitmap.CompressFormat.JPEG)
                // Shows the saved path only when one came back; a null file from a failed save
                // shows nothing.
                if (!file?.absolutePath.isNullOrEmpty()) {
                    ToastUtils.showShort(
                        StringUtils.getString(R.string.public_saved_success) + '\n' + file?.absolutePath
                    )
                }
            }
        })

        findViewById<AppCompatImageView>(R.id.my_appcompatimageview15).clickNoRepeat(action = {
            dismiss()
        })

        findViewById<AppCompatTextView>(R.id.my_dialog_share_quit).clickNoRepeat(action = {
            dismiss()
        })
    }


}
