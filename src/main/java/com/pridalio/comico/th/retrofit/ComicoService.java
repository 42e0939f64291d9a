package com.pridalio.comico.th.retrofit;

import com.melralin.search.models.AllSearch;
import com.pridalio.comico.th.chapterData.serverModel.ApplicationInfo;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.CommentList;
import com.pridalio.comico.th.chapterData.serverModel.ContentHtmlItem;
import com.pridalio.comico.th.chapterData.serverModel.ContentImageItemList;
import com.pridalio.comico.th.chapterData.serverModel.GiftTitleInfo;
import com.pridalio.comico.th.chapterData.serverModel.InAppReviewsParams;
import com.pridalio.comico.th.chapterData.serverModel.InAppReviewsResponse;
import com.pridalio.comico.th.chapterData.serverModel.RecommendGroup;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.serverModel.TitleHashTagItem;
import com.pridalio.comico.th.chapterData.serverModel.recommendation.RecommendationResult;
import com.pridalio.comico.th.data.UserGroupResponseData;
import com.pridalio.comico.th.hashtag.model.DetailHashTagResponse;
import com.pridalio.comico.th.hashtag.model.HashTagResponse;
import com.pridalio.comico.th.hashtag.model.HeaderResponse;
import com.pridalio.comico.th.object.BaseObject;
import com.pridalio.comico.th.object.BaseResponse;
import com.pridalio.comico.th.object.CompletedTitleDataResponse;
import com.pridalio.comico.th.object.GachaRewardVideo;
import com.pridalio.comico.th.object.GachaRewardVideoRespone;
import com.pridalio.comico.th.object.GiftInfoResponse;
import com.pridalio.comico.th.object.HistoryRespone;
import com.pridalio.comico.th.object.NewTitleDataResponse;
import com.pridalio.comico.th.object.NewTitleRespone;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreResponse;
import com.pridalio.comico.th.object.ecomic.EcomicEnovelGroupResponse;
import com.pridalio.comico.th.object.foryou.ForYouResponse;
import com.pridalio.comico.th.object.linebanner.LineBannerResponse;
import com.pridalio.comico.th.object.ranking.RankingResponse;
import com.pridalio.comico.th.object.recommend.BottomRecommendationResponse;
import com.pridalio.comico.th.purchase.data.RentEventCoinResponse;
import com.pridalio.comico.th.realm.historyrestore.HistoryDataResponse;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerResponse;
import com.pridalio.comico.th.retrofit.model.ConsumeResult;
import com.pridalio.comico.th.retrofit.model.CreateOrderResult;
import com.pridalio.comico.th.retrofit.model.LinkAccountResult;
import com.pridalio.comico.th.retrofit.model.OcResult;
import com.pridalio.comico.th.retrofit.model.SubscriptionsResult;
import com.pridalio.comico.th.retrofit.model.TitleFavoriteResult;
import com.pridalio.comico.th.sale_tab.model.SaleTabResponse;
import com.pridalio.comico.th.ui.main.ForYouPresenter;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Paths have no leading slash, so they resolve under the base URL's path. Prefixes separate
 * content kinds: v2/ is webtoon, v2/novel is web novel, v2/book is e-book comic and v2/enovel is
 * e-book novel. For body-typed results, a non-2xx status arrives as an HttpException error rather
 * than a value. Every call also carries the interceptor's token and comico headers.
 */
public interface ComicoService {
    /**
     * A null deviceIdentifier is omitted from the URL rather than sent empty.
     */
    @GET("v2/inappreview/open")
    Observable<BaseResponse<InAppReviewsResponse>> getInAppReviews(
            @Query("deviceIdentifier") String deviceIdentifier
    );

    /**
     * InAppReviewsParams is serialized to JSON by the Gson converter. Its field names therefore
     * define the request.
     */
    @POST("v2/inappreview/regist")
    Observable<BaseResponse<Boolean>> updateInAppReviews(
            @Body InAppReviewsParams params
    );

    /**
     * The declared Content-Type takes the place of the media type the Gson converter attaches to
     * the body.
     */
    @Headers({"Content-Type: application/json" })
    @POST("v2/gacha/reward")
    Maybe<GachaRewardVideoRespone> postGetGift(@Body GachaRewardVideo data);

