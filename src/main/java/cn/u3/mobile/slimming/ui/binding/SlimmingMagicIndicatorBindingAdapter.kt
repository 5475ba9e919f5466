/*
 * Data-binding adapters that set up the tab pagers of several slimming screens when their layout
 * attribute is bound. Each one reads a string array of tab titles, finds its ViewPager by id in
 * the indicator's root view, sets how many off-screen pages stay alive, and gives the pager an
 * adapter built from those titles. It then links a MagicIndicator tab bar to the pager. The
 * app-manager tabs build their own CommonNavigator with coloured titles, a short rounded underline
 * and fixed gaps between titles. The other four screens pass the pager and titles to the shared
 * setCommonNavigator extension along with a screen-specific key string.
 */
package cn.u3.mobile.slimming.ui.binding

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import cn.u3.mobile.commonsdk.app.ext.setCommonNavigator
import cn.u3.mobile.commonsdk.app.ui.view.ColorFlipPagerTitleView
import cn.u3.mobile.slimming.R
import cn.u3.mobile.commonsdk.app.ui.adapter.ViewPagerUseAdapter
import com.blankj.utilcode.util.StringUtils
import kotlin.jvm.JvmStatic
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

object SlimmingMagicIndicatorBindingAdapter {

    /**
     * APP管理选项卡
     */
    @BindingAdapter(value = ["initAppManagerIndicatorPage"])
    @JvmStatic
    fun initAppManagerIndicatorPage(
        magicIndicator: MagicIndicator,
        bind: Boolean
    ) {
        // Assigned only after the navigator is installed on the indicator, because CommonNavigator
        // creates its title container when it is attached to a MagicIndicator.
        val titleContainer: LinearLayout
        val titleDataList = StringUtils.getStringArray(R.array.slimming_app_manager_array)
        // The pager is searched in the whole root view, so it must be in the same hierarchy as the
        // indicator. If the id is missing, the next line fails with a null-pointer exception.
        val viewPager = magicIndicator.rootView.findViewById<ViewPager>(R.id.sli_app_manager_view_pager)
        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not recreate them.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = ViewPagerUseAdapter(titleDataList)

        val commonNavigator = CommonNavigator(magicIndicator.context)
        commonNavigator.scrollPivotX = 0.65f
        // Adjust mode spreads the titles evenly across the bar's width instead of letting them
        // scroll, so this fits a small, fixed set of titles.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // A fresh title view is created for each index. Its text shifts between the normal
                // and selected colours as the pager scrolls.
                val simplePagerTitleView: ColorFlipPagerTitleView = ColorFlipPagerTitleView(context)
                simplePagerTitleView.text = titleDataList[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor =
                    magicIndicator.context.resources.getColor(R.color.public_color_A9AFBB)
                simplePagerTitleView.selectedColor =
                    magicIndicator.context.resources.getColor(R.color.public_color_1A2F51)
                // A tap only moves the pager. The indicator then follows through the pager events
                // bound at ViewPagerHelper.bind.
                simplePagerTitleView.setOnClickListener(View.OnClickListener { viewPager.currentItem = index })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed 16dp lineWidth rather than the
                // width of the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                // The line's start and end edges move with different interpolators, so the
                // underline stretches and then shrinks during a swipe.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(magicIndicator.context.resources.getColor(R.color.public_color_4B6FFF))
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll, selection and state changes to the indicator. Without this
        // call the underline and title colours would not follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        titleContainer = commonNavigator.titleContainer
        // Dividers appear only between titles, not before the first or after the last.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // 设置表间分隔线drawable
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(magicIndicator.context, 15.0)
            }

        }
    }

    /**
     * 回收站选项卡
     */
    @BindingAdapter(value = ["initRecycleIndicatorPage"])
    @JvmStatic
    fun initRecycleIndicatorPage(
        magicIndicator: MagicIndicator,
        bind: Boolean
    ) {
        val titleDataList = StringUtils.getStringArray(R.array.slimming_recycle)
        val viewPager = magicIndicator.rootView.findViewById<ViewPager>(R.id.sli_recycle_view_pager)
        // Three pages on each side of the current one stay alive.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = ViewPagerUseAdapter(titleDataList, false)

        // The shared extension builds and binds the navigator. This function supplies only the
        // pager, the titles and the key string.
        magicIndicator.setCommonNavigator(
            viewPager,
            titleDataList,
            "recycle_scroll"
        )
    }

    /**
     * 文档选项卡
     */
    @BindingAdapter(value = ["initDocumentIndicatorPage"])
    @JvmStatic
    fun initDocumentIndicatorPage(
        magicIndicator: MagicIndicator,
        bind: Boolean
    ) {
        val titleDataList = StringUtils.getStringArray(R.array.slimming_word)
        val viewPager = magicIndicator.rootView.findViewById<ViewPager>(R.id.sli_doc_viewpager)
        // Five pages on each side stay alive, so a small document tab set keeps all of its pages
        // in memory.
        viewPager.offscreenPageLimit = 5
        viewPager.adapter = ViewPagerUseAdapter(titleDataList, false)

        magicIndicator.setCommonNavigator(
            viewPager,
            titleDataList,
            "document_scroll"
        )
    }

    /**
     * 压缩照片选项卡
     */
    @BindingAdapter(value = ["initCompressPhotoIndicatorPage"])
    @JvmStatic
    fun initCompressPhotoIndicatorPage(
        magicIndicator: MagicIndicator,
        bind: Boolean
    ) {
        val titleDataList = StringUtils.getStringArray(R.array.slimming_compress_photo_array)
        val viewPager =
            magicIndicator.rootView.findViewById<ViewPager>(R.id.sli_compress_photo_view_pager)
        // Only the pages next to the current one stay alive.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = ViewPagerUseAdapter(titleDataList, false)

        magicIndicator.setCommonNavigator(
            viewPager,
            titleDataList,
            "compress_photo_scroll"
        )
    }

    /**
     * 压缩视频选项卡
     */
    @BindingAdapter(value = ["initCompressVideoIndicatorPage"])
    @JvmStatic
    fun initCompressVideoIndicatorPage(
        magicIndicator: MagicIndicator,
        bind: Boolean
    ) {
        val titleDataList = StringUtils.getStringArray(R.array.slimming_compress_photo_array)
        val viewPager =
            magicIndicator.rootView.findViewById<ViewPager>(R.id.sli_compress_video_view_pager)
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = ViewPagerUseAdapter(titleDataList, false)

        // Same setup as the photo tabs, differing only in the pager id and the key string.
        magicIndicator.setCommonNavigator(
            viewPager,
            titleDataList,
            "compress_video_scroll"
        )
    }
}
