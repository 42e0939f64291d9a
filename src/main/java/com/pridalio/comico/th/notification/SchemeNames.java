/*
 * Holds string constants for deep-link hosts, paths and query keys; nothing here parses a link.
 * Some values repeat: WEBTOON_LIST and PATH_ARTICLE_LIST are both "articlelist". PATH_WEEKLY and
 * PATH_ATTENDANCE_WEEKLY are both "weekly". WEBTOON_RANKING and QUERY_RANKING are both "ranking".
 * A Java switch on these strings therefore cannot list both constants of a pair as separate cases.
 */
package com.pridalio.comico.th.notification;

/**
 * 딥링크로 움직일 수 있는 각각 화면에 대한 Host 및 Path
 */
public class SchemeNames {
    public static final String USER_TAB = "user";
    /** 구매함 탭 중 판매 탭 */
    public static final String SALE_TAB = "sales";
    /** 구매함 탭 중 구매 탭 */
    public static final String PURCHASE = "purchase";
    /** 구매함 탭 중 선물함 탭 */
    public static final String GIFT_BOX = "giftbox";

    public static final String HOME = "home";




    /**
     * Content-type hosts. WEBTOON's value is "titles", not the constant's name, so match on the
     * value.
     */
    public static final String ENOVEL = "enovel";

    public static final String ECOMIC = "ecomic";

    public static final String WEBNOVEL = "webnovel";

    public static final String WEBTOON = "titles";

    public static final String WEBTOON_LIST = "articlelist";

    public static final String WEBTOON_GENRE = "genre";
    public static final String WEBTOON_RANKING = "ranking";

    public static final String RECOMMEND = "contentslist";

    public static final String BOOKSHELF = "favorite";

    /**
     * Unlike the bare names around it, this value includes a scheme, so it compares against a
     * whole link rather than a host or path.
     */
    public static final String INVITE_REFERRAL = "melralin://invite_from_fb";

    public static final String ATTENDANCE = "attendance";

    public static final String PACKAGE = "package";
    /**
     * Query parameter names rather than hosts or paths.
     */
    public static final String QUERY_TITLE_NO = "titleno";
    public static final String QUERY_CHAPTER_NO = "chapterno";

    public static final String PATH_WEEKLY = "weekly";
    public static final String PATH_PACKAGE_LIST = "list";

    public static final String PATH_ARTICLE_LIST = "articlelist";
    public static final String QUERY_RANKING = "ranking";

    public static final String PATH_SUBSCRIPTION = "subscription";
    public static final String PATH_PACKAGE_COMIC_DETAIL = "comic";
    public static final String PATH_PACKAGE_NOVEL_DETAIL = "novel";


    public static final String PATH_ATTENDANCE_WEEKLY = "weekly";
    public static final String PATH_ATTENDANCE_MONTHLY = "monthly";


    public static final String PATH_WEBTOON_COMPLETED = "completed";


}
