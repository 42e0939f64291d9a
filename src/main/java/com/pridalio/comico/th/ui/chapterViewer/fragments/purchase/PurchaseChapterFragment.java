/*
 * Shows the purchase options for a locked chapter as a fixed list of nine rows, and runs the buy,
 * rent, reward-video rent and ticket rent flows behind those rows. The PurchaseModel comes from
 * the fragment arguments and is handed to a presenter, which loads gift info and the promotion
 * banner into a LiveData holder. Observers on that holder push each result into the inner adapter,
 * which rebinds its rows. Row taps reach eventListener, which checks the coin balances kept in
 * Constant's static fields before calling the presenter or opening the coin-lack dialog. Presenter
 * outcomes return through the IPurchaseView callbacks, which log analytics and notify the hosting
 * activity.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melralin.common.extension.ToastDuration;
import com.melralin.common.extension.ToastExtensionKt;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.common.utils.DateUtils;
import com.melralin.common.utils.DeviceUtil;
import com.melralin.navigation.AdManagement;
import com.melralin.navigation.AdShowListener;
import com.melralin.navigation.AdUnit;
import com.melralin.navigation.login.LoginManager;
import com.melralin.navigation.scheme.SchemeManager;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;
import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.events.BuyRentChapterAnalyticEvent;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.GiftTitleInfoVO;
import com.pridalio.comico.th.enums.EnumPurchaseAllArticleType;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;
import com.pridalio.comico.th.ui.chapterViewer.DetailActivity;
import com.pridalio.comico.th.ui.chapterViewer.fragments.ContentFragment;
import com.pridalio.comico.th.ui.chapterViewer.fragments.DetailEventListener;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.PurchaseAllLabelViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.PurchaseAllViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.PurchaseBannerViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.PurchaseCoinCountViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.PurchaseItemEventViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.PurchaseItemLabelViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.PurchaseItemViewHolder;
import com.pridalio.comico.th.ui.fragment.CoinLackDialog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.List;

import kotlin.Lazy;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.koin.java.KoinJavaComponent;

/**
 * The host activity is cast to DetailEventListener for load and purchase notices and to
 * DetailActivity for progress, so it has to be both for those paths to work.
 */
public class PurchaseChapterFragment extends Fragment implements ContentFragment, PurchaseChapterVP.IPurchaseView {
    private static final String TAG = "PurchaseChapterFragment";

    /**
     * Key for the model, used both in the arguments written by newInstance and in the saved-state
     * bundle.
     */
    private final static String DETAIL_PURCHASE = "DETAIL_PURCHASE";
    /**
     * onActivityResult refreshes the list only when a result with this request code comes back as
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_LINK_FROM_PURCHASE = 1013;

    @BindView(R.id.purchase_recyclerview)
    RecyclerView recyclerView;

    /**
     * Read from the arguments in initData, so it stays null until onActivityCreated; the tracking
     * methods skip logging while it is null.
     */
    private PurchaseModel purchaseModel;
    /**
     * The fragment keeps its own copy of the last banner so that a banner click can report it; the
     * adapter holds a separate copy for binding.
     */
    private RecommendationSolutionBannerDetailData promotionBanner;
    /**
     * Last gift info pushed by the view model, checked for a positive ticket count before a ticket
     * rent is requested.
     */
    private GiftTitleInfoVO giftTitleInfo;

    private PurchaseChapterPresenter presenter;
    private PurchaseAdapter purchaseAdapter;

    /**
     * LoginManager is resolved from Koin when the fragment is constructed, while the two Lazy
     * fields below are resolved only on their first getValue().
     */
    private LoginManager loginManager = KoinJavaComponent.get(LoginManager.class);
    private Lazy<AdManagement> adManagement = KoinJavaComponent.inject(AdManagement.class);
    private Lazy<SchemeManager> schemeManager = KoinJavaComponent.inject(SchemeManager.class);

    /**
     * Set by onVideoRewarded and cleared by onRewardVideoClosed, so a rent request follows only an
     * earned reward, and only once even when both the reward and close callbacks run.
     */
    private boolean isWatchFinishVideo = false;
    private PurchaseChapterViewModel purchaseChapterViewModel;

