/*
 * Stores five per-screen tutorial flags as booleans in a private SharedPreferences file named
 * tutorial, with one setter and one getter per key. Unset keys fall back to defaultValue, so
 * enableTutorial decides what a fresh install reads.
 */
package com.melralin.repository.tutorial

import android.content.Context
import android.content.SharedPreferences

class TutorialConfig(context: Context, val enableTutorial: Boolean) {
    private val sharedPreferences: SharedPreferences
    /**
     * These strings are the stored keys, so renaming one leaves values saved under the old key
     * unreachable.
     */
    private val TUTORIAL_COMIC = "tutorial_comic"
    private val TUTORIAL_HOME = "tutorial_home"
    private val TUTORIAL_INVENTORY = "tutorial_gift_box"
    private val TUTORIAL_TITLE_DETAIL = "tutorial_title_detail"
    private val TUTORIAL_CHAPTER_VIEW = "tutorial_chapter_view"
    /**
     * Negates enableTutorial: with tutorials enabled, a never-written key reads false. With them
     * disabled it reads true, as if every flag had been stored true.
     */
    private val defaultValue = !enableTutorial

    init {
        sharedPreferences = context.getSharedPreferences(
            "tutorial", Context.MODE_PRIVATE
        )
    }

    fun setTutorialComic(tutorial: Boolean) {
        // commit() writes to disk synchronously on the calling thread, and its success result is
        // ignored. The same holds for every setter below.
        sharedPreferences.edit().putBoolean(TUTORIAL_COMIC, tutorial).commit()
    }

    fun getTutorialComicData(): Boolean {
        return sharedPreferences.getBoolean(TUTORIAL_COMIC, defaultValue)
    }

    fun setTutorialHome(tutorial: Boolean) {
        sharedPreferences.edit().putBoolean(TUTORIAL_HOME, tutorial).commit()
    }

    fun getTutorialHomeData(): Boolean {
        return sharedPreferences.getBoolean(TUTORIAL_HOME, defaultValue)
    }

    fun setTutorialInventory(tutorial: Boolean) {
        sharedPreferences.edit().putBoolean(TUTORIAL_INVENTORY, tutorial).commit()
    }

    fun getTutorialInventoryData(): Boolean {
        return sharedPreferences.getBoolean(TUTORIAL_INVENTORY, defaultValue)
    }

    fun setTutorialTitleDetail(tutorial: Boolean) {
        sharedPreferences.edit().putBoolean(TUTORIAL_TITLE_DETAIL, tutorial).commit()
    }

    fun getTutorialTitleDetailData(): Boolean {
        return sharedPreferences.getBoolean(TUTORIAL_TITLE_DETAIL, defaultValue)
    }

    fun setTutorialChapterView(tutorial: Boolean) {
        sharedPreferences.edit().putBoolean(TUTORIAL_CHAPTER_VIEW, tutorial).commit()
    }

    fun getTutorialChapterViewData(): Boolean {
        return sharedPreferences.getBoolean(TUTORIAL_CHAPTER_VIEW, defaultValue)
    }
}
