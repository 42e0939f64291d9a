/*
 * Contract for building the comic section's fragments.
 */
package com.melralin.navigation.main.comic

import androidx.fragment.app.Fragment

interface MainComicFragmentProvider {
    /**
     * Both `itemType` here and `sectionId` below are nullable, so implementations must handle a
     * missing value.
     */
    fun getWebComic(itemType: MainWeekItemTab?): Fragment
    fun getEComic(sectionId: Int?): Fragment
    fun getSale(): Fragment
}
