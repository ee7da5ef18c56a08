/*
 * Binds a layout's views to a PrivateChatIntimacyAVM. Ten observable fields, some on the view
 * model and some on its IntimacyVM, supply image URLs, a shared placeholder, two avatar
 * decorations, an intimacy level, two texts and two visibility values, and three click commands
 * come straight from the model. Each change handler only marks a bit in dirtyFlags and returns
 * true so a rebind is scheduled. executeBindings later takes and clears those bits, re-reads and
 * re-registers just the fields the bits select, and pushes those values into their views. Setting
 * the model or calling invalidateAll sets bits that every mask includes, so all views refresh.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import app.extensions.ImageViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;
import com.app.user.relation.ui.intimacy.IntimacyVM;
import com.app.user.relation.ui.intimacy.PrivateChatIntimacyAVM;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.app.user.view.IntimacyView;
import com.basic.view.SuperImageView;
import com.opensource.svgaplayer.SVGAImageView;
import command.BindingCommand;
import useradapter.AvatarDecorateAdapter;
import useradapter.IntimacyViewAdapter;

/**
 * Fills the views held by IntimacyItemBinding (layoutLeft, avatarTop, svgaLeft and the rest) from
 * the mapped array and adds three more views that base class does not hold.
 */
public class DialogUserDetailBinding extends IntimacyItemBinding {
   /**
    * Stays null because no included layouts are mapped.
    */
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   /**
    * Maps the ID of a view found by resource ID to its slot in the bindings array; spaceId goes to
    * slot 14, which the constructor passes to the base class as the Space.
    */
   @Nullable
   public static final SparseIntArray viewIdsWithTags;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final Group groupView;
   /**
    * A plain View from slot 2, separate from the Space in slot 14; it takes the group's visibility
    * and the intimacy click command.
    */
   @NonNull
   public final View spaceView;
   // Bits 0-9 mark the observed fields, bit 10 the view model, bit 11 a full rebind.
   public long dirtyFlags;

   static {
      includedLayouts = null;
      viewIdsWithTags = new SparseIntArray();
      viewIdsWithTags.put(ViewIds.spaceId, 14);
   }

