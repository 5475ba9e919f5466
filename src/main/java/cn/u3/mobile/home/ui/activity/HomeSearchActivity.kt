/*
 * Runs the search screen, but only after the user accepts the agreement dialog; declining closes
 * the activity. Once accepted, it reads the launch type, binds three adapters and the view model,
 * and sets up the results pager, plus a tab indicator when type is 0. It then loads saved history.
 * The input text decides which of three panels is visible: 1 for history, 2 for related words and
 * 3 for results. The isSetText flag lets click handlers fill the field without the text watcher
 * asking for related words. The view model's endTextStatus decides whether the trailing button
 * searches or clears.
 */
package cn.u3.mobile.home.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo

import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.core.RouterHub
import cn.u3.mobile.commonsdk.app.ext.requestLaunchMain
import cn.u3.mobile.commonsdk.app.ui.dialog.DialogShow
import cn.u3.mobile.commonsdk.app.ui.view.ColorFlipPagerTitleView
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.home.R
import cn.u3.mobile.home.data.room.entity.SearchHistoryEntity
import cn.u3.mobile.home.databinding.HomeSearchActivityBinding
import cn.u3.mobile.home.ui.adapter.HomeSearchAdapter
import cn.u3.mobile.home.ui.adapter.HomeSearchViewPagerAdapter
import cn.u3.mobile.home.ui.adapter.HomeTextRelatedAdapter
import cn.u3.mobile.home.viewmodel.SearchViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import kotlinx.android.synthetic.main.home_search_activity.*
import kotlinx.coroutines.delay

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 搜索页面
 */
@Route(path = RouterHub.HomeGroup.HOME_HomeSearchActivity)
class HomeSearchActivity : BaseActivity<SearchViewModel, HomeSearchActivityBinding>() {

    /**
     * Null until initMyData assigns it, so the ?. listener calls in initEvent attach nothing while
     * it is still null.
     */
    private var historyAdapter: HomeSearchAdapter? = null
    private var relatedHistoryAdapter: HomeSearchAdapter? = null
    private var homeTextRelatedAdapter: HomeTextRelatedAdapter? = null

    /** 用于监听，解决setText方法导致的状态异常*/
    private var isSetText = false

    override fun layoutId(): Int = R.layout.home_search_activity

    /**
     * 用户同意协议后才初始化页面，否则关闭页面
     */
    @Point(pid = 43501.0, value = "进入搜索页面")
    override fun initView(savedInstanceState: Bundle?) {
        // Nothing in initBinding runs until the agree callback fires, so the adapters and pager
        // stay unset before then.
        DialogShow.sendAgreementPermissionDialog(this, { initBinding() }, { finish() })
    }

    /**
     * getIntents must run before initMyData, because the type it stores decides whether the tab
     * indicator is built.
     */
    fun initBinding() {
        getIntents()
        initRecyclerView()
        // requestLaunchMain gets a block that waits 1000 ms and a block that shows the soft
        // keyboard on the search field.
        requestLaunchMain({
            delay(1000)
        }, {
            KeyboardUtils.showSoftInput(home_include_search_et)
        })
        initMyData()
    }

    private fun getIntents() {
        intent?.let {
            // A missing extra yields 0, which is the type that shows the result tabs.
            mViewModel.type = it.getIntExtra("type", 0)
        }
    }

    private fun initRecyclerView() {
        // Row direction with wrapping lets history chips flow onto new lines instead of one
        // scrolling row.
        home_search_history_rv.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
    }

    private fun initMyData() {
        mViewModel.toolsData.value = appViewModel.toolsData
        mDatabind.viewModel = mViewModel
        historyAdapter = HomeSearchAdapter()
        mDatabind.adapter1 = historyAdapter
        relatedHistoryAdapter = HomeSearchAdapter()
        mDatabind.adapter2 = relatedHistoryAdapter
        homeTextRelatedAdapter = HomeTextRelatedAdapter()
        mDatabind.homeTextRelatedAdapter = homeTextRelatedAdapter
        // Any type other than 0 hides the indicator, but the pager is still set up in both cases.
        if (mViewModel.type == 0) {
            initMagicIndicator()
        } else {
            home_search_ac3_indicator.visibility = View.GONE
        }
        initViewPager()
        mViewModel.getSearchHistoryData()
    }

    override fun createObserver() {
        mViewModel.relatedData.observe(this, {
            // A null or empty related list returns to panel 1 (history); any non-empty list shows
            // panel 2.
            showChangeView(if (it.isNullOrEmpty()) 1 else 2)
        })
    }


