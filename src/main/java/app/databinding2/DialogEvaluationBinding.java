/*
 * Keeps six views of one dialog layout as public final fields: a root ConstraintLayout, two
 * images, a RecyclerView and two texts. They are assigned once in the constructor after
 * ViewDataBinding is initialised. It carries no variables or binding code of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout dialog_evaluation, bound by DialogEvaluationBinding2. */
public abstract class DialogEvaluationBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView dialogEvaluationIvAvatar;
    public final ImageView dialogEvaluationIvClose;
    public final RecyclerView dialogEvaluationRv;
    public final TextView dialogEvaluationTvCommit;
    public final TextView dialogEvaluationTvName;

    /**
     * The two ImageViews and the two TextViews each share a type. Swapping either pair in a
     * subclass call would still compile and silently mix up the views.
     */
    protected DialogEvaluationBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout,
            ImageView dialogEvaluationIvAvatar,
            ImageView dialogEvaluationIvClose,
            RecyclerView dialogEvaluationRv,
            TextView dialogEvaluationTvCommit,
            TextView dialogEvaluationTvName) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.dialogEvaluationIvAvatar = dialogEvaluationIvAvatar;
        this.dialogEvaluationIvClose = dialogEvaluationIvClose;
        this.dialogEvaluationRv = dialogEvaluationRv;
        this.dialogEvaluationTvCommit = dialogEvaluationTvCommit;
        this.dialogEvaluationTvName = dialogEvaluationTvName;
    }
}
