/*
 * Drives the genre detail list, where rows handled by the filter, new-genre, all-genre and
 * line-banner delegates share one RecyclerView. The adapter owns the row list. It forwards
 * view-type lookup, holder creation and binding to an AdapterDelegatesManager, which asks the
 * registered delegates which one handles the item at a position. Each click listener passed to the
 * constructor goes to the matching delegate, so row taps go back to the caller without passing
 * through this class.
 */
package com.pridalio.comico.th.adapter.ecomic;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.pridalio.comico.th.adapter.delegate.ecomic.EcomicAllGenreAdapterDelegate;
import com.pridalio.comico.th.adapter.delegate.ecomic.EcomicFilterAdapterDelegate;
import com.pridalio.comico.th.adapter.delegate.ecomic.EcomicLineBannerAdapterDelegate;
import com.pridalio.comico.th.adapter.delegate.ecomic.EcomicNewGenreAdapterDelegate;
import com.pridalio.comico.th.adapter.holder.ecomic.EcomicEnovelTitleViewHolder;
import com.pridalio.comico.th.adapter.holder.ecomic.EcomicFilterViewHolder;
import com.pridalio.comico.th.adapter.holder.ecomic.LineBannerViewHolder;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreView;

import java.util.ArrayList;
import java.util.List;

public class EcomicDetailGenreAdapter extends RecyclerView.Adapter {

    private AdapterDelegatesManager<List<EcomicDetailGenreView>> mDelegatesManager;
    /**
     * The caller's lists are copied element by element into this list and are never kept, so later
     * changes to them have no effect here.
     */
    private List<EcomicDetailGenreView> mDataList = new ArrayList<>();

    private EcomicAllGenreAdapterDelegate mAllGenreAdapterDelegate;

    public EcomicDetailGenreAdapter(Context context,
                                    List<EcomicDetailGenreView> dataList,
                                    EcomicEnovelTitleViewHolder.OnTitleClickClickListener newGenreItemClickListener,
                                    EcomicDetailGenreAllTitleAdapter.AllGenreItemClickListener allGenreItemClickListener,
                                    EcomicFilterViewHolder.onFilterButtonClickListener onFilterButtonClickListener, LineBannerViewHolder.OnLineBannerClickListener onLineBannerClickListener) {
        addDataList(dataList);

        // Delegates take their view type numbers from the order they are added, and the manager
        // asks them in that order. Reordering these lines changes the numbers, and it changes
        // which delegate wins if two accept the same item.
        mDelegatesManager = new AdapterDelegatesManager<>();
        mDelegatesManager.addDelegate(new EcomicFilterAdapterDelegate(context, onFilterButtonClickListener));
        mDelegatesManager.addDelegate(new EcomicNewGenreAdapterDelegate(context, newGenreItemClickListener));
        mAllGenreAdapterDelegate = new EcomicAllGenreAdapterDelegate(context, allGenreItemClickListener);
        mDelegatesManager.addDelegate(mAllGenreAdapterDelegate);
        mDelegatesManager.addDelegate(new EcomicLineBannerAdapterDelegate(context, onLineBannerClickListener));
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
        // The number returned here is the one onCreateViewHolder receives, so both lookups must go
        // through the same manager and the same list.
        return mDelegatesManager.getItemViewType(mDataList, position);
    }

    /**
     * Replaces the contents in place, so the list object stays the same. A null argument leaves
     * the old rows. No notify call is made, so the RecyclerView keeps showing the old rows until
     * the adapter is notified.
     */
    public void refreshDataList(List<EcomicDetailGenreView> dataList) {
        if (dataList != null) {
            if (mDataList.size() > 0) {
                mDataList.clear();
            }

            mDataList.addAll(dataList);
        }
    }

    private void addDataList(List<EcomicDetailGenreView> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }
}
