/*
 * Holds the views of a layout with one image and three texts, plus an EvvaNixPostsVH variable, as
 * a base for a binding that fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.user.dynamic.ui.recommend.EvvaNixPostsVH;
import com.basic.view.SuperImageView;

public abstract class EvvaNixPostsBinding extends ViewDataBinding {
   @NonNull
   public final SuperImageView imageView;
   /**
    * The EvvaNixPostsVH bound to this layout. It stays null until it is assigned.
    */
   public EvvaNixPostsVH mPostsHolder;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView contentText;

   /**
    * Stores the four views as given; the text order is title, subtitle, content.
    */
   public EvvaNixPostsBinding(Object bindingComponent, View root, int localFieldCount, SuperImageView imageView, TextView titleText, TextView subtitleText, TextView contentText) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.contentText = contentText;
   }
}
