/*
 * Extension helpers for a shared toolbar layout, for LoadSir load services, for paged list loading
 * with SmartRefreshLayout, for an input rule and for ViewPager2 setup. Each toolbar helper finds
 * the toolbar by its public_toolbar id inside the receiver view, changes its child views and
 * returns the toolbar. The setErrorText and setEmptyText helpers register a transport through
 * setCallBack before showCallback runs, so their text is applied when that callback is shown. The
 * loadServiceInit variants register a view with the default LoadSir and then show success at once.
 * observerStateManage and loadListData drive a service from LiveData list results.
 */
package cn.u3.mobile.commonsdk.app.ext

import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.data.bean.ListDataUiState
import cn.u3.mobile.commonsdk.app.ui.view.loadCallBack.EmptyCallback
import cn.u3.mobile.commonsdk.app.ui.view.loadCallBack.ErrorCallback
import cn.u3.mobile.commonsdk.app.ui.view.loadCallBack.LoadingCallback
import cn.u3.mobile.commonsdk.app.ui.view.loadCallBack.SearchEmptyCallback
import cn.u3.mobile.commonsdk.app.utils.SvgUtils
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.kingja.loadsir.callback.Callback.OnReloadListener
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.jetpackmvvm.ext.util.toHtml
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * The title passes through toHtml, so HTML markup in the string is rendered; the default empty
 * string clears the title.
 */
fun View.setTitleStr(titleStr: String = "") = findViewById<Toolbar>(R.id.public_toolbar).apply {
    findViewById<TextView>(R.id.public_toolbar_title).text = titleStr.toHtml()
}

/**
 * The string resource id is resolved through StringUtils and then handed to the String overload.
 */
fun View.setTitleStr(titleStr: Int) = setTitleStr(StringUtils.getString(titleStr))

fun View.setTileTextViewShow(visibility: Int) = findViewById<Toolbar>(R.id.public_toolbar).apply {
    findViewById<TextView>(R.id.public_toolbar_title).visibility = visibility
}

fun View.setTileColor(textColor: Int) = findViewById<Toolbar>(R.id.public_toolbar).apply {
    findViewById<TextView>(R.id.public_toolbar_title).setTextColor(textColor)
}

/**
 * The back view always runs onBack1 with the toolbar as receiver, and clickNoRepeat debounces
 * repeated taps. The end area is shown and wired only when endTvStr is neither null nor empty;
 * otherwise onBack2 is never attached.
 */
fun View.initClose(
    titleStr: String = "",
    onBack1: (Toolbar.() -> Unit),
    endTvStr: String? = null,
    onBack2: (Toolbar.() -> Unit)? = null
) = findViewById<Toolbar>(R.id.public_toolbar).apply {
    findViewById<TextView>(R.id.public_toolbar_title).text = titleStr.toHtml()
    findViewById<View>(R.id.public_toolbar_back).clickNoRepeat {
        onBack1()
    }
    if (!endTvStr.isNullOrEmpty()) {
        findViewById<RelativeLayout>(R.id.public_toolbar_end_rl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.public_toolbar_end_tv).text = endTvStr.toHtml()

        findViewById<View>(R.id.public_toolbar_end_rl).clickNoRepeat {
            // Here this is the toolbar from the enclosing apply, so onBack2 receives the toolbar.
            onBack2?.invoke(this)
        }
    }
}

/**
 * No end text is passed, so this overload leaves the end area untouched.
 */
fun View.initClose(
    titleInt: Int,
    onBack: (Toolbar.() -> Unit)
) = initClose(StringUtils.getString(titleInt), onBack)

fun View.initClose(
    titleInt: Int,
    onBack1: (Toolbar.() -> Unit),
    endTvStr: Int,
    onBack2: (Toolbar.() -> Unit)
) =
    initClose(
        StringUtils.getString(titleInt),
        onBack1,
        StringUtils.getString(endTvStr),
        onBack2
    )

/**
 * Nothing changes when endTvInt is null or resolves to an empty string. endTvColor is a color
 * resource id resolved through ColorUtils.getColor, not a color value.
 */
fun View.initRight(
    endTvInt: Int? = null,
    endTvColor: Int? = null,
    onBack: (Toolbar.() -> Unit)? = null
) =
    findViewById<Toolbar>(R.id.public_toolbar).apply {
        endTvInt?.let { StringUtils.getString(it) }?.let {
            if (it.isNotEmpty()) {
                findViewById<RelativeLayout>(R.id.public_toolbar_end_rl).visibility = View.VISIBLE
                findViewById<TextView>(R.id.public_toolbar_end_tv).text =
                    it.toHtml()
                endTvColor?.let {
                    findViewById<TextView>(R.id.public_toolbar_end_tv).setTextColor(
                        ColorUtils.getColor(
                            endTvColor
                        )
                    )
                }
                findViewById<View>(R.id.public_toolbar_end_rl).clickNoRepeat {
                    onBack?.invoke(this)
                }
            }
        }
    }

