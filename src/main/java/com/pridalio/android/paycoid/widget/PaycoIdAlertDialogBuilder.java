/*
 * Extends AlertDialog.Builder so the message is shown in a custom TextView instead of the standard
 * message area. Each setMessage variant builds a black, medium-appearance TextView with padding
 * from dimension resources and installs it through setView. The one-argument forms center the
 * text, while the two-argument forms take any Gravity flags. Because every call replaces the
 * custom view, the last setMessage call wins, and a later setView on the builder would replace the
 * message as well.
 */
package com.pridalio.android.paycoid.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.pridalio.android.paycoid.R;

/**
 * 조작 확인용 AlertDialog 클래스
 *
 */
public class PaycoIdAlertDialogBuilder extends AlertDialog.Builder {

    /**
     * Kept because the TextViews and dimension lookups need a Context; it is the one given to the
     * constructor.
     */
    Context context;

    public PaycoIdAlertDialogBuilder(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Overrides the base builder's int setter so resource messages also go through the custom view
     * path, centered.
     */
    @Override
    public PaycoIdAlertDialogBuilder setMessage(int messageId) {
        return setMessage(messageId, Gravity.CENTER);
    }

    /**
     * messageId must be a string resource, because setText(int) resolves it and throws
     * Resources.NotFoundException otherwise.
     */
    public PaycoIdAlertDialogBuilder setMessage(int messageId, int gravity) {
        TextView textView = new TextView(context);
        // The appearance is applied first and the color after it, so the explicit black overrides
        // the appearance's text color.
        textView.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Medium);
        textView.setTextColor(Color.BLACK);
        textView.setText(messageId);
        textView.setGravity(gravity);
        // getDimensionPixelSize converts each dimension to whole pixels for the current screen
        // density.
        textView.setPadding(
                context.getResources().getDimensionPixelSize(
                        R.dimen.com_pridalio_android_paycoid_alert_dialog_padding_left),
                context.getResources().getDimensionPixelSize(
                        R.dimen.com_pridalio_android_paycoid_alert_dialog_padding_top),
                context.getResources().getDimensionPixelSize(
                        R.dimen.com_pridalio_android_paycoid_alert_dialog_padding_right),
                context.getResources().getDimensionPixelSize(
                        R.dimen.com_pridalio_android_paycoid_alert_dialog_padding_bottom));
        // super.setView places the TextView in the dialog's custom content area rather than its
        // message slot.
        super.setView(textView);
        // Returning this subclass type keeps chained calls on the overloads declared here.
        return this;
    }

    /**
     * Same as the int form but with literal text, centered.
     */
    public PaycoIdAlertDialogBuilder setMessage(String message) {
        return setMessage(message, Gravity.CENTER);
    }

    public PaycoIdAlertDialogBuilder setMessage(String message, int gravity) {
        TextView textView = new TextView(context);
        textView.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Medium);
        textView.setTextColor(Color.BLACK);
        textView.setText(message);
        textView.setGravity(gravity);
        textView.setPadding(
                context.getResources().getDimensionPixelSize(
                        R.dimen.com_pridalio_android_paycoid_alert_dialog_padding_left),
                context.getResources().getDimensionPixelSize(
                        R.dimen.com_pridalio_android_paycoid_alert_dialog_padding_top),
                context.getResources().getDimensionPixelSize(
                        R.dimen.com_pridalio_android_paycoid_alert_dialog_padding_right),
                context.getResources().getDimensionPixelSize(
                        R.dimen.com_pridalio_android_paycoid_alert_dialog_padding_bottom));
        super.setView(textView);
        return this;
    }

    /**
     * Plain pass-throughs to the base builder; no extra setup happens at create or show time.
     */
    @Override
    public AlertDialog create() {
        return super.create();
    }

    @Override
    public AlertDialog show() {
        return super.show();
    }
}
