/*
 * Comparators for sorting image and video nodes: the month-group comparators order nodes by their
 * myData month text through DateUtils.parse2Date, and the detail comparators order items by
 * createTime.
 */
package cn.u3.mobile.commonsdk.app.utils

import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode1
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode2
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode1
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode2

import java.util.Comparator

class ComparatorManageNew {

    //图片数据排序
    class ImageComparator : Comparator<ImageNode1> {
        override fun compare(
            o1: ImageNode1,
            o2: ImageNode1
        ): Int {
            return when {
                // myData is parsed with the yyyy年MM月 pattern; newer months come first. A value that
                // cannot be parsed makes parse2Date return false.
                DateUtils.parse2Date(o1.myData, o2.myData) -> 1
                // Reached only when o1 is not earlier; identical text gives 0, and any other case,
                // including text that failed to parse, gives -1.
                o1.myData == o2.myData -> 0
                else -> -1
            }
        }
    }

    class ImageDetailComparator : Comparator<ImageNode2> {
        override fun compare(
            o1: ImageNode2,
            o2: ImageNode2
        ): Int {
            return when {
                // Ascending order: the node with the smaller createTime sorts first, e.g. 5 before
                // 9.
                o1.createTime > o2.createTime -> 1
                o1.createTime == o2.createTime -> 0
                else -> -1
            }
        }
    }


    class VideoComparator : Comparator<VideoNode1> {
        override fun compare(
            o1: VideoNode1,
            o2: VideoNode1
        ): Int {
            return when {
                // Same month ordering as ImageComparator, so later months sort ahead of earlier
                // ones.
                DateUtils.parse2Date(o1.myData, o2.myData) -> 1
                o1.myData == o2.myData -> 0
                else -> -1
            }
        }
    }

    class VideoDetailComparator : Comparator<VideoNode2> {
        override fun compare(
            o1: VideoNode2,
            o2: VideoNode2
        ): Int {
            return when {
                // Same ascending createTime order as ImageDetailComparator.
                o1.createTime > o2.createTime -> 1
                o1.createTime == o2.createTime -> 0
                else -> -1
            }
        }
    }
}
