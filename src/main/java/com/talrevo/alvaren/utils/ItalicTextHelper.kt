/*
 * Builds a SpannableString in which every case-sensitive occurrence of each given word is italic,
 * including matches inside longer words.
 */
package com.talrevo.alvaren.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

object ItalicTextHelper {

    fun italicizeWords(text: String, wordsToItalicize: Array<String>): SpannableString {
        val spannable = SpannableString(text)

        for (word in wordsToItalicize) {
            var startIndex = text.indexOf(word)
            while (startIndex >= 0) {
                val endIndex = startIndex + word.length
                spannable.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search resumes at the end of the last match, so matches never overlap: "aa"
                // in "aaa" italicizes only positions 0 to 2.
                startIndex = text.indexOf(word, endIndex)
            }
        }
        return spannable
    }
}
