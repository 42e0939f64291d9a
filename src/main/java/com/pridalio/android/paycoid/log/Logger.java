/*
 * Static wrapper over android.util.Log that formats each tag as "[PaycoIdSDK:tag]". Before each
 * message it writes a dashed separator line, and it puts the level name in front of the message.
 * Debug output depends on DEBUG, which is read from PaycoIdConfig once when the class loads. Info,
 * warning and error messages are logged whatever DEBUG holds.
 */
package com.pridalio.android.paycoid.log;

import android.util.Log;

import com.pridalio.android.paycoid.auth.PaycoIdConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {

    public static String TAG = "PaycoIdSDK";
    /**
     * Evaluated once in the static initializer, so later config changes have no effect unless
     * DEBUG is assigned again.
     */
    public static boolean DEBUG = PaycoIdConfig.isDebugEnable();

    private static String getTagName(String tag) {
        return String.format("[%s:%s]", TAG, tag);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(getTagName(tag), "-------------------");
            // For example, d("Auth", "hello") logs "DEBUG:hello" under the tag
            // "[PaycoIdSDK:Auth]".
            Log.d(getTagName(tag), LogType.DEBUG + ":" + msg);
        }
    }

    public static void i(String tag, String msg) {
        Log.i(getTagName(tag), "-------------------");
        Log.i(getTagName(tag), LogType.INFO + ":" + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(getTagName(tag), "-------------------");
        Log.w(getTagName(tag), LogType.WARNING + ":" + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(getTagName(tag), "-------------------");
        Log.e(getTagName(tag), LogType.ERROR + ":" + msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(getTagName(tag), "-------------------");
        Log.e(getTagName(tag), LogType.ERROR + ":" + msg, throwable);
    }

    private enum LogType {
        DEBUG, INFO, WARNING, ERROR
    }

    private static String getStackTrace() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        Throwable throwable = new Throwable();
        throwable.printStackTrace(pw);
        return sw.toString();
    }
}
