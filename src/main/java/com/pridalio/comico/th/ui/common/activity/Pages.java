package com.pridalio.comico.th.ui.common.activity;

import com.pridalio.comico.th.R;

/**
 * This entity define page identifier.
 */
public enum Pages {

    /**
     * trang tutorial
     */
    Tutorial(R.string.pages_tutorial),

    /**
     * trang splash
     */
    Splash(R.string.pages_splash),

    /**
     * trang chủ
     */
    Home(R.string.pages_home),

    /**
     * thứ hằng tuần
     */
    Date(R.string.pages_date),

    /**
     * BXH
     */
    Rank(R.string.pages_rank),

    /**
     * Trang đọc truyện
     */
    Article(R.string.pages_article),

    /**
     * Trang chi tiết truyện
     */
    Detail(R.string.pages_detail),

    /**
     * Trang bình luận
     */
    Comment(R.string.pages_comment),

    /**
     * Trang thông báo
     */
    Notice(R.string.pages_notice),

    /**
     * webview mặc định
     */
    WebView(R.string.pages_webview),

    /**
     * Trang cài đặt
     */
    Setting(R.string.pages_setting),

    /**
     * Thông tin tài khoản
     */
    AccountSetting(R.string.pages_accountsetting),

    /**
     * thông tin cá nhân
     */
    Profile(R.string.pages_profile),

    /**
     * Trang đăng nhập
     */
    Login(R.string.pages_login),

    /**
     * Trang Đăng ký
     */
    Regist(R.string.pages_regist),


    /**
     * Đăng ký mạng xã hội
     */
    SNSRegist(R.string.pages_snsregist),

    /**
     * Each constant's resource id is resolved by BaseActionBarActivity.setActionBar for every
     * page, including pages whose bar is hidden, so each one must point to an existing string.
     */
    Help(R.string.pages_help),

    NickName(R.string.pages_nickname),

    MailAdress(R.string.pages_mailadress),

    MailAdressAdjust(R.string.pages_mailadress_ajust),

    Password(R.string.pages_password),

    SNS(R.string.pages_sns),

    PasswordMail(R.string.pages_passwordmail),

    /**
     * The spelling is part of the constant's name and is matched by that name in setActionBar.
     */
    Bookshlef(R.string.pages_bookshelf),

    GiftBox(R.string.pages_gift_box),

    PackageDetail(R.string.pages_package_detail),

    /**
     * charge coins
     */
    Coin(R.string.coin_charge_button),


    /**
     * lịch sử nạp coin
     */
    CoinHistory(R.string.pages_coin_history),

    /**
     * nạp coin
     */
    CoinPurchase(R.string.pages_coin_charge),

    /**
     * count point đã dùng
     */
    Point(R.string.pages_point),


    /**
     * lịch sử point
     */
    PointHistory(R.string.pages_point_history),

    /**
     * coupon
     */
    Coupon(R.string.pages_coupon),

    /**
     * hạng mục
     */
    Quest(R.string.pages_quest),

    /**
     * giới thiệu
     */
    About(R.string.pages_about),

    /**
     * Search borrows an action-bar string as its title; setActionBar hides the bar for this page
     * anyway.
     */
    Search(R.string.actionbar_search),

    //WebToon page
    Webtoon(R.string.actionbar_webtoon),

    Novel(R.string.actionbar_novel);

    /**
     * An R.string resource id, not the text itself; callers resolve it with
     * getResources().getString.
     */
    private int titleStringInt;

    Pages(final int titleStringInt) {
        this.titleStringInt = titleStringInt;
    }


    /**
     * Returns the title string integer.
     *
     * @return title string integer
     */
    public int getTitleStringInt() {
        return this.titleStringInt;
    }
}
