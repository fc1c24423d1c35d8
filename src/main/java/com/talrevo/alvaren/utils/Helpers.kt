/*
 * Top-level Kotlin functions that forward straight to ValueUtils, PreferenceUtils and AppUtils
 * with no logic of their own, so changing their behaviour means changing those classes.
 */
package com.talrevo.alvaren.utils

import android.content.Context

// Small helpers the screens import by name: the server's 0/1 flags (on only when exactly 1),
// preference shortcuts over PreferenceUtils and the AppUtils date formats.

fun isTrue(value: Int?): Boolean = ValueUtils.isTrue(value)

fun isSelected(value: Int?): Boolean = ValueUtils.isTrue(value)

fun isFlagged(value: Int?): Boolean = ValueUtils.isTrue(value)

/**
 * Extensions on Int?, so they can be called on a null receiver, which is passed through as null.
 */
fun Int?.isPresent(): Boolean = ValueUtils.isTrue(this)

fun Int?.isTruthy(): Boolean = ValueUtils.isTrue(this)

/**
 * Context is nullable here, but PreferenceUtils dereferences it, so a null context throws
 * NullPointerException.
 */
fun getPreferenceString(context: Context?, key: String, defaultValue: String?): String? =
    PreferenceUtils.getString(context, key, defaultValue)

fun getPreferenceBoolean(context: Context?, key: String, defaultValue: Boolean): Boolean =
    PreferenceUtils.getBoolean(context, key, defaultValue)

fun setPreferenceLong(context: Context?, key: String, value: Long) =
    PreferenceUtils.putLong(context, key, value)

fun formatDateIso(context: Context?, dateNum: Double): String = AppUtils.formatDateIso(context, dateNum)

fun formatDateDdMmmYyyy(context: Context?, dateNum: Double): String =
    AppUtils.formatDateDdMmmYyyy(context, dateNum)
