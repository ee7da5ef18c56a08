/*
 * Abstract binding base for a video call message layout holding a TextView and a ConstraintLayout.
 * Two static inflate methods create it from the layout resource, with the one-argument form
 * supplying the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

/**
 * DataBinding类
 */
public abstract class VideoCallMessageBinding extends ViewDataBinding {
    /**
     * Inflates layout_video_calll_message with no parent and without attaching it, using the given
     * component.
     */
    @Deprecated
    public static VideoCallMessageBinding inflate(LayoutInflater inflater, Object component) {
        return inflateInternal(inflater, R.layout.layout_video_calll_message, null, false, component);
    }

    public static VideoCallMessageBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument form with the component from
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public final TextView tvText;
    public final ConstraintLayout cl;

    public VideoCallMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvText
            , ConstraintLayout cl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
        this.cl = cl;
    }
}
