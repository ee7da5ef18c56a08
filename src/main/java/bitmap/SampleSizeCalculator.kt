package bitmap

import android.graphics.BitmapFactory

object SampleSizeCalculator {

    /**
     * Example: a 3000x4000 image with 750x1000 requested yields 4, since halves 1500x2000 still
     * fit at 2.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (rawHeight, rawWidth) = (options.outHeight to options.outWidth)
        var inSampleSize = 1
        // A zero or negative request, or an image already within it, keeps 1.
        if ( reqHeight > 0 && ( reqWidth > 0 ) && ( rawHeight > reqHeight || ( rawWidth > reqWidth ) ) ) {
            val halfHeight = rawHeight / 2
            val halfWidth = rawWidth / 2
            // Largest power of two that keeps both halved sides at or above the requested size
            while ( halfHeight / inSampleSize >= reqHeight && ( halfWidth / inSampleSize >= reqWidth ) ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

}
