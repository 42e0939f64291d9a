/*
 * Reads and writes weekly novel responses in Storo under a fixed prefix plus the week number, each
 * write expiring after fifteen minutes.
 */
package com.melralin.local.dataservice

import com.melralin.remote.entities.novel.NovelWeeklyResponse
import java.util.concurrent.TimeUnit
import st.lowlevel.storo.Storo

class NovelCacheService {

    private val WEB_NOVEL_BY_DAY_DATA_CACHE = "WEB_NOVEL_BY_DAY_DATA_CACHE"
    private val CACHING_TIME = 15L


    fun getWebNovelWeeklyCache(week: Int): NovelWeeklyResponse? {
        val cacheKey = "${WEB_NOVEL_BY_DAY_DATA_CACHE}_$week"
        // Checking presence first makes an absent key return null; week 3 maps to
        // WEB_NOVEL_BY_DAY_DATA_CACHE_3.
        if (Storo.contains(cacheKey)) {
            return Storo.get(cacheKey, NovelWeeklyResponse::class.java).execute()
        }
        return null
    }

    fun setWebNovelWeeklyCache(week: Int, data: NovelWeeklyResponse) {
        val cacheKey = "${WEB_NOVEL_BY_DAY_DATA_CACHE}_$week"
        Storo.put(cacheKey, data).setExpiry(CACHING_TIME, TimeUnit.MINUTES).execute()
    }


}
