package cn.u3.mobile.device.ui.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.device.BR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 数据绑定列表：每行的布局变量 data 即该行数据
 */
open class DeviceDataAdapter<T>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: T) {
        holder.dataBinding?.apply {
            setVariable(BR.data, item)
            executePendingBindings()
        }
    }
}
