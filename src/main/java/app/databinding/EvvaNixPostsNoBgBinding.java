/*
 * Binds an EvvaNixPostsNoBgVH holder to a row with an avatar image, three text views and a
 * clickable root. setVh stores the holder in mItem, and invalidateAll marks a full pass.
 * executeBindings then reads six values from the holder and applies all of them. When the holder
 * is null, it applies null strings, a null listener and a zero placeholder. Nothing is registered
 * for observation, so a rebind happens only through setVh or invalidateAll.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import app.extensions.ImageViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.spans.SingleClickListener;
import com.app.user.dynamic.ui.recommend.EvvaNixPostsNoBgVH;
import com.makeramen.roundedimageview.RoundedImageView;

public class EvvaNixPostsNoBgBinding extends EvvaNixPostItemBinding{

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    static {
        // With no id-mapped views, all five slots are filled from binding tags.
        viewsWithIds = null;
    }

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;
    public EvvaNixPostsNoBgBinding(DataBindingComponent bindingComponent,
                                     View root) {

        // Slot 0 is the root and slots 1 to 4 are the image and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public EvvaNixPostsNoBgBinding(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {

        // The local field count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );

        mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.ageText.setTag(null);
        this.tagText.setTag(null);



        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll(){

        synchronized(this) {
            // 0x2 lies inside the 0x3 mask used in executeBindings, so the first pass applies all
            // values.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){

        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable){

        boolean variableSet = true;
            if (AppResourceIds.BindingVariables.vm == variableId) {

                // The vm variable id is routed to setVh. A value that is not a
                // EvvaNixPostsNoBgVH fails the cast.
                setVh((EvvaNixPostsNoBgVH) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    /**
     * The holder is stored in mItem. Flag 0 (0x1) makes the next pass reread all six values.
     */
    public void setVh(EvvaNixPostsNoBgVH Vh) {
        this.mItem = Vh;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppResourceIds.BindingVariables.vm);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so a setVh made during the view
        // updates schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            String vhAvatarUrl = null;
            String vhAge = null;
            SingleClickListener vhClickListener = null;
            String vhName = null;
            String vhTag = null;
            // Starts at 0 so that a null holder still gives loadImage an int placeholder argument.
            int vhPlaceholderRes = 0;
            EvvaNixPostsNoBgVH Vh = mItem;

        // 0x3 covers both flags, so every pass that has any flag set reads all six values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Vh != null) {
                // read vh.avatarUrl
                vhAvatarUrl = Vh.getAvatarUrl();
                // read vh.tagText
                vhTag = Vh.getJobText();
                // read vh.name
                vhName = Vh.getNickname();
                // read vh.age
                vhAge = Vh.getSubtitle();
                // read vh.clickListener
                vhClickListener = Vh.getOnClickListener();
                // read vh.placeholderRes
                vhPlaceholderRes = Vh.getViewType();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The click listener goes on the root view, so a tap anywhere on the row reaches it.
            ViewExtKt.setOnClickAction(this.mboundView0, vhClickListener);
            // Only the URL and the placeholder are supplied. Every other optional argument of
            // loadImage is passed as null.
            ImageViewExtKt.loadImage(this.avatarImage, vhAvatarUrl, null, vhPlaceholderRes, null, null, null, null, null, null, null, null);
            // A null holder passes null text to all three text views.
            TextViewBindingAdapter.setText(this.nameText, vhName);
            TextViewBindingAdapter.setText(this.ageText, vhAge);
            TextViewBindingAdapter.setText(this.tagText, vhTag);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vh
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
