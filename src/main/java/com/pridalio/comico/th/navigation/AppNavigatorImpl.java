/*
 * Carries out the app-level navigation requests behind the AppNavigator interface. Most methods
 * start an activity with extras and some also send an analytics trace. "TYPE_ACTIONBAR" carries an
 * integer code for the content kind: 100 for web comic (also the default), 101 for web novel, 103
 * for e-comic and 105 for e-novel. The Top 50 and New Release requests instead act on the live
 * MainActivity instance and do nothing when there is none.
 */
package com.pridalio.comico.th.navigation;

import android.content.Context;
import android.content.Intent;

import com.melralin.domain.enums.EnumContentType;
import com.melralin.navigation.AppNavigator;
import com.pridalio.comico.th.hashtag.activity.DetailHashTagActivity;
import com.pridalio.comico.th.ui.activity.ForYouActivity;
import com.pridalio.comico.th.ui.activity.PageTitleList;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.utils.TraceEventUtil;
import com.pridalio.comico.th.utils.Utils;

public class AppNavigatorImpl implements AppNavigator {

    @Override
    public void goToGenreScreen(Context context, String name) {
        // Genre lists always use action-bar code 100, the web comic code, whatever genre name is
        // passed.
        Intent intentGenre = new Intent(context, PageTitleList.class);
        intentGenre.putExtra("titleName", name);
        intentGenre.putExtra("TYPE_ACTIONBAR", 100);
        context.startActivity(intentGenre);
        Utils.ToastAnalyticTrace("AOS_CLK_SEARCH_COMIC", "CATEGORY",
                "CATEGORY", name);
    }

    @Override
    public void goToHashTagScreen(Context context, int hashTagId) {
        TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG",
                "SEARCH", String.valueOf(hashTagId));
        Intent intentHashTag = new Intent(context, DetailHashTagActivity.class);
        intentHashTag.putExtra("hash_tag_id", hashTagId);
        context.startActivity(intentHashTag);
        intentHashTag.putExtra("hash_tag_id", hashTagId);
    }

    @Override
    public void goToTitleScreen(Context context, int titleId, String sContentType) {
        Intent intentTitle = new Intent(context, ChapterActivity.class);
        intentTitle.putExtra("TitleId", titleId);

        int action;
        EnumContentType enumContentType = EnumContentType.Companion.findTypeByValue(sContentType);
        switch (enumContentType) {
            case ECOMIC:
                action = 103;
                break;
            case ENOVEL:
                action = 105;
                break;
            case WEBNOVEL:
                action = 101;
                break;
            default:
                action = 100;
                break;
        }

        intentTitle.putExtra("TYPE_ACTIONBAR", action);
        // Only web comics and web novels are traced
        switch (action) {
            case 100:
                Utils.ToastAnalyticTrace("AOS_CLK_COMIC", "WEBCOMIC",
                        "TITLE", String.valueOf(titleId));
                break;
            case 101:
                Utils.ToastAnalyticTrace("AOS_CLK_NOVEL", "WEBNOVEL",
                        "TITLE", String.valueOf(titleId));
                break;
        }
        context.startActivity(intentTitle);
    }

    @Override
    public void gotoForYouScreen(Context context) {
        Intent intent = new Intent(context, ForYouActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void gotoTop50Screen(Context context) {
        // The context argument is not used. Without a live MainActivity the call does nothing at
        // all.
        if (MainActivity.instance != null) {
            MainActivity.instance.attachTop50Screen(0);
        }
    }

    @Override
    public void gotoNewReleaseScreen(Context context) {
        if (MainActivity.instance != null) {
            MainActivity.instance.attachNewReleaseScreen();
        }
    }

    @Override
    public void gotoSearchScreen(Context context, int keyWordID) {
        Intent search = new Intent(context, DetailHashTagActivity.class);
        search.putExtra("hash_tag_id", keyWordID);
        context.startActivity(search);
    }
}
