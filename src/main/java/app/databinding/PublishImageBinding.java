/*
 * Binds an AlbumItemModel to an image item. The image view loads the model's observable image URL,
 * and the root layout takes its click and long-click listeners. The title text's visibility
 * follows the model's observable audit flag. setPresenter, a change in either observable, or
 * invalidateAll sets a bit in dirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views they touch.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.basic.event.AppBindingIds;

import com.basic.view.SuperImageView;

public class PublishImageBinding extends PublishImageBindingBase  {

    /**
     * There are no included layouts, and a null viewsWithIds means no view is looked up by id; all
     * three are found through their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;
    
    /**
     * Pending-change bits, guarded by synchronized(this). The constructor's invalidateAll call
     * replaces the initial -1 with 0x8.
     */
    public long dirtyFlags = -1;
    
    public PublishImageBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    
    public PublishImageBinding(final DataBindingComponent bindingComponent,
                                final View root, final Object[] bindings) {
        // The 2 sizes the observable slots that updateRegistration uses: slot 0 for the image URL
        // and slot 1 for the audit flag.
        super(bindingComponent, root, 2, (SuperImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.rootLayout =
          (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText =
          (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the eventLoad id is handled. The value is cast to AlbumItemModel, so another type
        // throws ClassCastException, and any other id returns false.
        if (AppBindingIds.EventCodes.eventLoad == variableId) {
            setPresenter((app.itemmodel.AlbumItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setPresenter(app.itemmodel.AlbumItemModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 2 makes the next executeBindings re-read the listeners, URL and audit flag from
            // the new presenter.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AppBindingIds.EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrl((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAuditFlag((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImageUrl(ObservableField<java.lang.String> presenterImageUrl, int fieldId) {
        // Only a change to the whole field (eventNone) counts. It sets bit 0 and returns true, and
        // that return is what makes ViewDataBinding schedule a rebind.
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAuditFlag(ObservableField<java.lang.Integer> presenterAuditFlag, int fieldId) {
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits in one locked step means a change that arrives during the
        // update sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnLongClickListener presenterLongClickListener = null;
        int titleVisibility = 0;
        java.lang.String presenterImageUrlGet = null;
        app.itemmodel.AlbumItemModel presenter = this.presenter;
        app.spans.DebouncedClickListener presenterClickListener = null;
        androidx.databinding.ObservableField<java.lang.Integer> presenterAuditFlag = null;
        androidx.databinding.ObservableField<java.lang.String> presenterImageUrl = null;
        java.lang.Integer presenterAuditFlagGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (presenter != null) {
                    // read Presenter.longClickListener
                    presenterLongClickListener = presenter.getLongClickListener();
                    // read Presenter.clickListener
                    presenterClickListener = presenter.getClickListener();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (presenter != null) {
                    // read Presenter.getImageUrl()
                    presenterImageUrl = presenter.getImageUrl();
                }
                // This runs even when presenterImageUrl is null, which clears slot 0. A replaced
                // presenter's old field then stops triggering rebinds.
                updateRegistration(0, presenterImageUrl);

                if (presenterImageUrl != null) {
                    // read Presenter.getImageUrl().get()
                    presenterImageUrlGet = presenterImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (presenter != null) {
                    // read Presenter.getAuditFlag()
                    presenterAuditFlag = presenter.getAuditFlag();
                }
                updateRegistration(1, presenterAuditFlag);

                if (presenterAuditFlag != null) {
                    // read Presenter.getAuditFlag().get()
                    presenterAuditFlagGet = presenterAuditFlag.get();
                }
                // safeUnbox turns a null flag into 0, and setVisibility treats 0 as VISIBLE. The
                // flag's value is used directly as a View visibility constant.
                titleVisibility = ViewDataBinding.safeUnbox(presenterAuditFlagGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: after only setPresenter, dirtyFlags is 0x4. Since 0x4 & 0xd is nonzero the
            // image reloads, and since 0x4 & 0xe is nonzero the visibility is refreshed too.
            app.extensions.ImageViewExtKt.loadImage(this.imageView, presenterImageUrlGet, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            app.extensions.ViewExtKt.setOnLongClick(this.rootLayout, presenterLongClickListener);
            app.extensions.ViewExtKt.setOnClick(this.rootLayout, presenterClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter.getImageUrl()
        flag 1 (0x2L): presenter.getAuditFlag()
        flag 2 (0x4L): presenter
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
