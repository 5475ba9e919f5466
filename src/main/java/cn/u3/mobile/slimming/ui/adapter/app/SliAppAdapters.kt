/*
 * Two list adapters for the app screens. One shows an app's icon, name and package name. The other
 * shows a storage row with a colour swatch, a label and a size passed through byte2FitMemorySize.
 */
package cn.u3.mobile.slimming.ui.adapter.app

import android.view.View
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.PackageUtils
import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.mode.AppClearInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 应用列表：图标、名称、包名 */
class SliAppManagerAdapter :
    BaseQuickAdapter<PackageUtils.AppInfo, BaseViewHolder>(R.layout.slimming_adapter_app_manager) {

    override fun convert(holder: BaseViewHolder, item: PackageUtils.AppInfo) {
        holder.setImageDrawable(R.id.sli_app_icon, item.icon)
        holder.setText(R.id.sli_app_name, item.name)
        holder.setText(R.id.sli_app_package, item.packageName)
    }
}

/** 应用存储明细：颜色、名称、大小 */
class SliAppClearAdapter :
    BaseQuickAdapter<AppClearInfo, BaseViewHolder>(R.layout.slimming_adapter_app_clear) {

    override fun convert(holder: BaseViewHolder, item: AppClearInfo) {
        // The swatch takes the row's colour, which AppClearViewModel also gives to the matching
        // percentage slice.
        holder.getView<View>(R.id.sli_app_clear_color).setBackgroundColor(item.color)
        holder.setText(R.id.sli_app_clear_name, item.name)
        holder.setText(R.id.sli_app_clear_size, FileOpenUtils.byte2FitMemorySize(item.size, 2))
    }
}
