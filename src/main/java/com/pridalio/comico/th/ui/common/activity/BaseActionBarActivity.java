/*
 * Base activity that every screen extends: onCreate records the activity in Constant.topActivity
 * and, when the theme supplies an action bar, lays it out according to the page the subclass
 * returns from getCurrentMenu(). The lifecycle methods keep shared flags in step. startActivity
 * and startActivityForResult set isStartedActivity and clear Constant.isFromBackground. onStop
 * reads isStartedActivity to decide on isCheckUpdate, and onResume reads isFromBackground to
 * decide on a maintenance check. Menu, search and D-pad keys are consumed, the up arrow finishes
 * the screen, and the maintenance popup builds its text from Constant's server status.
 */
package com.pridalio.comico.th.ui.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.interclass.GuestLogin;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.ui.activity.CoinActivity;
import com.pridalio.comico.th.ui.activity.DashboardWebActivity;
import com.pridalio.comico.th.ui.comment.CommentActivity;
import com.pridalio.comico.th.ui.common.handler.SequenceHandler;
import com.melralin.common.extension.BoldTypefaceSpan;
import com.pridalio.comico.th.ui.setting.ToastWebActivity;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.NotificationSettingUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This entity define base function of an activity.
 */
public abstract class BaseActionBarActivity extends AppCompatActivity implements GuestLogin {
    private static final int MAX_TIME_RETRY_DOWNLOAD = 3;
    private ActionBar actionBar;
    /**
     * Set true in onCreate and false in onDestroy, so isExit() reports whether this activity lies
     * between those two calls.
     */
    private boolean isExit = false;
    private int numberRetry = 0;

    public boolean isRunning = false;
    /**
     * Set in onPause and cleared in onResume. onResume reads it before clearing it, so the first
     * resume after creation skips the notification refresh.
     */
    protected boolean mPaused = false;

    protected boolean isRelogin = false;
    protected boolean isCheckUpdate = false;
    /**
     * Set to true whenever this activity launches another one. Nothing in this class resets it
     * except setStartedActivity, and onStop reads it.
     */
    protected boolean isStartedActivity = false;
    private boolean requesetPermission = false;
    private SequenceHandler sequenceHandler;

    public void setStartedActivity(boolean startedActivity) {
        this.isStartedActivity = startedActivity;
    }

    @Override
    public void finishAffinity() {
        // The result is set to RESULT_CANCELED before finishing, so a caller waiting through
        // startActivityForResult gets a cancel result.
        setResult(Activity.RESULT_CANCELED);
        super.finishAffinity();
    }

    public boolean isAppInLockTaskMode() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // API 23 and later read the lock task state, API 21–22 use isInLockTaskMode, and older
        // releases always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //in Marshmallow
            return true && (activityManager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //in Lollipop
            return activityManager.isInLockTaskMode();
        }
        return false;
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean isCoinActivity = this instanceof CoinActivity;
        Log.d("Kaicheck", "BaseActionBarActivity - onCreate");
        super.onCreate(savedInstanceState);

        //현재 액티비티 화면의 종류.
        NetworkManager.sCurrentScreenType = null;
        // onResume records the activity here again, so the value follows the screen that is in
        // front after the user returns from another one.
        Constant.topActivity = this;
        Constant.isShowingDialog = false;
        isExit = true;

        this.actionBar = getSupportActionBar();

