/*
 * Keeps loaded server data in static fields that every caller shares, and is also the base for
 * response objects filled from a JSON body. The static finders such as findAllTitle search the
 * cached lists in a fixed order. They return null while a list they need is still unset. An
 * instance gets its body through a setJSON overload, which, once a result code is known, records
 * that code and the request time. It calls the overridable parse() only when the code is 0 and the
 * body has a "data" member, and otherwise sets serverError; isNeedRequest uses the recorded time
 * to hold back a repeat request.
 */
package com.pridalio.comico.th.core;

import com.pridalio.comico.th.data.EventPageListVO;
import com.pridalio.comico.th.data.FavoriteListVO;
import com.pridalio.comico.th.data.GiftListVO;
import com.pridalio.comico.th.data.HomeHistoryListVO;
import com.pridalio.comico.th.data.HistoryListVO;
import com.pridalio.comico.th.data.PackageListVO;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.data.PopupBannerListVO;
import com.pridalio.comico.th.data.PurchasedListVO;
import com.pridalio.comico.th.data.RecommendVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.data.UserDownloadListVO;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.event_coin_gift.model.object.EventCoinGiftRespone;
import com.pridalio.comico.th.event_coin_gift.model.object.GiftCoinResponse;
import com.pridalio.comico.th.event_coin_gift.model.object.HistoryEventCoinRespone;
import com.pridalio.comico.th.hashtag.model.HashTagResponse;
import com.pridalio.comico.th.interclass.ClearStackObserverable;
import com.pridalio.comico.th.object.GachaResponse;
import com.pridalio.comico.th.object.GenreResponse;
import com.pridalio.comico.th.object.IAPProductsResponse;
import com.pridalio.comico.th.object.InmobiListResponse;
import com.pridalio.comico.th.object.LinePayRespone;
import com.pridalio.comico.th.object.NewTitleRespone;
import com.pridalio.comico.th.object.RankingResponse;
import com.pridalio.comico.th.object.TitleResponse;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseVO {

    class TagObject {
        public TagObject(int accountId, int version, String title,
                         String openId, String sortid, String id) {
        }
    }

    class JSubscriptionsHandler {

        public List< TagObject > entries;

        public JSubscriptionsHandler() {
        }

        /**
         * Reads the "subscriptions" array of firString into entries and reports whether the body
         * could be read; a JSONException at any point ends the parse with false.
         */
        public boolean parse( String firString )
        {
            try
            {
                JSONObject json = new JSONObject ( firString );
                JSONArray jarray = json.getJSONArray ( "subscriptions" ); // grab the "subscriptions" array

                int count = jarray.length();
                // entries is replaced on every call before any item is read, so a parse that fails
                // midway leaves it holding the items added so far.
                entries = new ArrayList< TagObject >( count );
                // loop over creating new TagObjects to input into the list

                for ( int i = 0 ; i < count ; i ++ )
                {
                    JSONObject object = jarray.getJSONObject ( i );
                    // Every subscription must carry a "categories" array: getJSONArray throws when
                    // it is missing, which fails the whole parse.
                    JSONArray cats = object.getJSONArray ( "categories" );
                    // Only subscriptions whose categories array is empty become entries; one with
                    // any category is skipped.
                    if (cats != null && cats.length()>0) {
                        continue;
                    }
                    // title, sortid and id must all be present or getString throws; the account id
                    // -1, version 0 and open id "0" are the same for every entry.
                    TagObject newObj = new TagObject ( -1 , 0 , object.getString ( "title" ) , "0" ,
                            object.getString ( "sortid" ) , object.getString ( "id" ) );
                    entries.add ( newObj );

                }

                return true;
            }
            catch ( JSONException e )
            {
                // The failure is only logged; callers learn of it from the false result.
                DebugLog.d ( "NetaShare" , e.getMessage () );
                return false;

            }

        }

    }

    /**
     * Non-null from class load, unlike most caches below, which start null.
     */
    public static HomeHistoryListVO mHomeHistory = new HomeHistoryListVO ();

    public static final String DATA_SEPERATOR = "|";
    /**
     * String.split takes a regular expression, where a bare | is an alternation matching the empty
     * string, so splitting on the separator needs this escaped form.
     */
    public static final String DATA_SEPERATOR_REGEX = "\\|";
    /**
     * Null means not loaded yet: findTitle needs mTitleListVO and findVolume needs
     * mTitleVolumeListVO.
     */
    public static TitleResponse mTitleListVO = null;
    public static TitleResponse mTitleNovelListVO = null;
    public static TitleResponse mTitleVolumeListVO = null;
    /**
     * One ranking response per period (daily, weekly, monthly) and per list kind, each created at
     * class load, so none is null unless a caller assigns null.
     */
    public static RankingResponse mTitleRankingDailyListVO = new RankingResponse ();
    public static RankingResponse mTitleRankingWeeklyListVO = new RankingResponse ();
    public static RankingResponse mTitleRankingMonthlyListVO = new RankingResponse ();
    public static RankingResponse mTitleRankingBooksDailyListVO = new RankingResponse ();
    public static RankingResponse mTitleRankingBooksWeeklyListVO = new RankingResponse ();
    public static RankingResponse mTitleRankingBooksMonthlyListVO = new RankingResponse ();
    public static RankingResponse mTitleRankingDailyNovelListVO = new RankingResponse ();
    public static RankingResponse mTitleRankingWeeklyNovelListVO = new RankingResponse ();
    public static RankingResponse mTitleRankingMonthlyNovelListVO = new RankingResponse ();
    public static RankingResponse mTitleRankingDailyENovelListVO = new RankingResponse ();
    public static RankingResponse mTitleRankingWeeklyENovelListVO = new RankingResponse ();
    public static RankingResponse mTitleRankingMonthlyENovelListVO = new RankingResponse ();
    public static PackageListVO mPackageListVO = null;
    public static PackageListVO mNovelPackageListVO = null;
    /**
     * Null until user state is set, and getmUserStateVO carries the same mark, so readers must
     * check.
     */
    @Nullable
    public static UserStateVO mUserStateVO = null;
    private static RecommendVO mLeagueListVO = null;
    private static RecommendVO mBookListVO = null;
    private static NewTitleRespone mAllBookListVO = null;
    private static RecommendVO mENovelListVO = null;
    private static NewTitleRespone mAllENovelListVO = null;

    public static GachaResponse mGachaVO = null;

    public static HashTagResponse mHashTagListVO;
    /**
     * Per instance, unlike the static caches; getUserDownloadList and setUserDownloadList work on
     * it.
     */
    private UserDownloadListVO mUserDownloadList = null;

    public static NewTitleRespone getmTitleCompletedListVO() {
        return mTitleCompletedListVO;
    }

    public static void setmTitleCompletedListVO(NewTitleRespone mTitleCompletedListVO) {
        BaseVO.mTitleCompletedListVO = mTitleCompletedListVO;
    }

    public static NewTitleRespone getmTitleCompletedListNovelVO() {
        return mTitleCompletedListNovelVO;
    }

    public static void setmTitleCompletedListNovelVO(NewTitleRespone mTitleCompletedListNovelVO) {
        BaseVO.mTitleCompletedListNovelVO = mTitleCompletedListNovelVO;
    }

    private static NewTitleRespone mTitleCompletedListVO = null;
    private static NewTitleRespone mTitleCompletedListNovelVO = null;
    private static IAPProductsResponse iapProductsResponse = null;

    public static NewTitleRespone getmAllLeagueListVO() {
        return mAllLeagueListVO;
    }

    public static void setmAllLeagueListVO(NewTitleRespone mAllLeagueListVO) {
        BaseVO.mAllLeagueListVO = mAllLeagueListVO;
    }

    private static LinePayRespone linePayRespone = null;
    public static InmobiListResponse inmobiListResponse = null;
    public static EventCoinGiftRespone eventCoinGiftRespone = null;
    public static GiftCoinResponse giftCoinRespone = null;
    public static HistoryEventCoinRespone historyEventCoinRespone = null;

    public static ClearStackObserverable getClearStackObs(){
        return mClearStackObs;
    }

    public static void setClearStackObs(ClearStackObserverable clearStackObs){
        mClearStackObs = clearStackObs;
    }

    /**
     * Delegates to whatever observable is current; it is non-null from class load, but after
     * setClearStackObs(null) this call throws NullPointerException.
     */
    public static void clearClearStackObs(){
        getClearStackObs().clearStack();
    }

    public static ClearStackObserverable mClearStackObs = new ClearStackObserverable();

    /**
     * Holds the special-deal product body as a raw string, apart from the parsed
     * iapProductsResponse; the get/setIapSpecialDealProductsResponseString pair reads and writes
     * this field.
     */
    @Nullable
    private static String iapProductsResponseString = null;
    private static NewTitleRespone mAllLeagueListVO = null;

    public static PurchasedListVO getmPurchasedList() {
        return mPurchasedList;
    }

    public static void setmPurchasedList(PurchasedListVO mPurchasedList) {
        BaseVO.mPurchasedList = mPurchasedList;
    }

    public static PurchasedListVO getmPurchasedNovelList() {
        return mPurchasedNovelList;
    }

    public static void setmPurchasedNovelList(PurchasedListVO mPurchasedNovelList) {
        BaseVO.mPurchasedNovelList = mPurchasedNovelList;
    }

    public static FavoriteListVO mFavorite = null;
    /** The favorite shelf's rows as the older bookshelf shows them (its item clicks index into it). */
    public static ArrayList<BaseVO> mFavoriteAllList = null;
    /** The reading history, as RequestManager.requestHistory last loaded it. */
    public static HistoryListVO mHistory = null;
    public static FavoriteListVO mNovelFavorite = null;
    public static PurchasedListVO mNovelPurchasedList = null;
    private static PurchasedListVO mPurchasedList = null;
    private static PurchasedListVO mPurchasedNovelList = null;
    public static GiftListVO mGiftBoxList = null;
    public static GenreResponse mGenreList = null;
    public static GenreResponse mGenreNovelList = null;
    public static PopupBannerListVO mPopupBannerListVO = null;
    public static EventPageListVO mEventPageListVO = null;

    public static void clearFavorite () {
    }

    public static void removeFavorite ( TitleResponse list , int titleno ) {
    }

    public static void copyFavorite ( TitleResponse dstlist , TitleResponse srclist ){
    }

    /** Counts one more favorite on the title in a cached title list (none when it isn't there). */
    public static void incrFavorite ( TitleResponse list , int titleno ) {
        changeFavorite(list, titleno, 1);
    }

    public static void decrFavorite ( TitleResponse list , int titleno ) {
        changeFavorite(list, titleno, -1);
    }

    /**
     * Adds change to the favorite count of every entry with a matching title id, so duplicates are
     * all updated. It marks each one favorited when change is positive and unfavorited otherwise:
     * a count of 5 with change -1 becomes 4 with the flag false. A null list is ignored.
     */
    private static void changeFavorite ( TitleResponse list , int titleno , int change ) {
        if (list == null) {
            return;
        }
        for (TitleVO titleVO : list.getListAll()) {
            if (titleVO.getTitleID() == titleno) {
                titleVO.setFavoritecount(titleVO.getFavoritecount() + change);
                titleVO.setFavorite(change > 0);
            }
        }
    }

    public static RecommendVO getmBookListVO() {
        return mBookListVO;
    }

    public static void setmBookListVO(RecommendVO mBookListVO) {
        BaseVO.mBookListVO = mBookListVO;
    }

    public static NewTitleRespone getmAllBookListVO() {
        return mAllBookListVO;
    }

    public static void setmAllBookListVO(NewTitleRespone mAllBookListVO) {
        BaseVO.mAllBookListVO = mAllBookListVO;
    }

    public static RecommendVO getmENovelListVO() {
        return mENovelListVO;
    }

    public static void setmENovelListVO(RecommendVO mENovelListVO) {
        BaseVO.mENovelListVO = mENovelListVO;
    }

    public static NewTitleRespone getmAllENovelListVO() {
        return mAllENovelListVO;
    }

    public static void setmAllENovelListVO(NewTitleRespone mAllENovelListVO) {
        BaseVO.mAllENovelListVO = mAllENovelListVO;
    }

    public static RecommendVO getmLeagueListVO() {
        return mLeagueListVO;
    }

    public static void setmLeagueListVO(RecommendVO mLeagueListVO) {
        BaseVO.mLeagueListVO = mLeagueListVO;
    }

    public static GenreResponse getmGenreList() {
        return mGenreList;
    }

    public static void setmGenreList(GenreResponse mGenreList) {
        BaseVO.mGenreList = mGenreList;
    }

    public static GenreResponse getmGenreNovelList() {
        return mGenreNovelList;
    }

    public static void setmGenreNovelList(GenreResponse mGenreNovelList) {
        BaseVO.mGenreNovelList = mGenreNovelList;
    }

    @Nullable
    public static UserStateVO getmUserStateVO() {
        return mUserStateVO;
    }

    /**
     * Nothing in this class sets serverError back to false, so an instance reused for a second
     * body keeps an earlier error.
     */
    private boolean serverError = false;
    private String json = "";
    /**
     * Starts at 0, the same value setJSON treats as success, so read it together with serverError.
     */
    private int serverCode = 0;

    private long requestTimeGap = 10;    // 재요청 시간 제한 (초)
    private long requestTime = 0;

    /**
     * setJSON assigns the parsed body here before parse() runs, so an overriding parse() reads its
     * members from this field.
     */
    protected JSONObject jsonobject = null;
    protected JSONArray jsonarray = null;

    /**
     * Linear search of the cached package list; returns null when the list is unset or no package
     * has packageId, and the first match if ids repeat.
     */
    public static PackageVO findPackageVO(int packageId){
        if(mPackageListVO == null){
            return null;
        }
        for(PackageVO packageVO : mPackageListVO.getPackageList()){
            if(packageVO.getId() == packageId){
                return packageVO;
            }
        }
        return null;
    }

    public static TitleVO findNovel(int titleID){
        return null;
    }

    /**
     * Typecodes 101 and 105 are looked up only through findNovel. Any other code tries findTitle,
     * then findBook, then findLeague, stopping at the first non-null result. For example, typecode
     * 1 with a title found only in the book list misses findTitle and is returned by findBook.
     */
    public static TitleVO findAllTitle(int titleID, int typecode){
        TitleVO titleVO = null;
        if(typecode == 101 || typecode == 105){
            titleVO = findNovel(titleID);
        }else {
            titleVO = findTitle(titleID);
            if(titleVO == null){
                titleVO = findBook(titleID);
            }
            if(titleVO == null){
                titleVO = findLeague(titleID);
            }
        }
        return titleVO;
    }

    /**
     * Same chain without a type: findTitle, findBook, findLeague, then findNovel last, so an id
     * present in several lists resolves to the earliest list in that order.
     */
    public static TitleVO findAllTitle(int titleID){
        TitleVO titleVO = findTitle(titleID);
        if(titleVO == null){
            titleVO = findBook(titleID);
        }
        if(titleVO == null){
            titleVO = findLeague(titleID);
        }
        if(titleVO == null){
            titleVO = findNovel(titleID);
        }
        return titleVO;
    }

    /**
     * Answers null unless both the main and the completed title lists are loaded, even when the id
     * is in the loaded one. The candidates are the values of the main list's title map followed by
     * the completed list, copied into one list, and the first matching id wins.
     */
    public static TitleVO findTitle(int titleID){
        if(mTitleListVO == null || mTitleCompletedListVO == null){
            return null;
        }
        ArrayList<TitleVO> titleVOS = new ArrayList<>(mTitleListVO.getData().getTitleMap().values());
        titleVOS.addAll(mTitleCompletedListVO.getData().getList());
        for (TitleVO titleVO : titleVOS){
            if(titleVO.getTitleID() == titleID){
                return titleVO;
            }
        }
        return null;
    }

    /** A title of the volume list (titles sold by volume); null while that list isn't loaded. */
    public static TitleVO findVolume(int titleID){
        if(mTitleVolumeListVO == null){
            return null;
        }
        for (TitleVO titleVO : mTitleVolumeListVO.getListAll()){
            if(titleVO.getTitleID() == titleID){
                return titleVO;
            }
        }
        return null;
    }

    /**
     * Searches only the all-books list, not the recommended book list held in mBookListVO.
     */
    public static TitleVO findBook(int titleID){
        if(getmAllBookListVO() == null){
            return null;
        }
        ArrayList<TitleVO> titleVOS = new ArrayList<>(getmAllBookListVO().getData().getList());
        for (TitleVO titleVO : titleVOS){
            if(titleVO.getTitleID() == titleID){
                return titleVO;
            }
        }
        return null;
    }

    /**
     * Both league caches must be set. The all-league list is searched first, then the titles of
     * every group in the recommended league list, in group order.
     */
    public static TitleVO findLeague(int titleID){
        if(getmAllLeagueListVO() == null || getmLeagueListVO() == null){
            return null;
        }
        ArrayList<TitleVO> titleVOS = new ArrayList<>(getmAllLeagueListVO().getData().getList());
        for (RecommendVO.GroupRecommendVO groupVO : getmLeagueListVO().getData().getList()){
            titleVOS.addAll(groupVO.getList());
        }
        for (TitleVO titleVO : titleVOS){
            if(titleVO.getTitleID() == titleID){
                return titleVO;
            }
        }
        return null;
    }

    /**
     * True before any response has been recorded (requestTime 0) or once more than requestTimeGap
     * whole seconds have passed. The elapsed milliseconds are cut by integer division: with the
     * gap of 10, an age of 10,999 ms gives 10 and false, while 11,000 ms gives 11 and true.
     */
    public boolean isNeedRequest() {
        return requestTime == 0 || (System.currentTimeMillis() - requestTime) / 1000 > requestTimeGap ? true : false;
    }

    public boolean isServerError() {
        return serverError;
    }

    public int getServerCode() {
        return serverCode;
    }

    public String getJSON() {
        return json;
    }

    // 서버에서 json 전송하는 형식 중에 header 안에 resultCode 가 존재할 때 사용
    public void setJSON(String json) {
        try {
            this.json = json;

            // Only a body whose "header" object has a "resultCode" goes on to setJsonOptimised.
            // Without either, json and jsonobject are stored, but no code, request time or error
            // is recorded and parse() is not called.
            jsonobject = new JSONObject(json);

            if (jsonobject.has("header")) {
                JSONObject headerObject = jsonobject.getJSONObject("header");
                if (headerObject.has("resultCode")) {
                    // getInt throws JSONException when resultCode is not numeric, and the catch
                    // below turns that into a server error.
                    setJsonOptimised(headerObject.getInt("resultCode"), json);
                }
            }

        } catch (JSONException e) {
            // A malformed body is printed here and flags a server error.
            e.printStackTrace();
            serverError = true;
        }
    }

    /**
     * Applies the same outcome rule as setJSON(int, String), but uses the jsonobject that
     * setJSON(String) has already parsed instead of parsing again.
     */
    private void setJsonOptimised (int serverCode, String json) {
        this.serverCode = serverCode;
        requestTime = System.currentTimeMillis();
        // Code 0 alone is not enough: a successful body without "data" is also flagged as a server
        // error, and parse() is skipped.
        if (serverCode == 0 && jsonobject.has("data"))
            parse();
        else
            serverError = true;
    }

    // 서버에서 정해진 resultCode 에서 사용
    public void setJSON(int serverCode, String json) {
        this.json = json;
        this.serverCode = serverCode;

        // The code and time are recorded before parsing, so a body that fails to parse still
        // counts for isNeedRequest.
        requestTime = System.currentTimeMillis();
        try {
            jsonobject = new JSONObject(json);

            // Here the code comes from the caller; any header resultCode inside the body is not
            // consulted.
            if (serverCode == 0 && jsonobject.has("data"))
                parse();
            else
                serverError = true;
        } catch (JSONException e) {
            e.printStackTrace();
            serverError = true;
        }
    }

    /**
     * Descends one nested object per key, in order. For example, keys "data", "user" return
     * jsonobject.data.user, and no keys return the argument itself. A missing or non-object member
     * throws JSONException.
     */
    public static JSONObject loopJSONObject(JSONObject jsonobject, String... object) throws JSONException {
        for (String jObject : object) {
            jsonobject = jsonobject.getJSONObject(jObject);
        }
        return jsonobject;
    }

    /**
     * These helpers fall back to "" or 0 only when the key is absent; a present value of the wrong
     * type still makes the org.json getter throw.
     */
    public String getString(JSONObject jsonobject, String key) throws JSONException {
        return jsonobject.has(key) ? jsonobject.getString(key) : "";
    }

    public int getInt(JSONObject jsonobject, String key) throws JSONException {
        return jsonobject.has(key) ? jsonobject.getInt(key) : 0;
    }

    public double getDouble(JSONObject jsonobject, String key) throws JSONException {
        return jsonobject.has(key) ? jsonobject.getDouble(key) : 0;
    }

    public long getLong(JSONObject jsonobject, String key) throws JSONException {
        return jsonobject.has(key) ? jsonobject.getLong(key) : 0;
    }

    /**
     * Puts the value under key in map, converted by type, and returns what Map.put returns: the
     * value previously held for key, or null. An absent or JSON-null key leaves map unchanged and
     * returns "". Booleans are stored as "Y" or "N". SimpleDateFormat.class marks a date string
     * that Utils.getDateValue turns into a number, stored as decimal text, so 1500 becomes "1500".
     */
    protected Object parseValue(Map<String, Object> map, JSONObject jsonObj, String key, Class type) throws JSONException {

        if (!jsonObj.has(key) || jsonObj.isNull(key)) {
            return "";
        }

        if (type.equals(Integer.class)) {
            return map.put(key, (jsonObj.getInt(key)));
        } else if (type.equals(Long.class)) {
            return map.put(key, jsonObj.getLong(key));
        } else if (type.equals(String.class)) {
            return map.put(key, jsonObj.getString(key));
        } else if (type.equals(Boolean.class)) {
            return map.put(key, jsonObj.getBoolean(key) ? "Y" : "N");
        } else if (type.equals(SimpleDateFormat.class)) {
            long longtime = 0;
            if (!jsonObj.isNull(key)) {
                longtime = Utils.getDateValue(jsonObj.getString(key));
            }
            return map.put(key, Long.toString(longtime));
        } else {
            return map.put(key, jsonObj.get(key));
        }
    }

    /**
     * The base version only writes a debug line, so a response type fills its fields only by
     * overriding this; setJSON calls it at most once per body, after jsonobject is set.
     */
    protected void parse() {
        DebugLog.v("create override funtion!!!");
    }

    /**
     * The base answers true here and an empty string from toDataString.
     */
    public boolean hasData() {
        return true;
    }

    public String toDataString() {
        return "";
    }

    /**
     * Refreshes the list with update(false) on every read before handing it out; returns null when
     * none was set.
     */
    public UserDownloadListVO getUserDownloadList() {
        if (mUserDownloadList != null)
            mUserDownloadList.update(false);

        return mUserDownloadList;
    }

    /**
     * userDownloadList must not be null, since it is dereferenced at once. The lists for types 0
     * and 1 are sorted in place by Utils.sLastArticleWithTitleComparator when they hold at least
     * two items. The all-titles list is then sorted by Utils.sLastDownloadTimeComparator.
     */
    public void setUserDownloadList(UserDownloadListVO userDownloadList) {
        mUserDownloadList = userDownloadList;

        for (int i = 0; i < 2; i++) {
            ArrayList list = userDownloadList.getListForType(i);
            if (list != null && list.size() > 1) {
                Collections.sort(list, Utils.sLastArticleWithTitleComparator);
            }
        }

        List listTitleAll = userDownloadList.getListTitleAll();
        Collections.sort(listTitleAll, Utils.sLastDownloadTimeComparator);
    }

    public static void setLinePayRespone(LinePayRespone linePayRespone) {
        BaseVO.linePayRespone = linePayRespone;
    }

    public static LinePayRespone getLinePayRespone() {
        return BaseVO.linePayRespone;
    }

    public static InmobiListResponse getInmobiResponse() {
        return inmobiListResponse;
    }

    public static void setInmobiResponse(InmobiListResponse inmobiResponse) {
        BaseVO.inmobiListResponse = inmobiResponse;
    }

    public static EventCoinGiftRespone getEventCoinGiftRespone() {
        return eventCoinGiftRespone;
    }

    public static void setEventCoinGiftRespone(EventCoinGiftRespone response) {
        BaseVO.eventCoinGiftRespone = response;
    }


    public static HistoryEventCoinRespone getHistoryEventCoinRespone() {
        return historyEventCoinRespone;
    }

    public static void setHistoryEventCoinRespone(HistoryEventCoinRespone response) {
        BaseVO.historyEventCoinRespone = response;
    }

    public static void setIapSpecialDealProductsResponseString(@Nullable String iapSpecialDealProductsResponseString) {
        BaseVO.iapProductsResponseString = iapSpecialDealProductsResponseString;
    }

    @Nullable
    public static String getIapSpecialDealProductsResponseString() {
        return BaseVO.iapProductsResponseString;
    }

    public static IAPProductsResponse getIapProductsResponse() {
        return iapProductsResponse;
    }

    public static void setIapProductsResponse(IAPProductsResponse iapProductsResponse) {
        BaseVO.iapProductsResponse = iapProductsResponse;
    }

    public static GachaResponse getGachaVO() {
        return mGachaVO;
    }

    public static void setGachaVO(GachaResponse mGachaVO) {
        BaseVO.mGachaVO = mGachaVO;
    }
}
