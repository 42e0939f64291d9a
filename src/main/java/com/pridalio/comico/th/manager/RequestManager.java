/*
 * Loads the app's shared data and keeps it in the static fields of BaseVO. When the singleton is
 * built, it parses JSON saved in CacheManager back into those fields. Its request methods then ask
 * Utils for fresh data. Some of them write the reply back to the cache, and most announce it
 * through EventManager string events. A bUpdate argument forces a reload even when BaseVO already
 * holds data, and boolean enable flags keep a second request of one kind from starting while one
 * is pending. As an EventManager listener, it refreshes the bookshelf on login and the package
 * list on logout.
 */
package com.pridalio.comico.th.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.FavoriteListVO;
import com.pridalio.comico.th.data.GiftListVO;
import com.pridalio.comico.th.data.HistoryListVO;
import com.pridalio.comico.th.data.HomeHistoryListVO;
import com.pridalio.comico.th.data.PackageListVO;
import com.pridalio.comico.th.data.PurchasedListVO;
import com.pridalio.comico.th.data.RecommendVO;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.enums.EnumTypeTitle;
import com.pridalio.comico.th.hashtag.model.HashTagResponse;
import com.pridalio.comico.th.object.BookshelfTitleHistoryViewItem;
import com.pridalio.comico.th.object.IAPProductsResponse;
import com.pridalio.comico.th.object.NewTitleRespone;
import com.pridalio.comico.th.object.RankingResponse;
import com.pridalio.comico.th.object.TitleResponse;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.JsonUtils;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager implements EventManager.EventListener {

    /**
     * These strings double as CacheManager keys: the constructor reads several back, and the
     * request methods write TYPE_DATE, TYPE_DATE_NOVEL, TYPE_HOME_HISTORY and TYPE_HOME_PACKAGE.
     * Changing a value leaves anything stored under the old key unreachable.
     */
    public static final String TYPE_USER = "user";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_DATE_COMPLETED = "date_completed";
    public static final String TYPE_DATE_NOVEL_COMPLETED = "date_novel_completed";
    public static final String TYPE_DATE_NOVEL = "date_novel";
    public static final String TYPE_DATE_BOOK = "date_book";
    public static final String TYPE_DATE_BOOK_BY_GROUP_ID = "date_book_by_group_id";
    public static final String TYPE_DATE_ALL_BOOK = "date_all_book";
    public static final String TYPE_DATE_E_NOVEL = "date_e_novel";
    public static final String TYPE_DATE_ALL_E_NOVEL = "date_all_e_novel";
    public static final String TYPE_DATE_LEAGUE = "date_league";
    private static final String TYPE_DATE_ALL_LEAGUE = "date_all_league";
    public static final String TYPE_DATE_ALL_LEAGUE_SEARCH = "date_all_league_search";
    public static final String TYPE_HOME_EVENT = "event";
    public static final String TYPE_HOME_RECOMMEND = "recommend";
    public static final String TYPE_HOME_NEW_TITLE = "new_title";
    private static final String TYPE_HOME_PACKAGE = "package";
    public static final String TYPE_HOME_TOP_BANNER = "top_banner";
    public static final String TYPE_HOME_LINE_BANNER = "line_banner";
    private static final String TYPE_HOME_BANNER = "banner";
    public static final String TYPE_HOME_HISTORY = "history";
    public static final String TYPE_HOME_HASH_TAG = "hash_tag";
    public static final String TYPE_HOME_RANKING = "home_ranking";
    public static final String TYPE_BOOK_GROUP = "date_book_group";
    public static final String TYPE_LIST_HASH_TAG = "hash_tag_list";

    /**
     * Only the CacheManager store is cleared; BaseVO fields that are already loaded keep their
     * data. Any failure is logged and swallowed, so callers never see an exception.
     */
    public void clearCache() {
        try {
            CacheManager.getInstance().clear();
        } catch (Exception e) {
            DebugLog.e(e);
        }
    }

    /**
     * These flags gate the request methods below. For favorites, history and purchases, the flag
     * drops to false when a request starts and returns to true in both callbacks, so a call made
     * while one is pending sends nothing. The package-list flag works the other way: it drops to
     * false only after a success.
     */
    private boolean enablePackageList = true;
    private boolean enableFavorite = true;
    private boolean enableNovelFavorite = true;
    private boolean enablePurchased = true;
    private boolean enableNovelPurchased = true;
    private boolean enableHomeHistrory = true;
    private boolean enableHomeHashTag = true;
    private boolean enableHistory = true;

    /**
     * The constructor restores all twelve of these ranking keys into the matching BaseVO ranking
     * fields.
     */
    public static final String TYPE_RANKING_DAILY = "ranking_daily";
    public static final String TYPE_RANKING_WEEKLY = "ranking_week";
    public static final String TYPE_RANKING_MONTHLY = "ranking_monthly";
    public static final String TYPE_RANKING_BOOKS_DAILY = "ranking_books_daily";
    public static final String TYPE_RANKING_BOOKS_WEEKLY = "ranking_books_week";
    public static final String TYPE_RANKING_BOOKS_MONTHLY = "ranking_books_monthly";
    public static final String TYPE_RANKING_NOVEL_DAILY = "ranking_novel_daily";
    public static final String TYPE_RANKING_NOVEL_WEEKLY = "ranking_novel_week";
    public static final String TYPE_RANKING_NOVEL_MONTHLY = "ranking_novel_monthly";
    public static final String TYPE_RANKING_E_NOVEL_DAILY = "ranking_e_novel_daily";
    public static final String TYPE_RANKING_E_NOVEL_WEEKLY = "ranking_e_novel_week";
    public static final String TYPE_RANKING_E_NOVEL_MONTHLY = "ranking_e_novel_monthly";

    public static final String TYPE_IAP = "iap";

    /**
     * The singleton is created eagerly when the class loads, so the whole cache restore in the
     * constructor runs at that point, on whichever thread first touches RequestManager.
     */
    public static RequestManager instance = new RequestManager();

    private RequestManager() {
        // While the static initializer runs, instance is still null, so the first construction
        // passes; any later construction throws Error.
        if (instance != null)
            throw new Error("Singleton double-instantiation, should never happen!");

        // One try covers every block below. A failure in one block, such as malformed JSON (which
        // Gson reports by throwing), skips all the blocks after it and leaves those BaseVO fields
        // null.
        try {
            // Most blocks follow one pattern: read one key and parse it into its BaseVO field only
            // if that field is still null, so data set earlier wins over the cache. A missing
            // entry or an empty string leaves the field untouched.
            CacheManager.FileEntry cacheEntry = CacheManager.instance.get(TYPE_DATE);

            if (cacheEntry != null && BaseVO.mTitleListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleListVO = new Gson().fromJson(json, TitleResponse.class);
            }

            cacheEntry = CacheManager.instance.get(TYPE_DATE_COMPLETED);

            if (cacheEntry != null && BaseVO.getmTitleCompletedListVO() == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.setmTitleCompletedListVO(new Gson().fromJson(json, NewTitleRespone.class));
            }

            cacheEntry = CacheManager.instance.get(TYPE_DATE_NOVEL_COMPLETED);

            if (cacheEntry != null && BaseVO.getmTitleCompletedListNovelVO() == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.setmTitleCompletedListNovelVO(new Gson().fromJson(json, NewTitleRespone.class));
            }

            cacheEntry = CacheManager.instance.get(TYPE_DATE_NOVEL);

            if (cacheEntry != null && BaseVO.mTitleNovelListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleNovelListVO = new Gson().fromJson(json, TitleResponse.class);
            }

            cacheEntry = CacheManager.instance.get(TYPE_DATE_BOOK);

            if (cacheEntry != null && BaseVO.getmBookListVO() == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.setmBookListVO(new Gson().fromJson(json, RecommendVO.class));
            }

            cacheEntry = CacheManager.instance.get(TYPE_DATE_ALL_BOOK);

            if (cacheEntry != null && BaseVO.getmAllBookListVO() == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.setmAllBookListVO(new Gson().fromJson(json, NewTitleRespone.class));
            }

            cacheEntry = CacheManager.instance.get(TYPE_DATE_E_NOVEL);

            if (cacheEntry != null && BaseVO.getmENovelListVO() == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.setmENovelListVO(new Gson().fromJson(json, RecommendVO.class));
            }

            cacheEntry = CacheManager.instance.get(TYPE_DATE_ALL_E_NOVEL);

            if (cacheEntry != null && BaseVO.getmAllENovelListVO() == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.setmAllENovelListVO(new Gson().fromJson(json, NewTitleRespone.class));
            }

            cacheEntry = CacheManager.instance.get(TYPE_DATE_LEAGUE);

            if (cacheEntry != null && BaseVO.getmLeagueListVO() == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.setmLeagueListVO(new Gson().fromJson(json, RecommendVO.class));
            }

            cacheEntry = CacheManager.instance.get(TYPE_DATE_ALL_LEAGUE);

            if (cacheEntry != null && BaseVO.getmAllLeagueListVO() == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.setmAllLeagueListVO(new Gson().fromJson(json, NewTitleRespone.class));
            }

            cacheEntry = CacheManager.instance.get(TYPE_HOME_HISTORY);

            // Unlike the other blocks, the home history and hashtag entries overwrite their BaseVO
            // field with no null check, so the cached copy replaces anything already set.
            if (cacheEntry != null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mHomeHistory = new Gson().fromJson(json, HomeHistoryListVO.class);
            }

            //init cache for hashtag
            cacheEntry = CacheManager.instance.get(TYPE_LIST_HASH_TAG);

            if (cacheEntry != null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mHashTagListVO = new Gson().fromJson(json, HashTagResponse.class);
            }


            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_DAILY);

            if (cacheEntry != null && BaseVO.mTitleRankingDailyListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingDailyListVO = new Gson().fromJson(json, RankingResponse.class);

            }

            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_WEEKLY);

            if (cacheEntry != null && BaseVO.mTitleRankingWeeklyListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingWeeklyListVO = new Gson().fromJson(json, RankingResponse.class);

            }

            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_MONTHLY);

            if (cacheEntry != null && BaseVO.mTitleRankingMonthlyListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingMonthlyListVO = new Gson().fromJson(json, RankingResponse.class);

            }

            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_BOOKS_DAILY);

            if (cacheEntry != null && BaseVO.mTitleRankingBooksDailyListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingBooksDailyListVO = new Gson().fromJson(json, RankingResponse.class);

            }

            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_BOOKS_WEEKLY);

            if (cacheEntry != null && BaseVO.mTitleRankingBooksWeeklyListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingBooksWeeklyListVO = new Gson().fromJson(json, RankingResponse.class);

            }
            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_BOOKS_MONTHLY);

            if (cacheEntry != null && BaseVO.mTitleRankingBooksMonthlyListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingBooksMonthlyListVO = new Gson().fromJson(json, RankingResponse.class);

            }


            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_NOVEL_DAILY);

            if (cacheEntry != null && BaseVO.mTitleRankingDailyNovelListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingDailyNovelListVO = new Gson().fromJson(json, RankingResponse.class);

            }

            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_NOVEL_WEEKLY);

            if (cacheEntry != null && BaseVO.mTitleRankingWeeklyNovelListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingWeeklyNovelListVO = new Gson().fromJson(json, RankingResponse.class);

            }

            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_NOVEL_MONTHLY);

            if (cacheEntry != null && BaseVO.mTitleRankingMonthlyNovelListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingMonthlyNovelListVO = new Gson().fromJson(json, RankingResponse.class);

            }


            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_E_NOVEL_DAILY);

            if (cacheEntry != null && BaseVO.mTitleRankingDailyENovelListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingDailyENovelListVO = new Gson().fromJson(json, RankingResponse.class);

            }

            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_E_NOVEL_WEEKLY);

            if (cacheEntry != null && BaseVO.mTitleRankingWeeklyENovelListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingWeeklyENovelListVO = new Gson().fromJson(json, RankingResponse.class);

            }

            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_RANKING_E_NOVEL_MONTHLY);

            if (cacheEntry != null && BaseVO.mTitleRankingMonthlyENovelListVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mTitleRankingMonthlyENovelListVO = new Gson().fromJson(json, RankingResponse.class);

            }

            cacheEntry = CacheManager.instance.get(RequestManager.TYPE_USER);

            if (cacheEntry != null && BaseVO.mUserStateVO == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json))
                    BaseVO.mUserStateVO = new Gson().fromJson(json, UserStateVO.class);
            }

            cacheEntry = CacheManager.instance.get(TYPE_IAP);

            if (cacheEntry != null && BaseVO.getIapProductsResponse() == null) {
                String json = cacheEntry.getString();

                if (!TextUtils.isEmpty(json)) {
                    // The IAP entry is parsed through JsonUtils instead of Gson, and the cast
                    // relies on it returning an IAPProductsResponse for that class argument.
                    BaseVO.setIapProductsResponse((IAPProductsResponse) JsonUtils.parseJSONToObject(json,IAPProductsResponse .class));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestBookShelf() {
        // The five calls run one after another on a new background thread, so the caller doesn't
        // wait. requestPurchased and requestNovelPurchased get true, which forces a reload even
        // when purchase lists exist.
        new Thread(new Runnable() {
            public void run() {
                requestFavorite();
                requestNovelFavorite();
                requestPurchased(true);
                requestNovelFavorite();
                requestNovelPurchased(true);
            }
        }).start();
    }

    public void requestNewGift() {
        Utils.checkNewGift(new EventListener.BaseListener<String>() {

            @Override
            public void onComplete(String t) {
                try {

                    JSONObject jsonObject = new JSONObject(t);

                    // A reply without a "data" key changes nothing and dispatches no event.
                    if (jsonObject.has("data")) {

                        jsonObject = jsonObject.optJSONObject("data");

                        // getBoolean and getInt throw JSONException when a key is missing or has
                        // the wrong type. The catch below then skips both setters and the event,
                        // so the earlier gift state stays.
                        boolean newGift = jsonObject.getBoolean("hasNewGift");
                        int giftCount = jsonObject.getInt("unreceivedGifts");
                        // Count and flag are stored and sent on every reply, so a false reply
                        // clears an earlier new-gift state.
                        Utils.setIsNewGift(newGift);
                        Utils.setGiftCount(giftCount);
                        // The event carries the raw reply string, not the parsed values.
                        EventManager.instance.dispatcher("response_gift_new", t);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so the stored gift flag and count keep their previous values.
            @Override
            public void onError(int errorCode, String msgError) {
            }
        });
    }

    public void requestFavorite() {
        if (enableFavorite) {
            // The flag is cleared before the request and restored in both callbacks, so
            // overlapping calls send only one request.
            enableFavorite = false;
            Utils.getFavoriteList(new EventListener.BaseListener<FavoriteListVO>() {

                @Override
                public void onComplete(FavoriteListVO t) {
                    // Two events go out on each success, one named "requestfavirite" and one
                    // TYPE_RESPONSE_FAVORITE, so listeners registered under either name are
                    // notified.
                    EventManager.instance.dispatcher("requestfavirite");
                    EventManager.instance.dispatcher(EventManager.TYPE_RESPONSE_FAVORITE);
                    enableFavorite = true;
                }

                @Override
                public void onError(int errorCode, final String msgError) {
                    enableFavorite = true;
                }
            });
        }
    }

    /** Same rule as requestPurchased: loads the favorites when none are loaded yet, or when bUpdate forces it. */
    public void requestFavorite(boolean bUpdate) {
        if (BaseVO.mFavorite == null || bUpdate) {
            requestFavorite();
        }
    }

    /**
     * Loads the reading history into BaseVO.mHistory when none is loaded yet or bUpdate forces
     * it, then tells the bookshelf ("responsehistory").
     */
    public void requestHistory(boolean bUpdate) {
        if (enableHistory && (BaseVO.mHistory == null || bUpdate)) {
            // Even when bUpdate is true, a call made while a history request is still pending
            // returns without sending anything.
            enableHistory = false;
            Utils.getHistoryList(new EventListener.BaseListener<HistoryListVO>() {

                @Override
                public void onComplete(HistoryListVO t) {
                    BaseVO.mHistory = t;
                    enableHistory = true;
                    EventManager.instance.dispatcher("responsehistory");
                }

                @Override
                public void onError(int errorCode, final String msgError) {
                    enableHistory = true;
                }
            });
        }
    }

    /**
     * Loads the web comic and novel title lists of the week into BaseVO and the TYPE_DATE /
     * TYPE_DATE_NOVEL cache entries that the constructor reads back at the next start, when they
     * aren't loaded yet or bUpdate forces it.
     */
    public void requestAllTitleList(boolean bUpdate) {
        if (BaseVO.mTitleListVO == null || bUpdate) {
            // Only onComplete is overridden here, so failures fall back to BaseListener's own
            // onError, and neither the cache nor the event is touched.
            Utils.getTitleList(new EventListener.BaseListener<String>() {
                @Override
                public void onComplete(String json) {
                    CacheManager.instance.put(TYPE_DATE, json);
                    // Only the web comic answer dispatches TYPE_RESPONSE_DATE. The novel answer
                    // below is written to the cache without an event.
                    EventManager.instance.dispatcher(EventManager.TYPE_RESPONSE_DATE);
                }
            });
        }
        if (BaseVO.mTitleNovelListVO == null || bUpdate) {
            Utils.getTitleNovelList(new EventListener.BaseListener<String>() {
                @Override
                public void onComplete(String json) {
                    CacheManager.instance.put(TYPE_DATE_NOVEL, json);
                }
            });
        }
    }

    /**
     * Loads the real-time (daily), weekly and monthly comic rankings into BaseVO when the daily
     * one is still empty or bUpdate forces it; each answer tells the ranking pages
     * ("responseranking").
     */
    public void requestRankingList(boolean bUpdate) {
        // The check reads through mTitleRankingDailyListVO, so that field must already be set, by
        // the constructor's cache restore or by an earlier load. Weekly and monthly rankings
        // reload whenever the daily one does.
        if (BaseVO.mTitleRankingDailyListVO.getData().getList().isEmpty() || bUpdate) {
            EventListener.BaseListener<String> listener = new EventListener.BaseListener<String>() {
                @Override
                public void onComplete(String json) {
                    EventManager.instance.dispatcher(EventManager.TYPE_RESPONSE_RANKING);
                }
            };
            // One listener serves all three calls, so the event fires once for each answer, up to
            // three times. Because it carries no payload, receivers can't tell which ranking
            // arrived.
            Utils.getTitleRankingDailyList(listener);
            Utils.getTitleRankingWeeklyList(listener);
            Utils.getTitleRankingMonthlyList(listener);
        }
    }

    public void requestNovelFavorite() {
        if (enableNovelFavorite) {
            // Only one event is dispatched here, "responsenovelfavirite", and the flag is freed
            // after that dispatch.
            enableNovelFavorite = false;
            Utils.getNovelFavoriteList(new EventListener.BaseListener<FavoriteListVO>() {

                @Override
                public void onComplete(FavoriteListVO t) {
                    EventManager.instance.dispatcher("responsenovelfavirite");
                    enableNovelFavorite = true;
                }

                @Override
                public void onError(int errorCode, final String msgError) {
                    enableNovelFavorite = true;
                }
            });
        }
    }

    public void requestHomeHistory() {
        RealmController realmHelper = RealmController.with(ComicoApplication.getInstance().getApplicationContext());
        // The map comes from the local Realm store and is keyed by title id. The next method uses
        // it to decide which server history items to keep.
        Map<Integer, BookshelfTitleHistoryViewItem> items = realmHelper.getListHistoryLatestId();

        // A null listener means the result reaches the screens only through the
        // "response_home_history" event.
        requestHomeHistory(items, null);
    }

    public void requestHomeHistory(
            final Map<Integer, BookshelfTitleHistoryViewItem> arrayItem,
            final EventListener.BaseListener listener) {

        // With no local history, the server isn't asked. The list already in BaseVO.mHomeHistory
        // is emptied in place, which needs that field set by the constructor or an earlier load.
        // No-history is flagged and an empty payload is dispatched. The listener is not called on
        // this path.
        if (arrayItem == null || arrayItem.isEmpty()) {
            BaseVO.mHomeHistory.getData().getHistoryList().clear();
            Utils.setNoHistory(true);
            EventManager.instance.dispatcher("response_home_history", "");
            return;
        }
        if (enableHomeHistrory) {

            Utils.getHomeHistoryList(new EventListener.BaseListener<String>() {

                @Override
                public void onComplete(String t) {
                    // The raw reply is parsed into a fresh object, so BaseVO.mHomeHistory keeps
                    // its old value until the filtered result is assigned below.
                    HomeHistoryListVO homeHistoryListVO = new Gson().fromJson(t, HomeHistoryListVO.class);
                    ArrayList<HomeHistoryListVO.HistoryVO> mHomeHistoryList = homeHistoryListVO.getData().getHistoryList();


                    List<HomeHistoryListVO.HistoryVO> list = new ArrayList<>();
                    // An item is kept only if its id is in the local map and its type matches
                    // under checkSameType. Example: the server returns ids 10, 20 and 30, and the
                    // local map holds 10 as a web comic and 30 as a novel. Id 20 is dropped
                    // because it is not local. If item 30 comes back as a non-volume TITLE,
                    // checkSameType rejects it. Only 10 survives.
                    for (int i = 0; i < mHomeHistoryList.size(); i++) {
                        HomeHistoryListVO.HistoryVO book = mHomeHistoryList.get(i);
                        if (arrayItem.containsKey(book.getId()) && checkSameType(arrayItem, book)) {
                            // The thumbnail is replaced by the vertical URL stored locally for
                            // that title.
                            book.setVerticalThumbnailUrl(arrayItem.get(book.getId()).getTitleVerticalUrl());
                            list.add(book);
                        }
                    }

                    // Clears and refills the list object taken from homeHistoryListVO rather than setting a
                    // new one, so other references to that list see only the filtered items.
                    homeHistoryListVO.getData().getHistoryList().clear();
                    for (HomeHistoryListVO.HistoryVO h : list) {
                        homeHistoryListVO.getData().getHistoryList().add(h);
                    }
                    // The no-history flag follows the filtered count, not the server's count. In
                    // the example above, one item left means false.
                    if (homeHistoryListVO.getData().getHistoryList().size() <= 0) {
                        Utils.setNoHistory(true);
                    } else {
                        Utils.setNoHistory(false);
                    }

                    BaseVO.mHomeHistory = homeHistoryListVO;

                    // The filtered object is serialized once, and the same string goes to the
                    // listener and the cache. The constructor reads that cache entry back into
                    // BaseVO.mHomeHistory at the next start.
                    String historyJson = new Gson().toJson(homeHistoryListVO);
                    enableHomeHistrory = true;
                    if (listener != null) {
                        listener.onComplete(historyJson);
                    }

                    CacheManager.instance.put(TYPE_HOME_HISTORY, historyJson);
                    // This event carries the server's raw reply t, not the filtered JSON that the
                    // listener and cache receive.
                    EventManager.instance.dispatcher("response_home_history", t);
                }

                @Override
                public void onError(int errorCode, final String msgError) {
                    // On failure, BaseVO.mHomeHistory, the cache and the no-history flag are left
                    // as they were, and no event is dispatched. Only the listener, if any, hears
                    // about the error.
                    if (listener != null) {
                        listener.onError(errorCode, msgError);
                    }

                }
            }
            );
        }

    }

    /*
     * @param arrayItem: item of local data
     * @param apiItem: item from API
     */
    private boolean checkSameType(Map<Integer, BookshelfTitleHistoryViewItem> arrayItem,
                                  HomeHistoryListVO.HistoryVO apiItem) {
        // Callers check containsKey first, so localItem is expected to be non-null here.
        BookshelfTitleHistoryViewItem localItem = arrayItem.get(apiItem.getId());
        if (arrayItem != null) {
            // Matches the server's type and level against the local integer title type. A NOVEL at
            // VOLUME level matches ENOVEL, and a NOVEL at any other level matches NOVEL. CHALLENGE
            // matches CHALLENGE at any level. A TITLE at VOLUME level matches ECOMIC, and a TITLE
            // at any other level matches WEBCOMIC. Every other pairing returns false.
            if (apiItem.getType() == EnumTitleType.NOVEL && apiItem.getLevel() == EnumLevelType.VOLUME
                    && localItem.getTitleType() == EnumTypeTitle.ENOVEL.getValue()) {
                return true;
            }
            if (apiItem.getType() == EnumTitleType.NOVEL && apiItem.getLevel() != EnumLevelType.VOLUME
                    && localItem.getTitleType() == EnumTypeTitle.NOVEL.getValue()) {
                return true;
            }
            if (apiItem.getType() == EnumTitleType.CHALLENGE && localItem.getTitleType() == EnumTypeTitle.CHALLENGE.getValue()) {
                return true;
            }
            if (apiItem.getType() == EnumTitleType.TITLE && apiItem.getLevel() == EnumLevelType.VOLUME
                    && localItem.getTitleType()  == EnumTypeTitle.ECOMIC.getValue()) {
                return true;
            }
            if (apiItem.getType() == EnumTitleType.TITLE && apiItem.getLevel() != EnumLevelType.VOLUME
                    && localItem.getTitleType() == EnumTypeTitle.WEBCOMIC.getValue()) {
                return true;
            }
        }
        return false;
    }

    public void requestPurchased(boolean bUpdate) {
        // A pending request blocks new ones even when bUpdate is true. The reload happens only
        // when no purchase list is loaded yet or bUpdate asks for it.
        if (enablePurchased && (BaseVO.getmPurchasedList() == null || bUpdate)) {
            enablePurchased = false;
            Utils.getPurchasedList(new EventListener.BaseListener<PurchasedListVO>() {

                // The no-argument onComplete overload is used, so nothing from the reply is read
                // here. Success only frees the flag, and no event is dispatched, unlike the
                // favorite requests.
                @Override
                public void onComplete() {

                    enablePurchased = true;
                }

                @Override
                public void onError(int errorCode, final String msgError) {
                    enablePurchased = true;

                }
            });
        }
    }

    public void requestNovelPurchased(boolean bUpdate) {
        // The same gating as requestPurchased, applied to the novel purchase list and its own
        // flag.
        if (enableNovelPurchased && (BaseVO.getmPurchasedNovelList() == null || bUpdate)) {
            enableNovelPurchased = false;

            Utils.getPurchasedNovelList(new EventListener.BaseListener<PurchasedListVO>() {

                @Override
                public void onComplete() {
                    enableNovelPurchased = true;
                }

                @Override
                public void onError(int errorCode, final String msgError) {
                    enableNovelPurchased = true;
                }
            });
        }
    }

    public void requestPackageList() {
        if (enablePackageList) {
            Utils.getPackageList(new EventListener.BaseListener<Object>() {

                @Override
                public void onComplete() {
                    // The result is read from BaseVO.mPackageListVO, not from a callback argument.
                    // When it is null, no event is sent and nothing is cached, but the flag still
                    // goes false below.
                    PackageListVO packageListVO = BaseVO.mPackageListVO;
                    if (packageListVO != null) {
                        EventManager.instance.dispatcher("responsepackage", packageListVO);
                        CacheManager.instance.put(TYPE_HOME_PACKAGE, packageListVO.getJSON());
                    }
                    // After a success, later calls do nothing until requestPackageList(true) or an
                    // error sets the flag back to true.
                    enablePackageList = false;
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // An error re-enables the request so the next call tries again. super.onError
                    // then runs BaseListener's default handling.
                    enablePackageList = true;
                    super.onError(errorCode, errorMsg);
                }
            });
        }
    }

    /** bUpdate loads the package list again even after an earlier load succeeded. */
    public void requestPackageList(boolean bUpdate) {
        if (bUpdate) {
            enablePackageList = true;
        }
        requestPackageList();
    }

    public void requestGiftList() {
        Utils.getListGift(new EventListener.BaseListener<GiftListVO>() {

            @Override
            public void onComplete(GiftListVO t) {
                // The base handler runs first, and then the gift box list is stored in
                // BaseVO.mGiftBoxList. No event is dispatched, so readers must check that field
                // themselves.
                super.onComplete(t);
                BaseVO.mGiftBoxList = t;
            }


            @Override
            public void onError(int errorCode, String msgError) {
                super.onError(errorCode, msgError);
            }
        });
    }

    @Override
    public void onListener(String type, final EventManager.EventObject obj) {
        // "login" refreshes the whole bookshelf on a background thread. "logout" calls
        // requestPackageList without forcing it, so it sends a request only when no earlier
        // package-list load has succeeded. Any other event type is ignored.
        if ("login".equals(type)) {
            requestBookShelf();
        } else if ("logout".equals(type)) {
            requestPackageList();
        }
    }

    public UserStateVO getUserState() {
        // Returns the shared static, which the constructor may have filled from the TYPE_USER
        // cache entry. It is null when nothing was cached and nothing has set it since.
        return BaseVO.mUserStateVO;
    }

}
