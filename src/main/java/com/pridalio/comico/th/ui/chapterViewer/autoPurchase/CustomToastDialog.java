/*
 * Shows a small toast-like dialog with one line of text that closes itself 3000 ms after being
 * shown. The text, theme choice and dismiss listener come from setters called before show.
 * onCreateDialog picks the theme from isTransparentBackground, and onCreateView puts the text in.
 * Both show overloads schedule the timed dismiss, and onDismiss reports every close to the
 * listener.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;

import javax.annotation.Nullable;

public class CustomToastDialog extends DialogFragment {

	@BindView(R.id.dialog_setting_auto_purchase_notification_text)
	TextView viewNotificationText;

	/**
	 * Milliseconds between show and the automatic dismiss.
	 */
	private final int DELAY_TIME_TO_DISMISS = 3000;

	private String notificationText;

	private DismissSettingAutoPurchaseNotificationListener listener;

	private boolean isTransparentBackground;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_setting_auto_purchase_notification, container, false);

		ButterKnife.bind(this, rootView);

		viewNotificationText.setText(notificationText);

		return rootView;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// This flag is read when the dialog is built, so calling setTransparentBackground after
		// show has no effect.
		int themeId = isTransparentBackground ? R.style.TransparentDialogFragment : R.style.SwipeNotificationDialog;

		Dialog dialog = new Dialog(getContext(), themeId);

		Window window = dialog.getWindow();
		if (window != null) {
			window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// An outside touch closes the dialog early; the timed runnable then finds it no longer
		// showing and does nothing.
		dialog.setCanceledOnTouchOutside(true);

		return dialog;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);

		dismissAfterShow();
	}

	@Override
	public int show(final FragmentTransaction transaction, final String tag) {
		int id = super.show(transaction, tag);

		dismissAfterShow();

		return id;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Runs for both the timed close and an outside touch, so the listener hears about each
		// one.
		super.onDismiss(dialog);

		if (listener != null) {
			listener.onDismissDialog();
		}
	}

	private void dismissAfterShow() {
		// new Handler() binds to the calling thread's Looper, so show must be called on a thread
		// that has one. The dialog is looked up only when the runnable runs, because show just
		// commits a transaction and the dialog may not exist yet.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Dialog dialog = getDialog();
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		}, DELAY_TIME_TO_DISMISS);
	}

	public void setNotificationText(String notificationText) {
		this.notificationText = notificationText;
	}

	public void setListener(DismissSettingAutoPurchaseNotificationListener listener) {
		this.listener = listener;
	}

	public void setTransparentBackground(boolean transparentBackground) {
		isTransparentBackground = transparentBackground;
	}

	public interface DismissSettingAutoPurchaseNotificationListener {
		void onDismissDialog();
	}
}
