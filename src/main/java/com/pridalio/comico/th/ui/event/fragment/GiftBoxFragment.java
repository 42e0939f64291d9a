/*
 * Shows the user's gift box as a list, lets gifts be claimed singly or all at once, and opens the
 * content a claimed gift unlocks. The list lives in the shared static BaseVO.mGiftBoxList.
 * getListGiftService fills it through requestGift, and stopLoading builds the adapter from it or
 * shows the empty view. A single claim marks its entry Yes and rechecks the receive-all button via
 * isGetAllGift; receive-all calls the server and then refetches the whole list. Tapping a gift
 * routes by its target to a deep link, a chapter screen or the rental detail screen.
 */
package com.pridalio.comico.th.ui.event.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melralin.navigation.scheme.SchemeManager;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.GiftListVO;
import com.pridalio.comico.th.data.GiftObject;
import com.pridalio.comico.th.data.GiftTitleVO;
import com.pridalio.comico.th.data.PassTitleVO;
import com.pridalio.comico.th.enums.EnumDeepLink;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.event.GiftBoxActivity;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenNewHomeBadgeEventBus;
import com.pridalio.comico.th.ui.rental.RentalDetailActivity;
import com.pridalio.comico.th.ui.setting.NoticeActivity;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

public class GiftBoxFragment extends BaseFragment {
    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingLayout;

        /**
         * Blocking progress dialog for the receive-all flow. It is dismissed when the receive call
         * fails or when the following refetch finishes, either way.
         */
        private Dialog diaglogLoading;

    @BindView(R.id.daily_gift_list)
    RecyclerView mListGift;

    @BindView(R.id.empty_message_layout)
    View mEmptyView;

    @BindView(R.id.info_tv)
    RelativeLayout mInfoWarningLayout;

    @BindView(R.id.receive_all_btn)
    SilapakonTextView mReceivedBtn;

    @BindView(R.id.gift_title)
    View mGiftTitle;

    @BindView(R.id.close_button_img)
    View mBackButton;

    /**
     * Resolved from the Koin container when the fragment is constructed. Used only to route
     * deep-link URLs in showNoticeActivity.
     */
    private SchemeManager schemeManager = KoinJavaComponent.get(SchemeManager.class);

    /**
     * Set only after a receive-all request succeeds, so requestGift's callbacks know to close the
     * dialog, toast success and hide the button. Each of those callbacks resets it to false.
     */
    private boolean isReceivedAll = false;
    /**
     * Null until stopLoading finds a non-empty list, which is why onResume checks it before
     * refreshing.
     */
    GiftAdapter giftAdapter;

    @Override protected int getLayout() {
        return R.layout.gift_box_layout;
    }

    /**
     * initView runs first so the RecyclerView has its layout manager before stopLoading may attach
     * an adapter.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        getListGiftService();
    }

    @Override public void onResume() {
        super.onResume();

        // Re-reads the shared list on every resume, so changes made to BaseVO.mGiftBoxList while
        // the fragment was paused are shown.
        if(giftAdapter != null){
            giftAdapter.updateData();
        }
    }

    /**
     * Adapter over a list of gifts. stopLoading passes it the shared list itself, and updateData
     * can later swap in whatever BaseVO.mGiftBoxList then holds.
     */
    class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {

        private ArrayList<GiftObject> pListGift;
        /**
         * Used as a set of gift ids whose claim request is still in flight, keyed by the id as a
         * string. Repeated taps on the same gift then send one request only. The entry is removed
         * when that request completes or fails.
         */
        Bundle receivingGift = new Bundle();

        private GiftAdapter(ArrayList<GiftObject> listGift) {
            pListGift = listGift;
        }

        /**
         * Keeps the current list when the shared list is null, so the rows never go blank here.
         */
        void updateData(){
            if (BaseVO.mGiftBoxList != null) {
                pListGift = BaseVO.mGiftBoxList.getListGift();
                notifyDataSetChanged();
            }
        }

        @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_layout, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override public int getItemCount() {
            return pListGift.size();
        }

