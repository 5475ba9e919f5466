// Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir), which no registry serves: holds the
// state pages set up once (beginBuilder()...commit()) and wraps views in a LoadService.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static LoadSir loadSir;
    final Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static synchronized LoadSir getDefault() {
        if (loadSir == null) loadSir = new LoadSir(new Builder());
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Puts a frame in the view's place that shows either the view or one state page. */
    public LoadService<Object> register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>(target, builder, onReloadListener);
    }

    public static class Builder {
        final List<Class<? extends Callback>> callbacks = new ArrayList<>();
        Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback.getClass());
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this set-up the one getDefault() uses. */
        public void commit() {
            synchronized (LoadSir.class) {
                loadSir = new LoadSir(this);
            }
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
