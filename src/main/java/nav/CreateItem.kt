package nav

import app.basic.event.EventCodes
import com.app.user.blind_date.community.mine_posts.review.ReviewMinePostsVM
import com.blind.date.pan.xin.R
import com.basic.view.recycler_view.VHModel

/** The row under my post in review: publish it again (the screen's onClickCreateEvvaNix). */
class CreateItem(reviewViewModel: ReviewMinePostsVM) : VHModel(reviewViewModel) {
    val createClickListener = reviewViewModel.onClickCreateEvvaNix

    override fun getLayoutResId(): Int = R.layout.item_community_create_posts

    override fun getBindingVariableId(): Int? = EventCodes.eventLoad
}
