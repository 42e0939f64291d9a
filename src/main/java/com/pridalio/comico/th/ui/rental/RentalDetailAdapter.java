/*
 * Turns the titles of one gift into rows with a thumbnail, name and author, and opens
 * ChapterActivity for the tapped title. The constructor picks the comic title list when it is
 * non-empty and otherwise the novel list. The isComic flag set there decides the TYPE_ACTIONBAR
 * extra sent when a row is tapped. All rows share one view type and one layout.
 */
package com.pridalio.comico.th.ui.rental;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.data.GiftObject;
import com.pridalio.comico.th.data.GiftTitleVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

import java.util.ArrayList;

public class RentalDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private ArrayList<GiftTitleVO> mGiftTitlesArray = new ArrayList<>();
    private Context mContext;
    private GiftObject mGiftObject;
    /**
     * Stays false unless the constructor chose the comic list.
     */
    private boolean isComic;

    /**
     * giftObject and its comic title list must be non-null, since the list is queried before
     * anything else.
     */
    public RentalDetailAdapter(Context pContext, GiftObject giftObject) {
        this.mContext = pContext;
        this.mGiftObject = giftObject;

        // Comic titles are shown when present, otherwise novel titles
        if (!giftObject.getComicTitles().isEmpty()) {
            isComic = true;
            // The list is held as returned, and getItemCount reads its size on every call.
            mGiftTitlesArray = giftObject.getComicTitles();
        } else {
            mGiftTitlesArray = giftObject.getNovelTitles();
        }
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent gives the row its layout params, while false leaves attaching to the
        // RecyclerView.
        View view = inflater.inflate(R.layout.rental_detail_item, parent, false);
        holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void
    onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to ItemViewHolder holds for any
        // position.
        GiftTitleVO item = getItem(position);
        ((ItemViewHolder) holder).bindData(item);
    }

    @Override
    public int getItemCount() {
        return mGiftTitlesArray.size();
    }

    private GiftTitleVO
    getItem(int position) {
        return mGiftTitlesArray.get(position);
    }

    /**
     * Sends the title number under TitleId and a TYPE_ACTIONBAR value chosen from the list kind
     * and level.
     */
    public void redirectTitle(final GiftTitleVO giftTitleVO) {
        Intent intent = new Intent(mContext, ChapterActivity.class);
        // The new-task flag lets startActivity work even when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(
                "TitleId",
                giftTitleVO.getTitleNo()
        );
        // Comic titles at VOLUME level send 103 and other comic titles 100; novel titles always
        // send 101.
        if (isComic) {
            intent.putExtra(
                    "TYPE_ACTIONBAR",
                    giftTitleVO.getLevel().equals(EnumLevelType.VOLUME) ? 103
                            : 100
            );
        } else {
            intent.putExtra(
                    "TYPE_ACTIONBAR",
                    101
            );
        }
        mContext.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.thumbnail_rental_title_img)
        ImageView mTitleThumbImg;
        @BindView(R.id.rental_detail_item_title_name)
        SilapakonTextViewBold mRentalTitleNameTv;
        @BindView(R.id.rental_detail_item_author_name)
        SilapakonTextView viewAuthorName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(
                this,
                itemView
            );
            new LinearLayoutManager(mContext).setOrientation(RecyclerView.VERTICAL);
        }

        /**
         * The click listener is replaced on every bind, so a recycled row opens the title it
         * currently shows.
         */
        public void bindData(final GiftTitleVO giftTitleVO) {
            // Loads the square variant of the title thumbnail into the row image.
            ImageLoader.getInstance()
                    .load(
                            giftTitleVO.getThumbnailUrl()
                                    .getTitleSquareUrl(),
                            mTitleThumbImg
                    );
            mRentalTitleNameTv.setText(giftTitleVO.getName());
            viewAuthorName.setText(giftTitleVO.getTitleAuthor());
            itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void
                    onClick(View view) {
                        redirectTitle(giftTitleVO);
                    }
                }
            );
        }
    }
}
