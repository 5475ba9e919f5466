// Stand-in for me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity of JetpackMvvm, which no
// registry serves: BaseVmActivity whose layout is set through data binding (mDatabind).
package me.hgj.jetpackmvvm.base.activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmDbActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseVmActivity<VM> {

    public DB mDatabind;

    public DB getMDatabind() {
        return mDatabind;
    }

    @Override
    protected void initDataBind() {
        // A layout without data binding is still set as content; mDatabind then stays null.
        mDatabind = DataBindingUtil.setContentView(this, layoutId());
        if (mDatabind != null) mDatabind.setLifecycleOwner(this);
    }
}
