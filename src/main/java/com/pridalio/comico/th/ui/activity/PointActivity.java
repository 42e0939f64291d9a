/*
 * Shows the user's point balance and sends four buttons to quests, point history, a promotion page
 * and an offerwall. The balance starts from the global Constant.currentPoint and is refreshed by
 * initData, which fetches user state and redraws through updateViews on the UI thread. When
 * promotion missions are completed, reward checks run, add points and coins to the global counters
 * and then refresh. Listeners for login, logout and couponregister events are added in onCreate
 * and removed in onDestroy, and a logout returns the user to the home tab of MainActivity.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.pridalio.android.analytics.exception.CampaignException;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.ui.main.MainPagerAdapter;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PointActivity extends BaseActionBarActivity implements View.OnClickListener, EventManager.EventListener {
    private static final String TAG = PointActivity.class.getSimpleName();

    /**
     * Intent extra key whose boolean is read into mHasNewCouponBanner in onCreate, defaulting to
     * false when the caller omits it.
     */
    public static final String HAS_NEW_COUPON_BANNER = "has_new_coupon_banner";
    private boolean mHasNewCouponBanner;
    /**
     * Callback passed to Utils.getRewardCheck for each completed mission. On success it adds
     * data.point and data.coin to the shared Constant counters (optInt gives 0 when a key is
     * absent) and copies the point total into mCurrentPoint. It then calls initData on the UI
     * thread even if parsing threw, so the server's value replaces the locally summed one. An
     * error is only logged, with no refresh.
     */
    private EventListener.EventGetJSONListener mCheckRewardListener = new EventListener.EventGetJSONListener() {
        @Override
        public void onError(int status, String responseText) {

            DebugLog.i(TAG, "Check reward error returns, " + status + ", " + responseText);
        }

        @Override
        public void onComplete(JSONObject json) {

            try {

                JSONObject data = json.getJSONObject("data");
                Constant.currentPoint += data.optInt("point");
                Constant.currentCoin += data.optInt("coin");
                mCurrentPoint = Constant.currentPoint;
            }
            catch (JSONException e) {

                e.printStackTrace();
            }

            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    initData();
                }
            });
        }

        @Override
        public void onComplete() {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    initData();
                }
            });
        }
    };
    /**
     * Set once, when the activity is constructed, from the global balance. Later changes to
     * Constant.currentPoint reach the screen only through the reward callback or initData.
     */
    private long mCurrentPoint = Constant.currentPoint;

    @Override
    public Pages getCurrentMenu() {

        return Pages.Point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.point_activity);

        mHasNewCouponBanner = getIntent().getBooleanExtra(HAS_NEW_COUPON_BANNER, false);

        findViewById(R.id.point_quest_button).setOnClickListener(this);
        findViewById(R.id.point_history_button).setOnClickListener(this);
        findViewById(R.id.point_promotion_button).setOnClickListener(this);
        findViewById(R.id.point_offerwall_button).setOnClickListener(this);

        // Each registration is undone in onDestroy using the same event name, so this activity
        // stops receiving events once it is destroyed.
        EventManager.instance.addEventListener("login", this);
        EventManager.instance.addEventListener("logout", this);
        EventManager.instance.addEventListener("couponregister", this);

        // The first draw uses the snapshot from construction, and no fetch happens here. The
        // number can therefore lag behind the server until an event, reward or offerwall close
        // calls initData.
        updateViews();
    }

    @Override
    protected void onResume() {

        // Runs on every resume, so the application's Google ads setting is re-evaluated each time
        // the screen returns to the foreground.
        super.onResume();

        ((ComicoApplication)getApplication()).updateGoogleAdsSetting();
    }

    @Override
    protected void onDestroy() {

        EventManager.instance.removeEventListener("login", this);
        EventManager.instance.removeEventListener("logout", this);
        EventManager.instance.removeEventListener("couponregister", this);

        super.onDestroy();
    }

    /**
     * Formats with grouping separators for the default locale, so 12345 shows as "12,345". Every
     * call also hides the offerwall button and its divider.
     */
    private void updateViews() {

        ((TextView) findViewById(R.id.point_current)).setText(String.format("%,d", mCurrentPoint));

        findViewById(R.id.point_offerwall_button).setVisibility(View.GONE);
        findViewById(R.id.point_divider_offerwall).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.point_quest_button:
                Intent questIntent = new Intent(this, QuestActivity.class);
                // REORDER_TO_FRONT brings an existing QuestActivity instance forward instead of
                // stacking a second copy, and the history button below does the same.
                questIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(questIntent);
                break;

            case R.id.point_history_button:
                Intent historyIntent = new Intent(this, PointHistoryActivity.class);

                historyIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(historyIntent);
                break;

            case R.id.point_promotion_button:
                com.pridalio.android.analytics.GameAnalytics.setDebugMode(true);
                // The campaign listener is installed before the promotion page launches, so
                // missions completed while the page is open are reported. Only onMissionComplete
                // does any work, and the other callbacks are left empty.
                if (com.pridalio.android.analytics.GameAnalytics.isPromotionAvailable()) {

                    com.pridalio.android.analytics.GameAnalytics.setCampaignListener(new com.pridalio.android.analytics.GameAnalytics.CampaignListener() {

                        @Override
                        public void onCampaignVisibilityChanged(String s, boolean b) {

                        }

                        @Override
                        public void onCampaignClick(String s) {

                        }

                        @Override
                        public void onCampaignLoadSuccess(String s) {

                        }

                        @Override
                        public void onCampaignLoadFail(String s, CampaignException e) {

                        }

                        @Override
                        public void onMissionComplete(final List<String> missionList) {

                            // The mission list is handled on the UI thread.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    // each mission is "trackId|missionId"
                                    for (String mission : missionList) {

                                        // Splits at the first "|". For example, "t1|m7" gives
                                        // trackId "t1" and missionId "m7". An entry with no "|"
                                        // makes indexOf return -1, and substring(0, -1) throws
                                        // StringIndexOutOfBoundsException.
                                        String trackId = mission.substring(0, mission.indexOf("|"));
                                        String missionId = mission.substring(mission.indexOf("|") + 1, mission.length());
                                        // Starts one reward check per mission, and each completed
                                        // check calls initData, so three missions lead to three
                                        // balance refreshes.
                                        Utils.getRewardCheck(mCheckRewardListener, trackId, missionId);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPromotionVisibilityChanged(boolean b) {

                        }
                    });

                    com.pridalio.android.analytics.GameAnalytics.launchPromotionPage(this);
                }
                else {

                    // Picks the message: if Google ads are available, the promotion itself is
                    // reported as unavailable; otherwise the ads message is shown.
                    final int errorMsg;
                    if (((ComicoApplication)getApplication()).isGoogleAdsAvailable()) {

                        errorMsg = R.string.popup_promotion_not_available;
                    }
                    else {

                        errorMsg = R.string.popup_google_ads_not_available;
                    }

                    // The OK listener is empty, so pressing it only dismisses the dialog.
                    PopupUtil.getDialogOK(this, errorMsg, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }
                break;

            case R.id.point_offerwall_button:
                // The close listener is set before the offerwall opens, so the balance is
                // refreshed when the user leaves the offerwall.
                IgawAdpopcorn.setEventListener(this, new IAdPOPcornEventListener() {

                    @Override
                    public void OnClosedOfferWallPage() {

                        initData();
                    }
                });
                IgawAdpopcorn.openOfferWall(this);
                break;
            default:
                break;
        }
    }

    /**
     * Requests user state asynchronously and hops to the UI thread before touching views. Only a
     * UserStateVO result updates the display, and any other result type is ignored.
     */
    private void initData() {

        Utils.getUserState(new EventListener.EventGetBaseVOListener() {

            @Override
            public void onComplete(final BaseVO vo) {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        if (vo instanceof UserStateVO) {

                            // Replaces the screen's balance with the server value, while
                            // Constant.currentPoint stays as it was.
                            mCurrentPoint = ((UserStateVO) vo).getPoint();
                            updateViews();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onListener(String type, EventManager.EventObject obj) {

        // Any event other than login or couponregister ends up in the else branch, and of the
        // three registered events that is only logout. That branch clears activities above
        // MainActivity with CLEAR_TOP, selects the home tab by its enum ordinal and finishes this
        // screen.
        if (type.equals("login") || type.equals("couponregister")) {

            initData();
        }
        else {

            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra(MainActivity.EXTRA_OPEN_TAB, MainPagerAdapter.PageGroup.GROUP_HOME.ordinal());
            startActivity(i);
            finish();
        }
    }
}