    /**
     * billId and phoneNumber are sent in the query string, not a body. A null value is omitted
     * from the URL.
     */
    @POST("v2/specificcoin/phonenumber?")
    Maybe<BaseObject> postRegisterPhoneNumber(@Query("billId") String billId, @Query("phoneNumber") String phoneNumber);

    /**
     * 라인 배너
     */
    @GET("v2/banner/line")
    Maybe<LineBannerResponse> getLineBanner();

    /**
     * titleId fills the path segment. displayCode is a query value and is dropped when null.
     */
    @GET("v2/banner/bottomChapter/{titleId}")
    Maybe<RecommendationSolutionBannerResponse> getRecommendationSolutionBanner(
            @Path("titleId") int titleId,
            @Query("displayCode") String displayCode
    );

    /**
     * A null appId is left out of the query string.
     */
    @GET("v2/application")
    Maybe<BaseResponse<ApplicationInfo>> getApplicationInfo(@Query("appId") String appId);

    /**
     * POST with no body: the token travels as a query parameter. It shares LinkAccountResult with
     * linkAccount, so both parse the same response shape.
     */
    @POST("v2/neoid/linkedlist")
    Observable<LinkAccountResult> checkFadedOutPayCo(@Query("token") String token);

    /**
     * 요일별 웹툰 리스트 조회
     */
    @GET("v2/titles/weekly/{day}")
    Maybe<NewTitleDataResponse> getTitleListByDay(@Path("day") int day, @Query("start") int start, @Query("count") int count);

    /**
     * 요일별 웹소설 리스트 조회
     */
    @GET("v2/novel/titles/weekly/{day}")
    Maybe<NewTitleDataResponse> getNovelTitleListByDay(@Path("day") int day, @Query("start") int start, @Query("count") int count);

    /**
     * E-BOOK 만화 전체 리스트 조회
     */
    @GET("v2/book/titles/genre")
    Observable<NewTitleRespone> getAllEComicTitle();

    /**
     * E-BOOK 웹소설 전체 리스트 조회
     */
    @GET("v2/enovel/titles/genre")
    Observable<NewTitleRespone> getAllENovelTitle();

    /**
     * 웹툰 전체 리스트 조회
     */
    @GET("v2/titles/genre")
    Observable<NewTitleRespone> getAllWebComicTitle();

    /**
     * 웹소설 전체 리스트 조회
     */
    @GET("v2/novel/titles/genre")
    Observable<NewTitleRespone> getAllWebNovelTitle();

    /**
     * 완결작품 리스트
     */
    @GET("v2/titles/completed")
    Maybe<CompletedTitleDataResponse> getComicCompletedTitleList(@Query("start") int start, @Query("count") int count);

    /**
     * 웹소설 완결작품 리스트
     */
    @GET("v2/novel/titles/completed")
    Maybe<CompletedTitleDataResponse> getNovelCompletedTitleList(@Query("start") int start, @Query("count") int count);

    /**
     * 웹툰 상세
     * @param titleId 타이틀 식별정보
     */
    @GET("v2/titles/{titleId}")
    Maybe<BaseResponse<TitleDetail>> getTitleWebtoon(@Path("titleId") int titleId);

    /**
     * 웹소설 상세
     * @param titleId 타이틀 식별정보
     */
    @GET("v2/novel/titles/{titleId}")
    Maybe<BaseResponse<TitleDetail>> getTitleNovel(@Path("titleId") int titleId);

    /**
     * 웹툰 에피소드 상세
     * @param titleId 타이틀 식별자
     * @param chapterId 에피소드 식별자
     */
    @GET("v2/titles/{titleId}/chapters/{chapterId}")
    Maybe<BaseResponse<ChapterDetail>> getChapterDetailWebtoon(@Path("titleId") int titleId, @Path("chapterId") int chapterId);

    /**
     * 웹소설 에피소드 상세
     * @param titleId 타이틀 식별자
     * @param chapterId 에피소드 식별자
     */
    @GET("v2/novel/titles/{titleId}/chapters/{chapterId}")
    Maybe<BaseResponse<ChapterDetail>> getChapterDetailNovel(@Path("titleId") int titleId, @Path("chapterId") int chapterId);

