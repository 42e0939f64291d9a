/*
 * Gathers static helpers for sign-in state, settings, paths, dates and backend calls. Sign-in
 * state, user number and tokens live in the login preferences, and several are mirrored into
 * AppDataUtil so both code paths read the same values; app settings and tutorial flags live in the
 * setting preferences. Each backend call goes through request, which picks the NetworkManager
 * method by type and posts the answer to the main looper. There answer turns a failing header into
 * onError, or hands the body to a Parse strategy whose value reaches the listener's onComplete. A
 * guest sign-in chains the ID server's authenticate call, then v2/login, then doCompleteLogin,
 * which stores the state and dispatches the login event.
 */
package com.pridalio.comico.th.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melralin.comicobaselib.preference.CommonPreference;
import com.melralin.common.utils.AppDataUtil;
import com.melralin.common.utils.DeviceUtil;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.interclass.GuestLogin;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.security.Aes128CryptUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Static helpers of the older code: the login state and user number (kept in the same "login.dat"
 * preferences that the newer code's AppDataUtil, splash and SyncBaseVOManageImpl read and write),
 * the app's settings, URLs, dates and text, and the network helpers that call the backend through
 * NetworkManager and answer a listener on the main thread.
 */
public class Utils {

    private static final String TAG = "Utils";

    public enum HttpMethod {
        GET, POST
    }

    public static final String SHARE_TAG_PREFIX_ARTICLE = "share_article_";
    public static final String SHARE_TAG_PREFIX_DETAILMENU = "share_detailmenu_";
    public static final String SHARE_TAG_PREFIX_DETAILPOPUP = "share_detailpopup_";

    /** The server's date format. */
    private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * One shared Gson, used by gson, gsonData and keep and by the parsers that build response
     * objects straight from a body.
     */
    private static final Gson GSON = new Gson();
    /**
     * Bound to the main looper, so every listener callback and every post run on the UI thread,
     * whatever thread the network answer arrives on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // ---------------------------------------------------------------------------------------
    // Preferences
    // ---------------------------------------------------------------------------------------

    private static final String KEY_IMAGE_QUALITY = "img_quality";
    /**
     * Keys in the login preferences that only this class names. The shared keys come from
     * CommonPreference and Constant, so the newer code reads the same entries.
     */
    private static final String KEY_GUEST_SNS_TOKEN = "guestSNSToken";
    private static final String KEY_LOGIN_SNS_ONLY = "loginSNSOnly";
    private static final String KEY_LOGIN_GUEST_NEW = "loginGuestNew";
    private static final String KEY_CHANGE_ACCOUNT = "changeAccount";
    private static final String KEY_NRU = "nru";

    /**
     * Setters here change the store through chained calls and persist them with the save() that
     * ends each chain; a setter that left out save() would change nothing on disk.
     */
    private static PreferenceManager.PreferenceObject login() {
        return PreferenceManager.instance.pref(Constant.PREFERENCE_NAME_LOGIN);
    }

    /**
     * The store for app settings. Most boolean settings and tutorial flags go through flag and
     * setFlag below, and the sort, filter, gift and process values are ints in the same store.
     */
    private static PreferenceManager.PreferenceObject setting() {
        return PreferenceManager.instance.pref(Constant.PREFERENCE_NAME_SETTING);
    }

    /**
     * The store for banner state: the ids the user hid and the banner date string.
     */
    private static PreferenceManager.PreferenceObject banner() {
        return PreferenceManager.instance.pref(Constant.PREFERENCE_NAME_BANNER);
    }

    /**
     * fallback is what a key that was never written returns, so a false fallback makes a tutorial
     * or flag count as not yet done on a fresh install.
     */
    private static boolean flag(String key, boolean fallback) {
        return setting().getBoolean(key, fallback);
    }

    private static void setFlag(String key, boolean value) {
        setting().setBoolean(key, value).save();
    }

    // ---------------------------------------------------------------------------------------
    // Login state and user number
    // ---------------------------------------------------------------------------------------

    public static long getUserNo() {
        // setLogout writes 0 here, so 0 stands for no signed-in user; getPathCache and
        // getParamedFAQUrl then use 0 as the user number.
        return login().getLong(CommonPreference.keyUserID);
    }

    public static void setUserNo(long userNo) {
        login().setLong(CommonPreference.keyUserID, userNo).save();
    }

    public static String getAccessToken() {
        return login().getString(CommonPreference.keyToken);
    }

    /**
     * An empty token logs the user out, as for AppDataUtil.
     */
    public static void setsAccessToken(String token) {
        // A null token is stored as "", so the stored token is a string even after a null is
        // passed.
        login().setString(CommonPreference.keyToken, token == null ? "" : token).save();
    }

    /** The token of a sign-in that has not finished (registration still open). */
    public static String getTempAccessToken() {
        return login().getString(Constant.PREFERENCE_KEY_TEMPORARY_TOKEN);
    }

    public static void setTempAccessToken(String token) {
        // doCompleteLogin and setLogout both clear this back to "" once a sign-in finishes or the
        // user leaves.
        login().setString(Constant.PREFERENCE_KEY_TEMPORARY_TOKEN, token).save();
    }

    /** FB, GG, LI, TW, APPLE, NE or GU (guest), as SyncBaseVOManageImpl names them. */
    public static String getLoginType() {
        // AppDataUtil's value wins when it has one, and only an empty value falls back to the
        // older login key. After setLoginType both hold the same type, so either branch gives the
        // same answer.
        String loginType = AppDataUtil.Companion.getLoginType();
        return loginType.isEmpty() ? login().getString(CommonPreference.keyLoginType) : loginType;
    }

    public static void setLoginType(String loginType) {
        // The guest flag is derived from the type in the same save: "GU" sets it true, any other
        // type, null included, sets it false.
        login().setString(CommonPreference.keyLoginType, loginType)
                .setBoolean(Constant.PREFERENCE_KEY_IS_GUEST, "GU".equals(loginType)).save();
        // Mirrored into AppDataUtil after the older store is saved, so getLoginType's first branch
        // gives the new type too.
        AppDataUtil.Companion.setLoginType(loginType);
    }

    public static boolean isLoginGuest() {
        // False when never written. setLoginType, setIsLoginGuest and doCompleteLogin all write
        // it.
        return login().getBoolean(Constant.PREFERENCE_KEY_IS_GUEST, false);
    }

    public static void setIsLoginGuest(boolean guest) {
        login().setBoolean(Constant.PREFERENCE_KEY_IS_GUEST, guest).save();
    }

    public static boolean isFirstLogin() {
        // True when never written, so a fresh install counts as a first login until
        // doCompleteLogin stores false.
        return login().getBoolean(CommonPreference.keyFirstLogin, true);
    }

    public static void setIsFirstLogin(boolean firstLogin) {
        login().setBoolean(CommonPreference.keyFirstLogin, firstLogin).save();
    }

    public static boolean isKickedFromServer() {
        // doCompleteLogin resets this to false on each finished sign-in, so being kicked holds
        // only until the next sign-in.
        return login().getBoolean(CommonPreference.keyIsKicked, false);
    }

    public static void setIsKickedFromServer(boolean kicked) {
        login().setBoolean(CommonPreference.keyIsKicked, kicked).save();
    }

    public static boolean isRestoredHistory() {
        return login().getBoolean(CommonPreference.keyRestoreHistory, false);
    }

    public static void setRestoredHistory(boolean restored) {
        login().setBoolean(CommonPreference.keyRestoreHistory, restored).save();
    }

    /** The push token of this device, as the splash screen stores it. */
    public static String getDeviceToken() {
        return login().getString(CommonPreference.keyPushToken);
    }

    public static void setDeviceToken(String token) {
        login().setString(CommonPreference.keyPushToken, token).save();
    }

    /** The guest account's sign-in token, shared with the newer code's AppDataUtil.guestToken. */
    public static String getGuestSNSToken() {
        // Same order as getLoginType: AppDataUtil's guest token first, then the older key when
        // that one is empty or null.
        String token = AppDataUtil.Companion.getGuestToken();
        return TextUtils.isEmpty(token) ? login().getString(KEY_GUEST_SNS_TOKEN) : token;
    }

    public static void setGuestSNSToken(String token) {
        // Written to both stores, so each reader gets the same token whichever it asks first.
        login().setString(KEY_GUEST_SNS_TOKEN, token).save();
        AppDataUtil.Companion.setGuestToken(token);
    }

    public static boolean getLoginSNSOnly() {
        return login().getBoolean(KEY_LOGIN_SNS_ONLY, false);
    }

    public static void setLoginSNSOnly(boolean snsOnly) {
        login().setBoolean(KEY_LOGIN_SNS_ONLY, snsOnly).save();
    }

    public static boolean getLoginGuestNew() {
        return login().getBoolean(KEY_LOGIN_GUEST_NEW, false);
    }

    public static void setLoginGuestNew(boolean guestNew) {
        login().setBoolean(KEY_LOGIN_GUEST_NEW, guestNew).save();
    }

    public static boolean getChangeAccount() {
        return login().getBoolean(KEY_CHANGE_ACCOUNT, false);
    }

    public static void setChangeAccount(boolean changeAccount) {
        login().setBoolean(KEY_CHANGE_ACCOUNT, changeAccount).save();
    }

    /** Whether the user is a new registered user ("Y"/"N" from the newer code's login). */
    public static boolean isNRU() {
        // Only the exact text "Y" counts; null, "N" and anything else give false.
        return "Y".equals(login().getString(KEY_NRU));
    }

    public static void setNRU(String value) {
        login().setString(KEY_NRU, value).save();
    }

    public static String getPaycoId() {
        return login().getString(Constant.PREFERENCE_KEY_PAYCOID);
    }

    /**
     * Forgets the signed-in user: token, user number and the user's data in memory; listeners of
     * "logout" (RequestManager) reload what a signed-out user sees.
     */
    public static void setLogout() {
        // Clears the token, the temporary token and the user number in one save. The login type
        // and the guest token are left as they are, so processLogin can still sign the same guest
        // in again.
        login().setString(CommonPreference.keyToken, "")
                .setString(Constant.PREFERENCE_KEY_TEMPORARY_TOKEN, "")
                .setLong(CommonPreference.keyUserID, 0L).save();
        // Drops the user data held in memory, so no screen keeps showing the previous user's
        // state, favorites, purchases or gifts.
        BaseVO.mUserStateVO = null;
        BaseVO.mFavorite = null;
        BaseVO.mNovelFavorite = null;
        BaseVO.mGiftBoxList = null;
        BaseVO.setmPurchasedList(null);
        BaseVO.setmPurchasedNovelList(null);
        // The gift badge and count go back to their empty state, since they belonged to the
        // signed-out user.
        setIsNewGift(false);
        setGiftCount(0);
        // Dispatched last, after storage and memory are cleared, so each logout listener already
        // sees the signed-out state when it reloads.
        EventManager.instance.dispatcher(EventManager.TYPE_LOGOUT);
    }

    /** Keeps the user number of a sign-in's user data. */
    public static void setLoginInfo(JSONObject data) {
        // Prefers "id", then "userNo", then keeps the stored number: {"userNo": 42} stores 42, and
        // {} stores the current number again.
        setUserNo(data.optLong("id", data.optLong("userNo", getUserNo())));
        EventManager.instance.dispatcher(EventManager.TYPE_LOGIN);
    }

    /** Keeps the user number of the user state loaded last (v2/users). */
    public static void setLoginInfoV2() {
        // Does nothing when no user state was loaded or it carries no number, so a missing state
        // never resets the user to 0.
        if (BaseVO.mUserStateVO != null && BaseVO.mUserStateVO.getUserNo() != null) {
            setUserNo(BaseVO.mUserStateVO.getUserNo());
        }
    }

    /** The newer code's logout (UtilsNavigator.logout). */
    public static void logout() {
        setLogout();
    }

    /**
     * Keeps what a finished sign-in gives: the token, the user number of the answer's data, and the
     * user's state; then tells "login" listeners.
     */
    public static void doCompleteLogin(Context context, JSONObject result, String accessToken) {
        // Passes the guest flag already stored, so a guest stays a guest and a registered user
        // stays registered.
        doCompleteLogin(context, result, accessToken, isLoginGuest());
    }

    public static void doCompleteLogin(Context context, JSONObject result, String accessToken, boolean guest) {
        // data may be missing; then the token and flags are still stored, but the user number and
        // user state are left as they were.
        JSONObject data = result.optJSONObject("data");
        // The token is stored before the temporary token is cleared and the first-login and kicked
        // flags are reset, so the finished sign-in replaces every trace of the unfinished one.
        setsAccessToken(accessToken);
        setTempAccessToken("");
        setIsFirstLogin(false);
        setIsKickedFromServer(false);
        setIsLoginGuest(guest);
        if (data != null) {
            // The answer's data id; when it is missing the current number is kept.
            setUserNo(data.optLong("id", getUserNo()));
            // Built from the whole answer text, not from data alone, and kept in BaseVO where the
            // other screens read the user's state.
            BaseVO.mUserStateVO = new com.pridalio.comico.th.data.UserStateVO(result.toString());
        }
        // Dispatched after every value above is stored, so login listeners read the new token,
        // number and state.
        EventManager.instance.dispatcher(EventManager.TYPE_LOGIN);
    }

    // ---------------------------------------------------------------------------------------
    // Settings of the app
    // ---------------------------------------------------------------------------------------

    public static int getVersionApp() {
        return setting().getInt(Constant.PREFERENCE_KEY_VERSION_APP);
    }

    public static void setVersionApp(int versionCode) {
        setting().setInt(Constant.PREFERENCE_KEY_VERSION_APP, versionCode).save();
    }

    /** The image quality the reader asks for: the newer settings' key ("high" unless chosen). */
    public static String getImageQuality() {
        // Kept in the login store, not the settings store, under the key the newer settings use;
        // "high" when never chosen. getContentList sends this value as img_qlty_mode.
        return login().getString(KEY_IMAGE_QUALITY, "high");
    }

    public static void setImageQuality(String quality) {
        login().setString(KEY_IMAGE_QUALITY, quality).save();
    }

    public static boolean isChapterRotate() {
        // Off by default. ScreenUtils reads it to choose between sensor rotation and portrait for
        // the reader.
        return flag("chapterRotate", false);
    }

    public static void setIsChapterRotate(boolean rotate) {
        setFlag("chapterRotate", rotate);
    }

    public static boolean isSortAsAscChapter() {
        // True when never set, so chapter lists start in ascending order.
        return flag("sortAscChapter", true);
    }

    public static void setSortAsDescChapter(boolean ascending) {
        // The argument is stored as the ascending flag that isSortAsAscChapter reads: passing true
        // means ascending.
        setFlag("sortAscChapter", ascending);
    }

    public static int getComicSortBy() {
        // Sort and filter choices are kept apart for each catalogue: comics, novels and books each
        // have their own sort key and filter key in the settings store.
        return setting().getInt("comicSortBy");
    }

    public static void setComicSortBy(int sort) {
        setting().setInt("comicSortBy", sort).save();
    }

    public static int getComicFilterBy() {
        return setting().getInt("comicFilterBy");
    }

    public static void setComicFiltertBy(int filter) {
        setting().setInt("comicFilterBy", filter).save();
    }

    public static int getNovelSortBy() {
        return setting().getInt("novelSortBy");
    }

    public static void setNovelSortBy(int sort) {
        setting().setInt("novelSortBy", sort).save();
    }

    public static int getNovelFilterBy() {
        return setting().getInt("novelFilterBy");
    }

    public static void setNovelFilterBy(int filter) {
        setting().setInt("novelFilterBy", filter).save();
    }

    public static int getBookSortBy() {
        return setting().getInt("bookSortBy");
    }

    public static void setBookSortBy(int sort) {
        setting().setInt("bookSortBy", sort).save();
    }

    public static int getBookFilterBy() {
        return setting().getInt("bookFilterBy");
    }

    public static void setBookFilterBy(int filter) {
        setting().setInt("bookFilterBy", filter).save();
    }

    public static boolean getIsSortComic() {
        // Whether a filter is on for the comic lists; setTextFilter reads it to choose between the
        // count label and the all-titles label.
        return flag("isSortComic", false);
    }

    public static void setIsSortComic(boolean sorted) {
        setFlag("isSortComic", sorted);
    }

    public static boolean getIsSortNovel() {
        return flag("isSortNovel", false);
    }

    public static void setIsSortNovel(boolean sorted) {
        setFlag("isSortNovel", sorted);
    }

    public static void setIsSortBook(boolean sorted) {
        setFlag("isSortBook", sorted);
    }

    /** The weekly lists of comics (type 100) as against novels (101). */
    public static boolean isWeeklyComic(int fragmentType) {
        // Any other type, 101 included, counts as novels in setTextFilter.
        return fragmentType == 100;
    }

    /**
     * Shows, in the switch's label, how many titles the chosen filter and sort keep.
     */
    public static void setTextFilter(Context context, int fragmentType, TextView textView, List<?> list) {
        // Comic lists read the comic flag; any other fragment type reads the novel flag.
        boolean filtered = isWeeklyComic(fragmentType) ? getIsSortComic() : getIsSortNovel();
        // With a filter on, the label shows the list's size, and a null list counts as 0; with no
        // filter it shows the all-titles text. A filtered list of 7 titles passes 7 to
        // filter_result_count.
        textView.setText(filtered ? context.getString(R.string.filter_result_count, list == null ? 0 : list.size())
                : context.getString(R.string.filter_all));
    }

    public static boolean getQuickTutorialHome() {
        // Each tutorial flag defaults to false, which means that tutorial has not been shown yet;
        // true, as its setter's shown parameter names it, keeps it from showing again.
        return flag("tutorialHome", false);
    }

    public static void setQuickTutorialHome(boolean shown) {
        setFlag("tutorialHome", shown);
    }

    public static boolean getQuickTutorialGilf() {
        return flag("tutorialGift", false);
    }

    public static void setQuickTutorialGilf(boolean shown) {
        setFlag("tutorialGift", shown);
    }

    public static boolean getQuickTutorialArticle() {
        return flag("tutorialArticle", false);
    }

    public static void setQuickTutorialArticle(boolean shown) {
        setFlag("tutorialArticle", shown);
    }

    public static boolean getQuickTutorialDetail() {
        return flag("tutorialDetail", false);
    }

    public static void setQuickTutorialDetail(boolean shown) {
        setFlag("tutorialDetail", shown);
    }

    public static boolean getQuickTutorialNovelViewer() {
        return flag("tutorialNovelViewer", false);
    }

    public static void setQuickTutorialNovelViewer(boolean shown) {
        setFlag("tutorialNovelViewer", shown);
    }

    public static boolean getQuickTutorialPurchaseAll() {
        return flag("tutorialPurchaseAll", false);
    }

    public static void setQuickTutorialPurchaseAll(boolean shown) {
        setFlag("tutorialPurchaseAll", shown);
    }

    public static boolean getQuickTutorialAutoPurchase() {
        return flag("tutorialAutoPurchase", false);
    }

    public static void setQuickTutorialAutoPurchase(boolean shown) {
        setFlag("tutorialAutoPurchase", shown);
    }

    public static boolean getQuickTutorialChargePass() {
        return flag("tutorialChargePass", false);
    }

    public static void setQuickTutorialChargePass(boolean shown) {
        setFlag("tutorialChargePass", shown);
    }

    public static boolean getQuickTutorialRentalPass() {
        return flag("tutorialRentalPass", false);
    }

    public static void setQuickTutorialRentalPass(boolean shown) {
        setFlag("tutorialRentalPass", shown);
    }

    /**
     * Opens the tutorial page of the given type (1 home, 2 gift, 3 title, 4 detail, 5 novel,
     * 6 purchase all, 7 auto purchase), as TutorialNavigatorImpl does.
     */
    public static void startQuickTutorial(Context context, int type) {
        // The type goes to QuickTutorialActivity as TYPE_SHOW_QUICK_TUTORIAL, which picks the page
        // to show.
        Intent intent = new Intent(context, com.pridalio.comico.th.ui.activity.popup.QuickTutorialActivity.class);
        intent.putExtra("TYPE_SHOW_QUICK_TUTORIAL", type);
        // A context that is not an activity has no task to start into, so starting from it needs a
        // new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean getTheFirstOpenApp() {
        // False until setTheFirstOpenApp(true) is stored; isFirstInstall reads it.
        return flag("theFirstOpenApp", false);
    }

    public static void setTheFirstOpenApp(boolean opened) {
        setFlag("theFirstOpenApp", opened);
    }

    /**
     * True until the app has been opened once, when this install is not an update of an earlier
     * one (installed and last updated at the same time).
     */
    public static boolean isFirstInstall(Context context) {
        try {
            // firstInstallTime equals lastUpdateTime only while the package has not been updated
            // since it was installed.
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Both must hold: the app has not been opened yet, and the package was never updated.
            // An update over an earlier install gives false even on its first open.
            return !getTheFirstOpenApp() && info.firstInstallTime == info.lastUpdateTime;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A package that cannot be read is treated as not a first install.
            return false;
        }
    }

    public static void setFirstShowTooltip(boolean show) {
        setFlag("firstShowTooltip", show);
    }

    public static int getLastProccessId() {
        return setting().getInt("lastProcessId");
    }

    public static void setLastProcessId(int processId) {
        setting().setInt("lastProcessId", processId).save();
    }

    public static boolean getIsNewGift() {
        // setLogout clears this flag and the gift count below, so a new user starts with no gift
        // badge.
        return flag("isNewGift", false);
    }

    public static void setIsNewGift(boolean isNew) {
        setFlag("isNewGift", isNew);
    }

    public static int getGiftCount() {
        return setting().getInt("giftCount");
    }

    public static void setGiftCount(int count) {
        setting().setInt("giftCount", count).save();
    }

    public static void setNoHistory(boolean noHistory) {
        setFlag("noHistory", noHistory);
    }

    public static int getProductALreadyPurchaseID() {
        return setting().getInt("productAlreadyPurchaseId");
    }

    public static void setProductALreadyPurchaseID(int productId) {
        setting().setInt("productAlreadyPurchaseId", productId).save();
    }

    public static String getProductGroupPurchase() {
        return setting().getString("productGroupPurchase");
    }

    public static void setProductGroupPurchase(String group) {
        setting().setString("productGroupPurchase", group).save();
    }

    /** The banner ids the user asked not to see again, separated by BaseVO.DATA_SEPERATOR. */
    public static String getBlackListBanner() {
        // Kept in the banner store; a reader must split it with the same BaseVO separator it was
        // joined with.
        return banner().getString(Constant.PREFERENCE_NAME_BANNER_BLACKLIST);
    }

    public static void setBlackListBanner(String blackList) {
        banner().setString(Constant.PREFERENCE_NAME_BANNER_BLACKLIST, blackList).save();
    }

    public static String getDateBanner() {
        return banner().getString(Constant.PREFERENCE_NAME_BANNER_DATE);
    }

    public static void setDateBanner(String date) {
        banner().setString(Constant.PREFERENCE_NAME_BANNER_DATE, date).save();
    }

    /** Today as yyyyMMdd. */
    public static String getDateCurrent() {
        // Locale.US keeps the digits ASCII and the calendar Gregorian whatever the device
        // language, so the text is always eight digits, year first.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static long getUpdatedDateTime() {
        return setting().getLong("updatedDateTime");
    }

    public static void updateCurrentDateTime() {
        // Stores the current wall-clock milliseconds; getUpdatedDateTime reads them back as a
        // long.
        setting().setLong("updatedDateTime", System.currentTimeMillis()).save();
    }

    /**
     * Keeps the main screen's page and sub page shown last, which Constant.setApplicationInit
     * restores on the next start.
     */
    public static void updateMainRankingTypePreference() {
        // Both indexes come from the fields in Constant and are written in one save, so they are
        // restored as a pair.
        PreferenceManager.instance.pref(Constant.PREFERENCE_NAME_VIEW_INDEX)
                .setInt(Constant.PREFERENCE_KEY_VIEW_INDEX_MAIN, Constant.indexMainPageGroup)
                .setInt(Constant.PREFERENCE_KEY_VIEW_INDEX_SUB, Constant.indexInitViewSub).save();
    }

    public static String getCookie() {
        return setting().getString(Constant.PREFERENCE_KEY_SETTING_BCOOKIE);
    }

    public static void setCookie(String cookie) {
        setting().setString(Constant.PREFERENCE_KEY_SETTING_BCOOKIE, cookie).save();
    }

    // ---------------------------------------------------------------------------------------
    // Dates and text
    // ---------------------------------------------------------------------------------------

    /**
     * A server date (yyyy-MM-dd'T'HH:mm:ssZ) in milliseconds; 0 when it is empty or not a date.
     */
    public static long getDateValue(String date) {
        // Empty or null input returns 0 at once, so callers can treat 0 as no date.
        if (TextUtils.isEmpty(date)) return 0;
        try {
            // A new formatter on each call, because SimpleDateFormat holds state and is not
            // thread-safe; Z takes an offset such as +0700.
            return new SimpleDateFormat(SERVER_DATE, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The date written in fromFormat, written again in toFormat; the text as it was when it does
     * not read in fromFormat.
     */
    public static String getDateString(String date, String fromFormat, String toFormat) {
        // Empty or null input gives "", not the input itself.
        if (TextUtils.isEmpty(date)) return "";
        try {
            Date value = new SimpleDateFormat(fromFormat, Locale.US).parse(date);
            return new SimpleDateFormat(toFormat, Locale.US).format(value);
        } catch (ParseException | IllegalArgumentException e) {
            // An unreadable date, or an invalid pattern (IllegalArgumentException), returns the
            // text unchanged, so a screen shows the server's text instead of failing.
            return date;
        }
    }

    /** An expiry date of the server as dd/MM/yyyy HH:mm. */
    public static String getFullDate(String date) {
        return getDateString(date, SERVER_DATE, "dd/MM/yyyy HH:mm");
    }

    /** A discount's end as dd/MM/yyyy. */
    public static String getFullDateDiscount(String date) {
        return getDateString(date, SERVER_DATE, "dd/MM/yyyy");
    }

    public static String formatDate(long time) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(time));
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(time));
    }

    /** Downloads saved before this moment (a week ago) count as expired. */
    public static Date getDBDeleteDate() {
        // Constant.A_WEEK is in milliseconds here, since it is taken from currentTimeMillis.
        return new Date(System.currentTimeMillis() - Constant.A_WEEK);
    }

    /**
     * Milliseconds left before a download expires: expireHours after its download time. Negative
     * once it has expired.
     */
    public static long toDiffTimeCompare(Date downloadTime, int expireHours) {
        // A null download time counts from 0, so the result is far below zero and the download
        // reads as expired. 3600000 ms is one hour, and the long literal keeps expireHours times
        // it from overflowing int: 48 hours gives 172800000.
        long expiresAt = (downloadTime == null ? 0 : downloadTime.getTime()) + expireHours * 3600000L;
        return expiresAt - System.currentTimeMillis();
    }

    /** The time a download has left, in days, or hours within the last day. */
    public static String toDiffTime(Context context, Date downloadTime, int expireHours) {
        // Negative time left is clamped to 0 hours, and the integer division drops the part hour:
        // 50 hours left gives 50, and 23 h 59 min gives 23.
        long hours = Math.max(0, toDiffTimeCompare(downloadTime, expireHours) / 3600000L);
        // From 24 hours on, only whole days show: 47 hours shows 1 day, and 23 hours shows 23
        // hours.
        return hours >= 24 ? setDayRent((int) (hours / 24)) : setHoursRent((int) hours);
    }

    public static String setDayRent(int days) {
        // Strings are read through the application instance, so these work without a context from
        // the caller.
        return ComicoApplication.getInstance().getString(R.string.rent_period_days, days);
    }

    public static String setHoursRent(int hours) {
        return ComicoApplication.getInstance().getString(R.string.rent_period_hours, hours);
    }

    public static String setDayAndHoursRent(int days, int hours) {
        return ComicoApplication.getInstance().getString(R.string.rent_period_days_hours, days, hours);
    }

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty here, unlike TextUtils.isEmpty.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isThai(int code) {
        // The Thai Unicode block, U+0E00 to U+0E7F inclusive.
        return code >= 0x0E00 && code <= 0x0E7F;
    }

    /** Thai signs and digits: the block's characters that are not letters. */
    public static boolean isThaiSymbol(int code) {
        return isThai(code) && !Character.isLetter(code);
    }

    public static boolean isAlphabet(int code) {
        // ASCII letters only; accented Latin letters and Thai letters give false.
        return (code >= 'a' && code <= 'z') || (code >= 'A' && code <= 'Z');
    }

    /** Emoji and pictographs (the supplementary planes' symbol blocks and the misc symbols). */
    public static boolean isEmoji(int code) {
        // The range checks take whole code points. A lone surrogate half, as when one char of a
        // split emoji is passed, is also caught by the SURROGATE type.
        return (code >= 0x1F000 && code <= 0x1FAFF) || (code >= 0x2600 && code <= 0x27BF)
                || Character.getType(code) == Character.SURROGATE;
    }

    public static String encodeUrlString(String text) {
        try {
            // A null text is encoded as "", and spaces become "+", not %20, since URLEncoder
            // writes form encoding.
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this branch is reached only
            // if that guarantee fails, and then the text goes out unencoded.
            return text;
        }
    }

    /** The web header (cheader) in the form the backend reads: AES with the app's key, Base64. */
    public static String encryptAes(String text) throws Exception {
        return Aes128CryptUtil.encryptAes(Aes128CryptUtil.DEFAULT_KEY, text);
    }

    public static String getMD5Hash(String text) {
        try {
            // BigInteger(1, …) reads the digest as positive, and %032x pads with leading zeros, so
            // the hex text is always 32 characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // If MD5 or UTF-8 is not available, the String hash is returned as decimal text
            // instead, which is shorter and not a hex digest.
            return String.valueOf(text.hashCode());
        }
    }

    /** One key for a title's chapter: the title number above the chapter's. */
    public static int getIdForContent(int contentId, int articleId) {
        // Title 12 and chapter 345 give 1200345. Keys stay distinct only while chapter ids are
        // below 100000, and the product fits in an int only for title numbers below 21475.
        return contentId * 100000 + articleId;
    }

    /** The value of one query parameter of a URL, or "". */
    public static String getParamFromUrl(String url, String key) {
        if (url == null) return "";
        // With no '?', indexOf gives -1 and substring(0) treats the whole URL as the query.
        int query = url.indexOf('?');
        for (String pair : url.substring(query + 1).split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs with no '=' or an empty name; the first pair whose name matches
            // wins.
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                try {
                    // Decoded as form data, so "+" becomes a space and %20 a space too.
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // A malformed escape, such as a lone '%', returns the raw value undecoded.
                    return pair.substring(eq + 1);
                }
            }
        }
        return "";
    }

    public static String appendParamsToUrl(String url, Map<String, String> params) {
        // No params: the URL comes back untouched, without a '?' added.
        if (params == null || params.isEmpty()) return url;
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(encodeUrlString(param.getKey())).append('=').append(encodeUrlString(param.getValue()));
        }
        // Joins with '&' when the URL already has a query, else starts one with '?'. The pairs
        // follow the map's own order, and a null value is sent as an empty value.
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /** The cache key of a request: its URL without the query. */
    public static String getStringWithoutGWParams(String url) {
        if (url == null) return "";
        int query = url.indexOf('?');
        // Everything before the first '?'; a URL with no query is returned whole, and null gives
        // "".
        return query < 0 ? url : url.substring(0, query);
    }

    /** The page that frames a novel chapter; the chapter's HTML goes into its _htmlContents span. */
    public static String frameHtml(int textSize) {
        // The text size is written in CSS pixels, with a 16px margin and 1.7 line height; the span
        // stays empty until the chapter's HTML is put in.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>"
                + "<style>body{margin:16px;font-size:" + textSize + "px;line-height:1.7;}</style></head>"
                + "<body><span class=\"_htmlContents\"></span></body></html>";
    }

    /** The server's answer to an error code, in the user's words. */
    public static String getErrorMessageByCode(int code) {
        return getErrorMessageByCode(ComicoApplication.getInstance(), code);
    }

    public static String getErrorMessageByCode(Context context, int code) {
        // Only the codes listed have their own message; any other code, unknown server codes
        // included, gets error_default.
        switch (code) {
            case Constant.ERROR_SERVER_NETWORK:
                return context.getString(R.string.network_connect_err_msg);
            case Constant.ERROR_INVALID_TOKEN:
                return context.getString(R.string.message_expire_token);
            case Constant.ERROR_DEVICE_COUNT_LIMIT:
                return context.getString(R.string.error_device_count_limit);
            case Constant.ERROR_COMMENT_WRITE_TOO_OFTEN:
                return context.getString(R.string.error_comment_too_often);
            case Constant.ERROR_COMMENT_GOOD_ALREADY_DONE:
                return context.getString(R.string.error_comment_liked_already);
            case Constant.ERROR_NOT_PURCHASED:
                return context.getString(R.string.error_not_purchased);
            default:
                return context.getString(R.string.error_default);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Lists of titles
    // ---------------------------------------------------------------------------------------

    /** Most liked titles first (recent likes). */
    public static final Comparator<com.pridalio.comico.th.data.TitleVO> sRecentLikeCountComparator =
            (a, b) -> Long.compare(b.getGoodcount(), a.getGoodcount());

    /** Most liked titles first (all likes, then favorites). */
    public static final Comparator<com.pridalio.comico.th.data.TitleVO> sTotalLikeCountComparator =
            (a, b) -> a.getGoodcount() != b.getGoodcount() ? Long.compare(b.getGoodcount(), a.getGoodcount())
                    : Long.compare(b.getFavoritecount(), a.getFavoritecount());

    /** Downloaded titles by their latest chapter, newest first. */
    public static final Comparator<Object> sLastArticleWithTitleComparator =
            (a, b) -> Long.compare(downloadTime(b), downloadTime(a));

    /**
     * Same order as the comparator above: the newest updatedAt first.
     */
    public static final Comparator<Object> sLastDownloadTimeComparator =
            (a, b) -> Long.compare(downloadTime(b), downloadTime(a));

    /**
     * Anything that is not a TitleVO, and a TitleVO whose date is empty or unreadable, counts as
     * time 0, so it sorts after every dated item in these descending comparators.
     */
    private static long downloadTime(Object item) {
        if (item instanceof com.pridalio.comico.th.data.TitleVO) {
            return getDateValue(((com.pridalio.comico.th.data.TitleVO) item).getUpdatedAt());
        }
        return 0;
    }

    /** Adds the title to the list when it passes the weekly filter (FilterUtil's codes). */
    public static void filterTitle(int filter, com.pridalio.comico.th.data.TitleVO title,
                                   List<com.pridalio.comico.th.data.TitleVO> list) {
        // A null title adds nothing.
        if (title == null) return;
        // The title is wrapped in a one-item list so FilterUtil's list filter decides on it;
        // FilterUtil gets sort 0 and the filter, the reverse of sortTitle's call.
        ArrayList<com.pridalio.comico.th.data.TitleVO> one = new ArrayList<>();
        one.add(title);
        // The list gets zero or one title appended; nothing already in it is removed.
        list.addAll(FilterUtil.getList(one, 0, filter));
    }

    /** Sorts the list in place by the weekly sort (FilterUtil's codes). */
    public static void sortTitle(int sort, List<com.pridalio.comico.th.data.TitleVO> list) {
        // Sorts a copy, then refills the same list, so the caller's list object, and any adapter
        // holding it, sees the new order.
        ArrayList<com.pridalio.comico.th.data.TitleVO> sorted = FilterUtil.getList(new ArrayList<>(list), sort, 0);
        list.clear();
        list.addAll(sorted);
    }

    /** Sorts search results by name. */
    public static void sortData(List<com.pridalio.comico.th.data.TitleVO> list) {
        // String.valueOf turns a null title into "null" so the sort does not throw; the comparison
        // is by UTF-16 code and case-sensitive.
        Collections.sort(list, (a, b) -> String.valueOf(a.getTitle()).compareTo(String.valueOf(b.getTitle())));
    }

    public static int[] toIntArray(List<Integer> list) {
        int[] array = new int[list.size()];
        // A null element throws NullPointerException when it is unboxed.
        for (int i = 0; i < array.length; i++) array[i] = list.get(i);
        return array;
    }

    // ---------------------------------------------------------------------------------------
    // Downloads and files
    // ---------------------------------------------------------------------------------------

    /** The folder of downloaded chapters of the signed-in user. */
    public static String getPathCache() {
        // One folder per user: a signed-out user, number 0, gets download/0. Constant.context must
        // be set before the first call.
        return new File(Constant.context.getFilesDir(), "download" + File.separator + getUserNo()).getPath();
    }

    /** The downloads pass a content type (0-3), the reader (DetailModel) its fragment type (100-105): one folder for both. */
    public static String getPathTitleId(int titleId, int contentType) {
        // Types of 100 and above are reader fragment types and are mapped to a content type first.
        // getPathTitleId(7, 2) gives the cache path followed by /2/7.
        int type = contentType >= 100 ? DetailTypeUtil.getContentType(contentType) : contentType;
        return getPathCache() + File.separator + type + File.separator + titleId;
    }

    public static String getPathChapterId(int titleId, int chapterId, int contentType) {
        return getPathTitleId(titleId, contentType) + File.separator + chapterId;
    }

    /** The folder the page images of a chapter are downloaded into (ContentDownloadManager). */
    public static String getPathArticleNo_(int contentType, int titleId, int chapterId) {
        // Same path as getPathChapterId, with content type as the first argument.
        return getPathChapterId(titleId, chapterId, contentType);
    }

    public static String getPathWebtoonChapter(int titleId, int chapterId, int contentType) {
        return getPathChapterId(titleId, chapterId, contentType);
    }

    /** The title's detail JSON of a download (".title"). */
    public static String getPathTitleFile(int titleId, int contentType) {
        return getPathTitleId(titleId, contentType) + File.separator + Constant.TITLE_NAME;
    }

    /** A chapter's detail JSON of a download (".article"). */
    public static String getPathArticleFile(int titleId, int chapterId, int contentType) {
        return getPathChapterId(titleId, chapterId, contentType) + File.separator + Constant.ARTICLE_NAME;
    }

    /** Bytes free where chapters are downloaded. */
    public static long getAvailableCacheDir() {
        File dir = Constant.context.getFilesDir();
        StatFs stat = new StatFs(dir.getPath());
        // Bytes free to this app on the partition of the app's internal files folder, not on
        // external storage.
        return stat.getAvailableBytes();
    }

    public static boolean hasSufficientStorage(Context context, long size) {
        // Strictly greater, so free space exactly equal to size counts as not enough.
        return getAvailableCacheDir() > size;
    }

    /** Deletes the files of a folder (not the folder itself). */
    public static void deleteListOfFiles(File folder) {
        // A null folder, or a path that listFiles cannot read as a folder, gives null files and
        // does nothing.
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Sub-folders are emptied first, because File.delete removes a folder only when it is
            // empty.
            if (file.isDirectory()) deleteListOfFiles(file);
            // A failed delete is not reported; the folder passed in stays, empty or not.
            file.delete();
        }
    }

    /**
     * Close errors are swallowed, so cleanup in a finally block never throws from here.
     */
    public static void closeStream(Closeable stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (Exception ignored) {
        }
    }

    /** Sets the "isFavorite" of a downloaded title's detail, so the offline reader shows it. */
    public static void updateFavoriteCache(int titleId, boolean favorite, boolean fromArticleList, int contentType) {
        updateCachedJson(new File(getPathTitleFile(titleId, contentType)), "isFavorite", favorite);
    }

    /** Sets the "isLike" of a downloaded chapter's detail. */
    public static void updateLikeCache(int titleId, int chapterId, boolean like, int contentType) {
        updateCachedJson(new File(getPathArticleFile(titleId, chapterId, contentType)), "isLike", like);
    }

    private static void updateCachedJson(File file, String key, boolean value) {
        // No detail file means the title or chapter was never downloaded, so there is nothing to
        // update.
        if (!file.exists()) return;
        try {
            // Reads the cached JSON, sets one key and writes the whole file back; a read, parse or
            // write error is logged instead of thrown.
            JSONObject json = new JSONObject(com.pridalio.comico.th.manager.CacheManager.read(file));
            json.put(key, value);
            com.pridalio.comico.th.manager.CacheManager.write(file, json.toString());
        } catch (Exception e) {
            DebugLog.e(TAG, "updateCachedJson", e);
        }
    }

    /** Whether the user has read a chapter of the title (reading history). */
    public static boolean checkReadAlreadyChapters(int titleId) {
        // Reading history is stored locally by RealmController; a last-read id above 0 means at
        // least one chapter was read.
        return com.pridalio.comico.th.ui.download.realm.RealmController.with(Constant.context)
                .getArticleReadLastID(titleId, 0) > 0;
    }

    public static void savePassItemToRealm(Context context, com.pridalio.comico.th.object.PassItemVO pass) {
        // Saved with the current time and the pass's level; only the pass id goes into the stored
        // object.
        com.pridalio.comico.th.ui.download.realm.RealmController.with(context)
                .savePassItem(new com.pridalio.comico.th.realm.PassItemRealmVO(pass.getId()), System.currentTimeMillis(), pass.getLevel());
    }

    public static void deletePassItemToRealm(Context context, int titleId) {
        com.pridalio.comico.th.ui.download.realm.RealmController.with(context).deletePassItem(titleId);
    }

    public static void deleteAllPassToRealm(Context context, boolean comic) {
        com.pridalio.comico.th.ui.download.realm.RealmController.with(context).deletePassAll(comic);
    }

    /**
     * The hash tags would go into the local search store; RealmController keeps none (its
     * searchHashTags answers no tag), so only the list in BaseVO and the cache hold them.
     */
    public static void saveHashTagListToRealm(List<com.pridalio.comico.th.hashtag.model.HashTagVO> list) {
        DebugLog.d(TAG, "hash tags kept in memory", list.size());
    }

    // ---------------------------------------------------------------------------------------
    // Device and threads
    // ---------------------------------------------------------------------------------------

    public static boolean isOnline() {
        // Needs Constant.context. A missing connectivity service or no active network both count
        // as offline.
        ConnectivityManager manager = (ConnectivityManager) Constant.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Checks only that the active network is connected, not that the backend can be reached
        // over it.
        return info != null && info.isConnected();
    }

    public static void post(Runnable runnable) {
        // Runs on the main thread after whatever is already queued there; postDelay waits the
        // given milliseconds first.
        MAIN.post(runnable);
    }

    public static void postDelay(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** Lets go of a view's image before the view is dropped. */
    public static void clear(View view) {
        // Clearing the drawable and background drops the view's references to them, so their
        // bitmaps can be collected once nothing else holds them.
        if (view instanceof android.widget.ImageView) ((android.widget.ImageView) view).setImageDrawable(null);
        view.setBackground(null);
    }

    public static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Full request and answer bodies are logged only while DebugMsg.isPrintLog is set;
        // otherwise nothing is logged.
        interceptor.setLevel(DebugMsg.isPrintLog ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    /** A grid of the given number of columns (1: a list). */
    public static void applyRecyclerView(Context context, RecyclerView recyclerView, int columns) {
        // One column makes a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        // Tells RecyclerView its own size does not depend on its items, which spares a layout pass
        // when items change.
        recyclerView.setHasFixedSize(true);
    }

    /** The images of a URL, decoded off the main thread and handed back on it. */
    public static void getBitmap(final int index, final String url, final EventListener.EventGetBitmapListener listener) {
        // One new thread per call. Both outcomes are posted to the main thread with the index
        // given, so a caller can match each answer to its request.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream returns null for data that is not an image, and that null reaches
                // onBitmapLoadComplete.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                MAIN.post(() -> listener.onBitmapLoadComplete(index, bitmap));
            } catch (Exception e) {
                // Error code 0 and the exception's message, or "null" when it has none.
                MAIN.post(() -> listener.onError(index, 0, String.valueOf(e.getMessage())));
            }
        }).start();
    }

    /**
     * Asks the server again whether it is under maintenance (when the app comes back from the
     * background); the answer is kept in Constant.serverStatus.
     */
    public static void checkForMaintenanceStatus() {
        // The callback runs on the main thread, as request posts every answer there, so these
        // Constant fields are only written from that thread.
        getServerState(new EventListener.EventGetJSONListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject header = json.optJSONObject("header");
                    // resultCode 0 when the header has none; a missing header leaves the stored
                    // status as it was.
                    if (header != null) Constant.serverStatus.status = header.optInt("resultCode", 0);
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        Constant.serverStatus.message = data.optString("msg");
                        // Server date text in milliseconds; an empty or unreadable date gives 0.
                        Constant.serverStatus.startTime = getDateValue(data.optString("startAt", ""));
                        Constant.serverStatus.endTime = getDateValue(data.optString("endAt", ""));
                    }
                } catch (Exception e) {
                    DebugLog.e(TAG, "checkForMaintenanceStatus", e);
                }
            }
        });
    }

    // ---------------------------------------------------------------------------------------
    // Screens
    // ---------------------------------------------------------------------------------------

    private static Activity top() {
        // Screens open from the activity Constant tracks as on top. lineBannerOnlick is the only
        // method here that checks it for null.
        return Constant.topActivity;
    }

    public static void showHomeTab() {
        com.melralin.navigation.main.MainNavigator navigator = new com.melralin.main.navigation.MainNavigatorImpl();
        // Clears the back stack and shows the home tab, with null as the second argument.
        navigator.openMainClearStack(top(), null, com.melralin.navigation.main.MainChildScreen.HOME);
    }

    public static void showPackageList() {
        new com.pridalio.comico.th.navigation.PackageNavigatorImpl().openPackageListActivity(top());
    }

    /** Opens the title's page (chapter list). */
    public static void redirectTitle(com.pridalio.comico.th.data.TitleVO title) {
        Activity activity = top();
        Intent intent = new Intent(activity, com.pridalio.comico.th.ui.chapter.ChapterActivity.class);
        intent.putExtra("TitleId", title.getTitleID());
        // The chapter list takes a fragment type, so the title's content type is mapped to one
        // first.
        intent.putExtra("TYPE_ACTIONBAR", DetailTypeUtil.getFragmentTypeFromContentType(title.getContentType()));
        activity.startActivity(intent);
    }

    /** What a line banner's tap opens, by its target type, as the popup banners do. */
    public static void lineBannerOnlick(com.pridalio.comico.th.enums.EnumBannerTargetType target, String urlParameter1, String urlParameter2) {
        Activity activity = top();
        if (activity == null || target == null) return;
        // Looked up from Koin on each tap.
        com.melralin.navigation.scheme.SchemeManager schemeManager =
                org.koin.java.KoinJavaComponent.get(com.melralin.navigation.scheme.SchemeManager.class);
        switch (target) {
            case TITLE:
                Intent title = new Intent(activity, com.pridalio.comico.th.ui.chapter.ChapterActivity.class);
                // A title target opens the chapter list as a comic, type 100. A parameter that is
                // not a number throws NumberFormatException.
                title.putExtra("TitleId", Integer.parseInt(urlParameter1));
                title.putExtra("TYPE_ACTIONBAR", 100);
                activity.startActivity(title);
                break;
            case CHAPTER:
                // Chapters go through the app's own scheme, title then chapter: parameters 12 and
                // 3 give titleno/12/chapterno/3.
                schemeManager.process(activity, "melralin://titleno/" + urlParameter1 + "/chapterno/" + urlParameter2);
                break;
            case COMICPACKAGE:
            case NOVELPACKAGE:
                new com.pridalio.comico.th.navigation.PackageNavigatorImpl().openPackageActivity(activity,
                        Integer.parseInt(urlParameter1), target == com.pridalio.comico.th.enums.EnumBannerTargetType.COMICPACKAGE);
                break;
            case PACKAGELIST:
                showPackageList();
                break;
            case REFERRAL:
                getShareReferral(activity);
                break;
            case OTHERS:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlParameter1.startsWith("http") ? urlParameter1 : "http://" + urlParameter1)));
                break;
            default:
                // Any other target reads the first parameter as a scheme address; an empty one
                // does nothing.
                if (!TextUtils.isEmpty(urlParameter1)) schemeManager.process(activity, urlParameter1);
                break;
        }
    }

    /**
     * Shows the popup banner meant for a screen (EnumPopupBannerDisplayType's display code), when
     * the popup banners hold one that is not hidden; true when one is shown.
     */
    public static boolean showPopupBanner(Activity activity, String display) {
        com.pridalio.comico.th.data.PopupBannerListVO banners = BaseVO.mPopupBannerListVO;
        // No banners loaded, or none for this screen, shows nothing.
        if (banners == null || !banners.containsDisplayScreen(display)) return false;
        int position = banners.getDisplayScreen(display);
        com.pridalio.comico.th.data.BannerPopupVO banner = banners.getBannerPopupVO(position);
        // A missing banner, or one whose display flag is off, returns false without opening
        // anything.
        if (banner == null || !banner.isDisplay()) return false;
        // Opened as a single banner, not as a set.
        redirectPopupBanner(activity, position, false);
        return true;
    }

    public static void redirectPopupBanner(Activity activity, int position, boolean isBannerSet) {
        redirectPopupBanner(activity, position, isBannerSet, false);
    }

    /** Opens the popup banner at the position (-1: the promotion banner); its answer is 120. */
    public static void redirectPopupBanner(Activity activity, int position, boolean isBannerSet, boolean isPromotion) {
        Intent intent = new Intent(activity, com.pridalio.comico.th.ui.setting.PopupBannerActivity.class);
        intent.putExtra("positionBanner", position);
        intent.putExtra("isBannerSet", isBannerSet);
        intent.putExtra("isBannerPromotion", isPromotion);
        // Request code 120, which the calling activity's onActivityResult must match to read the
        // answer.
        activity.startActivityForResult(intent, 120);
    }

    /** Opens the terms (true) or privacy (false) page in the browser. */
    public static void openWebBrowser(Activity activity, boolean terms) {
        String url = activity.getString(terms ? R.string.terms_url : R.string.privacy_url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** A guest whose account can no longer be loaded is told so and signed out. */
    public static void showDialogGuestLogout(Activity activity, int messageId) {
        // Logout runs only when the user taps OK on the dialog.
        PopupUtil.getDialogOK(activity, messageId, (dialog, which) -> PopupUtil.logout(activity));
    }

    /**
     * Counts what the user reads; after Constant.VALUE_REVIEW_VIEW reads the review prompt shows,
     * unless the user answered it, or asked to be reminded less than a week ago.
     */
    public static void showReviewPopup(Activity activity) {
        PreferenceManager.PreferenceObject review = PreferenceManager.instance.pref(Constant.PREFERENCE_NAME_REVIEW);
        // Once the user has answered the prompt, reads are no longer counted.
        if (review.getBoolean(Constant.PREFERENCE_KEY_REVIEW_IS_COMPLETE, false)) return;
        // This read is counted on top of the stored count.
        int count = review.getInt(Constant.PREFERENCE_KEY_REVIEW_COUNT_VIEW) + 1;
        // A reminder asked for less than a week ago holds the prompt back.
        boolean reminded = System.currentTimeMillis() - review.getLong("remainReviewTime") < Constant.A_WEEK;
        // With VALUE_REVIEW_VIEW at N, the Nth read shows the prompt and resets the count to 0.
        // While a reminder holds, the count keeps growing past N, and the prompt shows on the
        // first read after the week ends.
        if (count >= Constant.VALUE_REVIEW_VIEW && !reminded) {
            count = 0;
            PopupUtil.showReviewPopup(activity);
        }
        // The count is saved on every call, whether the prompt showed or not.
        review.setInt(Constant.PREFERENCE_KEY_REVIEW_COUNT_VIEW, count).save();
    }

    /** Shares the app with the user's referral code. */
    public static void getShareReferral(Activity activity) {
        // The user number is the referral code, put into the share text with the website address.
        String text = activity.getString(R.string.share_referral_text, String.valueOf(getUserNo()),
                activity.getString(R.string.url_comico_website_w3));
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // A chooser is shown every time, even when the user has a default app for sharing text.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_all_str)));
    }

    public static com.twitter.sdk.android.core.TwitterAuthConfig getTwitterAuthConfig(Context context) {
        // Both values come from string resources.
        return new com.twitter.sdk.android.core.TwitterAuthConfig(context.getString(R.string.twitter_consumer_key),
                context.getString(R.string.twitter_consumer_secret));
    }

    public static void signOutGG(com.google.android.gms.common.api.GoogleApiClient client) {
        // Signs out only a client that is connected; a null or disconnected client does nothing.
        if (client != null && client.isConnected()) {
            com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(client);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Tracking (the NHN Cloud log, as ToastLog keeps it)
    // ---------------------------------------------------------------------------------------

    private static final String TRACE = "trace";

    /**
     * Joins the non-null params with '|': ("NCLICK", null, "a") gives "NCLICK|a", and no params
     * gives "".
     */
    public static void ToastAnalyticTrace(String... params) {
        StringBuilder text = new StringBuilder();
        for (String param : params) {
            if (param == null) continue;
            if (text.length() > 0) text.append('|');
            text.append(param);
        }
        com.melralin.common.toastSdk.logger.ToastLog.d(TRACE, text.toString());
    }

    public static void nclick(String code) {
        ToastAnalyticTrace("NCLICK", code);
    }

    public static void lcs() {
        ToastAnalyticTrace("LCS");
    }

    public static void lcs(String code) {
        ToastAnalyticTrace("LCS", code);
    }

    /** What a reader opens (title, chapter, type and the koost value), for the collecting log. */
    public static void sendCollectingData(Activity activity, int titleId, int chapterId, int fragmentType, String value) {
        // Ids go as decimal text, and a null value is left out by the join, so the fields after it
        // shift.
        ToastAnalyticTrace("COLLECT", String.valueOf(titleId), String.valueOf(chapterId), String.valueOf(fragmentType), value);
    }

    public static void sendCollectingDataSearch(Context context, String keyword) {
        ToastAnalyticTrace("COLLECT_SEARCH", keyword);
    }

    /** A purchase's revenue, for the log. */
    public static void traceRevenueInfo(com.pridalio.comico.th.chapterData.serverModel.TracePurchaseInfo info) {
        if (info == null) return;
        ToastAnalyticTrace("REVENUE", info.getId(), info.getMarketProductId());
    }

    /** Tells the server whether the system lets the app notify (the newer setting's receive-push). */
    public static void togglePushOnOff(boolean isPushOn) {
        try {
            JSONObject body = new JSONObject().put("receivePush", isPushOn);
            // No listener: success and errors are both dropped, and an exception building the body
            // is only logged.
            request(NetworkManager.TYPE_POST_WITH_BODY, neoIdServer() + "comico-th/receive-push", null, body.toString(), null, null, RAW);
        } catch (Exception e) {
            DebugLog.e(TAG, "togglePushOnOff", e);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Web pages
    // ---------------------------------------------------------------------------------------

    private static String website() {
        return ComicoApplication.getInstance().getString(R.string.url_comico_website_w3);
    }

    /** The customer centre's (OC) base address. */
    public static String getUrlWithOCDomain(Context context) {
        // Scheme plus domain plus "/", all from string resources.
        return context.getString(R.string.toast_id_url_scheme) + context.getString(R.string.toast_id_domain) + "/";
    }

    public static String getFAQUrl(Context context) {
        return getUrlWithOCDomain(context) + context.getString(R.string.toast_id_api_oc);
    }

    /** The FAQ page for this service and user, as the customer centre opens it. */
    public static String getParamedFAQUrl(Context context) {
        return getFAQUrl(context) + "?service=" + context.getString(R.string.toast_id_api_service_id)
                + "&usercode=" + getUserNo();
    }

    public static String getClientId(Context context) {
        return context.getString(R.string.toast_id_api_service_id);
    }

    public static String getSecretKey(Context context) {
        return context.getString(R.string.toast_id_api_key);
    }

    /** The Toast ID sign-in page, which answers with a code on toast_id_redirect_url. */
    public static String getParamedAuthUrl(Context context) {
        return context.getString(R.string.toast_id_url_scheme) + context.getString(R.string.toast_id_url_host_new)
                + context.getString(R.string.toast_id_api_auth) + "?response_type=code&client_id=" + getClientId(context)
                + "&redirect_uri=" + encodeUrlString(context.getString(R.string.toast_id_redirect_url)) + "&state=";
    }

    /** The Toast ID address of this build's phase: the real service, as given. */
    public static String setPhaseOnUrl(String url) {
        return url;
    }

    public static String getLoginUrl(Context context) {
        return website() + "login";
    }

    public static String getURLtoCoinPurchase(Context context, int productId) {
        return website() + "payment/coin?productId=" + productId;
    }

    /** What the web sign-in is posted with: the user's token and the page to go on to. */
    public static Map<String, String> getCookieBakeParameter(Context context, String returnUrl) {
        Map<String, String> params = new HashMap<>();
        // The stored token goes as a plain parameter; after logout it is "".
        params.put("token", getAccessToken());
        params.put("returnUrl", returnUrl);
        return params;
    }

    public static String getURLtoInquiryPage() {
        return website() + "notice";
    }

    /** A page of the website, or an app link (which the app opens itself), as given. */
    public static String getURLtoRelayAppToWeb(String url) {
        if (url == null) return website();
        // Anything with "://", a web address or an app link, is used as given. A relative path is
        // joined straight onto the website base, so that base must end with '/'.
        return url.contains("://") ? url : website() + url;
    }

    /** The genre icons' address; the genre's id and extension follow. */
    public static String getURLGenreIcon(int fragmentType) {
        return server() + "images/genre_";
    }

    /** The share link of a title: novels (101, 105) on the novel page, the others on the title page. */
    public static String getShareUrl(int fragmentType, int titleId) {
        // 101 and 105 are the novel fragment types; every other type shares the title page.
        com.pridalio.comico.th.enums.EnumTitleType type = fragmentType == 101 || fragmentType == 105
                ? com.pridalio.comico.th.enums.EnumTitleType.NOVEL : com.pridalio.comico.th.enums.EnumTitleType.TITLE;
        return DetailTypeUtil.getShareUrl(ComicoApplication.getInstance(), type.getTarget(), titleId);
    }

    // ---------------------------------------------------------------------------------------
    // Calls to the backend
    // ---------------------------------------------------------------------------------------

    private static String server() {
        return ComicoApplication.getInstance().getString(R.string.url_comico_server);
    }

    private static String neoIdServer() {
        return ComicoApplication.getInstance().getString(R.string.url_comico_server_neo_id);
    }

    /** What an answer's body gives the listener. */
    private interface Parse<T> {
        /**
         * body is the raw text and json the parsed form of the same answer, so a parser may use
         * either. An exception thrown here reaches the listener as onError(-1, …) through answer.
         */
        T parse(String body, JSONObject json) throws Exception;
    }

    /** The whole answer. */
    private static final Parse<JSONObject> JSON = (body, json) -> json;
    /** The answer as it came. */
    private static final Parse<String> RAW = (body, json) -> body;
    /** The answer's data object. */
    private static final Parse<JSONObject> DATA = (body, json) -> json.optJSONObject("data");

    private static <T> Parse<T> gson(Class<T> type) {
        // Reads the whole body; the parsed JSON is not used.
        return (body, json) -> GSON.fromJson(body, type);
    }

    private static <T> Parse<T> gsonData(Class<T> type) {
        // A missing data becomes the text "null", which Gson reads as a null value.
        return (body, json) -> GSON.fromJson(String.valueOf(json.opt("data")), type);
    }

    /** "a=1&b=2" from key, value pairs; values are URL-encoded and null ones left out. */
    private static String query(Object... pairs) {
        StringBuilder query = new StringBuilder();
        // Reads the arguments as key, value pairs; a lone last key without a value is ignored.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // A null value drops its whole pair: a null topupEventId leaves that key out.
            if (pairs[i + 1] == null) continue;
            if (query.length() > 0) query.append('&');
            // Only values are encoded, not keys: ("a", 1, "b", null, "c", "x y") gives
            // "a=1&c=x+y".
            query.append(pairs[i]).append('=').append(encodeUrlString(String.valueOf(pairs[i + 1])));
        }
        return query.toString();
    }

    private static <T> void get(String path, String query, EventListener.BaseListener<? super T> listener, Parse<T> parse) {
        // Each helper below puts the main server address before the path; calls to other hosts use
        // request directly.
        request(NetworkManager.TYPE_GET, server() + path, query, null, null, listener, parse);
    }

    private static <T> void post(String path, String query, EventListener.BaseListener<? super T> listener, Parse<T> parse) {
        request(NetworkManager.TYPE_POST, server() + path, query, null, null, listener, parse);
    }

    private static <T> void postJson(String path, JSONObject body, EventListener.BaseListener<? super T> listener, Parse<T> parse) {
        // body must not be null; it is sent as JSON text with no query.
        request(NetworkManager.TYPE_POST_WITH_BODY, server() + path, null, body.toString(), null, listener, parse);
    }

    private static <T> void put(String path, String query, EventListener.BaseListener<? super T> listener, Parse<T> parse) {
        request(NetworkManager.TYPE_PUT, server() + path, query, null, null, listener, parse);
    }

    private static <T> void delete(String path, String query, EventListener.BaseListener<? super T> listener, Parse<T> parse) {
        request(NetworkManager.TYPE_DELETE, server() + path, query, null, null, listener, parse);
    }

    /**
     * Sends one call through NetworkManager (its client adds the token and comico headers) and
     * answers on the main thread: onComplete with what parse makes of the answer, or onError with
     * the answer's result code and message when the header says it failed, with NetworkManager's
     * code when the call did not go through, and -1 when the answer does not parse.
     */
    private static <T> void request(int type, String url, String query, String body, Map<String, String> headers,
                                    EventListener.BaseListener<? super T> listener, Parse<T> parse) {
        // NetworkManager may call back on another thread, so both paths post to MAIN and listeners
        // run on the UI thread.
        NetworkManager.EventListener callback = new NetworkManager.EventListener() {
            @Override
            public boolean onListener(int index, String response) {
                MAIN.post(() -> answer(response, listener, parse));
                return true;
            }

            @Override
            public boolean onError(int index, int errorCode, String errorMessage) {
                MAIN.post(() -> {
                    // A null listener ignores the failure; this error code is NetworkManager's
                    // own, not the server's resultCode.
                    if (listener != null) listener.onError(errorCode, errorMessage);
                });
                return true;
            }
        };
        // A fresh map, so headers added on the way do not change the caller's map.
        HashMap<String, String> header = headers == null ? new HashMap<>() : new HashMap<>(headers);
        switch (type) {
            case NetworkManager.TYPE_GET:
                // Index 0 on every call; the callback above does not read it.
                NetworkManager.instance.getV2(0, url, header, query, callback);
                break;
            case NetworkManager.TYPE_POST:
                NetworkManager.instance.postV2(0, url, header, query, callback);
                break;
            case NetworkManager.TYPE_PUT:
                NetworkManager.instance.putV2(0, url, header, query, callback);
                break;
            case NetworkManager.TYPE_DELETE:
                NetworkManager.instance.deleteV2(0, url, header, query, callback);
                break;
            case NetworkManager.TYPE_DELETE_WITH_BODY:
                NetworkManager.instance.deleteWithBodyV2(0, url, header, query, body, callback);
                break;
            // TYPE_POST_WITH_BODY, and any type not listed above, posts the body.
            default:
                NetworkManager.instance.postWithBodyV2(0, url, header, query, body, callback);
                break;
        }
    }

    private static <T> void answer(String response, EventListener.BaseListener<? super T> listener, Parse<T> parse) {
        T value;
        try {
            JSONObject json = new JSONObject(response);
            JSONObject header = json.optJSONObject("header");
            // A missing header, or one with no isSuccessful, counts as success; only an explicit
            // false is an error.
            if (header != null && !header.optBoolean("isSuccessful", true)) {
                // resultCode -1 when the header gives none.
                if (listener != null) listener.onError(header.optInt("resultCode", -1), header.optString("resultMessage"));
                return;
            }
            // Any exception from the parser, a missing JSON field included, is caught below.
            value = parse.parse(response, json);
        } catch (Exception e) {
            // Also reached when the body is not JSON at all, such as an HTML error page.
            DebugLog.e(TAG, "answer not read", e);
            if (listener != null) listener.onError(-1, String.valueOf(e.getMessage()));
            return;
        }
        // Called outside the try, so an exception thrown by the listener itself is not turned into
        // onError.
        if (listener != null) listener.onComplete(value);
    }

    // ---------------------------------------------------------------------------------------
    // Sign-in, user and devices
    // ---------------------------------------------------------------------------------------

    private static Map<String, String> tokenHeader(String token) {
        Map<String, String> header = new HashMap<>();
        // An empty or null token adds no token header.
        if (!TextUtils.isEmpty(token)) header.put(Constant.HEADER_PARAM_TOKEN, token);
        return header;
    }

    /**
     * Signs in with a token (POST v2/login, which also registers this device): the listener gets
     * the token and the whole answer.
     */
    public static void setLogin(final String accessToken, final EventListener.EventGetLoginResultListener listener) {
        // The device model goes as deviceName, and the token given, not the stored one, goes in
        // the header.
        request(NetworkManager.TYPE_POST, server() + "v2/login", query("deviceName", android.os.Build.MODEL), null,
                tokenHeader(accessToken), new EventListener.BaseListener<JSONObject>() {
                    @Override
                    public void onComplete(JSONObject result) {
                        // Hands back the token it signed in with, so the caller can store it with
                        // doCompleteLogin.
                        listener.onComplete(accessToken, result);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        listener.onError(errorCode, errorMsg);
                    }
                }, JSON);
    }

    /**
     * Signs in with an SNS account or the guest token (params snsCd and snsToken) at NeoID: the
     * listener gets the token to log in with (setLogin).
     */
    public static void setLogin(Map<String, String> params, EventListener.BaseListener<? super String> listener) {
        // String.valueOf makes a missing snsCd the text "null".
        String type = String.valueOf(params.get("snsCd"));
        String token = params.get("snsToken");
        JSONObject body = new JSONObject();
        try {
            // A guest sends its guest token as guestUid; every other type sends the provider's
            // access token.
            body.put("guest".equalsIgnoreCase(type) ? "guestUid" : "externalIdpAccessToken", token);
            // The secret is sent only when the params hold one.
            if (params.containsKey("snsTokenSecret")) body.put("externalIdpAccessTokenSecret", params.get("snsTokenSecret"));
        } catch (Exception e) {
            DebugLog.e(TAG, "setLogin", e);
        }
        Map<String, String> header = new HashMap<>();
        header.put("api-version", "2.0");
        // The type goes into the path in upper case, so "guest" becomes GUEST. The parser reads
        // data.neoidAccessToken, and a missing field reaches the listener as onError(-1).
        request(NetworkManager.TYPE_POST_WITH_BODY, neoIdServer() + "neo-id/authenticate/" + type.toUpperCase(Locale.ROOT),
                null, body.toString(), header, listener, (answer, json) -> json.getJSONObject("data").getString("neoidAccessToken"));
    }

    public static void setLoginSocial(Map<String, String> params, EventListener.BaseListener<? super String> listener) {
        setLogin(params, listener);
    }

    /** A new guest account: a new guest token (the device's id and the time, encrypted), then processLogin. */
    public static void addNewSNSToken(GuestLogin guestLogin) {
        try {
            // The device id, '_' and the current milliseconds, so each new guest token differs
            // from the one before.
            String uid = DeviceUtil.Companion.getUUID(Constant.context) + "_" + System.currentTimeMillis();
            // Stored before processLogin runs, because processLogin reads the token back through
            // getGuestSNSToken.
            setGuestSNSToken(Aes128CryptUtil.encryptAes(Aes128CryptUtil.DEFAULT_KEY, uid));
            processLogin(guestLogin);
        } catch (Exception e) {
            // A failure to encrypt is reported as -1 with the exception's message.
            guestLogin.onGuestLoginError(-1, String.valueOf(e.getMessage()));
        }
    }

    /** Signs the guest account of getGuestSNSToken in, as doCompleteLogin keeps it. */
    public static void processLogin(final GuestLogin guestLogin) {
        Map<String, String> params = new HashMap<>();
        params.put("snsCd", "guest");
        params.put("snsToken", getGuestSNSToken());
        setLogin(params, new EventListener.BaseListener<String>() {
            @Override
            public void onComplete(final String token) {
                // Second step: the ID server's token is exchanged through v2/login for the app's
                // own token.
                setLogin(token, new EventListener.EventGetLoginResultListener() {
                    @Override
                    public void onComplete(String accessToken, JSONObject result) {
                        // The type is stored first; it also sets the guest flag, which
                        // doCompleteLogin then writes true again.
                        setLoginType("GU");
                        // guest is passed as true, whatever flag was stored before.
                        doCompleteLogin(Constant.context, result, accessToken, true);
                        guestLogin.onGuestLoginComplete();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        guestLogin.onGuestLoginError(errorCode, errorMsg);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                guestLogin.onGuestLoginError(errorCode, errorMsg);
            }
        });
    }

    /** The profile of a new account (NeoID comico-th) with the sign-in's token. */
    public static void setRegister(String accessToken, String nickname, String gender, String birthday,
                                   EventListener.BaseListener<?> listener) {
        // A new registration sends no email.
        profile(accessToken, nickname, gender, birthday, null, listener);
    }

    public static void updateUser(String nickname, String birthday, String gender, EventListener.BaseListener<?> listener) {
        // The stored token; a signed-out user's empty token sends no header, as tokenHeader leaves
        // it out.
        profile(getAccessToken(), nickname, gender, birthday, null, listener);
    }

    public static void updateUser(String nickname, String birthday, String gender, String email,
                                  EventListener.BaseListener<?> listener) {
        profile(getAccessToken(), nickname, gender, birthday, email, listener);
    }

    /** Empty and null values are left as they are. */
    private static void profile(String token, String nickname, String gender, String birthday, String email,
                                final EventListener.BaseListener<?> listener) {
        JSONObject body = new JSONObject();
        try {
            // Only non-empty fields are sent, so a call with all fields empty posts {}.
            if (!TextUtils.isEmpty(nickname)) body.put("nickname", nickname);
            if (!TextUtils.isEmpty(gender)) body.put("gender", gender);
            if (!TextUtils.isEmpty(birthday)) body.put("birthday", birthday);
            if (!TextUtils.isEmpty(email)) body.put("email", email);
        } catch (Exception e) {
            DebugLog.e(TAG, "profile", e);
        }
        request(NetworkManager.TYPE_POST_WITH_BODY, neoIdServer() + "comico-th", null, body.toString(), tokenHeader(token),
                done(listener), RAW);
    }

    /** The message keys the registration screens show for each nickname result code. */
    private static String nicknameMessage(int code) {
        // Maps nickname result codes to message keys; any code not listed gives the invalid-word
        // key.
        switch (code) {
            case -2004:
                return "validation.blank.nickname";
            case -2005:
                return "validation.length.nickname";
            case -2006:
                return "validation.contain.specialCharacter";
            case -2007:
                return "validation.duplicate.nickname";
            default:
                return "validation.invalidword.nickname";
        }
    }

    /**
     * Whether the nickname may be taken: the listener gets {"message": ""} when it may, else the
     * message key of the reason.
     */
    public static void checkNicknameAvailable(String accessToken, String nickname,
                                              final EventListener.BaseListener<? super JSONObject> listener) {
        request(NetworkManager.TYPE_GET, neoIdServer() + "comico-th/check-nickname", query("nickname", nickname), null,
                tokenHeader(accessToken), new EventListener.BaseListener<JSONObject>() {
                    @Override
                    public void onComplete(JSONObject result) {
                        // A successful answer means the nickname is free: message "".
                        listener.onComplete(message(""));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Codes from -2999 to -2004 are nickname results and reach onComplete:
                        // -2004 gives the blank key, -2500 the invalid-word key. Other codes are
                        // real errors.
                        if (errorCode <= -2004 && errorCode >= -2999) listener.onComplete(message(nicknameMessage(errorCode)));
                        else listener.onError(errorCode, errorMsg);
                    }
                }, JSON);
    }

    private static JSONObject message(String message) {
        try {
            return new JSONObject().put("message", message);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** The user's state (v2/users), kept in BaseVO and the cache for the next start. */
    public static void getUserState(final EventListener.BaseListener<? super com.pridalio.comico.th.data.UserStateVO> listener) {
        get("v2/users", null, listener, (body, json) -> {
            // Kept in BaseVO and the cache before the listener sees it, so readers of BaseVO
            // already have the new state.
            com.pridalio.comico.th.data.UserStateVO state = new com.pridalio.comico.th.data.UserStateVO(body);
            BaseVO.mUserStateVO = state;
            // Cached as the raw body text under RequestManager's user type.
            com.pridalio.comico.th.manager.CacheManager.instance.put(com.pridalio.comico.th.manager.RequestManager.TYPE_USER, body);
            return state;
        });
    }

    /** Registers this device for the user of the token (the sign-in does it). */
    public static void addUserDevice(String accessToken, EventListener.BaseListener<?> listener) {
        // The same call as setLogin; an empty or null token falls back to the stored one.
        request(NetworkManager.TYPE_POST, server() + "v2/login", query("deviceName", android.os.Build.MODEL), null,
                tokenHeader(TextUtils.isEmpty(accessToken) ? getAccessToken() : accessToken), done(listener), RAW);
    }

    public static void delUserDevice(String accessToken, boolean byUser, String pushToken, String deviceIdentifier,
                                     String deviceType, EventListener.BaseListener<?> listener) {
        // Null values, such as no push token, are left out of the query.
        request(NetworkManager.TYPE_DELETE, server() + "v2/devices",
                query("pushToken", pushToken, "deviceIdentifier", deviceIdentifier, "deviceType", deviceType), null,
                tokenHeader(TextUtils.isEmpty(accessToken) ? getAccessToken() : accessToken), done(listener), RAW);
    }

    public static void getAllUserDeviceList(String accessToken, boolean byUser,
                                            EventListener.BaseListener<? super BaseVO> listener) {
        // The push token is the one setDeviceToken stored.
        request(NetworkManager.TYPE_GET, server() + "v2/devices", query("pushToken", getDeviceToken()), null,
                tokenHeader(TextUtils.isEmpty(accessToken) ? getAccessToken() : accessToken), listener,
                (body, json) -> new com.pridalio.comico.th.data.UserManagedDevicesListVO(body));
    }

    /** Whether this device is still registered for the user (false: signed out elsewhere). */
    public static void checkUserDevice(EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/devices/registered", null, listener, JSON);
    }

    public static void updateDevicePushToken(String pushToken, EventListener.BaseListener<? super JSONObject> listener) {
        post("v2/addUserPushToken", query("pushToken", pushToken), listener, JSON);
    }

    /** The sign-ins linked to the account ("guest", "facebook", "google", "line" …). */
    public static void getListLinkAccount(String accessToken, EventListener.BaseListener<? super ArrayList<String>> listener) {
        // The token is also sent as a query parameter.
        post("v2/neoid/linkedlist", query("token", accessToken), listener, (body, json) -> {
            ArrayList<String> links = new ArrayList<>();
            // Each entry's sns_cd, in the server's order; a missing data or list reaches the
            // listener as onError(-1).
            JSONArray list = json.getJSONObject("data").getJSONArray("sns_list");
            for (int i = 0; i < list.length(); i++) links.add(list.getJSONObject(i).getString("sns_cd"));
            return links;
        });
    }

    /** Whether the Toast ID sign-in left the account linked (the linked sign-ins). */
    public static void getPaycoAuthState(EventListener.BaseListener<? super JSONObject> listener) {
        post("v2/neoid/linkedlist", query("token", getAccessToken()), listener, JSON);
    }

    /** The avatars the user may pick, as the older profile lists them. */
    public static void getUserEmoticonAllList(EventListener.BaseListener<? super com.pridalio.comico.th.data.EmoticonListVO> listener) {
        // Asks the ID server with no extra headers.
        request(NetworkManager.TYPE_GET, neoIdServer() + "comico-th/avatars", null, null, null, listener, (body, json) -> {
            JSONArray avatars = json.getJSONArray("data");
            JSONArray list = new JSONArray();
            for (int i = 0; i < avatars.length(); i++) {
                JSONObject avatar = avatars.getJSONObject(i);
                // The avatar's imageUrl fills both image sizes and description stays empty,
                // reshaping the answer into the list form EmoticonListVO reads.
                list.put(new JSONObject().put("id", avatar.getInt("id"))
                        .put("filepath108", avatar.getString("imageUrl"))
                        .put("filepath204", avatar.getString("imageUrl")).put("description", ""));
            }
            return GSON.fromJson(new JSONObject().put("list", list).toString(), com.pridalio.comico.th.data.EmoticonListVO.class);
        });
    }

    /** Maintenance state (maintenance.json): the listener gets the answer as it came. */
    public static void getServerState(final EventListener.EventGetJSONListener listener) {
        // The maintenance file sits on its own host. If it has no header, answer treats it as
        // success and passes the body on.
        String url = ComicoApplication.getInstance().getString(R.string.url_maintenance) + "maintenance.json";
        request(NetworkManager.TYPE_GET, url, null, null, null, new EventListener.BaseListener<String>() {
            @Override
            public void onComplete(String body) {
                listener.onComplete(body);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        }, RAW);
    }

    /** The versions the server supports (v2/application), kept in Constant.appMinVersion/appMaxVersion. */
    public static void getApplicationInfo(EventListener.BaseListener<?> listener) {
        request(NetworkManager.TYPE_GET, server() + "v2/application",
                query("appId", DeviceUtil.Companion.isPlusApp() ? "10022" : "10021"), null, null, done(listener), (body, json) -> {
                    JSONObject data = json.getJSONObject("data");
                    // A missing field keeps the value already in Constant.
                    Constant.appMinVersion = data.optString("minimumVersion", Constant.appMinVersion);
                    Constant.appMaxVersion = data.optString("maximumVersion", Constant.appMaxVersion);
                    return body;
                });
    }

    /** Tells only that a call went through. */
    private static EventListener.BaseListener<Object> done(final EventListener.BaseListener<?> listener) {
        return new EventListener.BaseListener<Object>() {
            @Override
            public void onComplete(Object value) {
                // The value is dropped and the listener's no-argument onComplete is called.
                if (listener != null) listener.onComplete();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (listener != null) listener.onError(errorCode, errorMsg);
            }
        };
    }

    // ---------------------------------------------------------------------------------------
    // Titles and chapters
    // ---------------------------------------------------------------------------------------

    private static final int PAGE = 1000;

    /** The novel list when listener is an EventGetArticleListener whose content type is not 0. */
    public static void getArticleList(int titleId, int page, EventListener.BaseListener<? super com.pridalio.comico.th.data.ArticleListVO> listener) {
        // Novel only for an EventGetArticleListener whose content type is not 0; any other
        // listener gets the comic list. The other overload asks page p from item (p−1)·1000+1:
        // page 2 starts at 1001, and a page below 1 counts as 1.
        getArticleList(titleId, page, listener instanceof EventListener.EventGetArticleListener
                && ((EventListener.EventGetArticleListener) listener).contentType != 0, listener);
    }

    /** One page of a title's chapters (of a novel when novel is set). */
    public static void getArticleList(int titleId, int page, boolean novel,
                                      EventListener.BaseListener<? super com.pridalio.comico.th.data.ArticleListVO> listener) {
        get((novel ? "v2/novel/" : "v2/") + "titles/" + titleId + "/chapters",
                query("start", (Math.max(page, 1) - 1) * PAGE + 1, "count", PAGE, "order", "asc"), listener,
                (body, json) -> new com.pridalio.comico.th.data.ArticleListVO(body));
    }

    /**
     * The title is the answer's data, read by Gson.
     */
    public static void getTitleDetail(int titleId, EventListener.BaseListener<? super com.pridalio.comico.th.data.TitleVO> listener) {
        get("v2/titles/" + titleId, null, listener, gsonData(com.pridalio.comico.th.data.TitleVO.class));
    }

    public static void getTitleNovelDetail(int titleId, EventListener.BaseListener<? super com.pridalio.comico.th.data.TitleVO> listener) {
        get("v2/novel/titles/" + titleId, null, listener, gsonData(com.pridalio.comico.th.data.TitleVO.class));
    }

    public static void getTitleLeagueDetail(int titleId, EventListener.BaseListener<? super com.pridalio.comico.th.data.TitleVO> listener) {
        get("v2/league/titles/" + titleId, null, listener, gsonData(com.pridalio.comico.th.data.TitleVO.class));
    }

    /** A chapter's detail: the whole answer (its "data" is the chapter). */
    public static void getArticleDetailInfo(int titleId, int chapterId, EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/titles/" + titleId + "/chapters/" + chapterId, null, listener, JSON);
    }

    public static void getArticleDetailInfoLeague(int titleId, int chapterId, EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/league/titles/" + titleId + "/chapters/" + chapterId, null, listener, JSON);
    }

    public static void getEnovelChapterInfo(int titleId, int chapterId, EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/novel/titles/" + titleId + "/chapters/" + chapterId, null, listener, JSON);
    }

    /**
     * Built from the data object with the novel level's id.
     */
    public static void getDetailNovel(int titleId, int chapterId, EventListener.BaseListener<? super com.pridalio.comico.th.data.ArticleVO> listener) {
        get("v2/novel/titles/" + titleId + "/chapters/" + chapterId, null, listener,
                (body, json) -> com.pridalio.comico.th.data.ArticleVO.newInstance(json.getJSONObject("data").toString(),
                        com.pridalio.comico.th.enums.EnumLevelType.NOVEL.getId()));
    }

    /** A comic chapter's pages. */
    public static void getContentList(int titleId, int chapterId, EventListener.BaseListener<? super com.pridalio.comico.th.data.ContentListVO> listener) {
        get("v2/titles/" + titleId + "/chapters/" + chapterId + "/images", query("img_qlty_mode", getImageQuality()), listener,
                (body, json) -> new com.pridalio.comico.th.data.ContentListVO(body));
    }

    /** A novel chapter's text. */
    public static void getTextContentList(int titleId, int chapterId, EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/novel/titles/" + titleId + "/chapters/" + chapterId + "/content", null, listener, JSON);
    }

    /**
     * url is a full address; it does not go through server().
     */
    public static void getTextContent(String url, EventListener.BaseListener<? super JSONObject> listener) {
        request(NetworkManager.TYPE_GET, url, null, null, null, listener, JSON);
    }

    /** Where an animated chapter's effects are (imageType, url, cdnKey, cdnValue). */
    public static void getContentAnimationMetaData(int titleId, int chapterId, EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/titles/" + titleId + "/chapters/" + chapterId + "/animation", null, listener, DATA);
    }

    /**
     * cdnKey and cdnValue, as getContentAnimationMetaData gives them, go as one request header.
     */
    public static void getContentAnimationList(String url, String cdnKey, String cdnValue,
                                               EventListener.BaseListener<? super com.pridalio.comico.th.data.AnimationContentListVO> listener) {
        Map<String, String> header = new HashMap<>();
        header.put(cdnKey, cdnValue);
        request(NetworkManager.TYPE_GET, url, null, null, header, listener,
                (body, json) -> new com.pridalio.comico.th.data.AnimationContentListVO(body));
    }

    public static void voteGood(int titleId, int chapterId, EventListener.BaseListener<?> listener) {
        post("v2/titles/" + titleId + "/chapters/" + chapterId + "/like", null, done(listener), RAW);
    }

    public static void removeGood(int titleId, int chapterId, EventListener.BaseListener<?> listener) {
        // Same path as voteGood, with DELETE to take the like back.
        delete("v2/titles/" + titleId + "/chapters/" + chapterId + "/like", null, done(listener), RAW);
    }

    /** Where the user stopped reading a novel chapter (data: the position, -1 for none). */
    public static void getBookmark(int titleId, int chapterId, EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/novel/titles/" + titleId + "/chapters/" + chapterId + "/bookmark", null, listener, JSON);
    }

    public static void setBookmark(int titleId, int chapterId, int position, EventListener.BaseListener<? super JSONObject> listener) {
        post("v2/novel/titles/" + titleId + "/chapters/" + chapterId + "/bookmark", query("position", position), listener, JSON);
    }

    public static void deleteBookmark(int titleId, int chapterId, EventListener.BaseListener<? super JSONObject> listener) {
        delete("v2/novel/titles/" + titleId + "/chapters/" + chapterId + "/bookmark", null, listener, JSON);
    }

    /** The titles recommended at the end of a title's chapters. */
    public static void requestRecommentTitle(int titleId, EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/recommends/endchapter/titles", query("titleId", titleId, "type", "C"), listener, JSON);
    }

    /** Tells the server a chapter was downloaded. */
    public static void sendLogDownloadChapter(int titleId, int chapterId, EventListener.BaseListener<? super JSONObject> listener) {
        post("v2/titles/" + titleId + "/chapters/" + chapterId + "/download", null, listener, JSON);
    }

    /** The user's reading history. */
    public static void getHistoryList(EventListener.BaseListener<? super com.pridalio.comico.th.data.HistoryListVO> listener) {
        get("v2/bookshelf/read/new/total", query("type", "comic", "start", 0, "count", 100), listener,
                (body, json) -> new com.pridalio.comico.th.data.HistoryListVO(body));
    }

    // ---------------------------------------------------------------------------------------
    // Comments (webtoon, novel, league chapters and event pages)
    // ---------------------------------------------------------------------------------------

    private static String comments(String prefix, int titleId, int chapterId) {
        // prefix picks the catalogue: "v2/", "v2/novel/" or "v2/league/".
        return prefix + "titles/" + titleId + "/chapters/" + chapterId + "/comments";
    }

    private static String eventComments(int eventId) {
        return "v2/events/" + eventId + "/comments";
    }

    /**
     * Pages like the chapter lists but with COMMENT_PER_PAGE: with N per page, page p starts at
     * item (p−1)·N+1, and a page below 1 counts as 1.
     */
    private static void commentPage(String path, int page, String order,
                                    EventListener.BaseListener<? super com.pridalio.comico.th.data.CommentListVO> listener) {
        get(path, query("start", (Math.max(page, 1) - 1) * Constant.COMMENT_PER_PAGE + 1, "count", Constant.COMMENT_PER_PAGE,
                "order", order), listener, (body, json) -> new com.pridalio.comico.th.data.CommentListVO(body));
    }

    public static void getCommentList(int titleId, int chapterId, int page, EventListener.BaseListener<? super com.pridalio.comico.th.data.CommentListVO> listener) {
        // Ordered by registeredAt; the GoodCnt variants below order by likeCount.
        commentPage(comments("v2/", titleId, chapterId), page, "registeredAt", listener);
    }

    public static void getCommentListNovel(int titleId, int chapterId, int page, EventListener.BaseListener<? super com.pridalio.comico.th.data.CommentListVO> listener) {
        commentPage(comments("v2/novel/", titleId, chapterId), page, "registeredAt", listener);
    }

    public static void getCommentListLeague(int titleId, int chapterId, int page, EventListener.BaseListener<? super com.pridalio.comico.th.data.CommentListVO> listener) {
        commentPage(comments("v2/league/", titleId, chapterId), page, "registeredAt", listener);
    }

    public static void getCommentListEvent(int eventId, int page, EventListener.BaseListener<? super com.pridalio.comico.th.data.CommentListVO> listener) {
        commentPage(eventComments(eventId), page, "registeredAt", listener);
    }

    public static void getCommentGoodCntSortList(int titleId, int chapterId, int page, EventListener.BaseListener<? super com.pridalio.comico.th.data.CommentListVO> listener) {
        commentPage(comments("v2/", titleId, chapterId), page, "likeCount", listener);
    }

    public static void getCommentGoodCntSortListNovel(int titleId, int chapterId, int page, EventListener.BaseListener<? super com.pridalio.comico.th.data.CommentListVO> listener) {
        commentPage(comments("v2/novel/", titleId, chapterId), page, "likeCount", listener);
    }

    public static void getCommentGoodCntSortListLeague(int titleId, int chapterId, int page, EventListener.BaseListener<? super com.pridalio.comico.th.data.CommentListVO> listener) {
        commentPage(comments("v2/league/", titleId, chapterId), page, "likeCount", listener);
    }

    public static void getCommentGoodCntSortListEvent(int eventId, int page, EventListener.BaseListener<? super com.pridalio.comico.th.data.CommentListVO> listener) {
        commentPage(eventComments(eventId), page, "likeCount", listener);
    }

    private static void addComment(String path, String text, EventListener.BaseListener<?> listener) {
        try {
            // The text goes as a JSON body; the answer's body is ignored.
            postJson(path, new JSONObject().put("text", text), done(listener), RAW);
        } catch (Exception e) {
            listener.onError(-1, String.valueOf(e.getMessage()));
        }
    }

    public static void addComment(int titleId, int chapterId, String text, EventListener.BaseListener<?> listener) {
        addComment(comments("v2/", titleId, chapterId), text, listener);
    }

    public static void addCommentNovel(int titleId, int chapterId, String text, EventListener.BaseListener<?> listener) {
        addComment(comments("v2/novel/", titleId, chapterId), text, listener);
    }

    public static void addCommentLeague(int titleId, int chapterId, String text, EventListener.BaseListener<?> listener) {
        addComment(comments("v2/league/", titleId, chapterId), text, listener);
    }

    public static void addCommentEvent(int eventId, String text, EventListener.BaseListener<?> listener) {
        addComment(eventComments(eventId), text, listener);
    }

    public static void removeComment(int titleId, int chapterId, int commentId, EventListener.BaseListener<?> listener) {
        delete(comments("v2/", titleId, chapterId) + "/" + commentId, null, done(listener), RAW);
    }

    public static void removeCommentNovel(int titleId, int chapterId, int commentId, EventListener.BaseListener<?> listener) {
        delete(comments("v2/novel/", titleId, chapterId) + "/" + commentId, null, done(listener), RAW);
    }

    public static void removeCommentLeague(int titleId, int chapterId, int commentId, EventListener.BaseListener<?> listener) {
        delete(comments("v2/league/", titleId, chapterId) + "/" + commentId, null, done(listener), RAW);
    }

    public static void removeCommentEvent(int eventId, int commentId, EventListener.BaseListener<?> listener) {
        delete(eventComments(eventId) + "/" + commentId, null, done(listener), RAW);
    }

    /** Likes a comment; the listener gets the comment's new like count. */
    private static void goodComment(String path, final EventListener.BaseListener<? super Integer> listener) {
        // The parser reads data as an int; data that is not a number reaches the listener as
        // onError(-1).
        post(path + "/like", null, new EventListener.BaseListener<Integer>() {
            @Override
            public void onComplete(Integer count) {
                // An EventGoodCommentListener gets its int overload; any other listener gets the
                // boxed Integer.
                if (listener instanceof EventListener.EventGoodCommentListener) {
                    ((EventListener.EventGoodCommentListener) listener).onComplete((int) count);
                } else {
                    listener.onComplete(count);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        }, (body, json) -> json.getInt("data"));
    }

    public static void goodComment(int titleId, int chapterId, int commentId, EventListener.BaseListener<? super Integer> listener) {
        goodComment(comments("v2/", titleId, chapterId) + "/" + commentId, listener);
    }

    public static void goodCommentNovel(int titleId, int chapterId, int commentId, EventListener.BaseListener<? super Integer> listener) {
        goodComment(comments("v2/novel/", titleId, chapterId) + "/" + commentId, listener);
    }

    public static void goodCommentLeague(int titleId, int chapterId, int commentId, EventListener.BaseListener<? super Integer> listener) {
        goodComment(comments("v2/league/", titleId, chapterId) + "/" + commentId, listener);
    }

    public static void goodCommentEvent(int eventId, int commentId, EventListener.BaseListener<? super Integer> listener) {
        goodComment(eventComments(eventId) + "/" + commentId, listener);
    }

    /** Takes a like back; the listener gets the comment's new like count as text. */
    public static void removeGoodComment(int titleId, int chapterId, int commentId, EventListener.BaseListener<? super String> listener) {
        // data as text; "" when it is missing.
        delete(comments("v2/", titleId, chapterId) + "/" + commentId + "/like", null, listener, (body, json) -> json.optString("data"));
    }

    public static void removeGoodCommentNovel(int titleId, int chapterId, int commentId, EventListener.BaseListener<? super String> listener) {
        delete(comments("v2/novel/", titleId, chapterId) + "/" + commentId + "/like", null, listener, (body, json) -> json.optString("data"));
    }

    public static void removeGoodCommentLeague(int titleId, int chapterId, int commentId, EventListener.BaseListener<? super String> listener) {
        delete(comments("v2/league/", titleId, chapterId) + "/" + commentId + "/like", null, listener, (body, json) -> json.optString("data"));
    }

    public static void removeGoodCommentEvent(int eventId, int commentId, EventListener.BaseListener<? super String> listener) {
        delete(eventComments(eventId) + "/" + commentId + "/like", null, listener, (body, json) -> json.optString("data"));
    }

    /** Hides a comment from the user. */
    public static void sendCommentBlock(int titleId, int chapterId, int commentId, EventListener.BaseListener<?> listener) {
        post(comments("v2/", titleId, chapterId) + "/" + commentId + "/block", null, done(listener), RAW);
    }

    public static void sendCommnetBlock(int titleId, int chapterId, int commentId, EventListener.BaseListener<?> listener) {
        sendCommentBlock(titleId, chapterId, commentId, listener);
    }

    public static void sendCommentBlockNovel(int titleId, int chapterId, int commentId, EventListener.BaseListener<?> listener) {
        post(comments("v2/novel/", titleId, chapterId) + "/" + commentId + "/block", null, done(listener), RAW);
    }

    public static void sendCommentBlockLeague(int titleId, int chapterId, int commentId, EventListener.BaseListener<?> listener) {
        post(comments("v2/league/", titleId, chapterId) + "/" + commentId + "/block", null, done(listener), RAW);
    }

    public static void sendCommentBlockEvent(int eventId, int commentId, EventListener.BaseListener<?> listener) {
        post(eventComments(eventId) + "/" + commentId + "/block", null, done(listener), RAW);
    }

    /** Reports a comment (reason code and text); the listener gets the answer's data. */
    public static void sendCommentReport(int titleId, int chapterId, int commentId, String reportId, String reason,
                                         EventListener.BaseListener<? super String> listener) {
        // reportId and reason go in the query; a null one is left out.
        post(comments("v2/", titleId, chapterId) + "/" + commentId + "/report", query("reportId", reportId, "reason", reason),
                listener, (body, json) -> json.optString("data"));
    }

    public static void sendCommentReportNovel(int titleId, int chapterId, int commentId, String reportId, String reason,
                                              EventListener.BaseListener<? super String> listener) {
        post(comments("v2/novel/", titleId, chapterId) + "/" + commentId + "/report", query("reportId", reportId, "reason", reason),
                listener, (body, json) -> json.optString("data"));
    }

    public static void sendCommentReportLeague(int titleId, int chapterId, int commentId, String reportId, String reason,
                                               EventListener.BaseListener<? super String> listener) {
        post(comments("v2/league/", titleId, chapterId) + "/" + commentId + "/report", query("reportId", reportId, "reason", reason),
                listener, (body, json) -> json.optString("data"));
    }

    public static void sendCommentReportEvent(int eventId, int commentId, String reportId, String reason,
                                              EventListener.BaseListener<? super String> listener) {
        post(eventComments(eventId) + "/" + commentId + "/report", query("reportId", reportId, "reason", reason),
                listener, (body, json) -> json.optString("data"));
    }

    // ---------------------------------------------------------------------------------------
    // Bookshelf: favorites and purchases
    // ---------------------------------------------------------------------------------------

    /** The user's favorite comics, kept in BaseVO.mFavorite. */
    public static void getFavoriteList(EventListener.BaseListener<? super com.pridalio.comico.th.data.FavoriteListVO> listener) {
        get("v2/bookshelf/favorites/hasBestChallenges", query("start", 1, "count", PAGE), listener, (body, json) -> {
            com.pridalio.comico.th.data.FavoriteListVO favorites = new com.pridalio.comico.th.data.FavoriteListVO(body);
            // Replaced only when the answer parses, so a failed call keeps the list already in
            // memory.
            BaseVO.mFavorite = favorites;
            return favorites;
        });
    }

    /** The user's favorite novels, kept in BaseVO.mNovelFavorite. */
    public static void getNovelFavoriteList(EventListener.BaseListener<? super com.pridalio.comico.th.data.FavoriteListVO> listener) {
        get("v2/novel/bookshelf/favorites/hasBestChallenges", query("start", 1, "count", PAGE), listener, (body, json) -> {
            com.pridalio.comico.th.data.FavoriteListVO favorites = new com.pridalio.comico.th.data.FavoriteListVO(body);
            BaseVO.mNovelFavorite = favorites;
            return favorites;
        });
    }

    public static void addFavorite(int titleId, EventListener.BaseListener<?> listener) {
        post("v2/favorites", query("titleId", titleId), done(listener), RAW);
    }

    private static String titleIds(int[] titleIds) {
        StringBuilder query = new StringBuilder();
        for (int titleId : titleIds) {
            if (query.length() > 0) query.append('&');
            // titleId is repeated for each id: {3, 5} gives titleId=3&titleId=5, and an empty
            // array gives "".
            query.append("titleId=").append(titleId);
        }
        return query.toString();
    }

    public static void removeFavorite(int[] titleIds, EventListener.BaseListener<?> listener) {
        delete("v2/favorites", titleIds(titleIds), done(listener), RAW);
    }

    public static void removeFavoriteNovel(int[] titleIds, EventListener.BaseListener<?> listener) {
        delete("v2/novel/favorites", titleIds(titleIds), done(listener), RAW);
    }

    public static void removeFavoriteLeague(int[] titleIds, EventListener.BaseListener<?> listener) {
        delete("v2/league/favorites", titleIds(titleIds), done(listener), RAW);
    }

    /** Turns a favorite's update alerts on ("Y") or off. */
    public static void setFavoriteBell(int titleId, String push, EventListener.BaseListener<?> listener) {
        // "Y" sends enable=true; anything else, null included, sends false.
        put("v2/favorites/alarm", query("titleId", titleId, "enable", "Y".equals(push)), done(listener), RAW);
    }

    public static void setFavoriteNovelBell(int titleId, String push, EventListener.BaseListener<?> listener) {
        put("v2/novel/favorites/alarm", query("titleId", titleId, "enable", "Y".equals(push)), done(listener), RAW);
    }

    public static void setFavoriteLeagueBell(int titleId, String push, EventListener.BaseListener<?> listener) {
        put("v2/league/favorites/alarm", query("titleId", titleId, "enable", "Y".equals(push)), done(listener), RAW);
    }

    /** The comics the user bought or rented, kept in BaseVO. */
    public static void getPurchasedList(EventListener.BaseListener<?> listener) {
        get("v2/bookshelf/purchased/title/all", null, done(listener), (body, json) -> {
            com.pridalio.comico.th.data.PurchasedListVO purchased = new com.pridalio.comico.th.data.PurchasedListVO();
            purchased.setJSON(body);
            // Kept through BaseVO's setter; the listener, wrapped by done, learns only that the
            // call went through.
            BaseVO.setmPurchasedList(purchased);
            return purchased;
        });
    }

    public static void getPurchasedNovelList(EventListener.BaseListener<?> listener) {
        get("v2/novel/bookshelf/purchased/title/all", null, done(listener), (body, json) -> {
            com.pridalio.comico.th.data.PurchasedListVO purchased = new com.pridalio.comico.th.data.PurchasedListVO();
            purchased.setJSON(body);
            BaseVO.setmPurchasedNovelList(purchased);
            return purchased;
        });
    }

    // ---------------------------------------------------------------------------------------
    // Chapters bought with coins
    // ---------------------------------------------------------------------------------------

    public static void purchaseArticle(int titleId, int chapterId, EventListener.BaseListener<? super JSONObject> listener) {
        // ga4Info comes from DeviceUtil; a null value is left out of the query.
        post("v2/coin/purchase", query("titleId", titleId, "chapterId", chapterId, "ga4Info", DeviceUtil.Companion.getGa4Info()),
                listener, JSON);
    }

    public static void purchaseArticleNovel(int titleId, int chapterId, EventListener.BaseListener<? super JSONObject> listener) {
        post("v2/novel/coin/purchase", query("titleId", titleId, "chapterId", chapterId, "ga4Info", DeviceUtil.Companion.getGa4Info()),
                listener, JSON);
    }

    // ---------------------------------------------------------------------------------------
    // Coins: products, orders and payments
    // ---------------------------------------------------------------------------------------

    /** The coin products of the store, kept in BaseVO and the cache ("iap"). */
    public static void getCoinProductList(EventListener.BaseListener<? super com.pridalio.comico.th.object.IAPProductsResponse> listener) {
        get("v2/products/aos", query("aosPlus", DeviceUtil.Companion.isPlusApp()), listener, (body, json) -> {
            com.pridalio.comico.th.object.IAPProductsResponse products = (com.pridalio.comico.th.object.IAPProductsResponse)
                    JsonUtils.parseJSONToObject(body, com.pridalio.comico.th.object.IAPProductsResponse.class);
            // Kept in memory and in the cache under RequestManager's IAP type.
            BaseVO.setIapProductsResponse(products);
            com.pridalio.comico.th.manager.CacheManager.instance.put(com.pridalio.comico.th.manager.RequestManager.TYPE_IAP, body);
            return products;
        });
    }

    /** A bill for a product (or a top-up event); the listener gets the bill (billId …). */
    public static void sendIAPBillOrder(int productId, int topupEventId, EventListener.BaseListener<? super JSONObject> listener) {
        // A topupEventId of 0 or less is left out of the query.
        post("v2/bill/order", query("productId", productId, "topupEventId", topupEventId > 0 ? topupEventId : null,
                "ga4Info", DeviceUtil.Companion.getGa4Info()), listener, DATA);
    }

    /** Completes a bill with the store's purchase. */
    public static void sendIAPCompleted(String billId, String paymentSeq, String itemSeq, String purchaseToken,
                                        EventListener.BaseListener<? super JSONObject> listener) {
        post("v2/bill/iap/complete", query("billId", billId, "paymentSeq", paymentSeq, "itemSeq", itemSeq,
                "purchaseToken", purchaseToken), listener, JSON);
    }

    public static void sendIAPCompleted(String billId, com.pridalio.comico.th.data.PurchaseVO purchase,
                                        EventListener.BaseListener<? super JSONObject> listener, boolean subscription) {
        // Reads the three store fields from the purchase and sends them with the bill id.
        sendIAPCompleted(billId, purchase.getPaymentSeq(), purchase.getItemSeq(), purchase.getPurchaseToken(), listener);
    }

    /** Completes the store's purchase of an earlier bill. */
    public static void consumeIAPBilling(String paymentSeq, String purchaseToken, EventListener.BaseListener<? super JSONObject> listener) {
        // Same endpoint as sendIAPCompleted, without a billId.
        post("v2/bill/iap/complete", query("paymentSeq", paymentSeq, "purchaseToken", purchaseToken), listener, JSON);
    }

    public static void getLinePayInfo(int topupEventId, int productId, String deeplink,
                                      EventListener.BaseListener<? super com.pridalio.comico.th.object.LinePayRespone> listener) {
        post("v2/linepay/reserve", query("productId", productId, "deeplink", deeplink,
                "topupEventId", topupEventId > 0 ? topupEventId : null, "ga4Info", DeviceUtil.Companion.getGa4Info()),
                listener, (body, json) -> {
                    com.pridalio.comico.th.object.LinePayRespone reserve =
                            GSON.fromJson(json.getJSONObject("data").toString(), com.pridalio.comico.th.object.LinePayRespone.class);
                    BaseVO.setLinePayRespone(reserve);
                    return reserve;
                });
    }

    public static void sendLinePayConfirmSuccess(String transactionId, EventListener.BaseListener<?> listener) {
        // The transaction id goes in the path.
        post("v2/linepay/confirm/" + transactionId, query("ga4Info", DeviceUtil.Companion.getGa4Info()), done(listener), RAW);
    }

    public static void sendLinePayConfirmCancel(String transactionId, EventListener.BaseListener<?> listener) {
        post("v2/linepay/cancel/" + transactionId, null, done(listener), RAW);
    }

    /** Whether a LINE Pay page's address tells of a finished payment. */
    public static boolean isLinePaySuccess(String url) {
        // Any address with "transactionId=" and no "cancel" anywhere counts as finished: a cancel
        // page that carries a transactionId gives false.
        return url != null && url.contains("transactionId=") && !url.contains("cancel");
    }

    /** A card payment: the listener gets "SUCCESS", or the address of the page that authorizes it. */
    public static void sendSolvilixToken(int topupEventId, int productId, String token, EventListener.BaseListener<?> listener) {
        // raw lets a listener of any declared type take the data text.
        post("v2/bill/solvilix/complete", query("productId", productId, "solvilixToken", token,
                "topupEventId", topupEventId > 0 ? topupEventId : null, "ga4Info", DeviceUtil.Companion.getGa4Info()),
                raw(listener), (body, json) -> json.optString("data"));
    }

    /** The state of a Solvilix bill (its "state"). */
    public static void verifySolvilixBillStatus(String billId, EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/bill/solvilix/detail", query("billId", billId), listener, DATA);
    }

    /** A bank payment: the listener gets the address of the bank's page. */
    public static void getUrlPaymentInternetBanking(int topupEventId, int productId, String bankCode, EventListener.BaseListener<?> listener) {
        get("v2/bill/solvilix/bank/reserve", query("productId", productId, "bankCode", bankCode,
                "topupEventId", topupEventId > 0 ? topupEventId : null, "ga4Info", DeviceUtil.Companion.getGa4Info()),
                raw(listener), (body, json) -> json.optString("data"));
    }

    /** A PAYSBUY payment of a bill (method, amount and text): its payment page. */
    public static void getPAYSBUYserviceInfo(String billId, int method, String amount, String description,
                                             EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/bill/paysbuy", query("billId", billId, "method", method, "amount", amount, "description", description),
                listener, JSON);
    }

    /** Counts a promotion's product being shown (where: "CHAPTER", "BANNER"). */
    public static void sendStatistic(int productId, int topupEventId, String place, String promotionType, EventListener.BaseListener<?> listener) {
        // topupEventId is sent as given, 0 included, unlike the payment calls that leave it out.
        post("v2/statistics/promotion", query("productId", productId, "topupEventId", topupEventId, "place", place,
                "promotionType", promotionType), raw(listener), RAW);
    }

    /** Logs a bought product and reloads the user's state (coins) before the listener is told. */
    public static void trackingMarketingAndUpdateInfo(com.pridalio.comico.th.data.CoinProduct product, EventListener.BaseListener<?> listener) {
        // Logged before the reload, so the trace is written even when the reload fails.
        ToastAnalyticTrace("PURCHASE", String.valueOf(product.getProductId()), String.valueOf(product.getCoin()));
        // The listener hears only after v2/users answers and BaseVO holds the new user state.
        getUserState(done(listener));
    }

    /** A listener of any value type, for answers whose callers read them as Object. */
    @SuppressWarnings("unchecked")
    private static <T> EventListener.BaseListener<T> raw(EventListener.BaseListener<?> listener) {
        // Unchecked cast: a listener whose type does not match the parser's value throws
        // ClassCastException when it is called.
        return (EventListener.BaseListener<T>) listener;
    }

    /** The coins the user bought (charge) or spent (use). */
    public static void getCoinChargeHistory(EventListener.BaseListener<?> listener) {
        get("v2/coin/history/charge", query("start", 0, "count", PAGE), raw(listener),
                gson(com.pridalio.comico.th.object.CoinHistoryResponse.class));
    }

    public static void getCoinPurchaseHistory(EventListener.BaseListener<?> listener) {
        get("v2/coin/history/use", query("start", 0, "count", PAGE), raw(listener),
                gson(com.pridalio.comico.th.object.CoinHistoryResponse.class));
    }

    /** The reward (event) coins the user got and when they expire, kept in BaseVO. */
    public static void getHistoryEventCoinGift(EventListener.BaseListener<? super com.pridalio.comico.th.event_coin_gift.model.object.HistoryEventCoinRespone> listener) {
        get("v2/coin/history/event", null, listener, (body, json) -> {
            com.pridalio.comico.th.event_coin_gift.model.object.HistoryEventCoinRespone history = GSON.fromJson(
                    json.getJSONObject("data").toString(), com.pridalio.comico.th.event_coin_gift.model.object.HistoryEventCoinRespone.class);
            BaseVO.setHistoryEventCoinRespone(history);
            return history;
        });
    }

    /** The coins given to the user to show in a popup, kept in BaseVO. */
    public static void getGiftCoinGift(EventListener.BaseListener<? super com.pridalio.comico.th.event_coin_gift.model.object.GiftCoinResponse> listener) {
        get("v2/gift-coin", null, listener, (body, json) -> {
            com.pridalio.comico.th.event_coin_gift.model.object.GiftCoinResponse gift =
                    GSON.fromJson(body, com.pridalio.comico.th.event_coin_gift.model.object.GiftCoinResponse.class);
            BaseVO.giftCoinRespone = gift;
            return gift;
        });
    }

    public static void getPointInfo(EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/point/history", null, listener, JSON);
    }

    public static void getRewardCheck(EventListener.BaseListener<? super JSONObject> listener, String trackId, String missionId) {
        get("v2/point/reward", query("trackId", trackId, "missionId", missionId), listener, JSON);
    }

    /** The referral reward of an invited user, once they used the app. */
    public static void getRewardReferral() {
        // No listener: the result is dropped.
        post("v2/referral/reward", null, null, RAW);
    }

    // ---------------------------------------------------------------------------------------
    // Gifts, gacha, attendance, passes and coupons
    // ---------------------------------------------------------------------------------------

    /** Whether gifts wait in the gift box: the answer as it came (data.hasNewGift, unreceivedGifts). */
    public static void checkNewGift(EventListener.BaseListener<? super String> listener) {
        get("v2/ticket/gift/new", null, listener, RAW);
    }

    public static void getListGift(EventListener.BaseListener<? super com.pridalio.comico.th.data.GiftListVO> listener) {
        get("v2/ticket/giftbox", null, listener, (body, json) -> new com.pridalio.comico.th.data.GiftListVO(body));
    }

    public static void receiveGiftItem(int giftId, EventListener.BaseListener<?> listener) {
        post("v2/ticket/receive", query("userPresentId", giftId), done(listener), RAW);
    }

    /** Receives the gifts of a title, or every gift when all is set. */
    public static void receiveGiftInTitle(int titleId, boolean all, EventListener.BaseListener<?> listener) {
        // all sends receive_type=all and no titleId.
        post("v2/ticket/receiveall", all ? query("receive_type", "all") : query("titleId", titleId), done(listener), RAW);
    }

    /** Today's gacha, kept by its callers in BaseVO. */
    public static void getGachaInfo(EventListener.BaseListener<? super com.pridalio.comico.th.object.GachaResponse> listener) {
        get("v2/gacha", null, listener, gsonData(com.pridalio.comico.th.object.GachaResponse.class));
    }

    /** Spends a gacha ticket; the listener gets what it won. */
    public static void spinGacha(EventListener.BaseListener<? super com.pridalio.comico.th.data.calendar.DayGift> listener) {
        post("v2/gacha/spin", null, listener, gsonData(com.pridalio.comico.th.data.calendar.DayGift.class));
    }

    /** The attendance calendar of a type ("week", "month" or "all"). */
    public static void getAttendanceList(String type, EventListener.BaseListener<? super com.pridalio.comico.th.object.calendar.AttendanceResponse> listener) {
        get("v2/attendance/" + type, null, listener, gson(com.pridalio.comico.th.object.calendar.AttendanceResponse.class));
    }

    /** Both calendars, as the home page shows them. */
    public static void getAttendanceList(EventListener.BaseListener<? super com.pridalio.comico.th.object.calendar.MonthResponse> listener) {
        get("v2/attendance/all", null, listener, gson(com.pridalio.comico.th.object.calendar.MonthResponse.class));
    }

    /** Checks in today on an attendance calendar (with the ads bonus when adsBonus is set). */
    public static void attendToday(EventListener.BaseListener<? super com.pridalio.comico.th.object.calendar.AttendanceResponse> listener,
                                   int attendanceId, boolean adsBonus) {
        // adsBonus goes as the text "true" or "false".
        post("v2/attendance/" + attendanceId + "/attend", query("adsBonus", adsBonus), listener,
                gson(com.pridalio.comico.th.object.calendar.AttendanceResponse.class));
    }

    /** Checks in on a missed day of the calendar, paid with coins. */
    public static void attendBuy(EventListener.BaseListener<? super com.pridalio.comico.th.object.calendar.AttendanceResponse> listener,
                                 int attendanceId, int day) {
        post("v2/attendance/" + attendanceId + "/buy", query("day", day), listener,
                gson(com.pridalio.comico.th.object.calendar.AttendanceResponse.class));
    }

    public static void getQuestList(EventListener.BaseListener<? super JSONArray> listener) {
        get("v2/quests", null, listener, (body, json) -> json.getJSONObject("data").getJSONArray("list"));
    }

    /** The user's quest steps (questStatusList), badges (badgeIdList) and currentBadgeId. */
    public static void getQuestStatus(EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/quests/status", null, listener, DATA);
    }

    /** Shows a badge (quest title) of the user. */
    public static void changeUserTitle(String badgeId, EventListener.BaseListener<?> listener) {
        put("v2/users/badge", query("badgeId", badgeId), done(listener), RAW);
    }

    public static void getListComicPass(EventListener.BaseListener<? super com.pridalio.comico.th.object.PassListResponse> listener) {
        get("v2/passes", query("type", "comic"), listener, gson(com.pridalio.comico.th.object.PassListResponse.class));
    }

    public static void getListNovelPass(EventListener.BaseListener<? super com.pridalio.comico.th.object.PassListResponse> listener) {
        get("v2/passes", query("type", "novel"), listener, gson(com.pridalio.comico.th.object.PassListResponse.class));
    }

    public static void deletePassItem(boolean comic, List<Integer> passIds, EventListener.BaseListener<?> listener) {
        StringBuilder ids = new StringBuilder();
        // Joined with commas: [4, 9] gives "4,9".
        for (Integer id : passIds) ids.append(ids.length() > 0 ? "," : "").append(id);
        delete("v2/passes", query("type", comic ? "comic" : "novel", "ids", ids), done(listener), RAW);
    }

    public static void deleteAllPass(boolean comic, EventListener.BaseListener<?> listener) {
        // Without ids, the server is asked to delete every pass of that type.
        delete("v2/passes", query("type", comic ? "comic" : "novel"), done(listener), RAW);
    }

    /** The coupon screen's banners: their list and the image domain (td). */
    public static void getCouponBanner(EventListener.BaseListener<? super JSONObject> listener) {
        get("v2/coupons/banner", null, listener, DATA);
    }

    public static void registerCoupon(String couponCode, EventListener.BaseListener<? super JSONObject> listener) {
        post("v2/coupons/register", query("couponCode", couponCode), listener, JSON);
    }

    public static void registerCoupon(int couponCode, EventListener.BaseListener<? super JSONObject> listener) {
        // Sent as the int's decimal text.
        registerCoupon(String.valueOf(couponCode), listener);
    }

    /** The popup banners, kept in BaseVO.mPopupBannerListVO. */
    public static void getBannerPopup(EventListener.BaseListener<?> listener) {
        get("v2/banner", null, done(listener), (body, json) -> {
            // Replaced before the listener hears, so showPopupBanner reads the new list.
            BaseVO.mPopupBannerListVO = new com.pridalio.comico.th.data.PopupBannerListVO(body);
            return body;
        });
    }

    /** Tells where the app was installed from (the store's referrer). */
    public static void sendInstallReferrer(String referrer) {
        // adid is NetworkManager's stored id; a null one is left out, and the result is dropped.
        post("v2/install/referrer", query("referrer", referrer, "adid", NetworkManager.instance.deviceAFID), null, RAW);
    }

    // ---------------------------------------------------------------------------------------
    // Packages (several titles sold together)
    // ---------------------------------------------------------------------------------------

    /** The comic packages, kept in BaseVO.mPackageListVO. */
    public static void getPackageList(EventListener.BaseListener<?> listener) {
        get("v2/packages", query("type", "comic"), done(listener), (body, json) -> {
            BaseVO.mPackageListVO = new com.pridalio.comico.th.data.PackageListVO(body);
            return body;
        });
    }

    public static void getNovelPackageList(EventListener.BaseListener<?> listener) {
        get("v2/packages", query("type", "novel"), done(listener), (body, json) -> {
            BaseVO.mNovelPackageListVO = new com.pridalio.comico.th.data.PackageListVO(body);
            return body;
        });
    }

    public static void getPackageInfo(int packageId, EventListener.BaseListener<? super com.pridalio.comico.th.data.PackageVO> listener) {
        get("v2/packages/" + packageId, null, listener, gsonData(com.pridalio.comico.th.data.PackageVO.class));
    }

    public static void getNovelPackageInfo(int packageId, EventListener.BaseListener<? super com.pridalio.comico.th.data.PackageVO> listener) {
        // Novels use the same endpoint as comics.
        getPackageInfo(packageId, listener);
    }

    /** The titles of a package. */
    public static void getPackageContent(int packageId, EventListener.BaseListener<? super com.pridalio.comico.th.object.packages.ChaptersOfTitlePackage> listener) {
        get("v2/packages/" + packageId + "/titles", null, listener, gson(com.pridalio.comico.th.object.packages.ChaptersOfTitlePackage.class));
    }

    /**
     * For a JSON array listener: the answer's data.list.
     */
    public static void getPackageContent(int packageId, EventListener.EventGetJSONArrayListener listener) {
        get("v2/packages/" + packageId + "/titles", null, listener,
                (body, json) -> json.getJSONObject("data").getJSONArray("list"));
    }

    public static void getNovelPackageContent(int packageId, EventListener.BaseListener<? super com.pridalio.comico.th.object.packages.ChaptersOfTitlePackage> listener) {
        getPackageContent(packageId, listener);
    }

    public static void purchasePackage(int packageId, EventListener.BaseListener<? super JSONObject> listener) {
        post("v2/packages/" + packageId + "/purchase", null, listener, JSON);
    }

    public static void purchasePackageNovel(int packageId, EventListener.BaseListener<? super JSONObject> listener) {
        purchasePackage(packageId, listener);
    }

    public static void rentPackage(int packageId, EventListener.BaseListener<? super JSONObject> listener) {
        post("v2/packages/" + packageId + "/rent", null, listener, JSON);
    }

    /** Rents with points (the older packages' price). */
    public static void rentPackage(int packageId, int price, EventListener.BaseListener<? super JSONObject> listener) {
        // The price goes as point; rentPackageCoin sends it as coin.
        post("v2/packages/" + packageId + "/rent", query("point", price), listener, JSON);
    }

    public static void rentPackageCoin(int packageId, int price, EventListener.BaseListener<? super JSONObject> listener) {
        post("v2/packages/" + packageId + "/rent", query("coin", price), listener, JSON);
    }

    public static void rentPackageNovel(int packageId, EventListener.BaseListener<? super JSONObject> listener) {
        rentPackage(packageId, listener);
    }

    // ---------------------------------------------------------------------------------------
    // Lists of titles (the older main and search screens): the answer as it came, with the list
    // kept in BaseVO where those screens read it
    // ---------------------------------------------------------------------------------------

    /** Every web comic of the week (titleMap and the ids of each day), kept in BaseVO.mTitleListVO. */
    public static void getTitleList(EventListener.BaseListener<? super String> listener) {
        get("v2/titles/weekly", null, listener, (body, json) -> {
            // Kept in BaseVO as the parsed response; the listener gets the raw text.
            BaseVO.mTitleListVO = GSON.fromJson(body, com.pridalio.comico.th.object.TitleResponse.class);
            return body;
        });
    }

    public static void getTitleNovelList(EventListener.BaseListener<? super String> listener) {
        get("v2/novel/titles/weekly", null, listener, (body, json) -> {
            BaseVO.mTitleNovelListVO = GSON.fromJson(body, com.pridalio.comico.th.object.TitleResponse.class);
            return body;
        });
    }

    private static <T> Parse<String> keep(Class<T> type, java.util.function.Consumer<T> store) {
        // Stores the parsed object first, then returns the raw body, so the listener gets text
        // while BaseVO holds the parsed list.
        return (body, json) -> {
            store.accept(GSON.fromJson(body, type));
            return body;
        };
    }

    public static void getCompletedTitleList(EventListener.BaseListener<? super String> listener) {
        get("v2/titles/completed", query("start", 0, "count", PAGE), listener,
                keep(com.pridalio.comico.th.object.NewTitleRespone.class, BaseVO::setmTitleCompletedListVO));
    }

    public static void getCompletedTitleNovelList(EventListener.BaseListener<? super String> listener) {
        get("v2/novel/titles/completed", query("start", 0, "count", PAGE), listener,
                keep(com.pridalio.comico.th.object.NewTitleRespone.class, BaseVO::setmTitleCompletedListNovelVO));
    }

    public static void getAllBookList(EventListener.BaseListener<? super String> listener) {
        get("v2/book/titles/genre", null, listener,
                keep(com.pridalio.comico.th.object.NewTitleRespone.class, BaseVO::setmAllBookListVO));
    }

    public static void getAllENovelList(EventListener.BaseListener<? super String> listener) {
        get("v2/enovel/titles/genre", null, listener,
                keep(com.pridalio.comico.th.object.NewTitleRespone.class, BaseVO::setmAllENovelListVO));
    }

    public static void getAllLeagueList(EventListener.BaseListener<? super String> listener) {
        get("v2/league/titles/genre", null, listener,
                keep(com.pridalio.comico.th.object.NewTitleRespone.class, BaseVO::setmAllLeagueListVO));
    }

    /** The e-comic groups of the recommendations, kept in BaseVO. */
    public static void getBookList(EventListener.BaseListener<? super String> listener) {
        get("v2/recommends/books", null, listener, keep(com.pridalio.comico.th.data.RecommendVO.class, BaseVO::setmBookListVO));
    }

    public static void getLeagueList(EventListener.BaseListener<? super String> listener) {
        get("v2/recommends/leagues", null, listener, keep(com.pridalio.comico.th.data.RecommendVO.class, BaseVO::setmLeagueListVO));
    }

    /**
     * The top 50 of the period, with genres left empty.
     */
    private static void ranking(String path, String period, EventListener.BaseListener<? super String> listener,
                                java.util.function.Consumer<com.pridalio.comico.th.object.RankingResponse> store) {
        get(path, query("type", period, "count", 50, "genres", ""), listener,
                keep(com.pridalio.comico.th.object.RankingResponse.class, store));
    }

    public static void getTitleRankingDailyList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/titles/ranking", "daily", listener, r -> BaseVO.mTitleRankingDailyListVO = r);
    }

    public static void getTitleRankingWeeklyList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/titles/ranking", "weekly", listener, r -> BaseVO.mTitleRankingWeeklyListVO = r);
    }

    public static void getTitleRankingMonthlyList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/titles/ranking", "monthly", listener, r -> BaseVO.mTitleRankingMonthlyListVO = r);
    }

    public static void getTitleRankingBooksDailyList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/book/titles/ranking", "daily", listener, r -> BaseVO.mTitleRankingBooksDailyListVO = r);
    }

    public static void getTitleRankingBooksWeeklyList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/book/titles/ranking", "weekly", listener, r -> BaseVO.mTitleRankingBooksWeeklyListVO = r);
    }

    public static void getTitleRankingBooksMonthlyList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/book/titles/ranking", "monthly", listener, r -> BaseVO.mTitleRankingBooksMonthlyListVO = r);
    }

    public static void getTitleRankingDailyNovelList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/novel/titles/ranking", "daily", listener, r -> BaseVO.mTitleRankingDailyNovelListVO = r);
    }

    public static void getTitleRankingWeeklyNovelList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/novel/titles/ranking", "weekly", listener, r -> BaseVO.mTitleRankingWeeklyNovelListVO = r);
    }

    public static void getTitleRankingMonthlyNovelList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/novel/titles/ranking", "monthly", listener, r -> BaseVO.mTitleRankingMonthlyNovelListVO = r);
    }

    public static void getTitleRankingDailyENovelList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/enovel/titles/ranking", "daily", listener, r -> BaseVO.mTitleRankingDailyENovelListVO = r);
    }

    public static void getTitleRankingWeeklyENovelList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/enovel/titles/ranking", "weekly", listener, r -> BaseVO.mTitleRankingWeeklyENovelListVO = r);
    }

    public static void getTitleRankingMonthlyENovelList(EventListener.BaseListener<? super String> listener) {
        ranking("v2/enovel/titles/ranking", "monthly", listener, r -> BaseVO.mTitleRankingMonthlyENovelListVO = r);
    }

    /** The comic genres, kept in BaseVO. */
    public static void getGenreList(EventListener.BaseListener<? super String> listener) {
        get("v2/search/genres", query("type", "comic"), listener,
                keep(com.pridalio.comico.th.object.GenreResponse.class, BaseVO::setmGenreList));
    }

    public static void getNovelGenreList(EventListener.BaseListener<? super String> listener) {
        get("v2/search/genres", query("type", "novel"), listener,
                keep(com.pridalio.comico.th.object.GenreResponse.class, BaseVO::setmGenreNovelList));
    }

    public static void getTopBannerList(EventListener.BaseListener<? super String> listener) {
        get("v2/home/topbanner", null, listener, RAW);
    }

    public static void getHomeRecGroups(EventListener.BaseListener<? super String> listener) {
        get("v2/home/recommendGroups", null, listener, RAW);
    }

    /**
     * Eight new titles; the home ranking below asks for 6, and the home history for 10 from item
     * 1.
     */
    public static void getNewTitleList(EventListener.BaseListener<? super String> listener) {
        get("v2/home/newTitles", query("count", 8), listener, RAW);
    }

    public static void getHomeRankingList(EventListener.BaseListener<? super String> listener) {
        get("v2/home/ranking", query("count", 6), listener, RAW);
    }

    public static void getHomeHistoryList(EventListener.BaseListener<? super String> listener) {
        get("v2/home/read", query("start", 1, "count", 10), listener, RAW);
    }

    public static void getLineBanner(EventListener.BaseListener<? super String> listener) {
        get("v2/banner/line", null, listener, RAW);
    }

    public static void getHomeHashTag(EventListener.BaseListener<? super String> listener) {
        get("v2/tag/categories", null, listener, RAW);
    }

    public static void getEventPageList(EventListener.BaseListener<? super String> listener) {
        get("v2/eventpages", query("start", 0, "count", PAGE), listener, RAW);
    }

    /** The most read titles of the moment. */
    public static void getHotHit(EventListener.BaseListener<? super String> listener) {
        get("v2/home/hothit", null, listener, RAW);
    }

    /** The titles whose chapters can be read with reward coins. */
    public static void getRewardCoin(EventListener.BaseListener<? super String> listener) {
        get("v2/home/rewardcoin", null, listener, RAW);
    }

    /** The titles of a recommended group of the home page. */
    public static void getHomeRecContentList(int groupId, EventListener.BaseListener<? super com.pridalio.comico.th.object.recommend.ReContentListResponse> listener) {
        get("v2/home/recommendGroups/" + groupId, null, listener,
                gson(com.pridalio.comico.th.object.recommend.ReContentListResponse.class));
    }
}
