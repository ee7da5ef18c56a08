package app.basic.toast

import android.annotation.SuppressLint
import android.content.Context
import uUuuVUVUVu.uvUu_2
import uUuuVUVUVu.vVUVuuV_2

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    lateinit var context: Context
        private set
    val glScope: uvUu_2 = vVUVuuV_2.vvVvvuv()
    fun init(context: Context) {
        // Keeps the application context, so a passed Activity is never held statically.
        this.context = context.applicationContext
    }
}
