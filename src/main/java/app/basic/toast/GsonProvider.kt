/*
 * Holds one builder with ClassTypeAdapterFactory registered; each read of gson builds a new Gson.
 */
package app.basic.toast

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
	private val gsonBuilder = GsonBuilder()

	val gson: Gson
		get() {
			return gsonBuilder.create()
		}

	init {
		gsonBuilder.registerTypeAdapterFactory(ClassTypeAdapterFactory())
	}
}
