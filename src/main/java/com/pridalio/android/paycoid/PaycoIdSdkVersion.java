/*
 * Holds the SDK build version as a compile-time string constant.
 */
package com.pridalio.android.paycoid;

public final class PaycoIdSdkVersion {
    public static final String BUILD = "1.1.6";
}