    /**
     * 웹툰 에피소드 목록
     * @param start 페이징 처리를 위한 제목리스트의 시작위치
     * @param titleId 타이틀 식별자
     * @param order 정렬 순서
     * @param count 페이징처리 목록으로 retireved 요청결과 수
     */
    @GET("v2/titles/{titleId}/chapters")
    Maybe<BaseResponse<ChapterList>> getChapterListWebtoon(@Path("titleId") int titleId, @Query("start") int start, @Query("count") int count, @Query("order") String order);

    /**
     * 웹소설 에피소드 목록
     * @param start 페이징 처리를 위한 제목리스트의 시작위치
     * @param titleId 타이틀 식별자
     * @param order 정렬 순서
     * @param count 페이징처리 목록으로 retireved 요청결과 수
     */
    @GET("v2/novel/titles/{titleId}/chapters")
    Maybe<BaseResponse<ChapterList>> getChapterListNovel(@Path("titleId") int titleId, @Query("start") int start, @Query("count") int count, @Query("order") String order);

    /**
     * 웹툰 Comment 목록
     * @param chapterId 에피소드 식별자
     * @param titleId 타이틀 식별자
     * @param order 정렬 순서
     * @param count 페이징처리 목록으로 retireved 요청결과 수
     * @param start 페이징 처리를 위한 제목리스트의 시작위치
     */
    @GET("v2/titles/{titleId}/chapters/{chapterId}/comments")
    Maybe<BaseResponse<CommentList>> getCommentListWebtoon(@Path("titleId") int titleId, @Path("chapterId") int chapterId, @Query("start") int start, @Query("count") int count, @Query("order") String order);

    /**
     * 웹소설 Comment 목록
     * @param chapterId 에피소드 식별자
     * @param titleId 타이틀 식별자
     * @param order 정렬 순서
     * @param count 페이징처리 목록으로 retireved 요청결과 수
     * @param start 페이징 처리를 위한 제목리스트의 시작위치
     */
    @GET("v2/novel/titles/{titleId}/chapters/{chapterId}/comments")
    Maybe<BaseResponse<CommentList>> getCommentListNovel(@Path("titleId") int titleId, @Path("chapterId") int chapterId, @Query("start") int start, @Query("count") int count, @Query("order") String order);

    /**
     *  웹툰 컨텐츠(List image) 조회
     *  @param imgQltyMode 이미지 모드
     *  @param chapterId 에피소드 식별자
     *  @param titleId 타이틀 식별자
     *  */
    @GET("v2/titles/{titleId}/chapters/{chapterId}/images")
    Maybe<BaseResponse<ContentImageItemList>> getContentItemListWebtoon(@Path("titleId") int titleId, @Path("chapterId") int chapterId, @Query("img_qlty_mode") String imgQltyMode);

    /**
     * E-BOOK 웹소설 컨텐츠(List image) 조회
     *  @param imgQltyMode 이미지 모드
     *  @param chapterId 에피소드 식별자
     *  @param titleId 타이틀 식별자
     *  */
    @GET("v2/enovel/titles/{titleId}/chapters/{chapterId}/images")
    Maybe<BaseResponse<ContentImageItemList>> getContentItemListENovel(@Path("titleId") int titleId, @Path("chapterId") int chapterId, @Query("img_qlty_mode") String imgQltyMode);

    /**
     *  웹소설 컨텐츠(HTML) 조회
     *  @param chapterId 챕터id
     *  @param titleId 타이틀 식별자
     *  */
    @GET("v2/novel/titles/{titleId}/chapters/{chapterId}/content")
    Maybe<BaseResponse<ContentHtmlItem>> getContentItemListNovel(@Path("titleId") int titleId, @Path("chapterId") int chapterId);

    /**
     *  웹툰 화 투표 설정
     *  @param titleId 타이틀 id
     *  @param chapterId 회차 id
     *  */
    @POST("v2/titles/{titleId}/chapters/{chapterId}/like")
    Maybe<BaseResponse<Integer>> setVoteWebtoon(@Path("titleId") int titleId, @Path("chapterId") int chapterId);

    /**
     *  웹소설 화 투표 설정
     *  @param titleId 타이틀 id
     *  @param chapterId 회차 id
     *  */
    @POST("v2/novel/titles/{titleId}/chapters/{chapterId}/like")
    Maybe<BaseResponse<Integer>> setVoteNovel(@Path("titleId") int titleId, @Path("chapterId") int chapterId);

