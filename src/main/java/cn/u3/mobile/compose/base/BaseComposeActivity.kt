/*
 * Activity base that builds its view model from the subclass's type argument during onCreate and
 * then calls initView, so mViewModel is ready inside initView.
 */
package cn.u3.mobile.compose.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Compose 页面基类：按泛型参数创建 mViewModel，再调用 initView
 */
abstract class BaseComposeActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the concrete activity to extend this class directly with a concrete view-model
        // class, or these casts fail.
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClass)
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}
}
