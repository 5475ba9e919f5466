// Stand-in for LoadSir's Transport (com.kingja.loadsir.core), which no registry serves: changes a
// state page's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
