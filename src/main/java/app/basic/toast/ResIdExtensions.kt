package app.basic.toast

/**
 * The drawable resource to show for this resource id: a colour or drawable resource is itself
 * a drawable resource (a colour loads as a ColorDrawable), so the id is kept as it is.
 */
fun Int.resIdToDrawableResId(): Int = this
