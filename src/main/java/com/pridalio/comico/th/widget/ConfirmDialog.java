/*
 * Builds a two-button confirm dialog. init creates it, and chained setters store the description,
 * foot note, button labels with their callbacks and an optional text color before show displays
 * it. After the view exists, fillData copies those fields into the views once, hiding the foot
 * note and any button whose text is empty, and the divider when either button is hidden. A tap on
 * either button runs its callback, if one is set, then dismisses; so every setter must run before
 * the view is created.
 */
package com.pridalio.comico.th.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pridalio.comico.th.R;

public class ConfirmDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Run on a button tap just before the dialog dismisses.
     */
    public interface ICallback {
        void onCallback();
    }

    private String description;
    private String footNote;
    /**
     * Button labels; a null or empty label hides its button.
     */
    String positive, negative;
    private ICallback positiveListener, negativeListener;
    private TextView tvDescription, tvFootNote, tvPositive, tvNegative;
    private View vwLine;

    /**
     * -1 keeps the layout's colors and any other value colors both buttons; since -1 is also
     * opaque white as an ARGB int (0xFFFFFFFF), white cannot be chosen here.
     */
    private int textColor = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreation keeps neither the texts nor the callbacks, which only the setters give, so a
        // recreated dialog would be empty and closes at once.
        if (savedInstanceState != null && description == null) dismiss();
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // A transparent, full-screen window, so only the inflated layout is seen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // An outside touch does not close the dialog, but back still cancels, since setCancelable
        // is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        tvDescription = view.findViewById(R.id.tv_description);
        tvFootNote = view.findViewById(R.id.tv_footNote);
        tvPositive = view.findViewById(R.id.tv_positive);
        tvNegative = view.findViewById(R.id.tv_negative);
        vwLine = view.findViewById(R.id.vw_line);

        // Both buttons share onClick, which tells them apart by view id.
        tvPositive.setOnClickListener(this);
        tvNegative.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filled once the view exists, from the fields the setters wrote.
        fillData();
    }

    @Override
    public void onClick(View v) {
        // Each branch runs its callback before dismiss; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_negative:
                if (negativeListener != null) {
                    negativeListener.onCallback();
                }
                dismiss();
                break;
            case R.id.tv_positive:
                if (positiveListener != null) {
                    positiveListener.onCallback();
                }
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
        // The divider is only ever hidden here, so when both buttons show it keeps its layout
        // visibility.
        if (tvPositive.getVisibility() == View.GONE || tvNegative.getVisibility() == View.GONE) {
            vwLine.setVisibility(View.GONE);
        }
        if (textColor != -1) {
            tvPositive.setTextColor(textColor);
            tvNegative.setTextColor(textColor);
        }
    }

    public static ConfirmDialog init() {
        return new ConfirmDialog();
    }

    /**
     * A non-null description is what onCreate checks to tell a configured dialog from a recreated
     * one.
     */
    public ConfirmDialog setDescription(String descriptionUnEx) {
        description = descriptionUnEx;
        return this;
    }

    public ConfirmDialog setFootNote(String footNote) {
        this.footNote = footNote;
        return this;
    }

    public ConfirmDialog setPositive(String positive, ICallback positiveListener) {
        this.positive = positive;
        this.positiveListener = positiveListener;
        return this;
    }

    public ConfirmDialog setNegative(String negative, ICallback negativeListener) {
        this.negative = negative;
        this.negativeListener = negativeListener;
        return this;
    }

    public ConfirmDialog setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }


    /**
     * Shows only when requestState is true; false makes the call do nothing, so callers can pass a
     * readiness check directly.
     */
    public void show(FragmentManager fragmentManager, String tag, boolean requestState) {
        if (requestState) {
            show(fragmentManager, tag);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
