/*
 * Declares opening a title's video chapter list. VideoChapterListPage wraps the same id and
 * content type as a Parcelable, but it is not a data class, so it compares by identity.
 */
package com.melralin.navigation

import android.content.Context
import android.os.Parcelable
import com.melralin.navigation.title_detail.TitleContentType
import kotlinx.parcelize.Parcelize

interface VideoChapterNavigator {
    fun gotoVideoChapterList(context: Context, titleId: Int, titleContentType: TitleContentType)

    @Parcelize
    class VideoChapterListPage(val titleId : Int , val titleContentType: TitleContentType): Parcelable
}
