/*
 * Drives the account drawer screen: it binds balance, gift and coupon badges, renders a recharge
 * panel and routes menu taps. On view creation it observes two LiveData streams from
 * UserSettingViewModel, one drawing the recharge panel and one triggering a user-state refresh.
 * onResume calls updateLoggedInState, which shows cached BaseVO.mUserStateVO and then calls
 * requestDataUser when an access token exists. That request stores the fresh state in
 * mUserStateVO, redraws balances, schedules an expiry-notice worker and asks the view model for
 * recharge data, which returns through the first observer. After a login dialog returns OK,
 * onActivityResult resumes the coin or profile navigation.
 */
package com.pridalio.comico.th.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melralin.common.extension.ToastDuration;
import com.melralin.common.extension.ToastExtensionKt;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.common.utils.DeviceUtil;
import com.melralin.common_jvm.extension.date.DateExtensionKt;
import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.melralin.domain.entities.home.HomeCheckCouponEntity;
import com.melralin.domain.entities.user.RechargeEntity;
import com.melralin.navigation.CouponNavigator;
import com.melralin.navigation.profile.ProfileNavigator;
import com.melralin.profile.views.RechargeNoticeDialogFragment;
import com.melralin.topup.TopupActivity;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.EmoticonListVO;
import com.pridalio.comico.th.data.EventCoinConsumeVO;
import com.pridalio.comico.th.data.FreeCoinConsumeVO;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.expiredGiftNotification.ExpiredNotiWorker;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.ui.activity.DashboardWebActivity;
import com.pridalio.comico.th.ui.activity.DialogSNSActivity;
import com.pridalio.comico.th.ui.activity.NewCoinHistoryActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.melralin.domain.entities.home.CheckCouponHolder;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenNewHomeBadgeEventBus;
import com.pridalio.comico.th.ui.setting.ToastWebActivity;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class UserSettingFragment extends BaseFragment {
	/**
	 * Bundle key that carries mClickedEmoticon across recreation; it is written in
	 * onSaveInstanceState and read back in onViewCreated.
	 */
	private static final String TAG_CLICKED_EMOTICON = "clicked_emoticon";
    /**
     * Both navigators are resolved from Koin when the fragment is constructed, not when the view
     * is created.
     */
    private ProfileNavigator profileNavigator = KoinJavaComponent.get(ProfileNavigator.class);
    private CouponNavigator couponNavigator = KoinJavaComponent.get(CouponNavigator.class);

	@BindView(R.id.rlGiftBox)
	View rlGiftBox;
	@BindView(R.id.giftCount)
	TextView mGiftCount;
	@BindView(R.id.rlPakage)
	View rlPackage;
	@BindView(R.id.version_tv)
	TextView versionAppTv;
	@BindView(R.id.referral_layout)
	LinearLayout mReferralLayout;
	@BindView(R.id.referral_name)
	TextView mReferralNameTv;
	@BindView(R.id.referral_description)
	TextView mReferralDescriptionTv;
	@BindView(R.id.user_large_emoticon)
	ImageView userLargeEmoticon;
	@BindView(R.id.user_nickname_text)
	TextView userNickNameText;
	private UserSettingViewModel userSettingViewModel;

	@BindView(R.id.linear_user_recharge)
	LinearLayout linearUserRecharge;
	@BindView(R.id.progress_user_recharge)
	ProgressBar progressUserRecharge;
	@BindView(R.id.txt_user_recharge_subject)
	TextView txtUserRechargeSubject;
	@BindView(R.id.txt_user_recharge_amount)
	TextView txtUserRechargeAmount;
	@BindView(R.id.txt_user_recharge_content)
	TextView txtUserRechargeContent;
	@BindView(R.id.v_user_fake)
	View vUserFake;
	/**
	 * These four views are looked up with findViewById in onViewCreated rather than bound. Because
	 * the fields are static, every instance shares them, and they hold whichever view was assigned
	 * last.
	 */
	public static TextView coin_balance;
	public static TextView reward_coin_balance;
	public static TextView event_coin_expired;
	public static TextView free_coin_expired;
	@BindView(R.id.rlEventCoin)
	View rlEventCoin;
	@BindView(R.id.rlCoupon)
	View rlCoupon;
	@BindView(R.id.badge_coupon)
	TextView tvBadgeCoupon;

	/**
	 * Last known user state, set from the cache in updateLoggedInState or from the response in
	 * requestDataUser; while it is null, nickname and get-coin taps do nothing.
	 */
	private UserStateVO mUserStateVO;

	/**
	 * Only round-tripped through saved state here; it is restored in onViewCreated and saved in
	 * onSaveInstanceState.
	 */
	private EmoticonListVO.EmoticonInfo mClickedEmoticon;

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Restore before anything else runs so the value survives configuration changes.
		if (savedInstanceState != null){
			mClickedEmoticon = savedInstanceState.getParcelable(TAG_CLICKED_EMOTICON);
		}

		// Assigned before updateUserInfoUi can write to them, which happens in onResume or later.
		reward_coin_balance = view.findViewById(R.id.reward_coin_balance);
		coin_balance = view.findViewById(R.id.coin_balance);
		event_coin_expired = view.findViewById(R.id.event_coin_expired);
		free_coin_expired = view.findViewById(R.id.free_coin_expired);

		// The gift box row is hidden when FeatureUtil.isOnlyReleaseComic() is true; the package
		// row is always hidden, and the coupon and event-coin rows are always shown.
		rlGiftBox.setVisibility(FeatureUtil.isOnlyReleaseComic() ? View.GONE : View.VISIBLE);
		rlPackage.setVisibility(View.GONE);
		rlCoupon.setVisibility(View.VISIBLE);
		rlEventCoin.setVisibility(View.VISIBLE);

		// Initial gift badge drawn from the stored flag and count; onResume redraws it after the
		// server check.
		if(Utils.getIsNewGift()) {
			mGiftCount.setVisibility(View.VISIBLE);
			mGiftCount.setText(String.valueOf(Utils.getGiftCount()));
		} else {
			mGiftCount.setVisibility(View.GONE);
		}

		// The ViewModel is scoped to this fragment, and the observers use the view lifecycle
		// owner, so callbacks stop when the view is destroyed.
		userSettingViewModel = new ViewModelProvider(this).get(UserSettingViewModel.class);
		userSettingViewModel.getRechargeLiveData().observe(getViewLifecycleOwner(), model -> {
			FragmentActivity activity = getActivity();
			// Guarded because the color lookup below needs a live activity.
			if (activity == null) return;

			RechargeEntity rechargeEntity = model.getRechargeEntity();
			String subject = rechargeEntity.getSubject();
			// An empty subject means there is no recharge offer: the panel is hidden and the
			// spacer view vUserFake is shown in its place.
			if (subject.isEmpty()) {
				linearUserRecharge.setVisibility(View.GONE);
				vUserFake.setVisibility(View.VISIBLE);
			} else {
				linearUserRecharge.setVisibility(View.VISIBLE);
				vUserFake.setVisibility(View.GONE);

				txtUserRechargeSubject.setText(rechargeEntity.getSubject());

				// Builds the reward text that gets highlighted, e.g. a receive value of 30 gives
				// "30 RC".
				String rewardString = rechargeEntity.getRechargeReceive()+" RC";
				String displayString = getString(R.string.msg_user_recharge_notice, rewardString, String.valueOf(rechargeEntity.getRechargePeriod()));
				Spannable spanString = new SpannableString(displayString);

				// Finds the first occurrence of the reward text in the localized message. For
				// example, in "Get 30 RC every 60" the index is 4, so blue and bold spans cover
				// characters 4 to 9. If the text is not found, the message is shown unstyled.
				int index = displayString.indexOf(rewardString);
				if (index != -1) {
					spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c_3c9aff)), index, (index + rewardString.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spanString.setSpan(new StyleSpan(Typeface.BOLD), index, (index + rewardString.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				txtUserRechargeAmount.setText(spanString);

				// The toast check runs on every emission, before the status-specific layout is
				// drawn.
				showToastReceivedRechargeReward(rechargeEntity);

				// Each status has its own layout; a status not listed here leaves the progress bar
				// and content text as they were.
				switch (rechargeEntity.getRechargeStatus()) {
					case DEFAULT:
						updateRechargeLayoutDefault(rechargeEntity.getRechargePeriod());
						break;
					case PROGRESS:
						updateRechargeLayoutProgress(rechargeEntity);
						break;
					case LOCK:
						updateRechargeLayoutLock();
						break;
				}
			}
		});

		// A true emission triggers a full user-state refresh, and that refresh ends by calling
		// getRecharge again.
		userSettingViewModel.getResetRechargeLiveData().observe(getViewLifecycleOwner(), resetRecharge -> {
			if (resetRecharge){
				requestDataUser();
			}
		});
	}

	private void showToastReceivedRechargeReward(RechargeEntity rechargeEntity) {
		FragmentActivity activity = getActivity();

		// The toast appears only when MainActivity hosts the fragment, the entity flags a reward
		// event and the settings drawer is currently showing; the view model is told to reset the
		// reward before the toast is shown.
		if (activity instanceof MainActivity && rechargeEntity.getShowRewardEvent() && ((MainActivity) activity).isShowDrawerSetting()) {
			userSettingViewModel.resetRechargeReward();
			ToastExtensionKt.showToast(this, R.string.msg_user_recharge_received, ToastDuration.LONG);
		}
	}

	/**
	 * Both start and end dates are required; if either is null, nothing is redrawn and
	 * updateRechargeProcess is not called.
	 */
	private void updateRechargeLayoutProgress(RechargeEntity rechargeEntity){
		if (userSettingViewModel != null){
			Date end = rechargeEntity.getRechargeEnd();
			Date start = rechargeEntity.getRechargeStart();
			if (end != null && start != null){
				updateRechargeLayoutProcess(end, start);
				userSettingViewModel.updateRechargeProcess();
			}
		}
	}

	/**
	 * Locked state: the progress bar is reset to zero and the "cannot recharge" message is shown.
	 */
	private void updateRechargeLayoutLock(){
		progressUserRecharge.setProgress(0);
		txtUserRechargeContent.setText(getString(R.string.msg_user_recharge_can_not));
	}

	/**
	 * remainTime is the recharge period passed from the observer, shown as minutes and seconds.
	 */
	private void updateRechargeLayoutDefault(int remainTime){
		progressUserRecharge.setProgress(0);
		String content = getString(R.string.msg_user_recharge_content, DateExtensionKt.formatMinutesAndSeconds(remainTime));
		txtUserRechargeContent.setText(content);
	}

	/**
	 * Both the percentage and the remaining-time text are computed by the view model from the two
	 * dates.
	 */
	private void updateRechargeLayoutProcess(Date end, Date start){
		if (userSettingViewModel != null){
			int progress = userSettingViewModel.getRechargePercent(end, start);
			progressUserRecharge.setProgress(progress);
			String content = getString(R.string.msg_user_recharge_content, userSettingViewModel.formatRemainDateTime(end));
			txtUserRechargeContent.setText(content);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		updateLoggedInState();
		// The server gift check is skipped entirely when FeatureUtil.isHideGift() is true.
		if (!FeatureUtil.isHideGift()) {
			Utils.checkNewGift(new EventListener.BaseListener<String>() {
				@Override
				public void onComplete(String message) {
					try {
						JSONObject jsonObject = new JSONObject(message);
						// Expects a JSON object whose "data" member holds hasNewGift and
						// unreceivedGifts. A JSONException is printed and ignored, and the badge
						// is then redrawn from the stored values.
						if (jsonObject.has("data")) {
							JSONObject payload = jsonObject.optJSONObject("data");
							boolean isNew = payload.getBoolean("hasNewGift");
							int charge = payload.getInt("unreceivedGifts");
							MainScreenNewHomeBadgeEventBus.Sender sender = new MainScreenNewHomeBadgeEventBus.Sender();
							// Only a true flag updates the stored state; a false flag leaves the
							// previously stored flag and count unchanged, so this path never
							// clears the badge.
							if (isNew) {
								sender.sendIsNewEvent(true, MainScreenNewHomeBadgeEventBus.HomeBadgeType.GIFT);
								Utils.setIsNewGift(true);
								Utils.setGiftCount(charge);

								// Rebroadcasts the raw response to other listeners under the
								// "response_gift_new" event.
								EventManager.instance.dispatcher("response_gift_new", message);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// Runs whether or not parsing succeeded, so the badge always reflects the
					// stored state.
					if(Utils.getIsNewGift()) {
						mGiftCount.setVisibility(View.VISIBLE);
						mGiftCount.setText(String.valueOf(Utils.getGiftCount()));
					} else {
						mGiftCount.setVisibility(View.GONE);
					}
				}

				@Override
				public void onError(int code, String message) {

				}
			});
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.guest_user_setting_layout;
	}

	public void updateLoggedInState() {
		// Get User Info
		try {
			// Returns early when not attached; the whole body sits inside a try, so a failure is
			// logged through ToastLog instead of crashing.
			if (!isAdded()) return;

			HomeCheckCouponEntity homeCheckCouponEntity = CheckCouponHolder.getInstance().getHomeCheckCouponEntity();
			if (homeCheckCouponEntity != null) {
				Integer couponCount = homeCheckCouponEntity.getAvailableCouponCount();
				// The badge is capped at two digits: 150 shows "99", 5 shows "5", and 0 hides the
				// badge.
				if (couponCount > 0) {
					couponCount = couponCount > 99 ? 99 : couponCount;
					tvBadgeCoupon.setText(String.valueOf(couponCount));
					tvBadgeCoupon.setVisibility(View.VISIBLE);
				} else {
					tvBadgeCoupon.setVisibility(View.GONE);
				}
			} else {
				tvBadgeCoupon.setVisibility(View.GONE);
			}

			// A non-empty access token counts as signed in; without one, the version label, cached
			// balances and remote refresh are all skipped.
			String strProf = Utils.getAccessToken();
			if (!TextUtils.isEmpty(strProf)) {
				FragmentActivity activity = getActivity();
				if (activity != null) {
					String version = "";
					try {
						PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
						version = "Version " + pInfo.versionName;
					} catch (PackageManager.NameNotFoundException e) {}
					versionAppTv.setText(version);
				}
				// Cached state is drawn right away so the screen has values while the request is
				// in flight.
				if (BaseVO.mUserStateVO != null) {
					mUserStateVO = BaseVO.mUserStateVO;
					updateUserInfoUi(BaseVO.mUserStateVO);
				}
				requestDataUser();
				Utils.setLoginInfoV2();
			}
		} catch (Exception e1) {
			ToastLog.e("updateLoggedInState ", e1.getMessage());
		}
	}

	private void requestDataUser() {
		// Only UserStateVO results are handled; any other result type is ignored, and no error
		// callback is overridden here.
		Utils.getUserState(new EventListener.BaseListener<BaseVO>() {

			@Override
			public void onComplete(BaseVO result) {
				if (result instanceof UserStateVO) {
					UserStateVO userStateVO = (UserStateVO) result;
					mUserStateVO = userStateVO;
					updateUserInfoUi(userStateVO);
					EventCoinConsumeVO eventCoinConsume = mUserStateVO.getEventCoinConsume();
					FreeCoinConsumeVO freeCoinComsume = mUserStateVO.getFreeCoinComsume();
					// Picks the earlier of the event-coin and free-coin expiry times; a missing
					// consume object passes "", which getNearExpireDate treats as absent.
					long txtEventCoin = getNearExpireDate(eventCoinConsume != null ? eventCoinConsume.getExpiredate() : "", freeCoinComsume != null ? freeCoinComsume.getNearlyExpireDate() : "");

					// Zero means neither date was available or parsing failed, so no notice is
					// scheduled.
					if (txtEventCoin != 0) {
						long today = Calendar.getInstance().getTimeInMillis();
						// The notice fires 5 hours before expiry, but only when more than 7 hours
						// remain. For an expiry 10 hours away, step1 is 5 hours and hasStep1 is
						// true; for an expiry 6 hours away, hasStep1 is false and nothing is
						// scheduled.
						long step1 = txtEventCoin - TimeUnit.HOURS.toMillis(5) - today;
						Boolean hasStep1 = (txtEventCoin - TimeUnit.HOURS.toMillis(7) - today > 0);
						if (step1 > 0 && hasStep1) {
							// The WorkManager instance is obtained with MainActivity.instance as
							// its context.
							WorkManager workManager = WorkManager.getInstance(MainActivity.instance);
							// step1
							OneTimeWorkRequest workRequestStep1 = new OneTimeWorkRequest.Builder(ExpiredNotiWorker.class)
									.setInitialDelay(step1, TimeUnit.MILLISECONDS)
									.build();
							// Unique work named "expired_gift" with REPLACE, so each refresh
							// replaces the pending notice instead of stacking new ones.
							workManager.beginUniqueWork("expired_gift", ExistingWorkPolicy.REPLACE, workRequestStep1).enqueue();
						}

					}
					FragmentActivity activity = getActivity();
					// Fetching recharge data needs the reward coin count and the device UUID; the
					// result arrives through the getRechargeLiveData observer set up in
					// onViewCreated.
					if (userSettingViewModel != null && activity != null) {
						userSettingViewModel.getRecharge(userStateVO.getRewardCoin(), DeviceUtil.Companion.getUUID(activity));
					}
				}
			}
		});
	}

	/**
	 * Parses both expiry strings with one timestamp pattern that includes a zone field and returns
	 * epoch millis. It returns 0 when both are empty, the single present value when only one is
	 * set, and otherwise the smaller value. A parse exception on either string makes the whole
	 * result 0.
	 */
	private long getNearExpireDate(String expiredateEventCoin, String expireDateFreeCoin) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
			long eventCoinTime = 0;
			if (expiredateEventCoin != null && !expiredateEventCoin.isEmpty()) {
				Date expireDate = sdf.parse(expiredateEventCoin);
				if (expireDate != null) {
					eventCoinTime = expireDate.getTime();
				}
			}
			long freeCoinTime = 0;
			if (expireDateFreeCoin != null && !expireDateFreeCoin.isEmpty()) {
				Date expireFreeCoin = sdf.parse(expireDateFreeCoin);
				if (expireFreeCoin != null) {
					freeCoinTime = expireFreeCoin.getTime();
				}
			}
			// Zero stands for "absent", e.g. event 0 and free 1000 returns 1000.
			if(eventCoinTime == 0) return freeCoinTime;
			if(freeCoinTime == 0) return eventCoinTime;
			return Math.min(eventCoinTime, freeCoinTime);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0L;
	}

	private void updateUserInfoUi(UserStateVO userStateVO) {
		// Needs an attached activity and a state object; otherwise the views are left unchanged.
		if (getActivity() == null || userStateVO == null) return;

		ImageLoader.getInstance().load(userStateVO.getUserLargeEmoticonImgUrl(), userLargeEmoticon);
		userNickNameText.setText(userStateVO.getNickname());
		// Both balances are formatted with NumberExtensionKt.format, and the paid coin value is
		// converted through longValue first.
		coin_balance.setText(NumberExtensionKt.format(userStateVO.getCoin().longValue()));
		reward_coin_balance.setText(NumberExtensionKt.format(userStateVO.getRewardCoin()));

		EventCoinConsumeVO eventCoinConsume = userStateVO.getEventCoinConsume();
		// The event-coin expiry line shows only when the object exists, its toString is not the
		// literal "null" and the near balance is positive. The text is the balance, a fixed suffix
		// and the date from Utils.getFullDate.
		if (eventCoinConsume != null && !"null".equals(eventCoinConsume.toString()) && (eventCoinConsume.getNearbalance() > 0)) {
			event_coin_expired.setVisibility(View.VISIBLE);
			String txtEventCoin = eventCoinConsume.getNearbalance() + " Coins หมดอายุ" + String.format(" %s", Utils.getFullDate(eventCoinConsume.getExpiredate()));
			event_coin_expired.setText(txtEventCoin);
		} else {
			event_coin_expired.setVisibility(View.GONE);
		}

		FreeCoinConsumeVO freeCoinComsume = userStateVO.getFreeCoinComsume();
		// Uses the same visibility rule and text layout for free coins, built from the
		// nearly-expiring balance and date.
		if (freeCoinComsume != null && !"null".equals(freeCoinComsume.toString()) & (freeCoinComsume.getNearlyExpireBalance() > 0)) {
			free_coin_expired.setVisibility(View.VISIBLE);
			String txtFreeCoin = freeCoinComsume.getNearlyExpireBalance() + " Coins หมดอายุ" + String.format(" %s", Utils.getFullDate(freeCoinComsume.getNearlyExpireDate()));
			free_coin_expired.setText(txtFreeCoin);
		} else {
			free_coin_expired.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onViewCreated.
		outState.putParcelable(TAG_CLICKED_EMOTICON, mClickedEmoticon);
	}

	/**
	 * The dialog cannot be cancelled and is shown on the child fragment manager with a fixed tag.
	 * The callers pass the trigger, the receive amount, the formatted period and the speed-up flag
	 * from the recharge entity.
	 */
	private void showAutoRechargeNotice(int reward, int bonus, String time, boolean optimized) {
		RechargeNoticeDialogFragment dialogFragment = RechargeNoticeDialogFragment.Companion.newInstance(reward, bonus, time, optimized);
		FragmentManager manager = getChildFragmentManager();
		dialogFragment.setCancelable(false);
		if (manager != null) {
			dialogFragment.show(manager, "RechargeNoticeDialogFragment");
		}
	}

	/**
	 * One handler covers every bound menu id; most actions that need MainActivity are skipped when
	 * another activity hosts the fragment.
	 */
	@OnClick({R.id.privacy_btn, R.id.terms_btn, R.id.rlFAQ,
	          R.id.rlNotice, R.id.rlGiftBox, R.id.rlPakage,
			R.id.rlSetting, R.id.referral_name_layout, R.id.user_history_coin,
			R.id.user_get_coin, R.id.user_nickname_text, R.id.rlCoupon, R.id.user_recharge_notice})
	public void onClick(View v) {
		FragmentActivity activity = getActivity();
		switch (v.getId()) {
			case R.id.user_recharge_notice:
				if (userSettingViewModel != null){
					// Reads the current recharge model held by the view model, not a fresh
					// request.
					RechargeEntity entity = userSettingViewModel.getRechargeModel().getRechargeEntity();
					showAutoRechargeNotice(entity.getRechargeTrigger(), entity.getRechargeReceive(), DateExtensionKt.formatMinutesAndSeconds(entity.getRechargePeriod()), entity.getSpeedUp());
				}
				break;
			// Clears the coupon home badge through the event bus, then closes the drawer and opens
			// the coupon screen for a result.
			case R.id.rlCoupon:
				if (activity instanceof MainActivity) {
					MainScreenNewHomeBadgeEventBus.Sender sender = new MainScreenNewHomeBadgeEventBus.Sender();
					sender.sendIsNewEvent(false, MainScreenNewHomeBadgeEventBus.HomeBadgeType.COUPON);
                    ((MainActivity) activity).hideDrawerSetting();
                    couponNavigator.openCouponForResult(activity);
				}
				break;
			case R.id.rlGiftBox:
				if (activity instanceof MainActivity) {
					((MainActivity) activity).attachGiftBox();
				}
				break;
			case R.id.rlPakage:
				if (activity instanceof MainActivity) {
					((MainActivity) activity).attachPackageList();
				}
				break;
			case R.id.rlSetting:
				if (activity instanceof MainActivity) {
					Utils.ToastAnalyticTrace("AOS_CLK_MORE", "MENU", "SETTING");
                    Utils.ToastAnalyticTrace("AOSVIEW", "MORE", "SETTING");
					((MainActivity) activity).attachManagerFragment(mUserStateVO);
				}
				break;
			// The drawer is hidden only under MainActivity, but the share call runs for any host.
			case R.id.referral_name_layout:
				if (activity instanceof MainActivity) {
					((MainActivity) activity).hideDrawerSetting();
				}
				Utils.getShareReferral(activity);
				break;
			case R.id.privacy_btn:
				Utils.ToastAnalyticTrace("AOS_CLK_MORE", "MENU", "PRIVACY");
			    FragmentActivity activity2 = getActivity();
			    if (activity2 != null) {
                    profileNavigator.openPrivacy(activity2);
                }
				break;
			case R.id.terms_btn:
                FragmentActivity activity1 = getActivity();
                if (activity1 != null) {
                    profileNavigator.openTerms(activity1);
				}
				break;
			// start user profiles fragment
			case R.id.user_nickname_text:
				if (mUserStateVO != null) {
					if (activity instanceof MainActivity) {
						((MainActivity) activity).hideDrawerSetting();
					}
					// When the token check is enabled and the user is a guest ("G"), a login
					// dialog opens with request code 102. An OK result then reaches openProfile
					// through onActivityResult.
					if (FeatureUtil.needCheckToken() && "G".equals(mUserStateVO.getGuestStatus())) {
						startActivityForResult(new Intent(activity, DialogSNSActivity.class), 102);
					} else {
						openProfile();
					}
				}
				break;
			case R.id.user_history_coin:
			{
				if (activity instanceof MainActivity) {
					((MainActivity) activity).hideDrawerSetting();
				}
				Utils.ToastAnalyticTrace("AOS_CLK_MORE", "COIN", "HISTORY");
				Intent intent = new Intent(activity, NewCoinHistoryActivity.class);
				// REORDER_TO_FRONT brings an existing history activity forward instead of stacking
				// a new one.
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
			}
			break;
			case R.id.user_get_coin:
				if (activity instanceof MainActivity) {
					((MainActivity) activity).hideDrawerSetting();
				}
				if (mUserStateVO != null) {
					// Guests with the token check enabled get a confirmation dialog instead; "yes"
					// launches login with code 100, and onActivityResult then opens the top-up
					// screen.
					if (FeatureUtil.needCheckToken() && "G".equals(mUserStateVO.getGuestStatus())) {
                        PopupUtil.getDialog(getContext(), getString(R.string.title_need_login), getString(R.string.need_login_before_coin),
                                getString(R.string.yes), getString(R.string.later),
                                (dialog, which) -> {
                                    if (activity instanceof MainActivity) {
                                        ((MainActivity) activity).hideDrawerSetting();
                                    }
                                    Intent intent = new Intent(activity, DialogSNSActivity.class);
                                    startActivityForResult(intent, 100);
                                },
                                (dialog, which) -> {
                                }, false);
					} else {
						openCoinActivity();
					}
				}
				break;
			case R.id.rlNotice:
				if (activity instanceof MainActivity) {
					((MainActivity) activity).hideDrawerSetting();
				}
				Utils.ToastAnalyticTrace("AOS_CLK_MORE", "MENU", "NOTICE");
				Intent intent = new Intent(activity, DashboardWebActivity.class);
				// Reuses the web activity if it is at the top and clears any activities above it,
				// with no animation; the URL travels in the "web_fragment.loading_url" extra.
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.putExtra("web_fragment.loading_url", Utils.getURLtoInquiryPage());
				startActivity(intent);
				break;
			case R.id.rlFAQ:
				if (activity instanceof MainActivity) {
					((MainActivity) activity).hideDrawerSetting();
				}
				Utils.ToastAnalyticTrace("AOS_CLK_MORE", "MENU", "SUPPORT");
				Intent toastIntent = new Intent(activity, ToastWebActivity.class);
				// The FAQ row opens ToastWebActivity with ToastFragment.ToastPage.cs in the
				// "toast_url" extra.
				toastIntent.putExtra("toast_url", ToastFragment.ToastPage.cs);
				startActivity(toastIntent);
				break;
		}
	}

	/**
	 * Does nothing unless MainActivity hosts the fragment.
	 */
	private void openProfile() {
		if (getActivity() instanceof MainActivity) {
			Utils.ToastAnalyticTrace("AOS_CLK_MORE", "MENU", "PROFILE");
			Utils.ToastAnalyticTrace("AOSVIEW", "MORE", "PROFILE");
			((MainActivity) getActivity()).attachManagerFragmentUserProfile();
		}
	}

	private void openCoinActivity() {
		Utils.ToastAnalyticTrace("AOS_CLK_MORE", "MENU", "COIN");
        Utils.ToastAnalyticTrace("AOSVIEW", "MORE", "COIN");
		// Unlike openProfile, this starts the top-up activity without checking the host type.
		startActivity(new Intent(getActivity(), TopupActivity.class));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only RESULT_OK is acted on: code 100 comes from the get-coin login and 102 from the
		// nickname login. Cancelled results and other codes are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 100:
					openCoinActivity();
					break;
				case 102:
					openProfile();
					break;
			}
		}
	}

}
