package cn.u3.mobile.commonsdk.app.utils.mediadata.base

import android.net.Uri
import com.blankj.utilcode.util.Utils

object MediaDataBaseResolver {
    /** 媒体库中该表的行数 */
    fun getQueryDataBaseDataCount(uri: Uri): Int =
        Utils.getApp().contentResolver.query(uri, null, null, null, null)?.use { it.count } ?: 0
}
