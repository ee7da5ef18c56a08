package app.util

import android.net.Uri

/**
 * Avatar addresses as the IM kit takes them.
 */
object AvatarUtils {
    /** The address as a Uri; null when there is none. */
    fun toAvatarUri(url: String?): Uri? = if (url.isNullOrEmpty()) null else Uri.parse(url)
}
