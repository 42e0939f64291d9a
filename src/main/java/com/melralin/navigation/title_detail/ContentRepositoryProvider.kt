/*
 * Contract for deleting cached favorite title details, filtered by content type.
 */
package com.melralin.navigation.title_detail

interface ContentRepositoryProvider {
    fun deleteFavoriteTitleDetailCached(titleIds: List<Int>, titleContentType: TitleContentType)
}