    override fun initEvent() {
        // Searches the tapped history entry without writing it into the input field.
        historyAdapter?.setOnItemClickListener { adapter, view, position ->
            showChangeView(3)//显示搜索结果页面
            val name = (adapter.getItem(position) as SearchHistoryEntity).name
            mViewModel.goToSearch(name)
        }
        relatedHistoryAdapter?.setOnItemClickListener { adapter, view, position ->
            val name = (adapter.getItem(position) as SearchHistoryEntity).name
            showChangeView(3)//显示搜索结果页面
            // Raised before setText so the next onTextChanged returns early; otherwise it would
            // set endTextStatus to 1 and request related words, undoing the status-2 state set
            // just below.
            isSetText = true
            home_include_search_et.setText(name)
            home_include_search_et.setSelection(name.length)
            mViewModel.viewStatus.endTextStatus = 2
            mViewModel.viewStatus.showClearText = true
            mViewModel.goToSearch(name)
        }
        homeTextRelatedAdapter?.setOnItemClickListener { adapter, view, position ->
            val name = adapter.getItem(position) as String
            showChangeView(3)
            isSetText = true
            home_include_search_et.setText(name)
            home_include_search_et.setSelection(name.length)
            mViewModel.goToSearch(name)
        }
        home_include_search_et.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Whitespace-only input runs no search, but the keyboard is still hidden for any
                // search action.
                if (textView.text.trim().isNotEmpty()) {
                    if (!textView.text.isNullOrEmpty()) {
                        showChangeView(3)
                    }
                    mViewModel.viewStatus.endTextStatus = 2
                    mViewModel.goToSearch(textView.text.trim().toString())
                }
                KeyboardUtils.hideSoftInput(this)
            }
            // Returning false leaves the IME action unconsumed, so default editor handling still
            // runs.
            return@setOnEditorActionListener false
        }
        home_include_search_et.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The raw text is stored before the isSetText check, so text set from code is
                // recorded too.
                mViewModel.inputText = s?.toString()
                if (isSetText) {
                    isSetText = false
                    return
                }
                // For example, "  " trims to empty: status 0, and the clear icon stays shown
                // because the raw text is not empty. For "", the icon is hidden. Both cases show
                // panel 1.
                if (s?.trim().isNullOrEmpty()) {
                    mViewModel.viewStatus.endTextStatus = 0
                    mViewModel.viewStatus.showClearText = !(s.isNullOrEmpty())
                    showChangeView(1)
                } else {
                    mViewModel.viewStatus.endTextStatus = 1
                    mViewModel.viewStatus.showClearText = true
                    // The panel does not switch here; it changes when relatedData emits and the
                    // observer in createObserver runs.
                    mViewModel.textRelatedData(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        home_include_search_end.clickNoRepeat {
            // In status 2 the button clears the field. That setText is not flagged, so the watcher
            // then sees "" and resets to status 0 with panel 1.
            if (mViewModel.viewStatus.endTextStatus == 2) {
                home_include_search_et.setText("")
                showChangeView(1)
            } else {
                // Status becomes 2 even when the text is blank, but a search only runs for
                // non-blank text.
                mViewModel.viewStatus.showClearText = true
                mViewModel.viewStatus.endTextStatus = 2
                if (!home_include_search_et.text?.trim().isNullOrEmpty()) {
                    showChangeView(3)
                    mViewModel.goToSearch(home_include_search_et.text?.trim()?.toString() ?: "null")
                }
            }
            KeyboardUtils.hideSoftInput(this)
        }
        home_clean_search.clickNoRepeat {
            // Clearing relies on the text watcher to reset endTextStatus and the clear icon.
            home_include_search_et.setText("")
            showChangeView(1)
        }
        home_search_history_clean.clickNoRepeat {
            // Removes all saved history through the view model.
            mViewModel.deleteAllHistory()
        }
    }

    /**
     * 显示结果页面
     * @param tag 1搜索为空，2联想词，3搜索结果
     */
    private fun showChangeView(tag: Int) {
        // At most one panel is visible; INVISIBLE keeps the hidden panels' layout space. A tag
        // outside 1–3 hides all three.
        home_search_activity_include1.visibility = if (tag == 1) View.VISIBLE else View.INVISIBLE
        home_search_activity_include2.visibility = if (tag == 2) View.VISIBLE else View.INVISIBLE
        home_search_activity_include3.visibility = if (tag == 3) View.VISIBLE else View.INVISIBLE
    }

    private fun initViewPager() {
        // Setting the limit to the page count keeps every result page in memory while switching
        // tabs.
        home_search_ac3_view_pager.offscreenPageLimit = mViewModel.searchViewPagerData.size
        home_search_ac3_view_pager.adapter = HomeSearchViewPagerAdapter(
                supportFragmentManager,
                mViewModel.searchViewPagerData
        )
    }

    private fun initMagicIndicator() {
        //初始化MagicIndicator
        val commonNavigator = CommonNavigator(this)
        // The scroll pivot controls where the selected tab settles when the title bar scrolls.
        commonNavigator.scrollPivotX = 0.65f
        //设置此属性后宽度是自适应的
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mViewModel.searchViewPagerData.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: ColorFlipPagerTitleView = ColorFlipPagerTitleView(context)
                //这个index下的文字内容。
                simplePagerTitleView.text =
                    mViewModel.searchViewPagerData.get(index).title
                //未选中TAB的颜色
                simplePagerTitleView.normalColor = resources.getColor(R.color.public_color_A9AFBB)
                //选中TAB的颜色
                simplePagerTitleView.selectedColor =
                    resources.getColor(R.color.public_color_1A2F51)
                // A title click moves the pager, and the helper bound below reports pager movement
                // back to the indicator.
                simplePagerTitleView.setOnClickListener {
                    home_search_ac3_view_pager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 16dp width set below, not at the title
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
                //设置选择时候的指示条宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 16.0).toFloat())
                indicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(R.color.public_color_4B6FFF))
                return indicator
            }
        }
        home_search_ac3_indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(home_search_ac3_indicator, home_search_ac3_view_pager)
    }

}
