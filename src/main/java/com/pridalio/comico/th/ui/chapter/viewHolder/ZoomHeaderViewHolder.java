/*
 * The constructor binds every view with ButterKnife and sets each click listener once. Those
 * listeners read the fields titleDetail, giftTitleInfo and readChapterId, and report through
 * ChapterListFragment.OnChapterMenuListener. onBind replaces those fields and refreshes the views,
 * so a click always acts on the latest bound data. bindGift fills the gift and pass box from
 * GiftTitleInfo, and KeywordAdapter lists the keywords in a horizontal row.
 */
package com.pridalio.comico.th.ui.chapter.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.Genre;
import com.pridalio.comico.th.chapterData.serverModel.GiftTitleInfo;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.serverModel.TitleHashTagItem;
import com.pridalio.comico.th.enums.EnumGiftTitleInfoType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.ui.chapter.fragment.ChapterListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * First row of the chapter list: the title's cover (tall for volumes, wide otherwise, and the
 * list's pull-zoom view), its name, author and genre, the gift/pass box with its countdown, the
 * read, order, download and favorite buttons, and the title's keywords.
 */
public class ZoomHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vertical_image_layout) ViewGroup verticalContainer;
    @BindView(R.id.vertical_image_view) ImageView verticalImageView;
    @BindView(R.id.reward_coin_icon) ImageView verticalRewardCoinIcon;
    @BindView(R.id.author_name_textView) TextView verticalAuthorNameTextView;
    @BindView(R.id.gener_textView) TextView verticalGenerTextView;
    @BindView(R.id.outofcontract_textView) TextView verticalOutofContractTextView;
    @BindView(R.id.vertical_received_button) TextView verticalReceivedButton;
    @BindView(R.id.vertical_status_watch_ad) LinearLayout verticalStatusWatchAd;
    @BindView(R.id.linearVerticalVideoChapter) LinearLayout linearVerticalVideoChapter;
    @BindView(R.id.title_header_author_new_v) LinearLayout authorNewV;
    @BindView(R.id.title_header_author_new_view_count_v) TextView viewCountV;
    @BindView(R.id.title_header_author_new_like_count_v) TextView likeCountV;
    @BindView(R.id.horizental_image_layout) ViewGroup horizentalContainer;
    @BindView(R.id.horizental_image_view) ImageView horizentalImageView;
    @BindView(R.id.horizental_outofcontract_textView) TextView horizentalOutofcontractTextView;
    @BindView(R.id.horizental_title_name_textView) TextView horizentalTitleNameTextView;
    @BindView(R.id.horizental_author_name_textView) TextView horizentalAuthorNameTextView;
    @BindView(R.id.horizental_genre_textView) TextView horizentalGenreTextView;
    @BindView(R.id.horizental_reward_coin_icon) ImageView horizentalRewardCoinIcon;
    @BindView(R.id.horizental_received_button) TextView horizentalReceivedButton;
    @BindView(R.id.horizental_status_watch_ad) LinearLayout horizentalStatusWatchAd;
    @BindView(R.id.linearHorizentalVideoChapter) LinearLayout linearHorizentalVideoChapter;
    @BindView(R.id.pass_info_layout) LinearLayout passInfoLayout;
    @BindView(R.id.pass_icon) ImageView passIcon;
    @BindView(R.id.ticket_total_textView) TextView ticketTotalTextView;
    @BindView(R.id.cowndown_tv) TextView cowndownTextView;
    @BindView(R.id.rental_pass_expired_tv) TextView expireTextView;
    @BindView(R.id.gift_notice_img) ImageView passInfoImageView;
    @BindView(R.id.count_down_layout) LinearLayout countDownLayout;
    @BindView(R.id.progress_bar) ProgressBar cycleDayProgressBar;
    @BindView(R.id.count_down_finish_layout) View mCountDownFinish;
    @BindView(R.id.cowndown_time_tv) CountdownView mCountDownTime;
    @BindView(R.id.count_down_progress_layout) View mCountDownProgress;
    @BindView(R.id.button_layout) LinearLayout buttonLayout;
    @BindView(R.id.order_layout) LinearLayout orderLayout;
    @BindView(R.id.read_layout) LinearLayout readLayout;
    @BindView(R.id.read_imageView) ImageView readImageView;
    @BindView(R.id.read_textView) TextView readTextView;
    @BindView(R.id.download_layout) LinearLayout downloadLayout;
    @BindView(R.id.favorite_layout) LinearLayout favoriteLayout;
    @BindView(R.id.favorite_image) ImageView favorityIcon;
    @BindView(R.id.have_discount_textView) TextView haveDiscountTextView;
    @BindView(R.id.layout_tooltip) RelativeLayout toolTip;
    @BindView(R.id.mSearchKeywordLayout) RecyclerView mRecyclerKeyWord;

    /**
     * The list that owns this row. onBind tells it which cover container it should zoom when
     * pulled.
     */
    private final PullZoomRecyclerView recyclerView;
    private final ChapterListFragment.OnChapterMenuListener listener;
    /**
     * Set by onBind and read later by the click listeners. A click that comes before the first
     * onBind sees null.
     */
    private TitleDetail titleDetail;
    private GiftTitleInfo giftTitleInfo;
    /**
     * Chosen in onBind. A value of 0 or less means there is nothing to read: the read button is
     * hidden and read clicks do nothing.
     */
    private int readChapterId;

    public ZoomHeaderViewHolder(View itemView, PullZoomRecyclerView recyclerView, ChapterListFragment.OnChapterMenuListener listener) {
        super(itemView);
        // Binding comes first, because every line below uses the bound views.
        ButterKnife.bind(this, itemView);
        this.recyclerView = recyclerView;
        this.listener = listener;
        mRecyclerKeyWord.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Sort, download and received clicks are passed on without any check on the bound data.
        orderLayout.setOnClickListener(v -> listener.onSortChange());
        readLayout.setOnClickListener(v -> {
            // No request is sent before a title is bound or while no chapter id was chosen.
            if (titleDetail != null && readChapterId > 0) {
                listener.onRead(titleDetail.getId(), readChapterId);
            }
        });
        downloadLayout.setOnClickListener(v -> listener.onStartDownload());
        favoriteLayout.setOnClickListener(v -> {
            if (titleDetail != null) {
                // Passes the opposite of the current state, so tapping while the title is a
                // favorite asks to remove it.
                listener.onFavority(!titleDetail.isFavorite());
            }
        });
        // Both the vertical and the horizontal versions share one listener, because onBind shows
        // only one of the two containers.
        View.OnClickListener received = v -> listener.onReceived();
        verticalReceivedButton.setOnClickListener(received);
        horizentalReceivedButton.setOnClickListener(received);
        View.OnClickListener watchAd = v -> {
            if (giftTitleInfo != null) {
                listener.onWatchAds(giftTitleInfo.getUserPresentId());
            }
        };
        verticalStatusWatchAd.setOnClickListener(watchAd);
        horizentalStatusWatchAd.setOnClickListener(watchAd);
        View.OnClickListener videos = v -> {
            if (titleDetail != null) {
                listener.onVideoChapterList(titleDetail.getId());
            }
        };
        linearVerticalVideoChapter.setOnClickListener(videos);
        linearHorizentalVideoChapter.setOnClickListener(videos);
        passInfoLayout.setOnClickListener(v -> {
            if (giftTitleInfo != null) {
                // Passes false only when the gift's type equals the RENTAL_TICKET target, and true
                // for every other type.
                listener.onPassInfo(!EnumGiftTitleInfoType.RENTAL_TICKET.getTarget().equals(giftTitleInfo.getType()));
            }
        });
    }

    /**
     * The read button opens the chapter read last (continueReadChapterId) or, without one, the
     * first chapter by display order.
     */
    public void onBind(int fragmentType, TitleDetail titleDetail, List<ChapterDetail> contentList, GiftTitleInfo giftTitleInfo,
                       int continueReadChapterId, ArrayList<TitleHashTagItem> keywords) {
        // The fields are stored before the null check, so a null title turns off the read,
        // favorite and video clicks. The views keep whatever they showed before.
        this.titleDetail = titleDetail;
        this.giftTitleInfo = giftTitleInfo;
        if (titleDetail == null) {
            return;
        }

        // The title's level picks the layout. If it equals the VOLUME tag, the vertical container
        // and the vertical cover URL are used; otherwise the horizontal container and the large
        // cover URL are used.
        boolean volume = EnumLevelType.VOLUME.getTag().equals(titleDetail.getLevel());
        verticalContainer.setVisibility(volume ? View.VISIBLE : View.GONE);
        horizentalContainer.setVisibility(volume ? View.GONE : View.VISIBLE);
        ImageView cover = volume ? verticalImageView : horizentalImageView;
        // When there are no thumbnail URLs, no image load starts and the cover keeps its current
        // drawable.
        if (titleDetail.getThumbnailUrl() != null) {
            String url = volume ? titleDetail.getThumbnailUrl().getTitleVerticalUrl() : titleDetail.getThumbnailUrl().getTitleLargeUrl();
            Glide.with(cover).load(url).placeholder(R.drawable.noimg_title).into(cover);
        }
        recyclerView.setZoomView(volume ? verticalContainer : horizentalContainer);

        String genre = genreNames(titleDetail.getGenreList());
        // Only the horizontal layout has a title-name view bound here.
        horizentalTitleNameTextView.setText(titleDetail.getName());
        verticalAuthorNameTextView.setText(titleDetail.getAuthor());
        horizentalAuthorNameTextView.setText(titleDetail.getAuthor());
        verticalGenerTextView.setText(genre);
        horizentalGenreTextView.setText(genre);
        viewCountV.setText(String.valueOf(titleDetail.getReadtotalcnt()));
        likeCountV.setText(String.valueOf(titleDetail.getLikeCount()));
        // A null status counts as not out of contract.
        boolean outOfContract = titleDetail.getStatus() != null && titleDetail.getStatus().isOutOfContract();
        verticalOutofContractTextView.setVisibility(outOfContract ? View.VISIBLE : View.GONE);
        horizentalOutofcontractTextView.setVisibility(outOfContract ? View.VISIBLE : View.GONE);
        int videos = titleDetail.getVideoChapterCount() > 0 ? View.VISIBLE : View.GONE;
        linearVerticalVideoChapter.setVisibility(videos);
        linearHorizentalVideoChapter.setVisibility(videos);
        favorityIcon.setImageResource(titleDetail.isFavorite() ? R.drawable.ic_fav_active : R.drawable.ic_fav_normal);
        // The discount label shows whenever getDisCount is non-null, whatever its value.
        haveDiscountTextView.setVisibility(titleDetail.getDisCount() != null ? View.VISIBLE : View.GONE);

        // A positive continueReadChapterId is used as is. Otherwise the chapter with the smallest
        // display order is picked: with orders 3, 1, 2 it is the second chapter. Because the
        // comparison is strict, a tie keeps the earlier chapter in the list.
        readChapterId = continueReadChapterId;
        if (readChapterId <= 0 && contentList != null && !contentList.isEmpty()) {
            ChapterDetail first = contentList.get(0);
            for (ChapterDetail chapter : contentList) {
                if (chapter.getDisplayOrder() < first.getDisplayOrder()) {
                    first = chapter;
                }
            }
            readChapterId = first.getId();
        }
        readLayout.setVisibility(readChapterId > 0 ? View.VISIBLE : View.GONE);

        bindGift(giftTitleInfo);
        // A null keyword list becomes an empty one, so the adapter never holds null.
        mRecyclerKeyWord.setVisibility(keywords == null || keywords.isEmpty() ? View.GONE : View.VISIBLE);
        mRecyclerKeyWord.setAdapter(new KeywordAdapter(keywords == null ? new ArrayList<>() : keywords));
    }

    /**
     * Visibilities are set before the null return, so a null gift hides the pass box and the
     * received and watch-ad buttons.
     */
    private void bindGift(GiftTitleInfo gift) {
        passInfoLayout.setVisibility(gift != null ? View.VISIBLE : View.GONE);
        // The received button shows only while there are unreceived gifts; the watch-ad button
        // shows only while the ads bonus is above zero.
        int received = gift != null && gift.getUnreceivedGift() > 0 ? View.VISIBLE : View.GONE;
        verticalReceivedButton.setVisibility(received);
        horizentalReceivedButton.setVisibility(received);
        int ads = gift != null && gift.getAdsBonus() > 0 ? View.VISIBLE : View.GONE;
        verticalStatusWatchAd.setVisibility(ads);
        horizentalStatusWatchAd.setVisibility(ads);
        if (gift == null) {
            return;
        }
        ticketTotalTextView.setText(String.valueOf(gift.getTotal()));
        // A remaining time of zero or less shows the finished view instead of the countdown.
        boolean counting = gift.getRemainingTime() > 0;
        mCountDownProgress.setVisibility(counting ? View.VISIBLE : View.GONE);
        mCountDownFinish.setVisibility(counting ? View.GONE : View.VISIBLE);
        if (counting) {
            // Remaining time is in seconds and the cycle in days; the bar shows the elapsed share.
            mCountDownTime.start(gift.getRemainingTime() * 1000L);
            // The cycle is converted from days to seconds in long arithmetic. For example, 7 days
            // gives 604800; with 151200 seconds left, 151200 * 100 / 604800 = 25, so the bar shows
            // 75.
            long cycle = gift.getCycle() * 24L * 60 * 60;
            // A cycle of zero or less leaves the bar unchanged and avoids dividing by zero.
            if (cycle > 0) {
                cycleDayProgressBar.setProgress((int) (100 - gift.getRemainingTime() * 100 / cycle));
            }
        }
    }

    /**
     * Joins the genre names with ", ": Action and Drama become "Action, Drama". A null or empty
     * list gives "".
     */
    private static String genreNames(List<Genre> genres) {
        StringBuilder names = new StringBuilder();
        if (genres != null) {
            for (Genre genre : genres) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(genre.getName());
            }
        }
        return names.toString();
    }

    /**
     * Each keyword is a plain TextView made in code, showing "#" followed by the name; "romance"
     * becomes "#romance".
     */
    private static class KeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<TitleHashTagItem> keywords;

        KeywordAdapter(List<TitleHashTagItem> keywords) {
            this.keywords = keywords;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // setPadding takes pixels, so this padding does not scale with screen density.
            view.setPadding(16, 8, 16, 8);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("#" + keywords.get(position).getName());
        }

        @Override
        public int getItemCount() {
            // onBind always passes a non-null list, so size is safe to read here.
            return keywords.size();
        }
    }
}
