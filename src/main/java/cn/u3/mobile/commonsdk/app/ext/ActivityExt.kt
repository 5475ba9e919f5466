/*
 * Kotlin extensions that start activities with key-value extras, read those extras back, and
 * return a result to the caller. Every launcher builds an Intent and passes its pairs through
 * Intent.putExtrasParams, which picks a putExtra overload from each value's runtime type. The
 * AppCompatActivity result launchers hand the Intent, request code and callback to the fragment
 * returned by ResultFragment.getResultFragment. startNewActivityForResult2 uses an AndroidX result
 * launcher instead. The readers return 0, false or an empty string when an extra is missing.
 */
package cn.u3.mobile.commonsdk.app.ext

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.Serializable

//启动Activity和传递参数的请求码
const val COMMON_REQUEST_CODE_200 = 200
const val COMMON_REQUEST_CODE_300 = 300
const val COMMON_REQUEST_CODE_400 = 400
const val COMMON_REQUEST_CODE_500 = 500
const val COMMON_REQUEST_CODE_600 = 600
const val COMMON_REQUEST_CODE_700 = 700
const val COMMON_REQUEST_CODE_800 = 800
const val COMMON_REQUEST_CODE_900 = 900


/**
 * 启动一个指定Action的activity
 * @param action Intent的Action
 * @param data Intent的data [Uri] 可以为null
 * @param requestCode startActivityForResult
 * @param params [Pair] 要传递的参数
 * @param result Intent返回时
 */
fun AppCompatActivity.startNewActivityForResult(
    action: String,
    data: Uri? = null,
    requestCode: Int = COMMON_REQUEST_CODE_200,
    params: Array<Pair<String, Any?>> = arrayOf(),
    result: (Int, Intent?) -> Unit = { _: Int, _: Intent? -> }
) {
    Intent(action).let {
        if (data != null) it.data = data
        // The same requestCode goes to getResultFragment and to startActivityForResult, so the
        // callback registered there is tied to this request.
        ResultFragment.getResultFragment(this, requestCode, result).startActivityForResult(
            it.putExtrasParams(*params),
            requestCode
        )
    }
}


/**
 * 启动一个指定Intent的activity
 * @param intent
 * @param params 要传递的参数
 * @param result activity返回时
 */
fun AppCompatActivity.startNewActivityForResult(
    intent: Intent,
    requestCode: Int = COMMON_REQUEST_CODE_200,
    params: Array<Pair<String, Any?>> = arrayOf(),
    result: (Int, Intent?) -> Unit = { _: Int, _: Intent? -> }
) {
    ResultFragment.getResultFragment(this, requestCode, result).startActivityForResult(
        intent.putExtrasParams(*params),
        requestCode
    )
}

/**
 * 启动一个新的activity for result
 * @param requestCode 请求码
 * @param params  要传递的参数
 */
inline fun <reified TARGET : Activity> AppCompatActivity.startNewActivityForResult(
    params: Array<Pair<String, Any?>> = arrayOf(),
    requestCode: Int = COMMON_REQUEST_CODE_200,
    noinline result: (Int, Intent?) -> Unit = { _: Int, _: Intent? -> }
) {
    // Unlike the action overload, params comes before requestCode here, so positional calls must
    // keep that order.
    ResultFragment.getResultFragment(this, requestCode, result).startActivityForResult(
        Intent(this, TARGET::class.java).putExtrasParams(*params),
        requestCode
    )
}


inline fun <reified TARGET : Activity> AppCompatActivity.startNewActivity(vararg params: Pair<String, Any?>) {
    startActivity(Intent(this, TARGET::class.java).putExtrasParams(*params))
}

fun AppCompatActivity.startNewActivity(
    target: Class<out Activity>,
    vararg params: Pair<String, Any?>
) {
    startActivity(Intent(this, target).putExtrasParams(*params))
}

inline fun <reified TARGET : Activity> AppCompatActivity.startNewActivity(
    options: Bundle? = null,
    vararg params: Pair<String, Any?>
) {
    // The options Bundle, such as one from addAnimView, is the second startActivity argument, so a
    // null value starts the activity without scene options.
    startActivity(Intent(this, TARGET::class.java).putExtrasParams(*params), options)
}

/**
 * 跳转下个页面的动画效果，共享view
 */
fun Activity.addAnimView(vararg sharedElements: Pair<View, String?>): Bundle {
    // The Kotlin pairs are copied into android.util.Pair because makeSceneTransitionAnimation only
    // takes the framework type; each plus call allocates a new array one element longer.
    var pairs = arrayOf<android.util.Pair<View, String?>>()
    sharedElements.forEachIndexed { _, it ->
        pairs = pairs.plus(android.util.Pair.create(it.first, it.second))
    }
    return ActivityOptions.makeSceneTransitionAnimation(
        this,
        *pairs
    ).toBundle()
}

