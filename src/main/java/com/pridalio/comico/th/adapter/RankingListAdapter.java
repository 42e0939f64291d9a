/*
 * Shows a ranking of titles in a fixed number of rows, using square thumbnails for mode "S" and a
 * vertical e-comic layout for any other mode. The row count stays at five whatever the list size.
 * setData hides rows past the end of the list. Filled rows get the title, the artist, the
 * thumbnail and a 1-based rank, plus a click listener that carries that rank.
 */
package com.pridalio.comico.th.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.util.ThumbnailUtil;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.ui.home.TitleItemClickListener;
import com.pridalio.comico.th.utils.FeatureUtil;

import java.util.ArrayList;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.RankingViewHolder>
{
    private ArrayList<TitleVO> mRankingList = new ArrayList<>();
    private Context mContext;
    private int mDisplaySize;
    /**
     * Copied into mDisplaySize by both constructors, which is the only value the row count takes
     * here.
     */
    public final int MIN_TEMS_AVAILABLE = 5;
    /**
     * Exactly "S" picks the square layout, square thumbnail size and square URL; any other string
     * picks the vertical ones.
     */
    private String mThumbnail = "S";

    RankingListAdapter(ArrayList<TitleVO> listData, Context context)
    {
        // The list is kept by reference, so changes the caller makes show up at the next bind.
        mRankingList = listData;
        mDisplaySize = MIN_TEMS_AVAILABLE;
        mContext = context;
    }

    RankingListAdapter(ArrayList<TitleVO> listData, Context context, String thumbnail)
    {
        mRankingList = listData;
        mDisplaySize = MIN_TEMS_AVAILABLE;
        mContext = context;
        mThumbnail = thumbnail;
    }

    @NonNull
    @Override
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int j)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        if (mThumbnail.equals("S"))
        {
            View view = layoutInflater.inflate(R.layout.home_ranking_item, viewGroup, false);
            return new RankingViewHolder(view);
        } else
        {
            View view = layoutInflater.inflate(R.layout.adpter_ranking_ecomic, viewGroup, false);
            return new RankingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RankingViewHolder holder, int position)
    {
        holder.setData(position);
    }

    @Override
    public int getItemCount()
    {
        // With 3 titles, rows 3 and 4 are bound and made invisible; with 8 titles, only the first
        // five are shown.
        return mDisplaySize;
    }

    class RankingViewHolder extends RecyclerView.ViewHolder
    {
        private TextView titleText;
        private TextView authorText;
        private ThumbnailImageView thumbnailImage;
        private View mContainer;

        private TextView rankPosText;

        private LinearLayout main_ranking_home;

        RankingViewHolder(View itemView)
        {
            super(itemView);

            mContainer = itemView;

            titleText = itemView.findViewById(R.id.title_name);
            authorText = itemView.findViewById(R.id.title_author);
            thumbnailImage = itemView.findViewById(R.id.title_thumbnail);
            main_ranking_home = itemView.findViewById(R.id.main_item_ranking_home);

            final int width = mContext.getResources().getDisplayMetrics().widthPixels;
            if (mThumbnail.equals("S"))
            {
                // When only comics are released, the square row is stretched to the full screen
                // width in pixels.
                if (FeatureUtil.isOnlyReleaseComic())
                {
                    main_ranking_home.getLayoutParams().width = width;
                }

                ThumbnailUtil.displayThumbnail(mContext, ThumbnailUtil.ThumbnailSize.RANKING_LIST_SQUARE, thumbnailImage);

            } else
            {
                ThumbnailUtil.displayThumbnail(mContext, ThumbnailUtil.ThumbnailSize.RANKING_LIST_VERTICAL, thumbnailImage);
            }

            rankPosText = itemView.findViewById(R.id.textview_rank_pos);
        }

        public void setData(int position)
        {
            if (position >= mRankingList.size())
            {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the block keeps its
                // size for short lists.
                itemView.setVisibility(View.INVISIBLE);
            } else
            {
                // A recycled holder may have been hidden for an empty slot, so its visibility is
                // restored before it is filled.
                if (itemView.getVisibility() == View.INVISIBLE)
                {
                    itemView.setVisibility(View.VISIBLE);
                }

                TitleVO vo = mRankingList.get(position);
                titleText.setText(vo.getTitle());
                authorText.setText(vo.getArtistName());

                // When the thumbnail value is a ThumbnailUrl, the square or vertical URL is taken
                // from it; any other object's toString is used as the URL.
                String thumnail = mThumbnail.equals("S") ? vo.getThumbnailUrl() instanceof ThumbnailUrl ? ((ThumbnailUrl) vo.getThumbnailUrl()).getTitleSquareUrl() : vo.getThumbnailUrl().toString() :
                        vo.getThumbnailUrl() instanceof ThumbnailUrl ? ((ThumbnailUrl) vo.getThumbnailUrl()).getTitleVerticalUrl() : vo.getThumbnailUrl().toString();
                thumbnailImage.setThumbnail(thumnail);
                rankPosText.setText(String.valueOf(position + 1));
                // The title is stored as the row's tag, and the listener gets the 1-based rank, so
                // position 0 is reported as rank 1.
                mContainer.setTag(vo);
                TitleItemClickListener titleItemClickListener = new TitleItemClickListener(mContext, "RANKING", position + 1);
                mContainer.setOnClickListener(titleItemClickListener);
            }

        }
    }
}
