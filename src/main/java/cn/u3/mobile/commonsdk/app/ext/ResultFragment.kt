/*
 * Delivers activity results to a Kotlin callback through one headless fragment attached to a
 * FragmentActivity under a fixed tag. getResultFragment finds or adds that fragment, then stores
 * the request code and callback on it, and onActivityResult passes only results with a matching
 * code to the callback. Because the one instance is reused, each call replaces the previous
 * request code and callback.
 */
package cn.u3.mobile.commonsdk.app.ext

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 *
 * 描述 用于[FragmentActivity]中回调的Fragment
 *
 */
class ResultFragment : Fragment() {

    /**
     * Stays 0 until newObject sets it, and results carrying any other code are ignored.
     */
    var requestCodeValue = 0
    var result: ((resultCode: Int, data: Intent?) -> Unit)? = null

    /**
     * 创建一个新的对象
     *
     * @param requestCode 请求码
     */
    fun newObject(requestCode: Int, result: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> }) {
        this.requestCodeValue = requestCode
        this.result = result
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeValue) {
            result?.invoke(resultCode, data)
        }
    }

    companion object {

        /**
         * 获取或创建ResultFragment
         *
         * @param requestCode    请求码
         *
         * @return ResultFragment
         */
        fun getResultFragment(
            activity: FragmentActivity, requestCode: Int,
            result: (resultCode: Int, data: Intent?) -> Unit = {_,_ ->}
        ): ResultFragment {
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            var fragment = fragmentManager.findFragmentByTag("ResultFragment")
            if (fragment == null) {
                fragment = ResultFragment()
                fragmentManager.beginTransaction().add(fragment, "ResultFragment")
                    .commitAllowingStateLoss()
                // Runs the add at once, so the fragment is attached and a later findFragmentByTag
                // finds it instead of adding a second copy.
                fragmentManager.executePendingTransactions()
            }
            (fragment as ResultFragment).newObject(requestCode, result)
            return fragment
        }
    }
}
