/*
 * Binds a layout whose root is a ConstraintLayout and which holds one ImageView found by resource
 * ID. There are no observed fields and no stored variables, so binding changes no view. The
 * constructor maps two slots, passes the image view to the base class and schedules one rebind,
 * which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;

public class ImageBinding extends com.app.user.databinding.UserAdapterComplaintAddImageBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   public static final SparseIntArray viewIdsWithTags;
   @NonNull
   public final ConstraintLayout rootLayout;
   public long dirtyFlags;

   static {
      includedLayouts = null;
      viewIdsWithTags = new SparseIntArray();
      // Slot 1 of the mapped array; slot 0 is the root layout.
      viewIdsWithTags.put(ViewIds.imageView, 1);
   }

   public ImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsWithTags));
   }

   public ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 0 observed fields, so there is never a registered field for onFieldChange to report.
      super(bindingComponent, root, 0, (ImageView)bindings[1]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Reports any id as set without storing anything.
      return true;
   }

   @Override
   public void executeBindings() {
      // Only clears the bit set by invalidateAll so hasPendingBindings returns false; no view is
      // changed.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

   }
}
