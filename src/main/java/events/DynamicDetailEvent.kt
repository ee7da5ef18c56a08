package events

import app.base2.ListItem

/**
 * What the moment detail page's rows tell the page.
 */
object DynamicDetailEvent {

    /** A change of the current user's like on the moment. */
    open class DetailEventState(val isLiked: Boolean)

    /** The current user liked (true) or unliked (false) the moment: the likers' row follows. */
    class LikeStateEvent(isLiked: Boolean) : DetailEventState(isLiked), ListItem
}
