/*
 * Extension helpers that show a value in a view, or hide the view when the value is missing.
 * Images load through Picasso, optionally with CircleStrokeTransformation, and text may be parsed
 * as HTML. The Hide forms use GONE, which frees the view's layout space; the Invisible forms use
 * INVISIBLE, which keeps it. The WithDefaults wrappers fix the optional argument to false, and a
 * few Any extensions cast to Gson and String types.
 */
package com.talrevo.alvaren.utils

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.dinuscxj.progressbar.CircleProgressBar
import com.talrevo.alvaren.views.CircleStrokeTransformation
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso

/**
 * These casts throw ClassCastException when the receiver is not of the cast type.
 */
val Any.isJsonElemObj: Boolean get() = (this as JsonElement).isJsonObject
/**
 * A JsonObject always reports isJsonObject, so this is true for any JsonObject receiver and throws
 * for anything else.
 */
val Any.isJsonObj: Boolean get() = (this as JsonObject).isJsonObject
/**
 * True only for a JsonPrimitive; a JsonObject, JsonArray or JsonNull gives false.
 */
val Any.isJsonElem: Boolean get() = (this as JsonElement).isJsonPrimitive
val Any.asStr: String get() = this as String

/**
 * An empty list gives an empty string; ["a", "b"] with ", " gives "a, b".
 */
fun List<String>.joinStr(delimiter: String): String = this.joinToString(separator = delimiter)

fun ImageView.loadImage(url: String?, circular: Boolean = false) {
    // An empty URL hides the view rather than handing it to Picasso.
    if (url.isNullOrEmpty()) visibility = View.GONE else {
        // Set before the load starts, so a view hidden by an earlier empty URL shows again.
        visibility = View.VISIBLE
        // apply returns the same request, so the transformation, when asked for, is added before
        // into(this) starts the asynchronous load.
        Picasso.get().load(url).apply {
            if (circular) {
                transform(CircleStrokeTransformation())
            }
        }.into(this)
    }
}

fun ImageView.loadImageOrInvisible(url: String?, circular: Boolean = false) {
    // No URL (null or empty) hides here, leaving the space reserved.
    if (url.isNullOrEmpty()) visibility = View.INVISIBLE else {
        visibility = View.VISIBLE
        Picasso.get().load(url).apply {
            if (circular) {
                transform(CircleStrokeTransformation())
            }
        }.into(this)
    }
}

/**
 * Null removes the bar from layout; showProgress has no effect.
 */
fun ProgressBar.setProgressOrHide(progress: Int?, showProgress: Boolean = false) {
    if (progress == null) visibility = View.GONE else {
        // The value is set before the bar is shown; ProgressBar clamps it to its own min and max.
        this.progress = progress
        visibility = View.VISIBLE
    }
}

/**
 * Same rule as setProgressOrHide, for the library's CircleProgressBar; showProgress is not read
 * here either.
 */
fun CircleProgressBar.setCircleProgressOrHide(progress: Int?, showProgress: Boolean = false) {
    if (progress == null) visibility = View.GONE else {
        this.progress = progress
        visibility = View.VISIBLE
    }
}

/**
 * Null hides the bar but keeps its space in layout.
 */
fun ProgressBar.setProgressOrInvisible(progress: Int?, showProgress: Boolean = false) {
    if (progress == null) visibility = View.INVISIBLE else {
        this.progress = progress
        visibility = View.VISIBLE
    }
}

fun CircleProgressBar.setCircleProgressOrInvisible(progress: Int?, showProgress: Boolean = false) {
    if (progress == null) visibility = View.INVISIBLE else {
        this.progress = progress
        visibility = View.VISIBLE
    }
}

/**
 * Null hides the button; an empty string still shows it blank.
 */
fun Button.setButtonText(text: String?, showText: Boolean = false) {
    // Only null hides; showText is not read.
    if (text == null) visibility = View.GONE else {
        this.text = text
        visibility = View.VISIBLE
    }
}

fun TextView.setTextOrHide(text: String?, isHtml: Boolean = false) {
    if (text == null) visibility = View.GONE else {
        // With isHtml, tags become styled spans; otherwise the string is shown literally, tags
        // included.
        this.text = if (isHtml) {
            // Legacy mode separates block-level elements with blank lines.
            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            text
        }
        visibility = View.VISIBLE
    }
}

fun TextView.setTextOrHideIfEmpty(text: String?, isHtml: Boolean = false) {
    // Unlike setTextOrHide, an empty string also hides the view.
    if (text.isNullOrEmpty()) visibility = View.GONE else {
        this.text = if (isHtml) {
            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            text
        }
        visibility = View.VISIBLE
    }
}

/**
 * Null keeps the view's space in layout instead of collapsing it.
 */
fun TextView.setTextOrInvisible(text: String?, isHtml: Boolean = false) {
    // On null the previous text stays in the view, only hidden, and with wrap_content the reserved
    // space keeps that text's size.
    if (text == null) visibility = View.INVISIBLE else {
        this.text = if (isHtml) {
            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            text
        }
        visibility = View.VISIBLE
    }
}

// The callers' names for the calls above with their default arguments.
fun TextView.setTextOrInvisibleWithDefaults(text: String?) = setTextOrInvisible(text)
/**
 * isHtml is false, so the string is shown literally.
 */
fun TextView.setTextOrHideWithDefaults(text: String?) = setTextOrHide(text)
fun ImageView.loadImageWithDefaults(url: String?) = loadImage(url)
fun ImageView.loadImageOrInvisibleWithDefaults(url: String?) = loadImageOrInvisible(url)
fun Button.setButtonTextWithDefaults(text: String?) = setButtonText(text)
/**
 * showProgress takes its default false, which the callee ignores either way.
 */
fun ProgressBar.setProgressOrInvisibleWithDefaults(progress: Int?) = setProgressOrInvisible(progress)
fun CircleProgressBar.setCircleProgressOrInvisibleWithDefaults(progress: Int?) =
    setCircleProgressOrInvisible(progress)
