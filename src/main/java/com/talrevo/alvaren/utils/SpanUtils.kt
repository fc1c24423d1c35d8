/*
 * Small string checks and span builders that style one substring of a text. The span functions
 * find the first occurrence of path with indexOf and set a bold, color or absolute-size span over
 * it. SpannableString receivers are changed in place and returned, while String receivers get a
 * new SpannableString. The SpanUtils object gives Java callers static versions, some under a
 * second name.
 */
package com.talrevo.alvaren.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

/**
 * True only for a non-null string with at least one character, so " " counts as non-empty.
 */
fun isNonEmpty(text: String?): Boolean {
    return !(text == null || text.isEmpty())
}

/**
 * Both functions would compile to the same static method taking a String, so the receiver form
 * needs its own JVM name. The same holds for isTrueStringReceiver.
 */
@JvmName("isNonEmptyReceiver")
fun String?.isNonEmpty(): Boolean = isNonEmpty(this)

// The receiver is a timestamp in milliseconds
fun String.isExpired(expiryTime: Int): Boolean {
    // The receiver must parse as a Long. The comparison is strict, so an age exactly equal to the
    // limit is not yet expired.
    return System.currentTimeMillis() -this.toLong() > ValueUtils.toMillis(expiryTime)
}

/**
 * Only the exact string "1" counts; "true", " 1" and null all give false.
 */
fun isTrueString(value:String?): Boolean {
    return value?.equals("1") == true
}

@JvmName("isTrueStringReceiver")
fun String?.isTrueString(): Boolean = isTrueString(this)

fun SpannableString.makeBold(path:String): SpannableString{
    val str = this.toString()
    val startIndexEU = textless@str.indexOf(path)
    // Only the first occurrence is made bold. path must occur in the text, since a missing one
    // gives a start of -1.
    this.setSpan(StyleSpan(Typeface.BOLD), startIndexEU, startIndexEU + path.length, 0)
    return this

}

fun String.colorize(context: Context, path:String,color: Int): SpannableString{
    val str = SpannableString(this)
    val s = str.toString()
    val startIndexEU = s.indexOf(path)
    // color is a color resource id, resolved through ContextCompat.getColor for the given context.
    str.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, color)),
        startIndexEU,
        startIndexEU + path.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return str
}

fun SpannableString.applyTextSize(path:String,size:Int): SpannableString{
    val str = this.toString()
    val startIndexEU = textless@str.indexOf(path)
    // The single-argument AbsoluteSizeSpan takes the size in pixels, and it covers only the first
    // occurrence of path.
    this.setSpan(AbsoluteSizeSpan(size), startIndexEU, startIndexEU + path.length, 0)
    return this

}

fun String.createTextSize(path:String, size:Int): SpannableString{
    val str = SpannableString(this)
    val s = str.toString()
    val startIndexEU = s.indexOf(path)
    str.setSpan(AbsoluteSizeSpan(size), startIndexEU, startIndexEU + path.length, 0)
    return str

}

/**
 * The functions above called as SpanUtils.x(receiver, ...).
 */
object SpanUtils {
    @JvmStatic fun isNonEmpty(text: String?): Boolean = com.talrevo.alvaren.utils.isNonEmpty(text)
    @JvmStatic fun isExpired(timestamp: String, expiryTime: Int): Boolean = timestamp.isExpired(expiryTime)
    @JvmStatic fun isTrueString(value: String?): Boolean = com.talrevo.alvaren.utils.isTrueString(value)
    /**
     * isDonationPriority, styleSubstring and colorSubstring are aliases of isTrueString, makeBold
     * and colorize.
     */
    @JvmStatic fun isDonationPriority(priority: String?): Boolean = com.talrevo.alvaren.utils.isTrueString(priority)
    @JvmStatic fun makeBold(text: SpannableString, path: String): SpannableString = text.makeBold(path)
    @JvmStatic fun styleSubstring(text: SpannableString, path: String): SpannableString = text.makeBold(path)
    @JvmStatic fun colorize(text: String, context: Context, path: String, color: Int): SpannableString =
        text.colorize(context, path, color)
    @JvmStatic fun colorSubstring(text: String, context: Context, path: String, color: Int): SpannableString =
        text.colorize(context, path, color)
    @JvmStatic fun applyTextSize(text: SpannableString, path: String, size: Int): SpannableString =
        text.applyTextSize(path, size)
}