   public DialogUserDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills 15 slots, 0 to 14, and the array goes to the three-argument constructor,
      // whose casts must match those slots.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdsWithTags));
   }

   public DialogUserDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 10 is the number of observed local fields, ids 0 to 9, that onFieldChange dispatches on
      // and executeBindings registers.
      super(bindingComponent, root, 10, (AvatarDConstraintLayout)bindings[9], (AvatarDConstraintLayout)bindings[6], (AvatarDecorateView)bindings[11], (Space)bindings[14], (AvatarDecorateView)bindings[8], (IntimacyView)bindings[5], (SuperImageView)bindings[10], (SuperImageView)bindings[7], (SVGAImageView)bindings[3], (SVGAImageView)bindings[4], (TextView)bindings[12], (TextView)bindings[13]);
      // invalidateAll at the end of the constructor overwrites this, leaving only the full-rebind
      // bit.
      this.dirtyFlags = -1L;
      // Each mapped view has its tag cleared after lookup; the root gets its own tag from
      // setRootTag below.
      this.layoutLeft.setTag((Object)null);
      this.layoutRight.setTag((Object)null);
      this.avatarTop.setTag((Object)null);
      this.avatarBottom.setTag((Object)null);
      this.intimacyView.setTag((Object)null);
      this.imageFrameLeft.setTag((Object)null);
      this.imageFrameRight.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.groupView = (Group)bindings[1];
      this.groupView.setTag((Object)null);
      this.spaceView = (View)bindings[2];
      this.spaceView.setTag((Object)null);
      this.svgaLeft.setTag((Object)null);
      this.svgaRight.setTag((Object)null);
      this.textLeft.setTag((Object)null);
      this.textRight.setTag((Object)null);
      // Tags the root with this binding so the binding can be found from the view.
      this.setRootTag(root);
      // Runs last, after every view field is assigned, because the scheduled rebind touches all of
      // them.
      this.invalidateAll();
   }

   /**
    * Like every handler below, this sets its bit only for a whole-value change
    * (AppResourceIds.BindingVariables.all). Returning true lets the base class schedule a rebind; other field ids
    * return false and the views stay as they are.
    */
   public final boolean onChangeVmAvatar(ObservableField<AvatarDecorateView.AvatarDecorateState> field, int fieldId) {
      if(fieldId == AppResourceIds.BindingVariables.all) {
         // Uses the same lock executeBindings takes when it reads and clears the flags, so a
         // change marked during a bind is kept for the next pass.
         synchronized(this) {
            // Bit 16 is local field 4, which executeBindings registers as the top decoration
            // field; it refreshes only avatarTop.
            this.dirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles local field 5, registered as the group visibility field; bit 32 refreshes the
    * visibility of groupView and spaceView.
    */
   public final boolean onChangeVmBadgeCount(ObservableField<Integer> field, int fieldId) {
      if(fieldId == AppResourceIds.BindingVariables.all) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles local field 8, the intimacy text field of IntimacyVM; bit 256 refreshes textLeft's
    * text.
    */
   public final boolean onChangeVmDescription(ObservableField<CharSequence> field, int fieldId) {
      if(fieldId == AppResourceIds.BindingVariables.all) {
         synchronized(this) {
            this.dirtyFlags |= 256L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles local field 2, the bottom decoration field of IntimacyVM; bit 4 refreshes
    * avatarBottom.
    */
   public final boolean onChangeVmIcon(ObservableField<AvatarDecorateView.AvatarDecorateState> field, int fieldId) {
      if(fieldId == AppResourceIds.BindingVariables.all) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles local field 6, the intimacy level field; bit 64 refreshes the level shown by
    * intimacyView.
    */
   public final boolean onChangeVmLevel(ObservableField<Integer> field, int fieldId) {
      if(fieldId == AppResourceIds.BindingVariables.all) {
         synchronized(this) {
            this.dirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles local field 7, the right image URL field; bit 128 reloads imageFrameRight and
    * re-reads the shared placeholder.
    */
   public final boolean onChangeVmNickname(ObservableField<String> field, int fieldId) {
      if(fieldId == AppResourceIds.BindingVariables.all) {
         synchronized(this) {
            this.dirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles local field 3, the image placeholder field; bit 8 reloads both image frames because
    * they share the placeholder.
    */
   public final boolean onChangeVmPosition(ObservableField<Integer> field, int fieldId) {
      if(fieldId == AppResourceIds.BindingVariables.all) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles local field 1, the text visibility field; bit 2 refreshes textRight's visibility.
    */
   public final boolean onChangeVmStatus(ObservableField<Integer> field, int fieldId) {
      if(fieldId == AppResourceIds.BindingVariables.all) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles local field 9, the right text field; bit 512 refreshes textRight's text.
    */
   public final boolean onChangeVmSubtitle(ObservableField<CharSequence> field, int fieldId) {
      if(fieldId == AppResourceIds.BindingVariables.all) {
         synchronized(this) {
            this.dirtyFlags |= 512L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles local field 0, the left image URL field; bit 1 reloads imageFrameLeft.
    */
   public final boolean onChangeVmTitle(ObservableField<String> field, int fieldId) {
      if(fieldId == AppResourceIds.BindingVariables.all) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setIntimacyViewModel(PrivateChatIntimacyAVM viewModel) {
      // Stored before the flag is set so the rebind requested below reads this model.
      this.mIntimacyViewModel = viewModel;
      synchronized(this) {
         // Bit 1024 is in every mask executeBindings tests, so a new model re-reads every field,
         // moves each listener to the new model's fields and rebinds every view.
         this.dirtyFlags |= 1024L;
      }
      this.notifyPropertyChanged(AppResourceIds.BindingVariables.intimacyViewModel);
      super.requestRebind();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs: bit 11 (2048) is in every mask, so pending field bits add
         // nothing.
         this.dirtyFlags = 2048L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // localFieldId is the id given to updateRegistration in executeBindings, so each case must
      // stay paired with the handler whose bit matches that registration.
      switch(localFieldId) {
      case 0:
         changed = this.onChangeVmTitle((ObservableField)object, fieldId);
         break;
      case 1:
         changed = this.onChangeVmStatus((ObservableField)object, fieldId);
         break;
      case 2:
         changed = this.onChangeVmIcon((ObservableField)object, fieldId);
         break;
      case 3:
         changed = this.onChangeVmPosition((ObservableField)object, fieldId);
         break;
      case 4:
         changed = this.onChangeVmAvatar((ObservableField)object, fieldId);
         break;
      case 5:
         changed = this.onChangeVmBadgeCount((ObservableField)object, fieldId);
         break;
      case 6:
         changed = this.onChangeVmLevel((ObservableField)object, fieldId);
         break;
      case 7:
         changed = this.onChangeVmNickname((ObservableField)object, fieldId);
         break;
      case 8:
         changed = this.onChangeVmDescription((ObservableField)object, fieldId);
         break;
      case 9:
         changed = this.onChangeVmSubtitle((ObservableField)object, fieldId);
         break;
      // Ids outside 0 to 9 are never registered here and cause no rebind.
      default:
         changed = false;
      }

      return changed;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit means executeBindings still has work; it stays nonzero from a change until
         // the next pass clears it.
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = false;
      // Only the intimacyViewModel id is accepted; any other id returns false and changes nothing.
      if(AppResourceIds.BindingVariables.intimacyViewModel == variableId) {
         this.setIntimacyViewModel((PrivateChatIntimacyAVM)variable);
         variableSet = true;
      }

      return variableSet;
   }

   @Override
   public void executeBindings() {
      long flags;
      // Takes and clears the bits in one locked step; a change marked after this sets fresh bits
      // and schedules another pass.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Read into a local so every step of this pass uses the same model.
      PrivateChatIntimacyAVM viewModel = this.mIntimacyViewModel;
      AvatarDecorateView.AvatarDecorateState bottomDecoration;
      AvatarDecorateView.AvatarDecorateState topDecoration;
      String leftImageUrl;
      Integer imagePlaceholder;
      String rightImageUrl;
      CharSequence rightText;
      Integer intimacyLevel;
      BindingCommand leftCommand;
      int textVisibility;
      BindingCommand rightCommand;
      int groupVisibility;
      CharSequence intimacyText;
      BindingCommand intimacyCommand;
      // 0xfff covers all twelve bits; with none set, every value takes its null or 0 default and
      // every view block below is skipped.
      if((0xfffL & flags) != 0L) {
         // 0xc09 is bits 0 and 3 plus the model and full-rebind bits: the left URL is re-read when
         // it or the shared placeholder changed, since imageFrameLeft is reloaded in either case.
         if((flags & 0xc09L) != 0L) {
            ObservableField<String> leftImageUrlField;
            if(viewModel != null) {
               leftImageUrlField = viewModel.getLeftImageUrl();
            } else {
               leftImageUrlField = null;
            }
            // Points local field 0's listener at the current field, or drops it when there is no
            // model, so later changes arrive in onFieldChange as id 0.
            this.updateRegistration(0, leftImageUrlField);
            if(leftImageUrlField != null) {
               leftImageUrl = leftImageUrlField.get();
            } else {
               leftImageUrl = null;
            }
         } else {
            leftImageUrl = null;
         }
         // Commands are plain values, not observed fields, so they are fetched only on a model
         // change or full rebind and nothing is registered for them.
         if((flags & 0xc00L) != 0L && viewModel != null) {
            leftCommand = viewModel.getLeftCommand();
            rightCommand = viewModel.getRightCommand();
            intimacyCommand = viewModel.getIntimacyCommand();
         } else {
            leftCommand = null;
            rightCommand = null;
            intimacyCommand = null;
         }
         if((flags & 0xc02L) != 0L) {
            ObservableField<Integer> textVisibilityField;
            if(viewModel != null) {
               textVisibilityField = viewModel.getTextVisibility();
            } else {
               textVisibilityField = null;
            }
            this.updateRegistration(1, textVisibilityField);
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing field
            // leaves textRight shown.
            textVisibility = ViewDataBinding.safeUnbox(textVisibilityField != null ? textVisibilityField.get() : null);
         } else {
            textVisibility = 0;
         }
         // Bit 7 is added because both loadImage calls pass the placeholder. Example: a right URL
         // change alone sets 0x80, which passes this mask and 0xc88 but not 0xc09, so only
         // imageFrameRight is reloaded.
         if((flags & 0xc89L) != 0L) {
            ObservableField<Integer> imagePlaceholderField;
            if(viewModel != null) {
               imagePlaceholderField = viewModel.getImagePlaceholder();
            } else {
               imagePlaceholderField = null;
            }
            this.updateRegistration(3, imagePlaceholderField);
            if(imagePlaceholderField != null) {
               imagePlaceholder = imagePlaceholderField.get();
            } else {
               imagePlaceholder = null;
            }
         } else {
            imagePlaceholder = null;
         }
         if((flags & 0xc20L) != 0L) {
            ObservableField<Integer> groupVisibilityField;
            if(viewModel != null) {
               groupVisibilityField = viewModel.getGroupVisibility();
            } else {
               groupVisibilityField = null;
            }
            this.updateRegistration(5, groupVisibilityField);
            // Same null-to-0 rule as textVisibility, so a missing field makes groupView and
            // spaceView visible.
            groupVisibility = ViewDataBinding.safeUnbox(groupVisibilityField != null ? groupVisibilityField.get() : null);
         } else {
            groupVisibility = 0;
         }
         // 0xd54 is bits 2, 4, 6 and 8, the four fields on IntimacyVM rather than on the model, so
         // getIntimacyVM is called only when one of them is needed.
         if((0xd54L & flags) != 0L) {
            IntimacyVM intimacyVM;
            if(viewModel != null) {
               intimacyVM = viewModel.getIntimacyVM();
            } else {
               intimacyVM = null;
            }
            // A null model or null IntimacyVM makes each field below null, which also drops its
            // listener.
            if((flags & 0xc04L) != 0L) {
               ObservableField<AvatarDecorateView.AvatarDecorateState> bottomDecorationField;
               if(intimacyVM != null) {
                  bottomDecorationField = intimacyVM.getBottomDecoration();
               } else {
                  bottomDecorationField = null;
               }
               this.updateRegistration(2, bottomDecorationField);
               if(bottomDecorationField != null) {
                  bottomDecoration = bottomDecorationField.get();
               } else {
                  bottomDecoration = null;
               }
            } else {
               bottomDecoration = null;
            }
            if((flags & 0xc10L) != 0L) {
               ObservableField<AvatarDecorateView.AvatarDecorateState> topDecorationField;
               if(intimacyVM != null) {
                  topDecorationField = intimacyVM.getTopDecoration();
               } else {
                  topDecorationField = null;
               }
               this.updateRegistration(4, topDecorationField);
               if(topDecorationField != null) {
                  topDecoration = topDecorationField.get();
               } else {
                  topDecoration = null;
               }
            } else {
               topDecoration = null;
            }
            if((flags & 0xc40L) != 0L) {
               ObservableField<Integer> intimacyLevelField;
               if(intimacyVM != null) {
                  intimacyLevelField = intimacyVM.getIntimacyLevel();
               } else {
                  intimacyLevelField = null;
               }
               this.updateRegistration(6, intimacyLevelField);
               if(intimacyLevelField != null) {
                  intimacyLevel = intimacyLevelField.get();
               } else {
                  intimacyLevel = null;
               }
            } else {
               intimacyLevel = null;
            }
            if((flags & 0xd00L) != 0L) {
               ObservableField<CharSequence> intimacyTextField;
               if(intimacyVM != null) {
                  intimacyTextField = intimacyVM.getIntimacyText();
               } else {
                  intimacyTextField = null;
               }
               this.updateRegistration(8, intimacyTextField);
               if(intimacyTextField != null) {
                  intimacyText = intimacyTextField.get();
               } else {
                  intimacyText = null;
               }
            } else {
               intimacyText = null;
            }
         } else {
            // No IntimacyVM field is flagged, so these defaults go unused; their view blocks below
            // are skipped too.
            intimacyLevel = null;
            intimacyText = null;
            bottomDecoration = null;
            topDecoration = null;
         }
         if((flags & 0xc88L) != 0L) {
            ObservableField<String> rightImageUrlField;
            if(viewModel != null) {
               rightImageUrlField = viewModel.getRightImageUrl();
            } else {
               rightImageUrlField = null;
            }
            this.updateRegistration(7, rightImageUrlField);
            if(rightImageUrlField != null) {
               rightImageUrl = rightImageUrlField.get();
            } else {
               rightImageUrl = null;
            }
         } else {
            rightImageUrl = null;
         }
         // 0xe00 is bit 9 plus the model and rebind bits.
         if((flags & 0xe00L) != 0L) {
            ObservableField<CharSequence> rightTextField;
            if(viewModel != null) {
               rightTextField = viewModel.getRightText();
            } else {
               rightTextField = null;
            }
            this.updateRegistration(9, rightTextField);
            if(rightTextField != null) {
               rightText = rightTextField.get();
            } else {
               rightText = null;
            }
         } else {
            rightText = null;
         }
      } else {
         // Reached only when no bit is set, and every view block below is then skipped.
         textVisibility = 0;
         rightCommand = null;
         intimacyCommand = null;
         intimacyLevel = null;
         intimacyText = null;
         groupVisibility = 0;
         leftCommand = null;
         rightText = null;
         bottomDecoration = null;
         topDecoration = null;
         rightImageUrl = null;
         imagePlaceholder = null;
         leftImageUrl = null;
      }
      // The intimacy command goes to five views, so a tap on any of them runs the same action;
      // with a null model all seven views are given null commands.
      if((flags & 0xc00L) != 0L) {
         ViewExtKt.setOnClickAction(this.layoutLeft, leftCommand);
         ViewExtKt.setOnClickAction(this.layoutRight, rightCommand);
         ViewExtKt.setOnClickAction(this.intimacyView, intimacyCommand);
         ViewExtKt.setOnClickAction(this.spaceView, intimacyCommand);
         ViewExtKt.setOnClickAction(this.svgaLeft, intimacyCommand);
         ViewExtKt.setOnClickAction(this.svgaRight, intimacyCommand);
         ViewExtKt.setOnClickAction(this.textLeft, intimacyCommand);
      }
      // Each block below tests the same mask as the read above it, so a view is touched only when
      // its own field, the model or a full rebind is flagged.
      if((flags & 0xc10L) != 0L) {
         AvatarDecorateAdapter.setDecorateState(this.avatarTop, topDecoration);
      }
      if((flags & 0xc04L) != 0L) {
         AvatarDecorateAdapter.setDecorateState(this.avatarBottom, bottomDecoration);
      }
      if((flags & 0xc40L) != 0L) {
         IntimacyViewAdapter.setLevel(this.intimacyView, intimacyLevel);
      }
      if((flags & 0xc09L) != 0L) {
         // Both image loads pass the same placeholder; the trailing nulls fill loadImage's other
         // parameters.
         ImageViewExtKt.loadImage(this.imageFrameLeft, leftImageUrl, null, imagePlaceholder, null, null, null, null, null, null, null, null);
      }
      if((0xc88L & flags) != 0L) {
         ImageViewExtKt.loadImage(this.imageFrameRight, rightImageUrl, null, imagePlaceholder, null, null, null, null, null, null, null, null);
      }
      if((0xc20L & flags) != 0L) {
         // groupView and spaceView always get the same visibility value.
         this.groupView.setVisibility(groupVisibility);
         this.spaceView.setVisibility(groupVisibility);
      }
      if((0xd00L & flags) != 0L) {
         TextViewBindingAdapter.setText(this.textLeft, intimacyText);
      }
      if((0xe00L & flags) != 0L) {
         TextViewBindingAdapter.setText(this.textRight, rightText);
      }
      // textRight's visibility comes from bit 1's field, separate from its text on bit 9.
      if((flags & 0xc02L) != 0L) {
         this.textRight.setVisibility(textVisibility);
      }
   }
}
