/*
 * Forwards view-first calls to the extension functions of ViewBindings.kt in two forms. The first
 * form is members of an object marked @JvmStatic, so Java calls ViewBindingUtils.loadImage(view,
 * url). The second is top-level functions of the same package. @JvmOverloads on the object's
 * members generates the shorter Java overloads that leave out the trailing Boolean, which then
 * takes false.
 */
package com.talrevo.alvaren.utils

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

/**
 * The view helpers of ViewBindings.kt called with the view as first argument, as
 * ViewBindingUtils.x(view, ...) or by their imported names.
 */
object ViewBindingUtils {
    /**
     * From Java, loadImage(view, url) passes circular false, so the image loads without the circle
     * transformation.
     */
    @JvmStatic @JvmOverloads
    fun loadImage(view: ImageView, url: String?, circular: Boolean = false) = view.loadImage(url, circular)
    @JvmStatic @JvmOverloads
    fun loadImageOrInvisible(view: ImageView, url: String?, circular: Boolean = false) =
        view.loadImageOrInvisible(url, circular)
    @JvmStatic @JvmOverloads
    fun setButtonText(view: Button, text: String?, showText: Boolean = false) = view.setButtonText(text, showText)
    /**
     * Same call as setButtonText(view, text), under its own name so Java callers need no overload.
     */
    @JvmStatic fun setButtonTextWithDefaults(view: Button, text: String?) = view.setButtonText(text)
    @JvmStatic @JvmOverloads
    fun setTextOrHide(view: TextView, text: String?, isHtml: Boolean = false) = view.setTextOrHide(text, isHtml)
    @JvmStatic fun setTextOrHideWithDefaults(view: TextView, text: String?) = view.setTextOrHide(text)
    @JvmStatic fun setTextOrInvisibleWithDefaults(view: TextView, text: String?) = view.setTextOrInvisible(text)
}

fun loadImage(view: ImageView, url: String?, circular: Boolean = false) = view.loadImage(url, circular)
fun loadImageOrInvisible(view: ImageView, url: String?, circular: Boolean = false) =
    view.loadImageOrInvisible(url, circular)
/**
 * Only the top level has loadImageWithDefaults and a setTextOrInvisible taking isHtml; the object
 * has no counterparts.
 */
fun loadImageWithDefaults(view: ImageView, url: String?) = view.loadImage(url)
fun setButtonText(view: Button, text: String?, showText: Boolean = false) = view.setButtonText(text, showText)
fun setButtonTextWithDefaults(view: Button, text: String?) = view.setButtonText(text)
fun setTextOrHide(view: TextView, text: String?, isHtml: Boolean = false) = view.setTextOrHide(text, isHtml)
fun setTextOrInvisible(view: TextView, text: String?, isHtml: Boolean = false) =
    view.setTextOrInvisible(text, isHtml)
fun setTextOrInvisibleWithDefaults(view: TextView, text: String?) = view.setTextOrInvisible(text)
