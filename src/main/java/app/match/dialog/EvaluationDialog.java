/*
 * Shows a rating dialog for one matched user, with the avatar, the nickname and a three-column
 * grid of evaluation options from which one can be selected. The builder supplies the profile, the
 * option list and an OnEvaluateListener. bindViews wires an EvaluationAdapter over that same list,
 * so selection state lives in the list items and is read back on submit. Submitting reports the
 * chosen item's result code and closing reports 1; in both cases dismissal is left to the listener
 * when one exists. showSafely displays the dialog through reflective DialogFragment state setup
 * and a back-stack transaction.
 */
package app.match.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.fragment.GlideImageEngine;
import app.basic.toast.ToastUtil;
import app.databinding2.DialogEvaluationBinding;
import app.dialog2.DialogConfig;

import com.app.business.user.QueryUserResponseBean;
import com.app.room.bean.DialogEvaluationAdapterBean;
import com.basic.dialog.BasicDialog;
import com.blind.date.pan.xin.R;

import evaluation.EvaluationAdapter;

import java.util.List;

/**
 * 评价匹配对象的弹窗
 */
public class EvaluationDialog extends BasicDialog<DialogEvaluationBinding> {

    /**
     * Null after the no-argument constructor; bindViews then dismisses because it finds no item
     * list.
     */
    public EvaluationDialogBuilder builder;

    public static class EvaluationDialogBuilder {

        public OnEvaluateListener listener;
        /**
         * Shared with the adapter and changed in place by onItemChecked, so the caller's item
         * objects see their checked flags change.
         */
        public List<DialogEvaluationAdapterBean> evaluationItems;
        public QueryUserResponseBean.Profile profile;

        public static OnEvaluateListener getListener(EvaluationDialogBuilder builder) {
            return builder.listener;
        }

        public static List<DialogEvaluationAdapterBean> getEvaluationItems(EvaluationDialogBuilder builder) {
            return builder.evaluationItems;
        }

        public static QueryUserResponseBean.Profile getProfile(EvaluationDialogBuilder builder) {
            return builder.profile;
        }

        public final EvaluationDialog build() {
            return new EvaluationDialog(this);
        }

        public EvaluationDialogBuilder setProfile(QueryUserResponseBean.Profile profile) {
            this.profile = profile;
            return this;
        }

        public EvaluationDialogBuilder setEvaluationItems(List<DialogEvaluationAdapterBean> evaluationItems) {
            this.evaluationItems = evaluationItems;
            return this;
        }

