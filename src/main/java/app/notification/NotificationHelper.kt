package app.notification

import androidx.core.app.NotificationCompat
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.basic.toast.AppContextHolder
import com.basic.notification.NotificationUtil

/**
 * 给通知构建器一下快速应用一个 acitvity 的PendingIntent
 * @param context Context
 * @param intent Intent
 * @param intentFlags Int? 设置给 intent 的 flags，为 null 时不修改
 * @param requestCode Int
 * @param pendingIntentFlags Int 所需要的意图 PendingIntetn 使用的是哪个 FLAG
 * PendingIntent.FLAG_UPDATE_CURRENT ：存在就直接拿来用，并覆盖原来的
 * PendingIntent.FLAG_ONE_SHOT ：使用在发送一次后就不会在起到任何作用
 * FLAG_CANCEL_CURRENT : 当前的修饰 PendingIntent 会被取消，会新创建一个
 * FLAG_NO_CREATE ： 如果这个 PendingIntent不存在，直接返回 null 而不是创建一个新的
 * @param isAutoCancel Boolean
 */
fun NotificationCompat.Builder.applyActivityIntent(
    context: Context,
    intent: Intent,
    intentFlags: Int? = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
    requestCode: Int = 0,
    pendingIntentFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT,
    isAutoCancel: Boolean = true,
) {
    // When intentFlags is null the intent keeps its current flags. Otherwise they are replaced
    // outright, not OR-ed in. The default clears the task and starts a new one.
    intentFlags?.let {
        intent.flags = intentFlags
    }
    // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same requestCode and an equal
    // intent (extras ignored) gets its extras overwritten. Different targets need a different
    // requestCode or intent.
    val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, pendingIntentFlags)

    //设置点击通知时的意图
    this.setContentIntent(pendingIntent)
    //设置点击后是否自动取消
    this.setAutoCancel(isAutoCancel)
}

/**
 * 使用带样式的大文本通知,如果输入的文本很长,是可以扩展的
 * @param title CharSequence
 * @param content CharSequence
 */
fun NotificationCompat.Builder.applyTitleAndContent(title: CharSequence, content: CharSequence): NotificationCompat.Builder {
    //设置标题
    setContentTitle(title)
    //设置内容
    setContentText(content)
    //设置大文本样式
    setStyle(NotificationCompat.BigTextStyle().bigText(content))
    // Returns the same builder so calls can be chained.
    return this
}

/**
 * 基于 builder 应用一个类似广播形式的远程试图
 * @param intent Intent 意图,点击通知时发送的广播
 * @param remoteId Int  远程试图的布局ID
 * @param requestCode Int
 * @param pendingIntentFlags Int
 * PendingIntent.FLAG_UPDATE_CURRENT ：存在就直接拿来用，并覆盖原来的
 * PendingIntent.FLAG_ONE_SHOT ：使用在发送一次后就不会在起到任何作用
 * FLAG_CANCEL_CURRENT : 当前的修饰 PendingIntent 会被取消，会新创建一个
 * FLAG_NO_CREATE ： 如果这个 PendingIntent不存在，直接返回 null 而不是创建一个新的
 * @param isAutoCancel Boolean
 * @return RemoteViews
 */
@SuppressLint("LaunchActivityFromNotification", "UnspecifiedImmutableFlag")
fun NotificationCompat.Builder.buildBroadcastView(
    intent: Intent,
    remoteId: Int,
    requestCode: Int = 0,
    pendingIntentFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT,
    isAutoCancel: Boolean = true,
): RemoteViews {
    // Always uses the application context from AppContextHolder. The same requestCode and intent
    // matching rule applies as for activity intents.
    val pendingIntent = PendingIntent.getBroadcast(AppContextHolder.context, requestCode, intent, pendingIntentFlags)
    // The layout is resolved against this app's package, so remoteId must be a layout of this app.
    val remoteViews = RemoteViews(AppContextHolder.context.packageName, remoteId)
    //设置自定义的远程视图
    setCustomContentView(remoteViews)
    //设置点击通知时的意图
    setContentIntent(pendingIntent)
    //设置点击后是否自动取消
    setAutoCancel(isAutoCancel)
    return remoteViews
}

/**
 * 显示通知
 * @receiver Notification
 * @param notificationId Int
 */
fun Notification.showNotification(notificationId: Int) {
    NotificationUtil.showNotification(notificationId, this)
}
