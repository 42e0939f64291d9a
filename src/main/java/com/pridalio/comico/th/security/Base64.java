package com.pridalio.comico.th.security;

/**
 * Base64 on bytes, without line breaks, for the AES helpers and the stored chapter files.
 */
public class Base64 {

	public static byte[] encode(byte[] data) {
		return org.apache.commons.codec.binary.Base64.encodeBase64(data);
	}

	public static byte[] decode(byte[] data) {
		return org.apache.commons.codec.binary.Base64.decodeBase64(data);
	}
}
