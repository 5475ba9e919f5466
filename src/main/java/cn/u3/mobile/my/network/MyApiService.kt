package cn.u3.mobile.my.network

import cn.u3.mobile.commonsdk.app.data.bean.ResultData
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * "我的"模块的接口
 */
interface MyApiService {

    /** 提交问题反馈；params 为 RSA 公钥加密后的 Base64 文本 */
    @POST("mobile/feedback/submit")
    suspend fun mobileSubmit(@Body params: String): ResultData
}

val myApiService: MyApiService by lazy {
    Retrofit.Builder()
        .baseUrl(BASE_URL_PLACEHOLDER)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MyApiService::class.java)
}
