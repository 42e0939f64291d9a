/*
 * Supplies the common base for the app's screens. It records the current foreground screen in
 * shared static state, tracks live instances and blocks some hardware keys. It also offers
 * maintenance and network-error dialogs plus guest-login callbacks. onCreate registers the
 * activity in a static list and onDestroy removes it, while onCreate and onResume both mark it as
 * Constant.topActivity. When resuming after coming back from the background, it asks for a
 * maintenance check.
 */
package com.pridalio.comico.th.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.interclass.GuestLogin;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity implements GuestLogin {
    protected final static int DIALOG_ID_NETWORK_ERROR = 10;
    /**
     * The default handler for the network-error dialog does nothing; subclasses can replace this
     * protected field before the dialog is created.
     */
    protected DialogInterface.OnClickListener dlgClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) { }
    };
    /**
     * This list is static, so it holds every activity of this type that was created and not yet
     * destroyed, across the whole process; it is created on the first onCreate.
     */
    private static ArrayList<Activity> activityStack;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the screen type held by NetworkManager; onDestroy resets it the same way.
        NetworkManager.sCurrentScreenType = null;
        Constant.topActivity = this;
        Constant.isShowingDialog = false;
        if (activityStack == null)
            activityStack = new ArrayList<Activity>();
        activityStack.add(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume, because returning to an older activity would otherwise leave
        // topActivity pointing at the one created last.
        Constant.topActivity = this;
        if (Constant.isFromBackground) {
            Utils.checkForMaintenanceStatus();
        }
    }

    @Override
    protected void onDestroy() {
        NetworkManager.sCurrentScreenType = null;
        if (activityStack != null) {
            activityStack.remove(this);
        }
        super.onDestroy();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DebugLog.v("onKeyDown:" + keyCode);
        // Consumes menu, search and D-pad presses by returning true, so the default key handling
        // never runs for them; onKeyUp does the same for the releases.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP)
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
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP)
        {
            DebugLog.v("onKeyUp() !!");
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void showMaintenancePopup() {
        try {
            // Fills in the built-in maintenance text when the server status message is empty,
            // writing it back into the shared server status.
            if (TextUtils.isEmpty(Constant.getServerStatus().getData().getMsg())) {
                Constant.getServerStatus().getData().setMsg(getResources().getString(R.string.message_maintenance));
            }
            Dialog dialog = PopupUtil.getDialog(this, Constant.getServerStatus().getData().getMsg(), getResources().getString(R.string.finish), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            // The dialog can't be cancelled, so its only button, which finishes this activity, is
            // the way out.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog is printed, and no dialog
            // appears.
            e.printStackTrace();
        }
    }

    /**
     * Builds the network-error dialog for DIALOG_ID_NETWORK_ERROR with dlgClickListener and leaves
     * every other id to the framework.
     */
    @Override
    protected Dialog onCreateDialog(final int id) {
        DebugLog.v("onCreateDialog(" + id + ")");
        Dialog dialog = null;
        switch (id) {
            case DIALOG_ID_NETWORK_ERROR:
                dialog = PopupUtil.getNetworkErrorDialog(this, dlgClickListener, null);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public void onGuestLoginComplete() {
        PopupUtil.dismissDialog();
    }

    @Override
    public void onGuestLoginError(int code, String msg) {
        Utils.showDialogGuestLogout(this, R.string.cant_retry_load_exist_guest_account);
    }

    @Override
    protected void onStart() {
        super.onStart();

        DebugLog.d("Activity start", getClass().getSimpleName() + " hashCode " + hashCode());
    }

    @Override
    protected void onStop() {
        super.onStop();
        DebugLog.d("Activity stop", getClass().getSimpleName() + " hashCode " + hashCode());
    }

}
