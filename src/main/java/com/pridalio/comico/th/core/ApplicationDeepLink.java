/*
 * Classifies an app deep link by matching its text against fixed prefixes of the melralin scheme.
 * The constructor stores the link, and each predicate tests it with startsWith against one or more
 * constants; isComic and isNovel combine the finer predicates. Because matching is by prefix, a
 * longer link with a trailing id or query also matches. A constant that begins another constant
 * also matches the longer link.
 */
package com.pridalio.comico.th.core;

public class ApplicationDeepLink {
    public static final String HOME = "melralin://home";
    public static final String COMIC_WEBTOON_WEEKLY = "melralin://titles/weekly";
    public static final String COMIC_WEBTOON_COMPLETED = "melralin://titles/weekly/completed";
    public static final String COMIC_WEBTOON_TITLEDETAIL = "melralin://articlelist/titleno";
    public static final String COMIC_WEBTOON_CHAPTERDETAIL = "melralin://titleno";
    public static final String COMIC_WEBTOON_RANKINGICON = "melralin://ranking";
    public static final String COMIC_WEBTOON_SEARCHICON_GENRE = "melralin://genre";
    public static final String COMIC_CHALLENGE_LIST = "melralin://league";
    public static final String COMIC_CHALLENGE_TITLEDETAIL = "melralin://league/articlelist/titleno";
    public static final String COMIC_CHALLENGE_CHAPTERDETAIL = "melralin://league/titleno";
    public static final String COMIC_ECOMIC = "melralin://ecomic";
    public static final String COMIC_ECOMIC_RANKING = "melralin://ecomic/ranking";
    public static final String COMIC_ECOMIC_TITLEDETAIL = "melralin://ecomic/articlelist/titleno";
    public static final String COMIC_ECOMIC_CHAPTERDETAIL = "melralin://ecomic/titleno";
    public static final String NOVEL_WEBNOVEL_WEEKLY = "melralin://webnovel/weekly";
    public static final String NOVEL_WEBNOVEL_TITLEDETAIL = "melralin://webnovel/articlelist/titleno";
    public static final String NOVEL_WEBNOVEL_CHAPTERDETAIL = "melralin://webnovel/titleno";
    public static final String NOVEL_WEBNOVEL_RANKING = "melralin://webnovel/ranking";
    public static final String NOVEL_ENOVEL = "melralin://enovel";
    public static final String NOVEL_ENOVEL_TITLEDETAIL = "melralin://enovel/articlelist/titleno";
    public static final String NOVEL_ENOVEL_RANKING = "melralin://enovel/ranking";
    public static final String NOVEL_ENOVEL_CHAPTERDETAIL = "melralin://enovel/titleno";
    public static final String BOOKSHELF_WEBTOON_FAVORITE = "melralin://favorite";
    public static final String RE_CONTENT_LIST = "melralin://contentslist";
    public static final String SALE_TAB = "melralin://sales";
    public static final String ATTENDANCE_MONTHLY = "melralin://attendance/monthly";
    public static final String ATTENDANCE_WEEKLY = "melralin://attendance/weekly";
    public static final String PACKAGE_LIST = "melralin://package/list";
    public static final String PACKAGE_COMIC_DETAIL = "melralin://package/comic";
    public static final String PACKAGE_NOVEL_DETAIL = "melralin://package/novel";
    public static final String PURCHASE = "melralin://purchase";
    public static final String PURCHASE_SUBSCRIPTION = "melralin://purchase/subscription";
    public static final String USER_PROFILE = "melralin://user/profile";
    public static final String GIFT_BOX = "melralin://giftbox";
    public static final String INVITE_REFERRAL = "melralin://invite_from_fb";
    /**
     * Link text given to the constructor; it must be non-null, since every predicate calls
     * startsWith on it.
     */
    private String mUrlPath;

    public ApplicationDeepLink(String UrlPath) {
        mUrlPath = UrlPath;
    }

    /**
     * This is only a prefix test, so any text that begins with the home link, including longer
     * paths, counts as home.
     */
    public boolean isHome() {
        return mUrlPath.startsWith(HOME);
    }

    /**
     * Sale-tab links count as comic here, alongside the webtoon, e-comic and challenge groups.
     */
    public boolean isComic() {
        return isComicWebtoon() || isComicEcomic() || isComicChallenge() || isSaleTab();
    }

