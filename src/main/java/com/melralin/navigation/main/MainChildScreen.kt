package com.melralin.navigation.main

/**
 * Screens inside Main, passed as mainChildScreen to MainNavigator. Renaming an entry changes its
 * name, and reordering changes its ordinal. Callers that store or compare either value will then
 * see different results.
 */
enum class MainChildScreen {
    HOME, //홈
    BOOK_SHELF, //서재
    BOOK_SHELF_COMIC_FAVORITE, //서재 만화 찜리스트
    BOOK_SHELF_COMIC_HISTORY, //서재 만화 열람기록
    BOOK_SHELF_COMIC_RENT_BUY, //서재 만화 대여구매 내역
    BOOK_SHELF_COMIC_DOWNLOAD, //서재 만화 다운로드
    BOOK_SHELF_NOVEL_FAVORITE, //서재 소설 찜리스트
    BOOK_SHELF_NOVEL_HISTORY, //서재 소설 열람기록
    BOOK_SHELF_NOVEL_RENT_BUY, //서재 소설 대여구매 내역
    BOOK_SHELF_NOVEL_DOWNLOAD, //서재 소설 다운로드
    WEB_COMIC, //웹툰
    WEB_COMIC_RANKING, //웹툰 항목탭
    WEB_COMIC_COMPLETED, //웹툰 항목탭
    WEB_COMIC_MON, //웹툰 항목탭
    WEB_COMIC_TUE, //웹툰 항목탭
    WEB_COMIC_WED, //웹툰 항목탭
    WEB_COMIC_THU, //웹툰 항목탭
    WEB_COMIC_FRI, //웹툰 항목탭
    WEB_COMIC_SAT, //웹툰 항목탭
    WEB_COMIC_SUN, //웹툰 항목탭
    E_COMIC, //단행본만화
    SALE, //만화방
    WEB_NOVEL, //웹소설
    WEB_NOVEL_RANKING, //웹소설 항목탭
    WEB_NOVEL_COMPLETED, //웹소설 항목탭
    WEB_NOVEL_MON, //웹소설 항목탭
    WEB_NOVEL_TUE, //웹소설 항목탭
    WEB_NOVEL_WED, //웹소설 항목탭
    WEB_NOVEL_THU, //웹소설 항목탭
    WEB_NOVEL_FRI, //웹소설 항목탭
    WEB_NOVEL_SAT, //웹소설 항목탭
    WEB_NOVEL_SUN, //웹소설 항목탭
    E_NOVEL, //단행본소설
    GIFTS, //선물하기
    PROFILE, //프로필
    SEARCH,
    SHORTCUT
}
