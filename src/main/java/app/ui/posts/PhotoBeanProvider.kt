package app.ui.posts

import com.app.user.CommunityEvvaNixBean

/**
 * Supplies the bean on demand; the return type is non-null.
 */
interface PhotoBeanProvider {
    fun getPhotoBean(): CommunityEvvaNixBean
}