        @Override public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Finishes the host only when it is the standalone GiftBoxActivity. Any other host, such
         * as MainActivity, stays open beneath the new screen.
         */
        private void closeInHomeScreen() {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof GiftBoxActivity) {
                activity.finish();
            }
        }

        /**
         * A claimed gift (isCheck true) gets a white red-outlined background, red text and the
         * "already received" label. An unclaimed gift gets a red background, white text and the
         * "get" label.
         */
        private void setStateButton(boolean isCheck, boolean isSingleTitle, TextView submit) {
            int titleRes = isCheck ? R.string.gift_button_text_get_already : R.string.gift_button_text_get;
            int colorRes = isCheck ? R.color.comico_red : R.color.color_white;
            int buttonRes = R.drawable.button_backround_red;
            if (isCheck) {
                buttonRes = R.drawable.button_backround_white_stroke_red;
            }

            submit.setBackgroundResource(buttonRes);
            submit.setText(titleRes);
            submit.setTextColor(ContextCompat.getColor(submit.getContext(), colorRes));
        }

        /**
         * Routes a gift by its target. NOVEL opens the weekly novel deep link, and WEBTOON or
         * EBOOK the weekly comic link. TITLE opens its pass title's chapter screen. LIST opens
         * rental detail when either title list has more than one entry, otherwise the single
         * title's chapter screen. Example: 2 comic titles and 1 novel title go to rental detail; 1
         * comic and 0 novels go to the chapter screen.
         */
        private void getTitleVO(GiftObject giftObj) {
            // switch all target
            switch (giftObj.getTarget()) {
                case NOVEL:
                    closeInHomeScreen();
                    showNoticeActivity(EnumDeepLink.WEBNOVEL_WEEKLY.getName());
                    break;
                case WEBTOON:
                case EBOOK:
                    closeInHomeScreen();
                    showNoticeActivity(EnumDeepLink.COMIC_WEEKLY.getName());
                    break;
                case TITLE:
                    closeInHomeScreen();
                    redirectIntent(giftObj.getPassTitle());
                    break;
                case LIST:
                    // Unlike the other cases, LIST does not finish a standalone GiftBoxActivity
                    // before navigating.
                    boolean isMultiTitle = giftObj.getComicTitles().size() > 1 || giftObj.getNovelTitles().size() > 1;
                    if (isMultiTitle) {
                        gotoRentalDetailActivity(giftObj);
                    } else {
                        gotoNewArticleListActivity(giftObj);
                    }
                    break;
            }
        }

        /**
         * Does nothing when the pass title is null. Novels get action bar type 101; every other
         * type gets 103 at VOLUME level and 100 otherwise. These are the same codes that
         * gotoNewArticleListActivity uses.
         */
        private void redirectIntent(final PassTitleVO passTitleVO) {
            if (passTitleVO != null) {
                Intent intent = new Intent(ComicoApplication.getInstance(), ChapterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("TitleId", passTitleVO.getTitleNo());
                switch (passTitleVO.getType()) {
                    case NOVEL:
                        intent.putExtra("TYPE_ACTIONBAR", 101);
                        break;
                    default:
                        intent.putExtra("TYPE_ACTIONBAR",
                                passTitleVO.getLevel().equals(EnumLevelType.VOLUME) ? 103 : 100);
                        break;
                }

                startActivity(intent);
            }
        }

        /**
         * this method for link to another activity
         */
        void showNoticeActivity(String url) {
            // The URL goes to the scheme manager when the fragment is still attached, and also to
            // NoticeActivity as the WEB_URL extra. Both happen on every call.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                schemeManager.process(activity, url);
            }
            Intent intent = new Intent(ComicoApplication.getInstance(), NoticeActivity.class);
            intent.putExtra("WEB_URL", url);
            startActivity(intent);
        }

