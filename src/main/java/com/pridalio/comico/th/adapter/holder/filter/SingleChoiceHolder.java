/*
 * Shows one row of a single-choice sort list, with a name and a check box loaded from a
 * FilterDialog.SortData. Any change of the box, whether to checked or unchecked, reports the row
 * position through Listener.onUpdateSortList. A click on the border view flips the box and so
 * reaches the same callback. unbind removes the check-box listener.
 */
package com.pridalio.comico.th.adapter.holder.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.widget.FilterDialog;

public class SingleChoiceHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.dialog_filter_item_single_choice_name)
    public TextView nameStyle;

    @BindView(R.id.dialog_filter_item_single_choice_check_box)
    public CheckBox checkBox;

    private Listener mListener;

    public SingleChoiceHolder(View itemView, Listener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mListener = listener;
    }

    public void bind(FilterDialog.SortData sortData, final int position) {
        nameStyle.setText(sortData.getName());
        checkBox.setChecked(sortData.isCheck());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With a null listener the box still toggles, but nothing is reported.
                if (mListener != null) {
                    mListener.onUpdateSortList(position);
                }
            }
        });
    }

    public void unbind() {
        checkBox.setOnCheckedChangeListener(null);
    }

    /**
     * The checkBox null test matters once unbind on the binding has cleared the field and a click
     * still arrives.
     */
    @OnClick(R.id.dialog_filter_item_single_choice_border)
    public void onCheckBoxClick() {
        if(checkBox != null) {
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    public interface Listener {
        void onUpdateSortList(int position);
    }
}
