package com.pridalio.android.paycoid.crypto;

import android.content.Context;
import android.provider.Settings;

import com.pridalio.android.paycoid.auth.PaycoIdInstance;

/**
 * The password that PaycoIdCrypto derives its AES key from: the app's package name with the
 * device's ANDROID_ID, so values stored on one device and app decrypt there only.
 */
class CryptoKeyUtils {

    static String getKey() {
        Context context = PaycoIdInstance.getInstance().getAppContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return context.getPackageName() + ":" + androidId;
    }
}
