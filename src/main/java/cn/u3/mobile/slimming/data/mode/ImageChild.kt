/*
 * Image file record that adds a numeric id and an album name.
 */
package cn.u3.mobile.slimming.data.mode

/** 图片 */
class ImageChild : BaseFile() {
    var id: Long = 0
    var albumName: String = ""
}
