// Stand-in for me.hgj.jetpackmvvm.network.BaseResponse of JetpackMvvm, which no registry serves:
// the shape a server reply implements (ApiResponse).
package me.hgj.jetpackmvvm.network

abstract class BaseResponse<T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseCode(): Int

    abstract fun getResponseData(): T

    abstract fun getResponseMsg(): String?
}
