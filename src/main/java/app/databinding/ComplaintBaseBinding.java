/*
 * Abstract binding base for a complaint layout: it holds five view references and a public
 * viewModel field, and a subclass supplies the views once through the constructor. The views are
 * final; viewModel is never set or read in this class.
 */
package app.databinding;

import android.view.View;

public abstract class ComplaintBaseBinding extends androidx.databinding.ViewDataBinding  {

    public final android.widget.TextView titleText;
    public final android.widget.ImageView closeImage;
    public final androidx.recyclerview.widget.RecyclerView listRecycler;
    public final android.widget.TextView submitText;
    public final android.widget.TextView alertTv;
    public com.app.user.complaint.ComplaintViewModel viewModel;

    public ComplaintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView closeImage
        , androidx.recyclerview.widget.RecyclerView listRecycler
        , android.widget.TextView submitText
        , android.widget.TextView alertTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // These assignments follow super, so the view fields are still null while the
        // ViewDataBinding constructor runs.
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.listRecycler = listRecycler;
        this.submitText = submitText;
        this.alertTv = alertTv;
    }

}
