/*
 * Holds a shared static AtomicInteger counter starting at 1, beside a static notification method
 * taking a message and a Context.
 */
package com.pridalio.comico.th.ui;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class NPushNotificationManager {
	static AtomicInteger atomicInteger = new AtomicInteger(1);

	public static void setNotification(String message, Context context) {
	}
}
