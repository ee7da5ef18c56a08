package app.picker

import android.util.Size
import com.luck.picture.lib.engine.CropFileEngine

/**
 * The crop engine handed to the gallery, with the size to crop to (null: the user's choice).
 */
class ImageCropEngine private constructor(val cropSize: Size?) : CropFileEngine {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(cropSize: Size? = null): ImageCropEngine = ImageCropEngine(cropSize)
    }
}
