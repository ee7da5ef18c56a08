/*
 * Holds the included title bar's root together with its back icon, title and service text, looked
 * up by id in bind. The instance is built only through bind, and getRoot returns the same view
 * that was passed to it.
 */
package header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blind.date.pan.xin.R;

/** View binding of the common title bar that several layouts include: back icon, title, service text. */
public final class HeaderViewModel implements ViewBinding {
    private final View rootView;
    public final ImageView commonTitleBarIvBack;
    public final TextView commonTitleBarTvTitle;
    public final TextView commonTitleBarTvService;

    private HeaderViewModel(View rootView, ImageView commonTitleBarIvBack, TextView commonTitleBarTvTitle,
            TextView commonTitleBarTvService) {
        this.rootView = rootView;
        this.commonTitleBarIvBack = commonTitleBarIvBack;
        this.commonTitleBarTvTitle = commonTitleBarTvTitle;
        this.commonTitleBarTvService = commonTitleBarTvService;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HeaderViewModel bind(View rootView) {
        // A missing id gives a null field rather than an error, because findViewById results are
        // stored unchecked; callers must null-check on layouts without the service text.
        return new HeaderViewModel(rootView,
                rootView.findViewById(R.id.common_title_bar_iv_back),
                rootView.findViewById(R.id.common_title_bar_tv_title),
                rootView.findViewById(R.id.common_title_bar_tv_service));
    }
}
