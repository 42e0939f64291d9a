/*
 * Backs the top-50 ranking list, where title, line-banner and filter rows share one RecyclerView.
 * The adapter owns the row list and forwards type lookup, holder creation and binding to an
 * AdapterDelegatesManager holding one delegate per row kind. The title delegate is also kept in a
 * field, so updateRankingResponse can pass new ranking data through to it.
 */
package com.pridalio.comico.th.adapter.ecomic;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.pridalio.comico.th.adapter.delegate.ecomic.top50.EcomicDetailTop50FilterAdapterDelegate;
import com.pridalio.comico.th.adapter.delegate.ecomic.top50.EcomicDetailTop50LineBannerAdapterDelegate;
import com.pridalio.comico.th.adapter.delegate.ecomic.top50.EcomicDetailTop50TitleAdapterDelegate;
import com.pridalio.comico.th.adapter.holder.ecomic.EcomicFilterViewHolder;
import com.pridalio.comico.th.adapter.holder.ecomic.LineBannerViewHolder;
import com.pridalio.comico.th.adapter.holder.ecomic.top50.EcomicDetailTop50TitleViewHolder;
import com.pridalio.comico.th.object.ecomic.EcomicDetailTop50View;
import com.pridalio.comico.th.object.ranking.RankingDataItemResponse;

import java.util.ArrayList;
import java.util.List;

public class EcomicDetailTop50Adapter extends RecyclerView.Adapter {

    private AdapterDelegatesManager<List<EcomicDetailTop50View>> mDelegatesManager;
    /**
     * addNewTitleList replaces this list rather than changing it, so each call yields a list
     * independent of the caller's.
     */
    private List<EcomicDetailTop50View> mDataList = new ArrayList<>();

    private EcomicDetailTop50TitleAdapterDelegate titleDelegate;

    public EcomicDetailTop50Adapter(Context context,
                                    List<EcomicDetailTop50View> titleList,
                                    EcomicFilterViewHolder.onFilterButtonClickListener onFilterButtonClickListener,
                                    EcomicDetailTop50TitleViewHolder.OnEcomicDetailTop50TitleClickListener onEcomicDetailTop50TitleClickListener,
                                    List<RankingDataItemResponse> listRankingResponse,
                                    LineBannerViewHolder.OnLineBannerClickListener onLineBannerClickListener) {
        // Called before the manager exists, which works because it only touches mDataList.
        addNewTitleList(titleList);

        mDelegatesManager = new AdapterDelegatesManager<>();
        // The title delegate is added first, so title rows get the first view type and this
        // delegate is asked before the banner and filter delegates.
        titleDelegate = new EcomicDetailTop50TitleAdapterDelegate(context, onEcomicDetailTop50TitleClickListener, listRankingResponse);
        mDelegatesManager.addDelegate(titleDelegate);
        mDelegatesManager.addDelegate(new EcomicDetailTop50LineBannerAdapterDelegate(context, onLineBannerClickListener));
        mDelegatesManager.addDelegate(new EcomicDetailTop50FilterAdapterDelegate(context, onFilterButtonClickListener));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mDelegatesManager.onBindViewHolder(mDataList, position, holder);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Whatever delegate claims the row here also creates and binds its holder, because all
        // three calls go through the same manager and list.
        return mDelegatesManager.getItemViewType(mDataList, position);
    }

    /**
     * A null argument leaves the current rows, and no notify call is made here.
     */
    public void addNewTitleList(List<EcomicDetailTop50View> dataList) {
        if (dataList != null) {
            mDataList = new ArrayList<>(dataList);
        }
    }

    /**
     * This forwards the new list to the title delegate only. Rows already bound are not redrawn by
     * this call.
     */
    public void updateRankingResponse(List<RankingDataItemResponse> listRankingResponse) {
        titleDelegate.updateRankingResponse(listRankingResponse);
    }
}
