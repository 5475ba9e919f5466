package cn.u3.mobile.commonsdk.app.utils.encrypt

import com.google.gson.Gson
import org.json.JSONObject

object GsonUtils {
    private val gson = Gson()

    fun toJson(any: Any): String = gson.toJson(any)

    /** 把 ext 的字段并入 base，同名字段以 ext 为准 */
    fun combineJson(base: JSONObject, ext: JSONObject): JSONObject {
        ext.keys().forEach { base.put(it, ext.get(it)) }
        return base
    }
}
