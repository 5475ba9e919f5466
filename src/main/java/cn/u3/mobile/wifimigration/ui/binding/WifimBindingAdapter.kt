/*
 * Binding adapter for the adapter and data attributes on RecyclerView, where either attribute may
 * be set alone.
 */
package cn.u3.mobile.wifimigration.ui.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

object WifimBindingAdapter {

    /**
     * 列表绑定：设置适配器并刷新为 data
     */
    @Suppress("UNCHECKED_CAST")
    @BindingAdapter(value = ["adapter", "data"], requireAll = false)
    @JvmStatic
    fun bindAdapter(view: RecyclerView, adapter: BaseQuickAdapter<*, *>?, data: List<*>?) {
        if (adapter == null) return
        // With no adapter, nothing happens. The adapter is attached only once, and later calls
        // just replace the list.
        if (view.adapter !== adapter) view.adapter = adapter
        (adapter as BaseQuickAdapter<Any, BaseViewHolder>).setList(data as List<Any>?)
        adapter.notifyDataSetChanged()
    }
}
