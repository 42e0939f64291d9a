/*
 * Holds only string constants and string arrays, with no methods and no state that changes at run
 * time. Section comments group the values by screen or feature. In most groups a head constant
 * whose value repeats its own name, such as AOS_CLK_HOME, comes first, and the shorter values
 * after it carry longer names built on that head. The arrays give one value per position, so
 * reordering an array changes what a given index yields. Many texts repeat across groups, such as
 * MORE, SHARE, TAB and FUNCTION, so the string alone cannot tell which constant produced it.
 */
package com.pridalio.comico.th.core;

/**
 * Every field is public static final and set from a literal, so the String fields are compile-time
 * constants. Classes that use them embed the text, and a changed value reaches those classes only
 * when they are rebuilt. The array fields are not constants in that sense and are read through
 * this class at run time. No constructor is declared, so the class has the default public one, and
 * it holds no instance state.
 */
public class TraceConstant {


    /**
     * Two positions: index 0 gives ON and index 1 gives OFF. A caller choosing by a flag must map
     * it to 0 or 1 itself; any other index throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] DATA_ON_OFF = {"ON", "OFF"};

    //COMIC BANNER
    public static final String AOS_CLK_BANNER = "AOS_CLK_BANNER";
    /**
     * POPUP and LINEBANNER are the two sub-values under AOS_CLK_BANNER. LINEBANNER is the same
     * text as AOSVIEW_LINEBANNER, so equals cannot tell the two apart.
     */
    public static final String AOS_CLK_BANNER_POPUP = "POPUP";
    public static final String AOS_CLK_BANNER_LINEBANNER = "LINEBANNER";

    //GNB
    public static final String AOS_CLK_GMENU = "AOS_CLK_GMENU";
    public static final String AOS_CLK_GMENU_HOME = "HOME";
    /**
     * The value is TITLE_TYPE_COMIC, not WEBCOMIC. AOS_CLK_BOOKSHELF_TOP_MENU_COMIC and
     * AOSVIEW_LIBRARY_COMIC hold the same text, so equals treats all three as one string.
     */
    public static final String AOS_CLK_GMENU_WEBCOMIC = "TITLE_TYPE_COMIC";
    public static final String AOS_CLK_GMENU_NOVEL = "NOVEL";
    public static final String AOS_CLK_GMENU_GIFTBOX = "GIFTBOX";
    public static final String AOS_CLK_GMENU_MORE = "MORE";
    public static final String AOS_CLK_GMENU_BOOKSELF = "BOOKSELF";


    //HOME
    public static final String AOS_CLK_HOME = "AOS_CLK_HOME";
    public static final String AOS_CLK_HOME_EVENT = "EVENT";
    public static final String AOS_CLK_HOME_HISTORY = "HISTORY";
    public static final String AOS_CLK_HOME_NEWGIFT = "NEWGIFT";
    public static final String AOS_CLK_HOME_FBFANPG = "FBFANPG";
    public static final String AOS_CLK_HOME_TOPBANNER = "TOPBANNER";
    /**
     * Three positions: 0 is RECOMMENDATION_TOP, 1 is RECOMMENDATION_MIDDLE and 2 is
     * RECOMMENDATION_BOTTOM. Index 3 or a negative index throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] AOS_CLK_HOME_RECOMMENDATION = {
            "RECOMMENDATION_TOP",
            "RECOMMENDATION_MIDDLE",
            "RECOMMENDATION_BOTTOM"
    };
    public static final String AOS_CLK_HOME_RANKING_WEB_NOVEL = "RANKING_WEBNOVEL";
    /**
     * The three ranking MORE constants all hold MORE, the same text as AOS_CLK_GMENU_MORE and
     * AOSVIEW_MORE. A check against any one of them therefore matches every one.
     */
    public static final String AOS_CLK_HOME_RANKING_WEBNOVEL_MORE = "MORE";
    public static final String AOS_CLK_HOME_RANKING_WEBCOMIC = "RANKING_WEBCOMIC";
    public static final String AOS_CLK_HOME_RANKING_WEBCOMIC_MORE = "MORE";
    public static final String AOS_CLK_HOME_RANKING_ECOMIC = "RANKING_ECOMIC";
    public static final String AOS_CLK_HOME_RANKING_ECOMIC_MORE = "MORE";
    public static final String AOS_CLK_HOME_NEWUPDATE = "NEWUPDATE";
    /**
     * The value contains a space, NOVEL TAB. Splitting on whitespace would break it into two
     * words. The webcomic tab after it likewise adds a space and TAB to TITLE_TYPE_COMIC.
     */
    public static final String AOS_CLK_HOME_NEWUPDATE_NOVEL_TAB = "NOVEL TAB";
    public static final String AOS_CLK_HOME_NEWUPDATE_WEBCOMIC_TAB = "TITLE_TYPE_COMIC TAB";
    public static final String AOS_CLK_HOME_SHARE = "SHARE";


