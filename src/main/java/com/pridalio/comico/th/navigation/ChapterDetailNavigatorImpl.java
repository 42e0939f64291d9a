/*
 * Opens the chapter viewer for one article. It maps the title content type to the shared
 * action-bar code and passes the title id, article number and back action.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.ChapterDetailNavigator;
import com.melralin.navigation.title_detail.TitleContentType;
import com.pridalio.comico.th.ui.chapterViewer.DetailActivity;

public class ChapterDetailNavigatorImpl implements ChapterDetailNavigator {

    @Override
    public void openChapterDetail(Activity activity, int titleId, int articleNo, TitleContentType contentType, BackAction backAction) {
        // The mapping matches ChapterNavigatorImpl.mapContentType: E_COMIC becomes 103, E_NOVEL
        // 105, WEB_NOVEL 101, and WEB_COMIC or any other value 100.
        int action;
        switch (contentType) {
            case E_COMIC:
                action = 103;
                break;
            case E_NOVEL:
                action = 105;
                break;
            case WEB_NOVEL:
                action = 101;
                break;
            case WEB_COMIC:
                action = 100;
                break;
            default:
                action = 100;
        }

        Intent i = new Intent(activity, DetailActivity.class);
        i.putExtra("TYPE_ACTIONBAR", action);
        i.putExtra("TitleId", titleId);
        i.putExtra("articleNo", articleNo);
        i.putExtra("backActionTitleDetail", backAction);
        // This flag is always true here, whatever screen actually made the call.
        i.putExtra("OPEN_FROM_DEEPLINK", true);
        activity.startActivity(i);
    }
}
