/*
 * Builds per-day cache key strings for web comic and web novel lists; e.g. day 3 gives
 * "WEB_COMIC_BY_DAY_DATA_CACHE_3".
 */
package com.pridalio.comico.th.utils;

public class ArticleCachingUtil {
    public static final String WEB_COMIC_BY_DAY_DATA_CACHE = "WEB_COMIC_BY_DAY_DATA_CACHE";
    public static final String WEB_NOVEL_BY_DAY_DATA_CACHE = "WEB_NOVEL_BY_DAY_DATA_CACHE";
    public static final String WEB_ARTICLE_BY_GROUP_ID_DATA_CACHE = "WEB_ARTICLE_BY_GROUP_ID_DATA_CACHE";

    public static String getWebComicByDayDataCache(int day) {
        return WEB_COMIC_BY_DAY_DATA_CACHE + "_" + day;
    }

    public static String getWebNovelByDayDataCache(int day) {
        return WEB_NOVEL_BY_DAY_DATA_CACHE + "_" + day;
    }
}
