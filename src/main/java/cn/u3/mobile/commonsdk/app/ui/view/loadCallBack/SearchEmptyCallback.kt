package cn.u3.mobile.commonsdk.app.ui.view.loadCallBack

import cn.u3.mobile.commonsdk.R
import com.kingja.loadsir.callback.Callback

class SearchEmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_search_empty
}
