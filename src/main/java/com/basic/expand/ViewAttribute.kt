/*
 * A view transformation that returns the view and can be serialized.
 */
package com.basic.expand

import android.view.View
import java.io.Serializable

interface ViewAttribute<V : View> : Function1<V, V>, Serializable
