package com.pridalio.comico.th.security;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Encrypts values the app keeps on the device (the web pages' cookies) with AES-128 under a key drawn from the app's
 * seed.
 */
public class CryptoUtils {

    public static String getAppSeed(Context context) {
        return context.getPackageName();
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
