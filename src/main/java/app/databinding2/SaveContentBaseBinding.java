/*
 * Holds the views of a message bubble with text, a QR image and a download button, plus a String
 * content variable that a subclass stores through setContent. The static inflate creates the
 * binding from its layout with no parent, so the caller must attach the returned root view itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** The views and variables of layout layout_we_chat_code_message, bound by SaveContentBinding. */
public abstract class SaveContentBaseBinding extends ViewDataBinding {
    public final TextView contentText;
    public final ImageView qrImage;
    public final ConstraintLayout bubbleLayout;
    public final TextView downloadButton;
    public final Space tipText;
    /**
     * Null until setContent runs; getContent returns it as stored.
     */
    protected String content;

    protected SaveContentBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView contentText,
            ImageView qrImage,
            ConstraintLayout bubbleLayout,
            TextView downloadButton,
            Space tipText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.qrImage = qrImage;
        this.bubbleLayout = bubbleLayout;
        this.downloadButton = downloadButton;
        this.tipText = tipText;
    }

    public static SaveContentBaseBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false means the inflated root is not added to any view
        // group. The binding uses DataBindingUtil's default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_we_chat_code_message, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setContent(String content);

    public String getContent() {
        return content;
    }
}
