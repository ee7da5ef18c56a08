/*
 * Sets a ProgressBar's progress, leaving it unchanged when the value is null.
 */
package app.extensions

import android.widget.ProgressBar

fun ProgressBar.setProgressValue(progress: Int?) {
    if (progress != null) {
        setProgress(progress)
    }
}
