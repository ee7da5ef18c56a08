/*
 * Login screen binding that maps nine views and turns two of them into click sources for a
 * LoginViewModel. The constructor creates two ClickCallback objects with source ids 1 and 2, and
 * both report back to onClick here. Clicks with id 1 come from rootLayout and call showLoginTip.
 * Clicks with id 2 come from submitText and call onProtocolAgreed(false). The listeners are
 * attached only when the 0x2 invalidate bit is set, because they do not depend on the view model.
 * Setting the view model only sets 0x1, and onClick reads the current viewModel field at click
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extensions.ViewExtKt;
import callback.ClickCallback;
import app.basic.event.EventCodes;
import app.basic.event.ResourceIds;
import app.spans.SingleClickListener;

/**
 * 登录
 */
public class LoginBinding extends LoginBindingBase implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have ids but no expressions go into slots 3 to 8, so mapBindings places them by
     * resource id.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ResourceIds.loginScroll, 3);
        viewsWithIds.put(ResourceIds.loginIcon, 4);
        viewsWithIds.put(ResourceIds.loginCompatImage, 5);
        viewsWithIds.put(ResourceIds.loginCheckBox, 6);
        viewsWithIds.put(ResourceIds.loginSpace, 7);
        viewsWithIds.put(ResourceIds.loginImage, 8);
    }
    /**
     * The outermost layout at slot 0, distinct from the base class's rootLayout at slot 1.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    /**
     * Created once in the constructor and handed to a view in executeBindings; mCallback10 goes to
     * rootLayout and mCallback11 to submitText.
     */
    public final SingleClickListener mCallback10;
    public final SingleClickListener mCallback11;

    public long dirtyFlags = -1L;
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // 9 covers slots 0 through 8: 0 to 2 come from tags, and 3 to 8 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Space) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.submitText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickCallback(this, 1);
        mCallback11 = new ClickCallback(this, 2);
        // The 0x2 bit it sets is the only bit that executeBindings acts on, so this is what
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single bit that executeBindings checks.
                dirtyFlags = 0x2L;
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
        // Only EventCodes.eventStop is accepted; other ids return false.
        if (EventCodes.eventStop == variableId) {
            setViewModel((com.app.user.account.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.app.user.account.ui.login.LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1, so a new view model triggers a pass that does
            // nothing; clicks pick up the new model anyway through the field read in onClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(EventCodes.eventStop);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.user.account.ui.login.LoginViewModel viewModel = this.viewModel;

        // viewModel is read once into a local. A null model makes either click a no-op, and an
        // unknown sourceId is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showLoginTip();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Clicking submitText always passes false here, whatever the view state.
                    viewModel.onProtocolAgreed(false);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidate reattaches the listeners; a view model change alone leaves them
        // as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewExtKt.setOnClickAction(this.submitText, mCallback11);
            ViewExtKt.setOnClickAction(this.rootLayout, mCallback10);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
