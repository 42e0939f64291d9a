/*
 * Converts between the numeric screen-type codes 100, 101, 103 and 105 and other forms. A code
 * passed as TYPE_ACTIONBAR maps to a bottom-recommendation category. In the other direction, a
 * recommended title's type and level map to a code so openTitle can launch ChapterActivity for it.
 */
package com.pridalio.comico.th.utils;

import android.app.Activity;
import android.content.Intent;

import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.enums.ReadingBottomRecommendationType;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;

public class BottomRecommendationUtil {
    /**
     * Any code outside the four listed falls back to COMIC.
     */
    public static ReadingBottomRecommendationType getBottomRecommendationType(int typeActionBar) {
        switch (typeActionBar) {
            case 100:
                return ReadingBottomRecommendationType.COMIC;
            case 101:
                return ReadingBottomRecommendationType.NOVEL;
            case 103:
                return ReadingBottomRecommendationType.ECOMIC;
            case 105:
                return ReadingBottomRecommendationType.ENOVEL;
            default:
                return ReadingBottomRecommendationType.COMIC;
        }
    }

    /**
     * A null activity returns silently. The title ID is narrowed with an int cast, which keeps
     * only its low 32 bits.
     */
    public static void openTitle(Activity context, BottomRecommendationTitleViewObject title, EnumYesNo koost) {
        if (context == null)
            return;

        Intent intent = new Intent(context, ChapterActivity.class);
        intent.putExtra("TYPE_ACTIONBAR", getFragmentType(title));
        intent.putExtra("TitleId", (int) title.getTitleId());
        intent.putExtra("KEY_KOOST", koost);
        context.startActivity(intent);
    }

    /**
     * A TITLE type gives 103 at VOLUME level and 100 otherwise; any other type gives 105 at VOLUME
     * level and 101 otherwise. equals is called on the constants, so a null type or level falls
     * into the non-matching branch.
     */
    private static int getFragmentType(BottomRecommendationTitleViewObject titleViewObject) {
        String titleTarget = EnumTitleType.TITLE.getTarget();
        String volumeTag = EnumLevelType.VOLUME.getTag();
        if (titleTarget.equals(titleViewObject.getType())) {
            if (volumeTag.equals(titleViewObject.getLevel()))
                return 103;
            else
                return 100;
        } else {
            if (volumeTag.equals(titleViewObject.getLevel()))
                return 105;
            else
                return 101;
        }
    }
}
