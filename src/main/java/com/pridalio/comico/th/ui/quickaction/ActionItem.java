package com.pridalio.comico.th.ui.quickaction;

/**
 * One row of a QuickAction menu: its id, compared with the selected id, and its title.
 */
public class ActionItem {
    private final int id;
    private final String title;

    public ActionItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
