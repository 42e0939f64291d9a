/*
 * Shows FilterDialog.SortData entries as multiple-choice rows in a RecyclerView. The constructor
 * copies the given list. Each row view is inflated from the multiple-choice layout and handed the
 * listener given to the constructor. Binding passes the item and its position to the holder, and a
 * recycled holder is unbound.
 */
package com.pridalio.comico.th.adapter.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.filter.MultipleChoiceHolder;
import com.pridalio.comico.th.widget.FilterDialog;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<MultipleChoiceHolder> {
    /**
     * Starts empty, so a null list in the constructor yields zero rows instead of failing in
     * getItemCount.
     */
    private List<FilterDialog.SortData> mFilterList = new ArrayList<>();
    private MultipleChoiceHolder.Listener mListener;

    public FilterAdapter(List<FilterDialog.SortData> filterList, MultipleChoiceHolder.Listener listener) {
        if (filterList != null) {
            // Copied into this adapter's own list, so adding or removing entries in the caller's
            // list later does not change the rows shown.
            mFilterList.addAll(filterList);
        }

        mListener = listener;
    }

    @Override
    public MultipleChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.dialog_filter_item_multiple_choice, parent, false);
        return new MultipleChoiceHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(MultipleChoiceHolder holder, int position) {
        holder.bind(mFilterList.get(position), position);
    }

    @Override
    public void onViewRecycled(MultipleChoiceHolder holder) {
        super.onViewRecycled(holder);
        holder.unbind();
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }
}
