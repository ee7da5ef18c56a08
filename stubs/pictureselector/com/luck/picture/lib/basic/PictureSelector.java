// Stand-in for PictureSelector v3 (com.luck.picture.lib.basic.PictureSelector): opens the stand-in gallery
// (PictureSelectorSupporterActivity) for a result, from an activity or a fragment, and reads its answer.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    /** chooseMode: a SelectMimeType. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    /** The media the gallery answered with; empty when it was cancelled or data is null. */
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> list = data == null ? null
                : data.getParcelableArrayListExtra(PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION);
        return list == null ? new ArrayList<>() : list;
    }

    void startGallery(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorSupporterActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
