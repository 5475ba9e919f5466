package cn.u3.mobile.slimming.data.mode

/** 相册分组的图片 */
class ImageFather(var imageChild: List<ImageChild>? = null)

/** 相似图片分组 */
class SimilarEntity(var albumChild: List<ImageChild> = listOf())

/** 视频分组 */
class VideoFather(var videoChild: List<VideoEntity>? = null)
