/*
 * Holds the document-cleanup lists: one scan result split across five tabs by file extension, plus
 * the selected tab and whether that tab is fully checked. runSearch fills every tab. Select-all,
 * deletion and isAllSelect act on the tab at scrollIndex, and each of these updates recomputes
 * isAllSelect afterwards.
 */
package cn.u3.mobile.slimming.state

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import cn.u3.mobile.slimming.data.mode.DocEntity
import cn.u3.mobile.slimming.data.source.QuerySource
import cn.u3.mobile.slimming.data.source.deleteDocument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch

/**
 * 文档清理：word/excel/ppt/pdf/txt 五个选项卡，顺序与 R.array.slimming_word 一致
 */
class DocViewModel : BaseViewModel() {

    val docData = emptyData()
    val excelData = emptyData()
    val pptData = emptyData()
    val pdfData = emptyData()
    val txtData = emptyData()

    /** 当前选项卡 */
    val scrollIndex = MutableLiveData(0)

    /** 当前选项卡是否全部选中 */
    val isAllSelect = MutableLiveData(false)

    private val tabs = listOf(docData, excelData, pptData, pdfData, txtData)

    /**
     * Entry i holds the lowercase extensions for tab i. For example, "Report.DOCX" gives "docx"
     * and lands in tab 0. A name with no dot yields the whole name as its extension, so it matches
     * no tab.
     */
    private val suffixes = listOf(listOf("doc", "docx"), listOf("xls", "xlsx"), listOf("ppt", "pptx"), listOf("pdf"), listOf("txt"))

    private fun emptyData() = UnPeekLiveData<List<DocEntity>>().apply { value = listOf() }

    /**
     * A null index falls back to tab 0. An index outside 0..4 throws.
     */
    private fun current() = tabs[scrollIndex.value ?: 0]

    /** 扫描媒体库中的文档，按后缀分到各选项卡 */
    fun runSearch() {
        // The second lambda receives the document list returned by queryDocumentSource.
        launch({ QuerySource.queryDocumentSource() }, { list ->
            tabs.forEachIndexed { i, data ->
                data.value = list.filter { it.fileName.substringAfterLast('.').lowercase() in suffixes[i] }
            }
            isAllSelect.value = forSelectState()
        })
    }

    /**
     * An empty tab never counts as all-selected, so its header toggle shows as unchecked.
     */
    fun forSelectState(): Boolean = current().value.orEmpty().let { it.isNotEmpty() && it.all { d -> d.check } }

    /** 全选 / 取消全选当前选项卡 */
    fun onClickSelected() {
        val list = current().value.orEmpty()
        // If every item is checked, all are cleared. Otherwise, including for a partly checked
        // tab, all are checked.
        val select = !forSelectState()
        list.forEach { it.check = select }
        // The check flags were changed in place, so the same list is set again to notify
        // observers.
        current().value = list
        isAllSelect.value = forSelectState()
    }

    /** 选中的文档移入回收站 */
    fun delDocument(activity: Activity) {
        val data = current()
        val list = data.value.orEmpty()
        deleteDocument(activity, list.toMutableList()) {
            // This runs in deleteDocument's callback. The tab keeps only the unchecked items of
            // the list read before the call.
            data.value = list.filter { !it.check }
            isAllSelect.value = forSelectState()
        }
    }
}
