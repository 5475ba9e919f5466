/*
 * Holds the image path of one banner entry, empty by default.
 */
package cn.u3.mobile.home.data.bean

data class BannerBean(var imagePath: String = "")