    /**
     *  웹툰 화 투표 해제
     *  @param chapterId 회차id
     *  @param titleId 타이틀 id
     *  */
    @DELETE("v2/titles/{titleId}/chapters/{chapterId}/like")
    Maybe<BaseResponse<Integer>> removeVoteWebtoon(@Path("titleId") int titleId, @Path("chapterId") int chapterId);

    /**
     *  웹소설 화 투표 해제
     *  @param chapterId 회차id
     *  @param titleId 타이틀 id
     *  */
    @DELETE("v2/novel/titles/{titleId}/chapters/{chapterId}/like")
    Maybe<BaseResponse<Integer>> removeVoteNovel(@Path("titleId") int titleId, @Path("chapterId") int chapterId);


    /**
     *  웹툰 즐겨찾기 설정
     *  @param titleId 타이틀 id
     *  */
    @POST("v2/favorites")
    Maybe<BaseResponse<Integer>> setFavorityWebtoon(@Query("titleId") int titleId);

    /**
     *  웹소설 즐겨찾기 설정
     *  @param titleId 타이틀 id
     *  */
    @POST("v2/novel/favorites")
    Maybe<BaseResponse<Integer>> setFavorityNovel(@Query("titleId") int titleId);

    /**
     *  웹툰 즐겨찾기 삭제
     *  @param titleId 타이틀 id
     *  */
    @DELETE("v2/favorites")
    Maybe<BaseResponse<Integer>> removeFavorityWebtoon(@Query("titleId") int titleId);

    /**
     *  웹소설 즐겨찾기 삭제
     *  @param titleId 타이틀 id
     *  */
    @DELETE("v2/novel/favorites")
    Maybe<BaseResponse<Integer>> removeFavorityNovel(@Query("titleId") int titleId);

    /**
     * 웹툰 즐겨찾기 북마크 대상 Challenge 제목 확인
     * */
    @GET("v2/bookshelf/favorites/hasBestChallenges")
    Observable<TitleFavoriteResult> checkHasComicFavTitle();

    /**
     * 웹소설 즐겨찾기 북마크 대상 Challenge 제목 확인
     * */
    @GET("v2/novel/bookshelf/favorites/hasBestChallenges")
    Observable<TitleFavoriteResult> checkHasNovelFavTitle();

    /**
     * 웹툰 티켓 정보조회
     */
    @GET("v2/ticket/rental")
    Maybe<BaseResponse<GiftTitleInfo>> getGiftInfoWebtoon(@Query("titleId") int titleId);

    /**
     * 웹소설 티켓 정보조회
     */
    @GET("v2/novel/ticket/rental")
    Maybe<BaseResponse<GiftTitleInfo>> getGiftInfoNovel(@Query("titleId") int titleId);

    /**
     * 웹툰 티켓 정보조회
     */
    @GET("v2/ticket/rental")
    Maybe<GiftInfoResponse> getGiftInfoByTitleId(@Query("titleId") int titleId);

    /**
     * 웹소설 티켓 정보조회
     */
    @GET("v2/novel/ticket/rental")
    Maybe<GiftInfoResponse> getGiftInfoNovelByTitleId(@Query("titleId") int titleId);

    /**
     * 웹툰 티켓 수령
     *  @param titleId 타이틀 id
     */
    @POST("v2/ticket/receiveall")
    Maybe<BaseResponse<String>> receiveGiftWebtoon(@Query("titleId") int titleId);

    /**
     * 웹소설 티켓 수령
     *  @param titleId 타이틀 id
     */
    @POST("v2/novel/ticket/receiveall")
    Maybe<BaseResponse<String>> receiveGiftNovel(@Query("titleId") int titleId);

    /**
     * 웹툰 코인 구입
     * */
    @POST("v2/coin/purchase")
    Maybe<BaseResponse<Integer>> purchaseChapterWebtoon(@Query("titleId") int titleId, @Query("chapterId") int chapterId, @Query("ga4Info") String ga4Info);

    /**
     * 웹소설 코인 구입
     * @param titleId 타이틀 id
     * */
    @POST("v2/novel/coin/purchase")
    Maybe<BaseResponse<Integer>> purchaseChapterNovel(@Query("titleId") int titleId, @Query("chapterId") int chapterId, @Query("ga4Info") String ga4Info);

