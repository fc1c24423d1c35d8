/*
 * Converts any label value, whether null, a JSON element or a plain object, to display text or
 * null. The named aliases and extension functions all delegate to toLabel.
 */
package com.talrevo.alvaren.utils

import com.google.gson.JsonElement

/**
 * Labels arrive as text, numbers or JSON values; these turn one into the text shown, or null when
 * there is none. A JSON string gives its content (no quotes), any other JSON value its JSON text.
 */
object LabelUtils {
    @JvmStatic
    fun toLabel(value: Any?): String? = when (value) {
        null -> null
        is JsonElement -> when {
            value.isJsonNull -> null
            // Primitives give their raw text: the number 3 gives 3, and a string gives its
            // content. Arrays and objects fall through to Gson's JSON text, such as {"a":1}.
            value.isJsonPrimitive -> value.asString
            else -> value.toString()
        }
        else -> value.toString()
    }

    @JvmStatic fun asText(value: Any?): String? = toLabel(value)
    @JvmStatic fun extractLabel(value: Any?): String? = toLabel(value)
    @JvmStatic fun formatLabel(value: Any?): String? = toLabel(value)
    @JvmStatic fun getLabelText(value: Any?): String? = toLabel(value)
    @JvmStatic fun toDisplayText(value: Any?): String? = toLabel(value)
    @JvmStatic fun toLabelText(value: Any?): String? = toLabel(value)
    @JvmStatic fun toText(value: Any?): String? = toLabel(value)
}

/**
 * Extension forms can be called on a null receiver and then return null.
 */
fun Any?.toLabel(): String? = LabelUtils.toLabel(this)
fun Any?.toLabelString(): String? = LabelUtils.toLabel(this)
fun Any?.toLabelText(): String? = LabelUtils.toLabel(this)
fun Any?.toDisplayLabel(): String? = LabelUtils.toLabel(this)

/** True when the label has text. */
fun hasValue(label: String?): Boolean = !label.isNullOrEmpty()
