/*
 * Plugs Glide into the picture selector's ImageEngine interface, so the picker's previews, album
 * covers and grid cells all load through Glide with one placeholder resource. Instances come only
 * from the companion: either the shared default, whose placeholder is 0, or one made by
 * createWithPlaceholder. Each load method first drops the request when the context or view is
 * null, or when the context is an Activity that is finishing or destroyed. The pause and resume
 * hooks only log.
 */
package app.picker

import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import com.basic.util.KLog
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * The private constructor means every instance comes from the companion, which fixes the
 * placeholder for the instance's whole life.
 */
class GlideImageEngine private constructor(private val placeholder: Int = 0) : ImageEngine{
    companion object {
        fun createWithPlaceholder(placeholder: Int): GlideImageEngine {
            return GlideImageEngine(placeholder)
        }

        val default: GlideImageEngine = GlideImageEngine()
    }




    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        if (context is Activity) {
            // Glide.with on a destroyed Activity throws, so the load is skipped rather than
            // started against a dead screen.
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }

         Glide.with(context)
            .load(url)
            .placeholder(placeholder)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * override caps the decoded bitmap at maxWidth by maxHeight, and dontAnimate shows the image
     * without the fade-in transition.
     */
    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (context == null || imageView == null) return
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }

        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .override(maxWidth, maxHeight)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }

        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * Grid cells are decoded at a fixed 200 by 200 and center-cropped. No disk cache strategy is
     * set here, so Glide's default applies, unlike the other three loaders.
     */
    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }

        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .override(200, 200) // 根据需要调整
            .centerCrop()
            .into(imageView)
    }

    /**
     * Only logs; Glide's requests are not actually paused or resumed.
     */
    override fun pauseRequests(context: Context?) {
        KLog.logInfo("GlideEngine", "pauseRequests")
    }

    override fun resumeRequests(context: Context?) {
        KLog.logInfo("GlideEngine", "resumeRequests")
    }
}
