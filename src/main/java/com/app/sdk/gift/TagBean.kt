/*
 * Chooses a background drawable for a tag from the length of its text and its icon type, and
 * implementers supply both values. A null icon_text gives no drawable, and a null icon_type counts
 * as TYPE_1.
 */
package com.app.sdk.gift

import android.graphics.drawable.Drawable
import app.base.fragment.DrawableIds
import app.base2.BaseMarker
import app.basic.toast.DrawableUtils

interface TagBean : BaseMarker {
    val icon_text: String?

    val icon_type: String?

    class IconType {

        companion object {

            /**
             * wrap returns the string unchanged, so these constants equal the plain strings "1",
             * "2" and "3" under ==.
             */
            val TYPE_1 = "1".wrap()

            val TYPE_2 = "2".wrap()

            val TYPE_3 = "3".wrap()

            private fun String.wrap(): String {
                return this
            }

        }

    }

    val tagBgDrawable: Drawable?
        get() {

            val text = icon_text ?: return null
            var type = icon_type
            // TYPE_1 matches neither TYPE_2 nor TYPE_3, so it takes each else branch, like any
            // unknown type.
            if (type == null) {
                type = IconType.TYPE_1
            }

            // There are three length groups: exactly 3, then 1 or 2, then everything else,
            // including empty text and 4 or more characters. For example, "VIP" with type "2"
            // gives iconMenu, and "" with type null gives iconPlay.
            val drawableIds = when (text.length) {
                3 -> {
                    if (type == IconType.TYPE_2) {
                        DrawableIds.iconMenu
                    } else if (type == IconType.TYPE_3) {
                        DrawableIds.iconNext
                    }else{
                        DrawableIds.iconPause
                    }
                }
                1, 2 -> {
                    if (type == IconType.TYPE_2) {
                        DrawableIds.iconSearch
                    } else if (type == IconType.TYPE_3) {
                        DrawableIds.iconEdit
                    }else{
                        DrawableIds.iconClose
                    }
                }
                else -> {
                    if (type == IconType.TYPE_2) {
                        DrawableIds.iconSettings
                    } else if (type == IconType.TYPE_3) {
                        DrawableIds.iconShare
                    }else{
                        DrawableIds.iconPlay
                    }
                }
            }
            
            // The drawable is looked up again on every read of this getter.
            return DrawableUtils.getDrawable(drawableIds)
        }

}