        // getSupportActionBar() returns null when the theme has no action bar, and setActionBar
        // dereferences the field, so it runs only when a bar exists.
        if (actionBar != null) {
            setActionBar();
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        Constant.checkReferral();
        // Marks the pause so that the next onResume refreshes the push setting.
        mPaused = true;
        Constant.checkApplicationBroughtToBackground();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isCheckUpdate is raised only when this activity has not launched another one since
        // isStartedActivity was last cleared.
        if (!isStartedActivity) {
            isCheckUpdate = true;
        }

        int processId = Process.myPid();
        // The current process id is stored at every stop.
        Utils.setLastProcessId(processId);

        DebugLog.d("processId : " + processId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The notification setting is read again only when resuming after a pause, so a change
        // made in system settings while away is applied.
        if (mPaused) {
            updateNotificationStatus();
        }

        mPaused = false;
        Constant.topActivity = this;

        // This flag is cleared whenever this activity starts another, so the maintenance check
        // runs only on resumes where the flag is still set.
        if (Constant.isFromBackground) {
            Utils.checkForMaintenanceStatus();
        }
    }

    private void updateNotificationStatus() {
        // Push counts as on unless NotificationSettingUtil reports notifications as off.
        boolean isPushOn = !NotificationSettingUtil.isNotificationOff(this);
        Utils.togglePushOnOff(isPushOn);
    }

    public void showMaintenancePopup() {
        // An empty server message is replaced in the shared server status itself, so later readers
        // of that status also see the default maintenance text.
        if (TextUtils.isEmpty(Constant.getServerStatus().getData().getMsg())) {
            Constant.getServerStatus()
                    .getData()
                    .setMsg(getResources()
                            .getString(R.string.message_maintenance));
        }
        showMaintenancePopup(Constant.getServerStatus()
                .getData()
                .getMsg());
    }

    public void showMaintenancePopup(final String msg) {
        this.runOnUiThread(new Thread() {
            public void run() {
                try {
                    // getEndAt() goes to Date's constructor, which takes milliseconds since the
                    // epoch. The pattern then formats it as a US-locale date and time with a
                    // numeric zone offset such as "+0700".
                    Date dateEnd = new Date(Constant.getServerStatus()
                            .getData()
                            .getEndAt());

                    SimpleDateFormat targetSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

                    String endTimeStr = targetSdf.format(dateEnd);

                    StringBuilder errorMesasge = new StringBuilder();
                    errorMesasge.append("\n")
                            .append(getString(R.string.message_maintenance))
                            .append("\n")
                            .append(getString(R.string.server_maintenance_end_date_format, endTimeStr));
                    // The dialog text is msg, then a newline, the standard maintenance line,
                    // another newline and the formatted end-time line. Pressing OK finishes the
                    // whole task through finishAffinity.
                    final Dialog maintenanceDialog = PopupUtil.getDialogOK(getContext(), msg + errorMesasge, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishAffinity();
                        }
                    });

                    maintenanceDialog.setCancelable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private boolean canShowDialog() {
        return getContext() != null && !isFinishing();
    }

    /**
     * Chooses the action bar's title and layout. setActionBar calls it from onCreate, so it must
     * return a value without relying on state a subclass sets after calling super.onCreate.
     */
    public abstract Pages getCurrentMenu();

    @Override
    protected void onDestroy() {
        isExit = false;

        NetworkManager.sCurrentScreenType = null;
        // The handler exists only if getSequenceHandler() was called.
        if (sequenceHandler != null) {
            sequenceHandler.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * The start-up sequence's handler for this activity, made on first use; it stops listening
     * for connection changes in onDestroy.
     */
    public SequenceHandler getSequenceHandler() {
        if (sequenceHandler == null) {
            sequenceHandler = new SequenceHandler(this);
        }
        return sequenceHandler;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DebugLog.v("onKeyDown:" + keyCode);
        // Returning true consumes these keys so they never reach default handling. The same list
        // is repeated in onKeyUp, and both must match.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_UP)
        {
            DebugLog.v("onKeyDown() !!");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        DebugLog.v("onKeyUp:" + keyCode);

        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_UP)
        {
            DebugLog.v("onKeyUp() !!");
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public boolean isExit() {
        return isExit;
    }

    /**
     * 액션바 세팅
     */
    private void setActionBar() {
        //1-1. ActionBar Back버튼 아이콘 설정
        if (!(this instanceof DashboardWebActivity || this instanceof ToastWebActivity || this instanceof CoinActivity ||

                this instanceof CommentActivity)) {
            //작품컨텐츠 앞에붙는 액션바 백버튼 이미지
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white_19);

        } else {
            //라이브러리,Toast,코인 등 붉은색배경엔 붉은색 백버튼 이미지 설정
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_red_19);
        }

        //액션바 lOGO,제목 가운데 정렬시 두번째 미미하게 이하 오른쪽부터 보여주는 LOGO이미지 대용
        actionBar.setLogo(R.drawable.transparent_bg);

        //앱 글씨체 추출
        Typeface mTypeface = ComicoApplication.typeface;
        // The bold span with the app typeface covers the whole title. Only Notice and Comment use
        // this styled string, and the other titled cases set the plain resource string.
        BoldTypefaceSpan mTypefaceSpan = new BoldTypefaceSpan(mTypeface);
        SpannableString s = new SpannableString(getResources()
                .getString(getCurrentMenu().getTitleStringInt()));

        s.setSpan(mTypefaceSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // getCurrentMenu() is called several times and must return the same page each time. For
        // example, Date, Home, Rank and Bookshlef show only a custom view, the listed full-screen
        // pages hide the bar, Article shows an empty title, and SNSRegist shows no up arrow.
        switch (getCurrentMenu()) {
            case Notice:
                actionBar.setTitle(s);
                actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_USE_LOGO);
                break;

            case Date:
            case Home:
            case Rank:
            case Bookshlef:
                // Only DISPLAY_SHOW_CUSTOM is set, so the title, the logo and the up arrow are all
                // hidden.
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
                break;
            // Covers every page not listed, such as Setting or Profile, which get a plain title
            // with the up arrow.
            default:
                //액션바에 타이틀 셋팅
                actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_USE_LOGO);
                actionBar.setTitle(getResources().getString(getCurrentMenu().getTitleStringInt()));
                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
                break;
            case Article: {
                actionBar.setTitle("");
                actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_USE_LOGO);
                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            }
            break;

            case PackageDetail: {
                actionBar.setTitle(getResources().getString(getCurrentMenu().getTitleStringInt()));
                actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_USE_LOGO);

                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            }
            break;
            case Comment: {
                actionBar.setTitle(s);
                actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_USE_LOGO);
                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            }
            break;
            case WebView:
            case Detail:
            case Search:
            case Splash:
            case SNS:
            case Tutorial:
            case Coin:
                actionBar.hide();
                break;
            case Login:
            case Regist: {
                // 액션바에 타이틀 셋팅
                actionBar.setTitle(getResources().getString(getCurrentMenu().getTitleStringInt()));
                actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_USE_LOGO);
                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            }
            break;
            case SNSRegist: {
                // DISPLAY_HOME_AS_UP is left out, so this page has no back arrow.
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO);
                actionBar.setTitle(getResources().getString(getCurrentMenu().getTitleStringInt()));
                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            }
            break;
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        super.onCreatePanelMenu(featureId, menu);

        // Returns true whatever the super call returned, so the panel menu is always allowed.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen. Every other item also returns true without calling
        // super, so a subclass that handles menu items must override this method.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return true;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Starting another screen marks this activity as the launcher and clears the background
        // flag that onResume checks.
        this.isStartedActivity = true;
        Constant.isFromBackground = false;
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        this.isStartedActivity = true;
        Constant.isFromBackground = false;
    }

    protected void popupShare() {
    }

    private Context getContext() {
        return this;
    }

    @Override
    public void onGuestLoginComplete() {
        // A completed guest login only dismisses the dialog held by PopupUtil.
        PopupUtil.dismissDialog();
    }

    @Override
    public void onGuestLoginError(final int errorCode, String errorMessage) {
        // The error code and message are ignored, and the same fixed dialog is shown for every
        // failure.
        Utils.showDialogGuestLogout(this, R.string.cant_retry_load_exist_guest_account);
    }

}
