/*
 * Runs the chapter reader: it shows one chapter in a swappable content fragment, with an overlay
 * menu, a chapter drawer, purchase screens and age checks. A DetailPresenter built in initData
 * loads the data and publishes it through DetailViewLiveData, whose observers push footer, menu,
 * drawer, content, error and purchase updates back into the activity. Taps from the fragments and
 * the menu come in through the listener callbacks and become presenter calls such as loadNext,
 * loadChapter or setVote. Age checks run through VerifyAgeViewModel observers, and auto-purchase
 * runs through AutoPurchasePresenter, which answers through autoPurchaseView.
 */
package com.pridalio.comico.th.ui.chapterViewer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melralin.comicobaselib.preference.BasePreference;
import com.melralin.common.extension.ToastDuration;
import com.melralin.common.extension.ToastExtensionKt;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity;
import com.melralin.navigation.ChapterDetailNavigator;
import com.melralin.navigation.ChapterNavigator;
import com.melralin.navigation.login.LoginManager;
import com.melralin.navigation.main.popup.PopupBannerGroup;
import com.melralin.navigation.main.popup.PopupRequest;
import com.melralin.navigation.profile.ProfileInfoNavigator;
import com.melralin.navigation.profile.ProfileNavigator;
import com.melralin.navigation.scheme.SchemeManager;
import com.melralin.navigation.title_detail.TitleContentType;
import com.melralin.navigation.verify_age.VerifyAgeListener;
import com.melralin.navigation.verify_age.VerifyAgePopUpNavigator;
import com.melralin.popups.viewmodel.ShowPopupsSharedViewModel;
import com.melralin.topup.TopupActivity;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.viewModel.ComicoRequestError;
import com.pridalio.comico.th.chapterData.viewModel.ContentModel;
import com.pridalio.comico.th.chapterData.viewModel.DrawerModel;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.MenuModel;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;
import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.events.BuyRentChapterAnalyticEvent;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.TraceConstant;
import com.pridalio.comico.th.data.transaction.PurchaseAllDataHolder;
import com.pridalio.comico.th.database.dao.ItemDAO;
import com.pridalio.comico.th.enums.EnumBannerTargetType;
import com.pridalio.comico.th.enums.EnumPopupBannerDisplayType;
import com.pridalio.comico.th.enums.EnumPurchaseAllArticleType;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.chapter.PurchaseChapterListActivity;
import com.pridalio.comico.th.ui.chapter.fragment.VerifyAgeViewModel;
import com.pridalio.comico.th.ui.chapterViewer.autoPurchase.AutoPurchasePresenter;
import com.pridalio.comico.th.ui.chapterViewer.autoPurchase.AutoPurchaseSettingDialog;
import com.pridalio.comico.th.ui.chapterViewer.autoPurchase.ConfirmDialog;
import com.pridalio.comico.th.ui.chapterViewer.autoPurchase.CustomToastDialog;
import com.pridalio.comico.th.ui.chapterViewer.autoPurchase.IAutoPurchasePresenter;
import com.pridalio.comico.th.ui.chapterViewer.autoPurchase.IAutoPurchaseView;
import com.pridalio.comico.th.ui.chapterViewer.autoPurchase.SwipeToNextChapterDialog;
import com.pridalio.comico.th.ui.chapterViewer.autoPurchase.ToastPurchaseSuccessView;
import com.pridalio.comico.th.ui.chapterViewer.fragments.ContentFragment;
import com.pridalio.comico.th.ui.chapterViewer.fragments.DetailEventListener;
import com.pridalio.comico.th.ui.chapterViewer.fragments.error.NetworkErrorFragment;
import com.pridalio.comico.th.ui.chapterViewer.fragments.horizental.HDetailContentFragment;
import com.pridalio.comico.th.ui.chapterViewer.fragments.purchase.PurchaseChapterFragment;
import com.pridalio.comico.th.ui.chapterViewer.fragments.vertical.VDetailContentFragment;
import com.pridalio.comico.th.ui.chapterViewer.fragments.vertical.VDetailHtmlFragment;
import com.pridalio.comico.th.ui.chapterViewer.imageCache.ImageCacheManager;
import com.pridalio.comico.th.ui.chapterViewer.menu.MenuDrawer;
import com.pridalio.comico.th.ui.chapterViewer.menu.MenuEventListener;
import com.pridalio.comico.th.ui.chapterViewer.menu.MenuLayout;
import com.pridalio.comico.th.ui.chapterViewer.type.ContentType;
import com.pridalio.comico.th.ui.chapterViewer.type.RequestType;
import com.pridalio.comico.th.ui.comment.CommentActivity;
import com.pridalio.comico.th.ui.download.activity.ArticleListDownloadingActivity;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.FragmentUtil;
import com.pridalio.comico.th.utils.GaUtil;
import com.pridalio.comico.th.utils.NotificationSettingUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ScreenUtils;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.widget.notificationoff.NotificationOffFavoriteDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nullable;

import kotlin.Triple;

import org.koin.java.KoinJavaComponent;

/**
 * Serves four roles at once: the presenter's view, the content fragments' event listener, the
 * menu's listener and a global login/logout listener. All four share presenter, contentFragment
 * and menuLayout, so a change to how one of them swaps fragments affects the other three.
 */
public class DetailActivity extends AppCompatActivity implements DetailMVP.IDetailView, DetailEventListener, MenuEventListener, EventManager.EventListener {
    private static final String TAG = "DetailActivity";
    /**
     * Bundle key under which onSaveInstanceState stores the presenter's state and initData reads
     * it back after the activity is recreated.
     */
    private static final String STATE_ACTIVITY = "STATE_DETAIL_ACTIVITY";

    private static final int INIT_PAGER_INDEX = 0;
    /**
     * Request codes local to this activity. The profile code is sent when the age popup opens the
     * profile screen, and the link code is sent when a guest is sent to link an account. Both
     * results fetch the user info again in onActivityResult.
     */
    private static final int REQUEST_OPEN_PROFILE = 999;
    private static final int REQUEST_LINK_ACCOUNT = 1012;
    @BindView(R.id.menu_drawer)
    MenuDrawer menuDrawer;
    @BindView(R.id.menuDrawerLayout)
    DrawerLayout menuDrawerLayout;
    @BindView(R.id.menu_layout)
    MenuLayout menuLayout;
    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;
    /**
     * Created in initData. Most callbacks use it without a null check, so it must exist before any
     * LiveData observer or listener fires.
     */
    private DetailPresenter presenter;
    @Nullable
    private ContentFragment contentFragment;
    private IAutoPurchasePresenter autoPurchasePresenter;

    /**
     * Rebuilt on each updateFooter call, so its icon follows the current scroll type. It is also
     * toggled through setCanShow while auto-purchase toast dialogs are up.
     */
    private SwipeToNextChapterDialog swipeToNextChapterDialog;

    private SchemeManager schemeManager = KoinJavaComponent.get(SchemeManager.class);
    private LoginManager loginManager = KoinJavaComponent.get(LoginManager.class);
    private ProfileInfoNavigator profileInfoNavigator = KoinJavaComponent.get(ProfileInfoNavigator.class);
    /**
     * Gathers flags such as INTENT_REFRESH from purchases, votes and multi-purchase results.
     * onBackPressed hands it to the caller with RESULT_OK.
     */
    private Intent resultIntent = new Intent();

    /**
     * True between onResume and onPause. It is passed to ConfirmDialog.show so those dialogs know
     * whether the activity is in the foreground.
     */
    private boolean isForeground = false;
    /**
     * Set by onPageChanged when the seek bar jumps the horizontal pager. It keeps the next
     * onPageSelected from hiding the menu, which then clears the flag.
     */
    private boolean isSeekBarMove = false;
    /**
     * Time of the last content update in milliseconds, written by updateContent and read by
     * refreshChapter. It is zero until the first content arrives, and refreshChapter treats zero
     * as never loaded.
     */
    public long lastUpdateTime = 0; // millisecond
    private ProfileNavigator profileNavigator = KoinJavaComponent.get(ProfileNavigator.class);
    private VerifyAgePopUpNavigator verifyAgePopUpNavigator = KoinJavaComponent.get(VerifyAgePopUpNavigator.class);
    /**
     * Cached from the latest user info. While the status is null, the verification flows fetch
     * user info instead of showing the age popup. The birthday is handed to the popup as its
     * current value.
     */
    private VerifyAgeTypeEntity mUserVerifyAgeStatus = null;
    private String mCurrentBirthday = null;
    private VerifyAgeViewModel verifyAgeViewModel;
    private ShowPopupsSharedViewModel showPopupsSharedViewModel;

