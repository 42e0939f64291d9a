/*
 * Lists FilterDialog.SortData entries as single-choice rows. Each row view is inflated from the
 * single-choice layout and handed the listener given to the constructor. Binding passes the item
 * and its adapter position to the holder, and a holder is unbound when it is recycled.
 */
package com.pridalio.comico.th.adapter.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.filter.SingleChoiceHolder;
import com.pridalio.comico.th.widget.FilterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for single choice list
 * */
public class SortAdapter extends RecyclerView.Adapter<SingleChoiceHolder> {
    /**
     * Keeps this empty default when the constructor gets null, so getItemCount returns 0.
     */
    private List<FilterDialog.SortData> mDataList = new ArrayList<>();
    private SingleChoiceHolder.Listener mListener;

    public SortAdapter(List<FilterDialog.SortData> dataList, SingleChoiceHolder.Listener listener) {
        if (dataList != null) {
            // A new ArrayList copy, so adding or removing entries in the caller's list later does
            // not change the rows or their count.
            mDataList = new ArrayList<>(dataList);
        }

        mListener = listener;
    }

    @Override
    public SingleChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_filter_item_single_choice, parent, false);
        return new SingleChoiceHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(final SingleChoiceHolder holder, int position) {
        holder.bind(mDataList.get(position), position);
    }

    @Override
    public void onViewRecycled(SingleChoiceHolder holder) {
        super.onViewRecycled(holder);
        holder.unbind();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
