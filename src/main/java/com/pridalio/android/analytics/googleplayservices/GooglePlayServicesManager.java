package com.pridalio.android.analytics.googleplayservices;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.pridalio.android.analytics.common.config.Settings;
import com.pridalio.android.analytics.common.utils.Tracer;

/**
 * The advertising id from Google Play services, kept by Settings as the device id together with
 * whether tracking is allowed.
 */
public class GooglePlayServicesManager {

    private static final String TAG = "GooglePlayServices";
    private static final GooglePlayServicesManager sInstance = new GooglePlayServicesManager();

    public static GooglePlayServicesManager getInstance() {
        return sInstance;
    }

    /**
     * Whether Google Play services is available, without which the SDK does not start.
     */
    public static boolean keepGoing(Context context) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (status != ConnectionResult.SUCCESS) {
            Tracer.error(TAG, "Google Play services is not available: " + status);
            return false;
        }
        return true;
    }

    /**
     * Reads the advertising id (blocking: not on the main thread) and stores it in Settings; the
     * stored id when it cannot be read.
     */
    public String getAdvertiseID(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null && info.getId() != null) {
                Settings.getInstance().updateUserAdvertisingId(context, info.getId(), !info.isLimitAdTrackingEnabled());
            }
        } catch (Exception e) {
            Tracer.error(TAG, "advertising id: " + e.getMessage());
        }
        return Settings.getInstance().getDeviceId();
    }

    public String getTrackId(Context context) {
        return Settings.getInstance().getDeviceId();
    }

    public boolean getTrackEnable(Context context) {
        return Settings.getInstance().isPromotionEnabled();
    }
}
