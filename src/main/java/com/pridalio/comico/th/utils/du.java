package com.pridalio.comico.th.utils;

/**
 * Short name for DebugLog.d, kept for its caller.
 */
public class du {

    public static void d(Object... messages) {
        DebugLog.d(messages);
    }
}
