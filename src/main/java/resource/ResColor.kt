package resource

import app.basic.toast.DrawableUtils

/**
 * The colour of this colour resource id.
 */
fun Int.toResColor(): Int = DrawableUtils.getColor(this)
