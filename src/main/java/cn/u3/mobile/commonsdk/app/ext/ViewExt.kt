/*
 * View helpers for the toolbar, LoadSir and MagicIndicator tabs. setCommonNavigator builds tab
 * titles and a line indicator for a ViewPager and keeps their scrolling in step. It also turns
 * every page selection into an event-bus post under eventKey through addEventLiveData.
 */
package cn.u3.mobile.commonsdk.app.ext

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.ui.view.ColorFlipPagerTitleView
import com.kingja.loadsir.core.LoadService
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/** 标题栏右侧区域的显示与隐藏 */
fun View.setToolBarEndVisibility(visible: Boolean) {
    // The view's tree must contain public_toolbar_end_rl. Otherwise findViewById returns null and
    // the assignment throws.
    findViewById<RelativeLayout>(R.id.public_toolbar_end_rl).visibility = if (visible) View.VISIBLE else View.GONE
}

fun showLoading(loadService: LoadService<*>) = loadService.showLoading()

/**
 * 选项卡与 ViewPager 绑定，翻页时以 eventKey 发送当前页码
 */
fun MagicIndicator.setCommonNavigator(viewPager: ViewPager, titles: Array<String>, eventKey: String) =
    setCommonNavigator(this, viewPager, titles, eventKey, true)

fun setCommonNavigator(
    indicator: MagicIndicator,
    viewPager: ViewPager,
    titles: Array<String>,
    eventKey: String,
    adjustMode: Boolean
) {
    val navigator = CommonNavigator(indicator.context)
    navigator.isAdjustMode = adjustMode
    navigator.adapter = object : CommonNavigatorAdapter() {
        // The tab count comes from titles.size, so titles must match the pager's page count for
        // clicks and indexes to line up.
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            ColorFlipPagerTitleView(context).apply {
                text = titles[index]
                textSize = 14f
                normalColor = context.resources.getColor(R.color.public_color_A9AFBB)
                selectedColor = context.resources.getColor(R.color.public_color_1A2F51)
                // A tab click only moves the pager. The page-change listener below then posts the
                // event.
                setOnClickListener { viewPager.currentItem = index }
            }

        // The indicator is a fixed bar 16 dp wide and 3 dp tall with a 10 dp corner radius,
        // converted to pixels for the device density.
        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
            lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
            roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
            setColors(context.resources.getColor(R.color.public_color_4B6FFF))
        }
    }
    indicator.navigator = navigator
    ViewPagerHelper.bind(indicator, viewPager)
    // Each call adds another listener, so binding the same pager twice posts every page change
    // twice.
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = addEventLiveData(eventKey, position)
    })
}
