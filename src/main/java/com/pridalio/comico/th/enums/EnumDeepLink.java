/*
 * Fixed in-app deep-link targets, each with a numeric id and a URI built from the domain string
 * resource, "://" and a fixed path.
 */
package com.pridalio.comico.th.enums;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;

public enum  EnumDeepLink {
    /**
     * These arguments run once, when the enum class is first initialised, so
     * ComicoApplication.getInstance() must already return a usable instance by then; later changes
     * to the resource are not picked up.
     */
    HOME(1,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://home"),
    GIFT_BOX(2,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://giftbox"),
    PURCHASE(3, ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://purchase"),
    COMIC_WEEKLY(4,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://titles/weekly"),
    COMIC_RANKING(5,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://ranking"),
    COMIC_TITLE(6,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://articlelist/titleno"),
    COMIC_CHAPTER(7,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://titleno"),
    ECOMIC_LIST(8,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://ecomic"),
    ECOMIC_RANKING(9,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://ecomic/ranking"),
    ECOMIC_TITLE(10,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://ecomic/articlelist/titleno"),
    ECOMIC_CHAPTER(11,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://ecomic/titleno"),
    WEBNOVEL_WEEKLY(12,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://webnovel/weekly"),
    WEBNOVEL_RANKING(13,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://webnovel/ranking"),
    WEBNOVEL_TITLE(14,  ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://webnovel/articlelist/titleno"),
    WEBNOVEL_CHAPTER(15, ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://webnovel/titleno"),
    ENOVEL_LIST(16, ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://enovel"),
    ENOVEL_TITLE(17, ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://enovel/articlelist/titleno"),
    ENOVEL_CHAPTER(18, ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://enovel/titleno"),
    CHALLENGE_CHAPTER(19, ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://challenge/titleno"),
    CHALLENGE_TITLE(20, ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://challenge/articlelist/titleno"),
    CHALLENGE_LIST(21, ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://challenge"),
    COMIC_GENRE(22, ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://genre"),
    COMIC_FAVORITE(23, ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://favorite"),
    RE_CONTENT_LIST(24, ComicoApplication.getInstance().getString(R.string.deeplink_domain) + "://contentslist"),;

    /**
     * The second parameter is the full URI, stored in name; it is unrelated to Enum.name(), which
     * still returns identifiers such as HOME.
     */
    EnumDeepLink(int id, String name){
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * Reassigns the id on the single shared constant, so the new value is seen everywhere in the
     * process.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Ids run 1 to 24 in declaration order, one per constant.
     */
    int id;

    public String getName() {
        return name;
    }

    String name;
}
