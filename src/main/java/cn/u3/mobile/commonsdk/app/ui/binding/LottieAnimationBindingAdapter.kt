package cn.u3.mobile.commonsdk.app.ui.binding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

object LottieAnimationBindingAdapter {

    /** 选中项播放动画，其余停在第一帧 */
    fun playAnimationControl(selectIndex: Int, itemIndex: Int, view: LottieAnimationView) {
        if (selectIndex == itemIndex) {
            view.playAnimation()
        } else {
            view.cancelAnimation()
            view.progress = 0f
        }
    }

    /** 动画开始 / 结束回调 */
    fun setOnAnimListener(view: LottieAnimationView, onAnimationEnd: () -> Unit = {}, onAnimationStart: () -> Unit = {}) {
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) = onAnimationStart()
            override fun onAnimationEnd(animation: Animator) = onAnimationEnd()
        })
    }

    fun LottieAnimationView.setOnAnimListener(onEnd: () -> Unit) = setOnAnimListener(this, onAnimationEnd = onEnd)
}
