/*
 * Typed accessors keyed by PreferenceKey pass the key's keyName to the string-keyed method of the
 * same name inherited from SecurePreferences, which reads and writes through Hawk.
 */
package com.core.prefrences

import android.app.Application
import com.orhanobut.hawk.Hawk

class AppPreferences(application: Application) : SecurePreferences(application) {
    /**
     * A missing key yields defValue, which defaults to an empty string.
     */
    fun getString(preferenceKey: PreferenceKey, defValue: String = ""): String =
        getString(preferenceKey.keyName, defValue)

    fun putString(preferenceKey: PreferenceKey, value: String) =
        putString(preferenceKey.keyName, value)

    fun getByteArray(preferenceKey: PreferenceKey, defValue: ByteArray = byteArrayOf()): ByteArray =
        getByteArray(preferenceKey.keyName, defValue)

    fun putByteArray(preferenceKey: PreferenceKey, value: ByteArray) =
        putByteArray(preferenceKey.keyName, value)

    fun getInt(preferenceKey: PreferenceKey, defValue: Int) =
        getInt(preferenceKey.keyName, defValue)

    fun putInt(preferenceKey: PreferenceKey, value: Int) =
        putInt(preferenceKey.keyName, value)

    /**
     * Unlike the other getters this takes no default argument, so a missing entry reads as false.
     */
    fun getBoolean(preferenceKey: PreferenceKey) =
        getBoolean(preferenceKey.keyName, false)

    fun putBoolean(preferenceKey: PreferenceKey, value: Boolean) =
        putBoolean(preferenceKey.keyName, value)

    fun getStArray(preferenceKey: PreferenceKey, defValue: List<String>) =
        getStArray(preferenceKey.keyName, defValue)

    fun putStArray(preferenceKey: PreferenceKey, value: List<String>) =
        putStArray(preferenceKey.keyName, value)

    /**
     * Deletes every Hawk entry, not only those under PreferenceKey names, including values written
     * through raw string keys.
     */
    fun clear() {
        Hawk.deleteAll()
    }
}
