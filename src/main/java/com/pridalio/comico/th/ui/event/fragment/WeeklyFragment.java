/*
 * Shows the weekly attendance calendar, with seven day cells and a special bonus banner. It also
 * handles claiming today's reward, optionally raised by a rewarded ad, and buying attendance for a
 * missed past day with coins. refresh fetches the week and the user's coins, and bind fills each
 * cell and starts today's attend flow when it reaches the current day. showAttendToday chooses
 * between a plain attend and an ad offer, and showAds turns the ad outcome into a
 * requestAttendToday call. Successful attends and purchases change the shared MonthGift (received
 * amount, attended days), redraw the cell through updatePassed, and can open the special bonus
 * dialog once all seven days are attended.
 */
package com.pridalio.comico.th.ui.event.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;

import com.melralin.common.dialog.AttendanceRewardAdUnitDialogFragment;
import com.melralin.common.dialog.AttendanceRewardAddUnitDialogBundle;
import com.melralin.common.dialog.RewardAdSuccessDialogFragment;
import com.melralin.common.extension.ToastDuration;
import com.melralin.common.extension.ToastExtensionKt;
import com.melralin.common.utils.DateUtils;
import com.melralin.navigation.AdManagement;
import com.melralin.navigation.AdShowListener;
import com.melralin.navigation.AdUnit;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.data.calendar.DayGift;
import com.pridalio.comico.th.data.calendar.MonthGift;
import com.pridalio.comico.th.data.calendar.PassGift;
import com.pridalio.comico.th.data.calendar.SpecialBonusData;
import com.pridalio.comico.th.enums.EnumAttendanceType;
import com.pridalio.comico.th.enums.EnumDayGiftType;
import com.pridalio.comico.th.object.calendar.AttendanceResponse;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.component.SpecialBonusView;
import com.pridalio.comico.th.ui.event.OnLoadGiftListener;
import com.pridalio.comico.th.ui.event.view.CalendarPopupDialog;
import com.pridalio.comico.th.ui.event.viewholder.DailyGiftViewHolder;
import com.pridalio.comico.th.ui.fragment.SpecialBonusDialogFragment;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.widget.AttendWeeklyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class WeeklyFragment extends BaseFragment {
    /**
     * Resolved from Koin on first getValue, which happens only in showAds.
     */
    private final Lazy<AdManagement> adManagement = KoinJavaComponent.inject(AdManagement.class);
    /**
     * Order matters: index i is day i + 1, Monday first, and both bind and updatePassed rely on
     * this mapping.
     */
    @BindViews({R.id.container_weekly_monday, R.id.container_weekly_tuesday, R.id.container_weekly_wednesday, R.id.container_weekly_thursday, R.id.container_weekly_friday, R.id.container_weekly_saturday, R.id.container_weekly_sunday})
    List<View> views;
    @BindView(R.id.weekly_fragment_special_bonus)
    SpecialBonusView mSpecialBonusView;
    /**
     * Optional; it is null-checked before use and receives the week data before the cells are
     * bound.
     */
    OnLoadGiftListener loadGiftListener;
    /**
     * Holds the latest special bonus dialog; each full-week check that passes replaces it with a
     * new instance.
     */
    SpecialBonusDialogFragment mSpecialBonusDialogFragment;
    /**
     * Written by the ad callbacks: onUserEarnedReward sets it true, and ondAdClosed reads it to
     * decide whether the bonus attend is requested.
     */
    Boolean userEarnedReward = false;
    /**
     * A week counts as fully attended when the attended list holds exactly this many days.
     */
    public static final int NUMBERS_OF_DAYS = 7;
    /**
     * Passed unchanged as the last argument of every showAd call.
     */
    int timeoutSeconds = 10;

    @Override
    protected int getLayout() {
        return R.layout.weekly_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data is fetched on every view creation, so a recreated view rebinds from fresh server
        // data.
        refresh();
    }

    /**
     * Starts two independent requests, the week's attendance wrapped to this fragment's lifecycle
     * and the coin refresh, which may complete in either order.
     */
    private void refresh() {
        EventListener.BaseListener listener = new EventListener.BaseListener<AttendanceResponse>() {
            @Override
            public void onComplete(AttendanceResponse weeklyStateVoResult) {
                // Skips all work once the fragment is detached, because bind can open dialogs that
                // need a host.
                if (getActivity() != null) {
                    if (loadGiftListener != null) {
                        loadGiftListener.onCompleted(weeklyStateVoResult.getData());
                    }
                    // bind runs before the banner update and may already start today's attend
                    // flow.
                    bind(weeklyStateVoResult.getData());
                    displaySpecialBonusHasPassed(weeklyStateVoResult.getData());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Only hides the loading dialog; the cells stay as the layout left them and
                // nothing retries.
                PopupUtil.dismissDialog();
            }
        };
        Utils.getAttendanceList(EnumAttendanceType.WEEK.getType().toLowerCase(), EventListener.wrapLifecycle(listener, this));
        updateUserCoin();
    }

    /**
     * Only onComplete writes Constant.currentCoin, so a failed request leaves the previous value
     * in place.
     */
    private void updateUserCoin() {
        Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
                    @Override
                    public void onComplete(final UserStateVO result) {
                        Constant.currentCoin = result.getCoin();
                    }
                }
        );
    }

    /**
     * Shows the rewarded ad for today's gift and turns its outcome into an attend request. If a
     * reward was earned, the bonus attend is sent with the success dialog. On cancel, failure to
     * show, or close without a reward, a toast is shown and the base amount is attended without a
     * dialog.
     */
    private void showAds(MonthGift weeklyGift, int itemDay) {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            // With the no-ad status on, the bonus attend is requested at once and no ad is loaded.
            if (DateUtils.Companion.getNoAdStatus()) {
                requestAttendToday(weeklyGift, itemDay, true, true);
                return;
            }
            PopupUtil.showLoading(activity);
            // Reset per ad so that a reward from an earlier ad cannot count for this one.
            userEarnedReward = false;
            AdShowListener adShowListener = new AdShowListener() {
                @Override
                public void onAdCancel() {
                    userEarnedReward = false;
                    PopupUtil.dismissDialog();
                    ToastExtensionKt.showToast(WeeklyFragment.this, R.string.error_can_not_load_ads, ToastDuration.SHORT);
                    // Cancelling still sends the base attend, so the day is recorded without the
                    // ad bonus.
                    requestAttendToday(weeklyGift, itemDay, false, false);

                }

                @Override
                public void ondAdClosed() {
                    PopupUtil.dismissDialog();
                    // Depends on onUserEarnedReward having fired before the close; otherwise the
                    // base amount is attended.
                    if (userEarnedReward == true) {
                        requestAttendToday(weeklyGift, itemDay, true, true);
                    } else {
                        ToastExtensionKt.showToast(WeeklyFragment.this, R.string.error_can_not_load_ads, ToastDuration.SHORT);
                        requestAttendToday(weeklyGift, itemDay, false, false);
                    }
                }

                @Override
                public void onUserEarnedReward(int amount) {
                    // Only records the reward; the attend request itself is sent from ondAdClosed.
                    userEarnedReward = true;
                    PopupUtil.dismissDialog();
                }

                @Override
                public void onAdFailedToShow() {
                    userEarnedReward = false;
                    PopupUtil.dismissDialog();
                    ToastExtensionKt.showToast(WeeklyFragment.this, R.string.error_can_not_load_ads, ToastDuration.SHORT);
                    requestAttendToday(weeklyGift, itemDay, false, false);
                }

            };
            adManagement.getValue().showAd(activity, AdUnit.GIFT_ATTEND, adShowListener, timeoutSeconds);
        }
    }

    //Binding whole collection
    private void bind(final MonthGift weeklyGift) {
        // Walks the seven cells in order. Example: with getCurrentDayOfWeek 3 and days 1 and 3
        // attended, cell 3 is marked current and passed to showAttendToday, and cells 1 and 3 are
        // drawn as passed. Only cell 2 gets a purchase handler, and only if the pass flag is set.
        HashMap<Integer, DayGift> weeklyGifts = weeklyGift.getItems();
        ArrayList<Integer> listWeekAttended = weeklyGift.getListWeekAttended();
        int beingDay = weeklyGift.getCurrentDayOfWeek();
        // Titles are indexed by i, so the array needs at least as many entries as views, in the
        // same Monday-first order.
        String[] dayOfWeeks = ComicoApplication.getInstance().getResources().getStringArray(R.array.weekly_titles);
        for (int i = 0; i < views.size(); i++) {
            int itemDay = i + 1; // day of the week, starting at 1
            View itemView = views.get(i);
            boolean currentDay = itemDay == beingDay; // find current day is in weekly Calendar
            if (currentDay) {
                // Runs while the loop is still binding, before later cells are drawn;
                // showAttendToday does nothing once today is attended.
                showAttendToday(weeklyGift, beingDay);
            }
            boolean attended = listWeekAttended.contains(itemDay);  // find current day has attended
            // Days missing from the gift map are not bound and keep what the layout shows.
            if (weeklyGifts.containsKey(itemDay)) {
                DailyGiftViewHolder weeklyViewHolder = new DailyGiftViewHolder(itemView, weeklyGift.getCurrentDt());
                DayGift curDayGift = weeklyGifts.get(itemDay);
                if (attended) {
                    weeklyViewHolder.bindPassedWeekly(dayOfWeeks[i], currentDay, curDayGift);
                } else {
                    weeklyViewHolder.bindWeekly(dayOfWeeks[i], currentDay, weeklyGifts.get(itemDay));
                }
            }

            //  Pass Price
            if (itemDay < beingDay && !attended && weeklyGift.isPassPriceFlag()) {
                // Only past, unattended days get this handler, and only while passing is enabled;
                // the price and gift are read when the user clicks, not when the cell is bound.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The price follows the current level but is clamped to the last entry.
                        // Example: with three prices and level 5, index min(2, 5) = 2 is used.
                        // getPassCoins must be non-empty, since an empty list gives index -1.
                        int passPrice = weeklyGift.getPassCoins().get(Math.min(weeklyGift.getPassCoins().size() - 1, weeklyGift.getCurrentLevel())).getCoin();
                        final int viewDay = itemDay;
                        DayGift dg = weeklyGift.getItems().get(viewDay);

                        // show Confirm popup
                        CalendarPopupDialog.showWeeklyConfirmPurchase(getActivity(), passPrice, dg, weeklyGift.getId(), viewDay, new EventListener.BaseListener<AttendanceResponse>() {
                            @Override
                            public void onComplete(AttendanceResponse attendanceResponse) {
                                super.onComplete();
                                // Only a zero result code marks the day passed and refreshes the
                                // banner; the weekly dialog below depends only on the gift
                                // existing.
                                if (attendanceResponse.getHeader().getResultCode() == 0) {
                                    updatePassed(weeklyGift, itemDay);
                                    displaySpecialBonusHasPassed(weeklyGift);
                                }
                                PopupUtil.dismissDialog();
                                if (getActivity() != null) {
                                    DayGift dayGift = weeklyGift.getItems().get(viewDay);
                                    if (dayGift != null) {
                                        AttendWeeklyDialog attendWeeklyDialog = AttendWeeklyDialog.newInstance(weeklyGift, dayGift);
                                        attendWeeklyDialog.show(getFragmentManager(), "AttendWeeklyDialog");
                                        // The listener is attached after show; its close button
                                        // checks for the special bonus dialog and its attend
                                        // button opens the gift's title.
                                        attendWeeklyDialog.setListener(attendWeeklyDialogListener);
                                    }
                                }
                                // Coins are refreshed after every completed purchase response,
                                // whatever its result code.
                                updateUserCoin();
                            }

                            @Override
                            public void onError(int errorCode, String message) {
                                super.onError(errorCode, message);
                                PopupUtil.dismissDialog();
                            }
                        });
                    }
                });
            }

        }
    }

    /**
     * Refreshes the banner and marks it passed only when all seven days are in the attended list;
     * a null gift leaves the banner untouched.
     */
    private void displaySpecialBonusHasPassed(MonthGift weeklyGift) {
        if (weeklyGift != null) {
            displaySpecialBonusImage(weeklyGift);
            boolean accumulated = weeklyGift.getListWeekAttended() != null && weeklyGift.getListWeekAttended().size() == NUMBERS_OF_DAYS;
            mSpecialBonusView.displayPassed(accumulated);
        }
    }

    /**
     * Opens the special bonus dialog only when bonus data exists and the week is fully attended.
     * The transaction commits with state loss allowed, so it does not throw after the activity has
     * saved its state. Any exception from building or adding the dialog is swallowed.
     */
    private void displaySpecialBonusDialog(MonthGift weeklyGift) {
        SpecialBonusData data = weeklyGift.getSpecialBonusData();
        if (data != null) {
            try {
                // The banner is refreshed even when the week is not yet complete.
                displaySpecialBonusImage(weeklyGift);
                ArrayList<Integer> listAttend = weeklyGift.getListWeekAttended();
                boolean accumulated = listAttend != null && listAttend.size() == NUMBERS_OF_DAYS;
                if (accumulated) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        mSpecialBonusDialogFragment = SpecialBonusDialogFragment.newInstance(data.getAmount(), data.getEventcoinitemno());
                        FragmentManager fm = activity.getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.add(mSpecialBonusDialogFragment, "SpecialBonusDialogFragment");
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Shows the banner only when bonus data exists and hides it otherwise; the thumbnail loads
     * only for a non-empty URL.
     */
    private void displaySpecialBonusImage(MonthGift weeklyGift) {
        SpecialBonusData data = weeklyGift.getSpecialBonusData();
        if (data != null) {
            mSpecialBonusView.displaySpecialView(true);
            if (!TextUtils.isEmpty(data.getThumbnailUrl())) {
                ImageLoader.getInstance().load(data.getThumbnailUrl(), mSpecialBonusView.getShapeDraweeView());
            }
            // Prefers the amount already received and otherwise shows the possible total. Example:
            // received 0, amount 50 and ads bonus 20 give 70, while received 50 gives 50.
            int bonusAmount = data.getReceivedAmount() > 0 ? data.getReceivedAmount() : data.getAmount() + data.getAdsBonus();
            // The second argument tells the view whether the bonus includes gift items.
            mSpecialBonusView.setGiftIcon(bonusAmount, !data.getGiftItems().isEmpty());
        } else {
            mSpecialBonusView.displaySpecialView(false);
        }
    }

    /**
     * Does nothing if today is already attended, or if today's gift is missing or has no positive
     * amount. A gift with an ad bonus gets the ad offer dialog; otherwise the base attend is
     * requested with the success dialog.
     */
    private void showAttendToday(final MonthGift weeklyGift, final int itemDay) {
        PopupUtil.dismissDialog();
        if (!weeklyGift.isAttended()) {
            DayGift dayGift = weeklyGift.getItems().get(itemDay);
            if (dayGift != null && dayGift.getAmount() > 0) {
                if (dayGift.getAdsBonus() > 0) {
                    // A positive event coin item number marks the gift as event coins rather than
                    // regular coins.
                    EnumDayGiftType enumDayGiftType = dayGift.getEventCoinItemNo() > 0 ? EnumDayGiftType.EVENTCOIN : EnumDayGiftType.COIN;
                    showRewardCoinWatchAd(weeklyGift, itemDay, dayGift.getAmount(), dayGift.getAdsBonus(), dayGift.getThumbnailUrl(), enumDayGiftType);
                } else {
                    requestAttendToday(weeklyGift, itemDay, true, false);
                }
            }
        }
    }

    /**
     * Sends the attend request for the week's id. isBonusDay asks for the ad bonus and sets the
     * amount recorded locally, and isShowAlertSuccessDialog chooses between the success dialog and
     * going straight to the bonus check. Callers pass (true, false) for a plain attend, (true,
     * true) for an earned ad or no-ad status, and (false, false) for a missed or declined ad.
     */
    private void requestAttendToday(MonthGift weeklyGift, int itemDay, boolean isShowAlertSuccessDialog, boolean isBonusDay) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PopupUtil.showLoading(activity);
        }
        Utils.attendToday(EventListener.wrapLifecycle(new EventListener.BaseListener<AttendanceResponse>() {
                                                          @Override
                                                          public void onComplete(AttendanceResponse weeklyStateVoResult) {
                                                              super.onComplete(weeklyStateVoResult);
                                                              if (weeklyStateVoResult.getHeader().getResultCode() == 0 && getActivity() != null) {
                                                                  DayGift dayGift = weeklyGift.getItems().get(itemDay);
                                                                  PopupUtil.dismissDialog();
                                                                  updateUserCoin();
                                                                  if (dayGift != null) {
                                                                      int dayTotalAmount = dayGift.getAmount() + dayGift.getAdsBonus();
                                                                      // Example: amount 10 and ads bonus 5 record 15 on a
                                                                      // bonus day and 10 otherwise; the same rule sets the
                                                                      // amount shown in the success dialog.
                                                                      dayGift.setReceivedAmount(isBonusDay ? dayTotalAmount : dayGift.getAmount());
                                                                      // updatePassed adds the day to the attended list
                                                                      // before the banner reads its size, so the seventh
                                                                      // attend shows the week as complete.
                                                                      updatePassed(weeklyGift, itemDay);
                                                                      displaySpecialBonusHasPassed(weeklyGift);
                                                                      if (isShowAlertSuccessDialog) {
                                                                          AttendanceRewardAddUnitDialogBundle.RewardAdType rewardAdType = AttendanceRewardAddUnitDialogBundle.RewardAdType.COIN;
                                                                          if (dayGift.getEventCoinItemNo() > 0) {
                                                                              rewardAdType = AttendanceRewardAddUnitDialogBundle.RewardAdType.REWARD_COIN;
                                                                          }
                                                                          int totalAmount = !isBonusDay ? dayGift.getAmount() : dayTotalAmount;
                                                                          RewardAdSuccessDialogFragment dialogSuccessFragment = RewardAdSuccessDialogFragment.Companion.newInstance(totalAmount, "", "", dayGift.getThumbnailUrl(), rewardAdType);
                                                                          // The bonus check waits until the success dialog is
                                                                          // closed, so the bonus dialog follows it instead of
                                                                          // opening over it.
                                                                          dialogSuccessFragment.setOnRewardAdCloseCallback(() -> {
                                                                              displaySpecialBonusDialog(weeklyGift);
                                                                              return null;
                                                                          });
                                                                          dialogSuccessFragment.setCancelable(false);
                                                                          try {
                                                                              // show can throw once fragment state is saved; the
                                                                              // error is only logged, and then the bonus check is
                                                                              // not reached from here.
                                                                              dialogSuccessFragment.show(getChildFragmentManager(), "RewardAdSuccessDialogFragment");
                                                                          } catch (Exception e) {
                                                                              e.printStackTrace();
                                                                          }
                                                                      } else {
                                                                          displaySpecialBonusDialog(weeklyGift);
                                                                      }
                                                                  } else {
                                                                      // A missing day gift still lets a completed week
                                                                      // open the bonus dialog.
                                                                      displaySpecialBonusDialog(weeklyGift);
                                                                  }
                                                              }
                                                          }

                                                          @Override
                                                          public void onError(int errorCode, String message) {
                                                              super.onError(errorCode, message);
                                                              PopupUtil.dismissDialog();
                                                          }
                                                      },
                this), weeklyGift.getId(), isBonusDay);
    }

    /**
     * Offers a choice between watching an ad for the bonus and taking the base amount. The dialog
     * cannot be cancelled, so one of its two callbacks drives the attend. Confirming the ad goes
     * through showAds; the default choice attends for the base amount without the success dialog.
     */
    private void showRewardCoinWatchAd(MonthGift monthGift, int itemDay, int coinQuantity, int coinBonusQuantity, String image, EnumDayGiftType enumDayGiftType) {
        AttendanceRewardAddUnitDialogBundle.RewardAdType rewardAdType = enumDayGiftType == EnumDayGiftType.EVENTCOIN ? AttendanceRewardAddUnitDialogBundle.RewardAdType.REWARD_COIN : AttendanceRewardAddUnitDialogBundle.RewardAdType.COIN;
        AttendanceRewardAdUnitDialogFragment dialogAdsFragment = AttendanceRewardAdUnitDialogFragment.Companion.newInstance(coinQuantity, coinBonusQuantity, "", "", image, rewardAdType);
        dialogAdsFragment.setCancelable(false);
        dialogAdsFragment.setOnConfirmWatchAdCallback(() -> {
            showAds(monthGift, itemDay);
            return null;
        });
        dialogAdsFragment.setOnConfirmRewardDefaultCallback(() -> {
            requestAttendToday(monthGift, itemDay, false, false);
            return null;
        });
        try {
            dialogAdsFragment.show(getChildFragmentManager(), "AttendanceRewardAdUnitDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws one cell as passed and records its day in the shared attended list. Duplicates are
     * skipped so the list size counts distinct days. itemDay is 1-based, so day 7 maps to views
     * index 6.
     */
    private void updatePassed(MonthGift weeklyGift, int itemDay) {
        DailyGiftViewHolder weeklyViewHolder = new DailyGiftViewHolder(views.get(itemDay - 1), itemDay);
        weeklyViewHolder.bindWeeklyDays(weeklyGift.getItems().get(itemDay));
        weeklyViewHolder.showPassed();
        if (!weeklyGift.getListWeekAttended().contains(itemDay)) {
            weeklyGift.getListWeekAttended().add(itemDay);
        }
    }

    public WeeklyFragment setLoadGiftListener(OnLoadGiftListener loadGiftListener) {
        this.loadGiftListener = loadGiftListener;
        return this;
    }

    /**
     * Opens the title of the day gift's first gift item when its title id is non-zero. Novel and
     * e-novel targets share one TYPE_ACTIONBAR value, and targets not listed send no such extra.
     */
    private void openArticle(Context mContext, DayGift dayGift) {
        if (!dayGift.getGiftItems().isEmpty()) {
            PassGift passGift = dayGift.getGiftItems().get(0);
            if (passGift != null && passGift.getTitleId() != 0) {
                Intent intent = new Intent(mContext, ChapterActivity.class);
                intent.putExtra("TitleId", passGift.getTitleId());
                switch (passGift.getTarget()) {
                    case WEBTOON:
                        intent.putExtra("TYPE_ACTIONBAR", 100);
                        break;
                    case NOVEL:
                    case ENOVEL:
                        intent.putExtra("TYPE_ACTIONBAR", 101);
                        break;
                    case EBOOK:
                        intent.putExtra("TYPE_ACTIONBAR", 103);
                        break;
                    default:
                        break;
                }
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Shared by every AttendWeeklyDialog opened after a pass purchase: attend opens the gift's
     * title and close checks for the special bonus dialog.
     */
    AttendWeeklyDialog.Listener attendWeeklyDialogListener = new AttendWeeklyDialog.Listener() {
        @Override
        public void onAttendButtonClick(DayGift dayGift) {
            openArticle(getContext(), dayGift);
        }

        @Override
        public void onCloseButtonClick(MonthGift monthGift) {
            displaySpecialBonusDialog(monthGift);
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Instance state is intentionally not saved.
    }
}
