/*
 * Abstract base that holds the publish-posts screen's view references and its view model for the
 * generated binding subclass. The constructor forwards the root and observable-field count to
 * ViewDataBinding and stores each view once. The subclass decides which mapped slot feeds each
 * parameter and clears the tags itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

public abstract class PublishPostsBindingBase extends ViewDataBinding { 

    /**
     * Not final: the subclass's setVm assigns it whenever a view model is bound, and its
     * executeBindings reads it.
     */
    public PublishPostsVM vm;

    @NonNull
    public final TextView scPhotoText;

    @NonNull
    public final TextView scPostHint;

    @NonNull
    public final TextView scTipText;

    @NonNull
    public final RelativeLayout scLocationLayout;

    @NonNull
    public final RelativeLayout scMarriageLayout;

    @NonNull
    public final RelativeLayout scHometownLayout;

    @NonNull
    public final Space marrageSpace;

    @NonNull
    public final TextView locationTitle;

    @NonNull
    public final ImageView ivResidentImage;

    @NonNull
    public final TextView marrageTitle;

    @NonNull
    public final TextView hometownTitle;

    @NonNull
    public final TextView scBottomText;

    /**
     * localFieldCount goes unchanged to ViewDataBinding; the subclass passes 3, one per observed
     * text field.
     */
    public PublishPostsBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull TextView scPhotoText, @NonNull TextView scPostHint, @NonNull TextView scTipText, @NonNull RelativeLayout scLocationLayout, @NonNull RelativeLayout scMarriageLayout, @NonNull RelativeLayout scHometownLayout, @NonNull Space marrageSpace, @NonNull TextView locationTitle, @NonNull ImageView ivResidentImage, @NonNull TextView marrageTitle, @NonNull TextView hometownTitle, @NonNull TextView scBottomText)  {
        super(bindingComponent, root, localFieldCount); 
        this.scPhotoText = scPhotoText;
        this.scPostHint = scPostHint;
        this.scTipText = scTipText;
        this.scLocationLayout = scLocationLayout;
        this.scMarriageLayout = scMarriageLayout;
        this.scHometownLayout = scHometownLayout;
        this.marrageSpace = marrageSpace;
        this.locationTitle = locationTitle;
        this.ivResidentImage = ivResidentImage;
        this.marrageTitle = marrageTitle;
        this.hometownTitle = hometownTitle;
        this.scBottomText = scBottomText;
    } 
}
