package com.pridalio.comico.th.ui.main.comic;

/**
 * One tab of the web comic and web novel pagers: its key (1 to 9, as MainWeeklyTabHelper maps
 * them) and its title.
 */
public class MainWebTitlePagerItem {
    private final int key;
    private final String title;

    public MainWebTitlePagerItem(int key, String title) {
        this.key = key;
        this.title = title;
    }

    public int getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