    //COMIC
    public static final String AOS_CLK_COMIC = "AOS_CLK_COMIC";
    public static final String AOS_CLK_COMIC_WEBCOMIC = "WEBCOMIC";
    public static final String AOS_CLK_COMIC_ECOMIC = "ECOMIC";
    public static final String AOS_CLK_COMIC_LEAGUE = "LEAGUE";
    public static final String AOS_CLK_COMIC_MENU = "MENU";
    /**
     * The MENU sub-values repeat the plain values above with identical text. For example,
     * AOS_CLK_COMIC_MENU_WEBCOMIC.equals(AOS_CLK_COMIC_WEBCOMIC) is true.
     */
    public static final String AOS_CLK_COMIC_MENU_WEBCOMIC = "WEBCOMIC";
    public static final String AOS_CLK_COMIC_MENU_ECOMIC = "ECOMIC";
    public static final String AOS_CLK_COMIC_MENU_LEAGUE = "LEAGUE";
    public static final String AOS_CLK_COMIC_WEBCOMIC_SEARCH = "SEARCH";
    public static final String AOS_CLK_COMIC_WEBCOMIC_RANKING = "RANKING";
    public static final String AOS_CLK_COMIC_WEBCOMIC_DAY = "DAY";
    /**
     * Nine positions. Index 0 is TOP50, indices 1 to 7 run from DAY_MON to DAY_SUN, and index 8 is
     * DAY_COMPLETE. Monday is therefore at 1, not 0, and index 3 gives DAY_WED. Inserting an entry
     * shifts every later index.
     */
    public static final String[] AOS_CLK_COMIC_WEBCOMIC_DAY_DATA = {
            "TOP50",
            "DAY_MON",
            "DAY_TUE",
            "DAY_WED",
            "DAY_THU",
            "DAY_FRI",
            "DAY_SAT",
            "DAY_SUN",
            "DAY_COMPLETE"
    };
    public static final String AOS_CLK_COMIC_WEBCOMIC_TITLE = "TITLE";
    public static final String AOS_CLK_COMIC_ECOMIC_TAB = "TAB";
    public static final String AOS_CLK_COMIC_ECOMIC_TAB_ALL = "ALL";
    /**
     * A String.format pattern with one %s slot.
     * String.format(AOS_CLK_COMIC_ECOMIC_TAB_LIST_RECOMMEND, "2") gives LIST_2. Formatting it with
     * AOS_CLK_COMIC_ECOMIC_TAB_ALL gives LIST_ALL, the literal held by
     * AOS_CLK_COMIC_ECOMIC_TAB_LIST_ALL. With no argument String.format throws
     * MissingFormatArgumentException, and a null argument yields LIST_null.
     */
    public static final String AOS_CLK_COMIC_ECOMIC_TAB_LIST_RECOMMEND = "LIST_%s";

    /**
     * WEBCOMIC RANKING and RANKING OPTION both contain a space, which is part of the value.
     */
    public static final String AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING = "WEBCOMIC RANKING";
    public static final String AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION = "RANKING OPTION";
    /**
     * Parallel to AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_ITEM: the same index picks an option here
     * and its list there. For example, index 1 gives WEEKLY here and WEEKLY LIST there. Both
     * arrays must keep three entries in the same order for that pairing to hold.
     */
    public static final String[] AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA = {
            "REALTIME", // 실시간
            "WEEKLY", // 주간
            "MONTHLY" // 월간
    };
    /**
     * Each entry is the option at the same index followed by a space and LIST, so index 2 is
     * MONTHLY LIST.
     */
    public static final String[] AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_ITEM = {
            "REALTIME LIST", // 실시간
            "WEEKLY LIST", // 주간
            "MONTHLY LIST" // 월간
    };
    public static final String AOS_CLK_COMIC_COMIC_ECOMIC_RANKING = "ECOMIC RANKING";
    /**
     * Same text as AOS_CLK_NOVEL_ENOVEL_LIST_ALL. Both equal the LIST_%s pattern formatted with
     * ALL.
     */
    public static final String AOS_CLK_COMIC_ECOMIC_TAB_LIST_ALL = "LIST_ALL";

    //NOVEL
    public static final String AOS_CLK_NOVEL = "AOS_CLK_NOVEL";
    public static final String AOS_CLK_NOVEL_MENU = "MENU";
    public static final String AOS_CLK_NOVEL_MENU_WEBNOVEL = "WEBNOVEL";
    public static final String AOS_CLK_NOVEL_MENU_ENOVEL = "ENOVEL";
    /**
     * Same text as AOS_CLK_NOVEL_MENU_WEBNOVEL. In the same way, AOS_CLK_NOVEL_ENOVEL below
     * matches AOS_CLK_NOVEL_MENU_ENOVEL.
     */
    public static final String AOS_CLK_NOVEL_WEBNOVEL = "WEBNOVEL";
    public static final String AOS_CLK_NOVEL_WEBNOVEL_DAY = "DAY";
    public static final String AOS_CLK_NOVEL_WEBNOVEL_RANKING = "RANKING";
    public static final String AOS_CLK_NOVEL_WEBNOVEL_SEARCH = "SEARCH";
    public static final String AOS_CLK_NOVEL_WEBNOVEL_TITLE = "TITLE";
    /**
     * The value holds a space, WEBNOVEL RANKING, the same form as the comic value WEBCOMIC
     * RANKING.
     */
    public static final String AOS_CLK_NOVEL_WEBNOVELRANKING = "WEBNOVEL RANKING";
    public static final String AOS_CLK_NOVEL_WEBNOVELRANKING_CLOSE = "CLOSE";
    public static final String AOS_CLK_NOVEL_WEBNOVELRANKING_RANKING_OPTION = "RANKING OPTION";
    public static final String AOS_CLK_NOVEL_ENOVEL_TAB = "TAB";
    public static final String AOS_CLK_NOVEL_ENOVEL = "ENOVEL";
    public static final String AOS_CLK_NOVEL_ENOVEL_TAB_ALL = "ALL";
    /**
     * The same LIST_%s pattern as the comic e-comic tab. Formatting it with
     * AOS_CLK_NOVEL_ENOVEL_TAB_ALL gives the text of AOS_CLK_NOVEL_ENOVEL_LIST_ALL.
     */
    public static final String AOS_CLK_NOVEL_ENOVEL_LIST_RECOMMEND = "LIST_%s";
    public static final String AOS_CLK_NOVEL_ENOVEL_LIST_ALL = "LIST_ALL";
    public static final String AOS_CLK_NOVEL_ENOVEL_SEARCH = "SEARCH";

