/*
 * An image view that snaps any explicit layout size to one of three fixed dp sizes chosen by the
 * requested aspect: square, landscape or portrait.
 */
package com.mitezo.blind.date.ui.view;

import app.util.DensityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.basic.view.SuperImageView;

public class CustomSuperImageView extends SuperImageView {

    public static final String TAG = CustomSuperImageView.class.getSimpleName();

    public CustomSuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSuperImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Only positive width and height are rewritten, so MATCH_PARENT and WRAP_CONTENT, which
        // are negative constants, pass through unchanged. The params object is edited in place.
        // Example: 300x200 is wider than tall and becomes 170x96 dp.
        if (params!= null && params.width > 0 && params.height > 0) {
            if (params.width == params.height) {
                params.width = DensityUtil.dpToPx(getContext(), 124);
                params.height = DensityUtil.dpToPx(getContext(), 124);
            } else if (params.width > params.height) {
                params.width = DensityUtil.dpToPx(getContext(), 170);
                params.height = DensityUtil.dpToPx(getContext(), 96);
            } else {
                params.width = DensityUtil.dpToPx(getContext(), 80);
                params.height = DensityUtil.dpToPx(getContext(), 142);
            }
        }
        super.setLayoutParams(params);
    }
}
