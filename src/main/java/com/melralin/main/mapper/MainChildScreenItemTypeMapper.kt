/*
 * Expands a MainChildScreen constant into an ItemType, the reverse of
 * ItemTypeMainChildScreenMapper. Plain screens map to object variants. Weekday, ranking and
 * completed screens put a MainWeekItemTab inside WebMainComic or WebMainNovel, and bookshelf
 * screens build a MainBookshelfType from a Type and a SubType. Mapping one way and back does not
 * always return the start value: WEB_COMIC_MON becomes WebMainComic(MON), which the other mapper
 * turns into plain WEB_COMIC.
 */
package com.melralin.main.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.navigation.main.ItemType
import com.melralin.navigation.main.MainBookshelfType
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.main.MainComicType
import com.melralin.navigation.main.MainNovelType
import com.melralin.navigation.main.comic.MainWeekItemTab

class MainChildScreenItemTypeMapper : Mapper<MainChildScreen, ItemType>() {
    /**
     * A single when on the enum with an else branch, so a constant added to MainChildScreen
     * compiles here without change and resolves to ItemType.Home.
     */
    override fun map(input: MainChildScreen): ItemType {
        return when (input) {
            MainChildScreen.HOME -> ItemType.Home
            // WEB_COMIC passes a null tab, while each constant below passes its own
            // MainWeekItemTab; for example, WEB_COMIC_FRI gives WebMainComic(MainWeekItemTab.FRI).
            MainChildScreen.WEB_COMIC -> ItemType.Comic(MainComicType.WebMainComic(null))
            MainChildScreen.WEB_COMIC_MON -> ItemType.Comic(MainComicType.WebMainComic(MainWeekItemTab.MON))
            MainChildScreen.WEB_COMIC_TUE -> ItemType.Comic(MainComicType.WebMainComic(MainWeekItemTab.TUE))
            MainChildScreen.WEB_COMIC_WED -> ItemType.Comic(MainComicType.WebMainComic(MainWeekItemTab.WED))
            MainChildScreen.WEB_COMIC_THU -> ItemType.Comic(MainComicType.WebMainComic(MainWeekItemTab.THU))
            MainChildScreen.WEB_COMIC_FRI -> ItemType.Comic(MainComicType.WebMainComic(MainWeekItemTab.FRI))
            MainChildScreen.WEB_COMIC_SAT -> ItemType.Comic(MainComicType.WebMainComic(MainWeekItemTab.SAT))
            MainChildScreen.WEB_COMIC_SUN -> ItemType.Comic(MainComicType.WebMainComic(MainWeekItemTab.SUN))
            MainChildScreen.WEB_COMIC_RANKING -> ItemType.Comic(MainComicType.WebMainComic(MainWeekItemTab.RANKING))
            MainChildScreen.WEB_COMIC_COMPLETED -> ItemType.Comic(MainComicType.WebMainComic(MainWeekItemTab.COMPLETED))
            // E_COMIC passes null, and no constant here supplies any other value for EMainComic
            // or, further down, EMainNovel.
            MainChildScreen.E_COMIC -> ItemType.Comic(MainComicType.EMainComic(null))
            // Sale is used without arguments, as a single instance.
            MainChildScreen.SALE -> ItemType.Comic(MainComicType.Sale)
            // The novel branch mirrors the comic one: null for WEB_NOVEL, then one MainWeekItemTab
            // per constant; for example, WEB_NOVEL_RANKING gives
            // WebMainNovel(MainWeekItemTab.RANKING).
            MainChildScreen.WEB_NOVEL -> ItemType.Novel(MainNovelType.WebMainNovel(null))
            MainChildScreen.WEB_NOVEL_MON -> ItemType.Novel(
                MainNovelType.WebMainNovel(
                    MainWeekItemTab.MON
                )
            )
            MainChildScreen.WEB_NOVEL_TUE -> ItemType.Novel(
                MainNovelType.WebMainNovel(
                    MainWeekItemTab.TUE
                )
            )
            MainChildScreen.WEB_NOVEL_WED -> ItemType.Novel(
                MainNovelType.WebMainNovel(
                    MainWeekItemTab.WED
                )
            )
            MainChildScreen.WEB_NOVEL_THU -> ItemType.Novel(
                MainNovelType.WebMainNovel(
                    MainWeekItemTab.THU
                )
            )
            MainChildScreen.WEB_NOVEL_FRI -> ItemType.Novel(
                MainNovelType.WebMainNovel(
                    MainWeekItemTab.FRI
                )
            )
            MainChildScreen.WEB_NOVEL_SAT -> ItemType.Novel(
                MainNovelType.WebMainNovel(
                    MainWeekItemTab.SAT
                )
            )
            MainChildScreen.WEB_NOVEL_SUN -> ItemType.Novel(
                MainNovelType.WebMainNovel(
                    MainWeekItemTab.SUN
                )
            )
            MainChildScreen.WEB_NOVEL_RANKING -> ItemType.Novel(
                MainNovelType.WebMainNovel(
                    MainWeekItemTab.RANKING
                )
            )
            MainChildScreen.WEB_NOVEL_COMPLETED -> ItemType.Novel(
                MainNovelType.WebMainNovel(
                    MainWeekItemTab.COMPLETED
                )
            )
            MainChildScreen.E_NOVEL -> ItemType.Novel(MainNovelType.EMainNovel(null))
            // SEARCH, SHORTCUT and GIFTS map to object variants, and the other mapper sends
            // Search, Shortcut and Gift back to these same constants, so they round-trip
            // unchanged.
            MainChildScreen.SEARCH -> ItemType.Search
            MainChildScreen.SHORTCUT -> ItemType.Shortcut
            MainChildScreen.GIFTS -> ItemType.Gift
            // Bare BOOK_SHELF defaults to the FAVORITE type with the COMIC sub-type, the same pair
            // that BOOK_SHELF_COMIC_FAVORITE builds below.
            MainChildScreen.BOOK_SHELF -> ItemType.Bookshelf(
                MainBookshelfType(
                    MainBookshelfType.Type.FAVORITE,
                    MainBookshelfType.SubType.COMIC
                )
            )
            // Each remaining bookshelf constant names its pair directly: FAVORITE, HISTORY,
            // RENT_BUY and DOWNLOAD with COMIC, then the same four with NOVEL.
            MainChildScreen.BOOK_SHELF_COMIC_FAVORITE -> ItemType.Bookshelf(
                MainBookshelfType(
                    MainBookshelfType.Type.FAVORITE,
                    MainBookshelfType.SubType.COMIC
                )
            )
            MainChildScreen.BOOK_SHELF_COMIC_HISTORY -> ItemType.Bookshelf(
                MainBookshelfType(
                    MainBookshelfType.Type.HISTORY,
                    MainBookshelfType.SubType.COMIC
                )
            )
            MainChildScreen.BOOK_SHELF_COMIC_RENT_BUY -> ItemType.Bookshelf(
                MainBookshelfType(
                    MainBookshelfType.Type.RENT_BUY,
                    MainBookshelfType.SubType.COMIC
                )
            )
            MainChildScreen.BOOK_SHELF_COMIC_DOWNLOAD -> ItemType.Bookshelf(
                MainBookshelfType(
                    MainBookshelfType.Type.DOWNLOAD,
                    MainBookshelfType.SubType.COMIC
                )
            )
            MainChildScreen.BOOK_SHELF_NOVEL_FAVORITE -> ItemType.Bookshelf(
                MainBookshelfType(
                    MainBookshelfType.Type.FAVORITE,
                    MainBookshelfType.SubType.NOVEL
                )
            )
            MainChildScreen.BOOK_SHELF_NOVEL_HISTORY -> ItemType.Bookshelf(
                MainBookshelfType(
                    MainBookshelfType.Type.HISTORY,
                    MainBookshelfType.SubType.NOVEL
                )
            )
            MainChildScreen.BOOK_SHELF_NOVEL_RENT_BUY -> ItemType.Bookshelf(
                MainBookshelfType(
                    MainBookshelfType.Type.RENT_BUY,
                    MainBookshelfType.SubType.NOVEL
                )
            )
            MainChildScreen.BOOK_SHELF_NOVEL_DOWNLOAD -> ItemType.Bookshelf(
                MainBookshelfType(
                    MainBookshelfType.Type.DOWNLOAD,
                    MainBookshelfType.SubType.NOVEL
                )
            )
            else -> ItemType.Home
        }
    }
}