inline fun <reified TARGET : Activity> Fragment.startNewActivity(vararg params: Pair<String, Any?>) {
    startActivity(Intent(context, TARGET::class.java).putExtrasParams(*params))
}

inline fun <reified TARGET : Activity> Fragment.startNewActivityForResult(
    params: Array<Pair<String, Any?>> = arrayOf(),
    requestCode: Int = COMMON_REQUEST_CODE_200
) {
    // This uses the fragment's own startActivityForResult, so no callback is taken and the result
    // goes to the fragment's onActivityResult.
    startActivityForResult(Intent(context, TARGET::class.java).putExtrasParams(*params), requestCode)
}

fun AppCompatActivity.getExtrasInt(name: String): Int {
    // A missing key returns 0, which cannot be told apart from a stored 0.
    return intent.getIntExtra(name, 0)
}

fun AppCompatActivity.getExtrasString(name: String): String {
    // A missing or null string becomes "", never null.
    return intent.getStringExtra(name) ?: ""
}

fun AppCompatActivity.getExtrasLong(name: String): Long {
    return intent.getLongExtra(name, 0)
}

fun AppCompatActivity.getExtrasBoolean(name: String): Boolean {
    return intent.getBooleanExtra(name, false)
}

fun AppCompatActivity.getExtrasSerializable(name: String): Serializable? {
    // These two readers return null when the key is absent.
    return intent.getSerializableExtra(name)
}

fun AppCompatActivity.getExtrasParcelable(name: String): Parcelable? {
    return intent.getParcelableExtra(name)
}

fun AppCompatActivity.finishActivity(
    resultCode: Int = COMMON_REQUEST_CODE_500,
    vararg params: Pair<String, Any?>
) {
    // The default resultCode is 500, not RESULT_OK. For example, finishActivity("id" to 3) returns
    // code 500 with extra id=3.
    this.setResult(resultCode, Intent().putExtrasParams(*params))
    finish()
}

/**
 * 传递参数params
 */
@Suppress("UNCHECKED_CAST")
fun Intent.putExtrasParams(vararg params: Pair<String, Any?>): Intent {
    // With no pairs, the Intent is returned unchanged.
    if (params.isEmpty()) return this

    // The first matching branch wins, so order matters. A String is also a CharSequence and
    // Serializable, and a Bundle is also Parcelable. Both are caught early, so "abc" uses the
    // String overload. A null value, or a value of an unlisted type that is not Serializable,
    // matches no branch and is skipped.
    params.forEach { (key, value) ->
        when (value) {
            is Int -> putExtra(key, value)
            is Byte -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Boolean -> putExtra(key, value)

            is Bundle -> putExtra(key, value)
            is String -> putExtra(key, value)

            is IntArray -> putExtra(key, value)
            is ByteArray -> putExtra(key, value)
            is CharArray -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is FloatArray -> putExtra(key, value)

            is Parcelable -> putExtra(key, value)

            is ShortArray -> putExtra(key, value)
            is DoubleArray -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)

            is CharSequence -> putExtra(key, value)

            is Array<*> -> {
                // isArrayOf tests the array's runtime element type. String is checked before
                // CharSequence, and an Array<Any> that holds strings falls through to the
                // Serializable cast, which every JVM array satisfies.
                when {
                    value.isArrayOf<String>() -> putExtra(key, value as Array<String>)
                    value.isArrayOf<Parcelable>() -> putExtra(key, value as Array<Parcelable>)
                    value.isArrayOf<CharSequence>() -> putExtra(key, value as Array<CharSequence>)
                    else -> putExtra(key, value as Serializable)
                }
            }

            is Serializable -> putExtra(key, value)
        }
    }

    // The same Intent is returned so the caller can pass it straight to a start call.
    return this
}

/**
 * 启动新的activity，但是使用AndroidX的ActivityResultLauncher进行处理
 * @param action Intent的Action
 * @param data Intent的data [Uri] 可以为null
 * @param params [Pair] 要传递的参数
 * @param result Intent返回时
 */
fun AppCompatActivity.startNewActivityForResult2(
    action: String,
    data: Uri? = null,
    params: Array<Pair<String, Any?>> = arrayOf(),
    result: (Int, Intent?) -> Unit = { _: Int, _: Intent? -> }
) {
    // A new launcher is registered on every call. AndroidX only allows registration before the
    // activity reaches STARTED, so this must run early, such as in onCreate.
    registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result(it.resultCode, it.data) }.apply {
        Intent(action).let {
            if (data != null) it.data = data
            // The launch follows registration at once, and the callback unpacks the ActivityResult
            // into its resultCode and data.
            this.launch(it.putExtrasParams(*params))
        }
    }
}