    //COMIC TITLE
    public static final String AOS_CLK_TITLE = "AOS_CLK_TITLE";
    public static final String AOS_CLK_TITLE_TAB = "TAB";
    /**
     * Three tabs by position: 0 CLIST, 1 TITLEINFO, 2 RECOMMENDATION. CLIST and RECOMMENDATION are
     * prefixes of CLIST_SUB, CLIST_TOP, CLIST_LIST and RECOMMENDATION_LIST, so a startsWith check
     * against a tab would match those longer values too.
     */
    public static final String[] AOS_CLK_TITLE_TAB_DATA = {"CLIST", "TITLEINFO", "RECOMMENDATION"};
    public static final String AOS_CLK_TITLE_RECOMMENDATION_LIST = "RECOMMENDATION_LIST";
    public static final String AOS_CLK_TITLE_CLIST_SUB = "CLIST_SUB";
    public static final String AOS_CLK_TITLE_CLIST_SUB_CHANGEORDER = "CHANGEORDER";
    /**
     * Index 0 is ASC and index 1 is DES. The second has three letters, so it does not equal DESC.
     */
    public static final String[] AOS_CLK_TITLE_CLIST_SUB_CHANGEORDER_DATA = {"ASC", "DES"};
    public static final String AOS_CLK_TITLE_CLIST_SUB_FAVORITE = "FAVORITE";
    public static final String AOS_CLK_TITLE_CLIST_SUB_GOFIRSTCHAPTER = "GOFIRSTCHAPTER";
    public static final String AOS_CLK_TITLE_CLIST_SUB_DOWNLOAD = "DOWNLOAD";
    public static final String AOS_CLK_TITLE_CLIST_SUB_RESUME = "RESUME";
    public static final String AOS_CLK_TITLE_CLIST_TOP = "CLIST_TOP";
    public static final String AOS_CLK_TITLE_CLIST_TOP_BACK = "BACK";
    public static final String AOS_CLK_TITLE_CLIST_TOP_SHARE = "SHARE";
    public static final String AOS_CLK_TITLE_CLIST_LIST = "CLIST_LIST";
    public static final String AOS_CLK_TITLE_CLIST_LIST_PURPOPUP = "PURPOPUP";
    /**
     * BUYCHAPTER, RENTCHAPTER and USEPASS have names that extend
     * AOS_CLK_TITLE_CLIST_LIST_PURPOPUP, which itself extends AOS_CLK_TITLE_CLIST_LIST. The values
     * hold only the last word, so the nesting exists in the names, not in the strings.
     */
    public static final String AOS_CLK_TITLE_CLIST_LIST_PURPOPUP_BUYCHAPTER = "BUYCHAPTER";
    public static final String AOS_CLK_TITLE_CLIST_LIST_PURPOPUP_RENTCHAPTER = "RENTCHAPTER";
    public static final String AOS_CLK_TITLE_CLIST_LIST_PURPOPUP_USEPASS = "USEPASS";
    public static final String AOS_CLK_TITLE_CLIST_LIST_BM = "BM";
    /**
     * RECEIVEGIFT and GIFTHELP are nested by name under AOS_CLK_TITLE_CLIST_LIST_BM in the same
     * way.
     */
    public static final String AOS_CLK_TITLE_CLIST_LIST_BM_RECEIVEGIFT = "RECEIVEGIFT";
    public static final String AOS_CLK_TITLE_CLIST_LIST_BM_GIFTHELP = "GIFTHELP";

