/*
 * One category on the old phone's send list. It tracks scan status, the selection (count, display
 * size and byte total) and transfer progress. The Bindable setters notify the layout, but
 * selectTotalSizeLong and transmissionFileSize are plain fields and do not trigger notifications.
 * Because every constructor parameter has a default, the class also has a no-argument constructor
 * on the JVM. Progress is driven by addTransmission, counted against selectListSize.
 */
package cn.u3.mobile.wifimigration.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.wifimigration.BR
import java.io.Serializable

/**
 * 旧机发送列表的一类数据（图片、视频、通讯录……）。
 * 发送端扫描后填充，经 /getAllFileJson 以 JSON 传给新机，新机再作为 Serializable 传给接收页面。
 */
class WifiOldSendLoadItem(
    val itemType: String = "",
    val name: String = ""
) : BaseObservable(), Serializable {

    //0 = 扫描中，1 = 扫描完成
    @Bindable
    var status: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.status)
        }

    //该类数据的总条数
    @Bindable
    var allListSize: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.allListSize)
        }

    //整类是否选中
    @Bindable
    var select: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.select)
        }

    //已选条数
    @Bindable
    var selectListSize: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectListSize)
        }

    //已选大小（展示）
    @Bindable
    var totalSize: String = "0.00B"
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalSize)
        }

    //已选大小（字节）
    var selectTotalSizeLong: Long = 0L

    //已传输条数
    @Bindable
    var transmissionNumber: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.transmissionNumber)
        }

    //已传输字节
    var transmissionFileSize: Long = 0L

    //传输状态：0 等待，1 传输中，2 完成，3 失败
    @Bindable
    var transmissionStatus: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.transmissionStatus)
        }

    //传输进度 0-100
    @Bindable
    var progressRate: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressRate)
        }

    /**
     * 记一次传输完成；条数达到已选条数时该类完成
     */
    fun addTransmission(count: Int, fileSize: Long) {
        // Example: with selectListSize 4 and 1 file done, addTransmission(2, n) gives 3, progress
        // 75, status 1. A further addTransmission(2, n) is capped at 4, progress 100, status 2.
        // With selectListSize 0, the count stays 0 and the category is immediately 100 and status
        // 2.
        transmissionFileSize += fileSize
        transmissionNumber = minOf(transmissionNumber + count, selectListSize)
        progressRate = if (selectListSize == 0) 100 else transmissionNumber * 100 / selectListSize
        transmissionStatus = if (transmissionNumber >= selectListSize) 2 else 1
    }
}
