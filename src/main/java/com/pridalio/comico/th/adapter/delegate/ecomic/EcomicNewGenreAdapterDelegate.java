/*
 * Handles VIEW_TYPE_NEW_GENRE rows in an adapterdelegates4 list of EcomicDetailGenreView items. It
 * inflates adapter_new_genre into an EcomicNewGenreViewHolder and binds the item's new-title list
 * with its position. The title click listener it takes is the EcomicEnovelTitleViewHolder one, and
 * it is passed on to the new-genre holder.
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
import com.pridalio.comico.th.adapter.holder.ecomic.EcomicEnovelTitleViewHolder;
import com.pridalio.comico.th.adapter.holder.ecomic.EcomicNewGenreViewHolder;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreView;

import java.util.List;

public class EcomicNewGenreAdapterDelegate extends AdapterDelegate<List<EcomicDetailGenreView>> {

    private Context mContext;
    private EcomicEnovelTitleViewHolder.OnTitleClickClickListener mListener;

    public EcomicNewGenreAdapterDelegate(Context mContext,EcomicEnovelTitleViewHolder.OnTitleClickClickListener listener) {
        this.mContext = mContext;
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<EcomicDetailGenreView> items, int position) {
        // The delegate manager asks this for each position; calling equals on the constant returns
        // false rather than throwing for a null view type.
        return "VIEW_TYPE_NEW_GENRE".equals(items.get(position).getViewType());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Not attached to parent here because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_genre, parent, false);
        return new EcomicNewGenreViewHolder(mContext, view, mListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<EcomicDetailGenreView> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Binding is skipped for a holder of another type or for a null item, which leaves the
        // holder's earlier content in place.
        if (holder instanceof EcomicNewGenreViewHolder) {
            EcomicDetailGenreView view = items.get(position);
            if (view != null) {
                ((EcomicNewGenreViewHolder) holder).bind(view.getNewTitleList(), position);
            }
        }
    }
}
