/*
 * Wraps a server reply of code, optional error message and payload for BaseResponse; only a code
 * of zero counts as success.
 */
package cn.u3.mobile.commonsdk.app.data.bean

import me.hgj.jetpackmvvm.network.BaseResponse

data class ApiResponse<T>(
    val code: Int,
    val errorMsg: String? = null,
    val data: T
) : BaseResponse<T>() {

    override fun isSucces() = code == 0

    override fun getResponseCode(): Int = code

    override fun getResponseData(): T = data

    override fun getResponseMsg(): String? = errorMsg

}
