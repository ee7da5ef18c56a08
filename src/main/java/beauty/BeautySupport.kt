package beauty

import android.content.pm.PackageManager
import app.basic.toast.AppContextHolder

/**
 * The beauty filter works on the picture of the front camera, so it is offered only where there
 * is one.
 */
fun isBeautySupported(): Boolean =
    AppContextHolder.context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
