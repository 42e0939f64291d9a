/*
 * Binds one chapter row of a RecyclerView list. onBind first hides every optional badge, price and
 * state view, then shows again only those that apply to the given chapter, so a recycled row keeps
 * nothing from the chapter it showed before. Along the way it checks the local download and read
 * records and sets the title, the THB price and the discount labels. It hands the purchase, rental
 * and free state to setItems and the coin details to initCoinLayout, then sizes the thumbnail by
 * level type and loads it through the Glide request passed in. A click reports the chapter to the
 * listener with a flag that says whether it can be read by download, rental or coin purchase. Date
 * strings from the sale policy and purchase info become epoch milliseconds through
 * convertStringToLong, where 0 means missing or unreadable.
 */
package com.pridalio.comico.th.ui.chapter.viewHolder;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.common.utils.DeviceUtil;
import com.melralin.navigation.login.LoginManager;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseInfo;
import com.pridalio.comico.th.chapterData.serverModel.ChapterSalePolicy;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.database.dao.ItemDAO;
import com.pridalio.comico.th.enums.EnumGiftTitleInfoType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumPurchaseType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.imageLoader.GlideRequest;
import com.pridalio.comico.th.ui.chapter.fragment.ChapterListFragment;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.melralin.common.ui.common.view.LabelImageView;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.DimsUtil;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.Utils;
import com.melralin.common.ui.common.view.AutofitTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