/**
 * The image is set first. Tinting through SvgUtils happens only when both rightImage and
 * rightImageColor are given. The toolbar@ label lets onClick receive the toolbar rather than the
 * RelativeLayout.
 */
fun View.setTitleRightImage(
    rightImage: Int? = null,
    rightImageColor: Int? = null,
    visibility: Int = View.VISIBLE,
    onClick: (Toolbar.() -> Unit)? = null
) = findViewById<Toolbar>(R.id.public_toolbar).apply toolbar@{
    rightImage?.let {
        findViewById<ImageView>(R.id.public_toolbar_end_iv).setImageResource(it)
    }
    rightImageColor?.let {
        rightImage?.let { image ->
            SvgUtils.changeSvgColor(
                findViewById<View>(R.id.public_toolbar_end_iv) as ImageView,
                image,
                rightImageColor
            )
        }
    }

    // Visibility is applied to the public_toolbar_end_rl_iv container, not to the ImageView, and
    // it is applied even when no image is passed. A click listener is attached only when onClick
    // is given.
    findViewById<RelativeLayout>(R.id.public_toolbar_end_rl_iv).apply {
        this.visibility = visibility
        onClick?.let { click ->
            this.clickNoRepeat { click(this@toolbar) }
        }
    }
}


/**
 * The back icon is recoloured by tinting the fixed public_svg_back_title drawable with
 * backImageColor.
 */
fun View.setTileBackImageColor(
    backImageColor: Int
) = findViewById<Toolbar>(R.id.public_toolbar).apply {
    SvgUtils.changeSvgColor(
        findViewById<View>(R.id.public_toolbar_back_iv) as ImageView,
        R.drawable.public_svg_back_title,
        backImageColor
    )
}

/**
 * With the default empty message no text transport is registered, so the error layout's text is
 * not changed by this call.
 */
fun LoadService<*>.showError(message: String = "") {
    setErrorText(message)
    showCallback(ErrorCallback::class.java)
}

fun LoadService<*>.setErrorText(message: String) {
    // An empty message skips setCallBack entirely and does not reset any text.
    if (message.isNotEmpty()) {
        setCallBack(
            ErrorCallback::class.java
        ) { _, view ->
            view.findViewById<TextView>(R.id.layout_error_tv).text = message
        }
    }
}


fun LoadService<*>.showEmpty(message: String = "") {
    setEmptyText(message)
    showCallback(EmptyCallback::class.java)
}

fun LoadService<*>.setEmptyText(message: String) {
    if (message.isNotEmpty()) {
        setCallBack(
            EmptyCallback::class.java
        ) { _, view ->
            view.findViewById<TextView>(R.id.layout_empty_tv).text = message
        }
    }
}


/**
 * A call with no arguments resolves to this overload, which shows EmptyCallback without
 * registering any text.
 */
fun LoadService<*>.showEmpty() {
    showCallback(EmptyCallback::class.java)
}

/**
 * 区分空和成功
 */
fun LoadService<*>.showSuccess(
    showEmpty: Boolean,
    emptyString: String = StringUtils.getString(
        R.string.public_layout_empty_text
    )
) {
    // When showEmpty is true, the empty callback is shown with emptyString, which defaults to
    // public_layout_empty_text; otherwise LoadSir's success state is shown.
    if (showEmpty) showEmpty(emptyString)
    else showSuccess()
}

/**
 * 区分空和成功
 */
fun Any.showSuccess(
    loadService: LoadService<Any>, showEmpty: Boolean
) {
    // This shows the empty callback without setting any text, unlike the LoadService overload
    // above.
    if (showEmpty) loadService.showEmpty()
    else loadService.showSuccess()
}

fun LoadService<*>.showSearchEmpty() {
    showCallback(SearchEmptyCallback::class.java)
}

/**
 * Each emission shows the empty state when the list size is 0 and success otherwise. When isPost
 * is true, the same check is repeated after the view's posted run using the current value. This
 * requires observerData to hold a value by then, because value!! throws on null.
 */
fun <T> AppCompatActivity.observerStateManage(
    bindView: View,
    observerData: UnPeekLiveData<List<T>>,
    isPost: Boolean = false,
    emptyString: String = getString(R.string.public_layout_empty_text)
): LoadService<Any> {
    val service = bindView.loadServiceInit()
    observerData.observe(this) {
        service.showSuccess(it.size == 0, emptyString)
    }
    if (isPost) {
        bindView.post {
            service.showSuccess(observerData.value!!.size == 0, emptyString)
        }
    }
    return service
}

