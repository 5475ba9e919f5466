package cn.u3.mobile.device.ui.adapter

import androidx.databinding.ViewDataBinding
import cn.u3.mobile.device.R
import cn.u3.mobile.device.data.bean.DeviceTemplate
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 标题 - 信息行列表；showLine 为各行下方是否显示分隔线
 */
class DeviceTemplateAdapter(private val showLine: Boolean = true) :
    DeviceDataAdapter<DeviceTemplate>(R.layout.device_adapter_template) {

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: DeviceTemplate) {
        super.convert(holder, item)
        holder.setGone(R.id.device_template_line, !showLine)
    }
}
