/*
 * Renders the filter row of the top-50 list. It claims items tagged as filter rows and inflates
 * the filter layout into an EcomicFilterViewHolder that carries the click listener given at
 * construction. On bind it passes the item's genre filter view to the holder.
 * EcomicDetailTop50Adapter registers it with its delegates manager. That manager calls
 * isForViewType to pick a delegate, then onCreateViewHolder for a new row and onBindViewHolder on
 * each bind.
 */
package com.pridalio.comico.th.adapter.delegate.ecomic.top50;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.ecomic.EcomicFilterViewHolder;
import com.pridalio.comico.th.object.ecomic.EcomicDetailTop50View;

import java.util.List;

public class EcomicDetailTop50FilterAdapterDelegate extends AdapterDelegate<List<EcomicDetailTop50View>> {

    private Context mContext;
    private EcomicFilterViewHolder.onFilterButtonClickListener mOnFilterButtonClickListener;

    public EcomicDetailTop50FilterAdapterDelegate(@NonNull Context context, @NonNull EcomicFilterViewHolder.onFilterButtonClickListener listener) {
        this.mContext = context;
        this.mOnFilterButtonClickListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<EcomicDetailTop50View> items, int position) {
        // The constant sits on the left of equals, so an item whose view type is null gives false
        // instead of throwing.
        return "VIEW_TYPE_FILTER".equals(items.get(position).getViewType());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View inflatedView = LayoutInflater.from(mContext).inflate(R.layout.adapter_ecomic_filter, parent, false);
        return new EcomicFilterViewHolder(mContext, inflatedView, mOnFilterButtonClickListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<EcomicDetailTop50View> item, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The type check skips binding if a holder of another kind arrives. Payloads are ignored,
        // so every bind is a full bind from the item at this position.
        if (holder instanceof EcomicFilterViewHolder) {
            EcomicDetailTop50View view = item.get(position);
            ((EcomicFilterViewHolder)holder).bind(view.getEcomicDetailGenreFilterView(), position);
        }
    }
}
