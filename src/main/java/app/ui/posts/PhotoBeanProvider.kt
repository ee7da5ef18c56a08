package app.ui.posts

import com.app.user.CommunityEvvaNixBean

/**
 * Supplies the bean on demand; null while the step has no view model yet.
 */
interface PhotoBeanProvider {
    fun getPhotoBean(): CommunityEvvaNixBean?
}
