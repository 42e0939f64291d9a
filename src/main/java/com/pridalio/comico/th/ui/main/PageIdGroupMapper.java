/*
 * Maps each page identifier to the page group it belongs to. Several pages share one group: both
 * bookshelf pages, every webtoon comic tab and every web-novel tab collapse onto their group.
 */
package com.pridalio.comico.th.ui.main;

import com.melralin.common_jvm.mapper.Mapper;
import com.pridalio.comico.th.enums.PageGroup;
import com.pridalio.comico.th.enums.PageId;

public class PageIdGroupMapper extends Mapper<PageId, PageGroup> {

    @Override
    public PageGroup map(PageId value) {
        PageGroup pageGroup = null;
        // Switching on a null value throws NullPointerException, so callers must pass a non-null
        // PageId.
        switch (value) {
            case PAGE_HOME:
                pageGroup = PageGroup.GROUP_HOME;
                break;
            case PAGE_BOOKSHELF:
            // Both the bookshelf and the purchased bookshelf page map to the webtoon bookshelf
            // group.
            case PAGE_BOOKSHELF_PURCHASED:
                pageGroup = PageGroup.GROUP_BOOKSHELF_WEBTOON;
                break;
            case PAGE_COMIC_WEBTOON:
            case PAGE_COMIC_WEBTOON_TOP50:
            case PAGE_COMIC_WEBTOON_MON:
            case PAGE_COMIC_WEBTOON_TUE:
            case PAGE_COMIC_WEBTOON_WED:
            case PAGE_COMIC_WEBTOON_THU:
            case PAGE_COMIC_WEBTOON_FRI:
            case PAGE_COMIC_WEBTOON_SAT:
            case PAGE_COMIC_WEBTOON_SUN:
            case PAGE_COMIC_WEBTOON_COMPLETED:
                pageGroup = PageGroup.GROUP_COMIC_WEBTOON;
                break;
            case PAGE_COMIC_ECOMIC:
                pageGroup = PageGroup.GROUP_COMIC_ECOMIC;
                break;
            case PAGE_COMIC_CHALLENGE:
                pageGroup = PageGroup.GROUP_COMIC_CHALLENGE;
                break;
            case PAGE_NOVEL_WEBNOVEL:
            case PAGE_NOVEL_WEBNOVEL_TOP50:
            case PAGE_NOVEL_WEBNOVEL_MON:
            case PAGE_NOVEL_WEBNOVEL_TUE:
            case PAGE_NOVEL_WEBNOVEL_WED:
            case PAGE_NOVEL_WEBNOVEL_THU:
            case PAGE_NOVEL_WEBNOVEL_FRI:
            case PAGE_NOVEL_WEBNOVEL_SAT:
            case PAGE_NOVEL_WEBNOVEL_SUN:
            case PAGE_NOVEL_WEBNOVEL_COMPLETED:
                pageGroup = PageGroup.GROUP_NOVEL_WEBNOVEL;
                break;
            case PAGE_NOVEL_ENOVEL:
                pageGroup = PageGroup.GROUP_NOVEL_ENOVEL;
                break;
            case PAGE_SALE_TAB:
                pageGroup = PageGroup.GROUP_SALE_TAB;
                break;
        }
        // Any PageId not listed in the switch leaves pageGroup as null, so callers must handle a
        // null result.
        return pageGroup;
    }
}
