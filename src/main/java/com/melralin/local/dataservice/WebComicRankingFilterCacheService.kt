/*
 * Holds a fixed list of eight category label strings per instance.
 */
package com.melralin.local.dataservice

class WebComicRankingFilterCacheService {

    val items = listOf("โรมานซ์","แฟนตาซี","ดราม่า","BL","Horror / Mystery","แอ็คชั่น","ตลก","Life")


}