    /**
     * 웹툰 티켓 대여
     * @param titleId 타이틀 id
     */
    @POST("v2/ticket/rental")
    Maybe<BaseResponse<Integer>> rentChapterByTicketWebtoon(@Query("titleId") int titleId, @Query("chapterId") int chapterId);

    /**
     * 웹소설 티켓 대여
     * @param titleId 타이틀 id
     */
    @POST("v2/novel/ticket/rental")
    Maybe<BaseResponse<Integer>> rentChapterByTicketNovel(@Query("titleId") int titleId, @Query("chapterId") int chapterId);

    /**
     * 웹툰 보상 대여
     *  @param titleId 타이틀 id
     */
    @POST("v2/coin/rent")
    Maybe<BaseResponse<Integer>> rentChapterByRewardWebtoon(@Query("titleId") int titleId, @Query("chapterId") int chapterId, @Query("ga4Info") String ga4Info);

    /**
     * 웹소설 보상 대여
     *  @param titleId 타이틀 id
     */
    @POST("v2/novel/coin/rent")
    Maybe<BaseResponse<Integer>> rentChapterByRewardNovel(@Query("titleId") int titleId, @Query("chapterId") int chapterId, @Query("ga4Info") String ga4Info);

    /**
     * 웹툰 코인 대여
     */
    @POST("v2/coin/rentbycoin")
    Maybe<BaseResponse<Integer>> rentChapterWebtoon(@Query("titleId") int titleId, @Query("chapterId") int chapterId, @Query("ga4Info") String ga4Info);

    /**
     * 웹소설 코인 대여
     * @param titleId 타이틀 id
     */
    @POST("v2/novel/coin/rentbycoin")
    Maybe<BaseResponse<Integer>> rentChapterNovel(@Query("titleId") int titleId, @Query("chapterId") int chapterId, @Query("ga4Info") String ga4Info);

    /**
     * 웹툰 랭킹 조회
     */
    @GET("v2/titles/ranking")
    Maybe<RankingResponse> getTop50ForWebToon(
            @Query("type") String type,
            @Query("count") int count,
            @Query("genres") String genres
    );

    /**
     * E-BOOK 만화 랭킹 조회
     */
    @GET("v2/book/titles/ranking")
    Maybe<RankingResponse> getTop50ForEcomic(
            @Query("type") String type,
            @Query("count") int count,
            @Query("genres") String genres
    );

    /**
     * 웹소설 랭킹 조회
     */
    @GET("v2/novel/titles/ranking")
    Maybe<RankingResponse> getTop50ForNovel(
            @Query("type") String type,
            @Query("count") int count,
            @Query("genres") String genres
    );

    /**
     * E-BOOK 웹소설 랭킹 조회
     */
    @GET("v2/enovel/titles/ranking")
    Maybe<RankingResponse> getTop50ForEnovel(
            @Query("type") String type,
            @Query("count") int count,
            @Query("genres") String genres
    );

    /**
     * start and count page the list. A null type is dropped from the URL, so the query is then
     * unfiltered by type.
     */
    @GET("v2/bookshelf/read/new/total")
    Maybe<HistoryRespone> getHistoryList(@Query("start") int start, @Query("count") int count, @Query("type") String type);

    /**
     * 복원용 히스토리 요청
     */
    @GET("v2/bookshelf/read/new/total/history")
    Observable<HistoryDataResponse> getHistoryListForRestore(@Query("start") int start, @Query("count") int count);

    /**
     * titleId is a long here, while the title-detail calls take an int.
     */
    @GET("v2/foryou/titles")
    Maybe<ForYouResponse> getForYouList(@Query("titleId") long titleId, @Query("type") String type);

    @GET("v2/sales")
    Maybe<SaleTabResponse> getSaleTabData();

    /**
     * 설정 - 알림설정 서버에 날리기
     */
    @FormUrlEncoded
    @POST("v2/users/chapterupdatestatus")
    Observable<BaseResponse> setNotificationChapter(@Field("chapterUpdateStatus") Integer param);

    /**
     * E-BOOK 만화 추천 그룹 리스트
     */
    @GET("v2/recommends/books")
    Maybe<EcomicEnovelGroupResponse> getEcomicGroupList();

