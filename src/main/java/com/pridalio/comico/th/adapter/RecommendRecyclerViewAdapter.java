/*
 * Shows the home screen's recommendation sections in a RecyclerView, using each item's enum
 * ordinal as its view type. getItemViewType reads the ordinal from the item at a position.
 * onCreateViewHolder turns that ordinal back into an enum constant and builds the matching holder.
 * onBindViewHolder looks up the same constant again and renders only when both the holder and the
 * model have the expected concrete classes. setVisibleItems replaces the list contents but calls
 * no notify method. Banner holders have destroy() called both when they are detached from the
 * window and when they are recycled.
 */
package com.pridalio.comico.th.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.adapter.viewholder.BannerViewHolder;
import com.pridalio.comico.th.adapter.viewholder.BaseRecommendationViewHolder;
import com.pridalio.comico.th.adapter.viewholder.ForYouViewHolder;
import com.pridalio.comico.th.adapter.viewholder.GiftViewHolder;
import com.pridalio.comico.th.adapter.viewholder.HashTagViewHolder;
import com.pridalio.comico.th.adapter.viewholder.HistoryViewHolder;
import com.pridalio.comico.th.adapter.viewholder.LineBannerViewHolder;
import com.pridalio.comico.th.adapter.viewholder.NewContentViewHolder;
import com.pridalio.comico.th.adapter.viewholder.NoticeViewHolder;
import com.pridalio.comico.th.adapter.viewholder.RankingViewHolder;
import com.pridalio.comico.th.adapter.viewholder.RecommendationSupportRefreshViewHolder;
import com.pridalio.comico.th.adapter.viewholder.RecommendationViewHolder;
import com.pridalio.comico.th.adapter.viewholder.RelatedTitle1sViewHolder;
import com.pridalio.comico.th.adapter.viewholder.RelatedTitle2sViewHolder;
import com.pridalio.comico.th.adapter.viewholder.ShareViewHolder;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.enums.EnumHomeRecommendationPosition;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class RecommendRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The single list backing every position. getVisibleItems hands out this live list, so a
	 * caller who changes it changes what the adapter reports. RecyclerView only notices such
	 * changes after a notify call, and none is made here.
	 */
	private final List<RecommendationViewHolderModel> visibleItems = new ArrayList<>();

	/**
	 * Only BannerViewHolder (activity, listener) and NewContentViewHolder (fragmentManager)
	 * receive these constructor arguments.
	 */
	private FragmentManager fragmentManager;
	private Activity activity;
	private BannerViewHolder.OnGestureListener listener;


	public RecommendRecyclerViewAdapter(FragmentManager fragmentManager, Activity activity,
										BannerViewHolder.OnGestureListener listener) {
		this.fragmentManager = fragmentManager;
		this.activity = activity;
		this.listener = listener;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// viewType is always an ordinal from getItemViewType, so values()[viewType] reverses it.
		// For example, if HOT_HIT has ordinal k, values()[k] is HOT_HIT. A value outside the
		// enum's range would throw ArrayIndexOutOfBoundsException.
		EnumHomeRecommendationPosition enumPosition = EnumHomeRecommendationPosition.values()[viewType];

		BaseRecommendationViewHolder viewHolder = null;
		switch (enumPosition) {
			case BANNER:
				viewHolder = new BannerViewHolder(parent, activity, listener);
				break;
			case GIFT:
				viewHolder = new GiftViewHolder(parent);
				break;
			case READING_HISTORY:
				viewHolder = new HistoryViewHolder(parent);
				break;
			// RECOMMENDATION_1, _2 and _3 build the same holder class but have different ordinals.
			// RecyclerView therefore keeps them in separate recycle pools, and a holder created
			// for one slot is never reused for another.
			case RECOMMENDATION_1:
				viewHolder = new RecommendationViewHolder(parent);
				break;
			// Both constants share one holder class. onBindViewHolder tells them apart by the
			// model's class, not by the holder.
			case HOT_HIT:
			case REWARD_COIN:
				viewHolder = new RecommendationSupportRefreshViewHolder(parent);
				break;

			case RELATED_TITLE_1S:
				viewHolder = new RelatedTitle1sViewHolder(parent);
				break;
			case RELATED_TITLE_2S:
				viewHolder = new RelatedTitle2sViewHolder(parent);
				break;
			case FOR_YOU:
				viewHolder = new ForYouViewHolder(parent);
				break;
			case NOTICE_BANNER:
				viewHolder = new NoticeViewHolder(parent);
				break;
			case RECOMMENDATION_2:
				viewHolder = new RecommendationViewHolder(parent);
				break;
			case HASH_TAG:
				viewHolder = new HashTagViewHolder(parent);
				break;
			case RANKING:
				viewHolder = new RankingViewHolder(parent);
				break;
			case LINE_BANNER:
				viewHolder = new LineBannerViewHolder(parent);
				break;
			case RECOMMENDATION_3:
				viewHolder = new RecommendationViewHolder(parent);
				break;
			case NEW_CONTENT:
				viewHolder = new NewContentViewHolder(parent, fragmentManager);
				break;
			case SHARE:
				viewHolder = new ShareViewHolder(parent);
				break;
			default:
				break;
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
		// The view type is worked out again from the position instead of read from the holder. It
		// matches the holder's type only while visibleItems is unchanged since the holder was
		// created for this position.
		int viewType = getItemViewType(position);
		EnumHomeRecommendationPosition enumPosition = EnumHomeRecommendationPosition.values()[viewType];
		RecommendationViewHolderModel recommendationViewHolderModel = visibleItems.get(position);
		
		DebugLog.d("RecommendRecyclerViewAdapter","onBindViewHolder", recommendationViewHolderModel);
		switch (enumPosition) {
			case BANNER:
				// Every case is guarded twice in the same way. If the holder or the model is not
				// the expected class, nothing is rendered and the holder keeps whatever it last
				// showed. For example, a BANNER position whose model is not a Banner is skipped
				// without any error.
				if (holder instanceof BannerViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.Banner) {
						RecommendationViewHolderModel.Banner banner = (RecommendationViewHolderModel.Banner) recommendationViewHolderModel;

						((BannerViewHolder)holder).render(banner);
					}
				}
				break;
			case GIFT:
				if (holder instanceof GiftViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.Gift) {
						RecommendationViewHolderModel.Gift gift = (RecommendationViewHolderModel.Gift) recommendationViewHolderModel;

						((GiftViewHolder)holder).render(gift);
					}
				}
				break;
			case READING_HISTORY:
				if (holder instanceof HistoryViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.History) {
						RecommendationViewHolderModel.History history = (RecommendationViewHolderModel.History) recommendationViewHolderModel;

						((HistoryViewHolder) holder).render(history);
					}
				}
				break;
			// The three recommendation slots share one binding path because they use the same
			// holder and model classes.
			case RECOMMENDATION_1:
			case RECOMMENDATION_2:
			case RECOMMENDATION_3:
				bindRecommendationViewHolder(holder, recommendationViewHolderModel);
				break;
			// HOT_HIT and REWARD_COIN reach the same holder class. The model check picks the
			// render overload: HotHitSection here and RewardCoinSection below.
			case HOT_HIT:
				if (holder instanceof RecommendationSupportRefreshViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.HotHitSection) {
						RecommendationViewHolderModel.HotHitSection hotHitSection = (RecommendationViewHolderModel.HotHitSection) recommendationViewHolderModel;

						((RecommendationSupportRefreshViewHolder)holder).render(hotHitSection);
					}
				}
				break;
			case REWARD_COIN:
				if (holder instanceof RecommendationSupportRefreshViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.RewardCoinSection) {
						RecommendationViewHolderModel.RewardCoinSection coinSection = (RecommendationViewHolderModel.RewardCoinSection) recommendationViewHolderModel;

						((RecommendationSupportRefreshViewHolder)holder).render(coinSection);
					}
				}
				break;
			case RELATED_TITLE_1S:
				if (holder instanceof RelatedTitle1sViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.RelatedTitlesSection1) {
						RecommendationViewHolderModel.RelatedTitlesSection1 relatedTitlesSection1 = (RecommendationViewHolderModel.RelatedTitlesSection1) recommendationViewHolderModel;

						((RelatedTitle1sViewHolder)holder).render(relatedTitlesSection1);
					}
				}
				break;
			case RELATED_TITLE_2S:
				if (holder instanceof RelatedTitle2sViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.RelatedTitlesSection2) {
						RecommendationViewHolderModel.RelatedTitlesSection2 relatedTitlesSection2 = (RecommendationViewHolderModel.RelatedTitlesSection2) recommendationViewHolderModel;

						((RelatedTitle2sViewHolder)holder).render(relatedTitlesSection2);
					}
				}
				break;
			case FOR_YOU:
				if (holder instanceof ForYouViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.ForYou) {
						RecommendationViewHolderModel.ForYou forYou = (RecommendationViewHolderModel.ForYou) recommendationViewHolderModel;

						((ForYouViewHolder)holder).render(forYou);
					}
				}
				break;
			case NOTICE_BANNER:
				if (holder instanceof NoticeViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.Notice) {
						RecommendationViewHolderModel.Notice notice = (RecommendationViewHolderModel.Notice) recommendationViewHolderModel;

						((NoticeViewHolder) holder).render(notice);
					}
				}
				break;

			case HASH_TAG:
				if (holder instanceof HashTagViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.Hashtag) {
						RecommendationViewHolderModel.Hashtag hashtag = (RecommendationViewHolderModel.Hashtag) recommendationViewHolderModel;

						((HashTagViewHolder) holder).render(hashtag);
					}
				}
				break;
			case RANKING:
				if (holder instanceof RankingViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.Ranking) {
						RecommendationViewHolderModel.Ranking ranking = (RecommendationViewHolderModel.Ranking) recommendationViewHolderModel;

						((RankingViewHolder) holder).render(ranking);
					}
				}
				break;
			case LINE_BANNER:
				if (holder instanceof LineBannerViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.LineBanner) {
						RecommendationViewHolderModel.LineBanner lineBanner = (RecommendationViewHolderModel.LineBanner) recommendationViewHolderModel;

						((LineBannerViewHolder) holder).render(lineBanner);
					}
				}
				break;
			case NEW_CONTENT:
				if (holder instanceof NewContentViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.NewContent) {
						RecommendationViewHolderModel.NewContent newContent = (RecommendationViewHolderModel.NewContent) recommendationViewHolderModel;

						((NewContentViewHolder) holder).render(newContent);
					}
				}
				break;
			case SHARE:
				if (holder instanceof ShareViewHolder) {
					if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.Share) {
						RecommendationViewHolderModel.Share share = (RecommendationViewHolderModel.Share) recommendationViewHolderModel;

						((ShareViewHolder) holder).render(share);
					}
				}
				break;
		}
	}




	/**
	 * Renders only when the holder is a RecommendationViewHolder and the model is a
	 * Recommendation; any other pairing is left untouched.
	 */
	private void bindRecommendationViewHolder(final RecyclerView.ViewHolder holder, final RecommendationViewHolderModel recommendationViewHolderModel) {
		if (holder instanceof RecommendationViewHolder) {
			if (recommendationViewHolderModel instanceof RecommendationViewHolderModel.Recommendation) {
				RecommendationViewHolderModel.Recommendation recommendation = (RecommendationViewHolderModel.Recommendation) recommendationViewHolderModel;

				((RecommendationViewHolder) holder).render(recommendation);
			}
		}
	}

	@Override
	public int getItemViewType(final int position) {
		// The ordinal serves as the view type, so onCreateViewHolder and onBindViewHolder must map
		// it back through the same enum's values().
		return visibleItems.get(position).getEnumHomeRecommendation().ordinal();
	}

	@Override
	public int getItemCount() {
		return visibleItems.size();
	}

	public List<RecommendationViewHolderModel> getVisibleItems() {
		return visibleItems;
	}

	/**
	 * Copies the elements into the existing list instead of keeping the caller's list. Passing the
	 * list returned by getVisibleItems leaves it empty, because clear runs before addAll on that
	 * same list. A null argument makes addAll throw NullPointerException.
	 */
	public void setVisibleItems(final List<RecommendationViewHolderModel> visibleItems) {
		this.visibleItems.clear();
		this.visibleItems.addAll(visibleItems);
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		DebugLog.d("RecommendRecyclerViewAdapter","onViewRecycled", holder);

		// Frees banner resources when the holder goes back to the pool, so a reused holder starts
		// from a fresh render.
		if (holder instanceof BannerViewHolder) {
			((BannerViewHolder)holder).destroy();
		}
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		DebugLog.d("RecommendRecyclerViewAdapter","onViewDetachedFromWindow", holder);

		// Banners are also destroyed as soon as they leave the screen, so one holder can get
		// destroy() twice: first on detach, then on recycle.
		if (holder instanceof BannerViewHolder) {
			((BannerViewHolder)holder).destroy();
		}
	}
}
