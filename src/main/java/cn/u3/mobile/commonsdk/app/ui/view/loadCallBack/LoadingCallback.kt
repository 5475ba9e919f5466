package cn.u3.mobile.commonsdk.app.ui.view.loadCallBack

import cn.u3.mobile.commonsdk.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
