/*
 * Handles rows of type VIEW_TYPE_ALL_GENRE_TITLE in an adapterdelegates4 list of AllGenreTitleView
 * items. It inflates adapter_ecomic_enovel_title into an EcomicEnovelTitleViewHolder that carries
 * the title click listener given at construction. On bind it passes the item's EcomicTitleResponse
 * and position to that holder.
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
import com.pridalio.comico.th.object.ecomic.AllGenreTitleView;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreResponse;

import java.util.List;

public class EcomicAllGenreTitleAdapterDelegate extends AdapterDelegate<List<AllGenreTitleView>> {

    private Context context;
    private EcomicEnovelTitleViewHolder.OnTitleClickClickListener mListener;

      public EcomicAllGenreTitleAdapterDelegate(Context context,EcomicEnovelTitleViewHolder.OnTitleClickClickListener listener) {
          this.context = context;
          mListener = listener;
      }


    @Override
    protected boolean isForViewType(@NonNull List<AllGenreTitleView> items, int position) {
        // Because equals is called on the constant, an item whose view type is null is simply not
        // claimed by this delegate.
        return "VIEW_TYPE_ALL_GENRE_TITLE".equals(items.get(position).getViewType());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflated without attaching, because RecyclerView adds the view to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_ecomic_enovel_title, parent, false);
        return new EcomicEnovelTitleViewHolder(context, view, mListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<AllGenreTitleView> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        if (holder instanceof EcomicEnovelTitleViewHolder) {
            AllGenreTitleView view = items.get(position);
            if (view != null) {
                // A row with no item or no title is left unbound, so the recycled holder keeps
                // whatever it last showed.
                EcomicDetailGenreResponse.EcomicTitleResponse titleResponse = view.getTitle();
                if(titleResponse != null) {
                    ((EcomicEnovelTitleViewHolder)holder).bind(titleResponse, position);
                }
            }
        }
    }
}
