/*
 * Holds only the undo text of a hidden list entry, bound by id in the constructor. tvUndo is
 * public so that code outside the holder can attach a click handler.
 */
package com.pridalio.comico.th.adapter.holder.foryou;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;

public class UndoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_undo)
    public TextView tvUndo;

    public UndoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
