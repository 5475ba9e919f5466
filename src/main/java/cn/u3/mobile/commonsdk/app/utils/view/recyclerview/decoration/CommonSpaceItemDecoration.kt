/*
 * Pads list items with fixed side insets and a vertical gap above each item, with the list's ends
 * handled by includeEdge; both sizes are converted from dp to pixels once.
 */
package cn.u3.mobile.commonsdk.app.utils.view.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 列表条目间距：horizontal / vertical 为 dp，includeEdge 时首尾也留间距
 */
class CommonSpaceItemDecoration(horizontal: Float, vertical: Float, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {

    private val h = SizeUtils.dp2px(horizontal)
    private val v = SizeUtils.dp2px(vertical)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = h
        outRect.right = h
        // Without includeEdge, item 0 gets no top gap and no item gets a bottom gap; with it, item
        // 0 keeps its top gap and the last item also gets v below it.
        outRect.top = if (position == 0 && !includeEdge) 0 else v
        outRect.bottom = if (includeEdge && position == state.itemCount - 1) v else 0
    }
}
