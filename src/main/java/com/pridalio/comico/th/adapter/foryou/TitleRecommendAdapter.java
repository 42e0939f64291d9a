/*
 * Shows recommended titles as numbered rows and tracks which titles the user hid. Each bound row
 * gets a TitleForYouListener. Hide and show requests flip the item's hidden flag, redraw that row
 * and add or remove its title id in titlesIdHided. Favorite and detail requests go to the optional
 * ForYouTitleListener. setTitles swaps in a new list and resets the hidden set, while
 * updateFavoriteStatus and getTitleById find a title by id with a linear scan.
 */
package com.pridalio.comico.th.adapter.foryou;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.foryou.listener.TitleForYouListener;
import com.pridalio.comico.th.adapter.holder.foryou.TitleViewHolder;
import com.pridalio.comico.th.object.foryou.ForYouTitleVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TitleRecommendAdapter extends RecyclerView.Adapter {

    private ForYouTitleListener listener;
    List<ForYouTitleVO>  titles = new ArrayList<>();
    /**
     * Ids of titles hidden through the row buttons since the last setTitles. getTitlesIdHided
     * returns this very set, so changes a caller makes to it alter the adapter's record.
     */
    HashSet<Long> titlesIdHided = new HashSet<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_title_for_you, viewGroup, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bindTitleViewHolder((TitleViewHolder)viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public void setTitles(List<ForYouTitleVO> newTitles) {
        // Keeps the caller's list object itself, so later changes to it show up here. No notify is
        // sent, so the caller has to refresh the view.
        this.titles = newTitles;
        // Hidden ids belong to the previous list, so they are dropped; the hidden flags stored on
        // the new items are left as given.
        this.titlesIdHided = new HashSet<>() ;
    }

    private void bindTitleViewHolder(TitleViewHolder holder, final int position) {
        final ForYouTitleVO responseForTitle = titles.get(position);
        // The rank passed to the holder is one-based: position 0 is bound as 1.
        holder.bind(responseForTitle, position + 1);
        // A new listener is set on every bind, so a recycled holder acts on the title it now
        // shows, not the one it showed before.
        holder.setListener(new TitleForYouListener() {
            @Override
            public void onShowTitleRequest() {
                responseForTitle.setHided(false);
                // The flag is set on the item first, so the rebind that notifyItemChanged triggers
                // draws the new hidden state.
                TitleRecommendAdapter.this.notifyItemChanged(position);
                TitleRecommendAdapter.this.titlesIdHided.remove(responseForTitle.getTitleId());
            }

            @Override
            public void onHidedRequest() {
                responseForTitle.setHided(true);
                TitleRecommendAdapter.this.notifyItemChanged(position);
                TitleRecommendAdapter.this.titlesIdHided.add(responseForTitle.getTitleId());

            }

            @Override
            public void onFavoriteRequest() {
                // The outer listener is optional; without it, favorite taps do nothing.
                if (listener == null) return;
                listener.onFavoriteTitle(responseForTitle.getTitleId(),responseForTitle.getFragmentType());
            }

            @Override
            public void onNavigateTitleDetail() {
                if (listener == null) return;
                listener.onTitleClick(responseForTitle);
            }
        });
    }

    public void updateFavoriteStatus(long favoriteTitleId) {
        // A value of -1 means no match, and then nothing is changed or redrawn. Only the first
        // title with a matching id is marked, and this method only sets favorite to true, never
        // false.
        int positionToUpdate = -1;
        for (int i = 0; i < titles.size(); i++) {
                if (titles.get(i).getTitleId() == favoriteTitleId) {
                    positionToUpdate = i;
                    break;
                }
        }

        if (positionToUpdate != -1) {
            titles.get(positionToUpdate).setFavorite(true);
            notifyItemChanged(positionToUpdate);
        }
    }

    public void setListener(com.pridalio.comico.th.adapter.foryou.TitleRecommendAdapter.ForYouTitleListener listener) {
        this.listener = listener;
    }

    public interface ForYouTitleListener {
        void onFavoriteTitle(long titleId,int type);
        void onTitleClick(ForYouTitleVO forYouTitleVO);
    }

    public HashSet<Long> getTitlesIdHided() {
        return this.titlesIdHided;
    }

    public ForYouTitleVO getTitleById(long newFavoritedTitleID) {
        // Uses the same first-match scan and returns null when no title has the id, for example
        // when the list is empty.
        int positionToUpdate = -1;
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).getTitleId() == newFavoritedTitleID) {
                positionToUpdate = i;
                break;
            }
        }

        if (positionToUpdate != -1) {
            return titles.get(positionToUpdate);
        }
        return null;
    }
}
