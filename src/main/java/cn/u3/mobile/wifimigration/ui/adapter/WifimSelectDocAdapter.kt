/*
 * Document rows bound to DocumentShow. A row tap flips the item's check field in place and tells
 * the shared view model.
 */
package cn.u3.mobile.wifimigration.ui.adapter

import cn.u3.mobile.commonsdk.app.data.bean.DocumentShow
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.databinding.WifimSelectDocumentActivityItemBinding
import cn.u3.mobile.wifimigration.viewmodel.WifimSelectDocumentViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 文档列表（每页一个实例）：点行勾选
 */
class WifimSelectDocAdapter(private val viewModel: WifimSelectDocumentViewModel) :
    BaseQuickAdapter<DocumentShow, BaseDataBindingHolder<WifimSelectDocumentActivityItemBinding>>(R.layout.wifim_select_document_activity_item) {

    init {
        setOnItemClickListener { _, _, position ->
            getItem(position).check = !getItem(position).check
            // Every page's adapter calls the same view model, so its selection state covers all
            // pages.
            viewModel.updateSelect()
        }
    }

    override fun convert(holder: BaseDataBindingHolder<WifimSelectDocumentActivityItemBinding>, item: DocumentShow) {
        holder.dataBinding?.apply {
            data = item
            executePendingBindings()
        }
    }
}
