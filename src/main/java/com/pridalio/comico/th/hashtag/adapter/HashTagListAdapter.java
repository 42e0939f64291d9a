/*
 * Shows hash tag items in a RecyclerView, one inflated row per item, with the name, the title
 * count in parentheses and the favorite count. The owning fragment passes a flag that picks
 * favorite-style rows (heart shown, like count hidden) or list-style rows (the reverse), plus a
 * click listener. Each holder remembers the item last bound to it, so a row tap reports that item
 * to the listener. Callers replace the whole list through refreshList, which redraws every row.
 */
package com.pridalio.comico.th.hashtag.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.hashtag.model.HashTagVO;
import com.pridalio.comico.th.hashtag.presenter.IRecyclerViewOnItemClick;

import java.util.ArrayList;
import java.util.List;

public class HashTagListAdapter extends RecyclerView.Adapter<HashTagListAdapter.RecyclerViewHolder> {

    /**
     * The constructor replaces this empty list; if a caller passes null, getItemCount reports zero
     * rows.
     */
    private List<HashTagVO> data = new ArrayList<>();

    private boolean isFavoriteScreen;

    private IRecyclerViewOnItemClick listener;

    public HashTagListAdapter(List<HashTagVO> data, boolean isFavoriteScreen, IRecyclerViewOnItemClick listener) {
        this.isFavoriteScreen = isFavoriteScreen;
        this.listener = listener;
        refreshList(data);
    }

    public void refreshList(List<HashTagVO> data) {
        // Only the reference is stored, so later edits by the caller to the same list show up on
        // screen only after another notify.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_search_hash_tag, parent, false);

        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        HashTagVO hashTagVO = data.get(position);

        // Stored on the holder so the click listener set up once in the constructor reports
        // whichever item the recycled row currently shows.
        holder.setmHashTagVO(hashTagVO);

        holder.mNameHashTag.setText(hashTagVO.getName());
        // Example: a title count of 12 shows as "(12)"; the favorite count is joined to an empty
        // string just to turn the number into text.
        holder.mNumberFavorite.setText("(" + hashTagVO.getTitleCount() + ")");
        holder.mNumberLikeHashTag.setText(hashTagVO.getFavoriteCount() + "");
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private HashTagVO mHashTagVO;

        @BindView(R.id.name_hash_tag)
        TextView mNameHashTag;

        @BindView(R.id.like_hash_tag)
        TextView mNumberLikeHashTag;

        @BindView(R.id.favorite_number_hash_tag)
        TextView mNumberFavorite;

        @BindView(R.id.img_heart)
        View mImageHeart;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Set once per holder because isFavoriteScreen never changes after construction;
            // recycled rows keep these visibilities without rebinding them.
            mImageHeart.setVisibility(isFavoriteScreen ? View.VISIBLE : View.GONE);
            mNumberLikeHashTag.setVisibility(isFavoriteScreen ? View.GONE : View.VISIBLE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mHashTagVO is null until the first bind; both fragment handlers ignore a
                    // null item.
                    listener.OnItemClick(mHashTagVO);
                }
            });

        }

        public void setmHashTagVO(HashTagVO hashTagVO) {
            mHashTagVO = hashTagVO;
        }
    }
}
