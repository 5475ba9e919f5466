// Stand-in for me.hgj.jetpackmvvm.base.fragment.BaseVmFragment of JetpackMvvm, which no registry
// serves: inflates layoutId(), creates the fragment's view model from its type argument, calls
// initView and createObserver once the view exists, follows the view model's loading state, and
// calls lazyLoadData on the first resume after the view is made.
package me.hgj.jetpackmvvm.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import me.hgj.jetpackmvvm.ext.GetViewModelExtKt;

public abstract class BaseVmFragment<VM extends BaseViewModel> extends Fragment {

    public VM mViewModel;

    private boolean isFirst = true;

    public abstract int layoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void lazyLoadData();

    public abstract void showLoading(String message);

    public abstract void dismissLoading();

    public void createObserver() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isFirst = true;
        mViewModel = new ViewModelProvider(this).get(GetViewModelExtKt.<VM>getVmClazz(this));
        initView(savedInstanceState);
        createObserver();
        // After initView, which may swap mViewModel for a shared one.
        mViewModel.getLoadingChange().observe(getViewLifecycleOwner(), message -> {
            if (message != null) showLoading(message);
            else dismissLoading();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            lazyLoadData();
        }
    }
}
