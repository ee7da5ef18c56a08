/*
 * Base activity for MVVM screens that share a common title bar. onCreate calls bindViews, initView
 * and initData in that order. bindViews looks up the title-bar views by id and wires their clicks
 * to the backListener and actionListener fields. Those fields are read at click time, so
 * subclasses may set them later. The other methods style, label, show or hide those views,
 * checking each for null so layouts without a given view still work. showLoading and
 * dismissLoading pass loading states to the parent's handleUiEvent.
 */
package com.app.business;

import com.basic.BaseViewModel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.basic.util.KLog;

import res.ImageIds;
import app.base.fragment.DrawableIds;
import res.ViewIds;

import app.base.MvvmBaseActivity;
import app.base2.LoadingState;

public abstract class SimenMvvmBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends MvvmBaseActivity<V, VM> {

    public static final String TAG = "SimenMvvmBaseActivity";

    /*默认主题的头部样式*/
    public View titleBar;
    /**
     * These views, and titleBar above, stay null when the layout has no view with the matching id;
     * every method here checks before using one.
     */
    public TextView titleView;
    public ImageView backIcon;
    public Button actionButton;
    public ImageView actionIcon;
    public View bottomView;
    /**
     * Read when a click happens, so assigning a listener after bindViews still takes effect.
     */
    public View.OnClickListener backListener;
    public View.OnClickListener actionListener;

    public enum BackButton {
        BLACK, WHITE, YELLOW
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and initData, the subclass hooks, run after bindViews. Code in them can
        // therefore use titleView, actionButton and the other bound fields.
        bindViews();
        initView();
        initData();
    }

    public final void bindViews() {
        titleBar = (findViewById(ViewIds.titleBarId));
        titleView = (findViewById(ViewIds.titleTextId));
        backIcon = findViewById(ViewIds.backIconId);
        actionButton = findViewById(ViewIds.actionButtonId);
        actionIcon = findViewById(ViewIds.actionIconId);
        bottomView = findViewById(ViewIds.bottomViewId);

        if (backIcon != null) {
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no backListener, tapping back closes the activity.
                    if (backListener != null) {
                        backListener.onClick(v);
                    } else {
                        finish();
                    }
                }
            });
        }
        // One listener is shared by the action button and icon. It forwards to actionListener if
        // set and does nothing otherwise.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onClick(v);
                }
            }
        };
        if (actionButton != null) {
            actionButton.setOnClickListener(listener);
        }
        if (actionIcon != null) {
            actionIcon.setOnClickListener(listener);
        }
    }


    public void showBottomView() {
        if (bottomView != null) {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化界面
     */
    public void initView() {

    }

    /**
     * 数据的初始化操作
     */
    public void initData() {

    }

    /**
     * status takes View visibility constants such as View.GONE and is applied to both action views
     * alike.
     */
    public void setActionVisibility(int status) {
        if (actionButton != null) {
            actionButton.setVisibility(status);
        }
        if (actionIcon != null) {
            actionIcon.setVisibility(status);
        }
    }


    public void setBackListener(View.OnClickListener backListener) {
        this.backListener = backListener;
    }

    /**
     * 设置标题文字
     *
     * @param resId
     */
    public void setTitleResource(int resId) {
        setTitleText(getResources().getString(resId));
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 设置标题部分样式
     */
    public void setTitleStyle(boolean isBlackBack, int titleColor, int backgroundColor) {
        // Only BLACK or WHITE can come from here; YELLOW needs applyTitleStyle.
        applyTitleStyle(isBlackBack ? BackButton.BLACK : BackButton.WHITE, titleColor, backgroundColor);
    }


    public void applyTitleStyle(BackButton type, int titleColor, int backgroundColor) {
        if (backIcon != null) {
            switch (type) {
                case WHITE: {
                    backIcon.setImageResource(ImageIds.backWhite);
                    break;
                }
                case YELLOW: {
                    backIcon.setImageResource(ImageIds.backYellow);
                    break;
                }
                // BLACK is handled by this default branch.
                default: {
                    backIcon.setImageResource(DrawableIds.backBlack);
                }
            }
        }
        if (titleView != null) {
            titleView.setTextColor(titleColor);

        }
        if (titleBar != null) {
            titleBar.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * 设置标题栏的上边距
     *
     * @param topMargin
     */
    public void setTitleBarTopMargin(int topMargin) {
        if (titleBar != null) {
            ViewGroup.LayoutParams tbParams = titleBar.getLayoutParams();
            // Only margin-aware params carry topMargin; other kinds are logged and left unchanged.
            if (tbParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tbParams;
                params.topMargin = topMargin;
                // Setting the params back makes the view pick up the changed margin.
                titleBar.setLayoutParams(params);
            } else {
                KLog.logDebug(TAG, "layoutParams is not MarginLayoutParams");
            }

        }

    }


    /** Shows the loading dialog (the page's loading state). */
    public void showLoading() {
        handleUiEvent(LoadingState.Companion.createLoading(null, true, true));
    }

    /** Closes the loading dialog. */
    public void dismissLoading() {
        handleUiEvent(LoadingState.Companion.createDefault());
    }

    public void setActionButton(String text, View.OnClickListener listener) {
        // Both action views are hidden first, so only the button shows afterwards, even if the
        // icon was visible.
        setActionVisibility(View.GONE);
        if (actionButton != null) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(text);
            // A null listener keeps the shared listener from bindViews, so clicks still reach
            // actionListener. A non-null one replaces it on the button only.
            if (listener != null) {
                actionButton.setOnClickListener(listener);
            }
        }
    }

}
