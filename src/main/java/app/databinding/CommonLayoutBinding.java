/*
 * Declares an abstract base binding for a layout made of a status-bar spacer, a title, an action
 * button, left and right containers, three images and two plain views. Each view is kept as a
 * public final reference. A subclass maps these views from the layout and passes them into the
 * constructor, together with the binding component, root view and local field count, which go on
 * unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.basic.view.StatusBarHolderView;
import com.basic.view.SuperImageView;
import com.noober.background.view.BLTextView;

import events.EventHandler;

public abstract class CommonLayoutBinding extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public EventHandler handler;

    public final ConstraintLayout containerLayout;

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public final ImageView thumbnailImage;

    public final SuperImageView avatarImage;

    public final SuperImageView badgeImage;

    public final StatusBarHolderView statusBarHolder;

    public final TextView titleText;

    public final BLTextView actionButton;

    public final View dividerView;

    public final View shadowView;

    public CommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerLayout, FrameLayout leftContainer, FrameLayout rightContainer, ImageView thumbnailImage, SuperImageView avatarImage, SuperImageView badgeImage, StatusBarHolderView statusBarHolder, TextView titleText, BLTextView actionButton, View dividerView, View shadowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.thumbnailImage = thumbnailImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.statusBarHolder = statusBarHolder;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
    }
}
