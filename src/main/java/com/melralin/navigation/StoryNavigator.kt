/*
 * Declares opening stories for a list of Title entries plus an idCurrent integer. Title is
 * Parcelable, so the entries can be placed in a Bundle.
 */
package com.melralin.navigation

import android.content.Context
import android.os.Parcelable
import com.melralin.navigation.title_detail.TitleContentType
import kotlinx.parcelize.Parcelize

interface StoryNavigator {

    fun goToStories(context: Context, titles: List<Title>, idCurrent: Int)

    @Parcelize
    data class Title(
        val titleId: Int,
        val titleContentType: TitleContentType,
    ) : Parcelable

}
