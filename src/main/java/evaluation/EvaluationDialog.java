/*
 * Shows a dialog where the user picks one evaluation level from a three-column grid, and sends
 * that level's result code to a listener. A Builder holds the item list and the listener, and
 * build passes it to the constructor. The base dialog calls onViewInflated, which wires the views
 * in initViews. Tapping a cell makes it the only checked bean and enables the submit view.
 * Submitting reads the checked bean's code and hands it on, but the dialog does not dismiss itself
 * afterwards. show4 and showDialog add the fragment through a hand-built transaction after setting
 * DialogFragment's private flags by reflection.
 */
package evaluation;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.basic.toast.ToastUtil;
import app.chat.message2.IdRes;
import app.chat.message2.LayoutIds;
import app.dialog2.DialogConfig;
import app.ui.databinding.HeaderListBinding;

import com.app.room.bean.DialogEvaluationAdapterBean;
import com.basic.dialog.BasicDialog;

import java.lang.reflect.Field;
import java.util.List;

public class EvaluationDialog extends BasicDialog<HeaderListBinding> {

    /**
     * Null when the no-arg constructor is used, as it is when the framework restores a fragment;
     * initViews then dismisses.
     */
    public Builder builder;

    /**
     * The builder is not saved with the fragment's state, so a restored instance comes back
     * without one.
     */
    @SuppressLint("ValidFragment")
    public EvaluationDialog(Builder builder) {
        this.builder = builder;
    }

    public EvaluationDialog() {
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Keeps the selection single: only the tapped position stays checked and all others are
     * cleared. The whole grid is then redrawn so both the old and new cells restyle. For example,
     * tapping position 2 of three items leaves only item 2 checked.
     */
    private void onItemSelected(TextView tvHint, BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < Builder.getItems(builder).size(); i++) {
            if (i == position) {
                Builder.getItems(builder).get(i).setChecked(true);
            } else {
                Builder.getItems(builder).get(i).setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Enables submit on the first pick; nothing here disables it again.
        if (!tvHint.isEnabled()) {
            tvHint.setEnabled(true);
        }
    }

    private void onSubmitClick(View v) {
        if (Builder.getListener(builder) != null) {
            // This default never reaches the listener, because the listener is called only after a
            // checked bean has replaced it.
            int resultCode = 2;
            boolean isSelectedItem = false;
            // Takes the first checked bean. onItemSelected keeps at most one checked, unless the
            // supplied list already started with several.
            for (int i = 0; i < Builder.getItems(builder).size(); i++) {
                if (Builder.getItems(builder).get(i).isChecked()) {
                    resultCode = Builder.getItems(builder).get(i).getResultCode();
                    isSelectedItem = true;
                    break;
                }
            }
            if (isSelectedItem) {
                Builder.getListener(builder).onSelected(this, resultCode);
            } else {
                // With nothing checked, the dialog stays open and a toast asks the user to choose
                // a level.
                ToastUtil.show("请选择评价等级");
            }
        }
        else {
            // Without a listener, submit simply closes the dialog.
            dismiss();
        }
    }

    public final void initViews(View view) {
        ImageView ivIcon = view.findViewById(IdRes.ivIcon);
        RecyclerView recyclerView = view.findViewById(IdRes.recyclerView);
        TextView tvHint = view.findViewById(IdRes.tvHint);
        // With no builder or no items there is nothing to show, so the dialog closes at once.
        if (builder != null && Builder.getItems(builder) != null) {
            // Items that arrive already checked enable submit straight away.
            for (int i = 0; i < Builder.getItems(builder).size(); i++) {
                if (Builder.getItems(builder).get(i).isChecked()) {
                    tvHint.setEnabled(true);
                    break;
                }
            }
            // The adapter shares the builder's list, so the setChecked calls in onItemSelected are
            // exactly what it renders.
            EvaluationAdapter evaluationAdapter = new EvaluationAdapter(Builder.getItems(builder));
            evaluationAdapter.setOnItemClickListener((adapter, view1, position) -> onItemSelected(tvHint, adapter, view1, position));
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(evaluationAdapter);
            tvHint.setOnClickListener(v -> onSubmitClick(v));
            ivIcon.setOnClickListener(v -> onCloseClick(v));
        } else {
            dismiss();
        }
    }


    /**
     * Mutable holder whose setters chain and can run in any order before build. build passes this
     * same instance to the dialog, so later setter calls still affect it.
     */
    public static class Builder {
        public OnItemSelectedListener listener;
        public List<DialogEvaluationAdapterBean> items;

        public Builder setItems(List<DialogEvaluationAdapterBean> items) {
            this.items = items;
            return this;
        }

        public final EvaluationDialog build() {
            return new EvaluationDialog(this);
        }

        public Builder setListener(OnItemSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * These accessors throw on a null builder; the click handlers that call them are attached
         * only after initViews has found one.
         */
        public static List<DialogEvaluationAdapterBean> getItems(Builder builder) {
            return builder.items;
        }

        public static OnItemSelectedListener getListener(Builder builder) {
            return builder.listener;
        }

    }


    /**
     * 通过反射重置DialogFragment的mDismissed和mShownByMe标志位，再手动提交事务显示dialog
     */
    public void showDialog(FragmentManager manager, String tag) {
        // Setting mDismissed to false and mShownByMe to true copies what DialogFragment.show does,
        // so a later dismiss treats this fragment as shown here. If a field lookup fails, it is
        // only logged and the commit still happens.
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Putting the add on the back stack lets back navigation pop the dialog; commit returns
        // that entry's id.
        ft.addToBackStack(null);
        int backStackId = ft.commit();
        try {
            // Storing the id in mBackStackId makes DialogFragment's dismiss pop this back-stack
            // entry instead of only removing the fragment.
            Field backStack = DialogFragment.class.getDeclaredField("mBackStackId");
            backStack.setAccessible(true);
            backStack.set(this, backStackId);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void show4(FragmentActivity activity) {
        // Does nothing for a null or finishing activity, and always uses the same tag.
        if (activity != null && !activity.isFinishing()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            showDialog(fm, "EvaluationDialogFragment");
        }
    }

    @Override
    public void onViewInflated(View view) {
        initViews(view);
    }

    @Override
    public DialogConfig createDialogStyle() {
        // Starts from the shared default config and passes null for the animation and 0.6 for the
        // alpha.
        DialogConfig config = DialogConfig.getDefaultConfig();
        return config.copyWithAnimationAndAlpha(null, 0.6f);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.evaluationDialog;
    }

    /**
     * Receives the dialog so the implementer can dismiss it; the code always comes from a checked
     * bean.
     */
    public interface OnItemSelectedListener {
        void onSelected(EvaluationDialog dialog, int resultCode);
    }
}
