/*
 * Holds a fixed list of eight publisher names, created per instance.
 */
package com.melralin.local.dataservice

class FilterEComicSectionPublisherCacheService {
    val items = listOf("Vibulkij","Bongkoch","DEXpress","Harlequin","Zenshu Ai","Punica","Luckpim","Burapat")
}
