/*
 * Writes false to the MMKV flag MMKV_KEY_IS_NEED_START_TRANSPARENT_ACTIVITY and finishes in the
 * same onCreate, so it shows nothing. onDestroy only delegates to the superclass.
 */
package com.mitezo.blind.date.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.base.fragment.MmkvCache;

public class TransparentActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MmkvCache.getInstance().getKv().putBoolean("MMKV_KEY_IS_NEED_START_TRANSPARENT_ACTIVITY", false);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
