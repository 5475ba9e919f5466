/*
 * Exposes the shared photo list under the otherSource name that the other-photos layout binds to.
 */
package cn.u3.mobile.slimming.state

/** 其他图片 */
class PhotoOtherViewModel : PhotoScreenViewModel() {
    val otherSource get() = source
}