    //COMIC CHAPTER
    public static final String AOS_CLK_CHAPTER = "AOS_CLK_CHAPTER";
    public static final String AOS_CLK_CHAPTER_TOP = "TOP";
    /**
     * AOS_CLK_CHAPTER_TOP_FUNCTION and AOS_CLK_CHAPTER_FUNCTION both hold FUNCTION.
     */
    public static final String AOS_CLK_CHAPTER_TOP_FUNCTION = "FUNCTION";
    /**
     * Index 0 is DOWN and index 1 is UP; other indices throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] AOS_CLK_CHAPTER_TOP_FUNCTION_DATA = {"DOWN", "UP"};
    public static final String AOS_CLK_CHAPTER_FUNCTION = "FUNCTION";
    public static final String AOS_CLK_CHAPTER_FUNCTION_TEXT_LARGE = "TEXT_LARGE";
    public static final String AOS_CLK_CHAPTER_FUNCTION_TEXT_MEDIUM = "TEXT_MEDIUM";
    public static final String AOS_CLK_CHAPTER_FUNCTION_TEXT_SMALL = "TEXT_SMALL";
    public static final String AOS_CLK_CHAPTER_FUNCTION_AUTOSCROLL = "AUTOSCROLL";
    public static final String AOS_CLK_CHAPTER_FUNCTION_CAPTURE = "CAPTURE";
    public static final String AOS_CLK_CHAPTER_FUNCTION_DOWNLOADCH = "DOWNLOADCH";
    public static final String AOS_CLK_CHAPTER_FUNCTION_ROTATE = "ROTATE";
    public static final String AOS_CLK_CHAPTER_FUNCTION_FAVORITE = "FAVORITE";
    public static final String AOS_CLK_CHAPTER_TIDTAM = "TIDTAM";
    /**
     * This FAVORITE is the same text as AOS_CLK_CHAPTER_FUNCTION_FAVORITE and
     * AOS_CLK_TITLE_CLIST_SUB_FAVORITE.
     */
    public static final String AOS_CLK_CHAPTER_TIDTAM_FAVORITE = "FAVORITE";
    public static final String AOS_CLK_CHAPTER_TIDTAM_LIKE = "LIKE";
    public static final String AOS_CLK_CHAPTER_BOTTOM = "BOTTOM";
    public static final String AOS_CLK_CHAPTER_BOTTOM_PREVIOUS = "PREVIOUS";
    public static final String AOS_CLK_CHAPTER_BOTTOM_NEXT = "NEXT";
    public static final String AOS_CLK_CHAPTER_BOTTOM_CHAPTERLIST = "CHAPTERLIST";
    public static final String AOS_CLK_CHAPTER_BOTTOM_COMMENT = "COMMENT";
    public static final String AOS_CLK_CHAPTER_BOTTOM_SHARE = "SHARE";
    /**
     * AOS_CLK_CHAPTER_SHARE and AOS_CLK_CHAPTER_BOTTOM_SHARE both hold SHARE. The five values
     * after it name share targets, each one word.
     */
    public static final String AOS_CLK_CHAPTER_SHARE = "SHARE";
    public static final String AOS_CLK_CHAPTER_SHARE_FACEBOOK = "FACEBOOK";
    public static final String AOS_CLK_CHAPTER_SHARE_TWITTER = "TWITTER";
    public static final String AOS_CLK_CHAPTER_SHARE_LINE = "LINE";
    public static final String AOS_CLK_CHAPTER_SHARE_ETC = "ETC";
    public static final String AOS_CLK_CHAPTER_SHARE_LINK = "LINK";
    public static final String AOS_CLK_CHAPTER_REFRESH = "REFRESH";


    //SEARCH COMIC
    public static final String AOS_CLK_SEARCH_COMIC = "AOS_CLK_SEARCH_COMIC";
    /**
     * Three tab labels, each ending in a space and TAB. Index 0 is WEBCOMIC TAB, 1 is ECOMIC TAB
     * and 2 is CHALLENGE TAB.
     */
    public static final String[] AOS_CLK_SEARCH_COMIC_KEYWORD_TAB_DATA = {
            "WEBCOMIC TAB",
            "ECOMIC TAB",
            "CHALLENGE TAB"
    };
    public static final String AOS_CLK_SEARCH_COMIC_KEYWORD = "KEYWORD";
    public static final String AOS_CLK_SEARCH_COMIC_KEYWORD_TAB = "TAB";
    public static final String AOS_CLK_SEARCH_COMIC_KEYWORD_RESULT = "RESULT";
    public static final String AOS_CLK_SEARCH_COMIC_CLOSE = "CLOSE";
    public static final String AOS_CLK_SEARCH_COMIC_KEYWORD_NORESULT = "NORESULT";
    public static final String AOS_CLK_SEARCH_COMIC_CATEGORY = "CATEGORY";
    /**
     * The CATEGORY subgroup reuses the TAB and RESULT texts of the KEYWORD subgroup. So
     * AOS_CLK_SEARCH_COMIC_CATEGORY_TAB equals AOS_CLK_SEARCH_COMIC_KEYWORD_TAB.
     */
    public static final String AOS_CLK_SEARCH_COMIC_CATEGORY_TAB = "TAB";
    public static final String AOS_CLK_SEARCH_COMIC_CATEGORY_RESULT = "RESULT";
    /**
     * Holds CATEGORY, the same text as AOS_CLK_SEARCH_COMIC_CATEGORY.
     */
    public static final String AOS_CLK_SEARCH_COMIC_CATEGORY_CATEGORY = "CATEGORY";

    //SEARCH NOVEL
    public static final String AOS_CLK_SEARCH_NOVEL = "AOS_CLK_SEARCH_NOVEL";
    /**
     * Two positions: 0 is WEBNOVEL and 1 is ENOVEL. These equal AOSVIEW_WEBNOVEL and
     * AOSVIEW_ENOVEL.
     */
    public static final String[] AOS_CLK_SEARCH_NOVEL_KEYWORD_RESULT_TAB_DATA = {
            "WEBNOVEL",
            "ENOVEL"
    };

