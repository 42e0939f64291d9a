/*
 * Declares Context-based jumps to listing screens, to a title by id and content-type string, to a
 * genre by name, to search by keyword id and to a hashtag by id.
 */
package com.melralin.navigation

import android.content.Context

interface AppNavigator {
    fun gotoNewReleaseScreen(context: Context)
    fun gotoForYouScreen(context: Context)
    fun gotoTop50Screen(context: Context)
    fun goToTitleScreen(context: Context, titleId: Int, contentType: String)
    fun goToGenreScreen(context: Context, nameGenre: String)
    fun gotoSearchScreen(context: Context, keyWordID: Int)
    fun goToHashTagScreen(context: Context, id: Int)
}
