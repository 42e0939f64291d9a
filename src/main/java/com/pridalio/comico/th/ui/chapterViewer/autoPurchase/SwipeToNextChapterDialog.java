/*
 * Shows a small icon-and-text dialog that closes itself 3000 ms after show. Builder or newInstance
 * stores the icon and text resource ids in the fragment arguments, and onCreate reads them back,
 * so the content survives recreation. onCreateView then sets them on the bound views. Both show
 * overloads post the timed dismiss on the shared handler, and onDestroyView clears its pending
 * callbacks. canShow lets a caller turn off the FragmentManager show overload.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;

public class SwipeToNextChapterDialog extends DialogFragment {

	@BindView(R.id.dialog_swipe_notification_icon)
	ImageView viewIcon;

	@BindView(R.id.dialog_swipe_notification_text)
	TextView viewText;

	/**
	 * One handler serves every scheduled dismiss, so onDestroyView can cancel them all at once.
	 */
	final Handler handler = new Handler();
	private final int DELAY_TIME_TO_DISMISS = 3000;

	private final static String KEY_RES_ICON = "resIcon";
	private final static String KEY_RES_TEXT = "resText";

	private int resIcon;
	private int resText;

	// false면 show(FragmentManager, String)를 무시한다
	private boolean canShow = true;

	public SwipeToNextChapterDialog() {
	}

	public static SwipeToNextChapterDialog newInstance(int resIcon, int resText) {
		Bundle args = new Bundle();
		args.putInt(KEY_RES_ICON, resIcon);
		args.putInt(KEY_RES_TEXT, resText);

		SwipeToNextChapterDialog fragment = new SwipeToNextChapterDialog();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initArguments();
	}

	private void initArguments() {
		// Without arguments, for example after the empty constructor alone, both ids stay 0.
		Bundle extras = getArguments();

		if (extras != null) {
			resIcon = extras.getInt(KEY_RES_ICON);
			resText = extras.getInt(KEY_RES_TEXT);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_swipe_to_next_chapter, container, false);

		ButterKnife.bind(this, rootView);

		viewIcon.setImageResource(resIcon);
		viewText.setText(resText);

		return rootView;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getContext(), R.style.SwipeNotificationDialog);

		Window window = dialog.getWindow();
		if (window != null) {
			window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		dialog.setCanceledOnTouchOutside(true);

		return dialog;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		if (!canShow) {
			return;
		}

		super.show(manager, tag);

		dismissAfterShow();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Drops any pending dismiss so it cannot run once the view is gone.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public int show(final FragmentTransaction transaction, final String tag) {
		// canShow is not checked in this overload, so a show through a transaction always goes
		// ahead.
		int id = super.show(transaction, tag);

		dismissAfterShow();

		return id;
	}

	/**
	 * 3초 후에 다이얼로그를 닫는다.
	 */
	private void dismissAfterShow() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Dialog dialog = getDialog();
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		}, DELAY_TIME_TO_DISMISS);
	}

	public boolean isShowing() {
		Dialog dialog = getDialog();

		// Also requires the fragment to be added, so it is false before the show transaction is
		// carried out and after the dialog is dismissed.
		return isAdded() && dialog != null && dialog.isShowing();
	}

	public void setCanShow(boolean canShow) {
		this.canShow = canShow;
	}

	/**
	 * Falls back to the right-to-left swipe icon and the next-book string when a setter is not
	 * called; build passes both ids through newInstance.
	 */
	public static class Builder {
		private final int DEFAULT_ICON = R.drawable.ic_swipe_right_to_left;
		private final int DEFAULT_TEXT = R.string.dialog_swipe_notification_next_book;

		private int resIcon = DEFAULT_ICON;
		private int resText = DEFAULT_TEXT;

		public Builder setIcon(int resIcon) {
			this.resIcon = resIcon;

			return this;
		}

		public Builder setText(int resText) {
			this.resText = resText;

			return this;
		}

		public SwipeToNextChapterDialog build() {
			return SwipeToNextChapterDialog.newInstance(resIcon, resText);
		}
	}
}
