/*
 * App rows bound to ApplicationBean. A row tap flips the bean's selected flag in place and asks
 * the view model to recompute.
 */
package cn.u3.mobile.wifimigration.ui.adapter

import cn.u3.mobile.commonsdk.app.data.bean.ApplicationBean
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.databinding.WifimSelectAppFragmentItemBinding
import cn.u3.mobile.wifimigration.viewmodel.WifimSelectAppViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 应用列表：点行勾选
 */
class WifimSelectAppAdapter(private val viewModel: WifimSelectAppViewModel) :
    BaseQuickAdapter<ApplicationBean, BaseDataBindingHolder<WifimSelectAppFragmentItemBinding>>(R.layout.wifim_select_app_fragment_item) {

    init {
        setOnItemClickListener { _, _, position ->
            getItem(position).setSelected(!getItem(position).getSelected())
            // updateSelect must follow every flip so that the view model recomputes from the
            // beans, which have just changed.
            viewModel.updateSelect()
        }
    }

    override fun convert(holder: BaseDataBindingHolder<WifimSelectAppFragmentItemBinding>, item: ApplicationBean) {
        holder.dataBinding?.apply {
            data = item
            executePendingBindings()
        }
    }
}
