/*
 * Opens the chapter list of a title and the comment screen for an event. The content type is
 * converted to an action-bar code by mapContentType, which is public so other code can reuse it.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.ChapterNavigator;
import com.melralin.navigation.title_detail.TitleContentType;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.comment.CommentActivity;

public class ChapterNavigatorImpl implements ChapterNavigator {
    @Override
    public void openChapterActivity(Activity activity, int titleId, TitleContentType contentType, Page page) {
        int action = mapContentType(contentType);

        Intent intent = new Intent(activity, ChapterActivity.class);
        intent.putExtra("TYPE_ACTIONBAR", action);
        intent.putExtra("TitleId", titleId);
        intent.putExtra("TitlePage", page);
        activity.startActivity(intent);
    }

    /**
     * WEB_COMIC and any value not listed fall through to 100. For example, WEB_NOVEL returns 101.
     */
    public int mapContentType(TitleContentType contentType) {
        switch (contentType) {
            case E_COMIC:
                return 103;
            case E_NOVEL:
                return 105;
            case WEB_NOVEL:
                return 101;
            case WEB_COMIC:
            default:
                return 100;
        }
    }

    @Override
    public void openCommentActivity(Activity activity, int eventId) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("eventId", eventId);
        // The comment screen is always opened with title type 110 for event comments.
        intent.putExtra("titleType", 110);
        activity.startActivity(intent);
    }
}