    /**
     * E-BOOK 만화 추천 그룹별 작품 리스트
     */
    @GET("v2/recommends/books/{groupId}")
    Maybe<EcomicDetailGenreResponse> getEcomicTitleList(@Path("groupId") long groupId, @Query("start") int start, @Query("count") int count);

    /**
     * E-BOOK 웹소설 추천 그룹별 작품 리스트
     */
    @GET("v2/recommends/enovels/{groupId}")
    Maybe<EcomicDetailGenreResponse> getEnovelTitleList(@Path("groupId") long groupId, @Query("start") int start, @Query("count") int count);

    /**
     * E-BOOK 웹소설 추천 그룹 리스트
     */
    @GET("v2/recommends/enovels")
    Maybe<EcomicEnovelGroupResponse> getEnovelGroupList();


    /**
     * 키워드태그 선호태그 조회
     */
    @GET("v2/tag/favorite/list?")
    Maybe<HashTagResponse> getTagFavoriteLists();

    /**
     * 키워드태그
     * 선호태그 삭제
     */
    @DELETE("v2/tag/favorite/{id}")
    Maybe<HeaderResponse> unFavoriteHashTagItem(@Path("id") int id);

    /**
     * 키워드태그
     * 선호태그 등록
     */
    @POST("v2/tag/favorite/{id}")
    Maybe<HeaderResponse> favoriteHashTagItem(@Path("id") int id);

    /**
     * 아이디로 키워드태그 작품 보기
     */
    @GET("v2/tag/detail/{id}")
    Maybe<DetailHashTagResponse> getDetailHashTag(@Path("id") int titleId);

    /**
     * 작품 보기에서 키워드 태그 보기
     */
    @GET("v2/tag/title/{titleId}")
    Maybe<BaseResponse<ArrayList<TitleHashTagItem>>> getKeyWordsByTitle(@Path("titleId") long titleId);

    /**
     * 키워드태그 전체 조회
     */
    @GET("v2/tag/list?")
    Observable<HashTagResponse> getTagLists(@Query("gender") String gender, @Query("age") String age);

    /**
     * Gson serializes HideForYouBody as the JSON request body, so its fields are the request
     * contract.
     */
    @POST("v2/foryou/title")
    Maybe<BaseObject> ignoreTitles(@Body ForYouPresenter.HideForYouBody ignoredTitle);

    /**
     * Uses the same endpoint as setFavorityWebtoon, but takes a long id and parses the reply as
     * BaseObject. The server's response must fit both models.
     */
    @POST("v2/favorites")
    Maybe<BaseObject> favoriteTitle(@Query("titleId") long title);

    /**
     * Uses the same endpoint as setFavorityNovel, with a long id and a BaseObject result instead
     * of BaseResponse<Integer>.
     */
    @POST("v2/novel/favorites")
    Maybe<BaseObject> favoriteNovelTitle(@Query("titleId") long title);

    /**
     * Uses the same URL and query as getBottomRecommendation, and only the response model differs.
     * A change to the server's reply must suit both RecommendationResult and
     * BottomRecommendationResponse.
     */
    @GET("v2/recommends/endchapter/titles")
    Maybe<RecommendationResult> getRecommendation(
            @Query("titleId") long titleId,
            @Query("type") String type
    );

    /**
     * First of four recommendgroup calls that differ only in the content prefix. All four take an
     * int titleId, while getRecommendation takes a long.
     */
    @GET("v2/titles/{titleId}/recommendgroup")
    Maybe<BaseResponse<RecommendGroup>> getRecommendationWebtoon(@Path("titleId") int titleId);

    @GET("v2/novel/titles/{titleId}/recommendgroup")
    Maybe<BaseResponse<RecommendGroup>> getRecommendationWebNovel(@Path("titleId") int titleId);

    /**
     * E-book comic variant, under the v2/book prefix.
     */
    @GET("v2/book/titles/{titleId}/recommendgroup")
    Maybe<BaseResponse<RecommendGroup>> getRecommendationEComic(@Path("titleId") int titleId);

    /**
     * E-book novel variant, under the v2/enovel prefix.
     */
    @GET("v2/enovel/titles/{titleId}/recommendgroup")
    Maybe<BaseResponse<RecommendGroup>> getRecommendationENovel(@Path("titleId") int titleId);

