// Stand-in for LoadSir's LoadService (com.kingja.loadsir.core), which no registry serves: the frame
// that took a registered view's place in its parent. It holds the view and shows it (success) or
// puts one state page over it; each registered view gets its own page instances.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {

    private final Context context;
    private final FrameLayout loadLayout;
    private final View target;
    private final LoadSir.Builder builder;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Callback current;

    LoadService(View target, LoadSir.Builder builder, Callback.OnReloadListener onReloadListener) {
        this.context = target.getContext();
        this.target = target;
        this.builder = builder;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.defaultCallback != null) showCallback(builder.defaultCallback);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        // Unlike the library, which ignores a request for the page already shown, this stub
        // detaches and re-attaches it.
        if (current != null) {
            loadLayout.removeView(current.getRootView());
            current.onDetach();
            current = null;
        }
        if (callbackClass == SuccessCallback.class) {
            target.setVisibility(View.VISIBLE);
            return;
        }
        Callback callback = callback(callbackClass);
        target.setVisibility(callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        View view = callback.getRootView();
        loadLayout.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        callback.onAttach(context, view);
        current = callback;
    }

    /** Hands the state page's view to transport now, e.g. to set its text. */
    public LoadService<T> setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        transport.order(context, callback(callbackClass).getRootView());
        return this;
    }

    private Callback callback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            if (!builder.callbacks.contains(callbackClass)) {
                throw new IllegalArgumentException(callbackClass.getName()
                        + " was not added with LoadSir.beginBuilder().addCallback()");
            }
            try {
                // The library copies the instance given to addCallback() for each view; this stub
                // builds a new one with the no-argument constructor, so that instance's fields are
                // not carried over, and a Callback without such a constructor throws
                // IllegalStateException.
                callback = callbackClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            callback.setCallback(null, context, onReloadListener);
            callbacks.put(callbackClass, callback);
        }
        return callback;
    }
}
