/*
 * Shows one row of a multiple-choice filter list, with a name, a check box and an outlined
 * background that reflects the checked state of a FilterDialog.SortData. bind fills the row and
 * wires the check box so that each change goes to a Listener. Position 0 is treated as the default
 * entry, and every other position is reported as either checked or unchecked. A tap on the
 * background flips the check box, and the change then follows the same listener path. unbind
 * detaches the check-box listener.
 */
package com.pridalio.comico.th.adapter.holder.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.widget.FilterDialog;

public class MultipleChoiceHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.dialog_filter_item_multiple_choice_name)
    TextView nameStyle;

    @BindView(R.id.dialog_filter_item_multiple_choice_check_box)
    public CheckBox checkBox;

    @BindView(R.id.dialog_filter_item_multiple_choice_background)
    public View background;

    private Listener mListener;

    public MultipleChoiceHolder(View itemView, Listener listener) {
        super(itemView);
        mListener = listener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The outline drawable is picked only here, from the data. A later tap changes the box but not
     * the outline, so the outline stays as bound until bind runs again.
     */
    public void bind(FilterDialog.SortData sortData, final int position) {
        nameStyle.setText(sortData.getName());
        checkBox.setChecked(sortData.isCheck());
        background.setBackground(sortData.isCheck() ?
                itemView.getContext().getResources().getDrawable(R.drawable.bg_rounded_orange_outline) :
                itemView.getContext().getResources().getDrawable(R.drawable.bg_rounded_gray_outline));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener == null) {
                    return;
                }
                // Position 0 calls onDefaultItemCheck for both checking and unchecking, and
                // isChecked is ignored there.
                if (position == 0) {
                    mListener.onDefaultItemCheck();
                } else {
                    if (isChecked) {
                        mListener.onNormalItemCheck(position);
                    } else {
                        mListener.onNormalItemUncheck(position);
                    }
                }
            }
        });
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
    }

    /**
     * Call this before the holder is rebound. bind calls setChecked before it installs its new
     * listener, and without this step the old listener would fire with the old position.
     */
    public void unbind() {
        checkBox.setOnCheckedChangeListener(null);
    }

    public interface Listener {
        void onDefaultItemCheck();
        void onNormalItemCheck(int position);
        void onNormalItemUncheck(int position);
    }
}
