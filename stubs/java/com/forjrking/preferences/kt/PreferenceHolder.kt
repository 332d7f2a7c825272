// Stand-in for forJrking's preferences library (com.forjrking.preferences, not served): an object
// extending PreferenceHolder(name) keeps each property bound with bindToPreferenceField in the
// SharedPreferences file of that name, under the property's name. Objects of other types than the
// primitive ones and String go through the serializer.
package com.forjrking.preferences.kt

import android.content.Context
import android.content.SharedPreferences
import com.forjrking.preferences.serialize.GsonSerializer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PreferenceHolder(private val name: String) {

    private val preferences: SharedPreferences by lazy {
        checkNotNull(context) { "PreferenceHolder.context is not set" }
            .getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    protected fun <T : Any> bindToPreferenceField(default: T): ReadWriteProperty<PreferenceHolder, T> =
        object : ReadWriteProperty<PreferenceHolder, T> {
            override fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): T = read(property.name, default)

            override fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: T) =
                write(property.name, value)
        }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> read(key: String, default: T): T = with(preferences) {
        when (default) {
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            is Boolean -> getBoolean(key, default)
            is String -> getString(key, default)
            else -> getString(key, null)?.let { checkNotNull(serializer).deserialize(it, default.javaClass) } ?: default
        } as T
    }

    private fun write(key: String, value: Any) {
        preferences.edit().apply {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                else -> putString(key, checkNotNull(serializer).serialize(value))
            }
        }.apply()
    }

    companion object {
        var context: Context? = null
        var serializer: GsonSerializer? = null
    }
}
