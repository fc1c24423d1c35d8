/*
 * Parses flags sent as text: only a value that reads as the integer 1 is on, so " 1 " and "01" are
 * on, while "true", "2" and null are off.
 */
package com.talrevo.alvaren.utils

/**
 * Flags the server sends as text: on when the text is the number 1.
 */
object FlagUtils {
    @JvmStatic
    fun isEnabled(value: String?): Boolean = value?.trim()?.toIntOrNull() == 1
}
