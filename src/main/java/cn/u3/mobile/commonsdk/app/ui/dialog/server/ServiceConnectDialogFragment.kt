package cn.u3.mobile.commonsdk.app.ui.dialog.server

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.u3.mobile.commonsdk.R

/**
 * 与 PC 的连接状态弹窗：0 已断开，1 连接中，2 已连接，3 连接失败。
 * 同一时间只显示一个，新状态会更新已显示的弹窗；除连接中外 2 秒后自动关闭。
 */
class ServiceConnectDialogFragment : DialogFragment() {

    private var state = 1
    private val handler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable { dismissAllowingStateLoss() }

    companion object {
        const val TAG = "ServiceConnectDialogFragment"
    }

    fun show(manager: FragmentManager, state: Int) {
        val shown = manager.findFragmentByTag(TAG) as? ServiceConnectDialogFragment
        if (shown != null) {
            shown.update(state)
            return
        }
        if (manager.isDestroyed) return
        this.state = state
        manager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
    }

    /** 关闭已显示的连接弹窗（可在新建的实例上调用） */
    fun dismissDialog(manager: FragmentManager) {
        (manager.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_server_connect, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        update(state)
    }

    private fun update(state: Int) {
        this.state = state
        view?.findViewById<TextView>(R.id.dialog_server_connect_tv)?.setText(
            when (state) {
                0 -> R.string.public_connect_disconnected
                1 -> R.string.public_connect_connecting
                2 -> R.string.public_connect_success
                else -> R.string.public_connect_failed
            }
        )
        handler.removeCallbacks(autoDismiss)
        if (state != 1) handler.postDelayed(autoDismiss, 2000)
    }

    override fun onDestroyView() {
        handler.removeCallbacks(autoDismiss)
        super.onDestroyView()
    }
}
