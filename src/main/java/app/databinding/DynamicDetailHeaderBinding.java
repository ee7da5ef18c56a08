/*
 * Binds the header of a dynamic-detail screen to a DynamicDetailHeaderVH: avatar decoration, two
 * click actions, four texts and the visibility of chatUpView. Three dirty bits drive the work: 0x4
 * for a full invalidation, 0x2 when setHeader supplies a new header, and 0x1 when the header's
 * observed ObservableField<Integer> reports a change through onFieldChange. executeBindings takes
 * a snapshot of these bits and clears them under the lock. It re-reads header properties only for
 * the bits that need them, re-registers the observed field, then pushes the values to the views.
 * setHeader and the field-change path both lead to a rebind request, so changes are applied on the
 * next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.dynamic.ui.detail.DynamicDetailHeaderVH;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.recycler_view.SuperRecyclerView;

public class DynamicDetailHeaderBinding extends com.app.user.databinding.ViewDynamicDetailHeaderBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 8 to 11 come from view ids. Slots 1 to 7 are views located by their binding tags, and
   * slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AppResourceIds.ViewIds.dynamicMediaLayout, 8);
    sViewsWithIds.put(AppResourceIds.ViewIds.dynamicFirstIcon, 9);
    sViewsWithIds.put(AppResourceIds.ViewIds.dynamicSecondIcon, 10);
    sViewsWithIds.put(AppResourceIds.ViewIds.dynamicImageList, 11);
  }

  /**
   * Bit layout: 0x1 means the observed field changed, 0x2 means the header was replaced, and 0x4
   * means a full invalidation.
   */
  public long dirtyFlags = -1L;

  public final AvatarDConstraintLayout rootLayout;

  public DynamicDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public DynamicDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves a single observable slot, index 0, for the header's placeholderResId field.
    super(bindingComponent, root, 1
        , (AvatarDecorateView) bindings[2]
        , (ImageView) bindings[1]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (RCRelativeLayout) bindings[8]
        , (SuperRecyclerView) bindings[11]
        , (ImageView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.avatarDecorate.setTag(null);
    this.avatarImage.setTag(null);
    this.rootLayout = (AvatarDConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.chatUpView.setTag(null);
    this.contentText.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    this.badgeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigning 0x4 overwrites any pending bits. The masks 0x6 and 0x7 in executeBindings both
        // include 0x4, so a full invalidation re-reads everything.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts only the eventLoad id. Any other id returns false without touching state.
    if (AppResourceIds.BindingVariables.eventLoad == variableId) {
      setHeader((DynamicDetailHeaderVH) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeader(DynamicDetailHeaderVH Header) {
      this.header = Header;
    synchronized(this) {
      // Marks the header-derived values as stale. ORing keeps any field-change bit that is already
      // pending.
      dirtyFlags |= 0x2L;
    }
    // Tells listeners of this binding that its eventLoad property changed.
    notifyPropertyChanged(AppResourceIds.BindingVariables.eventLoad);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered, so any other slot falls through to false.
    switch (localFieldId) {
        case 0 :
            return onChangeHeaderField((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeHeaderField(ObservableField<Integer> Header, int fieldId) {
    switch (fieldId) {
      // Only the eventNone id sets 0x1. Returning true makes the base class schedule a rebind.
      case AppResourceIds.BindingVariables.eventNone: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DynamicDetailHeaderVH header = this.header;
    int headerPlaceholderResIdInt0 = 0;
    com.app.user.view.AvatarDecorateView.AvatarDecorate headerAvatarDecorate = null;
    app.spans.SingleClickListener headerAvatarClickListener = null;
    java.lang.String headerContent = null;
    androidx.databinding.ObservableField<java.lang.Integer> headerPlaceholderResId = null;
    java.lang.String headerNickname = null;
    java.lang.String headerDynamicTime = null;
    java.lang.Integer headerPlaceholderResIdGet = null;
    java.lang.String headerBadgeText = null;
    app.spans.SingleClickListener headerChatUpClickListener = null;

    // 0x7 covers every bit, because the observed field must be fetched and re-registered on any
    // change, including a new header.
    if ((dirtyFlags & 0x7L) != 0) {
        // The text and listener values depend only on the header object. A field-only change
        // (dirtyFlags == 0x1) skips these reads, since 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null header these locals stay null, and the adapters below receive nulls.
            if (header != null) {
                // read header.content
                headerContent = header.getContent();
                // read header.avatarClickListener
                headerAvatarClickListener = header.getOnClickAvatar();
                // read header.dynamicTime
                headerDynamicTime = header.getDynamicTime();
                // read header.badgeText
                headerBadgeText = header.getBadgeText();
                // read header.avatarDecorate
                headerAvatarDecorate = header.getAvatarDecorate();
                // read header.nickname
                headerNickname = header.getNickname();
                // read header.chatUpClickListener
                headerChatUpClickListener = header.getChatUpClickListener();
            }
        }
        // Read whenever any bit is set, so swapping the header picks up the new header's field.
        if (header != null) {
            // read header.placeholderResId
            headerPlaceholderResId = header.getPlaceholderResId();
        }

        // Registering slot 0 with the current field moves the observer from any earlier field to
        // this one. A null field leaves the slot unobserved.
        updateRegistration(0, headerPlaceholderResId);


        if (headerPlaceholderResId != null) {
            // read header.placeholderResId.get()
            headerPlaceholderResIdGet = headerPlaceholderResId.get();
        }

        // safeUnbox turns a null Integer into 0. A missing header or empty field therefore yields
        // 0, which setVisibility treats as View.VISIBLE.
        headerPlaceholderResIdInt0 = androidx.databinding.ViewDataBinding.safeUnbox(headerPlaceholderResIdGet);
    }
    // Example: after setHeader, dirtyFlags is 0x2, so both this block and the visibility block
    // run. After a field change alone (0x1), only the visibility block runs.
    if ((dirtyFlags & 0x6L) != 0) {
        useradapter.AvatarDecorateAdapter.setDecorateState(this.avatarDecorate, headerAvatarDecorate);
        app.extensions.ViewExtKt.setOnClickAction(this.avatarImage, headerAvatarClickListener);
        app.extensions.ViewExtKt.setOnClickAction(this.chatUpView, headerChatUpClickListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, headerContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, headerNickname);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, headerDynamicTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, headerBadgeText);
    }
    // Runs for every bit, including 0x1, so a field update changes the chat-up visibility without
    // rewriting the texts.
    if ((dirtyFlags & 0x7L) != 0) {
        // the observed field holds the visibility of the chat-up view
        this.chatUpView.setVisibility(headerPlaceholderResIdInt0);
    }
  }

}
