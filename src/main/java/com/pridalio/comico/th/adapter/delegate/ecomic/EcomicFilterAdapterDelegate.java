/*
 * Claims rows whose view type is VIEW_TYPE_FILTER in an adapterdelegates4 list of
 * EcomicDetailGenreView items. It builds an EcomicFilterViewHolder from adapter_ecomic_filter,
 * wired to the filter-button listener given at construction, and binds the item's filter view with
 * its position.
 */
package com.pridalio.comico.th.adapter.delegate.ecomic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.ecomic.EcomicFilterViewHolder;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreView;

import java.util.List;

public class EcomicFilterAdapterDelegate extends AdapterDelegate<List<EcomicDetailGenreView>> {

    private Context mContext;
    private EcomicFilterViewHolder.onFilterButtonClickListener mOnFilterButtonClickListener;

    public EcomicFilterAdapterDelegate(Context mContext, EcomicFilterViewHolder.onFilterButtonClickListener onFilterButtonClickListener) {
        this.mContext = mContext;
        mOnFilterButtonClickListener = onFilterButtonClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<EcomicDetailGenreView> items, int position) {
        // The delegate manager calls this for each position to pick a delegate; calling equals on
        // the constant returns false for a null view type.
        return "VIEW_TYPE_FILTER".equals(items.get(position).getViewType());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false since RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_ecomic_filter, parent, false);
        return new EcomicFilterViewHolder(mContext, view, mOnFilterButtonClickListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<EcomicDetailGenreView> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The instanceof check keeps a holder from another delegate from being cast. A null item
        // is skipped, and the holder keeps its previous content.
        if (holder instanceof EcomicFilterViewHolder) {
            EcomicDetailGenreView view = items.get(position);
            if (view != null) {
                ((EcomicFilterViewHolder) holder).bind(view.getEcomicDetailGenreFilterView(), position);
            }
        }
    }
}
