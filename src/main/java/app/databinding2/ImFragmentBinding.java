/*
 * Holds the views of the messages screen layout as public final fields, together with the view
 * model a subclass binds to them. The subclass finds each view by id and passes it to the
 * constructor. It then fills mViewModel when setViewModel is called.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.mitezo.blind.date.ui.fragment.viewmodel.IMFragmentViewModel;

/** Binding of simen_fragment_im: the messages tab with its message and friend pages. */
public abstract class ImFragmentBinding extends ViewDataBinding {
    public final TextView callLogButton;
    public final View friendIndicator;
    public final TextView friendTab;
    public final View messageIndicator;
    public final TextView messageTab;
    public final TextView searchView;
    public final TextView unreadCountText;
    public final ViewPager viewPager;
    /**
     * Only a subclass writes this field, in setViewModel. It stays null until then, so
     * getViewModel returns null on a fresh binding.
     */
    protected IMFragmentViewModel mViewModel;

    /**
     * Each view argument is stored as passed. localFieldCount goes to ViewDataBinding as the
     * number of observed values the subclass will register.
     */
    protected ImFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            TextView callLogButton, View friendIndicator, TextView friendTab, View messageIndicator,
            TextView messageTab, TextView searchView, TextView unreadCountText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.callLogButton = callLogButton;
        this.friendIndicator = friendIndicator;
        this.friendTab = friendTab;
        this.messageIndicator = messageIndicator;
        this.messageTab = messageTab;
        this.searchView = searchView;
        this.unreadCountText = unreadCountText;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(IMFragmentViewModel viewModel);

    public IMFragmentViewModel getViewModel() {
        return mViewModel;
    }
}
