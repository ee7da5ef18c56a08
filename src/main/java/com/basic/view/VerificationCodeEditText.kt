package com.basic.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A field for a code of inputCount digits (an SMS code, a teen-mode PIN). Every edit tells its
 * length to the change listener; once inputCount digits are in, the complete listener gets the
 * code.
 */
class VerificationCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface OnEditCompleteListener {
        fun onEditComplete(text: String)
    }

    interface OnEditChangeListener {
        fun onEditChange(currentSize: Int)
    }

    /** How many digits a complete code has. */
    var inputCount = 4
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    private var completeListener: OnEditCompleteListener? = null
    private var changeListener: OnEditChangeListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(inputCount))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                changeListener?.onEditChange(code.length)
                if (code.length == inputCount) {
                    completeListener?.onEditComplete(code)
                }
            }
        })
    }

    fun setOnEditCompleteListener(listener: OnEditCompleteListener?) {
        completeListener = listener
    }

    fun setOnEditChangeListener(listener: OnEditChangeListener?) {
        changeListener = listener
    }
}
