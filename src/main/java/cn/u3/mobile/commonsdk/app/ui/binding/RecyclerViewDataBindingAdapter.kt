package cn.u3.mobile.commonsdk.app.ui.binding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter

object RecyclerViewDataBindingAdapter {

    private val decorated = java.util.WeakHashMap<RecyclerView, Boolean>()

    /**
     * 绑定列表：首次设置布局管理器与适配器，之后每次刷新数据。
     * isGrid 时按 spanCount 列排布；itemSpace（dp）为条目间距。
     */
    @JvmStatic
    fun bindList(
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<*, *>?,
        list: List<*>?,
        isGrid: Boolean,
        isHorizontal: Boolean,
        hasFixedSize: Boolean,
        reverseLayout: Boolean,
        spanCount: Int,
        nestedScrollDisabled: Boolean,
        itemSpace: Int
    ) {
        adapter ?: return
        if (recyclerView.layoutManager == null) {
            val orientation = if (isHorizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
            recyclerView.layoutManager =
                if (isGrid) GridLayoutManager(recyclerView.context, maxOf(spanCount, 1), orientation, reverseLayout)
                else LinearLayoutManager(recyclerView.context, orientation, reverseLayout)
            recyclerView.setHasFixedSize(hasFixedSize)
            recyclerView.isNestedScrollingEnabled = !nestedScrollDisabled
            if (itemSpace > 0) recyclerView.addItemDecoration(space(itemSpace, top = false))
        }
        if (recyclerView.adapter !== adapter) recyclerView.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        (adapter as BaseQuickAdapter<Any?, *>).setList(list?.toMutableList())
    }

    /** 每个条目上方留 top（dp）的间距 */
    @JvmStatic
    fun addTopDecoration(recyclerView: RecyclerView, top: Int) {
        if (decorated.put(recyclerView, true) == null) {
            recyclerView.addItemDecoration(space(top, top = true))
        }
    }

    private fun space(dp: Int, top: Boolean) = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (top) outRect.top = SizeUtils.dp2px(dp.toFloat()) else outRect.bottom = SizeUtils.dp2px(dp.toFloat())
        }
    }
}
