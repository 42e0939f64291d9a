/*
 * Shows an alert over the resumed activity whenever a network change leaves the device without a
 * connection. init must run once with the application and the NetworkStater, and it registers for
 * both network changes and activity lifecycle callbacks. The lifecycle callbacks keep
 * resumedActivity pointing at the activity in the foreground. The network callback reads that
 * field, so no alert appears while no activity is resumed.
 */
package com.pridalio.comico.th.common.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melralin.common.extension.ActivityDialogExtensionKt;
import com.pridalio.comico.th.utils.NetworkStater;

/**
 * Tells the user, over whichever screen is in front, when the device loses its network connection.
 */
public class GlobalNetworkDialog implements NetworkStater.INetworkStateChangedListener, Application.ActivityLifecycleCallbacks {
    private static final GlobalNetworkDialog instance = new GlobalNetworkDialog();

    /**
     * Set by init and read in onNetworkStateChanged. The listener is registered in the same call,
     * so the field is set before any change can arrive.
     */
    private NetworkStater networkStater;
    private Activity resumedActivity;

    public static GlobalNetworkDialog getInstance() {
        return instance;
    }

    public void init(Application application, NetworkStater networkStater) {
        this.networkStater = networkStater;
        networkStater.addWifiStateChangedListener(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onNetworkStateChanged() {
        if (resumedActivity != null && !networkStater.isNetworkConnected()) {
            ActivityDialogExtensionKt.showInternalAlertDialog(resumedActivity, null);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears the field only when the paused activity is the one recorded, so a late pause of
        // another activity cannot erase the current one.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
