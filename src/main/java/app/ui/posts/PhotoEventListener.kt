/*
 * Callback pair reporting that a photo was selected or dismissed.
 */
package app.ui.posts

interface PhotoEventListener {
    fun onPhotoSelect()
    fun onPhotoDismiss()
}
