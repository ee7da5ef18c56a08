/*
 * Callback that sets the right-side banner container's visibility from false, ignoring the
 * ImageView it receives.
 */
package com.app.room.three

import android.widget.ImageView
import app.spans.toVisibility

class InitBannerVisibilityHandler(
    private val activity: RoomThreeActivity
) : Function1<ImageView, Unit> {
    override fun invoke(p1: ImageView) {
        activity.binding.layoutRight.bannerContainer.setVisibility(false.toVisibility())
    }
}
