/*
 * Gives each bottom recommendation category on the reading page a short code string, read through
 * getType.
 */
package com.pridalio.comico.th.enums;

public enum ReadingBottomRecommendationType {
    /** 웹툰 */
    COMIC("C"),

    /** eComic */
    ECOMIC("E"),

    /** 웹소설 */
    NOVEL("N"),

    /** e소설 */
    ENOVEL("EN");

    String type;

    // Constructor
    ReadingBottomRecommendationType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
