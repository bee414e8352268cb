/*
 * Wrapper over the Hawk key-value store. Constructing any subclass initializes Hawk with the given
 * Application. After that, each getter returns the stored value, or the caller's default when Hawk
 * returns null, and each setter writes straight through. Getters read with a type argument, so a
 * key should be read as the same type it was put with.
 */
package com.core.prefrences

import android.app.Application
import com.orhanobut.hawk.Hawk
import java.io.Serializable

abstract class SecurePreferences(application: Application) {
    /**
     * This runs on every construction, so Hawk.init is called each time a subclass instance is
     * made, before any get or put on that instance.
     */
    init {
        Hawk.init(application).build()
    }

    protected fun getString(key: String, defValue: String): String =
        Hawk.get(key) ?: defValue

    protected fun getInt(key: String, defValue: Int) =
        Hawk.get<Int>(key) ?: defValue

    protected fun putString(key: String, value: String) {
        Hawk.put(key, value)
    }

    protected fun putInt(key: String, value: Int) {
        Hawk.put(key, value)
    }

    protected fun putByteArray(key: String, value: ByteArray) {
        Hawk.put(key, value)
    }

    protected fun getByteArray(key: String, defValue: ByteArray): ByteArray =
        Hawk.get(key) ?: defValue

    /**
     * Public, unlike the string, int and byte-array accessors, so callers can use raw string keys
     * directly.
     */
    fun getLong(key: String, defValue: Long) =
        Hawk.get<Long>(key) ?: defValue

    fun putLong(key: String, value: Long) {
        Hawk.put(key, value)
    }

    fun getBoolean(key: String, defValue: Boolean) =
        Hawk.get<Boolean>(key) ?: defValue

    fun putBoolean(key: String, value: Boolean) {
        Hawk.put(key, value)
    }

    fun getStArray(key: String, defValue: List<String>) =
        Hawk.get<List<String>>(key) ?: defValue

    fun putStArray(key: String, value: List<String>) {
        Hawk.put(key, value)
    }

    // Returns null when the stored value is missing or not Serializable
    @Suppress("UNCHECKED_CAST")
    fun <T : Serializable> getSerializable(key: String): T? =
        Hawk.get<Any>(key) as? T

    fun <T : Serializable> putSerializable(key: String, value: T) {
        Hawk.put(key, value)
    }
}
