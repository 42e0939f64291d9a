/*
 * Opens in-app screens from deep links through the Koin-provided SchemeManager. moveTo forwards a
 * ready link. moveToArticleListActivity first builds a link from a recommendation row's target
 * type, title number and chapter number, or opens the recommended content list for rows with no
 * title. Both need an Activity context and log any exception instead of throwing it.
 */
package com.pridalio.comico.th.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melralin.navigation.scheme.SchemeManager;
import com.pridalio.comico.th.data.HomeRecListVO;
import com.pridalio.comico.th.enums.EnumDeepLink;
import com.pridalio.comico.th.enums.EnumTargetType;
import com.pridalio.comico.th.ui.activity.RecommendContentActivity;

import org.koin.java.KoinJavaComponent;

public class DeeplinkUtil {
    /**
     * A context that is not an Activity throws ClassCastException, which is logged like any error
     * from processing the link.
     */
    public static void moveTo(Context context, String deeplink) {
        try {
            Activity activity = ((Activity) context); if(activity != null) KoinJavaComponent.get(SchemeManager.class).process(activity, deeplink);

        } catch (Exception e) {
            DebugLog.e("[moveTo] Exception: " + e.getMessage());
        }
    }
    public static void moveToArticleListActivity(Context context, HomeRecListVO.HomeRecDetailVO row) {
        try {
            // A negative title number marks a content-list row. It opens RecommendContentActivity
            // only when the list id is positive and the target is CONTENTSLIST; otherwise nothing
            // happens.
            if(row.getTitleno() < 0) {
                if(row.getContentListId() > 0) {
                    if(row.getTarget().equals(EnumTargetType.CONTENTSLIST)) {
                        Intent articleListActivity = new Intent(context, RecommendContentActivity.class);
                        articleListActivity.putExtra("contentListID", row.getContentListId());
                        context.startActivity(articleListActivity);
                    }
                }
            } else {
                String targetDeeplink = null;
                String targetTitleDeeplink = null;
                String targetArticleDeeplink = null;
                // default is taken only when no case matches, wherever it sits, so any target
                // other than the four listed maps to the web novel links.
                switch (row.getTarget()) {
                    case WEBCOMIC:
                        targetTitleDeeplink = EnumDeepLink.COMIC_TITLE.getName();
                        targetArticleDeeplink = EnumDeepLink.COMIC_CHAPTER.getName();
                        break;
                    default:
                        targetTitleDeeplink = EnumDeepLink.WEBNOVEL_TITLE.getName();
                        targetArticleDeeplink = EnumDeepLink.WEBNOVEL_CHAPTER.getName();
                        break;
                    case COMICLEAGUE:
                        targetTitleDeeplink = EnumDeepLink.CHALLENGE_TITLE.getName();
                        targetArticleDeeplink = EnumDeepLink.CHALLENGE_CHAPTER.getName();
                        break;
                    case ECOMIC:
                        targetTitleDeeplink = EnumDeepLink.ECOMIC_TITLE.getName();
                        targetArticleDeeplink = EnumDeepLink.ECOMIC_CHAPTER.getName();
                        break;
                    case ENOVEL:
                        targetTitleDeeplink = EnumDeepLink.ENOVEL_TITLE.getName();
                        targetArticleDeeplink = EnumDeepLink.ENOVEL_CHAPTER.getName();
                        break;
                }

                // A negative chapter number selects the title link, any other the chapter link.
                // E.g. WEBCOMIC with title 12 and chapter 3 gives the COMIC_CHAPTER name +
                // "/12/chapterno/3", and chapter -1 gives the COMIC_TITLE name + "/12".
                if(row.getArticleno() < 0) {
                    targetDeeplink = targetTitleDeeplink;
                } else {
                    targetDeeplink = targetArticleDeeplink;
                }
                targetDeeplink += "/" + row.getTitleno();
                if (row.getArticleno() >= 0) {
                    targetDeeplink += "/chapterno/" + row.getArticleno();
                }

                // Same Activity requirement as moveTo; a null target also throws earlier, at the
                // switch, and is logged.
                Activity activity = ((Activity) context); if(activity != null) KoinJavaComponent.get(SchemeManager.class).process(activity, targetDeeplink);
            }
        } catch (Exception e) {
            DebugLog.e("[moveToArticleListActivity] Exception: " + e.getMessage());
        }
    }
}
