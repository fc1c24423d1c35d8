package com.talrevo.alvaren.models

import com.google.gson.Gson
import java.io.Serializable

/**
 * Stands in for a model while it is Java-serialized (its writeReplace returns one), for models
 * whose Gson JsonElement or nested fields are not Serializable: the model is kept as its JSON text,
 * and reading it back has Gson make the model again.
 */
class JsonText(private val json: String, private val type: Class<*>) : Serializable {
    private fun readResolve(): Any = Gson().fromJson(json, type)
}
