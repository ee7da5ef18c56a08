/*
 * Registers a text watcher on an EditText, ignoring a null watcher.
 */
package app.extensions

import android.text.TextWatcher
import android.widget.EditText

/**
 * EditText的文本监听
 */
fun EditText.addTextWatcher(watcher: TextWatcher?) {
    if (watcher != null) {
        addTextChangedListener(watcher)
    }
}
