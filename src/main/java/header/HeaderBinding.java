/*
 * Wraps the included header's root view and looks up its back button and title by id in bind.
 * getRoot returns the view that was passed in.
 */
package header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blind.date.pan.xin.R;

/** View binding of the header that the record screens include: back button and title. */
public final class HeaderBinding implements ViewBinding {
    private final View rootView;
    public final ImageView backButton;
    public final TextView title;

    private HeaderBinding(View rootView, ImageView backButton, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HeaderBinding bind(View rootView) {
        // findViewById returns null for a missing id and nothing checks for it, so the fields are
        // null when the ids are absent.
        return new HeaderBinding(rootView, rootView.findViewById(R.id.header_back_button),
                rootView.findViewById(R.id.header_title));
    }
}
