/*
 * Runs a gacha spin screen where the user spends a ticket or watches a rewarded ad to spin a
 * machine and receive a gift. The shared GachaResponse held by BaseVO supplies the ticket count,
 * the play type and the daily time window, which decide which buttons show and whether spinning is
 * enabled, and a countdown closes the window. A ticket spin plays a one-shot animation, then calls
 * Utils.spinGacha, lowers the local ticket count and shows a GachaGiftDialog whose listener
 * returns the screen to its idle loop. An ad spin goes through AdManagement: once a reward is
 * earned and the ad closes, the same animation runs and the inner presenter posts the ad token,
 * delivering its result only between onStart and onStop.
 */
package com.pridalio.comico.th.ui.event;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.melralin.navigation.AdManagement;
import com.melralin.navigation.AdShowListener;
import com.melralin.navigation.AdUnit;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.calendar.DayGift;
import com.pridalio.comico.th.data.calendar.PassGift;
import com.pridalio.comico.th.enums.EnumGachaPlayType;
import com.pridalio.comico.th.enums.EnumVideoRewardType;
import com.pridalio.comico.th.object.GachaResponse;
import com.pridalio.comico.th.object.GachaRewardVideo;
import com.pridalio.comico.th.object.GachaRewardVideoRespone;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.TraceEventUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.widget.AnimationDrawableListener;
import com.pridalio.comico.th.widget.GachaCoinDialog;
import com.pridalio.comico.th.widget.GachaGiftDialog;
import com.pridalio.comico.th.widget.GachaTimeoutDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class GachaActivity extends FragmentActivity implements CountdownView.OnCountdownEndListener, IGachaView {
    /**
     * Spin type tag passed to setAnimationGacha and the gift dialog; when the one-shot animation
     * ends it routes to spinGacha, while REWARD_SPIN (2) routes to the presenter's reward request.
     */
    public static int NORMAL_SPIN = 1;
    @BindView(R.id.spin_btn)
    TextView mSpinBtn;
    @BindView(R.id.gacha_img)
    ImageView mGachaImg;
    @BindView(R.id.button_layout)
    RelativeLayout mButtonLayout;
    @BindView(R.id.close_btn)
    ImageView mCloseBtn;
    @BindView(R.id.action_spin_img)
    ImageView mActionSpinImg;
    @BindView(R.id.spin_count_tv)
    TextView mSpinCountTv;
    @BindView(R.id.time_out_spin_tv)
    TextView mTimeOutSpinTv;
    @BindView(R.id.cowndown_time_tv)
    CountdownView mCowndownTimeTv;
    @BindView(R.id.cowndown_layout)
    LinearLayout mCowndownLayout;
    @BindView(R.id.reward_video_btn)
    public TextView reward_video_btn;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    /**
     * Server error codes compared against the code in spinGacha's onError to choose between
     * time-out popup, no-ticket popup, toast or plain reset.
     */
    private final int ERROR_TIME_OUT = -10033;
    private final int ERROR_NO_GACHA_TICKET = -10031;
    private final int ERROR_GACHA_NOT_EXIST = -10032;
    DayGift mDayGift;
    AnimationDrawable gachaAnimation;
    private Animation mFaceInAim;
    private Animation mFaceOutAim;
    /**
     * True from a ticket spin tap until showButtonLayout resets it; while set, further spin taps,
     * the close button and the idle-loop restart on focus change are ignored.
     */
    boolean isClick ;
    public int tokenId;
    /**
     * Static, so it outlives this instance; set when the ad reports an earned reward, read when
     * the ad closes and on focus change, and cleared by updateUIGacha and onDestroy.
     */
    public static boolean isGachaWatchFinishVideo;
    public static GachaActivity instance;
    public int REWARD_SPIN = 2;
    private GachaPresenter mGachaPresenter;
    /**
     * Resolved through Koin on the first getValue call in showRewardVideo.
     */
    private Lazy<AdManagement> adManagement = KoinJavaComponent.inject(AdManagement.class);
    private String TAG = GachaActivity.class.getSimpleName();
    /**
     * Handles the buttons of the gift dialog that follows a spin, deciding whether the machine
     * goes back to its loop with buttons or to the no-ticket layout.
     */
    GachaGiftDialog.OnClickListener gachaGiftDialogListener = new GachaGiftDialog.OnClickListener() {
        // Spins stay available only while the event window is open and at least one ticket
        // remains; otherwise the no-ticket layout is shown, and the close button is shown again
        // either way.
        @Override
        public void onPositiveClick(GachaGiftDialog dialog) {
            updateSpinCount();
            dialog.dismiss();
            if(BaseVO.getGachaVO().timeInGacha()){
                if(BaseVO.getGachaVO().getGachaUser().getGachaTicket() > 0){
                    setAnimationGacha(true, NORMAL_SPIN);
                    showButtonLayout();
                }else {
                    updateUIGachaWhenNoTicket();
                }
            }else {
                updateUIGachaWhenNoTicket();
            }
            mCloseBtn.setVisibility(View.VISIBLE);
        }

        // Behaviour depends on the gift: a coin amount continues or ends the session, a gift item
        // may open its title, and any exception is only logged.
        @Override
        public void onNegativeClick(GachaGiftDialog dialog) {
            try {
                updateSpinCount();
                // A positive amount is a coin gift; with no tickets left the no-ticket popup
                // (isTimeOut false) replaces the dialog, and its positive button finishes the
                // activity.
                if(mDayGift.getAmount() > 0){
                    if (BaseVO.getGachaVO().getGachaUser().getGachaTicket() > 0) {
                        showButtonLayout();
                        setAnimationGacha(true, NORMAL_SPIN);
                        dialog.dismiss();
                    }else {
                        dialog.dismiss();
                        showTimeOutPopup(false);
                    }
                }else {
                    // Opens the first gift item's title in ChapterActivity; the action bar type is
                    // 101 for NOVEL and ENOVEL, 100 for WEBTOON and 103 for EBOOK, and other
                    // targets add no extra. The dialog is dismissed here only when that item has a
                    // non-zero title id.
                    if(!mDayGift.getGiftItems().isEmpty()){
                        showButtonLayout();
                        PassGift g = mDayGift.getGiftItems().get(0);
                        if (g != null && g.getTitleId() != 0) {
                            Intent intent = new Intent(GachaActivity.this, ChapterActivity.class);
                            intent.putExtra("TitleId", g.getTitleId());
                            switch (g.getTarget()) {
                                case ENOVEL:
                                case NOVEL:
                                    intent.putExtra("TYPE_ACTIONBAR", 101);
                                    break;
                                case WEBTOON:
                                    intent.putExtra("TYPE_ACTIONBAR", 100);
                                    break;
                                case EBOOK:
                                    intent.putExtra("TYPE_ACTIONBAR", 103);
                                    break;
                            }
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }else{
                        showButtonLayout();
                        dialog.dismiss();
                    }
                }
                mCloseBtn.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                DebugLog.e(e);
            }
        }
    };

    /**
     * Binds views, sets the spin text and countdown from the shared gacha state, then lays out
     * buttons by play type: TICKET hides the video button and gives the spin button full width
     * with zero margins, ADS hides the spin button and ticket row, BOTH shows both. The presenter
     * is created last, before onStart uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gacha_main_layout);
        DisplayUtil.applyStatusBarTheme(GachaActivity.this);
        ButterKnife.bind(this);
        instance = this;
        mFaceInAim = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in);
        mFaceOutAim = AnimationUtils.loadAnimation(this, R.anim.anim_fade_out);
        updateSpinCount();
        updateSpinStatus();
        mCowndownTimeTv.setOnCountdownEndListener(this);
        GachaResponse Gacha = BaseVO.getGachaVO();
        if(Gacha != null){
            GachaResponse.GachaInfo gachaUser = Gacha.getGachaUser();
            if(gachaUser != null){
                boolean isNoTicket = gachaUser.getGachaTicket() == 0;
                if (isNoTicket) {
                    updateUIGachaWhenNoTicket();
                }
                String typePlay = gachaUser.getGachaPlayType();
                if(typePlay.equals(EnumGachaPlayType.TICKET.getName())){
                    checkShowSpin();
                    reward_video_btn.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 0);
                    mSpinBtn.setLayoutParams(params);
                }else if(typePlay.equals(EnumGachaPlayType.ADS.getName())){
                    mSpinBtn.setVisibility(View.GONE);
                    top_layout.setVisibility(View.GONE);
                    reward_video_btn.setVisibility(View.VISIBLE);
                }else if(typePlay.equals(EnumGachaPlayType.BOTH.getName())){
                    checkShowSpin();
                    reward_video_btn.setVisibility(View.VISIBLE);
                }
            }
        }
        mGachaPresenter = new GachaPresenter();
    }
    /**
     * Shows the spin button and ticket row only while at least one ticket remains.
     */
    private void checkShowSpin(){
        if(BaseVO.getGachaVO().getGachaUser().getGachaTicket() > 0){
            mSpinBtn.setVisibility(View.VISIBLE);
            top_layout.setVisibility(View.VISIBLE);
        }else {
            mSpinBtn.setVisibility(View.GONE);
            top_layout.setVisibility(View.GONE);
        }
    }
    private void updateSpinCount() {
        if(BaseVO.getGachaVO() != null)
        if (mSpinCountTv != null && BaseVO.getGachaVO().getGachaUser() != null) {
            mSpinCountTv.setText(getResources().getString(R.string.gift_quantity_text,
                    BaseVO.getGachaVO().getGachaUser().getGachaTicket()));
        }
    }

    /**
     * Picks the enabled text and red border inside the event window, or the disabled text and gray
     * border outside it. The countdown is hidden when no time remains or when the window spans the
     * whole day from 00:00 to 23:59; outside the window the message lists the next start and end
     * times only when checkNextGachaEvent reports another event.
     */
    private void updateSpinStatus() {
        if (BaseVO.getGachaVO() == null || BaseVO.getGachaVO().getGachaUser() == null)
            return;
        int id = BaseVO.getGachaVO().timeInGacha() ? R.drawable.border_tv_red : R.drawable.border_tv_gray;
        if(BaseVO.getGachaVO().timeInGacha()){
            mSpinBtn.setText(getResources().getString(R.string.spin_btn_enable));
            mTimeOutSpinTv.setVisibility(View.GONE);
            if(BaseVO.getGachaVO().timeDownGacha() > 0){
                // Applies to the window in force on the day.
                if("00:00".equals(BaseVO.getGachaVO().getGachaUser().getStarttime())
                        && "23:59".equals(BaseVO.getGachaVO().getGachaUser().getEndtime())){
                    mCowndownLayout.setVisibility(View.GONE);
                }else{
                    mCowndownLayout.setVisibility(View.VISIBLE);
                    mCowndownTimeTv.start(BaseVO.getGachaVO().timeDownGacha());
                }
            }else{
                mCowndownLayout.setVisibility(View.GONE);
            }
        }else{
            mSpinBtn.setText(getResources().getString(R.string.spin_btn_disable));
            mCowndownLayout.setVisibility(View.GONE);
            mTimeOutSpinTv.setVisibility(View.VISIBLE);
            // Checked here because the text differs between an upcoming session and a finished
            // event.
            if(BaseVO.getGachaVO().checkNextGachaEvent()){
                mTimeOutSpinTv.setText(getResources().getString(R.string.spin_in_time,BaseVO.getGachaVO().getGachaUser().getStarttime(),BaseVO.getGachaVO().getGachaUser().getEndtime()));
            }else{
                mTimeOutSpinTv.setText(getResources().getString(R.string.spin_out_time));
            }
        }
        mSpinBtn.setBackgroundResource(id);
    }

    /**
     * With isRoop true it plays the idle loop; with false it plays the one-shot spin, hides the
     * buttons and, when the listener reports the end, runs the request chosen by typeSpin.
     */
    public void setAnimationGacha(boolean isRoop, final int typeSpin) {
        if(mGachaImg != null) {
            // Clearing the background first stops the running frames before the new drawable
            // replaces them.
            if (gachaAnimation != null && gachaAnimation.isRunning()) {
                mGachaImg.setBackgroundResource(0);
            }
            int id = isRoop ? R.drawable.roop_animation : R.drawable.gacha_animation;
            mGachaImg.setBackgroundResource(id);
            // The cast requires both drawables to be animation lists.
            gachaAnimation = (AnimationDrawable) mGachaImg.getBackground();
            gachaAnimation.start();
            if (!isRoop) {
                mButtonLayout.setVisibility(View.GONE);
                AnimationDrawableListener animationDrawableListener = new AnimationDrawableListener(gachaAnimation) {
                    @Override
                    public void onAnimationFinish() {
                        if(typeSpin == REWARD_SPIN){
                            spinGachaAfterRewardVideoFinish();
                        }else {
                            spinGacha();
                        }
                    }
                };
                animationDrawableListener.start();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }
    /**
     * Restarts the idle loop on each focus change, except during a spin or after an earned ad
     * reward, so the one-shot animation already running is not replaced.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(!isClick && !getIsGachaWatchVideoFinish()){
            setAnimationGacha(true, NORMAL_SPIN);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGachaPresenter.start(this);
        TraceEventUtil.traceEventWithParams("AOSVIEW", "Gacha", "NULL");
    }

    /**
     * Refreshes the shared gacha state from the server on each resume; the UI is not redrawn here,
     * so later calls such as checks on the next tap read the new values. Errors are ignored and
     * keep the old state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCloseBtn.setVisibility(View.VISIBLE);
        Utils.getGachaInfo(new EventListener.BaseListener<GachaResponse>() {
            @Override
            public void onComplete(GachaResponse result) {
                if (result != null) {
                    BaseVO.setGachaVO(result);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    @OnClick({R.id.spin_btn, R.id.close_btn, R.id.reward_video_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.spin_btn:
                // Comparing the button text is how the open event window is detected, since
                // updateSpinStatus sets the enabled text only inside it.
                if (mSpinBtn.getText().equals(getResources().getString(R.string.spin_btn_enable))) {
                    int ticket = BaseVO.getGachaVO().getGachaUser().getGachaTicket();
                    if (ticket > 0) {
                        if(!isClick){
                            // Set before the animation starts so a second tap during the spin does
                            // nothing.
                            isClick = true;
                            setAnimationGacha(false, NORMAL_SPIN);
                        }
                    }
                }
                break;
            case R.id.close_btn:
                // Closing is blocked while a ticket spin is in progress.
                if(!isClick)
                showPopupConfirmExit();
                break;
            case R.id.reward_video_btn:
                // The loading popup is dismissed by the ad callbacks, or by the close callback
                // when no reward was earned.
                PopupUtil.showLoading(this);
                showRewardVideo();
                break;
        }
    }

    public void showPopupConfirmExit() {
        TraceEventUtil.traceEventWithParams("AOS_CLK_HOME", "Gacha screen","CLOSE");
        finish();
    }

    /**
     * Fades the spin overlay in or out, hiding the close button in both cases; the overlay stays
     * visible only when the fade-in animation object is passed, compared by identity.
     */
    public void showAnimationSplashScreen(Animation aim) {
        mCloseBtn.setVisibility(View.GONE);
        mActionSpinImg.startAnimation(aim);
        if (aim == mFaceInAim) {
            mActionSpinImg.setVisibility(View.VISIBLE);
        } else {
            mActionSpinImg.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after the one-shot animation. Offline, it shows the message for code -200 and restores
     * the buttons without calling the server. Online, the overlay fades in until the server
     * replies.
     */
    private void spinGacha() {
        if (Utils.isOnline()) {
            showAnimationSplashScreen(mFaceInAim);
            Utils.spinGacha(new EventListener.BaseListener<DayGift>() {
                @Override
                public void onComplete(DayGift dayGift) {
                    mDayGift = dayGift;
                    if (BaseVO.getGachaVO() != null) {
                        // Mirrors the server's ticket use locally, never below zero: 3 becomes 2,
                        // 0 stays 0.
                        if (BaseVO.getGachaVO().getGachaUser().getGachaTicket() > 0) {
                            BaseVO.getGachaVO().getGachaUser().setGachaTicket(BaseVO.getGachaVO().getGachaUser().getGachaTicket() - 1);
                        }
                        updateSpinCount();
                        // The gift dialog and the overlay fade-out happen only when a gift came
                        // back.
                        if (dayGift != null) {
                            showGachaGiftDialog(dayGift, NORMAL_SPIN);
                            showAnimationSplashScreen(mFaceOutAim);
                        }
                    }

                }

                @Override
                public void onError(int code, String message) {

                    mCloseBtn.setVisibility(View.VISIBLE);
                    // A time-out marks the event inactive and refreshes the spin text before the
                    // popup; a no-ticket error forces the local count to 0 so the label matches
                    // the server.
                    if (code == ERROR_TIME_OUT) {
                        if (BaseVO.getGachaVO() != null) {
                            outOfEvent();
                        }
                        showTimeOutPopup(true);
                    } else if (code == ERROR_NO_GACHA_TICKET) {
                        if (BaseVO.getGachaVO() != null) {
                            BaseVO.getGachaVO().getGachaUser().setGachaTicket(0);
                        }
                        updateSpinCount();
                        showTimeOutPopup(false);
                    } else if (code == ERROR_GACHA_NOT_EXIST) {
                        ToastUtil.showShort(GachaActivity.this, getString(R.string.error_default));
                        showButtonLayout();
                    } else {
                        showButtonLayout();
                    }
                    showAnimationSplashScreen(mFaceOutAim);
                }
            });

        } else {
            // The overlay was not faded in on this path, so only the buttons and close button are
            // restored.
            ToastUtil.showShort(this, Utils.getErrorMessageByCode(-200));
            showButtonLayout();
            mCloseBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The token stored from the ad reward is sent by the presenter, which ends the spin in
     * updateUIGacha.
     */
    private void spinGachaAfterRewardVideoFinish() {
        showAnimationSplashScreen(mFaceInAim);
        mGachaPresenter.postGetGift();
    }

    /**
     * Does nothing if no gacha state is loaded. The time-out title lists the next start and end
     * times when another event is due; the no-ticket title always uses the out-of-date
     * description.
     */
    public void showTimeOutPopup(boolean isTimeOut) {
        if(BaseVO.getGachaVO() != null) {
            final DialogInterface.OnClickListener listener = (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish();
                }
            };
            String title;
            String description;
            if (isTimeOut) {
                title = getResources().getString(R.string.spin_dialog_time_out_title);
                description = BaseVO.getGachaVO().checkNextGachaEvent() ? getResources().getString(R.string.spin_dialog_time_out_description_indate, BaseVO.getGachaVO().getGachaUser().getStarttime(), BaseVO.getGachaVO().getGachaUser().getEndtime()) : getResources().getString(R.string.spin_dialog_time_out_description_outdate);
            } else {
                title = getResources().getString(R.string.spin_dialog_no_gacha_ticket_title);
                description = getResources().getString(R.string.spin_dialog_time_out_description_outdate);
            }

            GachaTimeoutDialog.newInstance(title, description, listener).show(getSupportFragmentManager(), "GachaTimeoutDialog");
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resetting isClick here re-enables spin taps, closing and the idle loop on focus change.
     */
    private void showButtonLayout() {
        isClick = false;
        mButtonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        showPopupConfirmExit();
    }

    /**
     * Marks the shared event inactive so updateSpinStatus switches to the disabled text and gray
     * border, which also stops spin taps.
     */
    public void outOfEvent() {
        BaseVO.getGachaVO().setActive(false);
        updateSpinStatus();
    }

    /**
     * Called when the countdown started in updateSpinStatus reaches zero.
     */
    @Override
    public void onEnd(CountdownView cv) {
        outOfEvent();
    }

    /**
     * A cancelled ad and an ad that fails to show both lead to the no-video error popup; an earned
     * reward only records the token, and the spin starts from the close callback.
     */
    private void showRewardVideo(){
        adManagement.getValue().showAd(GachaActivity.this, AdUnit.GACHA, new AdShowListener() {
            @Override
            public void onAdCancel() {
                PopupUtil.dismissDialog();
                onRewardVideoFailLoad();
            }

            @Override
            public void ondAdClosed() {
                DebugLog.d("gachaAdManagement", "ondAdClosed");
                onRewardedVideoClosed();
            }

            @Override
            public void onUserEarnedReward(int amout) {
                DebugLog.d("gachaAdManagement", "onUserEarnedReward");
                PopupUtil.dismissDialog();
                onRewardedVideo(amout);
            }

            @Override
            public void onAdFailedToShow() {
                DebugLog.d("gachaAdManagement", "onAdFailedToShow");
                PopupUtil.dismissDialog();
                onRewardVideoFailLoad();
            }
        }, 30L);
    }

    public void initGachaVideoReward(){
    }


    /**
     * Writes the static flag and tokenId through instance; the amount reported by the ad becomes
     * the token that postGetGift sends as a string.
     */
    private void onRewardedVideo(int name) {
        instance.isGachaWatchFinishVideo = true;
        instance.tokenId = name;
    }

    /**
     * The reward spin starts only after the ad closes and only if a reward was earned first;
     * otherwise the loading popup is dismissed.
     */
    private void onRewardedVideoClosed() {
        if (instance.isGachaWatchFinishVideo) {
            watchRewardFinished();
            DebugLog.d(TAG, "finish watch video");
        }
        else{
            PopupUtil.dismissDialog();
        }
        destroy_2();
        DebugLog.d(TAG, "onRewardedVideoAdClosed");
    }

    /**
     * The video button is made unclickable until updateUIGacha restores it after the reward
     * request.
     */
    private void watchRewardFinished() {
        instance.reward_video_btn.setClickable(false);
        instance.setAnimationGacha(false, REWARD_SPIN);
    }

    private void onRewardVideoFailLoad() {
        showDialogLoadFailVideo();
        destroy_2();
        DebugLog.d(TAG, "onRewardedVideoAdFailedToLoad");
    }

    private void destroy_2() {
    }

    private void showDialogLoadFailVideo() {
        PopupUtil.showPopupErrorGachaReward(instance, R.string.no_video);
    }

    /**
     * Shows a coin dialog when the reward has a positive amount, otherwise a gift dialog if items
     * exist, and re-enables the video button either way.
     */
    @Override
    public void displayPopup(GachaRewardVideoRespone result) {
        DayGift returnDayGift = result.getData();
        int amount = returnDayGift.getAmount();
        if (amount > 0) {
            GachaCoinDialog gachaCoinDialog = GachaCoinDialog.newInstance(amount);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(gachaCoinDialog, "GachaCoinDialog");
            // Committing with state loss allows the dialog to be added even after the activity's
            // state was saved.
            ft.commitAllowingStateLoss();
        } else if (returnDayGift.getGiftItems().size() > 0) {
            showGachaGiftDialog(returnDayGift, REWARD_SPIN);
        }
        reward_video_btn.setEnabled(true);
    }

    @Override
    public void failed() {
        ToastUtil.showLong(GachaActivity.this, getString(R.string.error_get_gift_reward));
        reward_video_btn.setEnabled(true);
    }


    /**
     * Reads the static flag, so the result carries over from any instance that set it.
     */
    public boolean getIsGachaWatchVideoFinish() {

        return instance.isGachaWatchFinishVideo;

    }

    public void setIsGachaWatchVideoFinish() {
        isGachaWatchFinishVideo = false;
    }



    /**
     * Returns the screen to idle after a reward request, whichever way it ended: overlay out,
     * reward flag cleared, buttons and close button shown, video button clickable.
     */
    private void updateUIGacha() {
        showAnimationSplashScreen(mFaceOutAim);
        setIsGachaWatchVideoFinish();
        mButtonLayout.setVisibility(View.VISIBLE);
        mCloseBtn.setVisibility(View.VISIBLE);
        reward_video_btn.setClickable(true);
    }

    /**
     * Keeps the button area but hides the spin button, countdown and ticket row, leaving only the
     * ad button and close button usable.
     */
    private void updateUIGachaWhenNoTicket() {
        mButtonLayout.setVisibility(View.VISIBLE);
        mSpinBtn.setVisibility(View.GONE);
        mCowndownLayout.setVisibility(View.GONE);
        top_layout.setVisibility(View.GONE);
    }

    /**
     * Passes the current ticket count and spin type so the dialog can show them;
     * gachaGiftDialogListener handles its buttons.
     */
    private void showGachaGiftDialog(DayGift dayGift, int typeSpin) {
        GachaGiftDialog dialog = GachaGiftDialog.newInstance(dayGift, BaseVO.getGachaVO().getGachaUser().getGachaTicket(), typeSpin);
        dialog.setOnClickListener(gachaGiftDialogListener);
        dialog.show(getSupportFragmentManager(), "GachaGiftDialog");
    }
    @Override
    protected void onStop() {
        super.onStop();
        mGachaPresenter.stop();
    }

    /**
     * Cancels any reward request still running. The static reference is cleared only when it still
     * points here, so a newer instance created meanwhile keeps its own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGachaPresenter.cancelRunningTask();
        if (instance == this) {
            instance = null;
            setIsGachaWatchVideoFinish();
        }
    }

    /**
     * Runs the reward request off the main thread and hands its result to the view only while
     * started; a result arriving after stop is held and run by the next start.
     */
    private class GachaPresenter {
        private IGachaView mIGachaView;
        private Disposable getGiftTask = null;
        private Runnable pendingDelivery = null;

        /**
         * The view is set before running the held result, because that result calls into it.
         */
        void start(IGachaView iGachaView) {
            mIGachaView = iGachaView;
            if (pendingDelivery != null) {
                Runnable r = pendingDelivery;
                pendingDelivery = null;
                r.run();
            }
        }

        /**
         * Keeps only one held result; a later one replaces an earlier one that was never
         * delivered.
         */
        private void deliver(Runnable r) {
            if (mIGachaView != null) {
                r.run();
            } else {
                pendingDelivery = r;
            }
        }

        /**
         * Builds the request from the current tokenId with the ADMOB type name, cancels any
         * earlier request first so only one runs at a time, and delivers success and error on the
         * main thread.
         */
        void postGetGift() {
            GachaRewardVideo reward = new GachaRewardVideo();
            reward.setAdsToken(String.valueOf(tokenId));
            reward.setAdsType(EnumVideoRewardType.ADMOB.getName());
            ComicoService service = ApiService.instance.getClientService();
            cancelRunningTask();
            getGiftTask = service
                    .postGetGift(reward)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> deliver(() -> {
                        // stop() nulls the view in onStop. A result that arrives after that is
                        // kept and delivered by the next start.
                        updateUIGacha();
                        // The chosen day gift is stored in mDayGift so the gift dialog's negative
                        // button later reads this reward.
                        if (result.getData() != null) {
                            mDayGift = result.getData();
                            mIGachaView.displayPopup(result);
                        }
                    }), e -> deliver(() -> {
                        // Failure still resets the screen before the error toast.
                        updateUIGacha();
                        mIGachaView.failed();
                    }));
        }

        /**
         * Paired with start in onStart. A request in flight keeps running, and its result is
         * shown on the next start.
         */
        void stop() {
            mIGachaView = null;
        }

        /**
         * Safe to call with no request made or one already finished; only a live subscription is
         * disposed.
         */
        private void cancelRunningTask() {
            if (getGiftTask != null && !getGiftTask.isDisposed()) {
                getGiftTask.dispose();
            }
        }
    }
}
