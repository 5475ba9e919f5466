// Stand-in for me.hgj.jetpackmvvm.base.activity.BaseVmActivity of JetpackMvvm, which no registry
// serves: sets the layout, creates the screen's view model from its type argument, follows the
// view model's loading state, then calls initView and createObserver.
package me.hgj.jetpackmvvm.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import me.hgj.jetpackmvvm.ext.GetViewModelExtKt;

public abstract class BaseVmActivity<VM extends BaseViewModel> extends AppCompatActivity {

    public VM mViewModel;

    public abstract int layoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void showLoading(String message);

    public abstract void dismissLoading();

    public void createObserver() {
    }

    /** Sets the content view; BaseVmDbActivity binds the layout instead. */
    protected void initDataBind() {
        setContentView(layoutId());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBind();
        mViewModel = new ViewModelProvider(this).get(GetViewModelExtKt.<VM>getVmClazz(this));
        mViewModel.getLoadingChange().observe(this, message -> {
            if (message != null) showLoading(message);
            else dismissLoading();
        });
        initView(savedInstanceState);
        createObserver();
    }
}
