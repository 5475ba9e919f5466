/*
 * Carries an id with two integer switch values: virtual location and content.
 */
package cn.u3.mobile.commonsdk.app.data.bean

data class ControlSwitch(
    var virtualLocationSwitch: Int,
    var id: Int,
    var contentSwitch: Int
)
