/*
 * Turns GameDetails and CardDetails into JSON text and back with one shared Gson. Null passes
 * through both ways, so an absent object becomes a NULL column.
 */
package com.talrevo.alvaren.dataBase

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.talrevo.alvaren.models.CardDetails
import com.talrevo.alvaren.models.GameDetails

/**
 * Stores a goal's details and card as their JSON text.
 */
class ConverterTwo {
    private val gson = Gson()

    @TypeConverter
    fun fromGameDetails(value: GameDetails?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toGameDetails(value: String?): GameDetails? = value?.let { gson.fromJson(it, GameDetails::class.java) }

    @TypeConverter
    fun fromCardDetails(value: CardDetails?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toCardDetails(value: String?): CardDetails? = value?.let { gson.fromJson(it, CardDetails::class.java) }
}
