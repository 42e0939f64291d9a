/*
 * Supplies one row type to an adapterdelegates4 adapter over EcomicDetailGenreView items. The
 * delegate manager calls isForViewType for each position and uses this delegate for rows whose
 * view type is VIEW_TYPE_ALL_GENRE. It then creates an EcomicAllGenreViewHolder from
 * adapter_all_genre and binds the item's list type and all-genre data into it. The click listener
 * given at construction is handed to each holder this delegate creates.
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
import com.pridalio.comico.th.adapter.ecomic.EcomicDetailGenreAllTitleAdapter;
import com.pridalio.comico.th.adapter.holder.ecomic.EcomicAllGenreViewHolder;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreView;

import java.util.List;

public class EcomicAllGenreAdapterDelegate extends AdapterDelegate<List<EcomicDetailGenreView>> {

    private Context mContext;
    /**
     * Overwritten on each bind, so it refers to the holder bound most recently.
     */
    private EcomicAllGenreViewHolder viewHolder;
    private EcomicDetailGenreAllTitleAdapter.AllGenreItemClickListener mAllGenreItemClickListener;

    public EcomicAllGenreAdapterDelegate(Context context, EcomicDetailGenreAllTitleAdapter.AllGenreItemClickListener allGenreItemClickListener) {
        mContext = context;
        mAllGenreItemClickListener = allGenreItemClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<EcomicDetailGenreView> items, int position) {
        // The constant is the receiver of equals, so a null view type yields false instead of
        // throwing.
        return "VIEW_TYPE_ALL_GENRE".equals(items.get(position).getViewType());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        // attachToRoot is false because RecyclerView attaches the view itself, while passing
        // parent still gives the view its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_all_genre, parent, false);
        return new EcomicAllGenreViewHolder(mContext, view, mAllGenreItemClickListener);

    }

    @Override
    protected void onBindViewHolder(@NonNull List<EcomicDetailGenreView> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        if (holder instanceof EcomicAllGenreViewHolder) {
            EcomicDetailGenreView view = items.get(position);
            if (view != null) {
                viewHolder = (EcomicAllGenreViewHolder) holder;
                viewHolder.bind(view.getListType(), view.getAllGenreView(), position);
            }
        }
    }
}
