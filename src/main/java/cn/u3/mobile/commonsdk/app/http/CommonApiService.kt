/*
 * Retrofit API for the backend, plus calls to a PC on the local network. The backend address is
 * resolved on every access of commonApiService, and a new Retrofit client replaces the cached one
 * whenever that address changes. The PC calls pass full URLs through @Url, so the base address
 * does not apply to them.
 */
package cn.u3.mobile.commonsdk.app.http

import cn.u3.mobile.commonsdk.app.data.bean.ApiResponse
import cn.u3.mobile.commonsdk.app.data.bean.ControlSwitch
import cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem
import cn.u3.mobile.commonsdk.app.data.bean.UpdateData
import cn.u3.mobile.commonsdk.app.data.bean.WallpaperItem
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.orhanobut.hawk.Hawk
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/** 意见反馈加密用的 RSA 公钥（X.509，Base64） */
const val KEY_RSA = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCutQZ4rm4GRxzWHL2kX9vQ79+j7aRpHqqxSmpZlmtOkbSgEU/t+oXLw/xkKuuFilXmTcN729WXCEpbhrUbFzZdXGjq+ZYfi2O76OZyrm7B/keSMBO3gH/HMdr3b+n2qkAgp1FoH2xfBOvRKJqGExdk5Dg4p/OAho4eXEKtP5nzdwIDAQAB"

/**
 * 后台接口与连接 PC 的接口
 */
interface CommonApiService {

    companion object {
        /** 后台地址：系统属性 u3.api.base 优先，其次 Hawk 的 api_base_url */
        const val BASE_URL_KEY = "api_base_url"
        private const val DEFAULT_BASE_URL = "http://127.0.0.1:8090/"

        /**
         * Hawk.isBuilt guards reads made before MyBaseApp initializes Hawk. Retrofit rejects a
         * base URL that has no trailing slash, so any value stored under api_base_url must end in
         * '/'.
         */
        fun baseUrl(): String = System.getProperty("u3.api.base")
            ?: (if (Hawk.isBuilt()) Hawk.get<String>(BASE_URL_KEY) else null) ?: DEFAULT_BASE_URL

        /** PC 端注册设备的地址 */
        fun connectAddress(ip: String, port: String): String = "http://$ip:$port/connect"

        /** PC 端断开连接的地址 */
        fun disconnectAddress(ip: String, port: String): String = "http://$ip:$port/disconnect"
    }

    /** 埋点上报，返回 1 表示成功 */
    @FormUrlEncoded
    @POST
    suspend fun sendDevicesLog(@Url path: String, @Field("type") type: Int, @Field("data") data: String): Any?

    /** 向 PC 注册本机，心跳时重复调用 */
    @GET
    suspend fun connectPcService(
        @Url address: String,
        @Query("ip") localIp: String,
        @Query("port") localPort: String,
        @Query("token") serverToken: String,
        @Query("stoken") stoken: String,
        @Query("version") version: String = AppUtils.getAppVersionName(),
        @Query("uuid") uuid: String = DeviceUtils.getAndroidID()
    ): ResponseBody

    /** 检查更新：version 为本机版本名，回复最新版本；比本机新时 isNeedUpdata 为 true */
    @GET("app/checkVersion")
    suspend fun checkAppVersion(@Query("version") version: String = AppUtils.getAppVersionName()): ApiResponse<UpdateData>

    /**
     * Both switch calls return the same ControlSwitch body; only the path differs.
     */
    @GET("app/cloneLocationSwitch")
    suspend fun getCloneLocationSwitch(): ApiResponse<ControlSwitch>

    @GET("app/testCloneLocationSwitch")
    suspend fun getTestCloneLocationSwitch(): ApiResponse<ControlSwitch>

    /** 搜索壁纸，page 从 1 开始 */
    @GET("search/wallpaper")
    suspend fun searchWallpaper(@Query("keyword") keyword: String, @Query("page") page: Int, @Query("size") size: Int): ApiResponse<ArrayList<WallpaperItem>?>

    /** 搜索铃声，page 从 1 开始 */
    @GET("search/ringtone")
    suspend fun searchRingtone(@Query("keyword") keyword: String, @Query("page") page: Int, @Query("size") size: Int): ApiResponse<ArrayList<RingtoneItem>?>
}

/**
 * Holds the service together with the base URL it was built for. If the address changes from A/ to
 * B/, the next access sees the mismatch and builds a fresh client for B/ with 10-second connect
 * and read timeouts.
 */
private var apiService: Pair<String, CommonApiService>? = null

/** 按当前的后台地址设置取接口，设置改变后按新地址重建 */
val commonApiService: CommonApiService
    get() = CommonApiService.baseUrl().let { base ->
        apiService?.takeIf { it.first == base }?.second ?: Retrofit.Builder()
            .baseUrl(base)
            .client(
                OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CommonApiService::class.java)
            .also { apiService = base to it }
    }
