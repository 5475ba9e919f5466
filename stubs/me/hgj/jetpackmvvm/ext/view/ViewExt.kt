// Stand-in for me.hgj.jetpackmvvm.ext.view.ViewExt of JetpackMvvm, which no registry serves.
package me.hgj.jetpackmvvm.ext.view

import android.os.SystemClock
import android.view.View

/** Click listener that ignores clicks on this view coming less than interval ms after the last one taken. */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return@setOnClickListener
        lastClick = now
        action(it)
    }
}
