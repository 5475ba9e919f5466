/*
 * Shows five document categories (word, excel, ppt, pdf and txt) from one DocViewModel for
 * selection and deletion. initView binds the view model and a separate SliDocAdapter per category,
 * starts the search, and then hands each category's LiveData and RecyclerView to
 * observerStateSlimming. A "document_scroll" event updates the view model's scroll index and
 * select-all flag. The click holder sends back, select-all and delete actions to the view model.
 */
package cn.u3.mobile.slimming.ui.page.doc

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.databinding.SlimmingActivityDocBinding
import cn.u3.mobile.slimming.state.DocViewModel
import cn.u3.mobile.slimming.ui.adapter.SliDocAdapter
import cn.u3.mobile.slimming.utils.observerStateSlimming

class SlimmingDocActivity : BaseActivity<DocViewModel, SlimmingActivityDocBinding>() {

    override fun layoutId(): Int {
        return R.layout.slimming_activity_doc
    }

    @Point(value = "进入文档清理", pid = 48008.0)
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.data = mViewModel
        // All five adapters share the same view model, so selection changes made through any list
        // reach one shared state.
        mDatabind.docAdapter = SliDocAdapter(mViewModel)
        mDatabind.excelAdapter = SliDocAdapter(mViewModel)
        mDatabind.pptAdapter = SliDocAdapter(mViewModel)
        mDatabind.pdfAdapter = SliDocAdapter(mViewModel)
        mDatabind.txtAdapter = SliDocAdapter(mViewModel)
        mDatabind.click = DocProxyClick()
        // The search starts before the lists are wired to their LiveData.
        mViewModel.runSearch()
        observerStateSlimming(
            findViewById<RecyclerView>(R.id.sli_doc_word_rv),
            mViewModel.docData,
            true
        )
        observerStateSlimming(
            findViewById<RecyclerView>(R.id.sli_doc_excel_rv),
            mViewModel.excelData,
            true
        )
        observerStateSlimming(
            findViewById<RecyclerView>(R.id.sli_doc_ppt_rv),
            mViewModel.pptData,
            true
        )
        observerStateSlimming(
            findViewById<RecyclerView>(R.id.sli_doc_pdf_rv),
            mViewModel.pdfData,
            true
        )
        observerStateSlimming(
            findViewById<RecyclerView>(R.id.sli_doc_txt_rv),
            mViewModel.txtData,
            true
        )
    }

    override fun createObserver() {

        // The final false argument is passed straight to addEventLiveData.
        addEventLiveData(
            "document_scroll",
            this,
            Observer<Int> {
                // The scroll index is set first, so forSelectState is computed after the index
                // changes.
                mViewModel.scrollIndex.value = it
                mViewModel.isAllSelect.value = mViewModel.forSelectState()
            },
            false
        )
    }

    /**
     * It is an inner class so the listeners can reach mViewModel and finish() on this activity.
     */
    inner class DocProxyClick() {

        /*返回*/
        val backClick: View.OnClickListener = View.OnClickListener { finish() }

        /*全选*/
        val onSelectClick: View.OnClickListener = View.OnClickListener { mViewModel.onClickSelected() }

        /*删除文档*/
        val delDocument : View.OnClickListener = View.OnClickListener {
            // The activity itself is passed to delDocument.
            mViewModel.delDocument(this@SlimmingDocActivity)
        }
    }

}
