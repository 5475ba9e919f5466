/*
 * Shows feedback images plus an add tile, telling them apart by the item's add flag. For each row,
 * convert picks the picture and the delete icon's visibility, then wires both icons to the
 * activity's ProxyClick, which gets add requests and the position of a row to delete.
 */
package cn.u3.mobile.my.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import cn.u3.mobile.my.R
import cn.u3.mobile.my.ui.activity.MyFeedbackActivity
import cn.u3.mobile.my.ui.data.bean.ImagePath
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyFeedbackSelectImageAdapter( val proxyClick: MyFeedbackActivity.ProxyClick) :
    BaseQuickAdapter<ImagePath, BaseViewHolder>(R.layout.my_feedback_activity_item) {

    override fun convert(holder: BaseViewHolder, item: ImagePath) {
        // The add tile gets a fixed drawable, and its delete icon is hidden but still takes up
        // space, so the tiles stay the same size.
        if (item.add){
            holder.itemView.findViewById<AppCompatImageView>(R.id.my_feedback_activity_item_iv)?.setImageResource(R.drawable.my_svg_feedback_add)
            holder.itemView.findViewById<AppCompatImageView>(R.id.my_feedback_activity_item_del)?.visibility= View.INVISIBLE
        }else{
            Glide.with(context).load(item.imagePath).into(holder.itemView.findViewById<AppCompatImageView>(R.id.my_feedback_activity_item_iv))
            holder.itemView.findViewById<AppCompatImageView>(R.id.my_feedback_activity_item_del)?.visibility= View.VISIBLE

        }
        // Set on every row, but only the add tile forwards the tap; image tiles ignore it.
        holder.itemView.findViewById<AppCompatImageView>(R.id.my_feedback_activity_item_iv)?.setOnClickListener{
            if (item.add){
                proxyClick.itemAddClick()
            }
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.my_feedback_activity_item_del)?.setOnClickListener {
            // The position is read at tap time rather than bind time, so it follows later inserts
            // or removals.
            proxyClick.itemDelClick(holder.bindingAdapterPosition)
        }

    }
}