        /**
         * viewHolder for gift
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.thumbnail_gift_img)
            ImageView pGiftImage;

            @BindView(R.id.gift_name_tv)
            SilapakonTextViewBold pGiftName;

            @BindView(R.id.gift_date_tv)
            SilapakonTextView pGiftDate;

            @BindView(R.id.tiket_count_tv)
            TextView pTicketCount;

            @BindView(R.id.receive_btn)
            SilapakonTextView pSubmitBtn;

            @BindView(R.id.item_gift_layout_pass_description)
            SilapakonTextView viewPassDescription;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Fills one row from the gift at this position, then wires the button by claim status.
             * Unclaimed gifts get a claim handler; claimed ones get a handler that opens their
             * content. The row itself opens the content through getTitleVO whatever the status.
             */
            void bindData(final int position) {
                final GiftObject giftObj = pListGift.get(position);
                ImageLoader.getInstance().load(giftObj.getImageUrl(), pGiftImage);
                pGiftName.setText(giftObj.getName());
                // Reformats the expiry timestamp from the yyyy-MM-dd'T'HH:mm:ssZ pattern to
                // dd/MM/yyyy before placing it in the rental_date_expire string.
                pGiftDate.setText(
                    ComicoApplication.getInstance().getString(R.string.rental_date_expire,
                        Utils.getDateString(giftObj.getDateExpire(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd/MM/yyyy")));

                pTicketCount.setText(
                    ComicoApplication.getInstance().getString(R.string.gift_quantity_text, giftObj.getQuantity()));
                viewPassDescription.setText(giftObj.getShortDescription());

                //setup action for button received;
                if (!giftObj.isStatus().isValue()) {
                    boolean isSingleTitle = giftObj.getPassTitle() != null;
                    setStateButton(false, isSingleTitle, pSubmitBtn);

                    pSubmitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String key = String.valueOf(giftObj.getId());
                            // The key is the decimal gift id; for example, id 42 becomes "42".
                            // While that key is present, further taps on this gift do nothing.
                            if (!receivingGift.containsKey(key)) { // fix multi click issue.
                                receivingGift.putInt(key, giftObj.getId());
                                //request api to set it got that gift
                                Utils.receiveGiftItem(giftObj.getId(), new EventListener.BaseListener() {
                                    @Override
                                    public void onComplete() {
                                        boolean isSingleTitle = giftObj.getPassTitle() != null;
                                        // The button switches to the claimed look at once, without
                                        // waiting for the rebind.
                                        setStateButton(true, isSingleTitle, pSubmitBtn);
                                        if (BaseVO.mGiftBoxList != null) {
                                            // Records the claim in the shared list at the bound
                                            // position. The rebind and isGetAllGift below then
                                            // treat this gift as claimed.
                                            BaseVO.mGiftBoxList.getListGift().get(position).setStatus(EnumYesNo.Yes);
                                        }

                                        receivingGift.remove(key);

                                        // Rebinding every row replaces this button's claim handler
                                        // with the open-content handler.
                                        notifyDataSetChanged();
                                        isGetAllGift();

                                        Utils.ToastAnalyticTrace("AOS_CLK_GIFTBOX",
                                            "RECEIVE",
                                            String.valueOf(giftObj.getId()));
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        ToastUtil.showShort(ComicoApplication.getInstance(),
                                            ComicoApplication.getInstance().getString(R.string.error_default));
                                        // On failure only the in-flight key is cleared. The button
                                        // keeps its "get" state and can be tapped again to retry.
                                        receivingGift.remove(key);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    boolean isSingleTitle = giftObj.getPassTitle() != null;
                    setStateButton(true, isSingleTitle, pSubmitBtn);
                    pSubmitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getTitleVO(giftObj);
                        }
                    });
                }

                // Row taps go through getTitleVO for claimed and unclaimed gifts alike.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTitleVO(giftObj);
                    }
                });
            }
        }
    }

