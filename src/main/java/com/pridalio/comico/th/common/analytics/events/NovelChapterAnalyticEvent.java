/*
 * Builds a "novelchapterview_item" event, the novel counterpart of the comic chapter event, with
 * title_id and the chapter number as chapter_id.
 */
package com.pridalio.comico.th.common.analytics.events;

import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;

public class NovelChapterAnalyticEvent extends AnalyticEvent {
    public NovelChapterAnalyticEvent(String titleId, String chapterNo) {
        super("novelchapterview_item");
        addParameter("title_id", titleId);
        addParameter("chapter_id", chapterNo);
    }
}
