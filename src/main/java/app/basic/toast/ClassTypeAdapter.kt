/*
 * Gson adapter that stores a Class as its name string, with JSON null mapping to null in both
 * directions.
 */
package app.basic.toast

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

//以类名读写 Class
class ClassTypeAdapter : TypeAdapter<Class<*>?>() {
	@Throws(IOException::class)
	override fun read(jsonReader: JsonReader): Class<*>? {
		if (jsonReader.peek() == JsonToken.NULL) {
			jsonReader.nextNull()
			return null
		}
		// An unknown class name is rethrown as an IOException, so Gson reports a read failure
		// instead of returning null.
		return try {
			Class.forName(jsonReader.nextString())
		} catch (e: ClassNotFoundException) {
			throw IOException(e)
		}
	}

	@Throws(IOException::class)
	override fun write(jsonWriter: JsonWriter, value: Class<*>?) {
		if (value == null) {
			jsonWriter.nullValue()
			return
		}
		jsonWriter.value(value.name)
	}
}
