/*
 * Provides the same one-shot hand-off for chapters to purchase. getChapterList returns the stored
 * copy and clears it, so a second call returns null until setChapterList is called again.
 */
package com.pridalio.comico.th.data.transaction;

import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;

import java.util.ArrayList;
import java.util.List;

    //구매할 에피소드 리스트 임시 저장
    public enum PurchaseAllDataHolder {
        INSTANCE;

        private List<ChapterDetail> chapterList;

        public static boolean hasData() {
            return (INSTANCE.chapterList != null && !INSTANCE.chapterList.isEmpty());
        }

        public static void setChapterList(List<ChapterDetail> chapterList) {
            // A null argument is ignored, so the previously stored list stays.
            if (chapterList != null) {
                INSTANCE.chapterList = new ArrayList<>(chapterList);
            }
        }

        public static List<ChapterDetail> getChapterList() {
            List<ChapterDetail> cpList = INSTANCE.chapterList;
            INSTANCE.chapterList = null;
            return cpList;
        }
    }
