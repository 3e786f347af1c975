package com.rentenor.snail.android.util

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/**
 * 名称：搜索历史
 * Kept in SharedPreferences so it lasts across launches, oldest first; searching a word again
 * moves it to the end.
 */
class HistorySearchUtil private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun putNewSearch(keyword: String) {
        val list = queryHistorySearchList()
        // Removing before adding moves a repeated keyword to the end instead of storing it twice.
        list.remove(keyword)
        list.add(keyword)
        // apply() writes to disk asynchronously; the in-memory preferences hold the new list at
        // once.
        preferences.edit().putString(KEY_HISTORY, JSONArray(list).toString()).apply()
    }

    fun deleteAllHistorySearch() {
        preferences.edit().remove(KEY_HISTORY).apply()
    }

    /**
     * 历史搜索（旧的在前），返回可修改的新列表
     */
    fun queryHistorySearchList(): MutableList<String> {
        val list = ArrayList<String>()
        // With no saved history, an empty list is returned.
        val json = preferences.getString(KEY_HISTORY, null) ?: return list
        val array = JSONArray(json)
        for (i in 0 until array.length()) {
            list.add(array.getString(i))
        }
        return list
    }

    companion object {
        private const val PREFERENCES_NAME = "history_search"
        private const val KEY_HISTORY = "history"

        /** The application's SharedPreferences hold the state, so any instance reads the same history. */
        @JvmStatic
        fun getInstance(context: Context): HistorySearchUtil = HistorySearchUtil(context.applicationContext)
    }
}
