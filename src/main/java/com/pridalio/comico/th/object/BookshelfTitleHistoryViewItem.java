/*
 * A view model whose fields are copied from a BookshelfTitleHistory record when it is constructed.
 * Later changes to the record do not show up here. isOutOfContract is not read from the record: it
 * starts false and changes only through setOutOfContract.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.realm.BookshelfTitleHistory;

public class BookshelfTitleHistoryViewItem {
    private long titleId;
    private String titleName;
    private String titleVerticalUrl;
    private String titleLargeUrl;
    private boolean isOutOfContract;
    private long titleType;

    /**
     * titleHistory must be non-null, since each field is read from it directly.
     */
    public BookshelfTitleHistoryViewItem(BookshelfTitleHistory titleHistory) {
        titleId = titleHistory.getTitleID();
        titleName = titleHistory.getTitleName();
        titleVerticalUrl = titleHistory.getTitleVerticalUrl();
        titleLargeUrl = titleHistory.getTitleLargeUrl();
        titleType = titleHistory.getTitleType();
    }

    public void setOutOfContract(boolean outOfContract) {
        isOutOfContract = outOfContract;
    }

    public long getTitleId() {
        return titleId;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getTitleVerticalUrl() {
        return titleVerticalUrl;
    }

    public String getTitleLargeUrl() {
        return titleLargeUrl;
    }

    public boolean isOutOfContract() {
        return isOutOfContract;
    }

    public long getTitleType() {
        return titleType;
    }
}
