/*
 * Reads and writes Boolean flags in one private SharedPreferences file, opened by the same fixed
 * name on every call so both methods share storage.
 */
package com.demo.billing.utils

import android.content.Context

class SharedPreferenceData {
    companion object {
        fun putBoolean(activity: Context, key: String, value: Boolean) {
            val shardPreference = activity.getSharedPreferences("preferenceName", Context.MODE_PRIVATE)
            val editor = shardPreference.edit()
            editor.putBoolean(key, value)
            // apply() writes to disk asynchronously, but the in-memory value changes at once, so
            // an immediate getBoolean already sees it.
            editor.apply()
        }

        /**
         * A key that was never written returns true unless the caller passes another default.
         */
        fun getBoolean(activity: Context, key: String, default: Boolean = true): Boolean {
            val shardPreference = activity.getSharedPreferences("preferenceName", Context.MODE_PRIVATE)
            return shardPreference.getBoolean(key, default)
        }
    }
}
