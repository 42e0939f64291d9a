/*
 * Lists the titles of one hashtag detail. The adapter keeps the VO's own title list object, and
 * nothing here ever calls a notify method.
 */
package com.pridalio.comico.th.hashtag.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.hashtag.model.DetailHashTagVO;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;

import java.util.List;

/**
 * The titles of one hashtag's detail: thumbnail, name and author; a tap opens the title.
 */
public class HashTagDetailAdapter extends RecyclerView.Adapter<HashTagDetailAdapter.TitleViewHolder> {

    private final Context mContext;
    private final List<TitleVO> mTitles;

    public HashTagDetailAdapter(Context context, DetailHashTagVO data) {
        mContext = context;
        // This can be null when the detail has no titles; getItemCount then reports 0.
        mTitles = data.getTitles();
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while still taking
        // the parent's layout params.
        return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hash_tag_detail_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        TitleVO title = mTitles.get(position);
        // Thumbnails load through the app's ImageLoader singleton into the recycled ImageView.
        ImageLoader.getInstance().load(title.getAvatarUrl(), holder.mThumbnail);
        holder.mName.setText(title.getTitle());
        holder.mAuthor.setText(title.getArtistName());
        // The listener is set again on every bind because holders are reused. Each lambda captures
        // the title for this position only.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ChapterActivity.class);
            intent.putExtra("TitleId", title.getTitleID());
            // Volume-level titles send 103 and all others send 100. For example, a title with
            // level VOLUME opens ChapterActivity with TYPE_ACTIONBAR 103.
            intent.putExtra("TYPE_ACTIONBAR", title.getLevel() == EnumLevelType.VOLUME ? 103 : 100);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return mTitles == null ? 0 : mTitles.size();
    }

    /**
     * Looks up the thumbnail, name and author views once per row view rather than on each bind.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        final ImageView mThumbnail;
        final TextView mName;
        final TextView mAuthor;

        TitleViewHolder(View itemView) {
            super(itemView);
            mThumbnail = itemView.findViewById(R.id.title_thumbnail);
            mName = itemView.findViewById(R.id.title_name_tv);
            mAuthor = itemView.findViewById(R.id.author_tv);
        }
    }
}
