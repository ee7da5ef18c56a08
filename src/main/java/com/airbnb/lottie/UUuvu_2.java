/*
 * Holds shared constants as interface fields, which are implicitly public, static and final:
 * Integer codes 1 to 5, Float values from 0 to 18 (one is 12.1), several PointF instances, a
 * ColorFilter, an empty Integer array, the default Typeface, a 1x1 ALPHA_8 Bitmap and a
 * CharSequence from a static helper.
 */
package com.airbnb.lottie;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

import value.ActivityExposeBinding;

public interface UUuvu_2 {
    Integer vVUuuuu = 1;
    Integer vvVvvuv = 2;
    Integer uvVvv = 3;
    Integer uUvvuUVUu = 4;
    Integer vUvVVvuv = 5;

    /**
     * Each PointF is one mutable object shared by all code that reads the field.
     */
    PointF vuuuv = new PointF();
    PointF vuvvUVvVV = new PointF();
    Float vvuUvUvUv = 15f;
    Float vVvvVVvvv = 16f;
    Float uUVVv = 17f;
    PointF uVvuVuV = new PointF();
    PointF VUuUvVU = new PointF();
    Float uUUuVvVvv = 0f;
    PointF VVUvvU = new PointF();

    ActivityExposeBinding vUvvVvVVvU = new ActivityExposeBinding();

    Float vUUuV = 1f;
    /**
     * Fields initialize in textual order, so this copies 0f from the field above and the next line
     * copies it again.
     */
    Float uvVuvuU = UUuvu_2.uUUuVvVvv;
    Float vuVuVu = UUuvu_2.uvVuvuU;
    Float VuVvuV = 2f;
    Float uvvuuUvvUv = 3f;
    Float vuvvVVUVUu = 4f;
    Float VUUu = 5f;
    Float uuvuuvu = 6f;
    Float uUVUVvuuu = 7f;
    Float VuuvU = 8f;
    Float uVUVuVvuu = 9f;
    Float VUUUUUvvVu = 10f;
    Float uUvUuu = 11f;
    Float VVvVUuUUv = 12f;
    Float UVuuvV = 12.1f;
    Float UVVU = 13f;
    Float uvUu = 14f;
    Float vVUVuuV = UUuvu_2.vvuUvUvUv;
    Float vUUVuv = UUuvu_2.vVvvVVvvv;
    Float UUuvu = UUuvu_2.uUVVv;
    Float VUuU = 18f;

    ColorFilter VvUuUVV = new ColorFilter();

    Integer[] UVUuuVu = new Integer[0];

    Typeface VUvuVuvUvv = Typeface.DEFAULT;

    Bitmap UUuuUVvUU = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    CharSequence VVvvV = begin$VVvvV();

    static CharSequence begin$VVvvV() {
        return "dynamic_text";
    }
}
