/*
 * Builds one section per ranking category, each a titled nested list of titles, with the section
 * order worked out from which category lists in the response are empty. update rebuilds a
 * position-to-label map that drives both the item count and, through string matching in setData,
 * the category list, thumbnail shape and ranking tab each section uses. Tapping a section header
 * posts an event that switches to the matching ranking tab.
 */
package com.pridalio.comico.th.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.PageId;
import com.pridalio.comico.th.object.RankingResponse;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.main.eventbus.RankingTop50TabEventBus;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.widget.SimpleDividerDecorator;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeRankingAdapter extends RecyclerView.Adapter<HomeRankingAdapter.RankingViewItemHolder> {
	private RankingResponse rankingResponse;
	private static final int POSITION_FIRST = 0;
	private static final int POSITION_SECOND = 1;
	private static final int POSITION_THIRD = 2;
	private static final int POSITION_FOUR = 3;
	private Context mContext;
	/**
	 * Maps section position to its header label; labels double as category keys in setData, so
	 * each category's resource string must stay distinct.
	 */
	private HashMap<Integer, String> mRankingMap = new HashMap<>();
	
	public HomeRankingAdapter(final RankingResponse rankingResponse, final Context pContext) {
		this.rankingResponse = rankingResponse;
		this.mContext = pContext;
		// Called from the constructor so the map is filled before the first item count is asked
		// for.
		update(rankingResponse);
	}

	public void update(RankingResponse rankingResponse) {
		this.rankingResponse = rankingResponse;
		mRankingMap.clear();
		// Assumes the response data and all four lists are non-null, as isEmpty is called on each.
		boolean comicWebtoonEmpty = rankingResponse.getData().getListTitles().isEmpty();
		boolean comicEmpty = rankingResponse.getData().getListBooks().isEmpty();
		boolean novelEmpty = rankingResponse.getData().getListNovels().isEmpty();
		boolean eNovelEmpty = rankingResponse.getData().getListENovels().isEmpty();
		// With no webtoon titles the map stays empty and the adapter shows no sections, whatever
		// the other lists hold.
		if (!comicWebtoonEmpty) {
			// When only comics are released a single webtoon section is shown, and setData then
			// relabels its header with the ranking page title.
			if (!FeatureUtil.isOnlyReleaseComic()) {
				// Without e-books, novels and e-novels both present give webtoon, novel, e-novel
				// at positions 0 to 2.
				if (comicEmpty) {
					if (!novelEmpty && !eNovelEmpty) {
						mRankingMap.put(POSITION_FIRST, mContext.getString(R.string.home_ranking_webtoon));
						mRankingMap.put(POSITION_SECOND, mContext.getString(R.string.home_ranking_novel));
						mRankingMap.put(POSITION_THIRD, mContext.getString(R.string.home_ranking_e_novel));
					} else {
						if (!novelEmpty) {
							mRankingMap.put(POSITION_FIRST, mContext.getString(R.string.home_ranking_webtoon));
							mRankingMap.put(POSITION_SECOND, mContext.getString(R.string.home_ranking_novel));
						} else {
							mRankingMap.put(POSITION_FIRST, mContext.getString(R.string.home_ranking_webtoon));
							mRankingMap.put(POSITION_SECOND, mContext.getString(R.string.home_ranking_e_novel));
						}
					}
				} else {
					// With e-books present, the e-book section takes position 1; all four lists
					// present give webtoon, e-book, novel, e-novel.
					if (!novelEmpty && !eNovelEmpty) {
						mRankingMap.put(POSITION_FIRST, mContext.getString(R.string.home_ranking_webtoon));
						mRankingMap.put(POSITION_SECOND, mContext.getString(R.string.home_ranking_ebook));
						mRankingMap.put(POSITION_THIRD, mContext.getString(R.string.home_ranking_novel));
						mRankingMap.put(POSITION_FOUR, mContext.getString(R.string.home_ranking_e_novel));
					} else {
						if (!novelEmpty) {
							mRankingMap.put(POSITION_FIRST, mContext.getString(R.string.home_ranking_webtoon));
							mRankingMap.put(POSITION_SECOND, mContext.getString(R.string.home_ranking_ebook));
							mRankingMap.put(POSITION_THIRD, mContext.getString(R.string.home_ranking_novel));
						} else {
							mRankingMap.put(POSITION_FIRST, mContext.getString(R.string.home_ranking_webtoon));
							mRankingMap.put(POSITION_SECOND, mContext.getString(R.string.home_ranking_ebook));
							mRankingMap.put(POSITION_THIRD, mContext.getString(R.string.home_ranking_e_novel));
						}
					}
				}
			} else {
				mRankingMap.put(POSITION_FIRST, mContext.getString(R.string.home_ranking_webtoon));
			}
		}
	}

	@Override
	public RankingViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return new RankingViewItemHolder(layoutInflater.inflate(R.layout.home_layout_ranking_content_item, null));
	}
	
	@Override
	public void onBindViewHolder(RankingViewItemHolder holder, final int position) {
		holder.setData(position, rankingResponse);
	}
	
	@Override
	public int getItemCount() {
		// Row count is the number of mapped sections, from 0 up to 4.
		return mRankingMap.size();
	}
	
	class RankingViewItemHolder extends RecyclerView.ViewHolder {
		RecyclerView mRecyclerView;
        SilapakonTextViewBold mTypeRankingListTv;
        RankingListAdapter mAdapter;
        RelativeLayout mTypeRankingLayout;
		
		RankingViewItemHolder(View view) {
			super(view);
            mRecyclerView =  view.findViewById(R.id.ranking_list);
            // Turns off nested scrolling for the inner list, which sits inside the outer scrolling
            // list.
            mRecyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager mRankingListLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(mRankingListLayoutManager);
            Drawable divider = ContextCompat.getDrawable(mContext, R.drawable.divider_ranking_list);
            SimpleDividerDecorator mRankingListItemDecorator = new SimpleDividerDecorator(divider);
            mRecyclerView.addItemDecoration(mRankingListItemDecorator);

			mTypeRankingListTv = view.findViewById(R.id.type_list_tv);
            mTypeRankingLayout =  view.findViewById(R.id.type_list_layout);
			
		}
		
		public void setData(final int position, final RankingResponse pRankingResponse) {
            if (mRankingMap.containsKey(position)) {
                String s = mRankingMap.get(position);
                mTypeRankingListTv.setText(s);
                final PageId pageId;
                final ArrayList<TitleVO> mRankingList;
                final int mTabIndex;
                // The category is recovered by comparing the label with each resource string; any
                // label other than webtoon, e-book or novel falls to the e-novel list and tab 3.
                if (mContext.getString(R.string.home_ranking_webtoon).equals(s)) {
                    mRankingList = pRankingResponse.getData().getListTitles();
                    pageId = PageId.PAGE_COMIC_WEBTOON;
                    mTabIndex = 0;
                } else if (mContext.getString(R.string.home_ranking_ebook).equals(s)) {
                    mRankingList = pRankingResponse.getData().getListBooks();
                    pageId = PageId.PAGE_COMIC_ECOMIC;
                    mTabIndex = 1;
                } else if (mContext.getString(R.string.home_ranking_novel).equals(s)) {
                    mRankingList = pRankingResponse.getData().getListNovels();
                    pageId = PageId.PAGE_NOVEL_WEBNOVEL;
                    mTabIndex = 2;
                } else {
                    mRankingList = pRankingResponse.getData().getListENovels();
                    pageId = PageId.PAGE_NOVEL_ENOVEL;
                    mTabIndex = 3;
                }

                // Webtoon and web novel sections use square S thumbnails; e-book and e-novel
                // sections use V.
                boolean isSquare = pageId == PageId.PAGE_COMIC_WEBTOON || pageId == PageId.PAGE_NOVEL_WEBNOVEL;
                String thumnailType = isSquare ? "S" : "V";
                // A new inner adapter is built on each bind for the section's list.
                mAdapter = new RankingListAdapter(mRankingList, mContext, thumnailType);
                // The tab index is captured per bind, so the header tap targets the tab of the
                // section currently shown.
                mTypeRankingLayout.setOnClickListener(v -> new RankingTop50TabEventBus.Sender().sendTabChangeEvent(mTabIndex));
            }

            // Applied after the label is set, so in comic-only mode the header reads the ranking
            // page title instead of the webtoon label.
            if (FeatureUtil.isOnlyReleaseComic()) {
                mTypeRankingListTv.setText(R.string.recommend_page_ranking);
            }
            mRecyclerView.setAdapter(mAdapter);
		}
	}

}
