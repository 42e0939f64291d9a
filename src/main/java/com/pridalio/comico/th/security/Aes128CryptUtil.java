/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a caller-supplied
 * key string and an IV decoded from a hex constant. Encryption output goes through the package
 * Base64 helper and decryption expects that encoding, so the methods invert each other only with
 * the same key.
 */
package com.pridalio.comico.th.security;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Aes128CryptUtil {

	private static final String CIPHER_ALGORITHM = "AES";
	private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final String IV_EMPTY_STRING = "00000000000000000000000000000000";
	public static final String DEFAULT_KEY = "REPLACE_WITH_KEY";

	public static String encryptAes(String encKeyStr, String targetStr) throws Exception {
		try {
			byte[] input = targetStr.getBytes();
			// Key bytes use the platform default charset, and their count must be 16, 24 or 32, or
			// cipher.init throws and the error surfaces as the wrapped Exception.
			byte[] keyBytes = encKeyStr.getBytes();
			SecretKeySpec key = new SecretKeySpec(keyBytes, CIPHER_ALGORITHM);
			Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
			byte[] iv = org.apache.commons.codec.binary.Hex
					.decodeHex(IV_EMPTY_STRING.toCharArray());
			AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
			cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
			// getOutputSize makes the buffer large enough for the whole padded result, and update
			// and doFinal write into it at successive offsets.
			byte[] cipherText = new byte[cipher.getOutputSize(input.length)];
			int ctLength = cipher.update(input, 0, input.length, cipherText, 0);
			ctLength += cipher.doFinal(cipherText, ctLength);
			return (new String(Base64.encode(cipherText)));

		} catch (Exception e) {
			// Any failure is rethrown as a plain Exception with the original as its cause.
			throw new Exception(e);
		}
	}

	public static String decryptAes(String decKeyStr, String ecryptString) throws Exception {
		try {
			byte[] bytesFromEncryptedString = Base64.decode(ecryptString.getBytes());
			byte[] keyBytes = decKeyStr.getBytes();
			SecretKeySpec key = new SecretKeySpec(keyBytes, CIPHER_ALGORITHM);
			byte[] iv = org.apache.commons.codec.binary.Hex
					.decodeHex(IV_EMPTY_STRING.toCharArray());
			AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
			Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
			byte[] plainText = cipher.doFinal(bytesFromEncryptedString);
			return new String(plainText);
		} catch (Exception e) {
			throw new Exception(e);
		}
	}
}
