package cn.u3.mobile.commonsdk.app.ui.binding

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideBindingAdapter {
    /** 以圆形加载本地图片 */
    @JvmStatic
    fun localImageCirclePath(view: ImageView, path: String?) {
        Glide.with(view).load(path).apply(RequestOptions.circleCropTransform()).into(view)
    }
}
