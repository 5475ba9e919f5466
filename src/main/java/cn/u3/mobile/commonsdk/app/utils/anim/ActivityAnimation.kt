/*
 * Builds the options bundle for a shared-element activity transition from pairs of a view and its
 * transition name.
 */
package cn.u3.mobile.commonsdk.app.utils.anim

import android.app.Activity
import android.app.ActivityOptions
import android.os.Bundle
import android.util.Pair
import android.view.View

object ActivityAnimation {
    // 跳转到新界面转场动画
    fun makeSceneStartActivity(activity: Activity?, vararg pairs: Pair<View, String>): Bundle =
        ActivityOptions.makeSceneTransitionAnimation(activity, *pairs).toBundle()
}
