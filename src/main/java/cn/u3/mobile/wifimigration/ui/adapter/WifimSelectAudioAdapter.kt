/*
 * Audio rows bound to AudioDataShow. A row tap flips the item's check field in place and asks the
 * view model to recompute.
 */
package cn.u3.mobile.wifimigration.ui.adapter

import cn.u3.mobile.commonsdk.app.data.bean.AudioDataShow
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.databinding.WifimSelectAudioFragmentItemBinding
import cn.u3.mobile.wifimigration.viewmodel.WifimSelectAudioViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 音频列表：点行勾选
 */
class WifimSelectAudioAdapter(private val viewModel: WifimSelectAudioViewModel) :
    BaseQuickAdapter<AudioDataShow, BaseDataBindingHolder<WifimSelectAudioFragmentItemBinding>>(R.layout.wifim_select_audio_fragment_item) {

    init {
        setOnItemClickListener { _, _, position ->
            getItem(position).check = !getItem(position).check
            // The flip happens first, so updateSelect sees the new value of check.
            viewModel.updateSelect()
        }
    }

    override fun convert(holder: BaseDataBindingHolder<WifimSelectAudioFragmentItemBinding>, item: AudioDataShow) {
        holder.dataBinding?.apply {
            data = item
            executePendingBindings()
        }
    }
}
