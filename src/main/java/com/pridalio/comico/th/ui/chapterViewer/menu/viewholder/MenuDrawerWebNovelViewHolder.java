/*
 * Binds one web-novel chapter row in the chapter drawer list: title, current-chapter marker, lock
 * and coin price badges, rental ticket icon, discount label, adult label and a thumbnail. onBind
 * installs the click handler, stores the chapterId and isAdultContent fields it reads, and chooses
 * badge visibility from readability and the sale policy. It then calls setCoinPrice, which can
 * replace the lock with the discount layout, and loadImage, which starts a plain Glide bitmap
 * request. Because rows are reused, labels are cleared and visibilities are set on both sides of
 * each choice.
 */
package com.pridalio.comico.th.ui.chapterViewer.menu.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterSalePolicy;
import com.pridalio.comico.th.chapterData.viewModel.DrawerModel;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.enums.EnumPurchaseType;
import com.pridalio.comico.th.ui.chapterViewer.menu.MenuDrawer;
import com.melralin.common.ui.common.view.LabelImageView;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.DimsUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.Locale;

public class MenuDrawerWebNovelViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "MenuDrawerWebNovelViewHolder";
    @BindView(R.id.current_chapter_selection)
    View selectionView;
    @BindView(R.id.lock_image_view)
    LabelImageView lockView;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.coin_price)
    TextView coinPriceTv;
    @BindView(R.id.rental_ticket_img)
    ImageView ticketImg;
    @BindView(R.id.icon_coin_price_layout)
    LinearLayout iconCoinPriceLayout;
    @BindView(R.id.icon_reward_coin_img)
    ImageView icRewardCoin;
    @BindView(R.id.thumbnail_image_view)
    LabelImageView thumbnail;
    @BindView(R.id.discount_layout)
    RelativeLayout discountLayout;
    @BindView(R.id.tx_discount_expire)
    TextView discountExpire;
    @BindView(R.id.drawer_item_adult_label)
    View labelAdultContent;
    private View rootView;
    /**
     * May be null, in which case tapping the row does nothing.
     */
    private MenuDrawer.OnDetailArticleListener listener;
    /**
     * Read by the click handler at click time, so a reused holder reports the chapter from its
     * latest bind.
     */
    private int chapterId;
    private boolean isAdultContent;

    public MenuDrawerWebNovelViewHolder(View itemView, MenuDrawer.OnDetailArticleListener l) {
        super(itemView);
        this.rootView = itemView;
        listener = l;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The sale policy must be non-null for every chapter, since setCoinPrice reads it even when
     * the chapter is readable.
     */
    public void onBind(final ChapterDetail item, DrawerModel mModel) {
        if (rootView == null) {
            return;
        }

        // payable is true for rent-with-point, rent-with-coin or purchase-with-coin, and false for
        // any other purchase type, including null.
        rootView.setOnClickListener(v -> {
            if (listener != null) {
                String purchaseInfo = DetailTypeUtil.getPurchaseType(item);
                boolean payable = false;
                if (EnumPurchaseType.RENT_WITH_POINT.getType().equals(purchaseInfo)
                        || EnumPurchaseType.RENT_WITH_COIN.getType().equals(purchaseInfo)) {
                    payable = true;
                }
                if (EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(purchaseInfo)) {
                    payable = true;
                }
                listener.onClicked(chapterId, isAdultContent, payable);
            }
        });

        chapterId = item.getId();
        isAdultContent = item.isAdultContent();

        selectionView.setVisibility((item.getId() == mModel.getCurrentArticleId()) ? View.VISIBLE : View.GONE);
        titleTextView.setText(item.getName());
        boolean isReadable = DetailTypeUtil.isReadable(item);
        // Resetting both labels stops a recycled row from keeping an earlier chapter's discount
        // text.
        thumbnail.setLabelText(null);
        lockView.setLabelText(null);
        if (isReadable) {
            lockView.setVisibility(View.GONE);
            coinPriceTv.setVisibility(View.GONE);
            iconCoinPriceLayout.setVisibility(View.GONE);
            ticketImg.setVisibility(View.GONE);
        } else {
            lockView.setVisibility(View.VISIBLE);
            ChapterSalePolicy salePolicy = item.getSalePolicy();
            // Both coin flags must be exactly 'N' to hide the price; any other value shows it.
            if (salePolicy.getCoinUsed() == 'N' && salePolicy.getCoinRentUsed() == 'N') {
                coinPriceTv.setVisibility(View.GONE);
                iconCoinPriceLayout.setVisibility(View.GONE);
            } else {
                coinPriceTv.setVisibility(View.VISIBLE);
                iconCoinPriceLayout.setVisibility(View.VISIBLE);
                if (salePolicy.getEventcoin() == 'Y') {
                    icRewardCoin.setVisibility(View.VISIBLE);
                } else {
                    icRewardCoin.setVisibility(View.GONE);
                }
            }
            if (salePolicy.getRentalticket() == 'Y') {
                // CHARGE, compared by value, selects the rental icon; every other charge type
                // selects the pass icon.
                if (mModel.getChargeType().getValue() == EnumChargeType.CHARGE.getValue()) {
                    ticketImg.setBackgroundResource(R.drawable.ico_rental);
                } else {
                    ticketImg.setBackgroundResource(R.drawable.gift_tiket_icon_pass);
                }
                ticketImg.setVisibility(View.VISIBLE);
            } else {
                ticketImg.setVisibility(View.GONE);
            }

            int discountPercent = salePolicy.getDiscountPercent();
            // For example, 15 gives "-15%". Non-positive values leave both labels empty.
            if (discountPercent > 0) {
                final String discountText = String.format(Locale.getDefault(), "-%d%%", discountPercent);
                thumbnail.setLabelText(discountText);
                lockView.setLabelText(discountText);
            }
        }

        // Uses the regular thumbnail URL, not a vertical one, and loads it with the thumbnail
        // view's context.
        String uriLink = DimsUtil.getUriLink(Constant.context, item.getThumbnailImageUrl());
        loadImage(thumbnail.getContext(), uriLink);
        // Runs after the visibility choices above, so its lockView and discountLayout settings
        // replace them.
        setCoinPrice(item);
        labelAdultContent.setVisibility(item.isAdultContent() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the "buy/rent" price text, using "-" for a disabled option. For example, buy 'N' and
     * rent 'Y' at 8 give "-/8".
     */
    private void setCoinPrice(ChapterDetail mChapterModel) {
        ChapterSalePolicy t = mChapterModel.getSalePolicy();
        int discountPercent = mChapterModel.getSalePolicy().getDiscountPercent();
        // The discount view is used only for a chapter with a positive discount that is not free,
        // purchased or rented.
        if (discountPercent > 0 && !mChapterModel.getSalePolicy().isFree() && !mChapterModel.getPurchaseInfo().isPurchased() && !mChapterModel.getPurchaseInfo().isRented()) {
            // The expiry date from the sale policy is formatted by Utils and inserted into the
            // string resource.
            discountExpire.setText(Constant.context.getString(R.string.discount_day_expire_article, Utils.getFullDateDiscount(mChapterModel.getSalePolicy().getExpireDiscount())));

            int buyDiscount = t.getDiscountBuy();
            int rentDiscount = t.getDiscountRent();
            String coinUsed = t.getCoinUsed() == 'Y' ? String.valueOf(buyDiscount) : "-";
            String coinRentUsed = t.getCoinRentUsed() == 'Y' ? String.valueOf(rentDiscount) : "-";
            coinPriceTv.setText(coinUsed + "/" + coinRentUsed);
            // In the discount case the lock badge is hidden and the discount layout takes its
            // place.
            lockView.setVisibility(View.GONE);
            discountLayout.setVisibility(View.VISIBLE);
        } else {
            // Without an active discount, prices come from DetailTypeUtil, and the discount layout
            // is hidden.
            int buyPrice = DetailTypeUtil.getArticleCoin(mChapterModel);
            int rentPrice = DetailTypeUtil.getArticleRentCoin(mChapterModel);
            String coinUsed = t.getCoinUsed() == 'Y' ? String.valueOf(buyPrice) : "-";
            String coinRentUsed = t.getCoinRentUsed() == 'Y' ? String.valueOf(rentPrice) : "-";
            coinPriceTv.setText(coinUsed + "/" + coinRentUsed);
            discountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the thumbnail center-cropped, with a placeholder, and releases the request when the
     * view detaches. Only exceptions thrown while building the request reach the catch.
     */
    private void loadImage(Context context, String thumbnailURl) {
        try {
            Glide.with(context)
                    .asBitmap()
                    .load(thumbnailURl)
                    .placeholder(R.drawable.noimg_title)
                    .centerCrop()
                    .into(thumbnail)
                    .clearOnDetach();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
