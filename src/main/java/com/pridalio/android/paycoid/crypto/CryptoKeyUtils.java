package com.pridalio.android.paycoid.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.pridalio.android.paycoid.auth.PaycoIdInstance;

import java.security.SecureRandom;

/**
 * The password that PaycoIdCrypto derives its AES key from: 32 random bytes made once per install
 * and kept in the app's private preferences, so it cannot be rebuilt from the package name or
 * device identifiers; clearing the app's data makes a new one. Called only under PaycoIdCrypto's
 * lock, so two first calls cannot make two keys.
 */
class CryptoKeyUtils {

    private static final String PREF_NAME = "com.pridalio.android.paycoid.crypto";
    private static final String KEY = "key";

    static String getKey() {
        Context context = PaycoIdInstance.getInstance().getAppContext();
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String key = pref.getString(KEY, null);
        if (key == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            pref.edit().putString(KEY, key).commit();
        }
        return key;
    }
}
