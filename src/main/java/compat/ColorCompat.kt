package compat

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * The colour of a colour resource, in this context's theme.
 */
fun Context.getColorCompat(id: Int): Int = ContextCompat.getColor(this, id)