    /**
     * Holds the notification-setting requests made from the favorite flows. onStop clears it,
     * which disposes any request still running.
     */
    private CompositeDisposable composite = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen orientation and detail-screen flags are applied before any view is inflated.
        ScreenUtils.setScreenRotation(this);
        ScreenUtils.setDetailScreen(this);
        initActionBar();
        verifyAgeViewModel = new ViewModelProvider(this).get(VerifyAgeViewModel.class);
        showPopupsSharedViewModel = new ViewModelProvider(this).get(ShowPopupsSharedViewModel.class);
        // Asks the shared popup view model for the detail-screen popup banner group as soon as the
        // screen is created.
        showPopupsSharedViewModel.requestShowPopups(
                Arrays.asList(
                        new PopupRequest.PopupBanner(PopupBannerGroup.GROUP_DETAIL)
                )
        );
        // First user-info fetch, with chapter 0 and false as arguments, so the cached verification
        // status and birthday are filled before the user picks a chapter.
        verifyAgeViewModel.getUserInfoInDetail(
                0,
                false
        );
        // Only caches the status and birthday. A null userInfo leaves the previous values
        // untouched.
        verifyAgeViewModel.getUserInfoLiveData().observe(this, userInfo -> {
            if (userInfo != null) {
                mUserVerifyAgeStatus = userInfo.getVerifyAgeTypeEntity();
                mCurrentBirthday = userInfo.getBirthday();
            }
        });

