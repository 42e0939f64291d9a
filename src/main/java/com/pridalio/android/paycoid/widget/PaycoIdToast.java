/*
 * Static helpers around Toast.makeText that default the duration and, for resource-id messages
 * only, fall back to the application context from PaycoIdInstance when context is null. The
 * returned Toast is not shown; callers must call show.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.pridalio.android.paycoid.auth.PaycoIdInstance;

/**
 * context 가 없을 경우 Instance 로부터 가져오도록 처리한 Toast
 *
 */
public class PaycoIdToast {

    /**
     * Zero equals Toast.LENGTH_SHORT.
     */
    public static final int DURATION_DEFAULT = 0;

    public static Toast makeText(Context context, CharSequence text) {
        return makeText(context, text, DURATION_DEFAULT);
    }

    public static Toast makeText(Context context, int resId) {
        return makeText(context, resId, DURATION_DEFAULT);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration)
            throws Resources.NotFoundException {
        // The fallback applies only here; the CharSequence forms pass context through unchanged.
        if (context == null) {
            context = PaycoIdInstance.getInstance().getAppContext();
        }
        // getText throws Resources.NotFoundException if resId is not a string resource, as the
        // signature declares.
        return makeText(context, context.getResources().getText(resId), duration);
    }
}
