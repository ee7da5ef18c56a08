/*
 * A Gson TypeAdapterFactory that supplies ClassTypeAdapter for any type assignable to
 * java.lang.Class. It returns null for every other type, so Gson keeps looking through its other
 * factories.
 */
package app.basic.toast

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class ClassTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson?, typeToken: TypeToken<T>): TypeAdapter<T>? {
        // 确保只为 Class<?> 类型处理
        return if (Class::class.java.isAssignableFrom(typeToken.rawType)) {
            // The isAssignableFrom check above is what makes this cast sound for the requested T.
            @Suppress("UNCHECKED_CAST")
            ClassTypeAdapter() as TypeAdapter<T>
        } else {
            null
        }
    }
}
