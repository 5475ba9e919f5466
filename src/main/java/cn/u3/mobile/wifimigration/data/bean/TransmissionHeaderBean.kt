/*
 * Observable header for the send and receive progress page. start resets all counters and totals
 * for a new transfer, and add is called for each completed piece to accumulate bytes and count.
 * Every Bindable setter notifies the layout at once. Progress is computed from bytes when the
 * total byte count is known and from the file count otherwise. Speed is the average since start
 * was called.
 */
package cn.u3.mobile.wifimigration.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.wifimigration.BR
import com.blankj.utilcode.util.ConvertUtils

/**
 * 发送/接收进度页头部
 */
class TransmissionHeaderBean(
    //true = 发送端，false = 接收端
    @get:Bindable val isSendOrAccept: Boolean
) : BaseObservable() {

    //0 = 传输中，1 = 完成，2 = 中断/取消
    @Bindable
    var transmissionAllStatus: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.transmissionAllStatus)
        }

    @Bindable
    var transmissionAllCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.transmissionAllCount)
        }

    @Bindable
    var transmissionNumber: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.transmissionNumber)
        }

    @Bindable
    var transmissionAllSize: String = "0.00B"
        set(value) {
            field = value
            notifyPropertyChanged(BR.transmissionAllSize)
        }

    @Bindable
    var transmissionFileSize: String = "0.00B"
        set(value) {
            field = value
            notifyPropertyChanged(BR.transmissionFileSize)
        }

    @Bindable
    var transmissionProgress: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.transmissionProgress)
        }

    @Bindable
    var transmissionSpeed: String = "0.00B/s"
        set(value) {
            field = value
            notifyPropertyChanged(BR.transmissionSpeed)
        }

    private var startTime = 0L
    private var allBytes = 0L
    private var doneBytes = 0L

    /**
     * Must be called before add, because it records the start time and total bytes that the
     * progress and speed use. Status goes back to 0 (transferring).
     */
    fun start(count: Int, bytes: Long) {
        startTime = System.currentTimeMillis()
        allBytes = bytes
        doneBytes = 0L
        transmissionAllCount = count
        transmissionNumber = 0
        transmissionAllSize = ConvertUtils.byte2FitMemorySize(bytes, 2)
        transmissionFileSize = "0.00B"
        transmissionProgress = 0
        transmissionAllStatus = 0
    }

    /**
     * Example: after start(4, 200), add(1, 50) gives doneBytes 50, number 1, progress 50*100/200 =
     * 25. With a total of 0 bytes and 4 files, one file gives 1*100/4 = 25. With both totals at 0,
     * progress is 100.
     */
    fun add(count: Int, bytes: Long) {
        doneBytes += bytes
        // The count is capped at the total, so extra reports never show more files than were
        // announced.
        transmissionNumber = minOf(transmissionNumber + count, transmissionAllCount)
        transmissionFileSize = ConvertUtils.byte2FitMemorySize(doneBytes, 2)
        // doneBytes * 100 is Long arithmetic, which avoids Int overflow on large transfers.
        // coerceAtMost keeps progress at 100 when more bytes arrive than were announced.
        transmissionProgress = if (allBytes > 0) (doneBytes * 100 / allBytes).toInt().coerceAtMost(100)
        else if (transmissionAllCount > 0) transmissionNumber * 100 / transmissionAllCount else 100
        val seconds = (System.currentTimeMillis() - startTime) / 1000.0
        // The guard skips the division when add runs within the same millisecond as start, and the
        // previous speed stays on screen. For example, 50 bytes after 2 s gives 25 B/s.
        if (seconds > 0) transmissionSpeed = ConvertUtils.byte2FitMemorySize((doneBytes / seconds).toLong(), 2) + "/s"
    }
}
