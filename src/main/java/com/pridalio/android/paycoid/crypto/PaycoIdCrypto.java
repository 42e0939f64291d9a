/*
 * Encrypts and decrypts short strings with a passphrase. generateKey turns the passphrase and a
 * salt into a 128-bit AES key using PBKDF2 with HMAC-SHA1. encryptText makes a fresh salt and IV,
 * encrypts the UTF-8 bytes with AES-CBC and joins ciphertext, IV and salt into one string.
 * decryptText splits that string and reverses each step. encrypt and decrypt use
 * CryptoKeyUtils.getKey() as the passphrase and return null on any failure.
 */
package com.pridalio.android.paycoid.crypto;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 간편로그인에 등록하는 값을 암호화할 때 사용하는 유틸리티 입니다.
 * 
 */
public class PaycoIdCrypto {

	@SuppressWarnings("unused")
	private static final String TAG = PaycoIdCrypto.class.getSimpleName();

	/**
	 * Returns null when the passphrase or salt is null or empty, or when the factory lookup or key
	 * derivation throws.
	 */
	public static SecretKey generateKey(char[] passphraseOrPin, byte[] salt) {
		SecretKey secretKey = null;

		if (passphraseOrPin != null && passphraseOrPin.length != 0 && salt != null && salt.length != 0) {
			try {
				SecretKeyFactory factory;
				// From KitKat on, the "And8bit" name keeps deriving from the low 8 bits of each
				// char, so devices on either side of that release derive the same key.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1And8bit");
				} else {
					factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
				}
				// 1000 iterations and a 128-bit length give a 16-byte key, so the cipher runs as
				// AES-128.
				KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, 1000, 128);
				try {
					byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
					secretKey = new SecretKeySpec(keyBytes, "AES");
				} catch (InvalidKeySpecException e) {
					e.printStackTrace();
				}
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}

		return secretKey;
	}

	@SuppressLint("TrulyRandom")
	public static String encryptText(char[] passphraseOrPin, String plainText) throws Exception {
		String encryptedText = null;
		if (passphraseOrPin != null && passphraseOrPin.length != 0 && plainText != null && plainText.length() != 0) {

			// Random salt and IV from a secure random source.
			SecureRandom random = new SecureRandom();

			// A new 8-byte salt and IV on each call make two encryptions of the same text differ.
			byte[] salt = new byte[8];
			random.nextBytes(salt);
			SecretKey secretKey = generateKey(passphraseOrPin, salt);

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// The IV length matches the cipher block size, 16 bytes for AES.
			byte[] iv = new byte[cipher.getBlockSize()];
			random.nextBytes(iv);
			IvParameterSpec ivParams = new IvParameterSpec(iv);

			cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParams);
			byte[] encryptedData = cipher.doFinal(plainText.getBytes("UTF-8"));

			// The layout is "cipher]iv]salt", unpadded and unwrapped. "]" is not a Base64
			// character, so decryptText can split on it safely.
			encryptedText = Base64.encodeToString(encryptedData, Base64.NO_PADDING | Base64.NO_WRAP) + "]"
					+ Base64.encodeToString(iv, Base64.NO_PADDING | Base64.NO_WRAP) + "]"
					+ Base64.encodeToString(salt, Base64.NO_PADDING | Base64.NO_WRAP);
		}
		return encryptedText;
	}

	public static String decryptText(char[] passphraseOrPin, String encodedData) throws Exception {
		String plainText = null;

		if (passphraseOrPin != null && passphraseOrPin.length != 0 && encodedData != null && encodedData.length() != 0) {
			// Splits the data on the ] delimiter; each part is then Base64
			// decoded.
			String[] fields = encodedData.split("\\]");
			// Fewer than three fields leaves the result null.
			if (fields != null && fields.length >= 3) {
				byte[] cipherBytes = Base64.decode(fields[0], Base64.DEFAULT);
				byte[] ivBytes = Base64.decode(fields[1], Base64.DEFAULT);
				byte[] saltBytes = Base64.decode(fields[2], Base64.DEFAULT);

				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
				IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

				// The key is derived again from the stored salt, the same way encryptText derived
				// it.
				SecretKey key = generateKey(passphraseOrPin, saltBytes);
				cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
				byte[] decryptedBytes = cipher.doFinal(cipherBytes);

				plainText = new String(decryptedBytes, "UTF-8");
			}
		}
		return plainText;
	}

	/**
	 * Being synchronized on the class, encrypt and decrypt never run at the same time.
	 */
	public static synchronized String encrypt(String data) {
		String returnData = null;
		try {
			returnData = PaycoIdCrypto.encryptText(CryptoKeyUtils.getKey().toCharArray(), data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnData;
	}

	public static synchronized String decrypt(String encryptedData) {
		String returnData = null;
		try {
			returnData = PaycoIdCrypto.decryptText(CryptoKeyUtils.getKey().toCharArray(), encryptedData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnData;
	}

}
