/*
 * Adapter base for rows that use data binding: a binding is attached to each new holder's item
 * view, and every convert points the binding field at that row before the subclass fills it and
 * pending bindings are flushed.
 */
package cn.u3.mobile.commonsdk.app.utils.view.recyclerview.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 条目使用 DataBinding 的适配器：convertHolder 时 binding 为当前条目的绑定
 */
abstract class BaseBindingQuickAdapter<T, DB : ViewDataBinding>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    /**
     * Refers to the row being converted during convertHolder and to the last converted row
     * afterwards; reading it before the first convert throws.
     */
    lateinit var binding: DB

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<DB>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        binding = DataBindingUtil.getBinding(holder.itemView)!!
        convertHolder(holder, item)
        binding.executePendingBindings()
    }

    abstract fun convertHolder(holder: BaseViewHolder, item: T)
}
