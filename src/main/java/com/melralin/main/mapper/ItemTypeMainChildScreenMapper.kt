/*
 * Turns a navigation ItemType into the flat MainChildScreen enum. The outer variant chooses the
 * screen, and for comics and novels the nested sub-type decides it. Any data inside those
 * variants, such as a week tab or bookshelf type, is dropped, so
 * ItemType.Comic(WebMainComic(MainWeekItemTab.MON)) and WebMainComic(null) both yield WEB_COMIC.
 */
package com.melralin.main.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.navigation.main.ItemType
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.main.MainComicType
import com.melralin.navigation.main.MainNovelType

class ItemTypeMainChildScreenMapper : Mapper<ItemType, MainChildScreen>() {
    override fun map(input: ItemType): MainChildScreen {
        // The when has no else branch, so it must cover every ItemType subtype, as must the nested
        // whens. A new subtype stops this from compiling rather than falling through to a default.
        return when (input) {
            is ItemType.Home -> {
                MainChildScreen.HOME
            }
            is ItemType.Comic -> {
                when (input.mainComicType) {
                    is MainComicType.WebMainComic -> {
                        MainChildScreen.WEB_COMIC
                    }
                    is MainComicType.EMainComic -> {
                        MainChildScreen.E_COMIC
                    }
                    is MainComicType.Sale -> {
                        MainChildScreen.SALE
                    }
                }
            }
            is ItemType.Novel -> {
                when (input.mainNovelType) {
                    is MainNovelType.WebMainNovel -> {
                        MainChildScreen.WEB_NOVEL
                    }
                    is MainNovelType.EMainNovel -> {
                        MainChildScreen.E_NOVEL
                    }
                }
            }
            is ItemType.Search -> {
                MainChildScreen.SEARCH
            }
            is ItemType.Gift -> {
                MainChildScreen.GIFTS
            }
            is ItemType.Shortcut -> {
                MainChildScreen.SHORTCUT
            }
            is ItemType.Bookshelf -> {
                MainChildScreen.BOOK_SHELF
            }
        }
    }
}
