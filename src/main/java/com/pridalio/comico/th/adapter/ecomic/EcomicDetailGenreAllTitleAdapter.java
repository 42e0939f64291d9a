/*
 * Shows the all-genre title list through a single delegate and reports taps as a title alone. The
 * constructor wraps the caller's AllGenreItemClickListener in a title-holder listener that drops
 * the position, then hands that wrapper to EcomicAllGenreTitleAdapterDelegate. Rows live in
 * mItemList, which can be replaced, appended to or patched at one index. None of those methods
 * notifies the RecyclerView.
 */
package com.pridalio.comico.th.adapter.ecomic;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.pridalio.comico.th.adapter.delegate.ecomic.EcomicAllGenreTitleAdapterDelegate;
import com.pridalio.comico.th.adapter.holder.ecomic.EcomicEnovelTitleViewHolder;
import com.pridalio.comico.th.object.ecomic.AllGenreTitleView;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreResponse;

import java.util.ArrayList;
import java.util.List;

public class EcomicDetailGenreAllTitleAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private AdapterDelegatesManager<List<AllGenreTitleView>> mDelegatesManager;
    private List<AllGenreTitleView> mItemList = new ArrayList<>();

    private AllGenreItemClickListener mItemClickListener;

    public EcomicDetailGenreAllTitleAdapter(Context context, List<AllGenreTitleView> itemList, AllGenreItemClickListener itemClickListener) {
        this.mContext = context;
        // The list is filled before the listener is stored. This is harmless, because the wrapper
        // reads mItemClickListener only when a tap happens.
        addItemList(itemList);

        this.mItemClickListener = itemClickListener;
        EcomicEnovelTitleViewHolder.OnTitleClickClickListener clickClickListener = new EcomicEnovelTitleViewHolder.OnTitleClickClickListener() {
            @Override
            public void onTitleClick(EcomicDetailGenreResponse.EcomicTitleResponse item, int position) {
                // The field is read at tap time, so a null listener makes taps do nothing instead
                // of throwing.
                if (mItemClickListener != null) {
                    mItemClickListener.onTitleClick(item);
                }
            }
        };

        mDelegatesManager = new AdapterDelegatesManager<>();
        mDelegatesManager.addDelegate(new EcomicAllGenreTitleAdapterDelegate(mContext, clickClickListener));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mDelegatesManager.onBindViewHolder(mItemList, position, holder);
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDelegatesManager.getItemViewType(mItemList, position);
    }

    public void addNewItemList(List<AllGenreTitleView> itemList) {
        if (itemList != null) {
            // A fresh copy is swapped in, so the caller's list can change afterwards without
            // affecting the rows. A null argument keeps the current rows.
            mItemList = new ArrayList<>(itemList);
        }
    }

    public void addItemList(List<AllGenreTitleView> itemList) {
        if (itemList != null) {
            // Appends to whatever is there, so 20 rows plus 10 gives 30.
            mItemList.addAll(itemList);
        }
    }

    public void updateItem(AllGenreTitleView adItem, int position) {
        // Only an existing row is replaced. A position equal to or past the size is ignored, while
        // a negative position still reaches set and throws.
        if (position < mItemList.size()) {
            mItemList.set(position, adItem);
        }
    }

    public interface AllGenreItemClickListener {
        void onTitleClick(EcomicDetailGenreResponse.EcomicTitleResponse item);
    }
}
