package com.zennedor.mglife.utils

import android.content.Context

import com.zennedor.library.BaseApplication
import com.zennedor.library.gson.GsonUtils

/**
 * Search history kept in SharedPreferences, newest first, one list per key: getInstance() for goods
 * searches, getInstance(key) for others (e.g. "key_adv" for ads).
 */
class SaveDataUtils private constructor(private val key: String) {

    companion object {
        private const val PREFS_NAME = "search_history"
        private const val KEY_GOODS = "key_goods"
        private const val MAX_SIZE = 10

        fun getInstance(): SaveDataUtils = getInstance(KEY_GOODS)

        fun getInstance(key: String): SaveDataUtils = SaveDataUtils(key)
    }

    private val preferences = BaseApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Newest first; removeHistory(position) uses the same order.
     */
    val searchHistory: List<String>
        get() {
            val json = preferences.getString(key, "") ?: ""
            if (json.isEmpty()) {
                return ArrayList()
            }
            return GsonUtils.gsonToList(json, String::class.java)
        }

    /**
     * Puts the text first; an equal older entry is dropped and only the newest MAX_SIZE are kept.
     */
    fun saveSearchHistory(text: String) {
        if (text.isBlank()) {
            return
        }
        val list = ArrayList(searchHistory)
        list.remove(text)
        list.add(0, text)
        while (list.size > MAX_SIZE) {
            list.removeAt(list.size - 1)
        }
        save(list)
    }

    fun removeHistory(position: Int) {
        val list = ArrayList(searchHistory)
        if (position in 0 until list.size) {
            list.removeAt(position)
            save(list)
        }
    }

    fun clearData() {
        preferences.edit().remove(key).commit()
    }

    private fun save(list: List<String>) {
        preferences.edit().putString(key, GsonUtils.gsonToString(list)).commit()
    }
}