public class ChapterItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = ChapterItemViewHolder.class.getSimpleName();
    @BindView(R.id.cell_layout)
    LinearLayout cellLayout;
    @BindView(R.id.thumbnail_layout)
    RelativeLayout thumbnailLayout;
    @BindView(R.id.thumbnail_image_view)
    LabelImageView thumbnailImageView;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.chapter_goodcount_textView)
    TextView chapterGoodCountTextView;
    @BindView(R.id.chapter_free_textView)
    TextView chapterFreeTextView;
    @BindView(R.id.tx_discount_expire)
    AutofitTextView dateDiscountTextView;
    @BindView(R.id.chapter_state_textView)
    TextView chapterStateTextView;
    @BindView(R.id.coin_price_THB)
    TextView coinPriceTHB;
    @BindView(R.id.reward_coin_icon)
    ImageView rewardIcon;
    @BindView(R.id.coin_icon)
    ImageView coinIcon;
    @BindView(R.id.coin_price_textView)
    TextView coinPriceTextView;
    @BindView(R.id.article_price_block_prepay)
    TextView chapterPriceBlockPrePay;
    @BindView(R.id.chapter_like)
    ImageView chapterLike;
    @BindView(R.id.mark_read_imageView)
    ImageView markReadImageView;
    @BindView(R.id.rental_ticket_imageView)
    ImageView rentalTicketImageView;
    @BindView(R.id.lock_image_view)
    LabelImageView lockImageView;
    @BindView(R.id.new_pass_textView)
    TextView newPassTextView;
    @BindView(R.id.img_label_m)
    AppCompatImageView imgLabelM;
    @BindView(R.id.isDownload)
    TextView downloadView;

    @BindView(R.id.img_label_verify_age)
    AppCompatImageView imgLabelVerifyAge;

    /**
     * Item view kept to reach the Context and Resources and to attach the row click listener.
     */
    private View rootView;

    /**
     * Bitmap request supplied by the adapter; each loadImage call builds on it to load a
     * thumbnail.
     */
    private GlideRequest<Bitmap> glideRequest;

    /**
     * Formatters built once per holder from string resources and reused for every bind, used for
     * the rental end time and the free period end time.
     */
    private SimpleDateFormat mRentFormatter;
    private SimpleDateFormat mFreeFormatter;

    /**
     * May be null; the click handler then does nothing.
     */
    private ChapterListFragment.OnChapterMenuListener listener;

    /**
     * Chapter from the latest bind; initCoinLayout reads this field rather than a parameter, so
     * onBind must set it before setItems runs.
     */
    private ChapterDetail chapterDetail;
    /**
     * Resolved from Koin when the holder is created; setChapterReaded uses it only to decide
     * whether the Realm read record is consulted.
     */
    private LoginManager loginManager = KoinJavaComponent.<LoginManager>get((LoginManager.class));



    /**
     * Binding must come before the formatters and before any field is touched, since they need the
     * bound views and the Context of the item view.
     */
    public ChapterItemViewHolder(View itemView, GlideRequest<Bitmap> imageRequest,ChapterListFragment.OnChapterMenuListener listener) {
        super(itemView);
        rootView = itemView;

        this.glideRequest = imageRequest;
        this.listener = listener;

        ButterKnife.bind(this, itemView);

        mRentFormatter = new SimpleDateFormat(rootView.getContext().getString(R.string.fmt_rent_time), Locale.US);
        mFreeFormatter = new SimpleDateFormat(rootView.getContext().getString(R.string.fmt_free_time), Locale.US);
    }

    /**
     * Returns at once when either detail is null, which leaves the row showing whatever the
     * previous bind left there. oldBookmarkId picks the single row that gets the bookmark mark.
     */
    public void onBind(TitleDetail titleDetail, ChapterDetail chapterDetail,int oldBookmarkId) {
        if (titleDetail == null) {
            return;
        }

        if (chapterDetail == null) {
            return;
        }
        // Recycled holders still show the views of their last chapter, so every optional view is
        // hidden here and the steps below re-show only the ones that apply.
        coinIcon.setVisibility(View.GONE);
        rewardIcon.setVisibility(View.GONE);
        coinPriceTextView.setVisibility(View.GONE);
        coinPriceTHB.setVisibility(View.GONE);
        chapterStateTextView.setVisibility(View.GONE);
        chapterFreeTextView.setVisibility(View.GONE);
        dateDiscountTextView.setVisibility(View.GONE);
        rentalTicketImageView.setVisibility(View.GONE);
        chapterPriceBlockPrePay.setVisibility(View.GONE);
        lockImageView.setVisibility(View.GONE);
        newPassTextView.setVisibility(View.GONE);
        downloadView.setVisibility(View.GONE);
        chapterGoodCountTextView.setVisibility(View.GONE);
        markReadImageView.setVisibility(View.GONE);

        this.chapterDetail = chapterDetail;
        EnumTitleType enumTitleType = EnumTitleType.getEnumByName(titleDetail.get_type());
        int typeTitle = DetailTypeUtil.getContentType(titleDetail.getLevel(), titleDetail.get_type());

        boolean isDownloaded = false;
        // Only TITLE type titles are checked in the download store; any other type counts as not
        // downloaded, so the download badge stays hidden and the click flag has to rest on the
        // purchase state.
        if (enumTitleType == EnumTitleType.TITLE) {
            isDownloaded = RealmController.with(rootView.getContext()).isChapter(chapterDetail.getTitleId(), chapterDetail.getId(),typeTitle);
        }

        // ================start show detail===========================================
        if (isDownloaded) {
            downloadView.setVisibility(View.VISIBLE);
        }

        // The lambda below can only capture an effectively final local, hence this copy.
        boolean finalIsDownloaded = isDownloaded;
        rootView.setOnClickListener((View view) -> {
            if (listener != null) {
                ComicoUtil.enableClickFastCheck(rootView);

                // The purchase type is worked out when the row is clicked, from the chapter
                // captured at bind time. The flag is true for a downloaded chapter, a rental with
                // points or coins, or a coin purchase; being free or inside a free period does not
                // set it here.
                String purchaseTypeSub = DetailTypeUtil.getPurchaseType(chapterDetail);
                boolean isNotOutOfContract = EnumPurchaseType.RENT_WITH_POINT.getType().equals(purchaseTypeSub) ||
                        EnumPurchaseType.RENT_WITH_COIN.getType().equals(purchaseTypeSub);
                boolean isPurchasedWithCoin = EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(purchaseTypeSub);
                boolean isReadableWithoutOutContact = finalIsDownloaded || isNotOutOfContract || isPurchasedWithCoin;

                listener.onItemSelect(chapterDetail.getTitleId(), chapterDetail.getId(), chapterDetail.isAdultContent(),isReadableWithoutOutContact);
            }
        });
        EnumLevelType type = DetailTypeUtil.getLevelType(titleDetail.getLevel());
        // Picks the cell background from the server read flag and the local read records.
        setChapterReaded(titleDetail.getId(), chapterDetail.getId(),typeTitle, chapterDetail.isRead());

        // The bookmark mark shows only on the row whose chapter id equals oldBookmarkId. With
        // oldBookmarkId 12, chapter 12 shows it and chapter 13 does not.
        markReadImageView.setVisibility(chapterDetail.getId() == oldBookmarkId ? View.VISIBLE : View.GONE);

        try {
            titleTextView.setText(chapterDetail.getName());
            ChapterSalePolicy salePolicy =  chapterDetail.getSalePolicy();

            // THB price
            if (salePolicy != null && salePolicy.getIsExchange() == 'Y') {
                SpannableString strTHBCoin = initTHBCoinText(salePolicy);
                if (!strTHBCoin.toString().isEmpty()) {
                    coinPriceTHB.setVisibility(View.VISIBLE);
                    coinPriceTHB.setText(strTHBCoin);
                }
            }
            // sale %
            thumbnailImageView.setLabelText(null);
            lockImageView.setLabelText(null);

            int percent = salePolicy.getDiscountPercent();

            if (percent > 0) {
                // With a percent of 30 this gives "-30%". The doubled percent sign is a literal
                // percent in the format string.
                String sale = String.format(Locale.getDefault(), "-%d%%", percent);
                thumbnailImageView.setLabelText(sale);
                lockImageView.setLabelText(sale);
            }

            // The state text goes back to normal style and colour because setItems may turn it
            // bold (purchased) or red (rented) for an earlier chapter. It has to happen before
            // setItems so the state colour can win.
            this.chapterStateTextView.setTypeface(null, Typeface.NORMAL);
            this.chapterStateTextView.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.text_color_detail_normal));
        } catch (Exception ex) {
            // Any failure in the block above is only logged; binding carries on with setItems and
            // the thumbnail.
            ToastLog.e(TAG," onBind exception:" + ex.getMessage());
        }


        setItems(chapterDetail);
        // VOLUME level titles use the vertical thumbnail URL and size; every other level uses the
        // horizontal ones.
        if (type == EnumLevelType.VOLUME) {
            setVerticalLayout();
            loadImage(chapterDetail.getThumbnailImageVerticalUrl());
        } else {
            setHorizentalLayout();
            loadImage(chapterDetail.getThumbnailImageUrl());
        }

        chapterLike.setVisibility(chapterDetail.isLike() ? View.VISIBLE : View.GONE);


    }

    /**
     * Size setup by type
     */

    private void setVerticalLayout() {
        try {
            // Adds 9.6dp margins on the left and right of the vertical thumbnail, with no top or
            // bottom margin. The width and height come from dimension resources converted to whole
            // pixels.
            DisplayUtil.setMarginsByDPValue(thumbnailLayout, 9.6 , 0, 9.6, 0);
            thumbnailLayout.getLayoutParams().width = (int) rootView.getResources().getDimension(R.dimen.article_vertical_image_width);
            thumbnailLayout.getLayoutParams().height = (int) rootView.getResources().getDimension(R.dimen.article_vertical_image_height);
        } catch (Exception ex) {
            ToastLog.e(TAG," setVerticalLayout exception:" + ex.getMessage());
        }
    }

    private void setHorizentalLayout() {
        try {
            // Margins are reset to zero so that a holder last bound as a vertical row loses the
            // side margins.
            DisplayUtil.setMarginsByDPValue(thumbnailLayout, 0, 0, 0, 0);
            thumbnailLayout.getLayoutParams().width = (int) rootView.getResources().getDimension(R.dimen.article_thumbnail_image_width);
            thumbnailLayout.getLayoutParams().height = (int) rootView.getResources().getDimension(R.dimen.article_thumbnail_image_height);
        } catch (Exception ex) {
            ToastLog.e(TAG," setVerticalLayout exception:" + ex.getMessage());
        }
    }

    /**
     * A chapter the server flags as read gets the read colour at once. Otherwise the Realm record
     * is checked, only when logged in, and then ItemDAO under the key "titleId-chapterId" (title
     * 5, chapter 42 gives "5-42"). Without a match the cell is white. Failures are only logged,
     * which leaves the old background.
     */
    private void setChapterReaded(int titleId, int chapterId,int typeTitle, boolean isRead) {
        try {
            int backGroundColor = R.color.article_cell_readed;
            boolean isItemRead = false;
            if (!isRead) {
                isItemRead = loginManager.isLogged() && RealmController.with(rootView.getContext()).isArticleRead(titleId, chapterId,typeTitle);
                if (!isItemRead) {
                    isItemRead = ItemDAO.isReadItem(rootView.getContext(), titleId + "-" + chapterId, typeTitle);
                }
                backGroundColor = isItemRead ? R.color.article_cell_readed : R.color.color_white;
            }
            cellLayout.setBackgroundResource(backGroundColor);
        } catch (Exception ex) {
            ToastLog.e(TAG," setChapterReaded exception:" + ex.getMessage());
        }
    }


    /**
     * Builds the THB price text from the buy and rent prices, counting only positive values. With
     * 10 and 3 it returns "(10/3 THB)", with 10 and 0 "(10 THB)", with 0 and 3 "(3 THB)", and with
     * both 0 or a null policy an empty text.
     */
    private SpannableString initTHBCoinText(ChapterSalePolicy chapterSalePolicy) {
        String str = "";
        if (chapterSalePolicy != null) {
            int coinTHB = chapterSalePolicy.getPriceTHB();
            int rentTHB = chapterSalePolicy.getRentTHB();
            if (coinTHB > 0 && rentTHB > 0) {
                str = "(" + coinTHB + "/" + rentTHB + " THB)";
            } else if (coinTHB > 0) {
                str = "(" + coinTHB + " THB)";
            } else if (rentTHB > 0) {
                str = "(" + rentTHB + " THB)";
            }
            return new SpannableString(str);
        }
        return new SpannableString(str);
    }



    private void loadImage(final String url) {
        // The URL is first turned into a request URI by DimsUtil. The image is center-cropped,
        // shows the noimg placeholder on error, cross-fades over 300 ms, and clearOnDetach clears
        // the request when the view is detached from the window.
        String uri = DimsUtil.getUriLink(Constant.context,url);
        glideRequest.load(uri)
                .centerCrop()
                .error(R.drawable.noimg_article)
                .transition(BitmapTransitionOptions.withCrossFade(300))
                .into(thumbnailImageView).clearOnDetach();
    }

    /**
     * Shows the purchase, rental, free-time or coin state of the chapter,
     * plus the updated, discount and age labels.
     * @param chapterDetail
     */
    private void setItems(ChapterDetail chapterDetail) {
        // date
        long currentDate = System.currentTimeMillis();

        // purchase data
        ChapterSalePolicy chapterSalePolicy = chapterDetail.getSalePolicy();
        // Missing or unreadable free dates become 0, and so does the whole window when there is no
        // policy. With both at 0 the window check below fails, because the current time is never
        // below 0.
        long freeDateStart = chapterSalePolicy != null ? convertStringToLong(chapterSalePolicy.getFreeBeginAt()) : 0;
        long freeDateEnd = chapterSalePolicy != null ? convertStringToLong(chapterSalePolicy.getFreeEndAt()) : 0;

        String purchaseTypeSub = DetailTypeUtil.getPurchaseType(chapterDetail);

        // A chapter counts as paid when it has a policy, is not unlimited free, and has a non-zero
        // coin, point or rental coin price. Paid chapters show a rental, purchase, free period or
        // coin state. A policy with no paid price shows the free label. Without a policy neither
        // is shown.
        if (chapterSalePolicy != null && !chapterSalePolicy.isUnlimitedFree()  && (DetailTypeUtil.getArticleCoin(chapterDetail) != 0
                || chapterSalePolicy.getPoint() != 0
                || DetailTypeUtil.getArticleRentCoin(chapterDetail) != 0)) {

            // rental or purchase default
            if (EnumPurchaseType.RENT_WITH_POINT.getType().equals(purchaseTypeSub)
                    || EnumPurchaseType.RENT_WITH_COIN.getType().equals(purchaseTypeSub)) {
                this.chapterStateTextView.setVisibility(View.VISIBLE);
                // Shows the rental end time in red. getUsePeriodTime returns 0 when no rental end
                // is known, and 0 is then formatted as the epoch instant.
                String rentDate = mRentFormatter.format(getUsePeriodTime(chapterDetail, purchaseTypeSub));
                this.chapterStateTextView.setText(rootView.getContext().getString(R.string.rent_time_title) + rentDate);
                this.chapterStateTextView.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.comico_red));
            } else if (EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(purchaseTypeSub)) {
                this.chapterStateTextView.setVisibility(View.VISIBLE);
                this.chapterStateTextView.setText(R.string.purchase_already);
                // Bold purchase label; onBind has already reset the typeface, so an unpurchased
                // row shown next goes back to normal.
                this.chapterStateTextView.setTypeface(ComicoApplication.boldTypeface);
            } else {
                // The free window includes its start and excludes its end. With a start of 1000
                // and an end of 2000, the times 1000 to 1999 show the free end date, and 2000
                // falls through to the coin layout.
                if (freeDateStart <= currentDate && currentDate < freeDateEnd) {
                    this.chapterStateTextView.setVisibility(View.VISIBLE);

                    String freeDate = mFreeFormatter.format(freeDateEnd);
                    this.chapterStateTextView.setText(rootView.getContext().getString(R.string.free_time_title) + freeDate);
                } else {
                    // get coin and money
                    initCoinLayout(chapterSalePolicy);
                }
            }
        }
        else if (chapterSalePolicy != null) {
            this.chapterFreeTextView.setVisibility(View.VISIBLE);
        }

        // set updated
        if (chapterDetail.isUpdated()) {
            // The updated icon goes to the right of the title. The else branch clears it with zero
            // resource ids, because a recycled row could still carry it.
            Drawable icon = ContextCompat.getDrawable(rootView.getContext(), R.drawable.updated_label);
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        } else {
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // date discount
        if (chapterSalePolicy != null && chapterSalePolicy.getDiscountPercent() > 0 && !chapterSalePolicy.isUnlimitedFree()) {
            dateDiscountTextView.setVisibility(View.VISIBLE);
            dateDiscountTextView.setText(rootView.getContext().getString(R.string.discount_day_expire_article, Utils.getFullDateDiscount(chapterSalePolicy.getExpireDiscount())));
        }

        imgLabelVerifyAge.setVisibility(chapterDetail.isAdultContent() ? View.VISIBLE : View.GONE);
        // The M label needs both the M adult flag and the plus switch from DeviceUtil. The age
        // label needs only the adult flag.
        imgLabelM.setVisibility(chapterDetail.isAdultMContent() && DeviceUtil.Companion.isPlusSwitch() ? View.VISIBLE : View.GONE);
    }


    /**
     * Shows the coin price, icons and pass badges for a paid chapter outside any rental, purchase
     * or free period. Each flag is compared with 'Y' or 'N' exactly, so any other value shows none
     * of its views. The price text comes from the field chapterDetail, which onBind sets first.
     */
    private void initCoinLayout(ChapterSalePolicy chapterSalePolicy) {
        String coinPrice = getCoinText(this.chapterDetail);

        if (chapterSalePolicy.getPreviewused() == 'Y') {
            this.chapterPriceBlockPrePay.setVisibility(View.VISIBLE);
            this.lockImageView.setVisibility(View.VISIBLE);
        }

        // coin
        if (chapterSalePolicy.getCoinUsed() == 'Y' || chapterSalePolicy.getCoinRentUsed() == 'Y') {

            this.coinPriceTextView.setVisibility(View.VISIBLE);
            this.coinPriceTextView.setText(coinPrice);
            this.coinIcon.setVisibility(View.VISIBLE);

            // set item reward icon
            if (chapterSalePolicy.getCoinRentUsed() == 'Y' &&
                    chapterSalePolicy.getEventcoin() == 'Y') {
                this.rewardIcon.setVisibility(View.VISIBLE);
            }
        }
        // pass item
        if (chapterSalePolicy.getPreviewused() == 'N' &&
                chapterSalePolicy.getRentalticket() == 'Y') {
            if (chapterDetail.getPassType().equals(EnumGiftTitleInfoType.RENTAL_TICKET.getTarget())) {
                this.rentalTicketImageView.setVisibility(View.VISIBLE);
            } else {
                this.newPassTextView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Returns the buy price, the rental price or both joined by a slash, depending on which coin
     * options are enabled, and an empty string when there is no policy or neither option.
     */
    private String getCoinText(ChapterDetail chapterDetail) {
        ChapterSalePolicy chapterSalePolicy = chapterDetail.getSalePolicy();

        if (chapterSalePolicy == null) {
            return "";
        }

        // coin price
        int coinPrice = (chapterSalePolicy.getDiscountPercent() > 0  && !chapterSalePolicy.isFree() && chapterSalePolicy.getDiscountBuy() < DetailTypeUtil.getArticleCoin(chapterDetail)) ? chapterSalePolicy.getDiscountBuy() : DetailTypeUtil.getArticleCoin(chapterDetail);
        int rentalCoinPrice = (chapterSalePolicy.getDiscountPercent() > 0  && !chapterSalePolicy.isFree() && chapterSalePolicy.getDiscountRent() < DetailTypeUtil.getArticleRentCoin(chapterDetail)) ? chapterSalePolicy.getDiscountRent() : DetailTypeUtil.getArticleRentCoin(chapterDetail);

        // rent and coin
        boolean isRentCoin = chapterSalePolicy.getCoinRentUsed()
                == 'Y';
        boolean isCoinUsed = chapterSalePolicy.getCoinUsed()
                == 'Y';

        if (isCoinUsed && isRentCoin) {
            return coinPrice + "/" + rentalCoinPrice;
        } else if (isCoinUsed) {
            return String.valueOf(coinPrice);
        } else if (isRentCoin) {
            return String.valueOf(rentalCoinPrice);
        } else {
            return "";
        }
    }

    private boolean readableWithoutOutOfContract(ChapterDetail chapterDetail) {
        boolean readableWithoutOutOfContract;

        // purchase data
        ChapterSalePolicy chapterSalePolicy = chapterDetail.getSalePolicy();
        String purchaseTypeSub = DetailTypeUtil.getPurchaseType(chapterDetail);
        long freeDateStart = convertStringToLong(chapterSalePolicy.getFreeBeginAt());
        long freeDateEnd = convertStringToLong(chapterSalePolicy.getFreeEndAt());

        boolean isFree = (chapterSalePolicy.isUnlimitedFree()) || (DetailTypeUtil.getArticleCoin(chapterDetail) == 0
                && chapterSalePolicy.getPoint() == 0
                && DetailTypeUtil.getArticleRentCoin(chapterDetail) == 0);
        boolean isNotOutOfContract = EnumPurchaseType.RENT_WITH_POINT.getType().equals(purchaseTypeSub) ||
                EnumPurchaseType.RENT_WITH_COIN.getType().equals(purchaseTypeSub);
        boolean isPurchasedWithCoin = EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(purchaseTypeSub);


        long currentDate = System.currentTimeMillis();

        boolean isFreeTimeByDate = freeDateStart <= currentDate && currentDate < freeDateEnd;

        // readable when free, rented, purchased or inside the free period; download state is not considered
        readableWithoutOutOfContract = isFree || isNotOutOfContract || isPurchasedWithCoin || isFreeTimeByDate;

        return readableWithoutOutOfContract;
    }

    /**
     * Gives the rental end in epoch milliseconds, but only for the two rental purchase types and
     * only when purchase info exists. An empty end value or the literal text "null" in any letter
     * case gives 0, as does every other purchase type.
     */
    private long getUsePeriodTime(ChapterDetail chapterDetail, String purchaseTypeSub) {
        ChapterPurchaseInfo chapterPurchaseInfo = chapterDetail.getPurchaseInfo();
        if ((purchaseTypeSub.equals(EnumPurchaseType.RENT_WITH_POINT.getType())
                || purchaseTypeSub.equals(EnumPurchaseType.RENT_WITH_COIN.getType()))
                && chapterPurchaseInfo != null) {
            if (TextUtils.isEmpty(chapterDetail.getPurchaseInfo().getRentEndAt())
                    || chapterPurchaseInfo.getRentEndAt().equalsIgnoreCase("null")) {
                return 0;
            } else {
                return convertStringToLong(chapterPurchaseInfo.getRentEndAt());
            }
        }
        return 0;
    }

    /**
     * Parses dates such as "yyyy-MM-dd'T'HH:mm:ss" followed by an RFC 822 offset like +0700, with
     * a new formatter on each call. An empty or null input and any parse failure give 0, which
     * every caller treats as no date.
     */
    private long convertStringToLong(String strDate) {
        long longValue = 0;
        if (!TextUtils.isEmpty(strDate)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",Locale.US);
                Date date = sdf.parse(strDate);
                if (date != null)
                    longValue = date.getTime();
            } catch (ParseException exp) {
                Log.e(TAG, " readableWithoutOutOfContract parseException:" + exp.getMessage());
            }
        }
        return longValue;
    }
}
