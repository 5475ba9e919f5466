/*
 * Spaces grid cells by splitting the column gap between neighbouring cells and putting the full
 * space below each cell.
 */
package cn.u3.mobile.commonsdk.app.utils.view.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 网格壁纸的间距（dp），列间距均分到每列
 */
class WallpaperItemDecoration(space: Int) : RecyclerView.ItemDecoration() {

    private val space = SizeUtils.dp2px(space.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = parent.getChildAdapterPosition(view) % spanCount
        // With 3 columns and space 30px, the left/right insets are 0/20 for column 0, 10/10 for
        // column 1 and 20/0 for column 2, so each column gives up 20px; non-grid layouts count as
        // one column and get 0/0.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.bottom = space
    }
}
