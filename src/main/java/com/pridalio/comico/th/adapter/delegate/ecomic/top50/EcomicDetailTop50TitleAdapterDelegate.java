/*
 * Renders the title rows of the top-50 list and gives each one a rank number. It claims items
 * tagged as titles and inflates the top-50 title layout into EcomicDetailTop50TitleViewHolder with
 * the title click listener. On bind it passes the item's title to the holder and then sets the
 * rank. It also keeps a ranking list, which the owning adapter swaps through
 * updateRankingResponse.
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
import com.pridalio.comico.th.adapter.holder.ecomic.top50.EcomicDetailTop50TitleViewHolder;
import com.pridalio.comico.th.object.ecomic.EcomicDetailTop50View;
import com.pridalio.comico.th.object.ranking.RankingDataItemResponse;

import java.util.List;

public class EcomicDetailTop50TitleAdapterDelegate extends AdapterDelegate<List<EcomicDetailTop50View>> {

    private Context mContext;
    private EcomicDetailTop50TitleViewHolder.OnEcomicDetailTop50TitleClickListener onEcomicDetailTop50TitleClickListener;
    /**
     * The reference passed in is stored, not copied. The list is replaced whole by
     * updateRankingResponse.
     */
    private List<RankingDataItemResponse> listRankingResponse;

    public EcomicDetailTop50TitleAdapterDelegate(@NonNull Context context, EcomicDetailTop50TitleViewHolder.OnEcomicDetailTop50TitleClickListener onEcomicDetailTop50TitleClickListener, List<RankingDataItemResponse> listRankingResponse) {
        this.mContext = context;
        this.onEcomicDetailTop50TitleClickListener = onEcomicDetailTop50TitleClickListener;
        this.listRankingResponse = listRankingResponse;
    }

    /**
     * Only the reference changes; rows already on screen are not rebound by this call.
     */
    public void updateRankingResponse(List<RankingDataItemResponse> listRankingResponse) {
        this.listRankingResponse = listRankingResponse;
    }

    @Override
    protected boolean isForViewType(@NonNull List<EcomicDetailTop50View> items, int position) {
        return "VIEW_TYPE_TITLE".equals(items.get(position).getViewType());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View inflatedView = LayoutInflater.from(mContext).inflate(R.layout.adapter_ecomic_detail_top50_title, parent, false);
        return new EcomicDetailTop50TitleViewHolder(mContext, inflatedView, onEcomicDetailTop50TitleClickListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<EcomicDetailTop50View> item, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        if (holder instanceof EcomicDetailTop50TitleViewHolder) {
            // The rank handed to bindRank is the row's position minus one, so a title at position
            // 1 gets 0 and one at position 3 gets 2. The value therefore depends on where the row
            // sits in the whole list, filter and banner rows before it included.
            EcomicDetailTop50View detailTop50View = item.get(position);

            ((EcomicDetailTop50TitleViewHolder) holder).bind(detailTop50View.getTitle(), position);

            listRankingResponse.indexOf(detailTop50View.getTitle());
            ((EcomicDetailTop50TitleViewHolder) holder).bindRank(position - 1);

        }
    }
}
