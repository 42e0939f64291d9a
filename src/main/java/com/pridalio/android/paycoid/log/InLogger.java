package com.pridalio.android.paycoid.log;

/**
 * Internal debug lines: the message is formatted with its arguments and written through Logger,
 * which drops it unless debug is enabled.
 */
public class InLogger {

    public static void d(String tag, String format, Object... args) {
        Logger.d(tag, args.length == 0 ? format : String.format(format, args));
    }
}
