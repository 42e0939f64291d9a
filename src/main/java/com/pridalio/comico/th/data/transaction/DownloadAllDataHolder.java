/*
 * Hands a list of episodes to download through a single enum instance. setChapterList stores a
 * copy of a non-null list, and hasData checks it without consuming it. getChapterList returns the
 * list once and then resets it to null.
 */
package com.pridalio.comico.th.data.transaction;

import com.pridalio.comico.th.data.ArticleVO;

import java.util.ArrayList;
import java.util.List;

//다운로드할 에피소드 리스트 임시 저장
public enum DownloadAllDataHolder {
    INSTANCE;

    private List<ArticleVO> chapterList;

    public static boolean hasData() {
        return (INSTANCE.chapterList != null && !INSTANCE.chapterList.isEmpty());
    }

    public static void setChapterList(List<ArticleVO> chapterList) {
        if (chapterList != null) {
            INSTANCE.chapterList = new ArrayList<>(chapterList);
        }
    }

    public static List<ArticleVO> getChapterList() {
        List<ArticleVO> cpList = INSTANCE.chapterList;
        INSTANCE.chapterList = null;
        return cpList;
    }
}
