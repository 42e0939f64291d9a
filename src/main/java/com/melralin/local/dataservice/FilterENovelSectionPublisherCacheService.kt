/*
 * Holds a fixed list of six publisher names, created per instance.
 */
package com.melralin.local.dataservice

class FilterENovelSectionPublisherCacheService {
    val items = listOf("Vibulkij","Bongkoch","DEXpress","Nabu","Taisei","Punica")
}