    //DOWNLOAD LIST
    public static final String AOS_CLK_DL = "AOS_CLK_DL";
    public static final String AOS_CLK_DL_STOPDOWNLOAD = "STOPDOWNLOAD";
    /**
     * A second head value in this section. The CHECK to CLOSE values below carry its name prefix
     * rather than AOS_CLK_DL's.
     */
    public static final String AOS_CLK_DLLIST = "AOS_CLK_DLLIST";
    public static final String AOS_CLK_DLLIST_CHECK = "CHECK";
    public static final String AOS_CLK_DLLIST_UNCHECK = "UNCHECK";
    public static final String AOS_CLK_DLLIST_CHECKALL = "CHECKALL";
    public static final String AOS_CLK_DLLIST_UNCHECKALL = "UNCHECKALL";
    public static final String AOS_CLK_DLLIST_DOWNLOAD = "DOWNLOAD";
    public static final String AOS_CLK_DLLIST_CLOSE = "CLOSE";


    public static final String AOS_CLK_BOOKSHELF = "AOS_CLK_BOOKSHELF";
    /**
     * TOP MENU contains a space. The two values after it reuse TITLE_TYPE_COMIC and NOVEL.
     */
    public static final String AOS_CLK_BOOKSHELF_TOP_MENU = "TOP MENU";
    public static final String AOS_CLK_BOOKSHELF_TOP_MENU_COMIC = "TITLE_TYPE_COMIC";
    public static final String AOS_CLK_BOOKSHELF_TOP_MENU_NOVEL = "NOVEL";
    public static final String AOS_CLK_BOOKSHELF_FAVORITE_NOTICE = "NOTICE";


    /**
     * Four positions: 0 FAVORITE, 1 HISTORY, 2 PURCHASE, 3 DOWNLOAD.
     */
    public static final String[] AOS_CLK_BOOKSHELF_MENU_DATA = {
            "FAVORITE",
            "HISTORY",
            "PURCHASE",
            "DOWNLOAD"
    };

    //lib novel
    public static final String AOS_CLK_BOOKSHELF_NOVEL_FAVORITE = "NOVEL_FAVORITE";
    /**
     * The NOVEL_ values here and the COMIC_ values below put a prefix before a menu word. For
     * FAVORITE, HISTORY and PURCHASE that word matches AOS_CLK_BOOKSHELF_MENU_DATA; the _MENU
     * values are the exception.
     */
    public static final String AOS_CLK_BOOKSHELF_NOVEL_HISTORY = "NOVEL_HISTORY";
    public static final String AOS_CLK_BOOKSHELF_NOVEL_PURCHASE = "NOVEL_PURCHASE";
    public static final String AOS_CLK_BOOKSHELF_NOVEL_MENU = "NOVEL_MENU";

    //lib comic
    public static final String AOS_CLK_BOOKSHELF_COMIC_FAVORITE = "COMIC_FAVORITE";
    public static final String AOS_CLK_BOOKSHELF_COMIC_HISTORY = "COMIC_HISTORY";
    public static final String AOS_CLK_BOOKSHELF_COMIC_PURCHASE = "COMIC_PURCHASE";
    public static final String AOS_CLK_BOOKSHELF_COMIC_MENU = "COMIC_MENU";


    /**
     * COMIC_DOWNLOAD pairs the COMIC_ prefix with DOWNLOAD, index 3 of
     * AOS_CLK_BOOKSHELF_MENU_DATA.
     */
    public static final String AOS_CLK_BOOKSHELF_COMIC_DOWNLOAD = "COMIC_DOWNLOAD";

    /**
     * These values equal their mixed-case names exactly. String.equals is case-sensitive, so
     * Update_complete and Purchase_Complete must be used with the case each one has.
     */
    public static final String Open_1st = "Open_1st";
    public static final String Install_Normal = "Install_Normal";
    public static final String Open_Normal = "Open_Normal";
    public static final String Register_account = "Register_account";
    public static final String Purchase_1stComplete = "Purchase_1stComplete";
    public static final String Purchase_Complete = "Purchase_Complete";
    public static final String Update_complete = "Update_complete";
    public static final String View_contents = "View_contents";
    public static final String Favorite_add = "Favorite_add";

    //HASHTAG
    public static final String TRACE_PARAM_CODE_NEWUPDATE = "NEWUPDATE";
    /**
     * RANKING is the same text as AOSVIEW_RANKING and AOS_CLK_COMIC_WEBCOMIC_RANKING, and
     * NEWUPDATE matches AOS_CLK_HOME_NEWUPDATE.
     */
    public static final String TRACE_PARAM_CODE_RANKING = "RANKING";


    /**
     * Hashtag equals AOSVIEW_HASHTAG. AOS_CLICK_HASHTAG spells CLICK rather than CLK in both its
     * name and its value.
     */
    public static final String HASH_TAG = "Hashtag";
    public static final String AOS_CLICK_HASHTAG = "AOS_CLICK_HASHTAG";
    public static final String cnts_tp = "cnts_tp";


