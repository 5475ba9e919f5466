/*
 * Typed shortcuts for the views of the home search screen. Each is an Activity extension property
 * whose getter calls findViewById on every read, so nothing is cached and each access searches the
 * view tree again.
 */
package kotlinx.android.synthetic.main.home_search_activity

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.u3.mobile.home.R
import net.lucode.hackware.magicindicator.MagicIndicator

// Kotlin Android Extensions 为 home_search_activity 生成的视图访问器（Kotlin 2 不再生成）

val Activity.home_include_search_et: AppCompatEditText get() = findViewById<AppCompatEditText>(R.id.home_include_search_et)

/**
 * The declared types are non-null, so reading a property while its id is absent from the current
 * content view throws a NullPointerException rather than returning null.
 */
val Activity.home_include_search_end: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.home_include_search_end)

val Activity.home_clean_search: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.home_clean_search)

val Activity.home_search_history_rv: RecyclerView get() = findViewById<RecyclerView>(R.id.home_search_history_rv)

val Activity.home_search_history_clean: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.home_search_history_clean)

/**
 * The three include roots are typed as plain View, so the views inside them need their own
 * lookups.
 */
val Activity.home_search_activity_include1: View get() = findViewById<View>(R.id.home_search_activity_include1)

val Activity.home_search_activity_include2: View get() = findViewById<View>(R.id.home_search_activity_include2)

val Activity.home_search_activity_include3: View get() = findViewById<View>(R.id.home_search_activity_include3)

val Activity.home_search_ac3_indicator: MagicIndicator get() = findViewById<MagicIndicator>(R.id.home_search_ac3_indicator)

val Activity.home_search_ac3_view_pager: ViewPager get() = findViewById<ViewPager>(R.id.home_search_ac3_view_pager)
