/*
 * Types the chat intimacy strip as an IntimacyItemBinding, so code written against that base can
 * drive it. It adds no fields of its own and only forwards the twelve views.
 */
package databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import app.databinding.IntimacyItemBinding;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.app.user.view.IntimacyView;
import com.basic.view.SuperImageView;
import com.opensource.svgaplayer.SVGAImageView;

/** The views of layout ic_include_private_chat_intimacy: the chat title's intimacy bar. */
public abstract class IcIncludePrivateChatIntimacyBinding extends IntimacyItemBinding {
    /**
     * The twelve views arrive in the order the implementation casts them out of slots 1 to 12 and
     * are passed on unchanged, along with the local field count.
     */
    protected IcIncludePrivateChatIntimacyBinding(Object bindingComponent, View root, int localFieldCount,
            AvatarDConstraintLayout layoutLeft, AvatarDConstraintLayout layoutRight,
            AvatarDecorateView avatarTop, Space spaceGap, AvatarDecorateView avatarBottom,
            IntimacyView intimacyView, SuperImageView imageFrameLeft, SuperImageView imageFrameRight,
            SVGAImageView svgaLeft, SVGAImageView svgaRight, TextView textLeft, TextView textRight) {
        super(bindingComponent, root, localFieldCount, layoutLeft, layoutRight, avatarTop, spaceGap, avatarBottom,
                intimacyView, imageFrameLeft, imageFrameRight, svgaLeft, svgaRight, textLeft, textRight);
    }
}
