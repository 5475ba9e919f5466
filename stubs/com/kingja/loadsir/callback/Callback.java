// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback), which no registry serves: one
// state page (loading, empty, error...) made from the layout onCreateView() names. A tap on the
// page calls the reload listener unless onReloadEvent takes it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public abstract class Callback {

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    protected abstract int onCreateView();

    /** Returns true to keep a tap on the page from reloading. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Whether the wrapped content stays visible under this page. */
    public boolean getSuccessVisible() {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    public View getRootView() {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, rootView)) return;
                if (onReloadListener != null) onReloadListener.onReload(v);
            });
        }
        return rootView;
    }
}
