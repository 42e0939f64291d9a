/*
 * Runs the chapter viewer screen: it reads the title and chapter ids from the launch intent or a
 * saved bundle, then fills the footer, menu and drawer models from ContentRepository's cached data
 * and posts them to DetailViewLiveData. Anything not cached is requested through DetailModel,
 * which reports back through the update* callbacks, and each callback rebuilds the models and can
 * start the next request. All steps share the titleId, chapterId and fragmentType fields and a
 * single instance of each model, which is changed in place and posted again. initData or
 * restoreState must run before load or any move between chapters, and stop cancels the pending
 * requests.
 */
package com.pridalio.comico.th.ui.chapterViewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melralin.common.log.AnalyticsLog;
import com.melralin.common.log.AnalyticsLogBody;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.common.utils.DeviceUtil;
import com.singular.sdk.Singular;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;
import com.pridalio.comico.th.chapterData.serverModel.ChapterSalePolicy;
import com.pridalio.comico.th.chapterData.serverModel.ContentImageItem;
import com.pridalio.comico.th.chapterData.serverModel.ContentImageItemList;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.viewModel.ComicoRequestError;
import com.pridalio.comico.th.chapterData.viewModel.ContentModel;
import com.pridalio.comico.th.chapterData.viewModel.DrawerModel;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.MenuModel;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;
import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.events.ComicChapterAnalyticEvent;
import com.pridalio.comico.th.common.analytics.events.NovelChapterAnalyticEvent;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.TraceConstant;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumPurchaseType;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;
import com.pridalio.comico.th.ui.chapterViewer.type.RequestType;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import kotlin.Lazy;
import kotlin.Triple;

import org.koin.java.KoinJavaComponent;

/**
 * Does two jobs: the DetailMVP.IDetailPresenter methods take user actions from the screen, and the
 * update* methods take results from DetailModel. Output goes to the LiveData holder for most
 * state, but favourite, vote, adapter and download updates go straight to the viewer.
 */
public class DetailPresenter implements DetailMVP.IDetailPresenter {

    private static final String TAG = "DetailPresenter";
    /**
     * An id counts as valid only when it is greater than this value. The Integer.MIN_VALUE
     * defaults used for missing extras also fall at or below it.
     */
    private static final int EMPTY_ID = -1;

    /**
     * The screen type code drives the content type, the analytics labels (101 and 105 are logged
     * as novel) and the thumbnail choice (103 and 105 use vertical thumbnails in the purchase
     * model).
     */
    private int fragmentType = 100;
    private int titleId = EMPTY_ID; // 타이틀 아이디
    private int chapterId = EMPTY_ID; //  회차 아이디
    private boolean mOpenFromDeeplink; // 딥링크로 진입 하는지 Y/N
    /**
     * Read only from the launch intent. When it is non-null, updateTitleDetail sends the
     * traceEvent analytics. saveState and restoreState do not carry it.
     */
    private EnumYesNo koostValue;

    /**
     * The footer, recommend, menu and drawer models are each created once and changed in place, so
     * every setter call must be followed by a post for the view to see the change.
     */
    private FooterModel footerModel;
    private RecommendModel recommendModel;
    private MenuModel menuModel;
    private DrawerModel drawerModel;
    /**
     * Koin resolves the analytics logger on the first getValue call, not when the presenter is
     * built.
     */
    private Lazy<AnalyticsLog> analyticsLog = KoinJavaComponent.inject(AnalyticsLog.class);

    private DetailModel detailModel;
    private DetailMVP.IDetailView viewer;
    private DetailViewLiveData viewModel;
    /**
     * The same composite is handed to DetailModel, so its requests are tied to this presenter's
     * lifetime.
     */
    private CompositeDisposable viewDisposables;

    /**
     * The view is stored under its interface type, but traceEvent casts it back to Activity, so it
     * has to be an Activity instance.
     */
    public DetailPresenter(DetailActivity view, DetailViewLiveData viewModel) {
        this.viewer = view;
        this.viewModel = viewModel;

        this.footerModel = new FooterModel();
        this.recommendModel = new RecommendModel();
        this.menuModel = new MenuModel();

        this.viewDisposables = new CompositeDisposable();
        this.drawerModel = new DrawerModel();
        // DetailModel is built last, so it receives the composite already created above, with this
        // presenter as its callback target.
        this.detailModel = new DetailModel(this, viewDisposables);
    }

    /**
     * clear disposes the pending subscriptions but keeps the composite usable, so later loads can
     * still add requests after a stop.
     */
    public void stop() {
        viewDisposables.clear();
    }

    @Override
    public void initData(final Intent intent) {

        // With no intent the ids keep their defaults and nothing is requested.
        if(intent == null) return;

        // Missing extras give Integer.MIN_VALUE, which is below EMPTY_ID, so the analytics guards
        // and the chapter moves treat the ids as invalid.
        titleId = intent.getIntExtra("TitleId", Integer.MIN_VALUE);
        chapterId = intent.getIntExtra("articleNo", Integer.MIN_VALUE);
        fragmentType = intent.getIntExtra("TYPE_ACTIONBAR", 100);
        mOpenFromDeeplink = intent.getBooleanExtra("OPEN_FROM_DEEPLINK", false);
        // Null when the extra is absent, in which case traceEvent is skipped.
        koostValue = (EnumYesNo) intent.getSerializableExtra("KEY_KOOST");

        // 저장된 타이틀 정보가 있으면 먼저 화면에 반영한다.
        if (ContentRepository.instance.hasTitleDetail(titleId, fragmentType)) {
            // Fills the screen from cache before loadData runs. loadData still runs and applies
            // the cached title again or fetches fresh data.
            setInitModel(titleId, chapterId);
            setMenuModel(titleId, chapterId, true);
            setDrawerModel(chapterId);
        }

        // 최신 데이터 요청을 위해 title detail / chapter list 요청
        loadData(titleId, chapterId, false);
    }


