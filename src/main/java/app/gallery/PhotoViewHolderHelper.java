/*
 * Supplies the views for a list's load-more footer: getRootView inflates the photoItem layout, and
 * each other method finds the child view for one load state in that layout. The load-more base
 * class then shows the view that matches the current state.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.basic.event.LayoutIds;
import app.basic.event.ResourceIds;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PhotoViewHolderHelper extends BaseLoadMoreView {

    @Override
    public View getLoadFailView(BaseViewHolder viewHolder) {
        // A failed load is shown by the imageView child; all of these lookups return null if the
        // layout lacks the id.
        return viewHolder.itemView.findViewById(ResourceIds.imageView);
    }

    @Override
    public View getLoadingView(BaseViewHolder viewHolder) {
        return viewHolder.itemView.findViewById(ResourceIds.progressView);
    }

    @Override
    public View getLoadComplete(BaseViewHolder viewHolder) {
        return viewHolder.itemView.findViewById(ResourceIds.contentView);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(LayoutIds.photoItem, parent, false);
    }

    @Override
    public View getLoadEndView(BaseViewHolder viewHolder) {
        // The end-of-data state uses the textView child.
        return viewHolder.itemView.findViewById(ResourceIds.textView);
    }
}
