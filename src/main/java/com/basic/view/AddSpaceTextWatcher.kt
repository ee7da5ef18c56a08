/*
 * After each edit, strips the spaces from the text, puts a space before the 4th and 8th digits,
 * writes the result back and moves the cursor to the end. The constructor installs the length
 * filter and registers this watcher, so constructing it is enough.
 */
package com.basic.view

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

/**
 * Groups what is typed into an EditText with spaces as it is typed: a mobile number as
 * "138 0013 8000" (3, 4, 4 digits). maxLength counts the spaces.
 */
class AddSpaceTextWatcher(private val editText: EditText, maxLength: Int) : TextWatcher {

    enum class SpaceType {
        /** 3 + 4 + 4 digits. */
        mobilePhoneNumberType
    }

    private var spaceType = SpaceType.mobilePhoneNumberType
    /**
     * Set while the text is rewritten, because replace triggers afterTextChanged again and the
     * check on entry stops that nested call.
     */
    private var formatting = false

    init {
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        editText.addTextChangedListener(this)
    }

    fun setSpaceType(type: SpaceType): AddSpaceTextWatcher {
        spaceType = type
        return this
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val digits = s.toString().replace(" ", "")
        val grouped = StringBuilder()
        // E.g. "13800138000" becomes "138 0013 8000", with spaces before digit index 3 and 7.
        digits.forEachIndexed { index, c ->
            if (index == 3 || index == 7) grouped.append(' ')
            grouped.append(c)
        }
        // Already grouped text is left alone, so the cursor is not moved.
        if (grouped.toString() == s.toString()) return
        formatting = true
        s.replace(0, s.length, grouped)
        formatting = false
        editText.setSelection(editText.text?.length ?: 0)
    }
}