        // The Triple holds the verification status, the chapter id and a read flag. When the flag
        // is true, the verification runs as a deep-link read of the current chapter. Otherwise it
        // runs as a drawer selection of that chapter. A null value means no user info could be
        // obtained, so the reader shows an error and closes.
        verifyAgeViewModel.getVerifyAgeData().observe(this, data -> {
            if (data != null) {
                VerifyAgeTypeEntity result = data.getFirst();
                Integer chapterId = data.getSecond();
                Boolean isFromRead = data.getThird();
                if (isFromRead) {
                    // isFromDeeplink is true
                    verifyBeforeRead(result, chapterId, true, DetailMVP.VerifyRedirect.CURRENT);
                } else {
                    verifyBeforeSelect(result, chapterId);
                }
            } else {
                ToastExtensionKt.showToast(this, getString(R.string.user_info_error), ToastDuration.SHORT);
                finish();
            }
        });
        // The Pair holds the success flag and a Triple whose second item is the chapter id and
        // whose third is the deep-link flag. User info is fetched again first, so the cached
        // status reflects the newly entered birthday. On success, a deep-link read reloads the
        // current chapter and a drawer pick loads the chosen one. On failure, only a deep-link
        // read closes the reader.
        verifyAgeViewModel.getUpdateBirthDayVerifySuccess().observe(this, updateBirthdayResult -> {
            if (updateBirthdayResult != null) {
                Boolean isSuccess = updateBirthdayResult.getFirst();
                Triple<String, Integer, Boolean> data = updateBirthdayResult.getSecond();
                if (data != null) {
                    verifyAgeViewModel.getUserInfoInDetail(
                            0,
                            false
                    );
                    Boolean isFromDeeplink = data.getThird();
                    if (isSuccess) {
                        Integer chapterId = data.getSecond();
                        if (isFromDeeplink) {
                            presenter.loadCurrentChapterDetail();
                        } else {
                            loadChapterContent(chapterId);
                        }
                    } else {
                        ToastExtensionKt.showToast(this, getString(R.string.verify_age_under_18_msg), ToastDuration.SHORT);
                        if (isFromDeeplink) {
                            finish();
                        }
                    }
                }
            }
        });
        // initView must run before initData: initData calls showProgress, which needs
        // progressLayout bound by ButterKnife. The LiveData observers above only fire once the
        // activity is started, so by then the presenter from initData exists.
        initView();
        initData(savedInstanceState);
        autoPurchasePresenter = new AutoPurchasePresenter(autoPurchaseView);
        // Login and logout both reload the current chapter through onListener. onDestroy removes
        // these listeners again.
        EventManager.instance.addEventListener("login", this);
        EventManager.instance.addEventListener("logout", this);
        ComicoApplication.registerBus(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Publishes this activity as the app-wide top activity and clears the global dialog flag
        // each time the reader returns to the foreground.
        Constant.topActivity = this;
        Constant.isShowingDialog = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops presenter work and disposes pending notification-setting requests, so their
        // callbacks do not run on a stopped screen.
        presenter.stop();
        composite.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the image caches opened by initCaches in initData, and unhooks the global
        // listeners and the bus registration made in onCreate and onActivityResult.
        ImageCacheManager.Instance.close();
        EventManager.instance.removeEventListener("login", this);
        EventManager.instance.removeEventListener("logout", this);
        EventManager.instance.removeEventListener("typeresponsedownload", this);
        ComicoApplication.unRegisterBus(this);

        if (menuLayout != null) {
            menuLayout.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the current fragment re-lay out for the new configuration. Nothing happens while no
        // content fragment is attached.
        if (contentFragment != null) {
            contentFragment.updateScreen();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter's bundle is written before super, so it is saved together with the rest of
        // the instance state. initData restores it when the activity is recreated.
        if (presenter != null) {
            outState.putBundle(STATE_ACTIVITY, presenter.saveState());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order of precedence: an open drawer closes first, then a menu with
        // hidden items visible is toggled, and only then does the reader leave.
        if (menuDrawerLayout != null && menuDrawerLayout.isDrawerOpen(menuDrawer)) {
            menuDrawer.closeDrawer();
            return;
        }

        if (menuLayout != null && menuLayout.isHiddenVisible()) {
            menuLayout.setToggle();
            return;
        }

        Intent intent = getIntent();
        // When the caller asked for BACK_TO_TITLE_DETAIL, the title's chapter list is opened
        // before this activity finishes.
        if (intent.hasExtra("backActionTitleDetail")) {
            ChapterDetailNavigator.BackAction backAction = (ChapterDetailNavigator.BackAction) intent.getSerializableExtra("backActionTitleDetail");
            if (backAction == ChapterDetailNavigator.BackAction.BACK_TO_TITLE_DETAIL) {
                startTitleDetailActivity();
            }
        }

        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives resultIntent with any refresh flag gathered while reading.
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    public void startTitleDetailActivity() {
        // Opens the chapter-list page of the current title, with the content type derived from the
        // presenter's fragment type through mapContentType.
        KoinJavaComponent.inject(ChapterNavigator.class).getValue().openChapterActivity(
                this,
                presenter.getTitleId(),
                mapContentType(presenter.getFragmentType()),
                ChapterNavigator.Page.CHAPTER_LIST
        );
    }

    /**
     * Maps a fragment type to the navigation content type: 103 gives E_COMIC, 101 gives WEB_NOVEL,
     * 105 gives E_NOVEL, and any other value, such as 100 or 102, gives WEB_COMIC.
     */
    public TitleContentType mapContentType(int fragmentType) {
        TitleContentType type = null;

        switch (fragmentType) {
            case 103:
                type = TitleContentType.E_COMIC;
                break;
            case 101:
                type = TitleContentType.WEB_NOVEL;
                break;
            case 105:
                type = TitleContentType.E_NOVEL;
                break;
            default:
                type = TitleContentType.WEB_COMIC;
                break;
        }

        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each case acts only on RESULT_OK. On any other result code, the only action is to close
        // a reader opened from a deep link when the account-link screen was left without success.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The comment screen reports whether comments changed and the new count. The menu
                // count is updated only when the change flag is set and the count is zero or more.
                case RequestResultCode.REQUEST_CODE_COMMENT_LIST:
                    if (data != null) {
                        boolean commentChanged = data.getBooleanExtra("commentChanged", false);
                        if (commentChanged) {
                            int commentCount = data.getIntExtra("commentCount", 0);
                            if (commentCount >= 0 && menuLayout != null) {
                                menuLayout.setCommentList(commentCount);
                            }
                        }
                    }
                    break;
                // After a download finishes, the activity starts listening for download responses
                // and tells the presenter to reload its state.
                case RequestResultCode.REQUEST_CODE_DOWNLOAD_CHAPTER:
                    EventManager.instance.addEventListener("typeresponsedownload", this);
                    if (presenter != null) {
                        presenter.onDownloadComplete();
                    }
                    break;
                // A successful multi-purchase shows its message in a toast view, reloads the
                // chapter list and marks the result so the caller refreshes too.
                case RequestResultCode.REQUEST_CODE_MULTI_PURCHASE:
                    if (data.hasExtra("INTENT_MULTIPLE_PURCHASE")) {
                        String purchaseMSG = data.getStringExtra("INTENT_MULTIPLE_PURCHASE");
                        ToastPurchaseSuccessView.show(Constant.context.getApplicationContext(), purchaseMSG);
                        if (presenter != null)
                            presenter.loadChapterList();
                        resultIntent.putExtra("INTENT_REFRESH", true);
                    }
                    break;
                // The top-up screen returns whether coins were bought and which chapter started
                // it. With coins it retries the auto-purchase for that chapter, and without them
                // it turns auto-purchase off.
                case RequestResultCode.REQUEST_CODE_BUY_MORE_COIN:
                    boolean isCoinRefilled = data.getBooleanExtra("INTENT_KEY_IS_PURCHASE_COIN_SUCCESS", false);
                    int chapterId = data.getIntExtra("INTENT_KEY_CHAPTER_INDEX", -1);
                    if (isCoinRefilled) {
                        doAutoPurchase(chapterId);
                    } else {
                        onAutoPurchaseDisable();
                    }
                    break;
                // REQUEST_CODE_LINK_FROM_PURCHASE is not handled here. It is forwarded to the
                // fragment currently in detail_contents.
                case PurchaseChapterFragment.REQUEST_CODE_LINK_FROM_PURCHASE:
                    Fragment detail = getSupportFragmentManager().findFragmentById(R.id.detail_contents);
                    if (detail != null) {
                        detail.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                // The profile screen may return the chapter that triggered verification under
                // RETURN_ID. User info is fetched again for that chapter, or for 0 when no data
                // came back.
                case REQUEST_OPEN_PROFILE:
                    if (verifyAgeViewModel != null) {
                        if (data != null) {
                            int chapterID = data.getIntExtra("RETURN_ID", 0);
                            verifyAgeViewModel.getUserInfoInDetail(
                                    chapterID,
                                    false
                            );
                        } else {
                            verifyAgeViewModel.getUserInfoInDetail(
                                    0,
                                    false
                            );
                        }
                    }
                    break;
                // After linking an account, user info is fetched again so the cached verification
                // status belongs to the new account.
                case REQUEST_LINK_ACCOUNT:
                    if (verifyAgeViewModel != null) {
                        verifyAgeViewModel.getUserInfoInDetail(
                                0,
                                false
                        );
                    }
            }
        } else {
            // A deep-linked reader whose account link was not completed has no chapter it may
            // show, so it closes.
            if (presenter.isOpenFromDeeplink() && requestCode == REQUEST_LINK_ACCOUNT) {
                finish();
            }
        }
    }

    @Override
    public void onListener(String action, EventManager.EventObject eventObject) {
        // Login and logout change what the user may read, so the current chapter is reloaded
        // through onRefresh. All other actions are ignored here.
        switch (action) {
            case "login":
            case "logout":
                onRefresh(presenter.getChapterId());
                break;
        }
    }

    private void initActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The reader draws its own menu, so the support action bar is hidden.
            actionBar.hide();
        }
    }

    /**
     * Inflates the layout, binds the ButterKnife fields and wires the drawer and menu listeners.
     * It must run before anything touches menuDrawer, menuLayout or progressLayout.
     */
    private void initView() {
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        menuDrawer.setDrawerLayout(menuDrawerLayout);
        // Handles a chapter picked in the drawer. Chapters that are open or already downloaded
        // load directly. Chapters needing age verification go through the cached status, or fetch
        // user info when no status is cached yet. All others load directly. Picking the chapter
        // already shown does nothing.
        menuDrawer.setListener((chapterIndex, needVerify, openChapter) -> {
            menuDrawer.closeDrawer();
            int titleType = presenter.getContentType();
            boolean isDownloaded = DetailTypeUtil.isArticleDownloaded(presenter.getTitleId(), chapterIndex, titleType);
            if (openChapter || isDownloaded) {
                if (chapterIndex != presenter.getChapterId()) {
                    loadChapterContent(chapterIndex);
                }
            } else {
                if (needVerify) {
                    // With no cached status, user info is fetched for this chapter index instead
                    // of showing a popup without data.
                    if (mUserVerifyAgeStatus == null) {
                        verifyAgeViewModel.getUserInfoInDetail(
                                chapterIndex,
                                false
                        );
                    } else {
                        verifyBeforeSelect(mUserVerifyAgeStatus, chapterIndex);
                    }
                } else {
                    if (chapterIndex != presenter.getChapterId()) {
                        loadChapterContent(chapterIndex);
                    }
                }
            }
        });
        menuLayout.setListener(this);
    }

    /**
     * Checks the age status before a drawer selection. PASS loads the chapter at once. A guest is
     * sent to link an account first. Any other user gets the age popup, opened in its denied form
     * when the status is DENIED.
     */
    private void verifyBeforeSelect(VerifyAgeTypeEntity verifyAgeTypeEntity, int chapterIndex) {
        if (verifyAgeTypeEntity != VerifyAgeTypeEntity.PASS) {
            if (loginManager.isGuest()) {
                profileInfoNavigator.openProfileLinkAccount(this, REQUEST_LINK_ACCOUNT);
            } else {
                boolean isClickDenied = verifyAgeTypeEntity == VerifyAgeTypeEntity.DENIED;
                verifyAgePopUpNavigator.showVerifyAgePopUp(
                        this,
                        new VerifyAgeListener() {
                            @Override
                            public void verifyAgeIsUnder18(String birthDay) {
                                // Sends the entered birthday to the view model with this chapter
                                // and a false flag. The result comes back through the
                                // birthday-update observer registered in onCreate.
                                verifyAgeViewModel.updateVerifyAgeBirthdayInDetail(
                                        birthDay,
                                        chapterIndex,
                                        false
                                );
                            }

                            @Override
                            public void verifyAgeCanceled() {
                                // Nothing to do
                            }

                            @Override
                            public void goToProfile() {
                                // Opens the profile screen for result with REQUEST_OPEN_PROFILE,
                                // passing the chapter so onActivityResult can fetch user info for
                                // it.
                                profileNavigator.openProfileInfoScreen(
                                        DetailActivity.this,
                                        REQUEST_OPEN_PROFILE,
                                        chapterIndex
                                );
                            }
                        },
                        mCurrentBirthday,
                        isClickDenied
                );
            }
        } else {
            loadChapterContent(chapterIndex);
        }
    }

    /**
     * Closes the drawer and then goes through onRefresh, so a chapter picked here follows the same
     * MOVE_TO, PURCHASE or EMPTY handling as any other chapter load.
     */
    private void loadChapterContent(int chapterIndex) {
        menuDrawer.closeDrawer();
        onRefresh(chapterIndex);
    }

    /**
     * Creates the presenter with the observed LiveData, then restores it from saved state or from
     * the launch intent. The progress overlay shows until onLoadComplete or an error hides it.
     */
    private void initData(Bundle savedInstanceState) {
        DetailViewLiveData modelLiveData = subscribeModel();
        presenter = new DetailPresenter(this, modelLiveData);
        if (savedInstanceState != null) {
            Bundle stateBundle = savedInstanceState.getBundle(STATE_ACTIVITY);
            presenter.restoreState(stateBundle);
        } else if (getIntent() != null) {
            presenter.initData(getIntent());
        }

        showProgress();

        int typeId = presenter.getFragmentType();
        // A popup banner and the tutorial are not both started: the tutorial runs only when
        // startPopupBanner reports that nothing was shown.
        if (!startPopupBanner(typeId)) {
            startTutorial(typeId);
        }
        // Opens the image caches. onDestroy closes them again.
        ImageCacheManager.Instance.initCaches(this);
    }

    private DetailViewLiveData subscribeModel() {
        // Registers one observer for each model stream, all bound to this activity's lifecycle.
        // They deliver only while the activity is started, and each observer forwards to the
        // matching update method of the view.
        DetailViewLiveData modelLiveData =
                ViewModelProviders.of(this).get(DetailViewLiveData.class);

        modelLiveData.getFooterViewModel()
                .observe(this, this::updateFooter);
        modelLiveData.getRecommendViewModel()
                .observe(this, this::updateRecommend);
        modelLiveData.getDrawerViewModel()
                .observe(this, this::updateDrawer);
        modelLiveData.getMenuViewModel()
                .observe(this, this::updateMenu);
        modelLiveData.getContentViewModel()
                .observe(this, this::updateContent);
        modelLiveData.getErrorViewModelLiveData()
                .observe(this, this::updateError);
        modelLiveData.getAutoPurchaseViewModelLiveData()
                .observe(this, this::updateAutoPruchase);
        modelLiveData.getPurchaseViewModel()
                .observe(this, this::updatePurchaseView);

        return modelLiveData;
    }

    /**
     * Runs only when no popup banner was shown. The novel-viewer tutorial is for type 105 while its
     * flag is false. Otherwise the auto-purchase tutorial runs while its flag is false.
     */
    private void startTutorial(int fragmentType) {
        if (fragmentType == 105 && !Utils.getQuickTutorialNovelViewer()) {
            Utils.startQuickTutorial(this, 5);
        } else if (!Utils.getQuickTutorialAutoPurchase()) {
            Utils.startQuickTutorial(getApplicationContext(), 7);
        }
    }

    /**
     * Picks the popup banner display type for fragment types 100, 102 and 103. Any other type
     * shows no banner and returns false, which lets startTutorial run.
     */
    private boolean startPopupBanner(int typeId) {
        boolean isShowed = false;
        switch (typeId) {
            case 100:
                // showPopupBanner from banner data
                isShowed = Utils.showPopupBanner(this, EnumPopupBannerDisplayType.CHAPTER.getDisplay());
                break;
            case 102:
                isShowed = Utils.showPopupBanner(this, EnumPopupBannerDisplayType.LEAGUE_CHAPTER.getDisplay());
                break;
            case 103:
                isShowed = Utils.showPopupBanner(this, EnumPopupBannerDisplayType.ECOMIC_CHAPTER.getDisplay());
                break;
            default:
                isShowed = false;
                break;
        }
        return isShowed;
    }

    /**
     * Changes the favorite state after checking that the user is online and logged in. Adding goes
     * straight to the presenter. Removing first asks for confirmation, using the novel message for
     * types 105 and 101 and the comic message otherwise.
     */
    private void setFavority(boolean favority) {
        if (!checkLoginStatus()) {
            return;
        }
        // DATA_ON_OFF is indexed with 0 when adding and 1 when removing.
        Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "FUNCTION", "FAVORITE", TraceConstant.DATA_ON_OFF[favority ? 0 : 1]);
        GaUtil.eventTrack(Constant.context, "favorite", "buttonTouch", "addFavorite", 1l);

        if (favority) {
            presenter.setFavority(favority);
        } else {
            DialogInterface.OnClickListener positive = (dialog, which) -> {
                // The lambda captures the final favority value, so confirming sends the same false
                // value that opened the dialog.
                presenter.setFavority(favority);
            };

            DialogInterface.OnClickListener negative = (dialog, which) -> {
                if (dialog != null) {
                    dialog.cancel();
                }
            };

            int type = presenter.getFragmentType();
            int msgId = (type == 105 || type == 101) ? R.string.popup_remove_favorite_novel_chapters : R.string.popup_remove_favorite_comic_chapters;

            PopupUtil.getDialog(
                    this,
                    msgId,
                    R.string.confirm, R.string.cancel, positive, negative
            ).show();
        }
    }

