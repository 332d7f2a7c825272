// Stand-in for forJrking's GsonSerializer (com.forjrking.preferences, not served): turns the
// objects PreferenceHolder keeps into JSON and back with the given Gson.
package com.forjrking.preferences.serialize

import com.google.gson.Gson
import java.lang.reflect.Type

class GsonSerializer(private val gson: Gson) {

    fun serialize(value: Any): String = gson.toJson(value)

    fun <T> deserialize(json: String, type: Type): T = gson.fromJson(json, type)
}
