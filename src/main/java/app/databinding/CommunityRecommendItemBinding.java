/*
 * Binds a community recommendation list item to a CommunityRecommendVH. The constructor sorts the
 * inflated views into a seven-slot array, passes three of them to the base class and keeps four
 * here, then marks the whole binding dirty. setVh stores the holder and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags and clears them under
 * the lock. If either bit is set, it reads five values from the holder and writes them to the
 * click target, the cover image, the visibility frame and the two text views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;

import com.app.user.blind_date.community.list.CommunityRecommendVH;

import resources.BR;
import app.databinding.ViewIds;

public class CommunityRecommendItemBinding extends RecommendBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views that have an id but no binding expression, so mapBindings can find them by id.
   * Here that is only the bottom view, which goes to slot 6 of the seven-slot array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with every bit set, so bindings count as pending from the moment the object
   * exists, even before the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1;

  public final FrameLayout frameAction;

  public final ConstraintLayout constraintContent;

  public final ImageView imageCoverRecommend;

  public final FrameLayout frameVisibility;

  static {
    sViewsWithIds.put(ViewIds.view_recommend_bottom, 6);
  }

  public CommunityRecommendItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public CommunityRecommendItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 4, 3 and 6 go to the base constructor in the order it declares them. The local field
    // count is 0 because nothing observable is registered, which is why onFieldChange can always
    // return false.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (View) bindings[6]);
    this.frameAction = (FrameLayout) bindings[0];
    // Clears the tag mapBindings used to find this view. Every view bound with an expression gets
    // the same treatment below.
    this.frameAction.setTag(null);
    this.constraintContent = (ConstraintLayout) bindings[1];
    this.constraintContent.setTag(null);
    this.imageCoverRecommend = (ImageView) bindings[2];
    this.imageCoverRecommend.setTag(null);
    this.frameVisibility = (FrameLayout) bindings[5];
    this.frameVisibility.setTag(null);
    this.textSubtitle.setTag(null);
    this.textNickname.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the first rebind reaches all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. executeBindings masks with 0x3, so this bit alone forces
        // a full rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.vh == variableId) {
      setVh((CommunityRecommendVH) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVh(CommunityRecommendVH Vh) {
    this.mVh = Vh;
    synchronized(this) {
      // OR-ing keeps an invalidate-all bit that is still pending instead of replacing it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vh);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing in one locked step means a setVh call made during binding sets new
      // bits and gets its own pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String vhSubtitleGet = null;
    java.lang.String vhAvatarUrlGet = null;
    int vhItemTypeGet = 0;
    SingleClickListener vhClickListenerGet = null;
    java.lang.String vhNicknameGet = null;
    com.app.user.blind_date.community.list.CommunityRecommendVH vh = mVh;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null holder, every value stays at its default: null strings, a null listener and
        // an item type of 0.
        if (vh != null) {
          // read Vh.itemType
          vhItemTypeGet = vh.getItemType();
          // read Vh.avatarUrl
          vhAvatarUrlGet = vh.getAvatarUrl();
          // read Vh.subtitle
          vhSubtitleGet = vh.getSubtitle();
          // read Vh.clickListener
          vhClickListenerGet = vh.getClickListener();
          // read Vh.nickname
          vhNicknameGet = vh.getNickname();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewExtKt.setOnClickAction(this.constraintContent, vhClickListenerGet);
      // Only the URL is supplied, and the ten optional arguments after it are passed as null.
      ImageViewExtKt.loadImage(this.imageCoverRecommend, vhAvatarUrlGet, null, null, null, null, null, null, null, null, null, null);
      // The item type is used directly as the visibility value. With a null holder it is 0, which
      // equals View.VISIBLE.
      this.frameVisibility.setVisibility(vhItemTypeGet);
      TextViewBindingAdapter.setText(this.textSubtitle, vhSubtitleGet);
      TextViewBindingAdapter.setText(this.textNickname, vhNicknameGet);
    }
  }
}
