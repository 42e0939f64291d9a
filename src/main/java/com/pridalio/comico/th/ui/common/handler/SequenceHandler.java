/*
 * Runs an activity's startup sequence as a chain of Handler messages. It checks server state,
 * decides whether maintenance is on, loads application info, compares the app's version code with
 * a minimum and maximum to prompt a forced or optional update, and then opens MainActivity. Shared
 * state lives in static Constant fields (serverStatus, isShowingDialog, isClearData), which the
 * network callbacks write and handleMessage reads. serverStateCheck posts a delayed
 * SERVER_STATUS_CHECK_MAINTENANCE message that makes the decision once the response has filled
 * Constant.serverStatus. The owner must call onDestroy to unregister the listener and drop queued
 * messages.
 */
package com.pridalio.comico.th.ui.common.handler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import com.pridalio.android.logncrash.ToastLog;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.ui.activity.SplashActivity;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SequenceHandler extends Handler implements NetworkManager.OnConnectionStatusChangedListener {
    /**
     * Delay in milliseconds for re-posting START_APPLICATION_SETTING while the server status is
     * neither 0 nor 601.
     */
    private static final long SPLASH_TIME = 86;

    /**
     * Message what-codes dispatched in handleMessage; each picks one step of the sequence.
     */
    private static final int START_APPLICATION_SETTING = 0;

    private static final int REMOVE_ACTIVITY = 3;
    private static final int START_UPDATE_MARKET = 4;
    private static final int START_FORCE_UPDATE_MARKET = 5;

    private static final int SERVER_STATUS_CHECK_MAINTENANCE = 7;
    /**
     * Despite the name, this is the delay in milliseconds before SERVER_STATUS_CHECK_MAINTENANCE
     * is handled, not a request timeout.
     */
    private static final int SERVER_STATUS_CHECK_TIMEOUT = 5000;

    /**
     * When true, the maintenance and network-error popups guarded by it are not shown.
     */
    private boolean mPaused = false;
    /**
     * Set by noInternet and cleared by any successful server-state response; startApplicationInfo
     * checks it so a lost connection shows the error popup instead of continuing.
     */
    private boolean mNoNetwork = false;

    /**
     * Strong reference read once from weakReference in the constructor; every later call uses this
     * field.
     */
    BaseActionBarActivity activity;
    WeakReference<BaseActionBarActivity> weakReference;

    public SequenceHandler(BaseActionBarActivity activity) {
        weakReference = new WeakReference<BaseActionBarActivity>(activity);
        this.activity = weakReference.get();
    }

    /**
     * NetworkManager callback for a lost connection: records it and shows the generic -200 error
     * popup; if showing fails with any exception, the activity is closed instead.
     */
    @Override
    public void noInternet(boolean hasCache) {
        if (isAlive()) {
            try {
                mNoNetwork = true;
                showErrorPopup(Utils.getErrorMessageByCode(activity, -200));
            } catch (Exception e) {
                activity.finish();
            }
        }
    }

    /**
     * Both fields are assigned only in the constructor, so this reflects whether a non-null
     * activity was passed in.
     */
    private boolean isAlive() {
        return weakReference != null && activity != null;
    }

    /**
     * A missing "date" cache entry marks data to be cleared and requests the full title list;
     * otherwise nothing is requested. Any exception resets the flag to false, and in every case
     * the flow moves on to MainActivity.
     */
    private void checkToRequestAllTitle() {
        try {
            if (!CacheManager.instance.has("date")) {
                Constant.isClearData = true;
                RequestManager.instance.requestAllTitleList(true);
            } else {
                Constant.isClearData = false;
            }
        } catch (Exception e) {
            DebugLog.e("exception get titles", e);
            ToastLog.warn("get all title clear error", e);
            Constant.isClearData = false;
        }

        startCategoryListActivity();
    }

    /**
     * Constant.isShowingDialog is global, so only one such popup can be open across screens; it is
     * set before showing. A BadTokenException, thrown when the activity's window is gone, is
     * swallowed and no popup appears.
     */
    private void showErrorPopup(String errorMsg) {
        try {
            if (Constant.isShowingDialog == false) {
                Constant.isShowingDialog = true;
                // With a stored access token, the shared no-connection dialog is used; without
                // one, a dialog offering retry or confirm is built below.
                if (!TextUtils.isEmpty(Utils.getAccessToken())) {
                    Dialog dialog = PopupUtil.getDialogNoConnection(activity);
                    if (dialog != null) {
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                } else {
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing the flag first lets a later failure show a popup again; the
                            // negative button restarts the server check and the positive one
                            // closes the activity.
                            Constant.isShowingDialog = false;
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    // 재시도
                                    serverStateCheck();
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    activity.finish();
                                    break;
                                default:
                                    break;
                            }
                        }
                    };

                    Dialog dialog = PopupUtil.getDialog(activity, errorMsg, R.string.confirm, R.string.reload, onClickListener, onClickListener);
                    if (dialog != null) {
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            }
        } catch (WindowManager.BadTokenException e) {

        }
    }

    /**
     * The delayed message is posted before the request, so the maintenance decision runs 5000 ms
     * later unless a connection error (-1 or 0) cancels it. A success only updates
     * Constant.serverStatus. Other error codes leave the message queued, so it decides on whatever
     * status is already stored.
     */
    public void serverStateCheck() {
        sendEmptyMessageDelayed(SERVER_STATUS_CHECK_MAINTENANCE, SERVER_STATUS_CHECK_TIMEOUT);

        EventListener.EventGetJSONListener getJsonListener = new EventListener.EventGetJSONListener() {
            @Override
            public void onComplete(String result) {
                DebugLog.v("serverStateCheck successful ", result);
                mNoNetwork = false;
                JSONObject jObject = null;

                // A parse failure leaves jObject null, so serverStatus keeps its previous values,
                // although mNoNetwork has already been cleared.
                try {
                    jObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 서버 상태 갱신
                if (jObject != null) {
                    try {
                        JSONObject header = jObject.getJSONObject("header");
                        // A header without isSuccessful counts as success, and a missing
                        // resultCode becomes 0, the normal status.
                        boolean isSucccess = header.optBoolean("isSuccessful", true);

                        if (isSucccess) {

                            Constant.serverStatus.status = header.optInt("resultCode", 0);

                            // When data is absent or JSON null, the previous message and
                            // maintenance times stay in serverStatus.
                            if (jObject.has("data") && !jObject.isNull("data")) {
                                JSONObject data = jObject.getJSONObject("data");

                                Constant.serverStatus.message = data.optString("msg");

                                Constant.serverStatus.startTime = Utils.getDateValue(data.optString("startAt", ""));
                                Constant.serverStatus.endTime = Utils.getDateValue(data.optString("endAt", ""));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int responseCode, String failMessage) {
                DebugLog.v("serverStateCheck Error!!! ", responseCode, ", " + failMessage);
                // 재시도 요청
                if (responseCode == -1 || responseCode == 0) {
                    removeMessages(SERVER_STATUS_CHECK_MAINTENANCE);

                    if (mPaused == false) {
                        showErrorPopup(Utils.getErrorMessageByCode(activity, -200));
                    }
                }
            }
        };

        Utils.getServerState(getJsonListener);
    }

    private void startApplicationInfo() {
        // Balanced by removeOnConnectionReloadListener in onDestroy. Any earlier registration (the
        // splash's own, or a retry's) is removed first, so that one call takes it off.
        NetworkManager.removeOnConnectionReloadListener(this);
        // Registration makes noInternet reach this handler while application info loads.
        NetworkManager.addConnectionStatusChangedListener(this);

        Utils.getApplicationInfo(new EventListener.EventCommonListener() {
            @Override
            public void onComplete() {
                DebugLog.v("getApplicationInfo successful ");

                // Cancels any queued maintenance check so it cannot run startApplicationInfo a
                // second time once this answer is in.
                removeMessages(SERVER_STATUS_CHECK_MAINTENANCE);

                // The min and max versions are strings parsed with Integer.parseInt, which throws
                // on non-numeric text. Example: versionCode 12, min "10", max "14" gives an
                // optional update; 9 forces an update; 14 or more continues.
                if (Constant.appVersionCode < Integer.parseInt(Constant.appMinVersion)) {
                    sendEmptyMessage(START_FORCE_UPDATE_MARKET);
                } else if (Constant.appVersionCode < Integer.parseInt(Constant.appMaxVersion)) {
                    sendEmptyMessage(START_UPDATE_MARKET);
                } else if (mNoNetwork) {
                    showErrorPopup(Utils.getErrorMessageByCode(activity, -200));
                } else {

                    // Only the splash screen goes on to load titles and open MainActivity; other
                    // activities stop here.
                    if (activity instanceof SplashActivity) {
                        checkToRequestAllTitle();
                    }
                }
            }

            @Override
            public void onError(int responseCode, String failMessage) {
                DebugLog.v("getApplicationInfo Error!!! ", responseCode, ", ", failMessage);
                // Errors other than -1 or 0 show nothing, and the sequence does not continue.
                if (responseCode == -1 || responseCode == 0) {
                    showErrorPopup(Utils.getErrorMessageByCode(activity, -200));
                }
            }
        });
    }

    /**
     * The request cache is cleared before asking. For a forced update, cancelling or pressing back
     * closes the task; for an optional one, either continues to the title check.
     */
    private void startUpdatePopup(final boolean isForce) {
        if (isAlive()) {
            // Clear Cache Data
            RequestManager.instance.clearCache();

            String msg;
            if (isForce) {
                msg = activity.getString(R.string.popup_update_required);
            } else {
                msg = activity.getString(R.string.popup_updates_available);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.popup_updates_title)).setMessage(msg)
                    .setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startGoogleMarketLaunch(isForce);
                        }
                    })
                    .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (isForce) {
                                finish();
                            } else {
                                checkToRequestAllTitle();
                            }
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (isForce) {
                                finish();
                            } else {
                                checkToRequestAllTitle();
                            }
                        }
                    });

            // The dialog is skipped if the activity is finishing or PopupUtil's shared dialog is
            // showing; in that case nothing here continues the sequence.
            if (!activity.isFinishing() && (PopupUtil.getInstance() == null || !PopupUtil.getInstance().isShowing())) {
                builder.show();
            }
        }
    }

    /**
     * Opens Constant.appDownloadURL in a new task. The splash screen always closes afterwards;
     * other screens close only for a forced update and drop queued update messages so the prompt
     * is not repeated.
     */
    private void startGoogleMarketLaunch(boolean isForce) {
        if (isAlive()) {
            Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
            marketLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            marketLaunch.setData(Uri.parse(Constant.appDownloadURL));
            activity.startActivity(marketLaunch);

            if (activity instanceof SplashActivity) {
                finish();
            } else {
                if (isForce) {
                    finish();
                }

                removeMessages(START_UPDATE_MARKET);
                removeMessages(START_FORCE_UPDATE_MARKET);
            }
        }
    }

    /**
     * Extras received by the current activity are forwarded unchanged to MainActivity.
     */
    private void startCategoryListActivity() {
        if (isAlive()) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            Intent recvIntent = activity.getIntent();
            Bundle bundle = recvIntent.getExtras();

            if (bundle != null) {
                intent.putExtras(bundle);
            }

            activity.startActivity(intent);

            if (activity instanceof SplashActivity) {
                activity.finish();
            } else {
                removeMessages(START_UPDATE_MARKET);
                removeMessages(START_FORCE_UPDATE_MARKET);
            }
        }
    }

    /**
     * From API 16, finishAffinity closes this activity and those below it in the task that share
     * its affinity; older versions close only this activity.
     */
    private void finish() {
        if (Build.VERSION.SDK_INT >= 16) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }

    /**
     * A null token removes every queued message and callback, so delayed checks never run after
     * the activity is destroyed.
     */
    public void onDestroy() {
        NetworkManager.removeOnConnectionReloadListener(this);
        removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        boolean isOnMaintenace;

        switch (msg.what) {
            case START_APPLICATION_SETTING:
                // 0: normal, 601: maintenance scheduled
                if (Constant.serverStatus.status == 0 || Constant.serverStatus.status == 601) {
                    isOnMaintenace = false;

                    // Status 601 means maintenance only when the window is valid (startTime > 0
                    // and before endTime) and now falls inside it, both ends inclusive. Example:
                    // start 1000, end 2000, now 1500 shows maintenance; now 2500 continues.
                    if (Constant.serverStatus.status != 0) {
                        if (Constant.serverStatus.startTime > 0 && Constant.serverStatus.startTime < Constant.serverStatus.endTime) {
                            long time = System.currentTimeMillis();

                            if (time >= Constant.serverStatus.startTime && time <= Constant.serverStatus.endTime) {
                                isOnMaintenace = true;
                            } else {
                                isOnMaintenace = false;
                            }
                        } else {
                            isOnMaintenace = false;
                        }
                    }

                    if (isOnMaintenace) {
                        if (mPaused == false) {
                            activity.showMaintenancePopup();
                        }
                    } else {
                        startApplicationInfo();
                    }
                } else {
                    // Any other status polls again after SPLASH_TIME, repeating until the status
                    // becomes 0 or 601.
                    sendEmptyMessageDelayed(START_APPLICATION_SETTING, SPLASH_TIME);
                }
                break;
            // Closes only this activity, unlike finish(), which may close the whole affinity.
            case REMOVE_ACTIVITY:
                activity.finish();
                break;
            case START_UPDATE_MARKET:
                startUpdatePopup(false);
                break;
            case START_FORCE_UPDATE_MARKET:
                startUpdatePopup(true);
                break;
            // Here 601 compares now against the window without checking that startTime is positive
            // or before endTime, and any status other than 0 or 601 continues to application info.
            case SERVER_STATUS_CHECK_MAINTENANCE:
                if (Constant.serverStatus.status == 0) {
                    startApplicationInfo();
                } else if (Constant.serverStatus.status == 601) {
                    long time = System.currentTimeMillis();

                    if (time >= Constant.serverStatus.startTime && time <= Constant.serverStatus.endTime) {
                        // Show maintenace Popup
                        activity.showMaintenancePopup();
                    } else {
                        startApplicationInfo();
                    }
                } else {
                    startApplicationInfo();
                }
                break;
            default:
                break;
        }
    }
}
