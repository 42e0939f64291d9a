/*
 * Holds a compile-time profiling switch, set off, plus a profiling log entry.
 */
package com.pridalio.comico.th.utils;

public class ProfilingUtils {
    public static final boolean IS_PROFILING = false;

    private static final String PROFILING_TAG = "Profiling";

    public static void log(String log) {
    }
}
