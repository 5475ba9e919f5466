package cn.u3.mobile.commonsdk.app.utils

import android.icu.text.Transliterator
import android.os.Build

/**
 * 取名字的拼音首字母（大写），非字母开头的返回 "#"
 */
object LetterUtils {
    private val toLatin by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    fun getSpells(name: String): String {
        val first = name.trim().firstOrNull() ?: return "#"
        val latin = if (first.code < 128 || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) first.toString()
        else toLatin.transliterate(first.toString())
        val c = latin.firstOrNull()?.uppercaseChar() ?: return "#"
        return if (c in 'A'..'Z') c.toString() else "#"
    }
}
