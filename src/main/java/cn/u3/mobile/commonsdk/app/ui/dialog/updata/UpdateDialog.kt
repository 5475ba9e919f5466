/*
 * Shows a centred popup announcing an app update, then either installs an APK already on disk or
 * downloads it with Aria and installs it when done. setViewInfos must run before updateNow,
 * because the stored update data supplies the URL and file path that every other method uses.
 * updateNow registers the dialog with Aria, and Aria's events return through taskStart, running,
 * taskComplete and taskFail. Each of these acts only when the task key equals the download URL.
 * taskId is shared by updateNow, setViewInfos and the quit button, which stops that task.
 */
package cn.u3.mobile.commonsdk.app.ui.dialog.updata

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.data.bean.UpdateData
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.commonsdk.app.utils.SvgUtils
import cn.u3.mobile.commonsdk.app.utils.permission.requestStorage
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.inf.IEntity
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.core.CenterPopupView

import java.io.File

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 版本更新
 */
class UpdateDialog(context: Context) : CenterPopupView(context) {

    private var updateData: UpdateData? = null
    /**
     * Filled either from an existing Aria entity or from create(); the quit button skips stopping
     * when it is null or -1.
     */
    private var taskId: Long? = null//下载安装apk的taskId

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_updata
    }


    override fun onCreate() {
        // Aria is initialised with the application context before any register or download call
        // this dialog makes.
        Aria.init(Utils.getApp())
        super.onCreate()
        //更改纯色的Svg图标
        SvgUtils.changeSvgColor(
            findViewById<AppCompatImageView>(R.id.update_data_dialog_del), R.drawable.public_svg_del,
            R.color.public_white
        )
        initEvent()

    }

    /**
     * 更换界面
     * 是否下载文件
     */
    private fun changeView(downloading: Boolean) {
        // The version area stays visible in both states; the quit area and progress bar appear
        // only while downloading, and the update button only when not.
        findViewById<ConstraintLayout>(R.id.update_data_dialog_version_ll).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.update_data_dialog_quit_cl).visibility =
            if (downloading) View.VISIBLE else View.GONE
        findViewById<ProgressBar>(R.id.progressBar).visibility =
            if (downloading) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.update_data_dialog_now).visibility =
            if (downloading) View.GONE else View.VISIBLE
    }

    /**
     * 初始化控件监听事件
     */
    private fun initEvent() = this.run {
        findViewById<TextView>(R.id.update_data_dialog_now)?.clickNoRepeat {
            // The context is cast to Activity for the storage request, and updateNow runs only
            // from its callback.
            requestStorage(context as Activity) {
                updateNow()
            }
        }
        findViewById<AppCompatImageView>(R.id.update_data_dialog_del).clickNoRepeat {
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.update_data_dialog_quit_cl).clickNoRepeat {
            taskId?.let {
                if (it != -1L) {
                    Aria.download(this@UpdateDialog).load(taskId!!)
                        .stop()
                }
            }
            // Unregistering stops this dialog receiving Aria task events before it closes.
            Aria.download(this@UpdateDialog).unRegister()
            dismiss()
        }
    }

    /**
     * 立即下载
     */
    fun updateNow() {
        if (updateData != null) {
            // Registration lets Aria deliver task events to the listener proxy, which calls
            // taskStart, running, taskComplete and taskFail.
            Aria.download(this).register()
            //创建保存目录
            val dir = File(CommonUtils.downloadPath)
            // mkdir creates only the last directory level, so the parent must already exist.
            if (!dir.exists()) dir.mkdir()
            val apkPath: String = get32Or64ApkPath()
            // If the APK already exists at the versioned path, nothing is downloaded and the flow
            // jumps straight to install.
            var autoInstall = true
            if (!FileUtils.isFileExists(apkPath)) {
                autoInstall = false
                changeView(true)//更换界面
                //查看是否已经有下载文件
                val entity =
                    Aria.download(this)
                        .getFirstDownloadEntity(get32Or64ApkUrl())
                // A stopped, waiting or running entity for the same URL is resumed by id, so a
                // partial download is reused; any other state or no entity creates a new task.
                if (entity != null && (entity.state == IEntity.STATE_STOP || entity.state == IEntity.STATE_WAIT || entity.state == IEntity.STATE_RUNNING)) {
                    Aria.download(this).load(entity.id).resume()//获取任务Id进行下载
                    taskId = entity.id
                } else {
                    //创建下载任务
                    taskId =
                        Aria.download(this).load(get32Or64ApkUrl()).setFilePath(apkPath).create()
                }
            }
            if (autoInstall) {
                dismiss()
                installMyApp()
            }
        } else ToastUtils.showShort(R.string.public_no_download_information)
    }

    /**
     * 获取安装包下载地址，当前固定为32位
     */
    private fun get32Or64ApkUrl(): String? {
        // Also serves as the key that the task callbacks compare against.
        return updateData?.urlX32
    }

    /**
     * 获取安装包保存路径，当前固定为32位
     */
    private fun get32Or64ApkPath(): String {
        // Joins the download directory, a fixed prefix, the version name and a _32 suffix, so each
        // version gets its own file and the existence check in updateNow is per version.
        return CommonUtils.downloadPath + "3uTools" + updateData?.versionName + "_32" + ".apk"
    }


    /**
     * 设置界面的展示数据
     */
    fun setViewInfos(updateData: UpdateData) {
        this.updateData = updateData
        findViewById<TextView>(R.id.textView2).text =
            context.getString(R.string.public_new_version_found) + "V" + updateData.versionName
        findViewById<TextView>(R.id.update_data_dialog_new_version_info)?.text = updateData.content
        // Reopening while a download for this URL is running adopts its id and shows progress
        // instead of the update button.
        val entity = Aria.download(this).getFirstDownloadEntity(get32Or64ApkUrl())
        if (entity != null && entity.state == IEntity.STATE_RUNNING) {
            taskId = entity.id
            changeView(true)
        }
    }


    fun taskStart(task: DownloadTask) {
        if (task.key == get32Or64ApkUrl()) {
            findViewById<ProgressBar>(R.id.progressBar).progress = 0
            findViewById<TextView>(R.id.update_data_dialog_progress_tv).text = "0%"
        }
    }

    fun running(task: DownloadTask) {
        if (task.key == get32Or64ApkUrl()) {
            // Aria's percent goes to both bar and label, e.g. 42 sets progress 42 and shows "42%".
            val p = task.percent
            findViewById<ProgressBar>(R.id.progressBar).progress = p
            findViewById<TextView>(R.id.update_data_dialog_progress_tv).text = p.toString() + "%"
        }
    }

    fun taskComplete(task: DownloadTask) {
        if (task.key == get32Or64ApkUrl()) {
            findViewById<ProgressBar>(R.id.progressBar).progress = 100
            findViewById<TextView>(R.id.update_data_dialog_progress_tv).text = "100%"
            // The dialog closes and unregisters before the installer starts from the same path the
            // task was created with.
            dismiss()
            Aria.download(this).unRegister()
            installMyApp()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Resets the layout so the next show starts on the update button.
        changeView(false)
    }

    fun taskFail(task: DownloadTask) {
        if (task.key == get32Or64ApkUrl()) {
            dismiss()
            // On failure the dialog closes, unregisters and shows a toast; taskId keeps its value.
            Aria.download(this).unRegister()
            ToastUtils.showShort(R.string.public_download_failed)
        }
    }

    /**
     * 点击进行版本更新
     */
    @Point(pid = 44007.0, value = "点击进行版本更新")
    private fun installMyApp() {
        val downloadPath = get32Or64ApkPath()
        // Used both for a file that was already present and for one just downloaded.
        AppUtils.installApp(downloadPath)
    }


}