    /**
     * These values use spaces and mixed case, such as HashTag Detail. HASH_TAG_LIST and
     * HASH_TAG_List differ only in the case of their names but hold different text: HashTag List
     * and List.
     */
    public static final String HASH_TAG_DETAIL = "HashTag Detail";
    public static final String HASH_TAG_LIST = "HashTag List";
    public static final String HASH_TAG_TAG_CATEGORY = "Tag Category";
    public static final String HASH_TAG_List = "List";
    public static final String HASH_TAG_TOPMENU = "TOPMENU";
    /**
     * Three gender labels and then three age labels, in title case with spaces.
     */
    public static final String HASH_TAG_EVERY_GENDER = "Every Gender";
    public static final String HASH_TAG_MALE = "Male";
    public static final String HASH_TAG_FEMALE = "Female";
    public static final String HASH_TAG_EVERY_AGE = "Every Age";
    public static final String HASH_TAG_SCHOOL_AGE = "School Age";
    public static final String HASH_TAG_WORKING_AGE = "Working Age";
    public static final String HASH_TAG_FAVORITE = "Favorite";
    public static final String HASH_TAG_SEARCH = "Search";
    public static final String HASH_TAG_FAVORITE_LIST = "Favorite List";
    public static final String HASH_TAG_MORE = "More";
    public static final String HASH_TAG_FILTER = "HashTagFilter";

    public static final String MONTHLYATTEND = "MONTHLYATTEND";
    public static final String WEEKLYATTEND = "WEEKLYATTEND";

    //GACHA
    public final static String EVENT_GACHA = "Gacha";
    /**
     * Gacha screen values. EVENT_GACHA_SCREEN_CLOSE is upper-case CLOSE, unlike Receive and Watch
     * Ads beside it.
     */
    public final static String EVENT_GACHA_SCREEN = "Gacha screen";
    public final static String EVENT_GACHA_SCREEN_RECEIVE = "Receive";
    public final static String EVENT_GACHA_SCREEN_WATCH_ADS = "Watch Ads";
    public final static String EVENT_GACHA_SCREEN_CLOSE = "CLOSE";
    /**
     * Same Gacha text as EVENT_GACHA.
     */
    public static final String AOSVIEW_GACHA = "Gacha";


    //AOSVIEW
    public static final String AOSVIEW_HOME = "HOME";
    public static final String AOSVIEW_WEBCOMIC = "WEBCOMIC";
    public static final String AOSVIEW_ECOMIC = "ECOMIC";
    public static final String AOSVIEW_LCOMMENT = "LCOMMENT";
    public static final String AOSVIEW_LEAGUECOMICTITLE = "LEAGUECOMICTITLE";
    public static final String AOSVIEW_WEBNOVEL = "WEBNOVEL";
    public static final String AOSVIEW_ENOVEL = "ENOVEL";
    public static final String AOSVIEW_ENOVELTITLE = "ENOVELTITLE";
    public static final String AOSVIEW_ENOVELCHAPTER = "ENOVELCHAPTER";
    public static final String AOSVIEW_WNOVELTITLE = "WNOVELTITLE";
    public static final String AOSVIEW_WNOVELCHAPTER = "WNOVELCHAPTER";
    public static final String AOSVIEW_ENCOMMENT = "ENCOMMENT";
    public static final String AOSVIEW_WNCOMMENT = "WNCOMMENT";
    public static final String AOSVIEW_RANKING = "RANKING";
    public static final String AOSVIEW_WCOMICTITLE = "WCOMICTITLE";
    public static final String AOSVIEW_ECOMICTITLE = "ECOMICTITLE";
    public static final String AOSVIEW_WCOMICCHAPTER = "WCOMICCHAPTER";
    public static final String AOSVIEW_ECOMICCHAPTER = "ECOMICCHAPTER";
    public static final String AOSVIEW_WCOMMENT = "WCOMMENT";
    public static final String AOSVIEW_ECOMMENT = "ECOMMENT";
    public static final String AOSVIEW_SEARCH = "SEARCH";
    public static final String AOSVIEW_GIFTBOX = "GIFTBOX";
    public static final String AOSVIEW_POPUPBANNER = "POPUPBANNER";
    public static final String AOSVIEW_LINEBANNER = "LINEBANNER";
    public static final String AOSVIEW_LIBRARY = "LIBRARY";
    public static final String AOSVIEW_MORE = "MORE";
    /**
     * COIN, PROFILE and SETTING match the AOS_CLK_MORE_MENU values of the same words.
     */
    public static final String AOSVIEW_MORE_COIN = "COIN";
    public static final String AOSVIEW_MORE_PROFILE = "PROFILE";
    public static final String AOSVIEW_MORE_SETTING = "SETTING";
    public static final String AOSVIEW_TUTORIAL = "TUTORIAL";
    public static final String AOSVIEW_LOGIN = "";
    public static final String AOSVIEW_REGISTER = "";
    public static final String AOSVIEW_FORGETPASSWORD = "";
    public static final String AOSVIEW_FORGETPASSWORD_EMAIL = "EMAIL";
    public static final String AOSVIEW_FORGETPASSWORD_VERIFYCODE = "VERIFYCODE";
    public static final String AOSVIEW_FORGETPASSWORD_RESETPASSWORD = "RESETPASSWORD";
    public static final String AOSVIEW_CHANGEPASSWORD = "";
    public static final String AOSVIEW_UPDATEPROFILE = "";
    public static final String AOSVIEW_LEAGUE = "LEAGUE";
    public static final String AOSVIEW_LEAGUECHAPTER = "LEAGUECHAPTER";

