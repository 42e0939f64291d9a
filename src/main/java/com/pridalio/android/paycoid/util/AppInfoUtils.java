/*
 * Reports the device's first non-loopback network address of a chosen IP family, falling back to
 * the IPv4 loopback text, and reads the platform's default HTTP user agent property.
 */
package com.pridalio.android.paycoid.util;

import com.pridalio.android.paycoid.log.Logger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

public class AppInfoUtils {
    private static final String TAG = AppInfoUtils.class.getSimpleName();
    
    public static String getIpAddress() {
        return getIpAddress(true);
    }
    
    /**
     * Interfaces and their addresses are scanned in enumeration order, and the first match of the
     * requested family is returned. If none matches, or enumeration throws, the IPv4 loopback text
     * is returned, even when IPv6 was requested.
     */
    public static String getIpAddress(boolean useIPv4) {
        String sAddr = null;

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        // Uppercasing changes only IPv6 hex digits and zone names; for example
                        // fe80::1%wlan0 becomes FE80::1%WLAN0, and the zone is then cut to give
                        // FE80::1.
                        sAddr = addr.getHostAddress().toUpperCase();
                        final boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);

                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr;
                            }
                        }
                        else {
                            if (!isIPv4) {
                                final int delim = sAddr.indexOf('%'); // drop IPv6 zone suffix
                                return delim < 0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
            sAddr = "127.0.0.1";
        }
        catch (Exception e) {
            sAddr = "127.0.0.1";
        }

        return sAddr;
    }

    /**
     * Returns null when the property is unset; the empty string remains only when reading the
     * property throws.
     */
    public static String getDefaultUserAgentByURLConnection() {
        String userAgent = "";
        
        try {
            userAgent = System.getProperty("http.agent");
        }
        catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        
        return userAgent;
    }

}
