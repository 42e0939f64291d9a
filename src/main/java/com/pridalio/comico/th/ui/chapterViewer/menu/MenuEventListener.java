package com.pridalio.comico.th.ui.chapterViewer.menu;

/**
 * Menu actions reported to the host. The auto-purchase callbacks take no arguments, so the host
 * must read status elsewhere, such as getAutoPurchaseStatus.
 */
public interface MenuEventListener {

    //go back to previous screen
    void onGoBack();

    //share article on SNS
    void onShareSNS();

    //Font size setting
    void onFontSize();

    //Change Page view Mode
    void onRotate(boolean change);

    //refresh data
    void onRefresh(int currentPosition);

    //request download article
    void onDownload();


    //request opening menu drawer
    void onOpenDrawer();

    //set or unset favorite
    void onFavority(boolean set);

    //on Request Comment List
    void onCommentList();

    //move to next
    void onNext(boolean isUserTouch);

    //move to previous
    void onPrevious(boolean isUserTouch);

    void onPageChanged(int page);

    void onAutoPurchaseDisable();

    void onAutoPurchaseSetting();
}
