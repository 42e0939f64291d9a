package com.pridalio.android.analytics.common.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.pridalio.android.analytics.common.config.Settings;
import com.pridalio.android.analytics.googleplayservices.GooglePlayServicesManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device values sent with each trace. The device id is the advertising id, read off the main
 * thread by collectDeviceInformation(context, listener) and kept by Settings.
 */
public class InformationUtil {

    private static String sCarrier = "";
    private static String sCountryCode = "";
    private static String sLoggingUserId = "";

    public interface IOnLoadInformation {
        void onComplete();
    }

    /**
     * Reads the values that need no waiting (carrier and country).
     */
    public static void collectDeviceInformation(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            sCarrier = tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
            sCountryCode = tm.getSimCountryIso() == null ? "" : tm.getSimCountryIso().toUpperCase(Locale.US);
        }
        if (StringUtil.isEmpty(sCountryCode)) {
            sCountryCode = Locale.getDefault().getCountry();
        }
    }

    /**
     * Reads the advertising id in the background, then tells listener.
     */
    public static void collectDeviceInformation(final Context context, final IOnLoadInformation listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GooglePlayServicesManager.getInstance().getAdvertiseID(context);
                if (listener != null) {
                    listener.onComplete();
                }
            }
        }).start();
    }

    public static void setLoggingId(String userId) {
        sLoggingUserId = userId == null ? "" : userId;
        Settings.getInstance().setValueForKey(Settings.KEY_LOGGING_USER_ID, sLoggingUserId);
    }

    public static String getLoggingUserId() {
        return sLoggingUserId;
    }

    /**
     * No push id is handed to this SDK in this app, so there is none to send.
     */
    public static String getPushUserId() {
        return "";
    }

    public static String getDeviceId() {
        return Settings.getInstance().getDeviceId();
    }

    public static String getUUID() {
        return Settings.getInstance().getDeviceUUID();
    }

    public static String getCarrier() {
        return sCarrier;
    }

    public static String getCountryCode() {
        return sCountryCode;
    }

    /**
     * The first IPv4 address of the device's interfaces other than loopback, or "" when none.
     */
    public static String getClientIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Tracer.error("InformationUtil", e.getMessage());
        }
        return "";
    }

    /**
     * Milliseconds since the epoch.
     */
    public static long getClientTimeStamp() {
        return System.currentTimeMillis();
    }

    public static String getOsType() {
        return "AOS";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }
}
