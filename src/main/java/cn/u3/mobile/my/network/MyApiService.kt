/*
 * Declares the feedback submit endpoint and hands out a Retrofit client for it, built with a Gson
 * converter. Each access to myApiService compares the cached client's base URL with
 * CommonApiService.baseUrl(). A match returns the cached client; otherwise a new client is built
 * and replaces the cache.
 */
package cn.u3.mobile.my.network

import cn.u3.mobile.commonsdk.app.data.bean.ResultData
import cn.u3.mobile.commonsdk.app.http.CommonApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * "我的"模块的接口，后台地址与 commonApiService 相同
 */
interface MyApiService {

    /** 提交问题反馈；params 为 RSA 公钥加密后的 Base64 文本 */
    @FormUrlEncoded
    @POST("mobile/feedback/submit")
    suspend fun mobileSubmit(@Field("data") params: String): ResultData
}

/**
 * Null until the first access.
 */
private var apiService: Pair<String, MyApiService>? = null

/** 按当前的后台地址设置取接口，设置改变后按新地址重建 */
val myApiService: MyApiService
    get() = CommonApiService.baseUrl().let { base ->
        apiService?.takeIf { it.first == base }?.second ?: Retrofit.Builder()
            .baseUrl(base)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MyApiService::class.java)
            .also { apiService = base to it }
    }
