// Stand-in for ZXingLite's CameraConfig (com.king.zxing.config): the library's CameraX preview and
// capture options; there is no camera here (see com.king.zxing.CameraScan), so it holds none.
package com.king.zxing.config

open class CameraConfig