    /**
     * Each constant is one list row in declaration order, and a row's position equals its ordinal,
     * which is also used as the view type. Reordering constants reorders the rows, and a new
     * constant needs a branch in onCreateViewHolder or that method throws.
     */
    public enum PURCHASE_ITEM {
        COIN_COUNT, BANNER, ITEM_LABEL,
        BUY_ITEM_COIN, RENT_ITEM_COIN, RENT_ITEM_REWARD,
        ALL_LABEL, BUY_ALL, RENT_ALL
    }

    /**
     * The model travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static PurchaseChapterFragment newInstance(PurchaseModel purchaseModel) {
        PurchaseChapterFragment purchaseChapterFragment = new PurchaseChapterFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(DETAIL_PURCHASE, purchaseModel);

        purchaseChapterFragment.setArguments(bundle);

        return purchaseChapterFragment;
    }

    // Life cycle -------------------------------------------------------------------------------------------------------------------------------------------
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_purchase_list, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates the presenter and adapter here, which must happen before onActivityCreated calls
        // initData, because initData uses the presenter.
        initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current model under the same key that the arguments use.
        outState.putParcelable(DETAIL_PURCHASE, purchaseModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated in the fragment lifecycle, so the presenter built in initView
        // already exists.
        initData(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the banner again on every resume. The result arrives through the promotion
        // LiveData and rebinds only the banner row.
        if (presenter != null)
            presenter.getPromotionBanner();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Override method --------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void updateRefresh() {
    }

    /**
     * The ContentFragment hooks for refresh, adapter, footer, recommendations, font size and votes
     * do nothing on this page; only updateScreen acts.
     */
    @Override
    public void updateAdapter(FooterModel model) {
    }

    @Override
    public void updateFooter(FooterModel model) {
    }

    @Override
    public void updateRecommend(RecommendModel recommendModel) {
    }

    @Override
    public void updateFontSize() {
    }

    @Override
    public void updateVote(FooterModel model) {
    }

    @Override
    public void updateScreen() {
        // Rebinds every row from the data the adapter already holds; nothing is fetched again.
        if (purchaseAdapter != null)
            purchaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and non-OK results for this code, get only the default handling.
        if (requestCode == REQUEST_CODE_LINK_FROM_PURCHASE)
            if (resultCode == Activity.RESULT_OK)
                updateScreen();
    }

    // Overridden method - IPurchaseView --------------------------------------------------------------------------------------------------------------------
    @Override
    public void updatePurchaseUi(PurchaseModel viewModel) {
        // Every row reads the model, so the whole list is rebound, and then the host is told that
        // loading is done.
        purchaseAdapter.setData(viewModel);
        if (getActivity() != null)
            ((DetailEventListener) getActivity()).onLoadComplete();
    }

    @Override
    public void updatePromotionBanner(RecommendationSolutionBannerDetailData promotion) {
        // The observers are registered in initView before the adapter is created, hence the null
        // check before forwarding.
        this.promotionBanner = promotion;

        if (purchaseAdapter != null)
            purchaseAdapter.setData(promotion);
    }

    @Override
    public void updateUserPurchaseInfo(GiftTitleInfoVO giftTitleInfoVO) {
        // Kept on the fragment for the ticket check in onRewardVideoClosed, and also forwarded so
        // the coin-count and reward rows show it.
        this.giftTitleInfo = giftTitleInfoVO;

        if (purchaseAdapter != null)
            purchaseAdapter.setData(giftTitleInfoVO);
    }

    @Override
    public void onPurchaseError(int errorCode, String errorMessage) {
        // Logs to the ToastLog remote logger and to logcat with the same code and message.
        ToastLog.e(TAG, "onPurchaseError errorCode:" + errorCode + " errorMessage:" + errorMessage);
        Log.d(TAG, "onPurchase errorCode: " + errorCode + " errorMessage:" + errorMessage);

        // Clears the progress that the reward and ticket rent flows show before calling the
        // presenter.
        if (getActivity() != null)
            ((DetailActivity) getActivity()).hideProgress();

        // showErrorPopup posts to the UI thread itself.
        showErrorPopup(errorMessage);
    }

    @Override
    public void onPurchaseCompleted(int chapterNo) {
        if (getActivity() != null) {
            // Posted with runOnUiThread so that the analytics event and the host callback run on
            // the main thread whichever thread reports; when already on the main thread, the task
            // runs at once.
            getActivity().runOnUiThread(() -> {
                sendBuyFirebaseEvent(chapterNo);
                ((DetailEventListener) getActivity()).onPurchaseSuccess(chapterNo);
            });
        }
    }

