/*
 * String keys that name events: heartbeat, media, document and app list updates, refresh requests,
 * navigation to the send list and send success. Every value is distinct, so each key stands for
 * exactly one event.
 */
package cn.u3.mobile.wifimigration.utils

object WifiBus {

    /**
     * 心跳事件
     */
    const val WIFIM_HEARTBEAT = "wifim_heartbeat"

    /**
     * 图片相册列表数据更新
     */
    const val WIFIM_IMAGE_DATA = "wifim_image_data"

    /**
     * A general refresh key; the two keys below narrow a refresh to images or videos.
     */
    const val REFRESH_DATA = "refresh_data"

    const val REFRESH_DATA_IMAGE = "refresh_data_image"

    const val REFRESH_DATA_VIDEO = "refresh_data_video"

    /**
     * 视频相册列表数据更新
     */
    const val WIFIM_VIDEO_DATA = "wifim_video_data"

    /**
     * 音频列表
     */
    const val WIFIM_AUDIO_DATA = "wifim_audio_data"

    /**
     * 文档列表
     */
    const val WIFIM_DOC_DATA = "wifim_doc_data"

    /**
     * 应用程序列表
     */
    const val WIFIM_APP_DATA = "wifim_app_data"

    /**
     * 图片列表中图片展示详情获取数据
     */
    const val WIFIM_IMAGE_ALBUM_DETAIL_DATA = "wifim_image_album_detail_data"

    /**
     * 前往发送列表
     */
    const val WIFIM_GO_SEND_DATA = "wifim_go_send_data"

    /**
     * 发送数据成功
     */
    const val WIFIM_SEND_DATA_SUCCESS = "wifim_send_data_success"
}