    /**
     * Opens the comment list of the current chapter. It returns without doing anything while
     * offline or before the title detail is loaded. The comment screen's result updates the menu's
     * comment count in onActivityResult.
     */
    private void setGoCommandList() {
        if (!checkOnlineStatus()) {
            return;
        }

        TitleDetail data = presenter.getCurrentTitleVO();
        if (data == null) {
            return;
        }

        Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "TIDTAM", "COMMENT");

        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("TitleId", data.getId());
        intent.putExtra("titleName", data.getName());
        intent.putExtra("articleNo", presenter.getChapterId());
        intent.putExtra("titleType", presenter.getFragmentType());
        intent.putExtra("isOutOfContract", data.getStatus().isOutOfContract());
        ActivityCompat.startActivityForResult(
                this,
                intent,
                RequestResultCode.REQUEST_CODE_COMMENT_LIST,
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.hold, R.anim.slide_out_to_bottom).toBundle());
    }

    /**
     * Routes a link by its form: app-scheme links go to SchemeManager, the referral target opens
     * the referral share, and anything else opens in an external viewer. A failure to start that
     * viewer is only printed. An empty or null link does nothing.
     */
    private void setShareLink(String targetUrl) {
        if (!TextUtils.isEmpty(targetUrl)) {
            if (targetUrl.startsWith("melralin://")) {
                schemeManager.process(this, targetUrl);
            } else if (targetUrl.equals(EnumBannerTargetType.REFERRAL.getTarget())) {
                Utils.getShareReferral(this);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Combines the online check with the login check. Each failure shows its own dialog and
     * returns false, so callers just return.
     */
    private boolean checkLoginStatus() {
        if (!Utils.isOnline()) {
            PopupUtil.showDialogNoConnectFunc(this);
            return false;
        }
        if (!loginManager.isLogged()) {
            ComicoUtil.startDialogSNSActivity(this);
            return false;
        }
        return true;
    }

    private boolean checkOnlineStatus() {
        if (!Utils.isOnline()) {
            PopupUtil.showDialogNoConnectFunc(this);
            return false;
        }

        return true;
    }

    /**
     * Counts the user as SNS-logged-in only when an access token is stored. Without one, the SNS
     * login dialog starts.
     */
    private boolean checkSNSLogin() {
        String access_token = Utils.getAccessToken();
        if (TextUtils.isEmpty(access_token)) {
            ComicoUtil.startDialogSNSActivity(this);
            return false;
        }
        return true;
    }

    /**
     * The view's tag records the requested state, so a second call while already visible does
     * nothing. The tag flips at once, while the visibility changes only when the fade-in ends.
     */
    public void showProgress() {
        if (progressLayout != null && progressLayout.getTag().equals("INVISIBLE")) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation_fade_in);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    progressLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            progressLayout.clearAnimation();
            progressLayout.startAnimation(anim);
            progressLayout.setTag("VISIBLE");
        }
    }

    /**
     * The mirror of showProgress: it acts only when the tag says VISIBLE, flips the tag at once
     * and sets the view to GONE when the fade-out ends.
     */
    public void hideProgress() {
        if (progressLayout != null && progressLayout.getTag().equals("VISIBLE")) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation_fade_out);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    progressLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            progressLayout.clearAnimation();
            progressLayout.startAnimation(anim);
            progressLayout.setTag("INVISIBLE");
        }
    }

    /**
     * Records the chapter as read. Guests keep a local item keyed "titleId-chapterId", for example
     * "12-345", inserted only if it is not already there. Logged-in users request the home history
     * from the server instead. The presenter is told in both cases.
     */
    private void setReadItem(int titleId, int chapterId, int articleType) {
        if (!loginManager.isLogged()) {
            String substring = titleId + "-" + chapterId;
            if (ItemDAO.checkItem(DetailActivity.this, substring, articleType) == 0) {
                ItemDAO.insertItem(DetailActivity.this, substring, articleType);
            }
        } else {
            RequestManager.instance.requestHomeHistory();
        }

        presenter.setReadChapter(chapterId, articleType);
    }

    /**
     * Reloads the chapter list when content was loaded more than an hour ago. For example, with
     * lastUpdateTime at 1,000,000 ms the list reloads once the clock passes 4,600,000 ms. It
     * returns false when nothing has loaded yet.
     */
    public boolean refreshChapter() {
        if (lastUpdateTime > 0 && (lastUpdateTime + 3600000L) < System.currentTimeMillis()/*1hour*/) {
            presenter.loadChapterList();
            return true;
        }

        return false;
    }

    public void networkErrorDialog() {
        // Both dialog buttons share one listener, and networkErrorCase tells them apart by the
        // button id it receives.
        DialogInterface.OnClickListener onClick = (dialog, which) -> networkErrorCase(which);

        PopupUtil.getDialog(
                DetailActivity.this,
                Utils.getErrorMessageByCode(-200),
                R.string.confirm, R.string.reload, onClick, onClick
        );
    }

    /**
     * Replaces the chapter content with an error page that knows which chapter failed.
     */
    private void networkErrorOnPage(ComicoRequestError errorModel) {
        FragmentUtil.attachFragment(this, R.id.detail_contents, NetworkErrorFragment.newInstance(errorModel.getChapterId()));
    }

    /**
     * The negative button, labelled reload, runs presenter.load again and shows the progress
     * overlay. The positive button closes the reader.
     */
    private void networkErrorCase(int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                // reload
                if (presenter != null) {
                    presenter.load();
                    showProgress();
                }
                break;
            case DialogInterface.BUTTON_POSITIVE:
                // exit
                finish();
                break;
        }
    }

    private void updateMenuDrawableWidth(int type) {
        // Posted to the view, so the drawer's layout params exist when they are changed. Type 100
        // gets a 260 dp drawer and every other type gets 210 dp.
        menuDrawer.post(() -> {
            int widthDp = 210;
            if (type == 100) {
                widthDp = 260;
            }
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) menuDrawer.getLayoutParams();
            params.width = ScreenUtils.dpToPx(widthDp);
            menuDrawer.setLayoutParams(params);
        });
    }

    @Override
    public void updateMenu(MenuModel menuViewModel) {
        if (menuLayout != null) {
            menuLayout.updateData(menuViewModel);
        }
    }

    /**
     * Shares the current chapter after the online and SNS-login checks. All share data comes from
     * the presenter's footer model. Any exception while building or showing the share dialog is
     * logged and swallowed.
     */
    private void shareSNS() {
        if (!checkOnlineStatus()) {
            return;
        }

        if (!checkSNSLogin()) {
            return;
        }

        try {
            FooterModel footerViewModel = presenter.getFooterModel();
            String shareMsg = getString(R.string.share_title_introduce, footerViewModel.getArtistName(), footerViewModel.getTitle());
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.create(this);
            shareDialog.setSharingInfo(shareMsg, footerViewModel.getArticleThumbnailUrl(), footerViewModel.getFragmentType(), footerViewModel.getTitleId(), footerViewModel.getChapterId(), footerViewModel.getArtistName(), footerViewModel.getTitle());
            shareDialog.show();
        } catch (Exception e) {
            DebugLog.e(TAG + " shareSNS exception:" + e.getMessage());
            ToastLog.e(TAG, " shareSNS exception : " + e.getMessage());
        }
    }

    @Override
    public void updateContent(ArrayList<ContentModel> contentViewModelList) {
        try {
            lastUpdateTime = System.currentTimeMillis();
            onOpenMenu();
            FooterModel footerViewModel = presenter.getFooterModel();
            RecommendModel recommendViewModel = presenter.getRecommendModel();

            boolean htmlReload = false;
            menuLayout.initPage();

            // Type 101 shows HTML from the first content item. If an HTML fragment is already
            // attached, it is reloaded in place instead of replaced. onNext and onPrevious keep
            // that fragment for type 101 so this branch can reuse it.
            if (footerViewModel.getFragmentType() == 101) {
                if (contentFragment != null && contentFragment instanceof VDetailHtmlFragment) {
                    htmlReload = true;
                } else {
                    contentFragment = VDetailHtmlFragment.newInstance(contentViewModelList.get(0).getHtml(), footerViewModel);
                }
            } else {
                // Scroll type 0 uses the vertical fragment. Types 1 and 2 use the horizontal pager
                // and lock the screen to portrait. Any other scroll type leaves contentFragment as
                // it was.
                if (footerViewModel.getScrollType() == 0) {
                    contentFragment = VDetailContentFragment.newInstance(contentViewModelList, footerViewModel, recommendViewModel);
                } else if (footerViewModel.getScrollType() == 2 || footerViewModel.getScrollType() == 1) {
                    contentFragment = HDetailContentFragment.newInstance(contentViewModelList, footerViewModel, recommendViewModel);
                    ScreenUtils.setScreenPortraitMode(this);
                }
            }

            if (contentFragment != null) {
                // A new fragment is attached, while a reused HTML fragment only reloads. In both
                // cases the chapter is marked read and stored as the global current article index.
                if (!htmlReload) {
                    FragmentUtil.attachFragment(this, R.id.detail_contents, (Fragment) contentFragment);
                } else {
                    ((VDetailHtmlFragment) contentFragment).reload(contentViewModelList.get(0).getHtml(), footerViewModel);
                }
                setReadItem(presenter.getTitleId(), presenter.getChapterId(), presenter.getContentType());
                Constant.indexArticle = presenter.getChapterId();
            }
        } catch (Exception e) {
            DebugLog.e(TAG + " updateContent exception:" + e.getMessage());
            ToastLog.e(TAG, " updateContent exception : " + e.getMessage());
        }
    }

    @Override
    public void updatePurchaseView(PurchaseModel purchaseModel) {
        try {
            if (!menuLayout.isMenuOpen()) {
                menuLayout.openMenu();
            }
            menuLayout.removeSeeker();
            contentFragment = PurchaseChapterFragment.newInstance(purchaseModel);
            FragmentUtil.attachFragment(this, R.id.detail_contents, (Fragment) contentFragment);
        } catch (Exception e) {
            DebugLog.e(TAG + " updatePurchaseView exception:" + e.getMessage());
            ToastLog.e(TAG, " updatePurchaseView exception : " + e.getMessage());
        }
    }

    @Override
    public void updateFavority(FooterModel footerViewModel) {
        String msg = getString(footerViewModel.isFavority() ? R.string.toast_add_comic_favorite : R.string.toast_remove_comic_favorite);
        int type = presenter.getFragmentType();
        msg = (type == 105 || type == 101) ? getString(footerViewModel.isFavority() ? R.string.toast_add_novel_favorite : R.string.toast_remove_novel_favorite) : msg;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT)
                .show();

        // Writes the favorite state into the launch intent and sets it as the result. It stays the
        // result until another setResult call, such as the one in onBackPressed.
        Intent intent = getIntent();
        intent.putExtra("typeResponse", "articleFav")
                .putExtra("articleFav", footerViewModel.isFavority());

        setResult(RESULT_OK, intent);
        Utils.ToastAnalyticTrace(
                "AOS_CLK_CHAPTER",
                "TIDTAM",
                "FAVORITE",
                TraceConstant.DATA_ON_OFF[footerViewModel.isFavority() ? 0 : 1]
        );


        if (contentFragment != null) {
            // The fragment's updateVote also receives favorite changes, since both come in the
            // same footer model.
            contentFragment.updateVote(footerViewModel);
        }
    }

    @Override
    public void updateVote(FooterModel footerViewModel) {
        int articleType = DetailTypeUtil.getContentType(footerViewModel.getFragmentType());
        if (RealmController.getInstance().isChapter(footerViewModel.getTitleId(), footerViewModel.getChapterId(), articleType)) {
            Utils.updateLikeCache(footerViewModel.getTitleId(), footerViewModel.getChapterId(), footerViewModel.isLike(), footerViewModel.getFragmentType());
        }

        if (footerViewModel.isLike()) {
            ToastUtil.showShort(this, getString(R.string.good_text_recommended_thanks));
        }

        Utils.ToastAnalyticTrace(
                "AOS_CLK_CHAPTER",
                "TIDTAM",
                "LIKE",
                TraceConstant.DATA_ON_OFF[0]
        );

        Intent intent = getIntent();
        intent
                .putExtra("typeResponse", "goodon")
                .putExtra("goodon", footerViewModel.isLike())
                .putExtra("INTENT_REFRESH", true);

        resultIntent.putExtra("INTENT_REFRESH", true);
        intent.putExtra("articleNo", footerViewModel.getChapterId());
        setResult(RESULT_OK, intent);

        if (contentFragment != null) {
            contentFragment.updateVote(footerViewModel);
        }
    }

    /**
     * Runs the age popup before reading, or jumps straight to the requested direction when the
     * status is PASS. The listener sends the birthday with a true flag, and cancelling closes the
     * reader only when it was opened from a deep link.
     */
    private void verifyBeforeRead(VerifyAgeTypeEntity verifyAgeTypeEntity, int chapterId, boolean isFromDeepLink, DetailMVP.VerifyRedirect verifyRedirect) {
        if (verifyAgeTypeEntity != VerifyAgeTypeEntity.PASS) {
            boolean isClickDenied = verifyAgeTypeEntity == VerifyAgeTypeEntity.DENIED;
            verifyAgePopUpNavigator.showVerifyAgePopUp(
                    this,
                    new VerifyAgeListener() {
                        @Override
                        public void verifyAgeIsUnder18(String birthDay) {
                            verifyAgeViewModel.updateVerifyAgeBirthdayInDetail(
                                    birthDay,
                                    chapterId,
                                    true
                            );
                        }

                        @Override
                        public void verifyAgeCanceled() {
                            if (isFromDeepLink) {
                                finish();
                            }
                        }

                        @Override
                        public void goToProfile() {
                            profileNavigator.openProfileInfoScreen(
                                    DetailActivity.this,
                                    REQUEST_OPEN_PROFILE,
                                    chapterId
                            );
                        }
                    },
                    mCurrentBirthday,
                    isClickDenied
            );
        } else {
            directChapter(verifyRedirect);
        }
    }

    /**
     * Goes on with the move that waited for verification. Next and previous are called with true
     * so the presenter does not ask for verification again, and CURRENT reloads the chapter now
     * shown.
     */
    private void directChapter(DetailMVP.VerifyRedirect verifyRedirect) {
        switch (verifyRedirect) {
            case NEXT:
                onNext(true);
                break;
            case CURRENT:
                presenter.loadCurrentChapterDetail();
                break;
            case PREV:
                onPrevious(true);
                break;
        }
    }

    @Override
    public void verifyBeforeRead(int chapterId, boolean passVerify, boolean isFromDeepLink, DetailMVP.VerifyRedirect verifyRedirect) {
        if (passVerify) {
            directChapter(verifyRedirect);
        } else {
            if (loginManager.isGuest()) {
                profileInfoNavigator.openProfileLinkAccount(this, REQUEST_LINK_ACCOUNT);
            } else {
                if (mUserVerifyAgeStatus == null) {
                    verifyAgeViewModel.getUserInfoInDetail(
                            chapterId,
                            isFromDeepLink
                    );
                } else {
                    verifyBeforeRead(mUserVerifyAgeStatus, chapterId, isFromDeepLink, verifyRedirect);
                }
            }
        }

    }

    @Override
    public void updateFooter(FooterModel footerViewModel) {
        if (contentFragment != null) {
            contentFragment.updateFooter(footerViewModel);
        }
        initSwipeToNextChapterDialog();
    }

    @Override
    public void updateAdapter(FooterModel footerViewModel) {
        if (contentFragment != null) {
            contentFragment.updateAdapter(footerViewModel);
        }
    }

    @Override
    public void updateRecommend(RecommendModel recommendViewModel) {
        if (contentFragment != null) {
            contentFragment.updateRecommend(recommendViewModel);
        }
    }

    @Override
    public void updateDrawer(DrawerModel menuDrawerModel) {
        if (menuDrawer != null) {
            updateMenuDrawableWidth(menuDrawerModel.getFragmentType());
            ChapterList chapterList = ContentRepository.instance.getChapterList();
            if (chapterList != null)
                menuDrawer.updateData(menuDrawerModel, chapterList.getList());
        }
    }

    @Override
    public void updateError(ComicoRequestError errorModel) {
        hideProgress();
        if (errorModel.getThrowable() != null &&
                (
                        errorModel.getRequestType() == RequestType.CHAPTER_DETAIL.ordinal() ||
                                errorModel.getRequestType() == RequestType.CONTENT_LIST.ordinal()
                )
        ) {
            Throwable tr = errorModel.getThrowable();
            if (tr instanceof UnknownHostException || tr instanceof TimeoutException) {
                networkErrorOnPage(errorModel);

                return;
            }
        }

        if (errorModel.getRequestType() == RequestType.CONTENT_LIST.ordinal()) {
            // Result codes -1 and 0 go to the network dialog and -6004 switches to the purchase
            // screen for that chapter. -4025 gets an OK dialog that keeps the reader open, while
            // any other code gets one that closes it on OK.
            if (errorModel.getResultCode() == -1 || errorModel.getResultCode() == 0) {
                networkErrorDialog();
            } else if (errorModel.getResultCode() == -6004) {
                presenter.updatePurchase(errorModel.getTitleId(), errorModel.getChapterId());
            } else if (errorModel.getResultCode() == -4025) {
                PopupUtil.getDialogOK(
                        this,
                        errorModel.getResultMessage(),
                        (dialog, which) -> {
                        }
                );
            } else {
                PopupUtil.getDialogOK(
                        this,
                        errorModel.getResultMessage(),
                        (dialog, which) -> {
                            finish();
                        }
                );
            }
        }
    }

    @Override
    public void updateAutoPruchase(int chapterId) {
        doAutoPurchase(chapterId);
    }

    @Override
    public void onPageSelected(int position) {
        try {
            int contentSize = presenter.getContentSize();
            FooterModel footerViewModel = presenter.getFooterModel();
            menuLayout.setCurrentPage(position);
            // Pages 0 and past the end, and any page reached by the seek bar, keep the menu as it
            // is. Any other page hides it.
            if (position <= 0 || (position >= (contentSize)) || isSeekBarMove) {
                if (position == contentSize && (footerViewModel.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_INFO || footerViewModel.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_INFO_NEXT)) {
                    if (!menuLayout.isMenuOpen()) {
                        menuLayout.openMenu();
                    }
                    if (presenter.hasNext() == true) {
                        showSwipeToNextChapterDialog();
                    }
                    // These early returns skip the flag reset below, so isSeekBarMove stays set
                    // until a page takes the other paths.
                    return;
                } else if (position >= (contentSize) && (footerViewModel.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_NEXT || footerViewModel.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_INFO_NEXT)) {
                    onNext(false);
                    return;
                }
            } else {
                menuLayout.hideMenu();
            }

            isSeekBarMove = false;
        } catch (Exception e) {
            DebugLog.e(TAG + " onPageSelected exception : " + e.getMessage());
            ToastLog.e(TAG, " onPageSelected exception : " + e.getMessage());
        }
    }

    @Override
    public void onRecommendClick(BottomRecommendationTitleViewObject titleVo, EnumYesNo koost) {
        Intent intent = new Intent(this, ChapterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("TYPE_ACTIONBAR", DetailTypeUtil.getFragmentType(titleVo));
        intent.putExtra("TitleId", (int) titleVo.getTitleId());
        intent.putExtra("titleName", titleVo.getTitleName());
        intent.putExtra("KEY_KOOST", koost);
        startActivity(intent);
    }

    @Override
    public void onPurchaseAllClick(EnumPurchaseAllArticleType articleType, List<ChapterDetail> totalArticleVOs, ChapterPurchaseAllInfo purchaseall) {
        Intent intent = new Intent(this, PurchaseChapterListActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("BUNDLE", bundle);
        bundle.putSerializable("PURCHASE_ALL_ARTICLE_TYPE", articleType);
        PurchaseAllDataHolder.setChapterList(totalArticleVOs);
        bundle.putParcelable("PURCHASE_ALL_ARTICLE_INFO", purchaseall);
        startActivityForResult(intent, RequestResultCode.REQUEST_CODE_MULTI_PURCHASE);
    }

    @Override
    public void onCommentClick() {
        setGoCommandList();
    }

    @Override
    public void onShareClick() {
        shareSNS();
    }

    @Override
    public void onFavoriteClick(boolean favority) {
        if (favority) {
            BasePreference pref = new BasePreference(Constant.context, "notification");
            if (pref.get("CHAPTER", true)) {
                showOpenNotificationConfirmDialogOnFavoriteClick();
            } else {
                DialogInterface.OnClickListener positive = (dialog, which) -> {
                    // Confirming stores the preference locally and then sends the setting to the
                    // server. The notification dialog only shows after the server call succeeds.
                    pref.put("CHAPTER", true);
                    setChapterToServerOnFavoriteClick();
                };

                DialogInterface.OnClickListener negative = (dialog, which) -> {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                };

                PopupUtil.getDialog(this, R.string.dialog_chapter_message, R.string.confirm, R.string.cancel, positive, negative).show();
            }
        }
        setFavority(favority);
    }

    private void showOpenNotificationConfirmDialogOnFavoriteClick() {
        // Shows the dialog only while notifications are off for the app. It is committed allowing
        // state loss because it can be reached from a network callback after state was saved.
        if (NotificationSettingUtil.isNotificationOff(this)) {
            NotificationOffFavoriteDialog dialog = NotificationOffFavoriteDialog.newInstance(presenter.getTitleId(), presenter.getFragmentType());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "NotificationOffFavoriteDialog");
            ft.commitAllowingStateLoss();
        }
    }

    private void setChapterToServerOnFavoriteClick() {
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // Errors are only printed. The subscription goes into composite, so onStop disposes it.
        Disposable s = ApiService.instance.getClientService().setNotificationChapter(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResponse -> showOpenNotificationConfirmDialogOnFavoriteClick(), Throwable::printStackTrace);
        composite.add(s);
    }

    @Override
    public void onGoodClick(boolean isLiked) {
        if (!checkLoginStatus()) {
            return;
        }
        presenter.setVote(isLiked);
    }

    @Override
    public void onLinkClick(String link) {
        if (!Utils.isOnline()) {
            PopupUtil.getDialogOK(
                    this,
                    getResources().getString(R.string.buton_chapter_dialog_warning)
            ).show();

            return;
        }

        setShareLink(link);
    }

    @Override
    public void onPurchaseSuccess(int chapterId) {
        resultIntent.putExtra("INTENT_REFRESH", true);
        showProgress();
        FragmentUtil.removeFragment(this, (Fragment) contentFragment);
        contentFragment = null;
        presenter.loadPurchased(chapterId);
        Utils.showReviewPopup(this);
    }

    @Override
    public void onTab() {
        if (menuLayout != null) {
            menuLayout.setToggle();
        }
    }

    @Override
    public void onHideMenu() {
        if (menuLayout != null && menuLayout.isMenuOpen()) {
            menuLayout.hideMenu();
        }
    }

    @Override
    public void onOpenMenu() {
        if (menuLayout != null && !menuLayout.isMenuOpen()) {
            menuLayout.openMenu();
        }
    }

    @Override
    public void onNextPage() {
        // Reaching the end of the pages by swipe moves to the next chapter without a verification
        // pass, so the presenter may still ask for one.
        onNext(false);
    }

    @Override
    public void onLoadComplete() {
        hideProgress();
    }

    @Override
    public void onLoadFail() {
        PopupUtil.getDialogOK(this, "content load failed", (dialog, which) -> finish());
    }

    @Override
    public void onGoBack() {
        onBackPressed();
    }

    @Override
    public void onAutoPurchaseSetting() {
        try {
            ChapterList chapterList = presenter.getArticleList();
            if (chapterList == null) {
                return;
            }

            if (!DetailTypeUtil.canAutoBuyList(chapterList)
                    && !DetailTypeUtil.canAutoRentList(chapterList)) {
                // Have no chapter to auto purchase
                showHaveNoChapterToPurchaseDialog();
                return;
            }

            AutoPurchaseSettingDialog dialog = new AutoPurchaseSettingDialog();
            dialog.setButtonClickListener(buttonClickListener);
            dialog.setPurchaseMethod(chapterList);
            dialog.show(getSupportFragmentManager(), "AutoPurchaseSettingDialog");

        } catch (Exception e) {
            DebugLog.e(TAG + " onAutoPurchaseSetting exception : " + e.getMessage());
            ToastLog.e(TAG, " onAutoPurchaseSetting exception : " + e.getMessage());
        }
    }

    @Override
    public void onAutoPurchaseDisable() {
        try {
            CustomToastDialog dialog = new CustomToastDialog();
            dialog.setNotificationText(getString(R.string.dialog_setting_auto_purchase_notification_disable_success));
            dialog.setListener(dismissSettingAutoPurchaseNotificationListener);
            dialog.show(getSupportFragmentManager(), "CustomToastDialog");

            if (swipeToNextChapterDialog != null) {
                swipeToNextChapterDialog.setCanShow(false);
            }

            dismissSwipeToNextChapterDialog();

            if (presenter != null) {
                presenter.setAutoPurchase(MenuModel.AUTO_PURCHASE_TYPE.DISABLED);
            }

            if (contentFragment != null
                    && contentFragment instanceof HDetailContentFragment
                    && presenter.getFooterModel().getScrollType() == 1
                    && ((HDetailContentFragment) contentFragment).getCurrentItemType() == ContentType.NEXT) {
                int currentItemIdx = presenter.getContentSize();
                ((HDetailContentFragment) contentFragment).setCurrentItem(currentItemIdx);
            }

            if (menuLayout != null) {
                menuLayout.openMenu();
            }
        } catch (Exception e) {
            DebugLog.e(TAG + " onAutoPurchaseDisable exception : " + e.getMessage());
            ToastLog.e(TAG, " onAutoPurchaseDisable exception : " + e.getMessage());
        }
    }

    @Override
    public void onFavority(boolean favority) {
        if (favority) {
            BasePreference pref = new BasePreference(Constant.context, "notification");
            if (pref.get("CHAPTER", true)) {
                showOpenNotificationConfirmDialogOnFavorite();
            } else {
                DialogInterface.OnClickListener positive = (dialog, which) -> {
                    pref.put("CHAPTER", true);
                    setChapterToServerOnFavorite();
                };

                DialogInterface.OnClickListener negative = (dialog, which) -> {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                };

                PopupUtil.getDialog(this, R.string.dialog_chapter_message, R.string.confirm, R.string.cancel, positive, negative).show();
            }
        }
        setFavority(favority);
    }

    private void showOpenNotificationConfirmDialogOnFavorite() {
        if (NotificationSettingUtil.isNotificationOff(this)) {
            NotificationOffFavoriteDialog dialog = NotificationOffFavoriteDialog.newInstance(presenter.getTitleId(), presenter.getFragmentType());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "NotificationOffFavoriteDialog");
            ft.commitAllowingStateLoss();
        }
    }

    private void setChapterToServerOnFavorite() {
        Disposable s = ApiService.instance.getClientService().setNotificationChapter(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResponse -> showOpenNotificationConfirmDialogOnFavorite(), Throwable::printStackTrace);
        composite.add(s);
    }

    @Override
    public void onRotate(boolean rotate) {
        if (presenter.getFragmentType() == 100) {
            ScreenUtils.setScreenRotateEnable(this, rotate);
        } else {
            ScreenUtils.setScreenPortraitMode(this);
        }
    }

    @Override
    public void onFontSize() {
        if (contentFragment != null) {
            contentFragment.updateFontSize();
        }
    }

    @Override
    public void onDownload() {
        if (!loginManager.isLogged()) {
            ComicoUtil.startDialogSNSActivity(this);
            return;
        }

        try {
            TitleDetail titleDetail = presenter.getCurrentTitleVO();
            int[] chapterArr = {presenter.getChapterId()};

            boolean isFavorite = titleDetail.isFavorite();

            Intent intent = ArticleListDownloadingActivity.createActivityIntent(getApplicationContext(), titleDetail, chapterArr, isFavorite);
            startActivityForResult(intent, RequestResultCode.REQUEST_CODE_DOWNLOAD_CHAPTER);
            Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "FUNCTION", "DOWNLOADCH");
        } catch (Exception e) {
            DebugLog.e(TAG + " onDownload exception : " + e.getMessage());
            ToastLog.e(TAG, " onDownload exception : " + e.getMessage());
        }
    }

    @Override
    public void onOpenDrawer() {
        menuDrawer.openDrawer();
    }

    @Override
    public void onShareSNS() {
        Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "BOTTOM", "SHARE");
        shareSNS();
    }

    @Override
    public void onCommentList() {
        setGoCommandList();
    }

    @Override
    public void onPrevious(boolean passVerifyAge) {
        DetailMVP.LOAD_RESULT result = presenter.loadPrevious(passVerifyAge);
        if (result == DetailMVP.LOAD_RESULT.MOVE_TO) {
            showProgress();
            // Type 101 keeps its HTML fragment, so updateContent can reload it in place instead of
            // attaching a new one.
            if (presenter.getFooterModel().getFragmentType() != 101) {
                FragmentUtil.removeFragment(this, (Fragment) contentFragment);
                contentFragment = null;
            }
        } else if (result == DetailMVP.LOAD_RESULT.PURCHASE) {
            hideProgress();
            if (contentFragment != null) {
                contentFragment.updateRefresh();
            }
        } else if (result == DetailMVP.LOAD_RESULT.FIRST_CHAPTER) {
            hideProgress();
            Toast.makeText(getApplicationContext(), R.string.toast_first_page, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onNext(boolean passVerifyAge) {
        DetailMVP.LOAD_RESULT result = presenter.loadNext(passVerifyAge);
        if (result == DetailMVP.LOAD_RESULT.MOVE_TO) {
            showProgress();
            if (presenter.getFooterModel().getFragmentType() != 101) {
                FragmentUtil.removeFragment(this, (Fragment) contentFragment);
                contentFragment = null;
            }
        } else if (result == DetailMVP.LOAD_RESULT.PURCHASE) {
            hideProgress();
            if (contentFragment != null) {
                contentFragment.updateRefresh();
            }
        } else if (result == DetailMVP.LOAD_RESULT.LAST_CHAPTER) {
            hideProgress();
            Toast.makeText(getApplicationContext(), R.string.toast_last_page, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onRefresh(int pos) {
        DetailMVP.LOAD_RESULT result = presenter.loadChapter(pos);
        if (result == DetailMVP.LOAD_RESULT.MOVE_TO) {
            showProgress();
            FragmentUtil.removeFragment(this, (Fragment) contentFragment);
            contentFragment = null;
        } else if (result == DetailMVP.LOAD_RESULT.PURCHASE) {
            hideProgress();
            if (contentFragment != null) {
                contentFragment.updateRefresh();
            }
        } else if (result == DetailMVP.LOAD_RESULT.EMPTY) {
            hideProgress();
        }
    }

    @Override
    public void onPageChanged(int index) {
        if (contentFragment instanceof HDetailContentFragment) {
            isSeekBarMove = true;
            ((HDetailContentFragment) contentFragment).setCurrentItem(index);
        }
    }

    private void doAutoPurchase(int chapterId) {
        // Gathers what AutoPurchasePresenter needs for this chapter: the menu's auto-purchase
        // mode, contract state, fragment type and whether Realm already holds the chapter. Without
        // chapter detail it turns auto-purchase off and loads the chapter normally.
        if (presenter == null) {
            return;
        }

        ChapterDetail chapter
                = presenter.getArticleDetail(chapterId);
        if (chapter == null) {
            // Chapter detail not available: turn auto purchase off and load the chapter normally
            onAutoPurchaseDisable();
            onRefresh(chapterId);
            return;
        }

        String autoPurchaseStatus = menuLayout.getAutoPurchaseStatus();
        FooterModel footerModel = presenter.getFooterModel();
        int fragmentType = footerModel.getFragmentType();
        boolean isOutOfContract = footerModel.isOutofContract();
        int titleType = DetailTypeUtil.getContentType(fragmentType);
        boolean isAlreadyBuy = RealmController.with(getApplicationContext()).isChapter(
                presenter.getTitleId(),
                chapterId,
                titleType
        );
        autoPurchasePresenter.doAutoPurchase(
                isOutOfContract,
                isAlreadyBuy,
                chapter,
                autoPurchaseStatus,
                fragmentType
        );
    }

    private void gotoTopUpCoinScreen(int chapterId) {
        // Opens the top-up screen for result with the chapter id. onActivityResult uses that id to
        // retry the auto-purchase when coins were bought. REORDER_TO_FRONT reuses a top-up screen
        // already in the task.
        Intent intent = new Intent(this, TopupActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("INTENT_KEY_CHAPTER_INDEX", chapterId);
        intent.putExtra("INTENT_KEY_IS_STARTED_FROM_CHAPTER", true);
        startActivityForResult(intent, RequestResultCode.REQUEST_CODE_BUY_MORE_COIN);
    }

    /**
     * Both buttons confirm the setting, store the mode and, if the horizontal pager already shows
     * the NEXT item, start the auto-purchase of the next chapter at once instead of waiting for
     * another swipe.
     */
    AutoPurchaseSettingDialog.OnButtonClickListener buttonClickListener = new AutoPurchaseSettingDialog.OnButtonClickListener() {
        @Override
        public void onRentButtonClick() {
            showEnableAutoPurchaseNotificationDialog();
            presenter.setAutoPurchase(MenuModel.AUTO_PURCHASE_TYPE.RENT);

            if (contentFragment instanceof HDetailContentFragment
                    && ((HDetailContentFragment) contentFragment).getCurrentItemType() == ContentType.NEXT) {
                presenter.onNextAutoPurchase();
            }
        }

        @Override
        public void onBuyButtonClick() {
            showEnableAutoPurchaseNotificationDialog();
            presenter.setAutoPurchase(MenuModel.AUTO_PURCHASE_TYPE.BUY);

            if (contentFragment instanceof HDetailContentFragment
                    && ((HDetailContentFragment) contentFragment).getCurrentItemType() == ContentType.NEXT) {
                presenter.onNextAutoPurchase();
            }
        }
    };

    private CustomToastDialog.DismissSettingAutoPurchaseNotificationListener dismissSettingAutoPurchaseNotificationListener = new CustomToastDialog.DismissSettingAutoPurchaseNotificationListener() {
        // Lets the swipe hint show again once the auto-purchase toast dialog is dismissed.
        @Override
        public void onDismissDialog() {
            swipeToNextChapterDialog.setCanShow(true);
        }
    };

    /**
     * Shows the enable toast and blocks the swipe hint while it is up. Any hint already showing is
     * dismissed, so the two dialogs never overlap.
     */
    private void showEnableAutoPurchaseNotificationDialog() {
        CustomToastDialog dialog = new CustomToastDialog();
        dialog.setNotificationText(getString(R.string.dialog_setting_auto_purchase_notification_enable_success));
        dialog.setListener(dismissSettingAutoPurchaseNotificationListener);
        dialog.show(getSupportFragmentManager(), "CustomToastDialog");
        swipeToNextChapterDialog.setCanShow(false);
        dismissSwipeToNextChapterDialog();
    }

    private void initSwipeToNextChapterDialog() {
        // Scroll type 2 reads right to left, so it gets the right-to-left swipe icon. Every other
        // scroll type gets the left-to-right icon.
        boolean isRightToLeftMode = presenter.getFooterModel().getScrollType() == 2;
        Log.d("Tienday", isRightToLeftMode + " <-");
        int iconId = isRightToLeftMode ? R.drawable.ic_swipe_right_to_left : R.drawable.ic_swipe_left_to_right;
        this.swipeToNextChapterDialog = new SwipeToNextChapterDialog.Builder()
                .setIcon(iconId)
                .setText(R.string.dialog_swipe_notification_next_book)
                .build();
    }

    private void showSwipeToNextChapterDialog() {
        // Skips the call while the hint is showing or already added, so repeated page selections
        // at the chapter end do not stack copies.
        if (this.swipeToNextChapterDialog != null && this.swipeToNextChapterDialog.isShowing()) {
            return;
        }

        if (this.swipeToNextChapterDialog == null) {
            initSwipeToNextChapterDialog();
        }

        if (!this.swipeToNextChapterDialog.isAdded()) {
            this.swipeToNextChapterDialog.show(getSupportFragmentManager(), "SwipeToNextChapterDialog");
        }
    }

    private void dismissSwipeToNextChapterDialog() {
        if (this.swipeToNextChapterDialog == null) {
            return;
        }

        // Dismisses the dialog without dropping the fragment reference, so the hint can be shown
        // again later.
        Dialog dialog = this.swipeToNextChapterDialog.getDialog();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Callbacks from AutoPurchasePresenter. The loading callbacks do nothing, since the progress
     * overlay is driven by the chapter loads instead.
     */
    private IAutoPurchaseView autoPurchaseView = new IAutoPurchaseView() {

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showPurchasePopup(ChapterDetail article) {
            // Falls back to the manual purchase screen through presenter.updatePurchase, the same
            // call updateError uses for code -6004, and toggles the menu.
            presenter.updatePurchase(article.getTitleId(), article.getId());
            menuLayout.setToggle();
        }

        @Override
        public void showBuyMoreCoinPopup(final ChapterDetail article) {
            // A guest cannot top up, so it is sent to link an account instead. Other users choose
            // between the top-up screen and turning auto-purchase off.
            if (loginManager.isGuest()) {
                profileInfoNavigator.openProfileLinkAccount(
                        DetailActivity.this,
                        REQUEST_LINK_ACCOUNT
                );
            } else {
                ConfirmDialog.init()
                        .setDescription(getString(R.string.dialog_buy_more_coin_description))
                        .setFootNote(getString(R.string.dialog_buy_more_coin_foot_note))
                        .setPositive(
                                getString(R.string.dialog_buy_more_coin_go_to_top_up_coin),
                                () -> gotoTopUpCoinScreen(article.getId())
                        )
                        .setNegative(
                                getString(R.string.dialog_buy_more_coin_cancel),
                                () -> onAutoPurchaseDisable()
                        )
                        .show(getSupportFragmentManager(), "ConfirmDialog", isForeground);
            }
        }

        @Override
        public void onPurchaseSuccess(ChapterDetail article) {
            // runOnUiThread makes the fragment swap and the analytics run on the main thread,
            // whatever thread the callback arrives on.
            runOnUiThread(() -> {
                onArticlePurchased(article);
                int fragmentType = presenter.getFragmentType();

                //firebase
                sendAutoBuyFirebaseEvent(article, fragmentType);
            });
        }

        @Override
        public void onPurchaseFail(String purchasedInfo) {
            // Both onPurchaseFail overloads show the same failure dialog, whatever the payload.
            showAutoPurchaseFailDialog();
        }

        @Override
        public void onRentSuccess(ChapterDetail article) {
            runOnUiThread(() -> {
                onArticlePurchased(article);
                int fragmentType = presenter.getFragmentType();

                //firebase
                sendAutoRentFirebaseEvent(article, fragmentType);
            });
        }

        @Override
        public void onPurchaseFail(int purchasedInfo) {
            showAutoPurchaseFailDialog();
        }
    };

    private void showAutoPurchaseFailDialog() {
        // Single-button dialog with a null action, so tapping it only closes the dialog.
        ConfirmDialog.init()
                .setDescription(getString(R.string.dialog_auto_purchase_fail))
                .setNegative(getString(R.string.dialog_auto_purchase_fail_oke), null)
                .show(getSupportFragmentManager(), "ConfirmDialog", isForeground);
    }

    private void showHaveNoChapterToPurchaseDialog() {
        ConfirmDialog.init()
                .setDescription(getString(R.string.dialog_have_no_chapter_to_purchase_description))
                .setFootNote(getString(R.string.dialog_have_no_chapter_to_purchase_foot_note))
                .setNegative(getString(R.string.dialog_have_no_chapter_to_purchase_oke), null)
                .show(getSupportFragmentManager(), "ConfirmDialog", isForeground);
    }

    private void sendAutoRentFirebaseEvent(ChapterDetail article, int contentFragmentType) {
        // Logs an auto-rent event, with the novel or comic variant chosen by isNovel and ids sent
        // as strings.
        if (isNovel(contentFragmentType)) {
            BuyRentChapterAnalyticEvent bry =
                    BuyRentChapterAnalyticEvent.createNovelAutoRentEvent(
                            String.valueOf(article.getTitleId()),
                            article.getTitleName(),
                            String.valueOf(article.getId())
                    );
            AppAnalytics.getInstance().logEvent(bry);
        } else {
            BuyRentChapterAnalyticEvent bry =
                    BuyRentChapterAnalyticEvent.createComicAutoRentEvent(
                            String.valueOf(article.getTitleId()),
                            article.getTitleName(),
                            String.valueOf(article.getId())
                    );
            AppAnalytics.getInstance().logEvent(bry);
        }
    }

    private void sendAutoBuyFirebaseEvent(ChapterDetail article, int contentFragmentType) {
        // Same split as the rent event, for auto-buy.
        if (isNovel(contentFragmentType)) {
            BuyRentChapterAnalyticEvent byu =
                    BuyRentChapterAnalyticEvent.createNovelAutoBuyEvent(
                            String.valueOf(article.getTitleId()),
                            article.getTitleName(),
                            String.valueOf(article.getId())
                    );
            AppAnalytics.getInstance().logEvent(byu);
        } else {
            BuyRentChapterAnalyticEvent byu =
                    BuyRentChapterAnalyticEvent.createComicAutoBuyEvent(
                            String.valueOf(article.getTitleId()),
                            article.getTitleName(),
                            String.valueOf(article.getId())
                    );
            AppAnalytics.getInstance().logEvent(byu);
        }
    }

    /**
     * Routes an auto-purchased or auto-rented chapter through the same reload path as a manual
     * purchase.
     */
    protected void onArticlePurchased(ChapterDetail article) {
        onPurchaseSuccess(article.getId());
    }

    boolean isNovel(int mode) {
        // Types 101 and 105 count as novels, the same two types mapContentType maps to WEB_NOVEL
        // and E_NOVEL.
        if (mode == 101 || mode == 105) {
            return true;
        }
        return false;
    }
}
