/*
 * Describes one notification channel's settings and turns them into a platform
 * NotificationChannel. Callers build a bean, read channelPriority for NotificationCompat builders,
 * and call toNotificationChannel to get a new channel object; the bean itself never changes.
 * logoRes takes part only in equality, hashing and toString, not in the built channel. equals and
 * hashCode cover the same eight fields, so beans can serve as set members or map keys.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat

/**
 * 锁屏可视化
 * Notification.VISIBILITY_PUBLIC：锁屏界面将显示此通知的完整内容。
 * Notification.VISIBILITY_PRIVATE：锁屏界面将显示此通知的基本信息（如图标和内容标题），但隐藏完整内容；对于这种包含机密信息的通知，您应该为其指定私密响应，以免显示在不必显示的地方。
 * Notification.VISIBILITY_SECRET：锁屏界面不会显示此通知的任何部分。
 */
class NotificationChannelBean(
    //这个频道的唯一标识符
    val channelId: String,
    //频道的logo
    val logoRes: Int,
    //频道名在app设置里显示的名
    val channelName: String,
    //频道的描述，用于通知频道的用途
    val description: String,
    //用于配置该频道的通知属性的重要性级别
    val importance: ChannelImportance,
    //是否允许该频道的通知覆盖勿扰模式
    val canBypassDnd: Boolean = true,
    //通知显示在锁屏上的私密型
    val lockScreenVisibility: Int = Notification.VISIBILITY_PUBLIC,
    //是否在启动器的应用图标上显示该频道通知的角标
    val showBadge: Boolean = true,
) {

    /**
     * Equality on the value class compares the wrapped Int, so ChannelImportance(4) matches
     * IMPORTANCE_HIGH; NONE, DEFAULT, UNSPECIFIED and any unlisted value such as 7 fall through to
     * PRIORITY_DEFAULT.
     */
    val channelPriority: Int
        get() = when {
            importance == ChannelImportance.IMPORTANCE_HIGH -> NotificationCompat.PRIORITY_HIGH
            importance == ChannelImportance.IMPORTANCE_LOW -> NotificationCompat.PRIORITY_LOW
            importance == ChannelImportance.IMPORTANCE_MAX -> NotificationCompat.PRIORITY_MAX
            importance == ChannelImportance.IMPORTANCE_MIN -> NotificationCompat.PRIORITY_MIN
            else -> NotificationCompat.PRIORITY_DEFAULT
        }

    /**
     * 将 [NotificationChannelBean] 转换为 [NotificationChannel]
     * @return NotificationChannel
     */
    fun toNotificationChannel(): NotificationChannel {
        val channel = NotificationChannel(channelId, channelName, importance.value).apply {
            // The labeled this is needed because inside apply an unqualified description resolves
            // to the channel's own property, which would assign that property to itself.
            description = this@NotificationChannelBean.description
            //设置通知是否能够覆盖勿扰模式
            if (this@NotificationChannelBean.canBypassDnd) {
                canBypassDnd()
                // Only reached when the bean's flag is true, so it always passes true; with a
                // false flag no bypass call is made and the channel keeps its default.
                setBypassDnd(this@NotificationChannelBean.canBypassDnd)
            }
            //设置通知是否能在锁屏时显示
            setLockscreenVisibility(lockScreenVisibility)
            //设置是否应在此频道的通知出现在启动器图标上显示角标
            setShowBadge(showBadge)
            //允许振动
            enableVibration(true)
            //设置振动模式。使用pattern来指定震动时长之间交替,0震动时间,两次震动的间隔,100毫秒的振动，然后 200 毫秒静止
            vibrationPattern = longArrayOf(100L, 100L, 200L)
        }
        return channel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationChannelBean) return false
        if (channelId != other.channelId) return false
        if (logoRes != other.logoRes) return false
        if (channelName != other.channelName) return false
        if (description != other.description) return false
        if (importance != other.importance) return false
        if (canBypassDnd != other.canBypassDnd) return false
        if (lockScreenVisibility != other.lockScreenVisibility) return false
        if (showBadge != other.showBadge) return false
        return true
    }

    /**
     * Mixes the same eight fields as equals with the usual 31 multiplier, counting booleans as 1
     * or 0, so equal beans always share a hash.
     */
    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = 31 * result + logoRes
        result = 31 * result + channelName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + importance.hashCode()
        result = 31 * result + (if (canBypassDnd) 1 else 0)
        result = 31 * result + lockScreenVisibility
        result = 31 * result + (if (showBadge) 1 else 0)
        return result
    }

    /**
     * Lists all eight fields; importance prints through the value class's generated toString, for
     * example ChannelImportance(value=3).
     */
    override fun toString(): String {
        return "NotificationChannelBean(" +
                "id=$channelId, " +
                "logo=$logoRes, " +
                "name=$channelName, " +
                "desc=$description, " +
                "importance=$importance, " +
                "canBypassDnd=$canBypassDnd, " +
                "lockVisibility=$lockScreenVisibility, " +
                "showBadge=$showBadge)"
    }

}
