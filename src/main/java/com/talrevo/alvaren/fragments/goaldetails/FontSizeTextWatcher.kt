/*
 * Resizes an EditText's font as the user types: after each change it trims leading and trailing
 * blanks and picks 20sp for four or more remaining characters, 26sp otherwise.
 */
package com.talrevo.alvaren.fragments.goaldetails

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class FontSizeTextWatcher internal constructor(
    private val editText: EditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val text = editText.text.toString()
        var startIndex = 0
        var endIndex = text.length - 1
        var hasContent = false

        while (startIndex <= endIndex) {
            val char = if (!hasContent) text[startIndex] else text[endIndex]

            // Treats any char whose code is at or below the space character, control characters
            // included, as blank, which is the same rule as Java's String.trim.
            val isWhitespace = char - ' ' <= 0

            if (!hasContent) {
                if (isWhitespace) {
                    startIndex++
                } else {
                    hasContent = true
                }
            } else {
                if (isWhitespace) {
                    endIndex--
                } else {
                    break
                }
            }
        }

        // Example: for "  abcd " the start index stops at 2 and the end index at 5, so the slice
        // is abcd, which has 4 chars and gets 20sp; all-blank or empty text leaves start past end,
        // which gives an empty slice and 26sp.
        val trimmed = text.subSequence(startIndex, endIndex + 1).toString()
        if (trimmed.length >= 4) {
            editText.setTextSize(20f)
        } else {
            editText.setTextSize(26f)
        }
    }

    override fun afterTextChanged(s: Editable) = Unit
}
