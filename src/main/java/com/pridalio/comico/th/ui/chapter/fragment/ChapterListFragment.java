/*
 * Shows one title's chapters in a pull-to-zoom list: position 0 is a header row and every later
 * row is a chapter from the adapter's filtered, sorted copy. The host activity pushes title and
 * chapter data in through updateChapterList. That call sets up Glide thumbnail preloading, refills
 * the adapter, toggles the purchase-all bar and can scroll to the last read chapter. Row taps come
 * back through OnChapterMenuListener and are forwarded to ChapterActivity, navigators or the
 * ViewModel. Age checks use the user status cached from the ViewModel's LiveData; when it is
 * missing, a fetch is made and the verify-age observer resumes opening the chapter. Watching an ad
 * claims a gift bonus, and the bonus observer then refreshes the gift info.
 */
package com.pridalio.comico.th.ui.chapter.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.FixedPreloadSizeProvider;
import com.melralin.common.extension.ToastDuration;
import com.melralin.common.extension.ToastExtensionKt;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.common.utils.DateUtils;
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity;
import com.melralin.gift_list.views.GiftListNoticeDialogFragment;
import com.melralin.navigation.AdUnit;
import com.melralin.navigation.InterstitialAdManagement;
import com.melralin.navigation.InterstitialAdShowListener;
import com.melralin.navigation.VideoChapterNavigator;
import com.melralin.navigation.VideoChapterViewNavigator;
import com.melralin.navigation.login.LoginManager;
import com.melralin.navigation.profile.ProfileInfoNavigator;
import com.melralin.navigation.title_detail.TitleContentType;
import com.melralin.navigation.verify_age.VerifyAgeListener;
import com.melralin.navigation.verify_age.VerifyAgePopUpNavigator;
import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseInfo;
import com.pridalio.comico.th.chapterData.serverModel.ChapterSalePolicy;
import com.pridalio.comico.th.chapterData.serverModel.GiftTitleInfo;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.serverModel.TitleHashTagItem;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumPurchaseAllArticleType;
import com.pridalio.comico.th.enums.EnumPurchaseType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.imageLoader.GlideApp;
import com.pridalio.comico.th.imageLoader.GlideRequest;
import com.pridalio.comico.th.ui.activity.popup.QuickPassTutorialActivity;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.chapter.viewHolder.ChapterItemViewHolder;
import com.pridalio.comico.th.ui.chapter.viewHolder.ZoomHeaderViewHolder;
import com.pridalio.comico.th.ui.common.view.SilapakonButton;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.ui.views.PurchaseAllOptionView;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.DimsUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ScreenUtils;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Triple;

import org.koin.java.KoinJavaComponent;

/**
 * Lifecycle order matters: onViewCreated binds the views, builds the adapter and registers the
 * observers, and only afterwards does onActivityCreated read the arguments. Several handlers cast
 * the host activity to ChapterActivity, so this fragment expects to be hosted by one.
 */
public class ChapterListFragment extends Fragment {

    private static final String TAG = ChapterListFragment.class.getSimpleName();
    /**
     * These three collaborators are resolved from Koin when the fragment object is constructed,
     * not lazily.
     */
    private LoginManager loginManager = KoinJavaComponent.get(LoginManager.class);
    private ProfileInfoNavigator profileInfoNavigator = KoinJavaComponent.get(ProfileInfoNavigator.class);
    private VerifyAgePopUpNavigator verifyAgePopUpNavigator = KoinJavaComponent.get(VerifyAgePopUpNavigator.class);
    /**
     * Read from the arguments in both initView and initData; passed to the header row and to the
     * purchase-all bar, and mapped to a TitleContentType for the video navigators.
     */
    private int fragmentType;

    @BindView(R.id.recycler_view)
    PullZoomRecyclerView recyclerView;
    @BindView(R.id.purchase_all_option)
    PurchaseAllOptionView purchaseAllOptionView;

    /**
     * The adapter reserves position 0 for the header, so the chapter at list index i sits at
     * adapter position i + 1.
     */
    private final int HEADER_COUNT = 1;
    /**
     * Upper bound on rows Glide preloads ahead of the scroll; with 12 chapters the preloader gets
     * 12, with 80 it gets 30.
     */
    private final int MAX_PRELOAD_SIZE = 30;
    /**
     * Kept so a later setPreloadListThumbnail call can remove the old scroll listener before
     * adding its replacement.
     */
    private RecyclerViewPreloader<String> thumbnailPreloader;
    private ChapterListAdapter listAdapter;
    /**
     * Null until the first user-info response arrives; onChapterSelected uses null as the signal
     * to fetch the status before deciding.
     */
    private VerifyAgeTypeEntity mUserVerifyAgeStatus = null;
    /**
     * Passed to the verify-age popup alongside the cached status.
     */
    private String mCurrentBirthday = null;

    /**
     * Resolved only when showAds first calls getValue().
     */
    private Lazy<InterstitialAdManagement> interstitialAdManagement = KoinJavaComponent.inject(InterstitialAdManagement.class);
    /**
     * Set true only in onShowed; ondAdClosed grants the gift bonus only when it is still true, so
     * closing an ad that never showed grants nothing.
     */
    Boolean userEarnedReward = false;
    private int titleId = 0;
    private ChapterListViewModel chapterListViewModel;

