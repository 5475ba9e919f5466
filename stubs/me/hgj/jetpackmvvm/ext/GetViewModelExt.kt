// Stand-in for me.hgj.jetpackmvvm.ext.GetViewModelExt of JetpackMvvm, which no registry serves.
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The view model class a screen names as a type argument of its generic base class (the nearest
 * one that is a BaseViewModel), e.g. HomeViewModel for `HomeFragment : BaseFragment<HomeViewModel, ...>`.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var type: Type? = obj.javaClass.genericSuperclass
    while (type != null) {
        val raw = if (type is ParameterizedType) {
            type.actualTypeArguments.firstOrNull { it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<VM> }
            type.rawType as Class<*>
        } else type as Class<*>
        type = raw.genericSuperclass
    }
    return BaseViewModel::class.java as Class<VM>
}
