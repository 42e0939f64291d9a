/*
 * Sends AnalyticsLogBody events to Firebase Analytics with app-variant tags. init builds a name
 * suffix and a bundle of shared parameters once, started by whichever comes first of the app
 * instance id callback, setUserId or logEvent. logEvent drops events until a non-empty user id is
 * set, then renames or tags them and forwards them. Both the callback and setUserId push a
 * combined id string built by getGa4Info to DeviceUtil.
 */
package com.pridalio.comico.th.common.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.melralin.common.log.AnalyticsLogAdapter;
import com.melralin.common.log.AnalyticsLogBody;
import com.melralin.common.utils.DeviceUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsLogAdapter implements AnalyticsLogAdapter {
    /**
     * Separator joining the fields of the string built by getGa4Info.
     */
    public static final String SPLIT = "_!@";

    private final FirebaseAnalytics firebaseAnalytics;
    private String suffix;
    private String appInstanceId;

    private final boolean plusVersion;
    private boolean huaweiVersion;
    private boolean googleVersion;
    private boolean real = true;
    private final boolean huaweiDevice;
    private boolean hasInit = false;

    private Bundle commonBundle = new Bundle();

    private String userId;

    public FirebaseAnalyticsLogAdapter(Context context, boolean huaweiDevice) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The id arrives asynchronously; on failure it stays null, which makes getGa4Info return
        // null.
        firebaseAnalytics.getAppInstanceId().addOnCompleteListener(task -> {
            appInstanceId = task.isSuccessful() ? task.getResult() : null;
                if (!hasInit)
                    init();
            DeviceUtil.Companion.setGa4Info(getGa4Info());
        });
        plusVersion = DeviceUtil.Companion.isPlusApp();
        this.huaweiDevice = huaweiDevice;
    }

    private void init() {
        huaweiVersion = DeviceUtil.Companion.isHuaweiDevice();
        googleVersion = DeviceUtil.Companion.isGoogleApp();
        real = isReal();
        StringBuilder stringBuilder = new StringBuilder();
        if (!real) {
            stringBuilder.append("_alpha");
        }
        if (plusVersion) {
            stringBuilder.append("_plus");
        }

        suffix = stringBuilder.toString();
        commonBundle.putString("pg_code", "AOS");
        // Only one platform tag is set: plus wins over google, google over huawei, and with none
        // of them the key is left out.
        if (plusVersion) {
            commonBundle.putString("aos_platform", "plus");
        } else if (googleVersion) {
            commonBundle.putString("aos_platform", "google");
        } else if (huaweiVersion) {
            commonBundle.putString("aos_platform", "huawei");
        }

        commonBundle.putString("device_platform", huaweiDevice ? "huawei" : "not_hw");

        firebaseAnalytics.setDefaultEventParameters(commonBundle);
        hasInit = true;
    }

    @Override
    public void logEvent(AnalyticsLogBody analyticsLogBody) {
        try {
            if (!hasInit)
                init();
            // Events logged before setUserId gives a non-empty id are dropped, not queued.
            if (userId == null || userId.isEmpty())
                return;
            Bundle bundle = analyticsLogBody.getBundleParameters();
            String eventName = analyticsLogBody.getEventName();
            // A purchase event keeps its name and carries the suffix as a parameter; any other
            // gets it appended, so with the plus app "view_screen" becomes "view_screen_plus".
            if ("purchase".equals(eventName)) {
                bundle.putString("suffix", suffix);
            } else {
                eventName += suffix;
            }
            bundle.putString("app_user_id", this.userId);
            // Added last, so shared keys such as pg_code overwrite same-named parameters from the
            // event.
            bundle.putAll(commonBundle);
            firebaseAnalytics.logEvent(eventName, bundle);
            Log.d("FGA4", "log event " + eventName + " " + userId);
            Log.d("FGA4", "log event body " + bundle);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void setUserId(String userId) {
        Log.d("FGA4", "set user " + userId);
        firebaseAnalytics.setUserId(userId);
        this.userId = userId;
        if (!hasInit)
            init();
        // Until the app instance id has arrived this pushes null.
        DeviceUtil.Companion.setGa4Info(getGa4Info());
    }

    private String getGa4Info() {
        if (appInstanceId == null)
            return null;
        // For instance id "id" on a non-plus Huawei device with real set, the result is
        // "id_!@real_!@aos_!@huawei".
        String str = "" + appInstanceId;
        str += SPLIT;
        str += real ? "real" : "alpha";
        str += SPLIT;
        str += plusVersion ? "plus" : "aos";
        str += SPLIT;
        str += huaweiDevice ? "huawei" : "nothw";
        return str;
    }

    public boolean isReal() {
        return true;
    }
}
