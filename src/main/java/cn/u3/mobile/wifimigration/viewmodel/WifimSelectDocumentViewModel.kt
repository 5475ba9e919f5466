/*
 * Sorts documents into six suffix pages and tracks selection. Select-all reads and writes only the
 * page at scrollIndex, while the selected size sums across all pages. `pages` and `suffixes` are
 * matched by index, so reordering one without the other puts files on the wrong tab.
 */
package cn.u3.mobile.wifimigration.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.commonsdk.app.data.bean.DocumentShow
import cn.u3.mobile.commonsdk.app.ext.path2Suffix
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import com.blankj.utilcode.util.ConvertUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 选择文档：按 word/excel/ppt/pdf/txt/apk 分页，全选只作用于当前页
 */
class WifimSelectDocumentViewModel : BaseViewModel() {

    val docData = UnPeekLiveData<List<DocumentShow>>()
    val excelData = UnPeekLiveData<List<DocumentShow>>()
    val pptData = UnPeekLiveData<List<DocumentShow>>()
    val pdfData = UnPeekLiveData<List<DocumentShow>>()
    val txtData = UnPeekLiveData<List<DocumentShow>>()
    val apkData = UnPeekLiveData<List<DocumentShow>>()

    /**
     * This order is the tab order that scrollIndex indexes into.
     */
    private val pages = listOf(docData, excelData, pptData, pdfData, txtData, apkData)

    //页序与 R.array.wifim_words 一致
    private val suffixes = listOf(
        listOf(".doc", ".docx"), listOf(".xls", ".xlsx"), listOf(".ppt", ".pptx"),
        listOf(".pdf"), listOf(".txt"), listOf(".apk")
    )

    val selectAll = MutableLiveData(false)

    val scrollIndex = MutableLiveData(0)

    //所有页已选大小
    val selectSize = MutableLiveData("0.00B")

    init {
        // Every page starts as an empty list, so getCurrentData has a list before splitData runs.
        pages.forEach { it.value = emptyList() }
    }

    fun splitData(list: MutableList<DocumentShow>) {
        pages.forEachIndexed { index, page ->
            page.value = list.filter { (it.filePath ?: "").path2Suffix().lowercase() in suffixes[index] }
        }
        updateSelect()
    }

    fun getCurrentData(index: Int): List<DocumentShow> = pages[index].value.orEmpty()

    /**
     * An empty current page reports false, so the next toggle checks its items, which does
     * nothing.
     */
    fun forSelectState(): Boolean = getCurrentData(scrollIndex.value ?: 0).let { it.isNotEmpty() && it.all { doc -> doc.check } }

    fun dispatchCheckAll() {
        // The toggle follows the current page's state rather than selectAll, because selectAll may
        // still reflect another page.
        val check = !forSelectState()
        getCurrentData(scrollIndex.value ?: 0).forEach { it.check = check }
        updateSelect()
    }

    /**
     * 单条勾选变化后刷新全选状态与已选大小
     */
    fun updateSelect() {
        selectAll.value = forSelectState()
        // The size counts checked files on every page, not just the visible one.
        selectSize.value = ConvertUtils.byte2FitMemorySize(pages.sumOf { page -> page.value.orEmpty().filter { it.check }.sumOf { it.fileSize } }, 2)
    }
}
