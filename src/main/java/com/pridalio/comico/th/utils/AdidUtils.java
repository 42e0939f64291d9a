/*
 * Looks up the Google advertising ID on a background thread and caches it in a private
 * SharedPreferences file, so later calls read the cached value without asking Play services. The
 * result reaches OnAdIdListener through onPostExecute on the main thread.
 * getApplicationVersionName separately reads the app's versionName from the PackageManager.
 */
package com.pridalio.comico.th.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdidUtils {
    /**
     * THREAD_POOL_EXECUTOR lets this task run in parallel instead of waiting in AsyncTask's
     * default serial queue.
     */
    public static void getAdId(Context context, OnAdIdListener listener) {
        new GoogleAppIdTask(context, listener)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static String getApplicationVersionName(Context context) {
        // "1.0.0" is returned when context is null or the package lookup fails; otherwise whatever
        // versionName the package reports is returned, even null.
        String versionName = "1.0.0";
        if (context != null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        }
        return versionName;
    }

    public interface OnAdIdListener {
        void onAdId(String googleAppId);
    }

    private static class GoogleAppIdTask extends AsyncTask<Void, Void, String> {
        private final Context context;
        private final OnAdIdListener listener;
        private final SharedPreferences preferences;
        private final String PrefName = "PrefName.googleAppIdTask";
        private final String AdIdKey = "PrefKey.googleAppIdTask.adId";

        public GoogleAppIdTask(Context context, OnAdIdListener listener) {
            this.context = context;
            this.listener = listener;
            // The preferences handle is obtained on the calling thread when the task is built,
            // before doInBackground runs.
            this.preferences = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
        }

        @Override
        protected String doInBackground(Void... params) {
            // A cached ID skips the Play services call entirely, including the fallback path
            // below.
            String advertisingId = preferences.getString(AdIdKey, null);
            if (advertisingId == null) {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // A null Info object falls back to a random UUID; any thrown exception leaves
                    // advertisingId null instead.
                    advertisingId = adInfo != null ? adInfo.getId() : UUID.randomUUID().toString();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Log.e("AdidUtils", "IllegalStateException");
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                    Log.e("AdidUtils", "GooglePlayServicesRepairableException");
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("AdidUtils", "IOException");
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                    Log.e("AdidUtils", "GooglePlayServicesNotAvailableException");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("AdidUtils", "Exception : " + e.getMessage());
                }
                // Storing null through putString removes the key, so a failed lookup is retried on
                // the next call. apply() writes to disk asynchronously.
                preferences.edit().putString(AdIdKey, advertisingId).apply();
            }
            return advertisingId;
        }

        @Override
        protected void onPostExecute(String googleAppId) {
            // Runs on the main thread; the listener must be non-null and may receive null when the
            // lookup failed.
            listener.onAdId(googleAppId);
        }
    }
}