    @Override
    public void onRentCompleted(int chapterNo) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Same path as a purchase, but logs a rent event instead of a buy event.
                sendRentFirebaseEvent(chapterNo);
                ((DetailEventListener) getActivity()).onPurchaseSuccess(chapterNo);
            });
        }
    }

    @Override
    public void onRentByRewardComplete(int chapterNo) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // A rent paid through a watched reward video is logged as an ordinary rent event.
                sendRentFirebaseEvent(chapterNo);
                ((DetailEventListener) getActivity()).onPurchaseSuccess(chapterNo);
            });
        }
    }

    @Override
    public void onRentByTicketComplete(int chapterNo) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                ((DetailEventListener) getActivity()).onPurchaseSuccess(chapterNo);
                // Here the host is notified before the rent event is logged, the reverse of the
                // other completion callbacks.
                sendRentFirebaseEvent(chapterNo);
            });
        }
    }

    // Tracking ---------------------------------------------------------------------------------------------------------------------------------------------
    private void sendBuyFirebaseEvent(int chapterNo) {
        // Chooses a novel or comic buy event from the fragment type; the title id and chapter
        // number are passed as strings, and the name comes from getChapterTitle.
        if (purchaseModel != null) {
            int titleId = purchaseModel.getTitleId();
            String titleName = purchaseModel.getChapterTitle();
            if (isNovel(purchaseModel)) {
                BuyRentChapterAnalyticEvent novelBuyEvent = BuyRentChapterAnalyticEvent.createNovelBuyEvent(
                        String.valueOf(titleId), titleName, String.valueOf(chapterNo));
                AppAnalytics.getInstance().logEvent(novelBuyEvent);
            } else {
                BuyRentChapterAnalyticEvent comicBuyEvent = BuyRentChapterAnalyticEvent.createComicBuyEvent(
                        String.valueOf(titleId), titleName, String.valueOf(chapterNo));
                AppAnalytics.getInstance().logEvent(comicBuyEvent);
            }
        }
    }

    private void sendRentFirebaseEvent(int chapterNo) {
        // Mirrors sendBuyFirebaseEvent, with rent events in place of buy events.
        if (purchaseModel != null) {
            int titleId = purchaseModel.getTitleId();
            String titleName = purchaseModel.getChapterTitle();
            if (isNovel(purchaseModel)) {
                BuyRentChapterAnalyticEvent novelRentEvent = BuyRentChapterAnalyticEvent.createNovelRentEvent(
                        String.valueOf(titleId), titleName, String.valueOf(chapterNo));
                AppAnalytics.getInstance().logEvent(novelRentEvent);
            } else {
                BuyRentChapterAnalyticEvent comicRentEvent = BuyRentChapterAnalyticEvent.createComicRentEvent(
                        String.valueOf(titleId), titleName, String.valueOf(chapterNo));
                AppAnalytics.getInstance().logEvent(comicRentEvent);
            }
        }
    }

    boolean isNovel(PurchaseModel purchaseModel) {
        int fragmentType = purchaseModel.getFragmentType();

        // Only fragment types 101 and 105 are logged as novels; every other type is logged as a
        // comic.
        return fragmentType == 101
                || fragmentType == 105;
    }

    // Private method ---------------------------------------------------------------------------------------------------------------------------------------
    private void initView(View view) {
        // Fills the @BindView field recyclerView, which the steps below depend on.
        ButterKnife.bind(this, view);

        // The LiveData holder is created and observed first, so the presenter writes into a holder
        // whose changes already reach the update methods.
        PurchaseViewLiveData purchaseViewViewModel = subscribeModel();
        presenter = new PurchaseChapterPresenter(this, purchaseViewViewModel);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        purchaseAdapter = new PurchaseAdapter(getContext(), eventListener);
        recyclerView.setAdapter(purchaseAdapter);
        // Vertical list with an overscroll bounce effect.
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // Scoped to this fragment, and observed with the view lifecycle owner so updates stop at
        // onDestroyView. A true value resets the view model's recharge flag before the toast is
        // shown; a false value does nothing.
        purchaseChapterViewModel = new ViewModelProvider(this).get(PurchaseChapterViewModel.class);
        purchaseChapterViewModel.getShowRechargeReceivedSuccess().observe(getViewLifecycleOwner(), showRechargeSuccess -> {
            if (showRechargeSuccess) {
                purchaseChapterViewModel.resetRechargeReward();
                ToastExtensionKt.showToast(this, R.string.msg_user_recharge_received, ToastDuration.LONG);
            }
        });

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The recharge check is keyed by the device UUID and is skipped when the fragment is
            // not attached.
            String userId = DeviceUtil.Companion.getUUID(activity);
            purchaseChapterViewModel.checkRecharge(userId);
        }
    }

    private PurchaseViewLiveData subscribeModel() {
        PurchaseViewLiveData viewModel = ViewModelProviders.of(this).get(PurchaseViewLiveData.class);
        // Each LiveData is routed to the IPurchaseView method of the same kind, and delivery
        // follows the view lifecycle, so no update reaches a destroyed view.
        viewModel.getPurchaseViewModel().observe(getViewLifecycleOwner(), this::updatePurchaseUi);
        viewModel.getUserPurchaseInfo().observe(getViewLifecycleOwner(), this::updateUserPurchaseInfo);
        viewModel.getPromotionLiveData().observe(getViewLifecycleOwner(), this::updatePromotionBanner);
        return viewModel;
    }

    private void initData(Bundle args) {
        // With null arguments nothing is loaded and purchaseModel stays null.
        if (args != null) {
            purchaseModel = args.getParcelable(DETAIL_PURCHASE);
            presenter.setPurchaseViewModel(purchaseModel);
            // Gift info is requested by title id and fragment type, and the answer comes back
            // through the user-purchase LiveData.
            presenter.getGiftInfo(purchaseModel.getTitleId(), purchaseModel.getFragmentType());
        }
    }

    private void loadAdForReward() {
        // The rent price is the discounted rent when a discount is active and lower. For example,
        // rent 10, discount rent 7 and discount 30% give 7.
        int rentCoin = purchaseModel.getArticleCoinRent();
        if (purchaseModel.getDiscountPercent() > 0 && purchaseModel.getDiscountRent() < rentCoin) {
            rentCoin = purchaseModel.getDiscountRent();
        }

        // With event coins, the coin ad is preloaded when event coins alone or event plus regular
        // coins cover the price; with 3 event and 5 regular coins, 8 covers 7. Without event
        // coins, only regular coins count.
        if (purchaseModel.isEventCoin()
                && (Constant.currentEventCoin >= rentCoin || Constant.currentEventCoin + Constant.currentCoin >= rentCoin)) {
            adManagement.getValue().loadAd(getActivity(), AdUnit.CHAPTER_COIN);
        } else if (Constant.currentCoin >= rentCoin) {
            adManagement.getValue().loadAd(getActivity(), AdUnit.CHAPTER_COIN);
        }

        // The ticket ad is preloaded only for rental tickets that are not preview tickets.
        if (!purchaseModel.isPreviewTicket() && purchaseModel.isRentalTicket()) {
            adManagement.getValue().loadAd(getActivity(), AdUnit.CHAPTER_TICKET);
        }
    }

    /**
     * Returns without showing anything when the fragment has no activity or no fragment manager.
     */
    private void showPopupChargeCoin() {
        if (getActivity() != null) {
            FragmentManager manager = getFragmentManager();
            if (manager == null)
                return;

            FragmentTransaction ft = manager.beginTransaction();
            try {
                // Any dialog already shown under the same tag is removed in the same transaction,
                // so only one coin-lack dialog is on screen.
                Fragment prev = manager.findFragmentByTag(CoinLackDialog.FRAGMENT_TAG);
                if (prev != null)
                    ft.remove(prev);

                CoinLackDialog coinLackDialog = new CoinLackDialog();
                coinLackDialog.show(ft, CoinLackDialog.FRAGMENT_TAG);
            } catch (Exception e) {
                CoinLackDialog coinLackDialog = new CoinLackDialog();
                coinLackDialog.show(ft, CoinLackDialog.FRAGMENT_TAG);
            }
        }
    }

    private void rentByRewardCoin() {
        // Shows loading and then starts the coin reward ad; with no activity nothing happens.
        Activity activity = getActivity();
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                PopupUtil.showLoading(activity);
                initAdsVideoForEventCoinPurchase(AdUnit.CHAPTER_COIN);
            }
        };

        if (activity != null) {
            PopupUtil.showLoading(activity);
            initAdsVideoForEventCoinPurchase(AdUnit.CHAPTER_COIN);
        }
    }

    private void initAdsVideoForEventCoinPurchase(AdUnit adUnit) {
        if (getActivity() != null) {
            // When the no-ad status is on, the ad is skipped: the reward is marked first and the
            // close handler then sends the rent request at once.
            if (DateUtils.Companion.getNoAdStatus()) {
                onVideoRewarded();
                onRewardVideoClosed(adUnit);
                return;
            }

            adManagement.getValue().showAd(getActivity(), adUnit, new AdShowListener() {
                @Override
                public void onAdCancel() {
                    // A cancelled ad only removes the loading dialog, and no request follows.
                    PopupUtil.dismissDialog();
                }

                @Override
                public void ondAdClosed() {
                    // Sends a request only if a reward was already earned; after
                    // onUserEarnedReward has cleared the flag, this call does nothing.
                    onRewardVideoClosed(adUnit);
                }

                @Override
                public void onUserEarnedReward(int reward) {
                    // Marks the reward and handles the close at once, and the flag reset inside
                    // the close handler keeps the later close callback from sending a second
                    // request.
                    onVideoRewarded();
                    onRewardVideoClosed(adUnit);
                }

                @Override
                public void onAdFailedToShow() {
                    // Clears any earlier reward mark so that a later close cannot send a request,
                    // then tells the user that no video is available.
                    isWatchFinishVideo = false;
                    showDialogLoadFailVideo();
                }
            }, 10L);
        }
    }

    // Reward Video perform
    private void onRewardVideoClosed(AdUnit adUnit) {
        // Always removes the loading dialog, including when no reward was earned.
        PopupUtil.dismissDialog();
        if (isWatchFinishVideo) {
            isWatchFinishVideo = false;
            DebugLog.d(TAG, "finish watch video");

            if (getActivity() == null)
                return;

            // A coin ad leads to a reward rent. A ticket ad leads to a ticket rent only when the
            // gift info shows at least one ticket; with 0 tickets, or gift info not yet loaded,
            // the not-enough-ticket popup is shown instead.
            if (adUnit == AdUnit.CHAPTER_COIN) {
                ((DetailActivity) getActivity()).showProgress();
                presenter.getRentChapterByReward(purchaseModel.getTitleId(), purchaseModel.getChapterId(), purchaseModel.getFragmentType());
            } else if (adUnit == AdUnit.CHAPTER_TICKET) {
                if (giftTitleInfo != null && giftTitleInfo.getTotalTicket() > 0) {
                    ((DetailActivity) getActivity()).showProgress();
                    presenter.getRentChapterByTicket(purchaseModel.getTitleId(), purchaseModel.getChapterId(), purchaseModel.getFragmentType());
                } else {
                    displayNotEnoughTicketPopup();
                }
            }
        }

        DebugLog.d(TAG, "onRewardedVideoAdClosed");
    }

    private void onVideoRewarded() {
        PopupUtil.dismissDialog();
        // Only marks the reward; the request itself is sent from onRewardVideoClosed.
        isWatchFinishVideo = true;
        DebugLog.d(TAG, "onRewarded");
    }

    private void showDialogLoadFailVideo() {
        if (getActivity() != null) {
            // Removes the loading dialog first so that the error popup is not hidden behind it.
            PopupUtil.dismissDialog();
            PopupUtil.showPopupErrorGachaReward(getActivity(), R.string.no_video);
        }
    }

    private void displayNotEnoughTicketPopup() {
        if (getActivity() != null) {
            // The OK listener is a no-op, so the dialog only closes.
            PopupUtil.getDialogOK(getActivity(), "Not enough ticket", (dialog, which) -> {});
        }
    }

    private void toastTracking(String eventTag) {
        // Every purchase-popup click is traced under the same three fixed tags, with only the
        // event tag varying.
        Utils.ToastAnalyticTrace("AOS_CLK_TITLE",
                "CLIST_LIST",
                "PURPOPUP",
                eventTag);
    }

    private void showErrorPopup(final String errorMsg) {
        if (getActivity() != null) {
            // Posted to the UI thread because error callbacks may come from the presenter off the
            // main thread; the dialog has no click listener.
            getActivity().runOnUiThread(() -> PopupUtil.getDialogOK(getActivity(), errorMsg, null));
        }
    }

    // Adapter ----------------------------------------------------------------------------------------------------------------------------------------------
    public class PurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter keeps its own copies of the model, gift info and banner, filled only through
         * setData. Until the first setData, rows are bound with null values.
         */
        private LayoutInflater layoutInflater;
        private PurchaseEventListener listener;
        private PurchaseModel purchaseModel = null;
        private GiftTitleInfoVO giftTitleInfo = null;
        private RecommendationSolutionBannerDetailData promotionBanner = null;

        PurchaseAdapter(Context context, PurchaseEventListener listener) {
            this.layoutInflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        /**
         * Full rebind, because every row reads the model.
         */
        public void setData(PurchaseModel purchaseModel) {
            this.purchaseModel = purchaseModel;
            notifyDataSetChanged();
        }

        /**
         * Full rebind, since both the coin-count row and the reward row read the gift info.
         */
        public void setData(GiftTitleInfoVO giftTitleInfo) {
            this.giftTitleInfo = giftTitleInfo;
            notifyDataSetChanged();
        }

        public void setData(RecommendationSolutionBannerDetailData promotionBanner) {
            this.promotionBanner = promotionBanner;
            // Only the banner row, at position 1, is rebound.
            notifyItemChanged(PURCHASE_ITEM.BANNER.ordinal());
        }

        @Override
        public int getItemCount() {
            // Always nine rows, one per constant, whatever data has arrived.
            return PURCHASE_ITEM.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type equals the position, because each constant's ordinal is its index in
            // values().
            return PURCHASE_ITEM.values()[position].ordinal();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Buy and rent coin rows share one holder class, as do the buy-all and rent-all rows;
            // onBind passes the PURCHASE_ITEM so the holder knows which one it is showing.
            if (PURCHASE_ITEM.COIN_COUNT.ordinal() == viewType)
                return new PurchaseCoinCountViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_purchase_coin_count, parent, false));
            else if (PURCHASE_ITEM.BANNER.ordinal() == viewType)
                return new PurchaseBannerViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_purchase_banner, parent, false), listener);
            else if (PURCHASE_ITEM.ITEM_LABEL.ordinal() == viewType)
                return new PurchaseItemLabelViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_purchase_item_label, parent, false));
            else if (PURCHASE_ITEM.BUY_ITEM_COIN.ordinal() == viewType ||
                    PURCHASE_ITEM.RENT_ITEM_COIN.ordinal() == viewType)
                return new PurchaseItemViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_purchase_item, parent, false), listener);
            else if (PURCHASE_ITEM.RENT_ITEM_REWARD.ordinal() == viewType)
                return new PurchaseItemEventViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_purchase_item_event, parent, false), listener);
            else if (PURCHASE_ITEM.ALL_LABEL.ordinal() == viewType)
                return new PurchaseAllLabelViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_purchase_all_label, parent, false));
            else if (PURCHASE_ITEM.BUY_ALL.ordinal() == viewType ||
                    PURCHASE_ITEM.RENT_ALL.ordinal() == viewType)
                return new PurchaseAllViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_purchase_all, parent, false), listener);

            // Reached only when a view type has no branch above, for example after a constant is
            // added to PURCHASE_ITEM.
            throw new IllegalArgumentException(TAG + " not support type of drawer VDetailAdapter");
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder's class; the two shared holder classes also get the row's
            // constant from the position.
            if (holder instanceof PurchaseCoinCountViewHolder)
                ((PurchaseCoinCountViewHolder) holder).onBind(purchaseModel, giftTitleInfo);
            else if (holder instanceof PurchaseBannerViewHolder)
                ((PurchaseBannerViewHolder) holder).onBind(purchaseModel, promotionBanner);
            else if (holder instanceof PurchaseItemLabelViewHolder)
                ((PurchaseItemLabelViewHolder) holder).onBind(purchaseModel);
            else if (holder instanceof PurchaseItemViewHolder)
                ((PurchaseItemViewHolder) holder).onBind(PURCHASE_ITEM.values()[position], purchaseModel);
            else if (holder instanceof PurchaseItemEventViewHolder)
                ((PurchaseItemEventViewHolder) holder).onBind(purchaseModel, giftTitleInfo);
            else if (holder instanceof PurchaseAllLabelViewHolder)
                ((PurchaseAllLabelViewHolder) holder).onBind(purchaseModel);
            else if (holder instanceof PurchaseAllViewHolder)
                ((PurchaseAllViewHolder) holder).onBind(PURCHASE_ITEM.values()[position], purchaseModel);
        }

        @Override
        public long getItemId(int position) {
            // Delegates to the default, which gives NO_ID because stable ids are not enabled.
            return super.getItemId(position);
        }
    }

    /**
     * Created when the fragment is constructed, but it reads purchaseModel at tap time, after
     * initData has set it.
     */
    private PurchaseEventListener eventListener = new PurchaseEventListener() {
        @Override
        public void onBuyCoin() {
            toastTracking("BUYCHAPTER");
            // The price is the discounted buy price when a discount is active and lower. With
            // price 20, discount buy 15 and discount 25%, the price is 15; 12 regular coins open
            // the charge dialog, and 15 or more go to the purchase request. Event coins are not
            // counted here.
            int totalCoin = purchaseModel.getArticleCoin();
            if (purchaseModel.getDiscountPercent() > 0 && purchaseModel.getDiscountBuy() < totalCoin) {
                totalCoin = purchaseModel.getDiscountBuy();
            }

            if (Constant.currentCoin < totalCoin) {
                showPopupChargeCoin();
            } else {
                if (getActivity() != null) {
                    presenter.getPurchaseChapter(purchaseModel.getTitleId(), purchaseModel.getChapterId(), purchaseModel.getFragmentType());
                }
            }
        }

        @Override
        public void onRentCoin() {
            toastTracking("RENTCHAPTER");
            // Same price rule with the rent prices, and again only regular coins are compared.
            int totalCoin = purchaseModel.getArticleCoinRent();
            if (purchaseModel.getDiscountPercent() > 0 && purchaseModel.getDiscountRent() < totalCoin) {
                totalCoin = purchaseModel.getDiscountRent();
            }

            if (Constant.currentCoin < totalCoin) {
                showPopupChargeCoin();
            } else {
                if (getActivity() != null) {
                    presenter.getRentChapter(purchaseModel.getTitleId(), purchaseModel.getChapterId(), purchaseModel.getFragmentType());
                }
            }
        }

        @Override
        public void onRentReward() {
            toastTracking("RENTCHAPTER");
            int totalCoinReward = purchaseModel.getArticleCoinRent();
            if (purchaseModel.getDiscountPercent() > 0 && purchaseModel.getDiscountRent() < totalCoinReward) {
                totalCoinReward = purchaseModel.getDiscountRent();
            }

            // For event-coin titles, the charge dialog opens only when event coins alone and event
            // plus regular coins both fall short. With price 10, 4 event coins and 7 regular
            // coins, 11 covers the price and the reward-video flow starts.
            if (purchaseModel.isEventCoin()) {
                if (Constant.currentEventCoin < totalCoinReward && Constant.currentEventCoin + Constant.currentCoin < totalCoinReward) {
                    showPopupChargeCoin();
                } else {
                    rentByRewardCoin();
                }
            } else {
                if (Constant.currentCoin < totalCoinReward) {
                    showPopupChargeCoin();
                } else {
                    rentByRewardCoin();
                }
            }
        }

        @Override
        public void onRentTicket() {
            // No balance check here; the ticket count is checked only after the ad, in
            // onRewardVideoClosed.
            PopupUtil.showLoading(getContext());
            initAdsVideoForEventCoinPurchase(AdUnit.CHAPTER_TICKET);
        }

        @Override
        public void onPurchaseAll(EnumPurchaseAllArticleType enumPurchaseAllArticleType) {
            // Any type other than BUY takes the rentable list from the shared repository.
            List<ChapterDetail> listArticle = enumPurchaseAllArticleType == EnumPurchaseAllArticleType.BUY
                    ? ContentRepository.instance.getArticlesCanBuy()
                    : ContentRepository.instance.getArticlesCanRent();

            ChapterPurchaseAllInfo purchaseAllInfo = ContentRepository.instance.getPurchaseAllInfo();
            // The host receives the request only when there is at least one chapter, purchase-all
            // info exists, and the fragment is attached; otherwise the tap does nothing.
            if (listArticle.size() > 0 && purchaseAllInfo != null && getActivity() != null)
                ((DetailEventListener) getActivity()).onPurchaseAllClick(enumPurchaseAllArticleType, listArticle, purchaseAllInfo);
        }

        @Override
        public void onBannerClick(String link) {
            // The click event is reported with the fragment's current banner even when the
            // fragment is detached; the link itself is processed only while attached.
            presenter.sendPromotionBannerEvent(purchaseModel, promotionBanner);

            FragmentActivity activity = getActivity();
            if (activity != null) {
                schemeManager.getValue().process(activity, link);
            }
        }
    };
}
