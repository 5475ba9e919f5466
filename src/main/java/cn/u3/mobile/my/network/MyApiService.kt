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

val myApiService: MyApiService by lazy {
    Retrofit.Builder()
        .baseUrl(CommonApiService.baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MyApiService::class.java)
}
