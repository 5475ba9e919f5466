/*
 * Tracks app selection for transfer: a select-all toggle plus the formatted size of the selected
 * app files.
 */
package cn.u3.mobile.wifimigration.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.commonsdk.app.data.bean.ApplicationBean
import com.blankj.utilcode.util.ConvertUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 选择应用
 */
class WifimSelectAppViewModel : BaseViewModel() {

    val appList = MutableLiveData<MutableList<ApplicationBean>>()

    val selectAll = MutableLiveData(false)

    val selectSize = MutableLiveData("0.00B")

    fun dispatchCheckAll() {
        // The toggle flips from the current selectAll. If selectAll was false because only some
        // apps were selected, all of them become selected.
        val select = selectAll.value != true
        appList.value?.forEach { it.setSelected(select) }
        updateSelect()
    }

    fun updateSelect() {
        val list = appList.value.orEmpty()
        val selected = list.filter { it.getSelected() }
        selectSize.value = ConvertUtils.byte2FitMemorySize(selected.sumOf { it.getAppFileSize() }, 2)
        // The flag is true only when the list is non-empty and every app is selected.
        selectAll.value = list.isNotEmpty() && selected.size == list.size
    }
}
