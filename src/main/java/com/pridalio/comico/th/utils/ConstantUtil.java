/*
 * Two cache key strings, each equal to its own constant name.
 */
package com.pridalio.comico.th.utils;

public interface ConstantUtil {

    String WEB_COMIC_BY_DAY_DATA_CACHE = "WEB_COMIC_BY_DAY_DATA_CACHE";
    String WEB_NOVEL_BY_DAY_DATA_CACHE = "WEB_NOVEL_BY_DAY_DATA_CACHE";

}
