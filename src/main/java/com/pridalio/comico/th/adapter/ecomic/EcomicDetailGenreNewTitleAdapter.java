/*
 * Adapter for a title list in which every row uses the same title layout and an
 * EcomicEnovelTitleViewHolder holding the click listener given at construction. Titles are kept in
 * mTitleList. addNewTitles replaces that list with a copy and addTitles appends to it, and neither
 * one notifies the RecyclerView.
 */
package com.pridalio.comico.th.adapter.ecomic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.ecomic.EcomicEnovelTitleViewHolder;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreResponse;

import java.util.ArrayList;
import java.util.List;

public class EcomicDetailGenreNewTitleAdapter extends RecyclerView.Adapter {

    private List<EcomicDetailGenreResponse.EcomicTitleResponse> mTitleList = new ArrayList<>();
    private Context mContext;
    private EcomicEnovelTitleViewHolder.OnTitleClickClickListener mListener;

    public EcomicDetailGenreNewTitleAdapter(Context context, List<EcomicDetailGenreResponse.EcomicTitleResponse> titleList, EcomicEnovelTitleViewHolder.OnTitleClickClickListener listener) {
        this.mContext = context;
        // Titles are added before mListener is set. That order is fine, because the listener is
        // read only in onCreateViewHolder, which runs later.
        addTitles(titleList);
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets the same listener, so a tap reports the title together with the
        // position the holder was last bound at.
        View inflatedView = LayoutInflater.from(mContext).inflate(R.layout.adapter_ecomic_enovel_title, parent, false);
        return new EcomicEnovelTitleViewHolder(mContext, inflatedView, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EcomicEnovelTitleViewHolder) {
            EcomicDetailGenreResponse.EcomicTitleResponse titleResponse = mTitleList.get(position);

            // A null entry is skipped, so the reused holder keeps whatever it last showed.
            if (titleResponse != null) {
                ((EcomicEnovelTitleViewHolder)holder).bind(titleResponse, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mTitleList.size();
    }

    /**
     * A null argument keeps the existing titles. Otherwise the old list is dropped, so 12 titles
     * followed by a call with 5 leaves 5.
     */
    public void addNewTitles(List<EcomicDetailGenreResponse.EcomicTitleResponse> titleList) {
        if (titleList != null) {
            mTitleList = new ArrayList<>(titleList);
        }
    }

    public void addTitles(List<EcomicDetailGenreResponse.EcomicTitleResponse> titleList) {
        if (titleList != null) {
            mTitleList.addAll(titleList);
        }
    }
}
