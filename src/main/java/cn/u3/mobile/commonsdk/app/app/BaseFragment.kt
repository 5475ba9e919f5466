/*
 * Base fragment that adds app-wide view models and one reusable loading popup on top of
 * BaseVmDbFragment. After super.onViewCreated returns, initData runs and then initEvent, so
 * subclasses load data before they attach listeners. showLoading and dismissLoading share the
 * popup field for the fragment's life.
 */
package cn.u3.mobile.commonsdk.app.app

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.viewmodel.AppViewModel
import cn.u3.mobile.commonsdk.app.viewmodel.DownloadViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Fragment 基类，与 BaseActivity 对应：应用级 ViewModel 与加载弹窗
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    /**
     * Taken from the application's ViewModelProvider, so every screen gets the same instance.
     * First access needs the fragment attached, because requireActivity throws otherwise.
     */
    val downloadViewModel: DownloadViewModel by lazy {
        (requireActivity().application as BaseApp).getAppViewModelProvider().get(DownloadViewModel::class.java)
    }

    val appViewModel: AppViewModel by lazy {
        (requireActivity().application as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java)
    }

    @JvmField
    val TAG: String = javaClass.simpleName

    fun getTAG(): String = TAG

    private var loadingDialog: LoadingPopupView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }

    open fun initData() {}

    open fun initEvent() {}

    override fun lazyLoadData() {}

    override fun createObserver() {}

    override fun showLoading(message: String) {
        val tip = if (TextUtils.isEmpty(message)) getString(R.string.public_loading) else message
        // The popup is built once with the first tip. Later calls reuse it and only change the
        // title.
        if (loadingDialog == null) {
            loadingDialog = XPopup.Builder(requireContext()).asLoading(tip, R.layout.loading_anim)
        }
        loadingDialog!!.setTitle(tip)
        loadingDialog!!.show()
    }

    override fun dismissLoading() {
        loadingDialog?.apply { if (isShow) dismiss() }
    }
}
