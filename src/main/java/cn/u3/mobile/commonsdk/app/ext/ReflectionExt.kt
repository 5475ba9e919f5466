/*
 * Reads a field declared on the receiver's runtime class by reflection and returns its value, or
 * null when the error block runs and logs.
 */
package cn.u3.mobile.commonsdk.app.ext

import cn.u3.mobile.commonsdk.app.utils.Logger

/**
 * 描述 反射操作相关扩展函数
 *
 */
/**
 * 获取对象中字段的值
 *
 * @param fieldName 字段名称
 * @return 字段对应的值
 */
fun Any.getDeclaredFieldValue(fieldName: String) : Any? {
    var objValue: Any? = null
    tryCatchError(this, {
        // getDeclaredField only sees fields declared on the runtime class itself, not inherited
        // ones.
        javaClass.getDeclaredField(fieldName).apply {
            isAccessible = true
            objValue = get(this@getDeclaredFieldValue)
        }
    }) {
        Logger.d("error >>> $it")
    }
    return objValue
}
