package com.zalvovel.sensor.base.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Thin wrapper over one private SharedPreferences file. Writes use apply(): the in-memory value
 * changes at once and reaches the disk in the background, so a read right after a write already
 * sees the new value.
 */
class LocalPrefs(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String?): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    /**
     * A null value removes the key, so a later getString returns the default.
     */
    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * All keys are removed in one edit, so no reader sees only part of them gone.
     */
    fun remove(vararg keys: String) {
        val editor = sharedPreferences.edit()
        keys.forEach { editor.remove(it) }
        editor.apply()
    }

    companion object {
        private const val PREFS_NAME = "sensor_local_prefs"
    }
}