    /**
     * Its value repeats its name, like the AOS_CLK_ heads, while the other AOSVIEW_ values do not
     * carry that prefix.
     */
    public static final String AOSVIEW = "AOSVIEW";

    public static final String AOSVIEW_HASHTAG = "Hashtag";

    /**
     * The library sub-values reuse TITLE_TYPE_COMIC and NOVEL, the same texts as the bookshelf top
     * menu values.
     */
    public static final String AOSVIEW_LIBRARY_COMIC = "TITLE_TYPE_COMIC";
    public static final String AOSVIEW_LIBRARY_NOVEL = "NOVEL";

    /**
     * The ranking sub-values repeat texts held elsewhere: WEBCOMIC, ENOVEL and ECOMIC match
     * AOSVIEW_WEBCOMIC, AOSVIEW_ENOVEL and AOSVIEW_ECOMIC.
     */
    public static final String AOSVIEW_RANKING_NOVEL = "NOVEL";
    public static final String AOSVIEW_RANKING_WEBCOMIC = "WEBCOMIC";
    public static final String AOSVIEW_RANKING_ENOVEL = "ENOVEL";
    public static final String AOSVIEW_RANKING_ECOMIC = "ECOMIC";


    //---- AD START ---
    public static final String ADMOB = "ADMOB";
    /**
     * ADMOB and ADMOB_NETWORK differ only in case, ADMOB against AdMob. equals keeps them apart,
     * but equalsIgnoreCase would match them.
     */
    public static final String INMOBI_NETWORK = "Inmobi";
    public static final String ADMOB_NETWORK = "AdMob";
    //---- AD END ---

    public static final String AOS_CLK_MORE = "AOS_CLK_MORE";
    /**
     * The More screen values form PROFILE, MENU, SETTING and COIN subgroups. BACK appears under
     * PROFILE, COIN and MENU_SETTING with the same text.
     */
    public static final String AOS_CLK_MORE_PROFILE = "PROFILE";
    public static final String AOS_CLK_MORE_PROFILE_BACK = "BACK";
    public static final String AOS_CLK_MORE_PROFILE_LINK = "LINK";
    public static final String AOS_CLK_MORE_PROFILE_UNLINK = "UNLINK";
    public static final String AOS_CLK_MORE_PROFILE_LINKHELP = "LINKHELP";
    public static final String AOS_CLK_MORE_PROFILE_CLOSE_LINKHELP = "CLOSE_LINKHELP";
    public static final String AOS_CLK_MORE_PROFILE_CHANGEACCOUNT = "CHANGEACCOUNT";
    public static final String AOS_CLK_MORE_MENU = "MENU";
    public static final String AOS_CLK_MORE_MENU_COIN = "COIN";
    public static final String AOS_CLK_MORE_MENU_PROFILE = "PROFILE";
    public static final String AOS_CLK_MORE_MENU_NOTICE = "NOTICE";
    public static final String AOS_CLK_MORE_MENU_SUPPORT = "SUPPORT";
    public static final String AOS_CLK_MORE_MENU_PRIVACY = "PRIVACY";
    public static final String AOS_CLK_MORE_MENU_SETTING = "SETTING";
    public static final String AOS_CLK_MORE_SETTING = "SETTING";
    public static final String AOS_CLK_MORE_SETTING_IMAGEQUALITY = "IMAGEQUALITY";
    public static final String AOS_CLK_MORE_COIN = "COIN";
    public static final String AOS_CLK_MORE_COIN_BACK = "BACK";
    public static final String AOS_CLK_MORE_COIN_CHARGE = "CHARGE";
    public static final String AOS_CLK_MORE_COIN_HISTORY = "HISTORY";
    /**
     * PUSH NOTIFICATION contains a space, unlike the other setting values.
     */
    public static final String AOS_CLK_MORE_MENU_SETTING_PUSH_NOTIFICATION = "PUSH NOTIFICATION";
    public static final String AOS_CLK_MORE_MENU_SETTING_KICKOUT = "KICKOUT";
    public static final String AOS_CLK_MORE_MENU_SETTING_BACK = "BACK";

    //GIFTBOX
    public static final String AOS_CLK_GIFTBOX = "AOS_CLK_GIFTBOX";
    public static final String AOS_CLK_GIFTBOX_HELP = "HELP";
    public static final String AOS_CLK_GIFTBOX_RECEIVE = "RECEIVE";
    public static final String AOS_CLK_GIFTBOX_GOFORUSE = "GOFORUSE";
    /**
     * ReceiveAll is mixed case, unlike the upper-case gift box values around it, so a
     * case-sensitive check against RECEIVEALL fails.
     */
    public static final String AOS_CLK_GIFTBOX_RECEIVE_ALL = "ReceiveAll";
    public static final String AOS_CLK_GIFTBOX_HELP_CLOSE = "HELP_CLOSE";
    public static final String AOS_CLK_GIFTBOX_HELP_OPEN = "HELP_OPEN";

