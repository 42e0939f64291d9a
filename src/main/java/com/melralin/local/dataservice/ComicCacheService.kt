/*
 * Reads and writes weekly comic responses in Storo under a key made of a fixed prefix and the week
 * string, and each write expires after fifteen minutes.
 */
package com.melralin.local.dataservice

import com.melralin.remote.entities.comic.ComicWeeklyResponse
import java.util.concurrent.TimeUnit
import st.lowlevel.storo.Storo

class ComicCacheService {

    private val WEB_COMIC_BY_DAY_DATA_CACHE = "WEB_COMIC_BY_DAY_DATA_CACHE"
    private val CACHING_TIME = 15L


    fun getWebComicWeeklyCache(week: String): ComicWeeklyResponse? {
        val cacheKey = "${WEB_COMIC_BY_DAY_DATA_CACHE}_$week"
        // Checking presence first makes an absent key return null; for week "x" the key is
        // WEB_COMIC_BY_DAY_DATA_CACHE_x.
        if (Storo.contains(cacheKey)) {
            return Storo.get(cacheKey, ComicWeeklyResponse::class.java).execute()
        }
        return null
    }

    fun setWebComicWeeklyCache(week: String, data: ComicWeeklyResponse) {
        val cacheKey = "${WEB_COMIC_BY_DAY_DATA_CACHE}_$week"
        Storo.put(cacheKey, data).setExpiry(CACHING_TIME, TimeUnit.MINUTES).execute()
    }


}