    /**
     * 저장된 상태 복원
     *
     */
    @Override
    public void restoreState(final Bundle extra) {

        // Unlike initData, this does not fill the models before loading, because loadData already
        // applies any cached title and chapter list through the update callbacks.
        if (extra == null) return;

        titleId = extra.getInt("TitleId", Integer.MIN_VALUE);
        chapterId = extra.getInt("articleNo", Integer.MIN_VALUE);
        fragmentType = extra.getInt("TYPE_ACTIONBAR", 100);
        mOpenFromDeeplink = extra.getBoolean("OPEN_FROM_DEEPLINK", false);

        loadData(titleId, chapterId, false);
    }


    @Override
    public Bundle saveState() {
        // Holds the same keys that initData and restoreState read, so a recreated screen reopens
        // on the chapter that was current when the state was saved.
        final Bundle outState = new Bundle();

        // OPEN_FROM_DEEPLINK is written as well, so restoreState reads back the same deep-link
        // flag.
        outState.putInt("TitleId", getTitleId());
        outState.putInt("articleNo", getChapterId());
        outState.putInt("TYPE_ACTIONBAR", getFragmentType());
        outState.putBoolean("OPEN_FROM_DEEPLINK", isOpenFromDeeplink());

        return outState;
    }

    @Override
    public void load() {

        // force is false, so a cached chapter list is reused instead of being requested again.
        loadData(titleId, chapterId, false);
    }

    @Override
    public void loadChapterList() {
        // force is true, so the chapter list is always requested from the server. The title detail
        // still comes from cache when it is present.
        loadData(titleId, chapterId, true);
    }

    @Override
    public DetailMVP.LOAD_RESULT loadNext(boolean isAgeVerified) {
        // Uses the current chapterId field. That field changes only in updateChapterDetail and
        // refreshPurchase, so a move becomes the new base only after its detail has been applied.
        return loadNext(chapterId, isAgeVerified);
    }

    @Override
    public DetailMVP.LOAD_RESULT loadPrevious(boolean isAgeVerified) {
        return loadPrevious(chapterId, isAgeVerified);
    }

    @Override
    public void loadPurchased(int chapterId) {
        // Loads the chapter again after a purchase so that its unlocked detail replaces the cached
        // locked one.
        refreshPurchase(chapterId);
    }

    @Override
    public void setFavority(boolean isFavority) {

        if(isFavority) {
            // Only sends the request. The footer and menu are changed later, in updateFavority.
            detailModel.setFavorityAdd(titleId, chapterId, fragmentType);
        }
        else {
            detailModel.setFavorityRemove(titleId, chapterId, fragmentType);
        }
    }

    @Override
    public void setVote(boolean vote) {

        if(vote) {
            detailModel.setVote(titleId, chapterId, fragmentType);
        }
        else {
            detailModel.setVoteRemove(titleId, chapterId, fragmentType);
        }
    }

    @Override
    public void setAutoPurchase(MenuModel.AUTO_PURCHASE_TYPE type) {

        setAutoPurchaseType(type);
    }

    @Override
    public void onNextAutoPurchase() {

        // Only the id from the triple is used. An id at or below EMPTY_ID means there is no next
        // chapter, and nothing is posted.
        Triple<Integer, Boolean, String> triple = ContentRepository.instance.getNextChapterData(chapterId);
        int nextChapterId = triple.getFirst();

        if (nextChapterId > EMPTY_ID) {
            viewModel.setAutoPurchaseViewModelLiveData(nextChapterId);
        }
    }

    @Override
    public void onDownloadComplete() {

        // Pushes the current menu and footer straight to the viewer instead of going through the
        // LiveData holder.
        if(viewer == null) return;

        viewer.updateMenu(menuModel);
        viewer.updateFooter(footerModel);
    }

    /**
     * 선택한 Chapter 로 정보 처리
     * @param chapterId
     */
    @Override
    public DetailMVP.LOAD_RESULT loadChapter(final int chapterId) {
        return loadChapterById(chapterId);
    }

    @Override
    public void updateTitleDetail(TitleDetail titleVO) {

        // Sent on every title update while the field is set, including updates served from cache.
        if(koostValue != null) {

            traceEvent(koostValue, titleVO.getName());
        }

        try {
            // The read event is logged only when both ids are valid. For example, titleId 12 with
            // fragmentType 101 is labelled "12_novel", and any type other than 101 or 105 gets
            // "_comic".
            if (titleId > EMPTY_ID && chapterId > EMPTY_ID) {
                AnalyticsLogBody logBody = new AnalyticsLogBody("read");

                logBody.addParameter("chapter_identity",String.valueOf(chapterId));
                logBody.addParameter("title_identity",String.valueOf(titleId));
                logBody.addParameter("works_name",titleVO.getName());
                if(fragmentType == 105 || fragmentType == 101) {

                    logBody.addParameter("works_type","novel");
                    logBody.addParameter("works_event_label", titleId + "_novel");
                }
                else {

                    logBody.addParameter("works_type","comic");
                    logBody.addParameter("works_event_label", titleId + "_comic");
                }

                logBody.addParameter("level", titleVO.getLevel());
                logBody.addParameter("nru", Utils.isNRU() ? "true" : "false");

                analyticsLog.getValue().logEvent(logBody);
            }
        } catch (Exception e) {
            // Any failure while building or sending the log is caught here, so the model rebuild
            // below still runs.
            DebugLog.e(TAG + " traceEvent exception : " + e.getMessage());
            ToastLog.e(TAG, " traceEvent exception : " + e.getMessage());
        }


        // Rebuilds the footer and menu with the new title data. The drawer is refreshed only from
        // the chapter list and chapter detail paths.
        setInitModel(titleId, chapterId);
        setMenuModel(titleId, chapterId, true);
    }


    @Override
    public void updateChapterList(ChapterList articleList, boolean isDownloaded) {

        // hasNext and hasPrev come from the chapter list, so the models are rebuilt before the
        // current chapter's detail is looked up.
        setInitModel(titleId, chapterId);
        setMenuModel(titleId, chapterId, true);
        setDrawerModel(chapterId);

        loadNewChapter(chapterId);
    }

