/*
 * Serves VIEW_TYPE_LINE_BANNER rows in an adapterdelegates4 list of EcomicDetailGenreView items.
 * It inflates adapter_line_banner into a LineBannerViewHolder that receives the banner click
 * listener, and binds each item's line banner with its position.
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
import com.pridalio.comico.th.adapter.holder.ecomic.LineBannerViewHolder;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreView;

import java.util.List;

public class EcomicLineBannerAdapterDelegate extends AdapterDelegate<List<EcomicDetailGenreView>> {

    private Context context;
    private LineBannerViewHolder.OnLineBannerClickListener onLineBannerClickListener;

    public EcomicLineBannerAdapterDelegate(Context context, LineBannerViewHolder.OnLineBannerClickListener onLineBannerClickListener) {
        this.context = context;
        this.onLineBannerClickListener = onLineBannerClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull  List<EcomicDetailGenreView> items, int position) {
        // Matches on the item's view type string; a null view type gives false because equals is
        // called on the constant.
        return "VIEW_TYPE_LINE_BANNER".equals(items.get(position).getViewType());
    }


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // Uses the stored context, not the parent's, for the inflater; the holder gets only the
        // view and the listener.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_line_banner, viewGroup, false);
        return new LineBannerViewHolder(view, onLineBannerClickListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<EcomicDetailGenreView> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Only a LineBannerViewHolder is bound, and the item's line banner and position go
        // straight to bind.
        if (holder instanceof LineBannerViewHolder) {
            EcomicDetailGenreView view = items.get(position);

                ((LineBannerViewHolder) holder).bind(view.getLineBanner(), position);

        }
    }
}
