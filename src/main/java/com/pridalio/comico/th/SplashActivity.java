/*
 * Acts as the launch gate. On the task's root instance it clears saved filter options, sets up the
 * cache and may start a history restore. Each time it resumes, it asks the server for maintenance
 * status. A usable status leads to an application info request whose version bounds decide between
 * a forced update prompt, an optional one, or going on. Going on first asks for storage
 * permissions if they are missing, then opens the tutorial or the main screen, passing along any
 * deep link and extras. Both requests are held in a CompositeDisposable that is cleared in onStop,
 * and failures end in an error dialog.
 */
package com.pridalio.comico.th;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import bolts.AppLinks;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.main.MainActivity;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.pridalio.comico.th.chapterData.serverModel.ApplicationInfo;
import com.pridalio.comico.th.chapterData.serverModel.ServerStatus;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.object.BaseResponse;
import com.pridalio.comico.th.realm.historyrestore.HistoryRestoreProcessor;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.ui.activity.SNSBaseActivity;
import com.pridalio.comico.th.ui.activity.popup.TutorialActivity;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.FileUtils;
import com.pridalio.comico.th.utils.PlatformUtils;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.filter.FilterOptionSharedPref;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Collects the subscriptions of both network requests. clear() in onStop disposes them, so
     * results do not arrive after the screen stops, and the next onResume starts a fresh status
     * check.
     */
    private CompositeDisposable composite = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in both onCreate and onResume, so the shared reference points here whenever this
        // screen comes to the front.
        Constant.topActivity = this;
        DisplayUtil.applyStatusBarTheme(this);
        // startActivity ends in finish(), and finishing from onCreate makes Android go straight to
        // onDestroy, so neither the setup below nor the server check in onResume runs for this
        // extra instance.
        if (!isTaskRoot()) {
            // Not the task's root: skip the setup and go straight on
            startActivity();
            return;
        }
        FilterOptionSharedPref.getInstance(this).clearAll();
        CacheManager.initialize(this);
        restoreHistoryProcess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constant.topActivity = this;
        // Runs on every resume, so returning from the settings page or from the store repeats the
        // whole maintenance and version check.
        checkServerStatus();
    }


    @Override
    protected void onStop() {
        super.onStop();
        composite.clear();
    }

    /**
     * Marks history as restored without any work on a fresh install, or when accountNo is 0 or
     * less. A HistoryRestoreProcessor restore is started only when history is not yet marked
     * restored, the local history size is 0 and accountNo is positive. A non-empty local history
     * leaves the flag unset, so the check repeats on the next launch.
     */
    private void restoreHistoryProcess() {

        long accountNo = Utils.getUserNo();
        if (isFirstInstallForRestoreHistory()) {
            Utils.setRestoredHistory(true);
        } else {
            if (!Utils.isRestoredHistory()) {
                int historySize = RealmController.with(this).sizeHistory();
                if (historySize == 0) {
                    if (accountNo > 0) {
                        HistoryRestoreProcessor restoreprocess = new HistoryRestoreProcessor();
                        restoreprocess.restoreHistory(accountNo);
                    } else {
                        Utils.setRestoredHistory(true);
                    }
                }
            }
        }

    }

    /**
     * True only when the package has never been updated (firstInstallTime equals lastUpdateTime)
     * and that install time differs from the stored one; the stored value is then replaced, so
     * later launches of the same install return false. Example: install time 1000, last update
     * 1000, nothing stored: the method returns true and saves 1000, and the next launch finds 1000
     * stored and returns false. Any exception counts as not a first install.
     */
    private boolean isFirstInstallForRestoreHistory() {
        try {
            long currentinstalltime = 0;
            PreferenceManager.PreferenceObject pref = PreferenceManager.instance.pref("preference_first_time_install_r_h");
            Long prevfirsttimeinstall = pref.getLong("preference_key_first_time_install_r_h");
            // A missing stored value is treated as 0, which differs from any real install
            // timestamp, so the first run after installing reads as new.
            if (prevfirsttimeinstall == null) {
                prevfirsttimeinstall = currentinstalltime;
            }
            currentinstalltime = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
            long lastUpdateTime = getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
            boolean isFirstInstall = currentinstalltime == lastUpdateTime && !(prevfirsttimeinstall.longValue() == currentinstalltime);
            if (isFirstInstall) {
                pref.setLong("preference_key_first_time_install_r_h", currentinstalltime).save();
            }
            return isFirstInstall;
        } catch (Exception ex) {
            return false;
        }

    }

    /**
     * The response goes to the checkServerStatus overload that takes a response, and any error
     * goes to internalError.
     */
    private void checkServerStatus() {
        Toast.makeText(this, "ceeeese", Toast.LENGTH_LONG).show();
        Disposable disposable = ApiService.instance.getMaintainanceService().getServerStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::checkServerStatus, this::internalError);
        composite.add(disposable);
    }

    /**
     * Asks for both storage permissions. Granting goes on to the next screen. A denial opens this
     * app's system settings page without finishing, so onResume later runs the checks again.
     */
    private void checkPermission() {

        TedPermission.with(this)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // granted
                        startActivity();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        startSettingActivity();
                    }
                })
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    private void checkServiceInfo() {
        // The response goes to checkApplicationInfo, and any error goes to internalError.
        Disposable disposable = ApiService.instance.getClientService().getApplicationInfo("10021")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::checkApplicationInfo, this::internalError);
        composite.add(disposable);
    }

    /**
     * Returns false at the first permission found denied; with no arguments it returns true.
     */
    private boolean hasPermissions(String... permission) {
        for (String aPermission : permission) {
            int result = ContextCompat.checkSelfPermission(this, aPermission);
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A successful response with data shows the maintenance popup when the result code is 601 and
     * the current time lies inside the start-to-end window; any other successful case goes on to
     * checkServiceInfo, including a 601 outside the window. An unsuccessful header or missing data
     * goes to setError with no message.
     */
    private void checkServerStatus(BaseResponse<ServerStatus> response) {

        int resultCode = response.getHeader().getResultCode();
        if (response.getHeader().isSuccessful() && response.getData() != null) {

            ServerStatus serverStatus = response.getData();
            if (resultCode == 601) {

                long nowDate = System.currentTimeMillis();
                long startAt = Utils.getDateValue(serverStatus.getStartAt());
                long endAt = Utils.getDateValue(serverStatus.getEndAt());
                // Both bounds are inclusive: with start 100 and end 200, a current time of 200
                // still shows the popup, while 201 goes on to the version check.
                if (nowDate >= startAt && nowDate <= endAt) {

                    String Message = serverStatus.getMsg();
                    // An empty server message falls back to the local maintenance string;
                    // showMaintenancePopup then appends that same string again.
                    if (TextUtils.isEmpty(Message))
                        Message = getResources().getString(R.string.message_maintenance);

                    showMaintenancePopup(Message, endAt);
                    // Returning here stops the chain, so the version check does not run while the
                    // maintenance window is open.
                    return;
                }
            }
            checkServiceInfo();
        } else {
            setError(resultCode, null, "checkServerStatus");
        }
    }

    private void checkApplicationInfo(BaseResponse<ApplicationInfo> response) {

        int resultCode = response.getHeader().getResultCode();
        String resultMessage = response.getHeader().getResultMessage();

        if (response.getHeader().isSuccessful() && response.getData() != null) {

            ApplicationInfo applicationInfo = response.getData();
            int minimumVersion = Integer.parseInt(applicationInfo.getMinimumVersion());
            int maximumVersion = Integer.parseInt(applicationInfo.getMaximumVersion());

            // The build's version code is compared with the bounds: below the minimum forces an
            // update, below the maximum offers one, and anything else goes on. Example: with
            // minimum 50 and maximum 60, code 45 is forced, 55 is offered and 60 goes on.
            if (Constant.appVersionCode < minimumVersion) {
                startUpdatePopup(true);
            } else if (Constant.appVersionCode < maximumVersion) {
                startUpdatePopup(false);
            } else {
                if (!hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    checkPermission();
                else
                    startActivity();
            }
        } else {
            setError(resultCode, resultMessage, "checkApplicationInfo");
        }
    }

    /**
     * Request errors end here. With a saved access token only a no-connection dialog appears;
     * otherwise a dialog offers two actions, one that finishes the screen and one that runs
     * checkServerStatus again. Neither dialog closes on an outside touch.
     */
    private void internalError(Throwable throwable) {

        ToastLog.e(TAG, " throw:" + throwable.getMessage());

        String accessToken = Utils.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            PopupUtil.getDialogNoConnection(this).setCanceledOnTouchOutside(false);
        } else {
            PopupUtil.getDialog(this, Utils.getErrorMessageByCode(Constant.ERROR_SERVER_NETWORK), R.string.confirm, R.string.reload, (dialog, which) -> {
                finish();
            }, (dialog, which) -> checkServerStatus()).setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Makes the same dialog choice as internalError, but for responses that arrived unsuccessful
     * or without data; only the log line differs.
     */
    private void setError(int resultCode, String resultMessage, String method) {

        ToastLog.e(TAG, method + ", code:" + resultCode + ", message" + resultMessage);

        String accessToken = Utils.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            PopupUtil.getDialogNoConnection(this).setCanceledOnTouchOutside(false);
        } else {
            PopupUtil.getDialog(this, Utils.getErrorMessageByCode(Constant.ERROR_SERVER_NETWORK), R.string.confirm, R.string.reload, (dialog, which) -> {
                finish();
            }, (dialog, which) -> checkServerStatus()).setCanceledOnTouchOutside(false);
        }
    }

    /**
     * endAt is formatted with the US locale in the device's default time zone, with its numeric
     * offset appended. The dialog cannot be cancelled, and its OK action finishes the screen. Any
     * exception while building or showing it is only printed.
     */
    private void showMaintenancePopup(String message, long endAt) {

        try {
            Date date = new Date(endAt);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            String endAtText = format.format(date);
            String message2 = "\n" + getString(R.string.message_maintenance) + "\n" + getString(R.string.server_maintenance_end_date_format, endAtText);
            PopupUtil.getDialogOK(this, message + message2, (dialog, which) -> finish())
                    .setCancelable(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * force selects the required-update message, and through cancelUpdateGooglePlay it decides
     * whether declining closes the app or goes on. The title depends on a device type check.
     */
    private void startUpdatePopup(final boolean force) {
        String message = getString(R.string.popup_updates_available);
        if (force) {
            message = getString(R.string.popup_update_required);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(getString(ComicoApplication.getInstance().isHuaweiDevice() ? R.string.popup_updates_title_huawei : R.string.popup_updates_title))
                .setMessage(message)
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> updateGooglePlay(force))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> cancelUpdateGooglePlay(force))
                .setOnCancelListener(dialog -> cancelUpdateGooglePlay(force));

        // Nothing is shown when the activity is finishing or a PopupUtil dialog is already
        // showing, so repeated resumes do not stack prompts.
        if (!isFinishing()) {
            if (PopupUtil.getInstance() == null || !PopupUtil.getInstance().isShowing()) {
                builder.show();
            }
        }
    }

    /**
     * The current version code is written to external storage before the store is opened.
     */
    private void updateGooglePlay(boolean force) {
        FileUtils.writeStringToExternalStorage(ComicoApplication.getInstance(), SNSBaseActivity.CACHE_SNS_TOKEN_DIR,
                "AppVersion", String.valueOf(Constant.appVersionCode), false);
        startGoogleMarketLaunch(force);
    }

    /**
     * Declining an optional update goes on into the app; declining a forced one closes the splash.
     * Back-button cancel takes the same path.
     */
    private void cancelUpdateGooglePlay(boolean force) {

        if (!force) {
            startActivity();
        } else {
            finish();
        }
    }

    /**
     * A target URL from the inbound app-link data takes priority over the intent's own data URI;
     * with neither, uri stays null. Utils.isFirstLogin decides between the tutorial and the main
     * screen.
     */
    private void startActivity() {
        Class<?> activity;

        Uri uri = null;
        if (AppLinks.getTargetUrlFromInboundIntent(this, getIntent()) != null) {
            uri = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        } else if (getIntent().getData() != null) {
            uri = getIntent().getData();
        }
        activity = Utils.isFirstLogin() ? TutorialActivity.class : MainActivity.class;
        startFirstActivity(activity, uri);
    }

    private void startFirstActivity(Class<?> cls, Uri uri) {
        Log.d(TAG, " start activity : " + cls.getSimpleName());
        Intent intent = new Intent(this, cls);
        intent.addFlags(65536);
        intent.setData(uri);
        // Extras from the launching intent are copied across so they reach the next screen, and
        // finish then takes the splash off the back stack.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    private void startSettingActivity() {

        Log.d(TAG, " start activity : Setting");
        // Opens this package's app details page in a new task. The splash is not finished, so it
        // resumes afterward and checks again.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void startGoogleMarketLaunch(final boolean force) {

        Log.d(TAG, " start activity : google play");

        // The default download URL is replaced by the alternate store URL only when both the
        // device check and the installed-store check pass.
        String url = Constant.appDownloadURL;
        if (ComicoApplication.getInstance().isHuaweiDevice() && PlatformUtils.isHuaweiMarketInstalled(this)) {
            url = Constant.appDownloadHuaweiURL;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        // Only a forced update finishes the splash. After an optional one it stays underneath, and
        // its next resume runs the checks again.
        if (force) {
            finish();
        }
    }
}
