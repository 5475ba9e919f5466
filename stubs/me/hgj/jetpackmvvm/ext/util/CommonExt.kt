// Stand-in for me.hgj.jetpackmvvm.ext.util (StringExt, CommonExt) of JetpackMvvm (the app's fork),
// which no registry serves: the members this app calls.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.text.Spanned
import android.util.Base64
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

/**
 * Decodes the text the PC companion sends (the `data` extra of MainActivity's id 103 start and the
 * `param=` value of the connect QR code). Encoding: Base64 of the UTF-8 text (the JSON connect
 * message); the standard or the URL-safe alphabet, padding optional. Null, empty or undecodable
 * input gives "".
 */
fun decodeString(data: String?): String {
    if (data.isNullOrBlank()) return ""
    return try {
        String(Base64.decode(data.trim().replace('-', '+').replace('_', '/'), Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        ""
    }
}

/** The string parsed as HTML. */
fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The string, or "" for null. */
fun String?.notNull(): String = this ?: ""

/** Inflates a data-binding layout with no parent, bound to context's lifecycle when it has one. */
fun <T : ViewDataBinding> getBindingView(@LayoutRes layoutId: Int, context: Context): T {
    val binding = DataBindingUtil.inflate<T>(LayoutInflater.from(context), layoutId, null, false)
    (context as? LifecycleOwner)?.let { binding.lifecycleOwner = it }
    return binding
}
