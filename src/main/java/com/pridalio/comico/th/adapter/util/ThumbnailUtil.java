/*
 * Sizes thumbnail views relative to the screen width in pixels by writing the width and height
 * into each view's existing layout params, which must be non-null. Each list style takes a
 * fraction of the width. Vertical covers keep a 332:444 width-to-height ratio, computed in integer
 * math.
 */
package com.pridalio.comico.th.adapter.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;

public class ThumbnailUtil {
    public static final String THUMBNAIL_SQUARE = "S";
    public static final String THUMBNAIL_VERTICAL = "V";

    public static void displayThumbnail(Context context, ThumbnailSize thumbnailSize, ImageView thumbnail) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // widthPixels is the current display width, so sizes follow the current orientation.
        int width = displayMetrics.widthPixels;

        switch (thumbnailSize) {
            case TITLE_LIST_SQUARE:
                thumbnail.getLayoutParams().height = width / 3;
                thumbnail.getLayoutParams().width = width / 3;
                break;
            case TITLE_LIST_VERTICAL:
                thumbnail.getLayoutParams().width = width / 3;
                // Multiplying before dividing keeps precision; with a 1080 px screen the width is
                // 360 and the height is 360*444/332 = 481.
                thumbnail.getLayoutParams().height = thumbnail.getLayoutParams().width * 444 / 332;
                break;
            // Ranking and notice sizes fall here and leave this view unchanged.
            default:
                break;
        }
    }

    public static void displayThumbnailForNewContentEcomic(Context context, ImageView thumbnail) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int width = displayMetrics.widthPixels;

        // A quarter of the width; with 1080 px the view is 270 wide and 270*444/332 = 361 high.
        thumbnail.getLayoutParams().width = width / 4;
        thumbnail.getLayoutParams().height = thumbnail.getLayoutParams().width * 444 / 332;
    }

    /**
     * The overload taken for ThumbnailImageView arguments. It handles the ranking and notice
     * sizes, while the title-list sizes reach default and change nothing.
     */
    public static void displayThumbnail(Context context, ThumbnailSize thumbnailSize, ThumbnailImageView thumbnailImageView) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int width = displayMetrics.widthPixels;

        switch (thumbnailSize) {
            case RANKING_LIST_SQUARE:
                thumbnailImageView.getLayoutParams().height = width / 5;
                thumbnailImageView.getLayoutParams().width = width / 5;
                break;
            case RANKING_LIST_VERTICAL:
                thumbnailImageView.getLayoutParams().height = width / 5;
                // With 1080 px the view is 154 wide and 216 high, taller than wide.
                thumbnailImageView.getLayoutParams().width = width / 7;
                break;
            case NOTICE_LIST_SQUARE:
                thumbnailImageView.getLayoutParams().height = width / 3;
                // Three quarters of the width, each part rounded down separately; with 1080 px
                // that is 540 + 270 = 810 wide and 360 high.
                thumbnailImageView.getLayoutParams().width = width / 2 + width / 4;
                break;
            default:
                break;
        }
    }

    public enum ThumbnailSize {
        TITLE_LIST_SQUARE("TITLE_LIST_SQUARE"), TITLE_LIST_VERTICAL("TITLE_LIST_VERTICAL"), RANKING_LIST_SQUARE("RANKING_LIST_SQUARE"), RANKING_LIST_VERTICAL("RANKING_LIST_VERTICAL"), NOTICE_LIST_SQUARE("NOTICE_LIST_SQUARE");

        /**
         * Holds the same text as the constant's own identifier.
         */
        private final String name;

        private ThumbnailSize(final String value) {
            this.name = value;
        }

        public String getName() {
            return this.name;
        }
    }
}
