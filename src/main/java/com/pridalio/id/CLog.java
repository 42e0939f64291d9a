package com.pridalio.id;

/**
 * Log wrapper; all output is disabled.
 */
@SuppressWarnings("unused")
public class CLog {
	
	/**
	 * Suffix appended to tags when set.
	 */
	public static final String CUSTOM_TAG = null;
	
	/**
	 * CUSTOM_TAG is a null constant, so this always returns baseTag unchanged. The logging methods
	 * below are empty, but their message strings are still built at each call site.
	 */
	public static String appendCustomTag(String baseTag) {
		if (CUSTOM_TAG != null) {
			baseTag += CUSTOM_TAG;
		}
		return baseTag;
	}

	/**debug*/
	public static void d(String logTag, String logMessage) {}
	
	/**debug*/
	public static void d(String logTag, String logMessage, Exception e) {}
	
	/**error*/
	public static void e(String logTag, String logMessage) {}
	
	/**error*/
	public static void e(String logTag, String logMessage, Exception e) {}
	
	/**info*/
	public static void i(String logTag, String logMessage) {}
	
	/**info*/
	public static void i(String logTag, String logMessage, Exception e) {}
	
	/**warning*/
	public static void w(String logTag, String logMessage) {}
	
	/**warning*/
	public static void w(String logTag, String logMessage, Exception e) {}
}
