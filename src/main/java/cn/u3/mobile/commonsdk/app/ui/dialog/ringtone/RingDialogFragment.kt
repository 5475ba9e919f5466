package cn.u3.mobile.commonsdk.app.ui.dialog.ringtone

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem

/**
 * 铃声操作弹窗（设为铃声、联系人铃声、裁剪）。
 * showSet / showCrop 控制对应操作是否提供。
 */
class RingDialogFragment(
    private val showSet: Boolean = true,
    private val showCrop: Boolean = true
) : DialogFragment() {

    var ringtoneItem: RingtoneItem? = null
        private set

    fun show(manager: FragmentManager, item: RingtoneItem) {
        ringtoneItem = item
        show(manager, "RingDialogFragment")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(ringtoneItem?.name ?: "").create()
}