    /**
     * The weekly prefix also begins the completed link, so a completed link already matches on the
     * first check. The chapter-detail prefix must sit right after the scheme, so it does not catch
     * the challenge or e-comic chapter links, which have an extra path segment.
     */
    public boolean isComicWebtoon() {
        return mUrlPath.startsWith(COMIC_WEBTOON_WEEKLY)
                || mUrlPath.startsWith(COMIC_WEBTOON_COMPLETED)
                || mUrlPath.startsWith(COMIC_WEBTOON_TITLEDETAIL)
                || mUrlPath.startsWith(COMIC_WEBTOON_CHAPTERDETAIL)
                || mUrlPath.startsWith(COMIC_WEBTOON_RANKINGICON)
                || mUrlPath.startsWith(COMIC_WEBTOON_SEARCHICON_GENRE);
    }

    public boolean isComicChallenge() {
        // The list prefix begins both the title-detail and chapter-detail links, so any challenge
        // link is already decided by the first check.
        return mUrlPath.startsWith(COMIC_CHALLENGE_LIST)
                || mUrlPath.startsWith(COMIC_CHALLENGE_TITLEDETAIL)
                || mUrlPath.startsWith(COMIC_CHALLENGE_CHAPTERDETAIL);
    }

    public boolean isComicEcomic() {
        // This group has the same shape as the challenge group: the bare e-comic prefix begins
        // every other e-comic link, including the ranking one.
        return mUrlPath.startsWith(COMIC_ECOMIC)
                || mUrlPath.startsWith(COMIC_ECOMIC_TITLEDETAIL)
                || mUrlPath.startsWith(COMIC_ECOMIC_CHAPTERDETAIL)
                || mUrlPath.startsWith(COMIC_ECOMIC_RANKING);
    }

    public boolean isNovel() {
        return isNovelWebnovel() || isNovelEnovel();
    }

    public boolean isNovelEnovel() {
        // The e-novel ranking link has no check of its own, but the bare e-novel prefix begins it,
        // so it still matches.
        return mUrlPath.startsWith(NOVEL_ENOVEL)
                || mUrlPath.startsWith(NOVEL_ENOVEL_TITLEDETAIL)
                || mUrlPath.startsWith(NOVEL_ENOVEL_CHAPTERDETAIL);
    }

    public boolean isNovelWebnovel() {
        // No constant here begins the others, so each of the four webnovel links is tested
        // separately.
        return mUrlPath.startsWith(NOVEL_WEBNOVEL_WEEKLY)
                || mUrlPath.startsWith(NOVEL_WEBNOVEL_TITLEDETAIL)
                || mUrlPath.startsWith(NOVEL_WEBNOVEL_CHAPTERDETAIL)
                || mUrlPath.startsWith(NOVEL_WEBNOVEL_RANKING);
    }

    public boolean isBookshelfWebtoon() {
        return mUrlPath.startsWith(BOOKSHELF_WEBTOON_FAVORITE);
    }

    public boolean isRecommendContentList() {
        return mUrlPath.startsWith(RE_CONTENT_LIST);
    }
    
    public boolean isAttendanceMonthly() {
        return mUrlPath.startsWith(ATTENDANCE_MONTHLY);
    }

    public boolean isAttendanceWeekly() {
        return mUrlPath.startsWith(ATTENDANCE_WEEKLY);
    }

    public boolean isPackageList() {
        return mUrlPath.startsWith(PACKAGE_LIST);
    }

    public boolean isPackageComicDetail() {
        return mUrlPath.startsWith(PACKAGE_COMIC_DETAIL);
    }

    public boolean isPackageNovelDetail() {
        return mUrlPath.startsWith(PACKAGE_NOVEL_DETAIL);
    }

    /**
     * Also true for the subscription purchase link, whose text begins with the purchase prefix.
     */
    public boolean isPurchase() {
        return mUrlPath.startsWith(PURCHASE);
    }

    public boolean isUserProfile() {
        return mUrlPath.startsWith(USER_PROFILE);
    }

    public boolean isGiftBox() {
        return mUrlPath.startsWith(GIFT_BOX);
    }

    public boolean isSaleTab() {
        return mUrlPath.startsWith(SALE_TAB);
    }

}
