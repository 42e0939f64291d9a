/*
 * Describes a chapter rent or purchase for two analytics paths at once. The private constructor
 * fills this AnalyticEvent's parameters and, as a side effect, builds a separate AnalyticsLogBody
 * and logs it at once through an AnalyticsLog taken from Koin, so constructing the event records
 * it there even if the event itself is never passed on. The static factories fix the content type
 * and title type, so callers supply only title id, title name and chapter id.
 */
package com.pridalio.comico.th.common.analytics.events;

import com.melralin.common.log.AnalyticsLog;
import com.melralin.common.log.AnalyticsLogBody;
import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;
import com.pridalio.comico.th.utils.Utils;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class BuyRentChapterAnalyticEvent extends AnalyticEvent {

    /**
     * Content-type labels sent as-is on the AnalyticEvent and lower-cased on the log body.
     */
    private static final String CONTENT_TYPE_RENT = "Rent";
    private static final String CONTENT_TYPE_BUY = "Buy";
    private static final String CONTENT_TYPE_MULTI_BUY = "Multi_buy";
    private static final String CONTENT_TYPE_AUTO_BUY = "Auto_buy";
    private static final String CONTENT_TYPE_AUTO_RENT = "Auto_rent";
    private static final String CONTENT_TYPE_MULTI_RENT = "Multi_rent";

    private static final String TITLE_TYPE_COMIC = "Comic";
    private static final String TITLE_TYPE_NOVEL = "Novel";

    /**
     * Resolved from Koin on first getValue; field initializers run before the constructor body, so
     * it is ready when the constructor logs.
     */
    private final Lazy<AnalyticsLog> analyticsLog = KoinJavaComponent.inject(AnalyticsLog.class);

    /**
     * chapterNo feeds chapter_id here and chapter_identity in the log body; titleType and
     * contentType must be non-null because they are lower-cased.
     */
    private BuyRentChapterAnalyticEvent(String contentType, String titleId, String titleType, String titleName, String chapterNo) {
        super("purchase_chapter");
        addParameter("content_type", contentType);
        addParameter("title_type", titleType);
        addParameter("title_id", titleId);
        addParameter("title_name", titleName);
        addParameter("chapter_id", chapterNo);

        // For createComicRentEvent("12", "Name", "3") the body gets works_type "comic",
        // content_type "rent", works_event_label "12_comic" and chapter_identity "3", while the
        // AnalyticEvent keeps "Rent" and "Comic".
        AnalyticsLogBody analyticsLogBody = new AnalyticsLogBody("purchase_works");
        analyticsLogBody.addParameter("chapter_identity", chapterNo);
        analyticsLogBody.addParameter("title_identity", titleId);
        analyticsLogBody.addParameter("works_type", titleType.toLowerCase());
        analyticsLogBody.addParameter("content_type", contentType.toLowerCase());
        analyticsLogBody.addParameter("works_name", titleName);
        analyticsLogBody.addParameter("works_event_label", titleId + "_" + titleType.toLowerCase());
        // nru is sent as the text "true" or "false", read from Utils at construction time.
        analyticsLogBody.addParameter("nru", Utils.isNRU() ? "true" : "false");
        analyticsLog.getValue().logEvent(analyticsLogBody);
    }

    /**
     * Each factory below pairs one content type with Comic or Novel; the Comic and Novel versions
     * differ only in title_type.
     */
    public static BuyRentChapterAnalyticEvent createComicRentEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_RENT, titleId, TITLE_TYPE_COMIC, titleName, chapterId);
    }

    public static BuyRentChapterAnalyticEvent createNovelRentEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_RENT, titleId, TITLE_TYPE_NOVEL, titleName, chapterId);
    }

    public static BuyRentChapterAnalyticEvent createComicBuyEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_BUY, titleId, TITLE_TYPE_COMIC, titleName, chapterId);
    }

    public static BuyRentChapterAnalyticEvent createNovelBuyEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_BUY, titleId, TITLE_TYPE_NOVEL, titleName, chapterId);
    }

    /**
     * The multi and auto variants change only content_type; a single chapterId is still recorded.
     */
    public static BuyRentChapterAnalyticEvent createComicMultiBuyEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_MULTI_BUY, titleId, TITLE_TYPE_COMIC, titleName, chapterId);
    }

    public static BuyRentChapterAnalyticEvent createNovelMultiBuyEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_MULTI_BUY, titleId, TITLE_TYPE_NOVEL, titleName, chapterId);
    }

    public static BuyRentChapterAnalyticEvent createComicAutoBuyEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_AUTO_BUY, titleId, TITLE_TYPE_COMIC, titleName, chapterId);
    }

    public static BuyRentChapterAnalyticEvent createNovelAutoBuyEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_AUTO_BUY, titleId, TITLE_TYPE_NOVEL, titleName, chapterId);
    }

    public static BuyRentChapterAnalyticEvent createComicAutoRentEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_AUTO_RENT, titleId, TITLE_TYPE_COMIC, titleName, chapterId);
    }

    public static BuyRentChapterAnalyticEvent createNovelAutoRentEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_AUTO_RENT, titleId, TITLE_TYPE_NOVEL, titleName, chapterId);
    }

    public static BuyRentChapterAnalyticEvent createComicMultiRentEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_MULTI_RENT, titleId, TITLE_TYPE_COMIC, titleName, chapterId);
    }

    public static BuyRentChapterAnalyticEvent createNovelMultiRentEvent(String titleId, String titleName, String chapterId) {
        return new BuyRentChapterAnalyticEvent(CONTENT_TYPE_MULTI_RENT, titleId, TITLE_TYPE_NOVEL, titleName, chapterId);
    }
}
