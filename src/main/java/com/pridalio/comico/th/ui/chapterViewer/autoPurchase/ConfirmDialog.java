/*
 * Shows a two-button confirmation dialog whose texts and callbacks come from chained setters
 * called after init() and before show. onCreateView finds the views and onViewCreated fills them
 * through fillData. fillData hides the foot note, either button and the divider when their text is
 * empty. Tapping a button runs its callback, if there is one, and then dismisses the dialog. The
 * texts and callbacks live only in fields, which is why onCreate closes a dialog recreated from
 * saved state.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pridalio.comico.th.R;

public class ConfirmDialog extends DialogFragment implements View.OnClickListener {
	private TextView tvDescription;
	private TextView tvFootNote;
	private TextView tvPositive;
	private TextView tvNegative;
	private View vwLine;

	private String description;
	private String footNote;
	String positive;
	String negative;
	private ICallback positiveListener;
	private ICallback negativeListener;
	private int textColor = Color.WHITE;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recreation keeps neither the texts nor the callbacks, which only the setters give, so a
		// recreated dialog would be empty and closes at once.
		if (savedInstanceState != null && description == null) dismiss();
	}

	@Override
	public void onStart() {
		// The transparent background and full-window layout are set before super.onStart shows the
		// dialog. Outside touches don't cancel it, but back press still can, since setCancelable
		// is left unchanged.
		Dialog dialog = getDialog();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.setCanceledOnTouchOutside(false);
		super.onStart();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_confirm, container, false);
		tvDescription = v.findViewById(R.id.tv_description);
		tvFootNote = v.findViewById(R.id.tv_footNote);
		tvPositive = v.findViewById(R.id.tv_positive);
		tvNegative = v.findViewById(R.id.tv_negative);
		vwLine = v.findViewById(R.id.vw_line);

		tvPositive.setOnClickListener(this);
		tvNegative.setOnClickListener(this);

		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		fillData();
	}

	@Override
	public void onClick(View v) {
		// A null callback is skipped, but the dialog closes either way.
		switch (v.getId()) {
			case R.id.tv_positive:
				if (positiveListener != null)
					positiveListener.onCallback();
				dismiss();
				break;
			case R.id.tv_negative:
				if (negativeListener != null)
					negativeListener.onCallback();
				dismiss();
				break;
		}
	}

	private void fillData() {
		tvDescription.setText(description);
		tvFootNote.setText(footNote);
		tvFootNote.setVisibility(TextUtils.isEmpty(footNote) ? View.GONE : View.VISIBLE);
		tvPositive.setText(positive);
		tvNegative.setText(negative);
		tvNegative.setVisibility(TextUtils.isEmpty(negative) ? View.GONE : View.VISIBLE);
		tvPositive.setVisibility(TextUtils.isEmpty(positive) ? View.GONE : View.VISIBLE);
		// The divider between the buttons shows only when both buttons are visible. For example,
		// setPositive("OK", cb) with no setNegative leaves one button and no line.
		if (tvPositive.getVisibility() == View.GONE || tvNegative.getVisibility() == View.GONE)
			vwLine.setVisibility(View.GONE);
		// Color.WHITE, the default, is -1 as an int, so by default the layout's own button colors
		// remain. Only a color other than -1 passed to setTextColor is applied.
		if (textColor != -1) {
			tvPositive.setTextColor(textColor);
			tvNegative.setTextColor(textColor);
		}
	}

	/**
	 * Returns an empty dialog; each setter returns this, so calls can be chained before show.
	 */
	public static ConfirmDialog init() {
		return new ConfirmDialog();
	}

	public ConfirmDialog setDescription(String description) {
		this.description = description;
		return this;
	}

	public ConfirmDialog setFootNote(String footNote) {
		this.footNote = footNote;
		return this;
	}

	public ConfirmDialog setPositive(String positive, ICallback callback) {
		this.positive = positive;
		this.positiveListener = callback;
		return this;
	}

	public ConfirmDialog setNegative(String negative, ICallback callback) {
		this.negative = negative;
		this.negativeListener = callback;
		return this;
	}

	public ConfirmDialog setTextColor(int color) {
		this.textColor = color;
		return this;
	}

	/**
	 * With active false nothing is shown, so a caller can gate the dialog on a condition in a
	 * single call.
	 */
	public void show(FragmentManager fm, String tag, boolean active) {
		if (active) {
			show(fm, tag);
		}
	}

	@Override
	public void show(FragmentManager fm, String tag) {
		super.show(fm, tag);
	}


	public interface ICallback {
		void onCallback();
	}
}
