/*
 * Video file record that adds a duration and an album name.
 */
package cn.u3.mobile.slimming.data.mode

/** 视频 */
class VideoEntity : BaseFile() {
    var duration: Long = 0
    var albumName: String = ""
}
