/*
 * Routes a popup link, given as a target string and two parameters, to one of the injected
 * navigators. Each target picks one navigator. In-app targets reopen the main screen on a child
 * tab with the back stack cleared. Package, title and chapter targets parse the parameters as
 * integer ids. Any other target is handed, with param1, to the scheme manager. The class keeps no
 * state between calls.
 */
package com.melralin.popups.navigator

import android.app.Activity
import com.melralin.navigation.BrowserWebNavigator
import com.melralin.navigation.ChapterDetailNavigator
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.PackageNavigator
import com.melralin.navigation.PopupsLinkNavigator
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType

data class PopupsLinkNavigatorImpl(
    val schemeManager: SchemeManager,
    val chapterNavigator: ChapterNavigator,
    val chapterDetailNavigator: ChapterDetailNavigator,
    val mainNavigator: MainNavigator,
    val packageNavigator: PackageNavigator,
    val browserWebNavigator: BrowserWebNavigator
) : PopupsLinkNavigator {


    override fun open(
        activity: Activity,
        target: String,
        param1: String,
        param2: String
    ) {
        when (target) {
            "IN_APP" -> {
                // An IN_APP link whose param1 matches none of these names opens nothing and raises
                // no error.
                when (param1) {
                    "HOME" -> {
                        mainNavigator.openMainClearStack(activity, null, MainChildScreen.HOME)
                    }
                    "WEEK" -> {
                        mainNavigator.openMainClearStack(activity, null, MainChildScreen.WEB_COMIC)
                    }
                    "GENRE" -> {
                        mainNavigator.openMainClearStack(activity, null, MainChildScreen.SEARCH)
                    }
                    "BOOKSHELF" -> {
                        mainNavigator.openMainClearStack(activity, null, MainChildScreen.BOOK_SHELF)
                    }
                    "RANKING" -> {
                        mainNavigator.openMainClearStack(activity, null, MainChildScreen.WEB_COMIC_RANKING)
                    }
                    "ECOMIC" -> {
                        mainNavigator.openMainClearStack(activity, null, MainChildScreen.E_COMIC)
                    }
                }
            }
            "OTHERS" -> {
                // param1 is passed to the browser navigator unchanged, as the address to load;
                // param2 is not used.
                browserWebNavigator.openWeb(activity, param1)
            }
            "COMIC_PACKAGE" -> {
                // toInt throws NumberFormatException for text that is not a whole number within
                // Int range, such as "12a", so no screen opens and the exception leaves open.
                val titleId = param1.toInt()
                // The last argument is true here and false in the novel branch; it is the only
                // difference between the two package targets.
                packageNavigator.openPackageActivity(activity, titleId, true)
            }
            "NOVEL_PACKAGE" -> {
                val titleId = param1.toInt()
                packageNavigator.openPackageActivity(activity, titleId, false)
            }
            "PACKAGELIST" -> {
                mainNavigator.openMainClearStack(activity, null, MainChildScreen.SALE)
            }
            "TITLE" -> {
                val titleId = param1.toInt()
                // The content type is always WEB_COMIC for this target.
                chapterNavigator.openChapterActivity(activity, titleId, TitleContentType.WEB_COMIC)
            }
            "CHAPTER" -> {
                val titleId = param1.toInt()
                // Both parameters must parse: "10" and "3" open chapter 3 of title 10, with the
                // FINISH back action.
                val chapterId = param2.toInt()
                chapterDetailNavigator.openChapterDetail(
                    activity,
                    titleId,
                    chapterId,
                    TitleContentType.WEB_COMIC,
                    ChapterDetailNavigator.BackAction.FINISH,
                )
            }else -> {
                // Every other target, including an empty string, lands here; only param1 goes to
                // the scheme manager.
                schemeManager.process(activity, param1)
            }
        }
    }
}
