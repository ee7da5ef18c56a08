/*
 * inflate builds the layout detached from any parent, keeps its RelativeLayout root for getRoot
 * and looks up the one TextView by id once, so callers attach the root themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blind.date.pan.xin.R;

/** View binding of layout layout_one_key_other_login: the one-key page's "other phone" button. */
public final class ActivityExposeBinding implements ViewBinding {
    private final RelativeLayout root;
    public final TextView giftView;

    private ActivityExposeBinding(RelativeLayout root, TextView giftView) {
        this.root = root;
        this.giftView = giftView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityExposeBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a RelativeLayout; findViewById yields null if
        // giftView is absent.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.layout_one_key_other_login, null, false);
        return new ActivityExposeBinding(root, root.findViewById(R.id.giftView));
    }
}
