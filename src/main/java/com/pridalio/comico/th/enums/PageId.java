package com.pridalio.comico.th.enums;

/**
 * Do not reorder or insert entries inside the webtoon or webnovel runs. PageGroup subtracts
 * ordinals within them to get tab offsets.
 */
public enum PageId {
    /** 홈 페이지 */
    PAGE_HOME,

    /** 웹툰 top50, 월요일, 화요일, 수요일 목요일, 금요일, 토요일, 일요일, 완결 */
    PAGE_COMIC_WEBTOON,
    PAGE_COMIC_WEBTOON_TOP50,
    PAGE_COMIC_WEBTOON_MON,
    PAGE_COMIC_WEBTOON_TUE,
    PAGE_COMIC_WEBTOON_WED,
    PAGE_COMIC_WEBTOON_THU,
    PAGE_COMIC_WEBTOON_FRI,
    PAGE_COMIC_WEBTOON_SAT,
    PAGE_COMIC_WEBTOON_SUN,
    PAGE_COMIC_WEBTOON_COMPLETED,

    /** 코미코 */
    PAGE_COMIC_ECOMIC,

    /** 도전만화 */
    PAGE_COMIC_CHALLENGE,

    /** 웹소설 top50, 월요일, 화요일, 수요일 목요일, 금요일, 토요일, 일요일, 완결 */
    PAGE_NOVEL_WEBNOVEL,
    PAGE_NOVEL_WEBNOVEL_TOP50,
    PAGE_NOVEL_WEBNOVEL_MON,
    PAGE_NOVEL_WEBNOVEL_TUE,
    PAGE_NOVEL_WEBNOVEL_WED,
    PAGE_NOVEL_WEBNOVEL_THU,
    PAGE_NOVEL_WEBNOVEL_FRI,
    PAGE_NOVEL_WEBNOVEL_SAT,
    PAGE_NOVEL_WEBNOVEL_SUN,
    PAGE_NOVEL_WEBNOVEL_COMPLETED,

    /** 전자소설 */
    PAGE_NOVEL_ENOVEL,

    /** 마이페이지 - 마이만화 */
    PAGE_BOOKSHELF,

    /** 마이페이지 - 마이만화 구매한 작품 */
    PAGE_BOOKSHELF_PURCHASED,

    /** 특가 탭 */
    PAGE_SALE_TAB,

    /** 통합검색 */
    PAGE_SEARCH;
}
