/*
 * Holds two sets of string constants for line banners, LinePosition and Display; as interface
 * fields they are implicitly public, static and final.
 */
package com.pridalio.comico.th.core;

public interface LineBannerConstant {

    interface LinePosition {

        String COMPLETE = "COMPLETE";
        /**
         * Names and values differ here: ECOMIC_ENOVEL_RECOMMEND is the text "RECOMMEND" and
         * ECOMIC_ENOVEL_TOP50 is "TOP50", so compare by value.
         */
        String ECOMIC_ENOVEL_RECOMMEND = "RECOMMEND";
        String ECOMIC_ENOVEL_TOP50 = "TOP50";
        String MONDAY = "MONDAY";
        String TUESDAY = "TUESDAY";
        String WEDNESDAY = "WEDNESDAY";
        String THURSDAY = "THURSDAY";
        String FRIDAY = "FRIDAY";
        String SATURDAY = "SATURDAY";
        String SUNDAY = "SUNDAY";
        /**
         * This value contains spaces, unlike the others, which use underscores.
         */
        String TOP_BOTTOM_FLOAT = "TOP BOTTOM FLOAT";
        String TOP50_WEEK = "TOP50_WEEK";
    }

    interface Display {

        String ALL = "ALL";
        String CHAPTER = "CHAPTER";
        String COMIC_WEEK = "COMIC_WEEK";
        String ECOMIC = "ECOMIC";
        String ENOVEL = "ENOVEL";
        String HOME = "HOME";
        String NOVEL_WEEK = "NOVEL_WEEK";
        String RANKING = "RANKING";
        String REGISTER_CHALLENGE = "REGISTER_CHALLENGE";
        String TITLE = "TITLE";
    }
}