    @Override
    public void updateChapterDetail(ChapterDetail chapterVO) {

        // A null detail is ignored and the current chapter stays as it was.
        if (chapterVO == null) return;

        // This detail's id becomes the current chapter. The next and previous moves, saveState and
        // the analytics guards all use it from here on.
        chapterId = chapterVO.getId();

        // 19금 체크
        if (chapterVO.isAdultContent()) {
            String purchaseType = DetailTypeUtil.getPurchaseType(chapterVO);
            // For adult content, loading stops at the age check. The second argument is always
            // true on this path, and the model rebuild only continues if loadCurrentChapterDetail
            // is called afterwards.
            verifyAgeChapter(chapterVO.getId(), purchaseType, true, DetailMVP.VerifyRedirect.CURRENT);
        } else {
            loadCurrentChapterDetail();
        }
    }


    /**
     * Rebuilds all three models for the current chapter, then loads its content or shows the
     * purchase view if the chapter is locked.
     */
    public void loadCurrentChapterDetail() {

        setInitModel(titleId, chapterId);
        setMenuModel(titleId, chapterId, true);
        setDrawerModel(chapterId);
        loadNewChapterDetail(chapterId);
    }


    @Override
    public void updateChapterItems(ContentImageItemList _ImageList) {

        // One ContentModel is made per image, so the menu's total page count equals the image
        // count (0 when the server list is null).
        final ArrayList<ContentModel> contentList = getContentImageList(_ImageList);

        menuModel.setTotalPage(contentList.size());
        viewModel.setMenuViewModel(menuModel);
        viewModel.setContentViewModel(contentList);

        // Recommendations are requested only after content arrives, on both the image path and the
        // HTML path.
        loadRecommendation(titleId, chapterId, fragmentType);
    }


    @Override
    public void updateChapterItem(final String htmlText) {

        // Novel text is shown as a single HTML item. The menu's total page count is not changed
        // here, so it keeps whatever setMenuModel last set.
        final ArrayList<ContentModel>  contentList = new ArrayList<>();
        final ContentModel contentModel = new ContentModel();
        contentModel.setHtml(htmlText);
        contentList.add(contentModel);

        viewModel.setMenuViewModel(menuModel);
        viewModel.setContentViewModel(contentList);

        loadRecommendation(titleId, chapterId, fragmentType);
    }

    @Override
    public void updateCommentCount(int count) {
        // Posts the whole menu model again so the view picks up the new count.
        menuModel.setCommentCount(count);
        viewModel.setMenuViewModel(menuModel);
    }

    @Override
    public void updateRecommendList(ArrayList<BottomRecommendationTitleViewObject> relatedList, ArrayList<BottomRecommendationTitleViewObject> recommendList) {
        // Both lists are replaced together and the banner list is kept, because the same model
        // object carries both.
        recommendModel.setRelatedList(relatedList);
        recommendModel.setRecommendList(recommendList);
        viewModel.setRecommendViewModel(recommendModel);
    }

    @Override
    public void updateRecommendBanner(ArrayList<RecommendationSolutionBannerDetailData> bannerList) {
        recommendModel.setRecommendBannerList(bannerList);
        viewModel.setRecommendViewModel(recommendModel);
    }

    @Override
    public void updatePurchase(int titleId, int chapterId) {

        // May be null when the chapter detail or chapter list is not cached. It is posted as it
        // is, and the screen still switches to purchase mode.
        final PurchaseModel purchaseModel = getPurchaseModel(titleId, chapterId);
        viewModel.setPurchaseViewModel(purchaseModel);
        setPurchaseViewMode();
    }

    /**
     * 즐겨 찾기 업데이트
     * @param isFavority 즐겨찾기
     */
    @Override
    public void updateFavority(boolean isFavority) {

        // Adjusts the count locally instead of fetching it again. For example, 10 becomes 11 on
        // add and 9 on remove. Math.abs keeps the stored value from being negative.
        int favorityCount = footerModel.getFavoriteCount();

        if(isFavority) {
            ++favorityCount;
        }
        else {
            --favorityCount;
        }

        favorityCount = Math.abs(favorityCount);

        // The cached TitleDetail is changed too, so later setInitModel and setMenuModel calls read
        // the new flag and count instead of the stale ones.
        final TitleDetail titleVO = ContentRepository.instance.getTitleDetail();

        // 즐겨찾기 업데이트
        titleVO.setFavorite(isFavority);
        titleVO.setFavoriteCount(favorityCount);

        footerModel.setFavoriteCount(favorityCount);
        footerModel.setFavority(isFavority);

        // 메뉴 업데이트
        menuModel.setFavority(isFavority);

        if(getCurrentTitleVO() != null) {
            getCurrentTitleVO().setFavorite(isFavority);
        }

        // The footer goes straight to the viewer, while the menu goes through the LiveData holder.
        viewer.updateFavority(footerModel);
        viewModel.setMenuViewModel(menuModel);
    }

    @Override
    public void updateVote(boolean isEnabled) {

        // Follows the same local adjustment as updateFavority. For example, 5 likes become 6 on
        // like and 4 on unlike, with Math.abs keeping the value non-negative.
        int count = footerModel.getGooodCount();

        if(isEnabled) {
            ++count;
        } else {
            --count;
        }

        count = Math.abs(count);

        footerModel.setGooodCount(count);
        footerModel.setLike(isEnabled);

        // The cached chapter is looked up by the footer's chapter id, which setInitModel set, and
        // not by the chapterId field.
        final ChapterDetail vo = ContentRepository.instance.getChapterDetail(footerModel.getChapterId(), getContentType());
        if(vo != null) {

            vo.setLike(isEnabled);
            vo.setLikeCount(count);
        }

        viewer.updateVote(footerModel);

        // The trace is sent for both like and unlike, always with the first DATA_ON_OFF entry.
        Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "TIDTAM", "LIKE", TraceConstant.DATA_ON_OFF[0]);

        if (isEnabled) {
            // The thank-you toast appears only when a like is added, and it is shown on
            // Constant.topActivity.
            ToastUtil.showShort(Constant.topActivity,
                    ComicoApplication.getInstance().getApplicationContext().getString(R.string.good_text_recommended_thanks));
        }

        /**
         * 조건 : 다운로드 되어 있는 상태에서만 처리
         */
        int contentType = DetailTypeUtil.getContentType(fragmentType);

