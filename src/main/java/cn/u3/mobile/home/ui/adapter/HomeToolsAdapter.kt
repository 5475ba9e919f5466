/*
 * Shows the home screen's tool grid through data-bound rows and sends row taps either to a scan
 * screen or to the fragment. The binding is created per holder. Each bind sets the item and
 * Resources, then sets a click handler again. Scan taps start HomeScanConnectActivity from the
 * given Activity. All other taps go to HomeFragment's ProxyClick.
 */
package cn.u3.mobile.home.ui.adapter

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.app.core.RouterHub
import cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean
import cn.u3.mobile.home.R
import cn.u3.mobile.home.databinding.HomeToolsItemBinding
import cn.u3.mobile.home.ui.activity.HomeScanConnectActivity
import cn.u3.mobile.home.ui.fragment.HomeFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * The activity is needed to start the scan screen for a result. proxyClick handles every other
 * tool.
 */
class HomeToolsAdapter(val activity: Activity, val proxyClick: HomeFragment.ProxyClick) : BaseQuickAdapter<HomeToolsBean, BaseViewHolder>(R.layout.home_tools_item) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: HomeToolsBean) {
        val binding = DataBindingUtil.getBinding<HomeToolsItemBinding>(holder.itemView)
        binding?.apply {
            itemData = item
            resources = context.resources
        }?.executePendingBindings()

        // Taps that come within the 2000 interval after an accepted tap are ignored. If the
        // binding is missing, no handler is set.
        binding?.homeToolsItemCl?.clickNoRepeat(2000) {
            // The scan tool is opened directly; its result comes back to the activity
            if (item.routePath == RouterHub.ScanCodeRoute) {
                // The scan result comes back to that activity's onActivityResult under request
                // code 100.
                activity.startActivityForResult(Intent(activity, HomeScanConnectActivity::class.java), 100)
            } else {
                // Navigation for non-scan tools, chosen by routePath, is left to the fragment.
                proxyClick.itemClick(item)
            }
        }
    }
}
