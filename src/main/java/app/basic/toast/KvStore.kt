/*
 * A typed key-value store over MMKV. Every put and get opens the same instance id in multi-process
 * mode, so values can be shared between processes. init must run before any other call, because
 * MMKV has to be initialized before any instance can be opened.
 */
package app.basic.toast

import android.content.Context
import com.tencent.mmkv.MMKV

object KvStore {
    fun init(context: Context) {
        MMKV.initialize(context)
    }

    fun putInt(key: String, value: Int) {
        MMKV.mmkvWithID("basic_MMKV", MMKV.MULTI_PROCESS_MODE).encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        val kv = MMKV.mmkvWithID("basic_MMKV", MMKV.MULTI_PROCESS_MODE)
        // containsKey is checked first, so defaultValue is returned only for an absent key and
        // never replaces a stored value.
        return if (kv.containsKey(key)) {
            kv.decodeInt(key)
        } else {
            defaultValue
        }
    }

    fun putLong(key: String, value: Long) {
        MMKV.mmkvWithID("basic_MMKV", MMKV.MULTI_PROCESS_MODE).encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        // Unlike the other getters, this one has no containsKey check and relies on decodeLong's
        // own default argument.
        return MMKV.mmkvWithID("basic_MMKV", MMKV.MULTI_PROCESS_MODE).decodeLong(key, defaultValue)
    }

    fun putString(key: String, data: String) {
        MMKV.mmkvWithID("basic_MMKV", MMKV.MULTI_PROCESS_MODE).encode(key, data)
    }

    /**
     * defaultValue may be null, so an absent key can give null.
     */
    fun getString(key: String, defaultValue: String? = null): String? {
        val kv = MMKV.mmkvWithID("basic_MMKV", MMKV.MULTI_PROCESS_MODE)
        return if (kv.containsKey(key)) {
            kv.decodeString(key)
        } else {
            defaultValue
        }

    }

    fun putBoolean(key: String, value: Boolean) {
        MMKV.mmkvWithID("basic_MMKV", MMKV.MULTI_PROCESS_MODE).encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val kv = MMKV.mmkvWithID("basic_MMKV", MMKV.MULTI_PROCESS_MODE)
        return if (kv.containsKey(key)) {
            kv.decodeBool(key)
        } else {
            defaultValue
        }
    }
}