    /**
     * Shows the loading layout first. It fetches from the server when the new-gift flag is set or
     * nothing is cached; otherwise it reuses BaseVO.mGiftBoxList and goes straight to stopLoading.
     */
    private void getListGiftService() {
        showLoading();
        if (Utils.getIsNewGift()) {
            requestGift();
        } else {
            if (BaseVO.mGiftBoxList == null || BaseVO.mGiftBoxList.getListGift().isEmpty()) {
                requestGift();
            } else {
                stopLoading();
            }
        }
    }

    @SuppressWarnings("Convert2Lambda")
    private void stopLoading() {
        // Chooses between list and empty view from the shared list. A non-empty list gets a new
        // adapter and the receive-all check. A null or empty list shows the empty message and
        // hides both the list and the receive-all button. The info layout is shown in both cases.
        hideLoading();
        if (BaseVO.mGiftBoxList != null && BaseVO.mGiftBoxList.getListGift().size() > 0) {
            //show gift here
            giftAdapter = new GiftAdapter(BaseVO.mGiftBoxList.getListGift());
            mListGift.setAdapter(giftAdapter);
            mInfoWarningLayout.setVisibility(View.VISIBLE);
            mListGift.setVisibility(View.VISIBLE);
            isGetAllGift();
        } else {
            //show view not got any item.
            mEmptyView.setVisibility(View.VISIBLE);
            mInfoWarningLayout.setVisibility(View.VISIBLE);
            mListGift.setVisibility(View.GONE);
            mReceivedBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the receive-all button while any gift is unclaimed and hides it once all are claimed.
     * With an empty list the button is left as it was. Example: statuses Yes, No, Yes make the
     * loop stop at the second entry, so the button is shown.
     */
    private void isGetAllGift() {
        if (BaseVO.mGiftBoxList.getListGift().size() > 0) {
            boolean isGiftLater = false;
            for (int i = 0; i < BaseVO.mGiftBoxList.getListGift().size(); i++) {
                if (!BaseVO.mGiftBoxList.getListGift().get(i).isStatus().isValue()) {
                    isGiftLater = true;
                    break;
                }
            }

            if (isGiftLater) {
                mReceivedBtn.setVisibility(View.VISIBLE);
            } else {
                mReceivedBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the gift list, stores it in BaseVO.mGiftBoxList and rebuilds the view through
     * stopLoading. It also clears the new-gift flag and tells the home screen to hide its gift
     * badge. When isReceivedAll is set, a successful fetch also finishes the receive-all flow.
     */
    private void requestGift() {
        Utils.getListGift(new EventListener.BaseListener<GiftListVO>() {
            @Override
            public void onComplete(GiftListVO giftListVO) {
                super.onComplete(giftListVO);
                BaseVO.mGiftBoxList = giftListVO;

                if (isReceivedAll) {
                    if(diaglogLoading != null){
                        diaglogLoading.dismiss();
                    }
                    ToastUtil.showShort(getContext(),
                        ComicoApplication.getInstance().getString(R.string.gift_box_receive_all_success));
                    // Hidden here ahead of stopLoading, whose isGetAllGift shows it again only if
                    // the new list still holds an unclaimed gift.
                    mReceivedBtn.setVisibility(View.GONE);
                    isReceivedAll = false;
                }

                Utils.setIsNewGift(false);
                //hide badge in home screen
                new MainScreenNewHomeBadgeEventBus.Sender().sendIsNewEvent(false, MainScreenNewHomeBadgeEventBus.HomeBadgeType.GIFT);
                stopLoading();
            }

            @Override
            public void onError(final int code, final String msg) {
                super.onError(code, msg);
                FragmentActivity activity = getActivity();
                // The error UI update is posted to the main thread, and skipped once the fragment
                // has no activity. It hides the loading layout and shows the empty message but
                // leaves the list view and adapter untouched.
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        DebugLog.e("get gift list err", code, msg);
                        hideLoading();
                        if (isReceivedAll) {
                            isReceivedAll = false;
                            if (diaglogLoading != null) {
                                diaglogLoading.dismiss();
                            }
                        }
                        mEmptyView.setVisibility(View.VISIBLE);
                        mInfoWarningLayout.setVisibility(View.VISIBLE);
                    });
                }
            }
        });
    }

    /**
     * Shared handler for the three header views bound in the view binding; each case is chosen by
     * the clicked view's id.
     */
    @OnClick({R.id.receive_all_btn, R.id.close_button_img, R.id.notice_gift_img})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.close_button_img:
                // Inside MainActivity the close button acts like Back; any other host activity is
                // finished.
                if (getActivity() instanceof MainActivity) {
                    getActivity().onBackPressed();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.receive_all_btn:
                // The button stays hidden and the dialog stays up for the whole flow: the receive
                // call, then the refetch.
                mReceivedBtn.setVisibility(View.GONE);
                diaglogLoading = PopupUtil.showLoading(getActivity());
                Utils.ToastAnalyticTrace("AOS_CLK_GIFTBOX", "ReceiveAll");
                Utils.receiveGiftInTitle(0, true, new EventListener.BaseListener() {
                    @Override
                    public void onComplete() {
                        // The flag is set before the refetch so that requestGift's callbacks close
                        // the dialog, toast success and reset it.
                        isReceivedAll = true;
                        requestGift();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure the dialog is closed and the button shown again so the user
                        // can retry.
                        isReceivedAll = false;
                        if(diaglogLoading != null){
                            diaglogLoading.dismiss();
                        }

                        ToastUtil.showShort(getContext(),
                            ComicoApplication.getInstance().getString(R.string.error_default));
                        mReceivedBtn.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.notice_gift_img:
                PopupUtil.getRentalPassTutorial(getContext());
                Utils.ToastAnalyticTrace("AOS_CLK_GIFTBOX", "HELP"
                    , "HELP_OPEN");
                break;
        }
    }

    /**
     * Sets up a vertical list layout and shows the title and back button. It starts the quick
     * tutorial only when Utils.getQuickTutorialGilf returns false.
     */
    private void initView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mListGift.setLayoutManager(manager);
        //show button back and title
        mGiftTitle.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.VISIBLE);



        if(!Utils.getQuickTutorialGilf()){
            Utils.startQuickTutorial(getActivity(),2);
        }
    }

    private void showLoading() {
        // isShown also requires every ancestor to be visible, so these guards skip visibility
        // changes that would have no effect.
        if(!mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if(mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * goto RentalDetailActivity
     */
    private void gotoRentalDetailActivity(GiftObject giftObj) {

        Intent intent = new Intent(ComicoApplication.getInstance(), RentalDetailActivity.class);

        // The whole gift object travels as the RENTAL_GIFT_VO extra, so GiftObject must be a type
        // an Intent extra accepts.
        intent.putExtra("RENTAL_GIFT_VO", giftObj);

        startActivity(intent);
    }

    /**
     * goto ChapterActivity for the gift's single title
     */
    private void gotoNewArticleListActivity(GiftObject giftObj) {

        // Returns without navigating when the gift is null, or when it holds both comic and novel
        // titles.
        if(giftObj == null) {
            return;
        }

        boolean isComics = !giftObj.getComicTitles().isEmpty();
        boolean isNovels = !giftObj.getNovelTitles().isEmpty();

        if(isComics && isNovels) {

            return;
        }

        Intent intent = new Intent(ComicoApplication.getInstance(), ChapterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Comics use the first comic title, with action bar type 103 at VOLUME level and 100
        // otherwise. Novels use the first novel title with type 101.
        if(isComics) {

            GiftTitleVO giftTitleVO = giftObj.getComicTitles().get(0);

            intent.putExtra("TitleId", giftTitleVO.getTitleNo());
            intent.putExtra("TYPE_ACTIONBAR", giftTitleVO.getLevel().equals(EnumLevelType.VOLUME)
                ? 103
                : 100);
        }
        else {

            GiftTitleVO giftTitleVO = giftObj.getNovelTitles().get(0);

            intent.putExtra("TitleId", giftTitleVO.getTitleNo());
            intent.putExtra("TYPE_ACTIONBAR", 101);
        }

        startActivity(intent);
    }
}
