/*
 * Shows a crash screen whose buttons follow the CaocConfig carried in the launching Intent.
 * onCreate applies a fallback theme if the current one lacks a required attribute. It then wires
 * the restart button to restart or close the app, wires or hides the details button, and sets an
 * optional error image. The details dialog and the clipboard copy both rebuild the error text from
 * the same Intent through getAllErrorDetails, so nothing is cached between them.
 */
package com.basic.crash;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import databinding.ErrorActivityBinding;

import androidx.core.content.res.ResourcesCompat;

import app.base2.AttrRes;
import app.base2.BaseDataBindingActivity;
import app.base2.DrawableRes;
import app.base2.IdRes;
import app.base2.ResourceIds;
import app.base2.StringRes;
import app.base2.StyleRes;

/**
 * Shows error details with an Intent
 *
 */
public final class DefaultErrorActivity extends BaseDataBindingActivity<ErrorActivityBinding> {

    @SuppressLint("PrivateResource")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The styled-attribute lookup only tests whether the active theme defines the attribute,
        // and the array is released right after the check.
        TypedArray a = obtainStyledAttributes(ResourceIds.styleableAttrs);

        if (!a.hasValue(ResourceIds.themeAttr)) {
            setTheme(StyleRes.errorTheme);    // Fallback theme
        }

        a.recycle();

        Button restartButton = getBinding().restartButton;

        // Every handler below captures this config, so its flags decide both what is shown and
        // what restart or close does.
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // Restart is offered only when it is enabled and a target activity class exists. Otherwise
        // the same button closes the app and keeps the text set in the layout.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restartButton.setText(StringRes.restartButton);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomActivityOnCrash.restartApplication(DefaultErrorActivity.this, config);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomActivityOnCrash.closeApplication(DefaultErrorActivity.this, config);
                }
            });
        }

        View moreInfoButton = getBinding().errorDetailsView;

        // With details disabled the button is set to GONE, so it also gives up its space in the
        // layout.
        if (config.isShowErrorDetails()) {
            moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The neutral button copies the same text the dialog shows and confirms with a
                    // toast, while the positive button only dismisses.
                    AlertDialog dialog = new AlertDialog.Builder(DefaultErrorActivity.this)
                            .setTitle(StringRes.errorDetailsTitle)
                            .setMessage(CustomActivityOnCrash.getAllErrorDetails(DefaultErrorActivity.this, getIntent()))
                            .setPositiveButton(StringRes.closeButton, null)
                            .setNeutralButton(StringRes.restartNeutral, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    copyErrorDetails(DefaultErrorActivity.this);
                                    Toast.makeText(DefaultErrorActivity.this, StringRes.copySuccessMessage,
                                            Toast.LENGTH_SHORT).show();
                                }
                            })
                            .show();

                    // The message view exists only after show() has built the dialog, which is why
                    // the text size is changed afterwards. getDimension returns pixels, hence
                    // COMPLEX_UNIT_PX.
                    TextView textView = (TextView) dialog.findViewById(android.R.id.message);

                    float pixel = getResources().getDimension(DrawableRes.errorDetailsTextSize);

                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
                }
            });
        } else {
            moreInfoButton.setVisibility(View.GONE);
        }

        // A null drawable id leaves whatever image the layout already set.
        Integer errorDrawable = config.getErrorDrawable();
        ImageView errorImageView = (ImageView) findViewById(IdRes.errorImage);

        if (errorDrawable != null) {
            errorImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), errorDrawable, getTheme()));
        }
    }

    @Override
    public int getLayoutId() {
        return AttrRes.errorActivityLayout;
    }

    /**
     * Static entry used by the dialog's neutral button; it delegates to the given activity's
     * instance method.
     */
    public static void copyErrorDetails(DefaultErrorActivity activity) {
        activity.copyErrorToClipboard();
    }

    /**
     * Copies all the summarized error logs to the Android clipboard
     */
    public final void copyErrorToClipboard() {
        // The summary is regenerated at copy time and stored as a plain-text clip under a
        // string-resource label, replacing the current primary clip.
        String errorInformation = CustomActivityOnCrash.getAllErrorDetails(DefaultErrorActivity.this, getIntent());

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(StringRes.clipLabel), errorInformation);

        clipboard.setPrimaryClip(clip);
    }

}