    //LOGIN
    public static final String AOS_CLK_LOGIN = "AOS_CLK_LOGIN";
    /**
     * Login has three separate head values: AOS_CLK_LOGIN, AOS_CLK_LOGINGUIDE and
     * AOS_CLK_LOGINAGAIN. Each holds its own name.
     */
    public static final String AOS_CLK_LOGINGUIDE = "AOS_CLK_LOGINGUIDE";
    public static final String AOS_CLK_LOGINAGAIN = "AOS_CLK_LOGINAGAIN";

    public static final String AOS_CLK_LOGIN_FUNCTION = "FUNCTION";
    public static final String AOS_CLK_LOGIN_EMAIL = "EMAIL";
    public static final String AOS_CLK_LOGIN_FACEBOOK = "FACEBOOK";
    public static final String AOS_CLK_LOGIN_GOOGLE = "GOOGLE";
    public static final String AOS_CLK_LOGIN_LINE = "LINE";
    public static final String AOS_CLK_LOGIN_REGISTER = "REGISTER";
    public static final String AOS_CLK_LOGIN_FORGOTPASSWORD = "FORGOTPASSWORD";
    public static final String AOS_CLK_LOGIN_LOGIN = "LOGIN";

    public static final String AOS_CLK_LOGIN_PRIVACY = "PRIVACY";
    public static final String AOS_CLK_LOGIN_TERM = "TERM";

    //REGISTER
    public static final String AOS_CLK_REGISTER = "";
    /**
     * FUNCTION and REGISTER are the same texts as AOS_CLK_LOGIN_FUNCTION and
     * AOS_CLK_LOGIN_REGISTER.
     */
    public static final String AOS_CLK_REGISTER_FUNCTION = "FUNCTION";
    public static final String AOS_CLK_REGISTER_REGISTER = "REGISTER";

    //UPDATE PROFILE
    public static final String AOS_CLK_UPDATE_PROFILE = "";
    public static final String AOS_CLK_UPDATE_PROFILE_FUNCTION = "FUNCTION";
    /**
     * CHANGE_PASSWORD is also the value of AOS_CLK_CHANGE_PASSWORD_CHANGE_PASSWORD.
     */
    public static final String AOS_CLK_UPDATE_PROFILE_CHANGE_PASSWORD = "CHANGE_PASSWORD";
    public static final String AOS_CLK_UPDATE_PROFILE_UPDATE_PROFILE = "UPDATE_PROFILE";

    //FORGOT PASSWORD
    public static final String AOS_CLK_FORGOT_PASSWORD = "";
    public static final String AOS_CLK_FORGOT_PASSWORD_FUNCTION = "FUNCTION";
    /**
     * These steps use underscores, as in VERIFY_CODE and RESET_PASSWORD. The
     * AOSVIEW_FORGETPASSWORD_ values use none, as in VERIFYCODE and RESETPASSWORD, so the two sets
     * never compare equal.
     */
    public static final String AOS_CLK_FORGOT_PASSWORD_VERIFY_EMAIL = "VERIFY_EMAIL";
    public static final String AOS_CLK_FORGOT_PASSWORD_VERIFY_CODE = "VERIFY_CODE";
    public static final String AOS_CLK_FORGOT_PASSWORD_RESEND_CODE = "RESEND_CODE";
    public static final String AOS_CLK_FORGOT_PASSWORD_RESET_PASSWORD = "RESET_PASSWORD";

    //CHANGE PASSWORD

    public static final String AOS_CLK_CHANGE_PASSWORD = "";
    public static final String AOS_CLK_CHANGE_PASSWORD_FUNCTION = "FUNCTION";
    public static final String AOS_CLK_CHANGE_PASSWORD_CHANGE_PASSWORD = "CHANGE_PASSWORD";

    //COMMENT
    public static final String AOS_CLK_COMMENT = "AOS_CLK_COMMENT";
    /**
     * The tab values are UPDATE and LIKE. AOS_CLK_COMMENT_TAB_LIKE equals
     * AOS_CLK_COMMENT_FUNCTION_LIKE and AOS_CLK_CHAPTER_TIDTAM_LIKE.
     */
    public static final String AOS_CLK_COMMENT_TAB = "TAB";
    public static final String AOS_CLK_COMMENT_TAB_UPDATE = "UPDATE";
    public static final String AOS_CLK_COMMENT_TAB_LIKE = "LIKE";
    public static final String AOS_CLK_COMMENT_FUNCTION = "FUNCTION";
    public static final String AOS_CLK_COMMENT_FUNCTION_DELETE = "DELETE";
    public static final String AOS_CLK_COMMENT_FUNCTION_REPORT = "REPORT";
    public static final String AOS_CLK_COMMENT_FUNCTION_HIDE = "HIDE";
    public static final String AOS_CLK_COMMENT_FUNCTION_LIKE = "LIKE";
    /**
     * SUBMMIT sits beside TAB and FUNCTION in the comment group, and its value is the same word as
     * its name suffix.
     */
    public static final String AOS_CLK_COMMENT_SUBMMIT = "SUBMMIT";

}
