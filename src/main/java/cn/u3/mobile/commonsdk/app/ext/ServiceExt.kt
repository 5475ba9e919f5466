package cn.u3.mobile.commonsdk.app.ext

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import cn.u3.mobile.commonsdk.R

/**
 * 描述 服务相关的扩展函数
 *
 */
/**
 * 服务前台显示长期通知
 *
 * @param channelId   渠道 id
 * @param id          通知 id
 * @param title       标题内容
 * @param content     消息内容
 * @param newIntent   点击消息后跳转页面的意图
 */
fun Service.setForegroundNotify(
    channelId: String, id: Int, title: String,
    content: String, newIntent: Intent
) {
    // Request code 0 with FLAG_CANCEL_CURRENT means each call cancels the previous pending intent
    // for a matching intent. Android 12 and later also require it to be immutable or mutable.
    val pendingIntent = PendingIntent.getActivity(
        this, 0,
        newIntent, PendingIntent.FLAG_CANCEL_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
    )
    val notification: Notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Creating a channel whose id already exists does not change its importance afterwards,
        // only its name.
        val channel = NotificationChannel(channelId, packageName,
            NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.setShowBadge(true)
        // 设置系统通知屏幕锁定时的可见性
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        (this.getSystemService(
            Context.NOTIFICATION_SERVICE)
            as NotificationManager).createNotificationChannel(channel)
        notification = Notification.Builder(this, channelId)
            .setContentText(content)
            .setContentTitle(title)
            .setSmallIcon(R.mipmap.ic_icon)
            .setContentIntent(pendingIntent)
            .build()
    } else {
        notification = Notification.Builder(this).setContentText(content)
            .setContentTitle(title)
            .setSmallIcon(R.mipmap.ic_icon)
            .setContentIntent(pendingIntent)
            .build()
    }
    // The id must not be 0, or the service is not put in the foreground.
    startForeground(id, notification)
}
