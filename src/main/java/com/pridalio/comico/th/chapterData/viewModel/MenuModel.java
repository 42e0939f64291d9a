package com.pridalio.comico.th.chapterData.viewModel;

import lombok.Data;

/**
 * State of the viewer's menu: the chapter shown, its neighbours, pages, comments and auto purchase.
 */
@Data
public class MenuModel {

    public static enum AUTO_PURCHASE_TYPE {
        DISABLED,
        RENT,
        BUY,
    }

    /** Novel text sizes (px) that the viewer's page frame uses. */
    public static final int TEXT_SIZE_S = 14;
    public static final int TEXT_SIZE_M = 17;
    public static final int TEXT_SIZE_L = 20;

    private int currentTitleId;
    private int currentChapterId;
    private int fragmentType = 100;
    private int scrollType = 1;

    private String chapterTitle;
    private int commentCount = 0;
    private int totalPage = 0;
    private int footerPage = 0;

    private AUTO_PURCHASE_TYPE autoPurchaseType = AUTO_PURCHASE_TYPE.DISABLED;

    private boolean favority = false;
    private boolean adult = false;
    private boolean adultM = false;
    private boolean hasNext = false;
    private boolean hasPrev = false;
    private boolean nextLock = false;
    private boolean prevLock = false;
    private boolean readable = false;
    private boolean showProgress = false;
    private boolean enableMenu = true;
    private boolean enableComment = true;
    private boolean enableShare = false;
    private boolean enableAutoPurchase = true;
}
