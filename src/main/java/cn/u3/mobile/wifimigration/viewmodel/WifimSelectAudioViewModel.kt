/*
 * Tracks audio selection: a select-all toggle plus the formatted total size of the checked items.
 */
package cn.u3.mobile.wifimigration.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.commonsdk.app.data.bean.AudioDataShow
import com.blankj.utilcode.util.ConvertUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 选择音频
 */
class WifimSelectAudioViewModel : BaseViewModel() {

    val adapterDatas = MutableLiveData<MutableList<AudioDataShow>>()

    val selectAll = MutableLiveData(false)

    //已选大小
    val selectSize = MutableLiveData("0.00B")

    fun dispatchCheckAll() {
        // The toggle flips from the stored selectAll, so a partial selection becomes fully
        // checked.
        val check = selectAll.value != true
        adapterDatas.value?.forEach { it.check = check }
        updateSelect()
    }

    fun updateSelect() {
        val list = adapterDatas.value.orEmpty()
        val checked = list.filter { it.check }
        selectSize.value = ConvertUtils.byte2FitMemorySize(checked.sumOf { it.size }, 2)
        // An empty list keeps selectAll false.
        selectAll.value = list.isNotEmpty() && checked.size == list.size
    }
}
