package com.pridalio.comico.th.security;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * Encrypts values the app keeps on the device (the web pages' cookies) with AES-128 under a key drawn from the app's
 * seed: random bytes made once per install and kept in the app's private preferences.
 */
public class CryptoUtils {

    private static final String SEED_PREFERENCE_NAME = "crypto_seed";
    private static final String SEED_KEY = "seed";

    public static String getAppSeed(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SEED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String seed = preferences.getString(SEED_KEY, null);
        if (seed == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            seed = new String(Base64.encode(bytes));
            // Written before any value is encrypted under it, so a stored value never outlives its seed.
            preferences.edit().putString(SEED_KEY, seed).commit();
        }
        return seed;
    }

    public static String encrypt(String seed, String text) throws Exception {
        return Aes128CryptUtil.encryptAes(key(seed), text);
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        return Aes128CryptUtil.decryptAes(key(seed), encrypted);
    }

    /**
     * 16 hex characters of the seed's SHA-256: the 16 key bytes AES-128 takes.
     */
    private static String key(String seed) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            key.append(String.format("%02x", digest[i]));
        }
        return key.toString();
    }
}
