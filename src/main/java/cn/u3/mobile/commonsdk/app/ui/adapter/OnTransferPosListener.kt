package cn.u3.mobile.commonsdk.app.ui.adapter

import android.view.View

/**
 * 列表点击位置回调
 */
fun interface OnTransferPosListener {
    fun OnPosition(view: View, position: Int)
}