        // 다운로드 되어 있고
        boolean isDownloaded = RealmController.getInstance().isChapter(footerModel.getTitleId(), footerModel.getChapterId(), contentType);

        if( isDownloaded ) {

            // The like state stored with a downloaded chapter is updated only when RealmController
            // holds that chapter, so the offline copy matches the server.
            Utils.updateLikeCache(footerModel.getTitleId(), footerModel.getChapterId(), isEnabled, fragmentType);
        }
    }

    /**
     * Request Error 처리
     * @param errorModel
     */
    @Override
    public void updateError(final ComicoRequestError errorModel) {

        // The error carries the RequestType ordinal, which is mapped back to the enum only to get
        // a readable name for the logs.
        String requestType = RequestType.values()[errorModel.getRequestType()].name();

        DebugLog.e(TAG + " updateError DetailRequestErrorModel requesttype:" + requestType + " errorCode:" + errorModel.getResultCode() + " msg:" + errorModel.getResultMessage());
        ToastLog.e(TAG, " updateError DetailRequestErrorModel requesttype:" + requestType + " errorCode:" + errorModel.getResultCode() + " msg:" + errorModel.getResultMessage());

        // A failed chapter list falls back to stored data only when the chapter is downloaded. If
        // the title is cached, only the chapter detail is recovered; otherwise the title detail is
        // recovered.
        if(errorModel.getRequestType() == RequestType.CHAPTER_LIST.ordinal()) { // 회차 목록 에러

            // 회차 목록 에러 이면서 다운로드 되어 있는 데이터일 때....
            if (DetailTypeUtil.isArticleDownloaded(titleId, chapterId, getContentType())) {

                // 타이틀 정보가 있을 때는 회차 정보만 복원
                if (ContentRepository.instance.hasTitleDetail(titleId, fragmentType)) {

                    detailModel.recoverChapterDetailFromDB(titleId, chapterId, fragmentType);
                } else {

                    detailModel.recoverTitleDetailFromDB(titleId, chapterId, fragmentType);
                }
            }
        }

        else if(errorModel.getRequestType() == RequestType.CONTENT_LIST.ordinal()) { // 컨텐츠 목록 에러

            // Auto purchase is switched off first so that setInitModel computes the footer mode
            // with DISABLED. The menu is rebuilt from the error's ids with its buttons hidden.
            menuModel.setAutoPurchaseType(MenuModel.AUTO_PURCHASE_TYPE.DISABLED);
            setInitModel(errorModel.getTitleId(), errorModel.getChapterId());
            setMenuModel(errorModel.getTitleId(), errorModel.getChapterId(), false);
            setDrawerModel(errorModel.getChapterId());
        }

        else if(errorModel.getRequestType() == RequestType.VOTE.ordinal()) { // 좋아요 처리 에러

            // Only result code -4030 reverts the like. The opposite of the footer's current flag
            // is passed to updateVote, which also moves the count back, updates the offline cache
            // and shows the toast if the like ends up added.
            if(errorModel.getResultCode() == -4030) {
                boolean isVote = !footerModel.isLike();
                updateVote(isVote);
            }
        }

        else if(errorModel.getRequestType() == RequestType.FAVORITY.ordinal()) { // 즐겨찾기 처리 에러

            // Only result code -4015 triggers the revert, which goes through updateFavority with
            // the opposite of the footer's current flag.
            if(errorModel.getResultCode() == -4015) {
                boolean isFavority = !footerModel.isFavority();
                updateFavority(isFavority);
            }
        }

        // Every error is posted to the view after the type-specific handling, including the cases
        // that were recovered.
        viewModel.setErrorViewModelLiveData(errorModel);
    }

    /**
     * 기본 데이터 요청
     *
     * @param titleId
     * @param articleId
     */
    private void loadData(final int titleId, final int articleId, final boolean force) {

        // The title and the chapter list are resolved on their own. A cached value is applied
        // right away through its update callback, and a missing one is requested. When both are
        // cached, the whole chain up to loadNewChapter runs before this method returns.
        if (ContentRepository.instance.hasTitleDetail(titleId, fragmentType)) {
            updateTitleDetail(ContentRepository.instance.getTitleDetail());
        } else {
            detailModel.loadTitleDetail(titleId, articleId, fragmentType);
        }

        // A cached list leads to updateChapterList, which also starts loading the current
        // chapter's detail.
        if (!force && ContentRepository.instance.hasChapterList(titleId, fragmentType)) {
            updateChapterList(ContentRepository.instance.getChapterList(), false);
        } else {
            detailModel.loadChapterList(titleId, articleId, fragmentType);
        }
    }

    /**
     * 회차 데이터 요청
     *
     * @param articleId
     */
    private void loadNewChapter(int articleId) {

        // Sources are tried in order: a downloaded copy in the database, then the in-memory cache,
        // then the network.
        if (DetailTypeUtil.isArticleDownloaded(titleId, articleId, getContentType())) {
            detailModel.recoverChapterDetailFromDB(titleId, articleId, fragmentType);
        } else if (ContentRepository.instance.hasChapterDetail(articleId)) {
            // updateChapterDetail makes this id the current chapter and then runs the age check.
            updateChapterDetail(ContentRepository.instance.getChapterDetail(articleId, getContentType()));
        } else {
            detailModel.loadChapterDetail(titleId, articleId, fragmentType);
        }

        // 회차에 대한 Firebase Analytics Custom Events 발생 처리
        sendFirebaseOpenChapterEvent(titleId, articleId, fragmentType);
    }

    /**
     * 추천 데이터 요청
     *
     * @param titleId
     * @param articleId
     * @param fragmentType
     */
    private void loadRecommendation(final int titleId, final int articleId, final int fragmentType) {

        // The recommendation type and the banner display code are both derived from fragmentType,
        // so novels and comics get different lists.
        detailModel.loadRecommendation(titleId, articleId, DetailTypeUtil.getBottomRecommendationType(fragmentType));
        detailModel.loadRecommendationBanner(titleId, articleId, DetailTypeUtil.getBannerDisplayCode(fragmentType));
    }

    /**
     * 새로운 회차 데이터 요청
     *
     * @param chapterId
     */
    private void loadNewChapterDetail(final int chapterId) {

        // Its only caller passes the chapterId field, so the parameter and this.chapterId hold the
        // same value here. A locked chapter skips the content and comment loading and switches to
        // the purchase view.
        if (ContentRepository.instance.isLock(chapterId)) {

            updatePurchase(titleId, this.chapterId);
            return;
        }

        // 소설 일 때
        if(fragmentType == 101
                && ContentRepository.instance.hasContentNovel(chapterId)) {

            updateChapterItem( ContentRepository.instance.getContentNovel(chapterId));
        } else if (DetailTypeUtil.isArticleDownloaded(titleId, this.chapterId, getContentType())) {
            detailModel.recoverChapterItemListFromDB(titleId, this.chapterId, fragmentType);
        } else {
            detailModel.loadChapterItemList(titleId, chapterId, fragmentType);
        }

        // The comment count is cached or fetched separately from the content, and only for
        // unlocked chapters.
        if (ContentRepository.instance.hasCommentCount(chapterId)) {
            updateCommentCount(ContentRepository.instance.getCommentCount(chapterId));
        } else {
            detailModel.loadCommentList(titleId, chapterId, fragmentType);
        }
    }

    public int getContentType() {

        return DetailTypeUtil.getContentType(fragmentType);
    }

    private DetailMVP.LOAD_RESULT loadChapterById(final int chapterId) {

        // 회차 아이디가 invalid
        if (chapterId <= EMPTY_ID) {
            return DetailMVP.LOAD_RESULT.EMPTY;
        }

        // When auto purchase is on, a locked chapter is handed to the auto-purchase LiveData
        // instead of being opened. When it is DISABLED, a locked chapter still goes through
        // loadNewChapter and can end in the purchase view through loadNewChapterDetail.
        if ((menuModel.getAutoPurchaseType() != MenuModel.AUTO_PURCHASE_TYPE.DISABLED) && ContentRepository.instance.isLock(chapterId)) {
            viewModel.setAutoPurchaseViewModelLiveData(chapterId);
            return DetailMVP.LOAD_RESULT.PURCHASE;
        }

        loadNewChapter(chapterId);

        return DetailMVP.LOAD_RESULT.MOVE_TO;
    }

    /**
     * 다음 회차 처리
     *
     * @param chapterId 회차 아이디
     */
    private DetailMVP.LOAD_RESULT loadNext(final int chapterId, boolean isAgeVerified) {

        // The triple holds the neighbour's id, whether it is adult content, and its purchase type
        // string, all taken from the cached chapter list.
        final Triple<Integer, Boolean, String> triple = ContentRepository.instance.getNextChapterData(chapterId);
        final int nextChapterId = triple.getFirst();
        final boolean isContentAdult = triple.getSecond();
        final String purchaseType = triple.getThird();

        // 성인 콘텐츠 이면서 연령 인증이 되지 않았을 때
        if(isContentAdult && !isAgeVerified) {
            verifyAgeChapter(nextChapterId, purchaseType, false, DetailMVP.VerifyRedirect.NEXT);
            return DetailMVP.LOAD_RESULT.EMPTY;
        }

        // 회차 아이디가 sevrer의 값이 주어지지 않았을 때
        if(nextChapterId <= EMPTY_ID) {
            return DetailMVP.LOAD_RESULT.LAST_CHAPTER;
        }

        // 자동 결제 여부
        if ((menuModel.getAutoPurchaseType() != MenuModel.AUTO_PURCHASE_TYPE.DISABLED) && ContentRepository.instance.isLock(nextChapterId)) {
            viewModel.setAutoPurchaseViewModelLiveData(nextChapterId);
            return DetailMVP.LOAD_RESULT.PURCHASE;
        }

        loadNewChapter(nextChapterId);

        return DetailMVP.LOAD_RESULT.MOVE_TO;
    }

    /**
     * 이전 회차 처리
     *
     * @param chapterId 회차 아이디
     */
    private DetailMVP.LOAD_RESULT loadPrevious(final int chapterId, boolean isAgeVerified) {

        // Follows the same order of checks as loadNext, with FIRST_CHAPTER returned when there is
        // no previous id.
        final Triple<Integer, Boolean, String> triple = ContentRepository.instance.getPrevChapterData(chapterId);
        final int prevChapterId = triple.getFirst();
        final boolean isContentAdult = triple.getSecond();
        final String purchaseType = triple.getThird();

        // 성인 콘텐츠 이면서 연령 인증이 되지 않았을 때
        if(isContentAdult && !isAgeVerified) {
            verifyAgeChapter(prevChapterId, purchaseType, false, DetailMVP.VerifyRedirect.PREV);
            return DetailMVP.LOAD_RESULT.EMPTY;
        }

        // 회차 아이디가 sevrer의 값이 주어지지 않았을 때
        if(prevChapterId <= EMPTY_ID) {
            return DetailMVP.LOAD_RESULT.FIRST_CHAPTER;
        }

        // 자동 결제 여부
        if ((menuModel.getAutoPurchaseType() != MenuModel.AUTO_PURCHASE_TYPE.DISABLED) && ContentRepository.instance.isLock(prevChapterId)) {
            viewModel.setAutoPurchaseViewModelLiveData(prevChapterId);
            return DetailMVP.LOAD_RESULT.PURCHASE;
        }

        loadNewChapter(prevChapterId);

        return DetailMVP.LOAD_RESULT.MOVE_TO;
    }

    private void verifyAgeChapter(final int chapterId, final String purchaseType, final boolean isFromDeeplink, final DetailMVP.VerifyRedirect redirect) {

        // A chapter counts as already verified when its purchase type is rent (with point or coin)
        // or buy with coin, or when it is downloaded. The viewer gets this flag together with the
        // redirect that names which move started the check.
        final boolean isRent = (EnumPurchaseType.RENT_WITH_POINT.getType().equals(purchaseType) || EnumPurchaseType.RENT_WITH_COIN.getType().equals(purchaseType));    // 대여
        final boolean isBuy = EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(purchaseType); // 구매

        int contentType = DetailTypeUtil.getContentType(fragmentType);

        // 오프라인 파일 다운로드 체크
        boolean isDownloaded = DetailTypeUtil.isArticleDownloaded(getTitleId(), chapterId, contentType);
        final boolean isVerify = (isRent || isBuy || isDownloaded);
        viewer.verifyBeforeRead(chapterId, isVerify, isFromDeeplink, redirect);
    }

    private void refreshPurchase(final int purchasedChapterId) {

        // The purchased chapter becomes current even before its data arrives.
        this.chapterId = purchasedChapterId;

        // 이전에 사용한 데이터를 제거 해준다.
        ContentRepository.instance.removeChapterDetail(this.chapterId);
        // The chapter list is requested again, because its lock and price data change after a
        // purchase.
        detailModel.loadChapterList(titleId, this.chapterId, this.fragmentType);
    }

    /**
     * 자동 결제 모드 유형
     *
     * @param type
     */
    private void setAutoPurchaseType(MenuModel.AUTO_PURCHASE_TYPE type) {

        // The footer mode depends on the auto-purchase type and on hasNext, so it is recomputed
        // here before the adapter is refreshed.
        menuModel.setAutoPurchaseType(type);
        setMenuModelButtonVisible(true);
        setAutoPurchaseMode(footerModel, type);

        final List<ContentModel> list = getContentList();
        int totalPage;

        // With no content posted yet, the total page count is set to 1 instead of 0.
        if (list != null) {
            totalPage = list.size();
            menuModel.setTotalPage(totalPage);
        } else {
            menuModel.setTotalPage(1);
        }

        // The footer page is 0 for any auto-purchase mode and 1 when auto purchase is DISABLED.
        menuModel.setFooterPage((type != MenuModel.AUTO_PURCHASE_TYPE.DISABLED) ? 0 : 1);

        viewModel.setMenuViewModel(menuModel);
        viewer.updateAdapter(footerModel);
    }

    /**
     * 결제 화면 모드 설정
     */
    private void setPurchaseViewMode() {

        // Puts the menu into a locked state: auto purchase off, not readable, comment count 0 and
        // buttons hidden.
        menuModel.setAutoPurchaseType(MenuModel.AUTO_PURCHASE_TYPE.DISABLED);
        menuModel.setReadable(false);
        menuModel.setCommentCount(0);

        setMenuModelButtonVisible(false);

        // A NONE footer with offset 0 means no footer rows follow the purchase content.
        footerModel.setFooterMode(FooterModel.FOOTER_MODE.NONE);
        footerModel.setFooterOffsetCount(0);

        menuModel.setTotalPage(0);
        menuModel.setFooterPage(1);

        // setMenuModelButtonVisible has already posted the menu once. It is posted again here so
        // that the page values set after that call also reach the view.
        viewModel.setMenuViewModel(menuModel);
        viewModel.setFooterViewModel(footerModel);
    }

    /**
     * 내부 필드에 대한 getter
     */

    public int getChapterId() {

        return chapterId;
    }

    public int getTitleId() {

        return titleId;
    }

    public int getFragmentType() {

        return fragmentType;
    }

    public boolean isOpenFromDeeplink() {

        return mOpenFromDeeplink;
    }

    @Nullable
    public TitleDetail getCurrentTitleVO() {

        // Returns whatever title the repository last cached, which may belong to another title
        // until loadData replaces it.
        return ContentRepository.instance.getTitleDetail();
    }

    @Nullable
    public ChapterList getArticleList() {

        return ContentRepository.instance.getChapterList();
    }

    @Nullable
    public ChapterDetail getArticleDetail(final int articleId) {

        return ContentRepository.instance.getArticleDetail(articleId);
    }

    public FooterModel getFooterModel() {

        return footerModel;
    }

    public RecommendModel getRecommendModel() {

        return recommendModel;
    }

    public boolean hasNext() {

        return ContentRepository.instance.hasNext(chapterId);
    }

    public ArrayList<ContentModel> getContentList() {

        // Returns the list last posted to the LiveData, or null before any content has been set.
        return viewModel.getContentViewModel().getValue();
    }

    public int getContentSize() {

        return viewModel.getContentViewModel().getValue().size();
    }

    /**
     * The chapter is marked as read in Realm only when both the title and the chapter detail are
     * cached; otherwise nothing is stored.
     */
    public void setReadChapter(int chapterId, int contentType) {

        final TitleDetail titleVO = getCurrentTitleVO();
        final ChapterDetail chapterVO = ContentRepository.instance.getChapterDetail(chapterId, contentType);

        if(titleVO != null && chapterVO != null) {

            RealmController.getInstance().setChapterRead(titleVO, chapterVO, contentType);
        }
    }

    /**
     * 초기 상태 설정
     *
     * @param titleId
     * @param chapterId
     */
    private void setInitModel(int titleId, int chapterId) {
        // hasNext and hasPrev are set before setAutoPurchaseMode because the footer mode depends
        // on them. setAutoPurchaseMode reads the scroll type already on the footer, which this
        // method sets only further down.
        footerModel.setTitleId(titleId);
        footerModel.setChapterId(chapterId);
        footerModel.setFragmentType(fragmentType);

        footerModel.setHasNext(ContentRepository.instance.hasNext(chapterId));
        footerModel.setHasPrev(ContentRepository.instance.hasPrevious(chapterId));

        setAutoPurchaseMode(footerModel, menuModel.getAutoPurchaseType());

        final TitleDetail titleVO = ContentRepository.instance.getTitleDetail();

        if (titleVO != null) {
            footerModel.setFavoriteCount(titleVO.getFavoriteCount());
            footerModel.setFavority(titleVO.isFavorite());
            footerModel.setDateUpdate(titleVO.getPublishDays());
            footerModel.setCheckStatus(DetailTypeUtil.getCheckStatus(titleVO));
            footerModel.setArtistName(titleVO.getAuthor());
            footerModel.setAuthorComment(titleVO.getEditor_description());
            footerModel.setTitle(titleVO.getName());
            // A null status counts as not out of contract.
            footerModel.setOutofContract(titleVO.getStatus() != null && titleVO.getStatus().isOutOfContract());

            String level;

            // A title without a level is treated as WEBTOON when the footer's level type is
            // chosen.
            if (titleVO.getLevel() != null) {
                level = titleVO.getLevel();
            } else {
                level = EnumLevelType.WEBTOON.getTag();
            }

            footerModel.setLevelType(DetailTypeUtil.getLevelType(level));
        }

        final ChapterDetail chapterVO = ContentRepository.instance.getChapterDetail(chapterId, getContentType());

        // The chapter fields are filled only when both the title and the chapter are cached, so a
        // partly loaded screen keeps the values from the previous chapter.
        if (titleVO != null && chapterVO != null) {
            // 회차 스크롤 방향 설정
            int scrollDirection = DetailTypeUtil.getScrollType(chapterVO.getViewType());

            footerModel.setButtonChapterObj(chapterVO.getButtonChapter());

            // 회차 섬네일 설정
            String thumbnailUrl = chapterVO.getThumbnailImageUrl();

            // 볼륨 타입일 때 세로형 섬네일 사용
            if (titleVO.getLevel() != null && titleVO.getLevel().equals(EnumLevelType.VOLUME.getTag())) {

                thumbnailUrl = chapterVO.getThumbnailImageVerticalUrl();
            }

            footerModel.setArticleThumbnailUrl(thumbnailUrl);
            footerModel.setScrollType(scrollDirection);
            footerModel.setLike(chapterVO.isLike());
            footerModel.setGooodCount(chapterVO.getLikeCount());
            // When the chapter is cached, its author comment replaces the editor description set
            // from the title above.
            footerModel.setAuthorComment(chapterVO.getAuthorComment());
            footerModel.setAuthorThumbnailImageUrl(chapterVO.getAuthorThumbnailImageUrl());
        }

        viewModel.setFooterViewModel(footerModel);
    }

    private void setMenuModel(int titleId, int chapterId, boolean isShowButton) {
        final TitleDetail titleVO = ContentRepository.instance.getTitleDetail();
        final ChapterDetail articleVO = ContentRepository.instance.getChapterDetail(chapterId, getContentType());
        final ArrayList<ContentModel> contentList = getContentList();

        menuModel.setCurrentTitleId(titleId);
        menuModel.setCurrentChapterId(chapterId);
        menuModel.setFragmentType(fragmentType);

        menuModel.setHasNext(ContentRepository.instance.hasNext(chapterId));
        menuModel.setHasPrev(ContentRepository.instance.hasPrevious(chapterId));
        menuModel.setNextLock(ContentRepository.instance.isNextLock(chapterId));
        menuModel.setPrevLock(ContentRepository.instance.isPreviousLock(chapterId));
        // Every rebuild resets readable, share and footer page 0, undoing setPurchaseViewMode
        // until that runs again.
        menuModel.setReadable(true);
        menuModel.setEnableShare(true);
        menuModel.setFooterPage(0);

        int totalPage;

        // The total page count comes from the content currently posted, or 0 when none has been
        // posted, and updateChapterItems corrects it later.
        if (contentList != null) {
            totalPage = contentList.size();
            menuModel.setTotalPage(totalPage);
        } else {
            menuModel.setTotalPage(0);
        }

        setMenuModelButtonVisible(isShowButton);

        if (titleVO != null) {
            menuModel.setFavority(titleVO.isFavorite());
        }

        if (articleVO != null) {
            menuModel.setScrollType(DetailTypeUtil.getScrollType(articleVO.getViewType()));
            menuModel.setChapterTitle(articleVO.getName());
            menuModel.setAdult(articleVO.isAdultContent());
            // The adult-M flag is true only when the chapter is marked adult-M and DeviceUtil's
            // isPlusSwitch is also true.
            menuModel.setAdultM(!articleVO.isAdultMContent() ? false : (DeviceUtil.Companion.isPlusSwitch()) ? true : false);
        }

        viewModel.setMenuViewModel(menuModel);
    }

    private void setDrawerModel(int articleId) {
        final TitleDetail titleVO = ContentRepository.instance.getTitleDetail();

        drawerModel.setCurrentArticleId(articleId);
        drawerModel.setFragmentType(fragmentType);

        // Without a cached title, the drawer keeps its previous name, author and charge type, and
        // only the article id and type change.
        if (titleVO != null) {
            drawerModel.setArticleTitle(titleVO.getName());
            drawerModel.setAuthorName(titleVO.getAuthor());
            drawerModel.setChargeType(DetailTypeUtil.getChargeType(titleVO.getChargeType()));
        }

        viewModel.setDrawerViewModel(drawerModel);
    }

    /**
     * 결제에 필요한 데이터를 가져 온다.
     *
     * @param tid       타이틀 아이디
     * @param articleId 회차 아이디
     */
    @Nullable
    private PurchaseModel getPurchaseModel(int tid, int articleId) {
        // Returns null unless both the chapter detail and the chapter list are cached.
        PurchaseModel model = null;
        ChapterDetail chapterVO = getArticleDetail(articleId);
        final ChapterList articleList = getArticleList();

        if (chapterVO != null && articleList != null) {
            // 회차 대여 코인
            int rentCoin = DetailTypeUtil.getRentCoin(articleList);

            // 회차 구매 코인
            int buyCoin = DetailTypeUtil.getBuyCoin(articleList);

            // 회차 섬네일
            String pathThumbnail = chapterVO.getThumbnailImageUrl();

            // Screen types 103 and 105 use the vertical thumbnail for the purchase view.
            if (fragmentType == 103 || fragmentType == 105) {
                pathThumbnail = chapterVO.getThumbnailImageVerticalUrl();
            }

            ChapterPurchaseAllInfo purchaseAllInfo = articleList.getPurchaseAllInfo();

            model = new PurchaseModel();
            model.setTitleId(tid);
            model.setChapterId(articleId);

            model.setPurchaseAllInfo(purchaseAllInfo);

            model.setPathThumbnail(pathThumbnail);
            model.setChapterTitle(chapterVO.getTitleName());
            model.setFragmentType(fragmentType);

            // 판매 정책
            ChapterSalePolicy salePolicy = chapterVO.getSalePolicy();
            // Each sale policy flag is a char and counts as true only when it equals 'Y'; any
            // other value gives false.
            model.setUseCoin(salePolicy.getCoinUsed() == 'Y');
            model.setUseCoinRent(salePolicy.getCoinRentUsed() == 'Y');
            model.setEventCoin(salePolicy.getEventcoin() == 'Y');
            model.setRentalTicket(salePolicy.getRentalticket() == 'Y');
            model.setPreviewTicket(salePolicy.getPreviewused() == 'Y');
            model.setFree(salePolicy.isFree());
            model.setTicketRentHours(salePolicy.getRentalticketperiod());
            model.setPreviewRentHours(salePolicy.getPreviewrentperiod());
            model.setCoinRentHours(salePolicy.getCoinHour());
            model.setDiscountPercent(chapterVO.getSalePolicy().getDiscountPercent());
            model.setDiscountBuy(chapterVO.getSalePolicy().getDiscountBuy());
            model.setDiscountRent(chapterVO.getSalePolicy().getDiscountRent());
            model.setArticleCoin(DetailTypeUtil.getArticleCoin(chapterVO)); // 정가
            model.setArticleCoinRent(DetailTypeUtil.getArticleRentCoin(chapterVO)); // 정가
            model.setTotalBuyPrice(buyCoin);
            model.setTotalRentPrice(rentCoin);
        }

        return model;
    }

    /**
     * The progress, menu, comment and auto-purchase controls are always shown or hidden together,
     * and the menu is posted right away.
     */
    private void setMenuModelButtonVisible(boolean isVisible) {
        menuModel.setShowProgress(isVisible);
        menuModel.setEnableMenu(isVisible);
        menuModel.setEnableComment(isVisible);
        menuModel.setEnableAutoPurchase(isVisible);

        viewModel.setMenuViewModel(menuModel);
    }

    private void setAutoPurchaseMode(FooterModel footerModel, MenuModel.AUTO_PURCHASE_TYPE type) {
        // With no next chapter the footer is FOOTER_INFO with offset 1. With a next chapter it is
        // FOOTER_INFO_NEXT with offset 2 when auto purchase is DISABLED or the scroll type is 1;
        // otherwise it is FOOTER_NEXT with offset 1.
        if (footerModel.isHasNext()) {
            if (type == MenuModel.AUTO_PURCHASE_TYPE.DISABLED) {
                footerModel.setFooterMode(FooterModel.FOOTER_MODE.FOOTER_INFO_NEXT);
                footerModel.setFooterOffsetCount(2);
            } else {
                if (footerModel.getScrollType() == 1) {
                    footerModel.setFooterMode(FooterModel.FOOTER_MODE.FOOTER_INFO_NEXT);
                    footerModel.setFooterOffsetCount(2);
                } else {
                    footerModel.setFooterMode(FooterModel.FOOTER_MODE.FOOTER_NEXT);
                    footerModel.setFooterOffsetCount(1);
                }
            }
        } else {
            footerModel.setFooterMode(FooterModel.FOOTER_MODE.FOOTER_INFO);
            footerModel.setFooterOffsetCount(1);
        }
    }

    private ArrayList<ContentModel> getContentImageList(ContentImageItemList _ImageList) {
        ArrayList<ContentModel> contentList = new ArrayList<>();

        // A null server list gives an empty result, so the page count becomes 0 instead of
        // failing.
        if (_ImageList.getList() != null) {
            for (ContentImageItem item : _ImageList.getList()) {
                ContentModel contentModel = new ContentModel();
                contentModel.setWidth(item.getWidth());
                contentModel.setHeight(item.getHeight());
                contentModel.setUrl(item.getUrl());
                contentList.add(contentModel);
            }
        }
        return contentList;
    }

    /**
     * 트레이스 코드 처리 코드 반복 되는 패턴 제거용을 목적으로 함.
     * @param title
     */
    private void traceEvent(EnumYesNo koostValue, String title) {

        // Uses the same id guard as the read event, so traceEvent sends nothing until both ids are
        // valid.
        try {
            if (titleId > EMPTY_ID && chapterId > EMPTY_ID) {

                Utils.ToastAnalyticTrace("CHAPTER", title, String.valueOf(chapterId), null);

                Singular.event("View_contents", "TitleResponse", String.valueOf(titleId), "Chapter", String.valueOf(chapterId)); //  싱귤러

                AnalyticsLogBody logBody = new AnalyticsLogBody("View_contents");
                logBody.addParameter("TitleResponse", String.valueOf(titleId));
                logBody.addParameter("Chapter", String.valueOf(chapterId));
                analyticsLog.getValue().logEvent(logBody);

                // The viewer is cast to Activity here. Any exception from this call or the earlier
                // ones is caught below, which skips the remaining calls but lets updateTitleDetail
                // continue.
                Utils.sendCollectingData((Activity) viewer, titleId, chapterId, fragmentType, koostValue.getName());
            }
        } catch (Exception e) {
            DebugLog.e(TAG + " traceEvent exception : " + e.getMessage());
            ToastLog.e(TAG, " traceEvent exception : " + e.getMessage());
        }
    }

    // 회차 보기 이벤트 발생에 대한 파이어베이스 로그 전송
    private void sendFirebaseOpenChapterEvent(final int tid, final int articleId, final int fragmentType){

        // Invalid ids skip the event. Screen types 101 and 105 send the novel event, and any other
        // type sends the comic event.
        if (tid > EMPTY_ID && articleId > EMPTY_ID){
            boolean isNovel = fragmentType == 101
                    || fragmentType == 105;

            //각 회차 오픈에 대한 로그 전송
            if (isNovel) {
                NovelChapterAnalyticEvent logEvent = new NovelChapterAnalyticEvent(String.valueOf(tid), String.valueOf(articleId));
                AppAnalytics.getInstance().logEvent(logEvent);
            }
            else{
                ComicChapterAnalyticEvent logEvent = new ComicChapterAnalyticEvent(String.valueOf(tid), String.valueOf(articleId));
                AppAnalytics.getInstance().logEvent(logEvent);
            }
        }
    }
}