        public EvaluationDialogBuilder setListener(OnEvaluateListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public interface OnEvaluateListener {
        /**
         * trueOrFalse carries either the selected item's getResultCode value or 1 from the close
         * icon.
         */
        void onEvaluated(EvaluationDialog dialog, int trueOrFalse);
    }

    @Override
    public void onViewInflated(View view) {
        bindViews(view);
    }

    /**
     * Dismisses when the builder or its item list is missing. Otherwise the commit button is
     * enabled up front if any item arrives already checked, so a preselected answer can be
     * submitted without tapping the grid.
     */
    @SuppressLint("SetTextI18n")
    public final void bindViews(View parent) {
        ImageView ivClose = parent.findViewById(R.id.dialog_evaluation_iv_close);
        TextView tvName = parent.findViewById(R.id.dialog_evaluation_tv_name);
        RecyclerView rvEvaluation = parent.findViewById(R.id.dialog_evaluation_rv);
        TextView tvCommit = parent.findViewById(R.id.dialog_evaluation_tv_commit);
        ImageView ivAvatar = parent.findViewById(R.id.dialog_evaluation_iv_avatar);
        if (builder != null && EvaluationDialogBuilder.getEvaluationItems(builder) != null) {
            for (int i = 0; i < EvaluationDialogBuilder.getEvaluationItems(builder).size(); i++) {
                if (EvaluationDialogBuilder.getEvaluationItems(builder).get(i).isChecked()) {
                    tvCommit.setEnabled(true);
                    break;
                }
            }
            EvaluationAdapter adapter = new EvaluationAdapter(EvaluationDialogBuilder.getEvaluationItems(builder));
            // The lambda captures tvCommit so onItemChecked can enable it on the first selection.
            adapter.setOnItemClickListener((adapter1, view, position) -> onItemChecked(tvCommit, adapter1, view, position));

            // Three columns, so options wrap into rows of three in list order.
            rvEvaluation.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvEvaluation.setAdapter(adapter);
            tvCommit.setOnClickListener(this::onSubmitClick);
            ivClose.setOnClickListener(this::onCloseClick);
            tvName.setText(EvaluationDialogBuilder.getProfile(builder).getNick());
            GlideImageEngine.getInstance().loadCenterCropImage(requireContext(), EvaluationDialogBuilder.getProfile(builder).getAvatar().getUrl(), ivAvatar);
        } else {
            dismiss();
        }
    }

    /**
     * Enforces single selection by rewriting every item. For example, with four items and a tap at
     * position 2, items 0, 1 and 3 become unchecked and item 2 checked. The whole adapter then
     * redraws because more than one row may have changed.
     */
    private void onItemChecked(TextView tvCommit, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        for (int i = 0; i < EvaluationDialogBuilder.getEvaluationItems(builder).size(); i++) {
            if (i == position) {
                EvaluationDialogBuilder.getEvaluationItems(builder).get(i).setChecked(true);
            } else {
                EvaluationDialogBuilder.getEvaluationItems(builder).get(i).setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Once enabled, the button stays enabled, since every later tap still leaves one item
        // checked.
        if (!tvCommit.isEnabled()) {
            tvCommit.setEnabled(true);
        }
    }

    /**
     * Reports 1 to the listener but does not dismiss, so closing is left to the listener. As with
     * submit, with no listener the dialog simply dismisses.
     */
    private void onCloseClick(View view) {
        if (EvaluationDialogBuilder.getListener(builder) != null) {
            EvaluationDialogBuilder.getListener(builder).onEvaluated(this, 1);
        } else {
            dismiss();
        }
    }

    /**
     * Scans for the first checked item and sends its result code. For example, if only the item at
     * index 1 is checked and its result code is 0, the listener gets 0. The starting value of 1 is
     * never sent, because when nothing is checked a toast is shown instead. As with close, the
     * dialog is not dismissed when a listener exists.
     */
    private void onSubmitClick(View view) {
        if (EvaluationDialogBuilder.getListener(builder) != null) {
            boolean isCheck = false;
            int trueOrFalse = 1;
            for (int i = 0; i < EvaluationDialogBuilder.getEvaluationItems(builder).size(); i++) {
                if (EvaluationDialogBuilder.getEvaluationItems(builder).get(i).isChecked()) {
                    isCheck = true;
                    trueOrFalse = EvaluationDialogBuilder.getEvaluationItems(builder).get(i).getResultCode();
                    break;
                }
            }
            if (isCheck) {
                EvaluationDialogBuilder.getListener(builder).onEvaluated(this, trueOrFalse);
            } else {
                // The dialog stays open so the user can still pick an option.
                ToastUtil.show("请选择评价等级");
            }
        } else {
            dismiss();
        }
    }

    public EvaluationDialog() {
    }

    @SuppressLint("ValidFragment")
    public EvaluationDialog(EvaluationDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_evaluation;
    }

    @Override
    public DialogConfig createDialogStyle() {
        return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(null, 0.6f);
    }

    /**
     * Checks that the activity is present and not finishing, then shows through showSafely instead
     * of the inherited show.
     */
    public void showIfActive(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            showSafely(activity.getSupportFragmentManager(), "EvaluationDialogFragment");
        }
    }

    /**
     * Sets the private DialogFragment fields mDismissed to false and mShownByMe to true by
     * reflection. It then adds the dialog in a back-stack transaction committed with
     * commitAllowingStateLoss, which does not throw after the host saved its state. Reflection
     * failures are only logged, and the transaction still runs.
     */
    public void showSafely(FragmentManager manager, String tag) {
        // 通过反射设置 DialogFragment 的显示状态，再用事务添加
        try {
            java.lang.reflect.Field dismissedField = androidx.fragment.app.DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, Boolean.FALSE);
            java.lang.reflect.Field shownByMeField = androidx.fragment.app.DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, Boolean.TRUE);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.addToBackStack(null);
        // Because addToBackStack was called, the commit returns the new back stack entry's id
        // rather than a negative value.
        int backStackId = ft.commitAllowingStateLoss();
        try {
            // Stores that id in mBackStackId, the field DialogFragment itself fills with the
            // commit result when shown through a transaction; a failure here is only logged.
            java.lang.reflect.Field backStackIdField = androidx.fragment.app.DialogFragment.class.getDeclaredField("mBackStackId");
            backStackIdField.setAccessible(true);
            backStackIdField.setInt(this, backStackId);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
