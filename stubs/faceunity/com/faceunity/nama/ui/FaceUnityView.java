// Stand-in for FaceUnity Nama's beauty panel (com.faceunity.nama.ui.FaceUnityView): one slider a beauty
// parameter of the renderer it is given, each moving that parameter from 0 to 1.
package com.faceunity.nama.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.faceunity.nama.FURenderer;

public class FaceUnityView extends LinearLayout {
    private static final String[] LABELS = {"磨皮", "美白", "红润", "瘦脸", "大眼"};
    private static final int STEPS = 100;

    public FaceUnityView(Context context) {
        this(context, null);
    }

    public FaceUnityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceUnityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setModuleManager(FURenderer renderer) {
        removeAllViews();
        if (renderer == null) {
            return;
        }
        for (int i = 0; i < FURenderer.BEAUTY_PARAMS.length; i++) {
            final String param = FURenderer.BEAUTY_PARAMS[i];
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView label = new TextView(getContext());
            label.setText(LABELS[i]);
            label.setTextColor(Color.WHITE);
            row.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            SeekBar slider = new SeekBar(getContext());
            slider.setTag(param);
            slider.setMax(STEPS);
            slider.setProgress(Math.round(renderer.getBeautyParam(param) * STEPS));
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    renderer.setBeautyParam(param, progress / (float) STEPS);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            row.addView(slider, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