    /**
     * 회차 하단 추천작 조회
     */
    @GET("v2/recommends/endchapter/titles")
    Maybe<BottomRecommendationResponse> getBottomRecommendation(
            @Query("titleId") long titleId,
            @Query("type") String type
    );

    /**
     * chapterIds is one query string, so several chapters must already be combined into it. The
     * raw BaseResponse leaves the payload type unchecked.
     */
    @POST("v2/coin/rents")
    Maybe<BaseResponse> rentAllComicChapter(@Query("titleId") long titleId, @Query("chapterIds") String chapterIds, @Query("ga4Info") String ga4Info);

    /**
     * Purchase counterpart of rentAllComicChapter, with the same parameters. It differs only in
     * the purchases path.
     */
    @POST("v2/coin/purchases")
    Maybe<BaseResponse> buyAllComicChapter(@Query("titleId") long titleId, @Query("chapterIds") String chapterIds, @Query("ga4Info") String ga4Info);

    /**
     * Novel counterpart of rentAllComicChapter. chapterIds is again a single pre-combined string.
     */
    @POST("v2/novel/coin/rents")
    Maybe<BaseResponse> rentAllNovelChapter(@Query("titleId") long titleId, @Query("chapterIds") String chapterIds, @Query("ga4Info") String ga4Info);

    /**
     * Novel counterpart of buyAllComicChapter. The title id is a long here, while the
     * single-chapter purchase calls take an int.
     */
    @POST("v2/novel/coin/purchases")
    Maybe<BaseResponse> buyAllNovelChapter(@Query("titleId") long titleId, @Query("chapterIds") String chapterIds, @Query("ga4Info") String ga4Info);

    /**
     * 웹툰 이벤트 코인 대여
     * @param titleId 타이틀 id
     */
    @POST("v2/coin/rentbycoin")
    Maybe<RentEventCoinResponse> rentComicWithEventCoin(@Query("titleId") int titleId, @Query("chapterId") int chapterId, @Query("ga4Info") String ga4Info);

    /**
     * 웹소설 이벤트 코인 대여
     * @param titleId 타이틀 id
     */
    @POST("v2/novel/coin/rentbycoin")
    Maybe<RentEventCoinResponse> rentNovelWithEventCoin(@Query("titleId") int titleId, @Query("chapterId") int chapterId, @Query("ga4Info") String ga4Info);

    /**
     * 등급조회 API
     */
    @GET("v2/users/group")
    Maybe<UserGroupResponseData> getUserGroup();

    /**
     * 검색
     */
    @GET("v2/search")
    Observable<AllSearch> elasticSearch(@Query("text") String text);

    /**
     * 계정 연동
     */
    @POST("v2/neoid/linkaccount")
    Observable<LinkAccountResult> linkAccount(@Query("snsCd") String type, @Query("snsToken") String token, @Query("snsTokenSecret") String snsTokenSec, @Query("token") String accessToken);

    //<editor-fold desc="Purchase TH">
    @GET("v2/products/aos/subscriptions")
    Observable<SubscriptionsResult> getSubscriptions();

    /**
     * An absolute url replaces the base URL entirely, and a relative one is resolved against it.
     * Either way, the interceptor adds the token and comico headers to the request.
     */
    @POST
    Observable<OcResult> getOcRemote(@Url String url);

    /**
     * Completion call for a Huawei purchase. Every value, including purchase data and signature,
     * travels URL-encoded in the query string, and any null one is left out of the URL.
     */
    @POST("v2/bill/iap/huawei/complete")
    Observable<ConsumeResult> consumeHuawei(@Query("marketProductId") String marketProductId,
                                            @Query("requestId") String requestId,
                                            @Query("purchaseToken") String purchaseToken,
                                            @Query("purchaseData") String purchaseData,
                                            @Query("purchaseDataSignature") String purchaseDataSignature,
                                            @Query("billId") String billId);

    /**
     * productId fills the marketProductId query. requestId uses the same query name as
     * consumeHuawei.
     */
    @POST("v2/bill/huawei/order")
    Observable<CreateOrderResult> createOrderWithOrderIdForHuawei(@Query("marketProductId") String productId,
                                                                  @Query("requestId") String requestId);
    //</editor-fold>
}