/**
 * The transport tints the Lottie view and loads the named animation asset before the loading
 * callback is shown. The safe call skips this step if the layout has no layout_loading_iv.
 */
fun LoadService<*>.showLoading(lottieName: String) {
    setCallBack(LoadingCallback::class.java) { _, view ->
        val loadIv = view.findViewById<LottieAnimationView>(R.id.layout_loading_iv)
        loadIv?.apply {
            setColorFilter(ColorUtils.getColor(R.color.public_color_B8C0D4))
            setAnimation(lottieName)
        }
    }
    showCallback(LoadingCallback::class.java)
}

fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

/**
 * The reload lambda calls callback. showSuccess right after register makes the content view
 * visible instead of whatever callback LoadSir would show first.
 */
fun View.loadServiceInit(callback: () -> Unit = {}): LoadService<Any> {
    val loadService =
        LoadSir.getDefault().register(this) { callback() }
    loadService.showSuccess()
    return loadService
}

/**
 * Success is shown twice: once immediately and again from a posted run on the view.
 */
fun View.loadServiceInitNotLoad(callback: () -> Unit): LoadService<Any> {
    val loadService =
        LoadSir.getDefault().register(this, OnReloadListener { callback() })
    loadService.showSuccess()
    post {
        loadService.showSuccess()
    }
    return loadService
}


/**
 * The caller supplies the OnReloadListener directly instead of a lambda.
 */
fun View.loadServiceInit(click: OnReloadListener): LoadService<Any> {
    val loadService = LoadSir.getDefault().register(this, click)
    loadService.showSuccess()
    return loadService
}

/**
 * 页面数据加载空 初始化
 */
fun showEmptyPager(loadService: LoadService<*>, message: String = "") {
    loadService.setEmptyText(message)
    loadService.showCallback(EmptyCallback::class.java)
}

fun showEmptyPager(loadService: LoadService<*>, id: Int) {
    loadService.setEmptyText(Utils.getApp().getString(id))
    loadService.showCallback(EmptyCallback::class.java)
}

/**
 * For example, an empty list shows EmptyCallback with the text of resource id, while a list of 3
 * items shows success.
 */
fun showLoadPager(loadService: LoadService<*>, list: List<*>, id: Int) {
    if (list.size == 0) {
        loadService.setEmptyText(Utils.getApp().getString(id))
        loadService.showCallback(EmptyCallback::class.java)
    } else {
        loadService.showSuccess()
    }
}


/**
 * Both the refresh and load-more animations are finished as successful first. A failed load-more
 * then overrides this with finishLoadMore(false). A successful refresh replaces the list, a
 * successful load-more appends to it, a first-page empty result shows the empty page, and a failed
 * refresh shows the error page.
 */
fun <T> loadListData(
    data: ListDataUiState<T>,
    uiData: me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData<MutableList<T>?>,
    loadService: LoadService<*>,
    smartRefreshLayout: SmartRefreshLayout
) {
    smartRefreshLayout.apply {
        finishRefresh(true)
        finishLoadMore(true)
    }
    if (data.isSuccess) {
        if (!data.isFirstEmpty) {
            if (data.isRefresh) {
                uiData.value = data.listData
                loadService.showSuccess()
                // For example, hasMore false gives setNoMoreData(true), so the footer stops
                // offering further loads.
                smartRefreshLayout.setNoMoreData(!data.hasMore)
            } else {
                // addAll changes the existing list in place and does nothing when the value is
                // null. Observers are therefore only told by the reassignment at the end.
                uiData.value?.addAll(data.listData)
                loadService.showSuccess()
                smartRefreshLayout.setNoMoreData(!data.hasMore)
            }
        } else {
            loadService.showEmpty()
        }
    } else {
        //如果是刷新 直接显示error
        if (data.isRefresh) {
            loadService.showError()
        } else {
            smartRefreshLayout.finishLoadMore(false)
        }
    }
    //重新赋值以通知观察者
    uiData.value = uiData.value
}

/**
 * 输入框首位不能为0
 */
fun Editable.firstCannotBe0() {
    // The check applies only when length is above 1: "05" becomes "5" and "00" becomes "0", while
    // a single "0" is kept. Each call removes at most one leading zero.
    if (length > 1) {
        if (startsWith("0")) {
            replace(0, 1, "")
        }
    }
}

/**
 * The adapter returns the given fragment instances by position, so the list must not change size
 * while it is attached. Passing isUserInputEnabled false disables swiping, and returning this
 * allows call chaining.
 */
fun ViewPager2.init(
    fragmentActivity: FragmentActivity,
    fragments: List<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    this.adapter = object : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
    return this
}
