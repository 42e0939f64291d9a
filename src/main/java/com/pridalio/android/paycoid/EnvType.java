package com.pridalio.android.paycoid;

/**
 * @Project : PaycoId
 * @FileName : EnvType.java
 */
public enum EnvType {
	/**
	 * Builder default, so configurations built without setEnvType target ALPHA.
	 */
	ALPHA,
    REAL

}
