/*
 * Declares eleven request-kind constants; the enum carries no fields or methods.
 */
package com.pridalio.comico.th.ui.chapterViewer.type;

public enum RequestType {
    TITLE_DETAIL,
	CHAPTER_LIST,
	CHAPTER_DETAIL,
	CONTENT_LIST,
	COMMENT_LIST,
	RECOMMEND_LIST,
	RECOMMEND_BANNER,
	GIFT_INFO,
	RECEIVE_GIFT,
	FAVORITY,
	VOTE
}
