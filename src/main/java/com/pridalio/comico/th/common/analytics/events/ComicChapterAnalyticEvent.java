/*
 * Builds a "comicchapterview_item" event whose chapter_id parameter holds the chapter number
 * passed in, alongside title_id.
 */
package com.pridalio.comico.th.common.analytics.events;

import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;

public class ComicChapterAnalyticEvent extends AnalyticEvent {
    public ComicChapterAnalyticEvent(String titleId, String chapterNo) {
        super("comicchapterview_item");
        addParameter("title_id", titleId);
        addParameter("chapter_id", chapterNo);
    }
}
