/*
 * Renders line-banner rows inside the top-50 list. It claims items tagged as line banners and
 * inflates the banner layout into a LineBannerViewHolder that carries the banner click listener.
 * On bind it hands the item's line banner and its position to the holder. EcomicDetailTop50Adapter
 * registers it beside the title and filter delegates, and the shared manager decides per position
 * which delegate handles the row.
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
import com.pridalio.comico.th.adapter.holder.ecomic.LineBannerViewHolder;
import com.pridalio.comico.th.object.ecomic.EcomicDetailTop50View;

import java.util.List;

public class EcomicDetailTop50LineBannerAdapterDelegate extends AdapterDelegate<List<EcomicDetailTop50View>> {

    private Context mContext;
    private LineBannerViewHolder.OnLineBannerClickListener onLineBannerClickListener;

    public EcomicDetailTop50LineBannerAdapterDelegate(@NonNull Context context, LineBannerViewHolder.OnLineBannerClickListener onLineBannerClickListener) {
        this.mContext = context;
        this.onLineBannerClickListener = onLineBannerClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<EcomicDetailTop50View> items, int position) {
        // A null view type compares as false here, so such an item is never claimed as a banner
        // row.
        return "VIEW_TYPE_LINE_BANNER".equals(items.get(position).getViewType());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View inflatedView = LayoutInflater.from(mContext).inflate(R.layout.adapter_line_banner, parent, false);
        return new LineBannerViewHolder(inflatedView, onLineBannerClickListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<EcomicDetailTop50View> item, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are not read, so partial updates still rebind the whole banner. A holder of any
        // other class is left untouched.
        if (holder instanceof LineBannerViewHolder) {
            EcomicDetailTop50View detailTop50View = item.get(position);
            ((LineBannerViewHolder) holder).bind(detailTop50View.getLineBanner(), position);
        }
    }
}
