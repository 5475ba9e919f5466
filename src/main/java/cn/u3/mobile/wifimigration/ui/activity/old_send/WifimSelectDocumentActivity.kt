/*
 * Shows a document list from a sticky bus event across six category pages in a ViewPager with a
 * tab indicator. splitData hands the list to the view model. Each page's RecyclerView is tied to
 * its own category LiveData through observerStateManage, and each page has its own
 * WifimSelectDocAdapter on the shared view model. Page changes arrive as "document_scroll" events.
 * Each one updates scrollIndex and selectAll, and hides the toolbar's right area when the current
 * page's list is empty. Select-all taps go to dispatchCheckAll, and destroying the screen posts
 * WIFIM_DOC_DATA on REFRESH_DATA.
 */
package cn.u3.mobile.wifimigration.ui.activity.old_send

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.data.bean.DocumentShow
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.initRight
import cn.u3.mobile.commonsdk.app.ext.observerStateManage
import cn.u3.mobile.commonsdk.app.ext.setCommonNavigator
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.databinding.WifimSelectDocumentActivityBinding
import cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter
import cn.u3.mobile.wifimigration.ui.adapter.WifimViewPagerAdapter
import cn.u3.mobile.wifimigration.utils.WifiBus
import cn.u3.mobile.wifimigration.viewmodel.WifimSelectDocumentViewModel

import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 选择文档数据
 */
public class WifimSelectDocumentActivity : BaseActivity<WifimSelectDocumentViewModel, WifimSelectDocumentActivityBinding>() {

    override fun layoutId(): Int {
        return R.layout.wifim_select_document_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Unlike the other lookups, this result is used without a null check, so the include view
        // must be in the layout.
        findViewById<View>(R.id.wifim_select_doc_include).let {
            it.initRight(R.string.public_select_all) {
                mViewModel.dispatchCheckAll()
            }
        }
        // The view model is bound here in initView, before initData binds the adapters.
        mDatabind.viewModel = mViewModel

        initIndicator()
    }

    private fun initIndicator(){
        val docTitles = StringUtils.getStringArray(R.array.wifim_words)
        // A limit of 5 keeps up to five pages on each side of the current one alive, so none of
        // six category pages is torn down while swiping.
        findViewById<ViewPager>(R.id.wifim_doc_viewpager).offscreenPageLimit = 5
        findViewById<ViewPager>(R.id.wifim_doc_viewpager).adapter = WifimViewPagerAdapter(docTitles,false)
        // The "document_scroll" key passed here is the same key observed in createObserver, and
        // the two must match for page-change events to reach that observer.
        setCommonNavigator(
            findViewById(R.id.wifim_doc_tab_indicator),
            findViewById(R.id.wifim_doc_viewpager),
            docTitles,
            "document_scroll",false)
    }
    override fun initData() {
        LiveEventBus.get(WifiBus.WIFIM_DOC_DATA,List::class.java).observeSticky(this) {
            // Nothing happens on a null event. Otherwise the whole list goes to splitData, which
            // fills the per-category LiveData observed below.
            it?.let { mViewModel.splitData(it as MutableList<DocumentShow>) }

        }

        // Each category gets its own adapter instance, but all of them share the same view model.
        mDatabind.docAdapter = WifimSelectDocAdapter(mViewModel)
        mDatabind.excelAdapter = WifimSelectDocAdapter(mViewModel)
        mDatabind.pptAdapter = WifimSelectDocAdapter(mViewModel)
        mDatabind.pdfAdapter = WifimSelectDocAdapter(mViewModel)
        mDatabind.txtAdapter = WifimSelectDocAdapter(mViewModel)
        mDatabind.apkAdapter = WifimSelectDocAdapter(mViewModel)
        mDatabind.click = DocProxyClick()

        // Each RecyclerView is paired with the LiveData of the category it shows: word, excel,
        // ppt, pdf, txt, apk.
        observerStateManage(findViewById<RecyclerView>(R.id.wifim_doc_word_rv),mViewModel.docData,true)
        observerStateManage(findViewById<RecyclerView>(R.id.wifim_doc_excel_rv),mViewModel.excelData,true)
        observerStateManage(findViewById<RecyclerView>(R.id.wifim_doc_ppt_rv),mViewModel.pptData,true)
        observerStateManage(findViewById<RecyclerView>(R.id.wifim_doc_pdf_rv),mViewModel.pdfData,true)
        observerStateManage(findViewById<RecyclerView>(R.id.wifim_doc_txt_rv),mViewModel.txtData,true)
        observerStateManage(findViewById<RecyclerView>(R.id.wifim_doc_apk_rv),mViewModel.apkData,true)
    }

    override fun createObserver() {
        mViewModel.selectAll.observe(this) {
            findViewById<View>(R.id.wifim_select_doc_include).findViewById<TextView>(R.id.public_toolbar_end_tv).text = getString(if(it) R.string.public_reverse_election else R.string.public_select_all)
        }
        // The event value is the page index. For example, swiping to index 2 sets scrollIndex to 2
        // first, then recomputes selectAll through forSelectState. It then hides the right area if
        // getCurrentData(2) is empty.
        addEventLiveData(this,"document_scroll",this,Observer<Int> {
            mViewModel.scrollIndex.value = it
            mViewModel.selectAll.value = mViewModel.forSelectState()

            hideTitleRight(mViewModel.getCurrentData(it).size == 0)
        },false)
    }

    /**
     * pageEmpty is true when the page's list is empty. In that case the toolbar end area is gone.
     */
    private fun hideTitleRight(pageEmpty:Boolean){
        // GONE removes the area from the layout, not just from view. Any non-empty page brings it
        // back.
        findViewById<View>(R.id.wifim_select_doc_include).findViewById<RelativeLayout>(R.id.public_toolbar_end_rl).visibility = if(pageEmpty) View.GONE else View.VISIBLE
    }
    override fun onDestroy() {
        super.onDestroy()
        // This tells REFRESH_DATA listeners that the document category was touched, every time the
        // screen is destroyed.
        LiveEventBus.get<Any>(WifiBus.REFRESH_DATA).post(WifiBus.WIFIM_DOC_DATA)
    }
    inner class DocProxyClick{
        fun buttonSure(){
            // Confirming only finishes. The refresh event comes from onDestroy.
            finish()
        }
    }
}
