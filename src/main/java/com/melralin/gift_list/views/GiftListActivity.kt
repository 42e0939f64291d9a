/*
 * Hosts the gift screens in one frame: on creation it opens the gift tutorial and shows the gift
 * list fragment. Navigation actions from the fragments arrive through onNavigateTo. A title-list
 * action puts the title list fragment into the same frame, going through the back-stack helper.
 * Chapter actions from either fragment open the chapter screen, with the title level mapped to a
 * content type.
 */
package com.melralin.gift_list.views

import android.os.Bundle

import com.melralin.common.BaseActivity
import com.melralin.common.extension.addToBackStackFragment
import com.melralin.common.extension.replaceFragment
import com.melralin.common.navigation.NavigateAction
import com.melralin.domain.entities.TitleLevel
import com.melralin.gift_list.R
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.TutorialNavigator
import com.melralin.navigation.title_detail.TitleContentType

import org.koin.android.ext.android.inject

class GiftListActivity : BaseActivity() {

    private val chapterNavigator by inject<ChapterNavigator>()
    private val tutorialNavigator by inject<TutorialNavigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_list)
        // Runs on every onCreate, including recreation after a configuration change, and before
        // the list fragment is placed.
        tutorialNavigator.openTutorial(this, TutorialNavigator.TutorialType.GIFT)
        replaceFragment(
            fragment = GiftListFragment.newInstance(),
            frameId = R.id.frameGiftList
        )
    }

    override fun onNavigateTo(action: NavigateAction.ToAction) {
        super.onNavigateTo(action)
        // Actions of any other type only reach the base handler, since this when has no else
        // branch.
        when (action) {
            is GiftListFragment.GiftTitleListNavigateAction -> {
                addToBackStackFragment(
                    fragment = GiftTitleListFragment.newInstance(action.titles, action.giftName),
                    frameId = R.id.frameGiftList
                )
            }
            is GiftListFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(
                    activity = this,
                    titleId = action.titleId,
                    contentType = mapTitleType(action.titleLevel)
                )
            }
            is GiftTitleListFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(
                    activity = this,
                    titleId = action.titleId,
                    contentType = mapTitleType(action.titleLevel)
                )
            }
        }
    }

    /**
     * Exhaustive over the TitleLevel values with no else branch; for example, VOLUME becomes
     * E_COMIC. A new level needs a branch here, or the when expression stops compiling.
     */
    private fun mapTitleType(titleLevel: TitleLevel): TitleContentType {
        return when (titleLevel) {
            TitleLevel.WEBTOON -> TitleContentType.WEB_COMIC
            TitleLevel.VOLUME -> TitleContentType.E_COMIC
            TitleLevel.NOVEL -> TitleContentType.WEB_NOVEL
        }
    }
}