    /**
     * The key names here must match the keys initView and initData read back. The two parcelable
     * keys initData also looks for are not put here, so a fragment from this factory gets its
     * chapters only through updateChapterList.
     */
    public static ChapterListFragment newInstance(int fragmentType, int titleId) {
        ChapterListFragment fragment = new ChapterListFragment();

        Bundle args = new Bundle();
        args.putInt("CHAPTER_FRAGMENT_TYPE", fragmentType);
        args.putInt("CHAPTER_TITLE_ID", titleId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; state
     * comes back from the arguments bundle.
     */
    public ChapterListFragment() {
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_chapter_list, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs first so the recycler view and adapter exist before any observer below delivers a
        // value that touches them.
        initView(view);

        // Scoped to this fragment, so the ViewModel and its LiveData survive configuration changes
        // of the fragment.
        chapterListViewModel = new ViewModelProvider(this).get(ChapterListViewModel.class);
        // Zero ids are passed here and in onResume. onChapterSelected passes real ids when a
        // chapter open is waiting on the result.
        chapterListViewModel.getUserInfo(0,0);
        // Caches the age status and birthday that verifyBeforeReadChapter and the popup read
        // later. A null user info leaves the previous cached values in place.
        chapterListViewModel.getUserInfoLiveData().observe(getViewLifecycleOwner(), userInfo -> {
            if (userInfo != null) {
                mUserVerifyAgeStatus = userInfo.getVerifyAgeTypeEntity();
                mCurrentBirthday = userInfo.getBirthday();
                Log.d("VERIFYAGE","updated User status = " + mUserVerifyAgeStatus.getTypeName()+"birth:"+mCurrentBirthday);
            }
        });

        // Dismisses the shared loading dialog whatever the outcome. On success it asks a
        // ChapterActivity host to reload gift info, so the header reflects the claimed bonus.
        chapterListViewModel.getReceivingBonusSuccessLiveData().observe(getViewLifecycleOwner(), success -> {
            PopupUtil.dismissDialog();
            if (success){
                FragmentActivity activity = getActivity();
                if (activity instanceof ChapterActivity) {
                    ((ChapterActivity)activity).requestGiftInfo();
                }
            }
        });


        // Shows the exception text in a short toast; nothing is shown once the fragment is
        // detached from its activity.
        chapterListViewModel.getUpdateBirthDayVerifyError().observe(getViewLifecycleOwner(), exception -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, exception.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // The outer first value says whether the user is 18 or older; the inner triple carries the
        // title id second and the chapter id third. User info is re-requested so the cached status
        // matches the new birthday. The chapter opens only in the 18-or-older case; otherwise an
        // under-18 toast is shown.
        chapterListViewModel.getUpdateBirthDayVerifySuccess().observe(getViewLifecycleOwner(), stringTripleTriple -> {
            if (stringTripleTriple != null){
                Log.d("VERIFYAGE","update birthday responded");
                boolean isEnough18 = stringTripleTriple.getFirst();
                Triple<String, Integer, Integer> triple = stringTripleTriple.getSecond();

                if (triple != null){
                    FragmentActivity activity = getActivity();
                    chapterListViewModel.getUserInfo(0,0);
                    if (isEnough18){
                        Log.d("VERIFYAGE","update birthday succeed user enough 18");
                        int titleId = triple.getSecond();
                        int chapterId = triple.getThird();
                        if (activity instanceof ChapterActivity){
                            ((ChapterActivity)activity).startContentsViewer(titleId, chapterId);
                        }
                    }else {
                        Log.d("VERIFYAGE","update birthday succeed user under 18");
                        ToastExtensionKt.showToast(this, getString(R.string.verify_age_under_18_msg),ToastDuration.SHORT);
                    }
                }
            }
        });

        // Carries status, title id and chapter id for a chapter open that was waiting on a fetch
        // started in onChapterSelected, and resumes it through verifyBeforeReadChapter.
        chapterListViewModel.getVerifyAgeData().observe(getViewLifecycleOwner(), triplePair -> {
            FragmentActivity activity = getActivity();
            if (activity != null && triplePair != null) {
                Log.d("VERIFYAGE","update birthday verify when before NULL");
                verifyBeforeReadChapter(triplePair.getFirst(),triplePair.getSecond(),triplePair.getThird(),activity);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(getArguments());
    }

    private void initView(View rootView) {
        // Must run before anything below touches recyclerView or purchaseAllOptionView, which stay
        // null until bound.
        ButterKnife.bind(this, rootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Lets the layout manager prepare the first 20 rows ahead of display.
        layoutManager.setInitialPrefetchItemCount(20);
        layoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        listAdapter = new ChapterListAdapter(getContext(), listener);
        // Turns off item animations, so header rebinds through notifyItemChanged(0) and full
        // refreshes apply without a change animation.
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.setAdapter(listAdapter);

        // titleId and fragmentType come from the same keys newInstance writes.
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleId = bundle.getInt("CHAPTER_TITLE_ID", 0);
            fragmentType = bundle.getInt("CHAPTER_FRAGMENT_TYPE");
            // When the repository already holds the detail for this title and type, the header is
            // drawn at once, before any chapter list arrives.
            if (ContentRepository.instance.hasTitleDetail(titleId, fragmentType)) {
                updateHeader(ContentRepository.instance.getTitleDetail());
            }
        }
    }

    /**
     * Does nothing when there are no arguments. fragmentType is read again here even though
     * initView already set it from the same key.
     */
    private void initData(Bundle data) {
        if (data == null) {
            return;
        }

        fragmentType = data.getInt("CHAPTER_FRAGMENT_TYPE");

        // Both parcelables must be present and non-null; otherwise the list stays empty until the
        // host calls updateChapterList.
        if (data.containsKey("CHAPTER_DETAIL_TYPE") && data.containsKey("CHAPTER_TITLE_TYPE")) {
            ChapterList chapterList = (ChapterList) data.getParcelable("CHAPTER_DETAIL_TYPE");
            TitleDetail titleDetail = (TitleDetail) data.getParcelable("CHAPTER_TITLE_TYPE");
            if (titleDetail == null || chapterList == null) {
                return;
            }
            // false skips scrolling to the last read chapter for list data that came from the
            // arguments.
            updateChapterList(titleDetail, chapterList,false);
        }
    }

    /**
     * Builds one Glide request with fixed options and size, and returns it so the view holders
     * load with the same request the preloader uses. That way preloaded thumbnails match what the
     * rows request.
     */
    private GlideRequest<Bitmap> setPreloadListThumbnail(TitleDetail titleDetail, ChapterList chapterList) {
        // The number of rows to preload is the chapter count capped at MAX_PRELOAD_SIZE.
        int preloadNumber = Math.min(MAX_PRELOAD_SIZE, chapterList.getList().size());
        int width = ScreenUtils.dpToPx((int) getResources().getDimension(R.dimen.article_thumbnail_image_width));
        int height = ScreenUtils.dpToPx((int) getResources().getDimension(R.dimen.article_thumbnail_image_height));

        // Titles at the VOLUME level use the vertical thumbnail size; all other levels keep the
        // horizontal size set above.
        if (titleDetail.getLevel().equals(EnumLevelType.VOLUME.getTag())) {
            width = ScreenUtils.dpToPx((int) getResources().getDimension(R.dimen.article_vertical_image_width));
            height = ScreenUtils.dpToPx((int) getResources().getDimension(R.dimen.article_vertical_image_height));
        }

        GlideRequest<Bitmap> requestBuilder = getGlideThumbnailRequest(width, height);
        FixedPreloadSizeProvider<String> sizeProvider = new FixedPreloadSizeProvider<>(width, height);
        PreloadModelProvider preloadModelProvider = new PreloadModelProvider(requestBuilder, titleDetail.getLevel(), chapterList);
        RecyclerViewPreloader<String> preloader = new RecyclerViewPreloader<>(Glide.with(this), preloadModelProvider, sizeProvider, preloadNumber);
        // Without this removal, every updateChapterList call would stack one more preloader on the
        // scroll listeners.
        if (thumbnailPreloader != null) {
            recyclerView.getRecyclerView().removeOnScrollListener(thumbnailPreloader);
        }
        thumbnailPreloader = preloader;
        recyclerView.getRecyclerView().addOnScrollListener(preloader);

        return requestBuilder;
    }

    /**
     * Low priority keeps thumbnails behind other loads. RGB_565 stores 2 bytes per pixel instead
     * of the 4 of ARGB_8888. DATA caches the downloaded source on disk. override fixes the decode
     * size to the one the preloader is given.
     */
    private GlideRequest<Bitmap> getGlideThumbnailRequest(int width, int height) {
        return GlideApp.with(this)
                .asBitmap()
                .apply(new RequestOptions()
                        .priority(Priority.LOW)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .encodeQuality(50)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(width, height));
    }

    /**
     * One instance is shared by the adapter and every view holder; each callback forwards to a
     * fragment method or opens a navigator.
     */
    private OnChapterMenuListener listener = new OnChapterMenuListener() {
        @Override
        public void onSortChange() {
            sortChanged();
        }

        @Override
        public void onRead(int titleId, int chapterId) {
            onReadSelected(titleId, chapterId);
        }

        @Override
        public void onStartDownload() {
            onChapterDownload();
        }

        @Override
        public void onFavority(boolean favority) {
            setFavority(favority);
        }

        @Override
        public void onReceived() {
            onReceivedButton();
        }

        @Override
        public void onWatchAds(int index) {
            showAds(index);
        }

        @Override
        public void onPassInfo(boolean isFromCoin) {
            onPassTutorial(isFromCoin);
        }

        @Override
        public void onItemSelect(int titleId, int chapterId, boolean needVerifyAge, boolean skipVerifyAge) {
            onChapterSelected(titleId, chapterId, needVerifyAge, skipVerifyAge);
        }

        @Override
        public void onVideoChapterList(int titleId) {
            // The navigator is looked up per click, and nothing happens once the fragment has no
            // activity.
            Lazy<VideoChapterNavigator> videoChapterNavigator = KoinJavaComponent.inject(VideoChapterNavigator.class);
            FragmentActivity activity = getActivity();
            if (activity != null) videoChapterNavigator.getValue().gotoVideoChapterList(activity,titleId,mapContentType(fragmentType));
        }

        @Override
        public void onVideoChapterView(int chapterId, int titleId) {
            Lazy<VideoChapterViewNavigator> navigator = KoinJavaComponent.inject(VideoChapterViewNavigator.class);
            FragmentActivity activity = getActivity();
            if (activity != null) { navigator.getValue().gotoVideoChapterView(activity,titleId,chapterId,mapContentType(fragmentType)); }
        }
    };

    /**
     * Each pass type has its own stored flag. When that flag is set, the coin pass shows the pass
     * tutorial popup and the other pass shows the gift notice dialog. When it is not set,
     * QuickPassTutorialActivity is started with the pass type as an extra.
     */
    private void onPassTutorial(boolean isCharge) {
        if (getActivity() == null) {
            return;
        }
        boolean isChargeSkip = isCharge ? Utils.getQuickTutorialChargePass() : Utils.getQuickTutorialRentalPass();
        if (isChargeSkip) {
            if (isCharge) {
                PopupUtil.getPassTutorial(getContext());
            } else {
                showDialogGiftNotice();
            }
        } else {
            Intent intent = new Intent(getContext(), QuickPassTutorialActivity.class);
            intent.putExtra("TICKET_CHARGE_TYPE", isCharge);
            startActivity(intent);
        }
    }

    private void showDialogGiftNotice() {
        // Uses the child fragment manager, so the dialog belongs to this fragment rather than to
        // the activity.
        GiftListNoticeDialogFragment.Companion.newInstance().show(getChildFragmentManager(), "GiftListNoticeDialogFragment");
    }

    private void sortChanged() {
        // The stored preference is rewritten from the current one before re-sorting, so
        // setOrderChange reads the new value.
        Utils.setSortAsDescChapter(!Utils.isSortAsAscChapter());
        listAdapter.setOrderChange();
        // A full refresh is needed because re-sorting can move every chapter row.
        listAdapter.notifyDataSetChanged();
    }

    private void setFavority(boolean favority) {
        if (getActivity() == null) {
            return;
        }
        // The host activity must be a ChapterActivity; any other host makes this cast throw.
        ChapterActivity activity = (ChapterActivity) getActivity();
        activity.setFavority(favority);
    }

    private void onChapterDownload() {
        if (getActivity() == null) {
            return;
        }

        // Users who are not logged in are sent to login instead of the download screen.
        if (!loginManager.isLogged()) {
            ((ChapterActivity) getActivity()).startLoginActivity();
        } else {
            ((ChapterActivity) getActivity()).startDownloadActivity();
        }
    }

    /**
     * Checks run in a fixed order: skipVerifyAge opens the viewer outright, then needVerifyAge
     * decides whether a check happens at all. Example: a rented chapter arrives with skipVerifyAge
     * true and opens at once. An unowned adult chapter for a logged-in user with no cached status
     * triggers a fetch instead.
     */
    private void onChapterSelected(int titleId, int chapterId, boolean needVerifyAge, boolean skipVerifyAge) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (skipVerifyAge){
            ((ChapterActivity) activity).startContentsViewer(titleId, chapterId);
        }else if (needVerifyAge){
            // Guests cannot pass age verification, so they are sent to link an account and the
            // chapter does not open.
            if (loginManager.isGuest()){
                profileInfoNavigator.openProfileLinkAccount(activity,0);
            }else {
                if (mUserVerifyAgeStatus == null) {
                    Log.d("VERIFYAGE", "mUserVerifyAgeStatus = null need call api to check");
                    chapterListViewModel.getUserInfo(titleId, chapterId); // the verify age observer continues with the result
                } else {
                    verifyBeforeReadChapter(mUserVerifyAgeStatus, titleId, chapterId, activity);
                }
            }
        }else {
            ((ChapterActivity) activity).startContentsViewer(titleId, chapterId);
        }
    }

    /**
     * Only a PASS status opens the viewer. Any other status shows the popup, with the cached
     * birthday and a flag telling the popup whether the status is DENIED. A birthday entered there
     * goes to updateVerifyAgeBirthday with the same title and chapter ids.
     */
    private void verifyBeforeReadChapter(VerifyAgeTypeEntity verifyAgeStatus,int titleId,int chapterId,Activity activity) {
        Log.d("VERIFYAGE","mUserVerifyAgeStatus available to check");
        boolean canReadChapter = verifyAgeStatus == VerifyAgeTypeEntity.PASS;

        if (canReadChapter){
            Log.d("VERIFYAGE","User PASSED");
            ((ChapterActivity) activity).startContentsViewer(titleId, chapterId);
        }else {
            // The viewer call above casts activity to ChapterActivity.
            Log.d("VERIFYAGE","User NOT PASSED");
            if (activity != null) {
                boolean isDenied = verifyAgeStatus == VerifyAgeTypeEntity.DENIED;
                Log.d("VERIFYAGE","show PopUp");
                verifyAgePopUpNavigator.showVerifyAgePopUp(activity, new VerifyAgeListener() {
                    @Override
                    public void verifyAgeIsUnder18(String birthday) {
                        Log.d("VERIFYAGE","update birthday call api");
                        chapterListViewModel.updateVerifyAgeBirthday(birthday,titleId,chapterId); // the birthday update observer continues with the result
                    }

                    @Override
                    public void verifyAgeCanceled() {
                        // do nothing
                    }

                    @Override
                    public void goToProfile() {
                        Log.d("VERIFYAGE","go to profile");
                        // The cached status is refreshed in onResume when the user comes back from
                        // the profile.
                        profileInfoNavigator.openProfileInfo(activity);
                    }
                }, mCurrentBirthday, isDenied);
            }
        }
    }

    /**
     * The Read action always asks for age verification. The adapter decides whether the chapter
     * may skip it, and with no adapter skipping is assumed. Example: a purchased chapter gives
     * true and opens directly.
     */
    private void onReadSelected(int titleId, int chapterId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        boolean skipVerifyAge = listAdapter != null ? listAdapter.skipVerifyAge(activity, chapterId) : true;
        onChapterSelected(titleId, chapterId, true, skipVerifyAge);
    }

    /**
     * Builds a confirmation dialog by hand. Confirm calls receiveGift on the host, cancel just
     * dismisses it, and Back is consumed after dismissing. Any exception while building it is
     * logged and no dialog stays open.
     */
    private void onReceivedButton() {
        try {
            if (getContext() == null) {
                return;
            }

            final Dialog onReceivedDialog = new Dialog(getContext());
            // Android requires window features to be requested before setContentView.
            onReceivedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = onReceivedDialog.getWindow();
            if (window != null) {
                // The transparent window background lets the popup layout's own shape show instead
                // of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            onReceivedDialog.setContentView(R.layout.pop_up_received_gift);
            onReceivedDialog.show();

            onReceivedDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return true;
                }
                return false;
            });

            // findViewById works on the dialog only after setContentView; listeners are attached
            // once the dialog is already showing.
            SilapakonButton okButton = onReceivedDialog.findViewById(R.id.submit_btn);
            okButton.setOnClickListener(v -> {
                onReceiveSubmit();
                // receiveGift runs before the dismiss.
                onReceivedDialog.dismiss();
            });

            SilapakonButton cancelButton = onReceivedDialog.findViewById(R.id.cancel_btn);
            cancelButton.setOnClickListener(v -> {
                if (onReceivedDialog.isShowing()) {
                    onReceivedDialog.dismiss();
                }
            });
        } catch (Exception e) {
            ToastLog.e(TAG, " onReceivedButton exception:" + e.getMessage());
            DebugLog.v(TAG + " onReceivedButton exception:" + e.getMessage());
        }
    }

    private void onReceiveSubmit() {
        if (getActivity() == null) {
            return;
        }

        // Same ChapterActivity host requirement as setFavority.
        ChapterActivity activity = (ChapterActivity) getActivity();
        activity.receiveGift();
    }

    /**
     * Searches the adapter's sorted, filtered list and adds HEADER_COUNT to get the adapter
     * position. Example: a match at index 4 scrolls to position 5. An id not in the list causes no
     * scroll.
     */
    private void moveLastReadChapter(int lastReadChapter, List<ChapterDetail> chapterItemList) {
        for (int i = 0; i < chapterItemList.size(); i++) {
            if (chapterItemList.get(i).getId() == lastReadChapter) {
                moveToBookmark(i + HEADER_COUNT);
                return;
            }
        }
    }

    private void moveToBookmark(int orderViewer) {
        // A Handler without arguments uses the calling thread's looper; callers run on the main
        // thread.
        Handler handler = new Handler();
        // The 500 ms delay lets the refreshed list be laid out before the smooth scroll starts.
        handler.postDelayed(() -> recyclerView.getRecyclerView().smoothScrollToPosition(orderViewer), 500);
    }

    /**
     * The ordinals double as RecyclerView view types: HEADER is 0 and ITEM is 1.
     */
    public enum CHAPTER_LIST_ITEM {
        HEADER,
        ITEM
    }

    /**
     * Owns a sorted, possibly filtered copy of the chapters. Header inputs (title, gift info,
     * keywords, continue-read id) are held here and re-bound with notifyItemChanged(0).
     */
    public class ChapterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater layoutInflater;
        private ArrayList<ChapterDetail> contentList = new ArrayList<>();
        private ArrayList<TitleHashTagItem> keywords = new ArrayList<>();
        /**
         * Id of the chapter to show as continue reading; -1 until setChapterList or
         * refreshChapterList gives it a value.
         */
        int continueReadChapterId = -1;
        /**
         * Handed to each ChapterItemViewHolder at creation, so it must be set before rows are
         * created; updateChapterList sets it before setChapterList.
         */
        private GlideRequest<Bitmap> glideRequest;
        private TitleDetail titleDetail;
        private OnChapterMenuListener listener;
        private GiftTitleInfo giftTitleInfo;

        ChapterListAdapter(Context context, OnChapterMenuListener listener) {
            layoutInflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        void setImageLoader(GlideRequest<Bitmap> request) {
            this.glideRequest = request;
        }

        /**
         * An out-of-contract title keeps only the chapters filterChapterNotOutOfContractList
         * allows; any other title keeps all. The list is then sorted by the stored preference
         * before the full refresh.
         */
        void setChapterList(TitleDetail titleDetail, final ChapterList chapterLists, int continueReadChapterId) {
            this.contentList.clear();
            if (titleDetail.getStatus().isOutOfContract()) {
                this.contentList.addAll(filterChapterNotOutOfContractList(titleDetail, chapterLists.getList()));
            } else {
                this.contentList.addAll(chapterLists.getList());
            }

            this.titleDetail = titleDetail;
            this.continueReadChapterId = continueReadChapterId;
            setOrderChange();
            notifyDataSetChanged();
        }

        /**
         * Rebinds only the header row; the chapter rows keep their current binding.
         */
        void setTitleDetailHeader(TitleDetail titleDetail) {
            this.titleDetail = titleDetail;
            notifyItemChanged(0);
        }

        /**
         * Linear search by id over the adapter's list; returns null when no chapter has that id.
         */
        private ChapterDetail getChapterItem(int chapterId) {
            for (int i = 0; i < contentList.size(); i++) {
                ChapterDetail chapterItem = contentList.get(i);
                if (chapterItem.getId() == chapterId) {
                    return chapterItem;
                }
            }
            return null;
        }

        /**
         * Returns true when the chapter is not in the list, when it is stored locally for a
         * TITLE-type title, or when its purchase type is either rental type or a coin purchase.
         * Any of these lets onReadSelected open it without an age check.
         */
        boolean skipVerifyAge(Context context, int chapterId) {
            ChapterDetail chapterItem = getChapterItem(chapterId);
            if (chapterItem == null) {
                return true;
            }

            EnumTitleType titleType = EnumTitleType.getEnumByName(titleDetail.get_type());
            int contentType = DetailTypeUtil.getContentType(titleDetail.getLevel(), titleDetail.get_type());
            // The local lookup is keyed by title id, chapter id and the content type derived from
            // the title's level and type; other title types skip the lookup.
            boolean isChapter = titleType == EnumTitleType.TITLE && RealmController.with(context).isChapter(chapterItem.getTitleId(), chapterItem.getId(),contentType);
            String type = DetailTypeUtil.getPurchaseType(chapterItem);
            boolean isRented = EnumPurchaseType.RENT_WITH_POINT.getType().equals(type) || EnumPurchaseType.RENT_WITH_COIN.getType().equals(type);
            boolean isPurchased = EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(type);

            return isChapter || isRented || isPurchased;
        }

        /**
         * Keeps a chapter if the title is not out of contract, if it is readable by
         * readableWithoutOutOfContract, or if it is stored locally. Called from setChapterList
         * only for out-of-contract titles, so there the first condition never keeps anything.
         */
        private List<ChapterDetail> filterChapterNotOutOfContractList(TitleDetail titleDetail, List<ChapterDetail> chapterItems) {
            List<ChapterDetail> filterList = new ArrayList<>();

            for (int i = 0; i < chapterItems.size(); i++) {
                ChapterDetail chapterItem = chapterItems.get(i);
                EnumTitleType titleType = EnumTitleType.getEnumByName(titleDetail.get_type());
                int contentType = DetailTypeUtil.getContentType(titleDetail.getLevel(), titleDetail.get_type());
                boolean isChapter = titleType == EnumTitleType.TITLE && RealmController.with(layoutInflater.getContext()).isChapter(chapterItem.getTitleId(), chapterItem.getId(),contentType);

                if (!titleDetail.getStatus().isOutOfContract() || readableWithoutOutOfContract(chapterItem) || isChapter) {
                    filterList.add(chapterItem);
                }
            }

            return filterList;
        }

        /**
         * Readable when the chapter is free for good, costs 0 coin, 0 point and 0 rent coin, is
         * rented or bought, or now falls in the free window. Example: begin 1000, end 2000, now
         * 1500 gives true. Missing dates become 0 and 0, and that window never contains now.
         */
        private boolean readableWithoutOutOfContract(ChapterDetail chapterItem) {
            ChapterSalePolicy salePolicy = chapterItem.getSalePolicy();
            String type = DetailTypeUtil.getPurchaseType(chapterItem);
            long begin = convertStringToLong(salePolicy.getFreeBeginAt());
            long end = convertStringToLong(salePolicy.getFreeEndAt());
            boolean free = salePolicy.isUnlimitedFree() || (DetailTypeUtil.getArticleCoin(chapterItem) == 0 &&
                    salePolicy.getPoint() == 0 && DetailTypeUtil.getArticleRentCoin(chapterItem) == 0);
            boolean isRented = EnumPurchaseType.RENT_WITH_POINT.getType().equals(type) || EnumPurchaseType.RENT_WITH_COIN.getType().equals(type);
            boolean isPurchased = EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(type);
            long beginFree = System.currentTimeMillis();
            return free || isRented || isPurchased || ((begin <= beginFree) && (beginFree < end));
        }

        /**
         * Parses the date with a numeric zone offset into epoch milliseconds. Empty input returns
         * 0, and so does text that fails to parse, after a log line.
         */
        private long convertStringToLong(String zonedDateString) {
            if (TextUtils.isEmpty(zonedDateString)) {
                return 0;
            }

            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                Date dateFromString = formatter.parse(zonedDateString);
                return dateFromString.getTime();
            } catch (ParseException e) {
                Log.e(TAG, " readableWithoutOutOfContract parseException:" + e.getMessage());
                return 0;
            }
        }

        void setKeywords(ArrayList<TitleHashTagItem> keywords) {
            this.keywords.clear();
            // The caller's list itself becomes the adapter's keyword list.
            this.keywords = keywords;
            notifyItemChanged(0);
        }

        void setGiftTitleInfo(GiftTitleInfo giftTitleInfo) {
            this.giftTitleInfo = giftTitleInfo;
            notifyItemChanged(0);
        }

        /**
         * The ascending preference maps to -1 and descending to 1, which become the sort direction
         * passed to sort.
         */
        void setOrderChange() {
            int sort = Utils.isSortAsAscChapter() ? -1 : 1;
            sort(sort);
        }

        /**
         * A negative orderContent flips the comparison. Example with display orders 1 and 2:
         * orderContent 1 returns -1 for (1,2), giving 1, 2; orderContent -1 returns 1, giving 2,
         * 1. Equal orders compare as 0, and Collections.sort is stable, so their existing order is
         * kept.
         */
        void sort(final int orderContent) {
            Collections.sort(contentList, (lhs, rhs) -> {
                if (lhs.getDisplayOrder() == rhs.getDisplayOrder()) {
                    return 0;
                }

                return lhs.getDisplayOrder() < rhs.getDisplayOrder() ? -orderContent : orderContent;
            });
        }

        /**
         * Only the continue-read marker changes, but a full refresh is used because both the
         * header and the affected rows show it.
         */
        void refreshChapterList(int continueReadChapterId) {
            this.continueReadChapterId = continueReadChapterId;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (CHAPTER_LIST_ITEM.HEADER.ordinal() == viewType) {
                // The header holder also gets the recycler view, which it needs for the
                // pull-to-zoom behaviour, and the shared listener.
                holder = new ZoomHeaderViewHolder(layoutInflater.inflate(R.layout.viewholder_chapter_zoom_header_item, parent, false), recyclerView, listener);
            } else if (CHAPTER_LIST_ITEM.ITEM.ordinal() == viewType) {
                holder = new ChapterItemViewHolder(layoutInflater.inflate(R.layout.viewholder_chapter_list_item, parent, false), glideRequest, listener);
            } else {
                // Cannot happen with getItemViewType below, which only returns the two ordinals.
                throw new IllegalArgumentException(TAG + " not support type of drawer RecommendListAdapter");
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ZoomHeaderViewHolder) {
                ZoomHeaderViewHolder headerHolder = (ZoomHeaderViewHolder) holder;
                // The header receives the whole chapter list, not a single row.
                headerHolder.onBind(fragmentType, titleDetail, contentList, giftTitleInfo, continueReadChapterId, keywords);
            } else if (holder instanceof ChapterItemViewHolder) {
                ChapterItemViewHolder chapterItemHolder = (ChapterItemViewHolder) holder;
                // Subtracting HEADER_COUNT turns an adapter position into a list index; position 1
                // binds contentList.get(0).
                ChapterDetail chapterItem = contentList.get(position - HEADER_COUNT);
                chapterItemHolder.onBind(titleDetail, chapterItem, continueReadChapterId);
            }
        }

        @Override
        public int getItemCount() {
            // Never below 1, so the header row shows even with no chapters.
            return contentList != null ? contentList.size() + HEADER_COUNT : HEADER_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header, because it is compared with HEADER's ordinal 0.
            if (position == CHAPTER_LIST_ITEM.HEADER.ordinal()) {
                return CHAPTER_LIST_ITEM.HEADER.ordinal();
            }

            return CHAPTER_LIST_ITEM.ITEM.ordinal();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

    }

    /**
     * Gives Glide's scroll preloader one thumbnail URL per position and the request to load it
     * with. It reads the list as received from chapterList.getList(), not the adapter's sorted and
     * filtered copy.
     */
    public class PreloadModelProvider implements ListPreloader.PreloadModelProvider<String> {
        private GlideRequest<Bitmap> glideRequest;
        private List<ChapterDetail> contentList;
        private String levelType;

        PreloadModelProvider(GlideRequest<Bitmap> requestBuilder, String levelType, ChapterList chapterList) {
            this.levelType = levelType;
            this.contentList = chapterList.getList();
            this.glideRequest = requestBuilder;
        }

        @NonNull
        @Override
        public List<String> getPreloadItems(int position) {
            // Positions past the end, or chapters with no thumbnail URL, return an empty list so
            // nothing is preloaded for them.
            if (contentList.size() > position) {

                ChapterDetail chapterItem = contentList.get(position);
                if (levelType.equals(EnumLevelType.VOLUME.getTag())) {

                    String imageUrl = chapterItem.getThumbnailImageVerticalUrl();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // The URL goes through DimsUtil.getUriLink with the application context
                        // held in Constant.
                        return Collections.singletonList(DimsUtil.getUriLink(Constant.context, imageUrl));
                    }

                } else {
                    String imageUrl = chapterItem.getThumbnailImageUrl();
                    if (!TextUtils.isEmpty(chapterItem.getThumbnailImageUrl())) {
                        return Collections.singletonList(
                                DimsUtil.getUriLink(Constant.context, imageUrl));
                    }
                }
            }

            return Collections.emptyList();
        }

        @SuppressWarnings("unchecked")
        @Override
        public RequestBuilder<?> getPreloadRequestBuilder(String contentUrl) {
            return glideRequest.load(contentUrl);
        }
    }

    /**
     * All conditions must hold: info present and enabled, offering rent-all or buy-all, at least
     * one chapter, and the chapter count at least the remaining count. Example: count 10 and
     * remaining 4 shows the bar; count 0 hides it.
     */
    private boolean shouldShowPurchaseAllOption(ChapterPurchaseAllInfo purchaseAllInfo) {
        return purchaseAllInfo != null
                && purchaseAllInfo.isEnable()
                && (purchaseAllInfo.isRentAll() || purchaseAllInfo.isPurchaseAll())
                && purchaseAllInfo.getChapterCount() > 0
                && purchaseAllInfo.getChapterCount() >= purchaseAllInfo.getRemainChapter();
    }

    /**
     * Keeps the chapters canRent accepts, in their incoming order, for the rent-all request.
     */
    private List<ChapterDetail> getChapterListCanRent(List<ChapterDetail> articleCanRent) {
        List<ChapterDetail> chapterCanBuyList = new ArrayList<>();
        for (ChapterDetail chapter : articleCanRent) {
            if (canRent(chapter)) {
                chapterCanBuyList.add(chapter);
            }
        }

        return chapterCanBuyList;
    }

    /**
     * Same filter as above but through canBuy, for the buy-all request.
     */
    private List<ChapterDetail> getChapterListCanBuy(List<ChapterDetail> articleCanRent) {
        List<ChapterDetail> chapterCanBuyList = new ArrayList<>();
        for (ChapterDetail chapter : articleCanRent) {
            if (canBuy(chapter)) {
                chapterCanBuyList.add(chapter);
            }
        }

        return chapterCanBuyList;
    }

    private boolean canRent(ChapterDetail chapterItem) {
        ChapterPurchaseInfo purchaseInfo = chapterItem.getPurchaseInfo();
        // Rentable only with a rent price above 0 and when the chapter is neither purchased nor
        // rented.
        boolean canRent = getArticleCoinRent(chapterItem.getSalePolicy()) > 0 && !purchaseInfo.isPurchased() && !purchaseInfo.isRented();
        return canRent;
    }

    private boolean canBuy(ChapterDetail chapterItem) {
        ChapterPurchaseInfo purchaseInfo = chapterItem.getPurchaseInfo();
        // Buyable only with a buy price above 0 when not already purchased; a rented chapter can
        // still be bought.
        boolean canBuy = getArticleCoin(chapterItem.getSalePolicy()) > 0 && !purchaseInfo.isPurchased();
        return canBuy;
    }

    private int getArticleCoinRent(final ChapterSalePolicy salePolicy) {
        // A preview flag of 'Y' switches to the preview prices; any other value uses the regular
        // prices.
        boolean isPreview = salePolicy.getPreviewused() == 'Y';
        int articleRentCoin = isPreview ? salePolicy.getPreviewrentcoin() : salePolicy.getCoinRent();
        return articleRentCoin;
    }

    private int getArticleCoin(final ChapterSalePolicy salePolicy) {
        boolean isPreview = salePolicy.getPreviewused() == 'Y';
        int articleBuyCoin = isPreview ? salePolicy.getPreviewbuycoin() : salePolicy.getCoin();
        return articleBuyCoin;
    }

    /**
     * Maps the numeric fragment type to the navigators' content type. Example: 103 gives E_COMIC,
     * and any unlisted value, such as 0, falls back to WEB_COMIC.
     */
    public TitleContentType mapContentType(int contentType) {
        switch (contentType){
            case 101:
                return TitleContentType.WEB_NOVEL;
            case 103:
                return TitleContentType.E_COMIC;
            case 105:
                return TitleContentType.E_NOVEL;
        }

        return TitleContentType.WEB_COMIC;
    }

    /**
     * With the no-ad status set, the bonus is claimed at once with no loading dialog. Otherwise a
     * loading dialog covers the ad, and only an ad that reported onShowed before closing claims
     * the bonus. Every other path dismisses the loading dialog and shows the retry toast.
     */
    private void showAds(final int userpresentId) {
        FragmentActivity activity = getActivity();
        if (activity == null){
            return;
        }

        if(DateUtils.Companion.getNoAdStatus()){
            chapterListViewModel.receiveGiftBonus(userpresentId);
            return;
        }

        PopupUtil.showLoading(activity);
        // Cleared first so a previous ad's reward cannot carry over to this one.
        userEarnedReward = false;
        interstitialAdManagement.getValue().showAd(activity, AdUnit.GIFT_PASS, new InterstitialAdShowListener() {
            @Override
            public void onShowed() {
                userEarnedReward = true;
            }

            @Override
            public void onAdCancel() {
                userEarnedReward = false;
                PopupUtil.dismissDialog();
                ToastExtensionKt.showToast(ChapterListFragment.this,R.string.error_fail_to_load_ads_try_again_later,ToastDuration.SHORT);
            }

            @Override
            public void ondAdClosed() {
                PopupUtil.dismissDialog();
                if (userEarnedReward) {
                    chapterListViewModel.receiveGiftBonus(userpresentId);
                } else {
                    ToastExtensionKt.showToast(ChapterListFragment.this,R.string.error_fail_to_load_ads_try_again_later,ToastDuration.SHORT);

                }
            }

            @Override
            public void onAdFailedToShow() {
                userEarnedReward = false;
                PopupUtil.dismissDialog();
                ToastExtensionKt.showToast(ChapterListFragment.this,R.string.error_fail_to_load_ads_try_again_later,ToastDuration.SHORT);
            }
        }, 10L);
    }

    /**
     * Any exception is logged rather than thrown, including calls made before initView has created
     * listAdapter.
     */
    public void updateKeyWords(ArrayList<TitleHashTagItem> keywords) {
        try {
            listAdapter.setKeywords(keywords);
        } catch (Exception e) {
            ToastLog.e(TAG, " updateHashTags exception:" + e.getMessage());
        }
    }

    /**
     * Main entry for new data. The image loader is set before setChapterList so rows created on
     * that refresh get it. The purchase-all bar is hidden for out-of-contract titles, and its
     * click handlers filter chapterList at click time. needScroll moves to the last read chapter.
     * Any exception is logged and the rest is skipped.
     */
    public void updateChapterList(TitleDetail titleDetail, final ChapterList chapterList, boolean needScroll) {
        if (titleDetail == null || chapterList == null) {
            return;
        }

        try {
            int contentType = DetailTypeUtil.getContentType(titleDetail.getLevel(),titleDetail.get_type());
            // The stored last-read id is read as a long and narrowed to int.
            int continueReadChapterId = (int) RealmController.getInstance().getArticleReadLastID(titleDetail.getId(),contentType);

            GlideRequest<Bitmap> requestBuilder = setPreloadListThumbnail(titleDetail, chapterList);
            listAdapter.setImageLoader(requestBuilder);
            listAdapter.setChapterList(titleDetail, chapterList, continueReadChapterId);

            if (shouldShowPurchaseAllOption(chapterList.getPurchaseAllInfo()) && !titleDetail.getStatus().isOutOfContract()) {
                purchaseAllOptionView.setVisibility(View.VISIBLE);
                // The bar receives the purchase-all info together with this fragment's type.
                purchaseAllOptionView.setData(chapterList.getPurchaseAllInfo(), fragmentType);
                purchaseAllOptionView.setListener(new PurchaseAllOptionView.PurchaseAllOptionsListener() {
                    @Override
                    public void onRentAllArticle() {
                        List<ChapterDetail> canRentChapterList = getChapterListCanRent(chapterList.getList());
                        if (getActivity() != null) {
                            ((ChapterActivity) getActivity()).startPurchaseAllChapter(EnumPurchaseAllArticleType.RENT, chapterList.getPurchaseAllInfo(), canRentChapterList);
                        }
                    }

                    @Override
                    public void onBuyAllArticle() {
                        List<ChapterDetail> canBuyChapterList = getChapterListCanBuy(chapterList.getList());
                        if (getActivity() != null) {
                            ((ChapterActivity) getActivity()).startPurchaseAllChapter(EnumPurchaseAllArticleType.BUY, chapterList.getPurchaseAllInfo(), canBuyChapterList);
                        }
                    }
                });
            } else {
                purchaseAllOptionView.setVisibility(View.GONE);
            }

            if (needScroll) {
                moveLastReadChapter(continueReadChapterId, listAdapter.contentList);
            }
        } catch (Exception e) {
            ToastLog.e(TAG, " updateChapterList exception:" + e.getMessage());
        }
    }

    /**
     * Refreshes only the continue-read marker from local storage; the chapter list and header stay
     * unchanged.
     */
    public void updateChapterList(int titleId, int contentType) {
        int continueReadChapterId = (int) RealmController.getInstance().getArticleReadLastID(titleId, contentType);
        if (listAdapter != null) {
            listAdapter.refreshChapterList(continueReadChapterId);
        }
    }

    /**
     * Ignored until the view exists, because listAdapter is created in initView.
     */
    public void updateHeader(TitleDetail titleDetail) {
        if (listAdapter != null) {
            listAdapter.setTitleDetailHeader(titleDetail);
        }
    }

    /**
     * Same null guard as updateHeader; only the header row rebinds.
     */
    public void updateGiftTitleInfo(GiftTitleInfo giftTitleInfo) {
        if (listAdapter != null) {
            listAdapter.setGiftTitleInfo(giftTitleInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the cached age status on each resume, so a change made on the profile screen
        // opened from the popup is picked up when the user returns.
        if (chapterListViewModel != null){
            chapterListViewModel.getUserInfo(0,0);
        }
    }

    /**
     * Implemented by the listener field and passed to the adapter and view holders; each method
     * maps to one fragment action.
     */
    public interface OnChapterMenuListener {
        void onSortChange();

        void onRead(int titleId, int chapterId);

        void onStartDownload();

        void onFavority(boolean isFav);

        void onReceived();

        void onWatchAds(int index);

        void onPassInfo(boolean isFromCoin);

        void onItemSelect(int titleId, int chapterId, boolean needVerifyAge, boolean skipVerifyAge);

        void onVideoChapterList(int titleId);

        void onVideoChapterView(int chapterId, int titleId);
    }
}
