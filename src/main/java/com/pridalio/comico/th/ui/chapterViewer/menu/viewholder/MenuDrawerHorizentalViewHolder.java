/*
 * Renders one chapter entry of the horizontal chapter list in the viewer's menu drawer: title,
 * thumbnail, current-chapter border, lock and price indicators, rental-ticket icon, discount label
 * and age labels. onBind fills these from a ChapterDetail and the DrawerModel, then calls
 * setCoinPrice for the buy/rent price text and loadImage to fetch the thumbnail with Glide. The
 * click handler reads chapterId and isAdultContent from fields that onBind refreshes, so a
 * recycled holder reports the chapter of its latest bind. The purchased-or-rented flag is worked
 * out only at click time from the ChapterDetail captured by that bind. ButterKnife binds the views
 * in the constructor, before any onBind call.
 */
package com.pridalio.comico.th.ui.chapterViewer.menu.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melralin.common.utils.DeviceUtil;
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

public class MenuDrawerHorizentalViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.drawer_item_adult_label)
    View labelAdultContent;
    @BindView(R.id.drawer_item_m_label)
    View labelMContent;

    @BindView(R.id.layout_buy)
    LinearLayout mLayoutBuy;

    @BindView(R.id.lock_image_view)
    LabelImageView lockView;

    @BindView(R.id.border)
    View border;

    @BindView(R.id.thumbnail_image_view)
    LabelImageView thumbnail;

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

    @BindView(R.id.view_discount)
    LinearLayout discountLayout;

    /**
     * The item view; onBind does nothing when this is null, and setCoinPrice searches it for the
     * discount expiry text.
     */
    private View rootView;
    /**
     * May be null, in which case clicks are ignored.
     */
    private MenuDrawer.OnDetailArticleListener listener;
    private static final String TAG = "MenuDrawerHorizentalViewHolder";
    /**
     * These two fields are overwritten on every bind and read by the click handler.
     */
    private int chapterId;
    private boolean isAdultContent;

    public MenuDrawerHorizentalViewHolder(View itemView, MenuDrawer.OnDetailArticleListener listener) {
        super(itemView);
        this.rootView = itemView;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void onBind(final ChapterDetail chapterDetail, DrawerModel drawerModel) {
        if (rootView == null) {
            return;
        }
        // Each bind replaces the previous click handler, so old chapter data is not kept by the
        // view.
        rootView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            String purchaseType = DetailTypeUtil.getPurchaseType(chapterDetail);

            // Rent with points or coins and purchase with coins count as owned; any other purchase
            // type value reports false.
            boolean isRental = EnumPurchaseType.RENT_WITH_POINT.getType().equals(purchaseType) ||
                    EnumPurchaseType.RENT_WITH_COIN.getType().equals(purchaseType);
            boolean isPurchase = EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(purchaseType);
            boolean isRentedOrPurchased = isRental || isPurchase;

            listener.onClicked(chapterId, isAdultContent, isRentedOrPurchased);
        });

        chapterId = chapterDetail.getId();
        isAdultContent = chapterDetail.isAdultContent();
        // Only the chapter whose id matches the drawer's current article shows the border.
        border.setVisibility(chapterDetail.getId() == drawerModel.getCurrentArticleId() ? View.VISIBLE : View.GONE);

        titleTextView.setText(chapterDetail.getName());

        boolean readable = DetailTypeUtil.isReadable(chapterDetail);

        // Labels are reset first because holders are reused; otherwise a discount label from an
        // earlier chapter would remain on one without a discount.
        thumbnail.setLabelText(null);
        lockView.setLabelText(null);

        // A readable chapter hides the lock, price and ticket indicators entirely.
        if (readable) {
            lockView.setVisibility(View.GONE);
            coinPriceTv.setVisibility(View.GONE);
            iconCoinPriceLayout.setVisibility(View.GONE);
            ticketImg.setVisibility(View.GONE);
        } else {
            lockView.setVisibility(View.VISIBLE);
            ChapterSalePolicy salePolicy = chapterDetail.getSalePolicy();

            // Prices are hidden only when both coin purchase and coin rental are 'N'; if either is
            // enabled, the price row appears, with the reward-coin icon when event coin is 'Y'.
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
                // The ticket icon depends on the drawer's charge type: one drawable for CHARGE,
                // another for every other type.
                if (drawerModel.getChargeType().getValue() == EnumChargeType.CHARGE.getValue())
                    ticketImg.setBackgroundResource(R.drawable.ico_rental);
                else
                    ticketImg.setBackgroundResource(R.drawable.gift_tiket_icon_pass);

                ticketImg.setVisibility(View.VISIBLE);
            } else {
                ticketImg.setVisibility(View.GONE);
            }

            // The same label goes on both thumbnail and lock view; for example, a discount of 30
            // gives "-30%".
            if (salePolicy.getDiscountPercent() > 0) {
                String labelText = String.format(Locale.getDefault(), "-%d%%", salePolicy.getDiscountPercent());
                thumbnail.setLabelText(labelText);
                lockView.setLabelText(labelText);
            }
        }

        String uriLink = DimsUtil.getUriLink(Constant.context, chapterDetail.getThumbnailImageUrl());
        loadImage(thumbnail.getContext(), uriLink);

        // Runs for readable chapters too, so the price text is always set even when its view is
        // hidden.
        setCoinPrice(chapterDetail);

        labelAdultContent.setVisibility(chapterDetail.isAdultContent() ? View.VISIBLE : View.GONE);
        // The M label needs the chapter flag and both device checks to be true.
        labelMContent.setVisibility(chapterDetail.isAdultMContent() && DeviceUtil.Companion.isPlusApp() && DeviceUtil.Companion.isPlusSwitch() ? View.VISIBLE : View.GONE);

    }

    /**
     * Writes the price as "buy/rent", showing "-" for a disabled option. For example, coin
     * purchase 'Y', coin rental 'N' and discountBuy 8 give "8/-". Discounted prices are used only
     * when the discount is above zero and the chapter is neither free, purchased nor rented.
     */
    private void setCoinPrice(ChapterDetail item) {
        ChapterSalePolicy salePolicy = item.getSalePolicy();

        // has discount
        if (item.getSalePolicy().getDiscountPercent() > 0 &&
                !item.getSalePolicy().isFree() && !item.getPurchaseInfo().isPurchased() && !item.getPurchaseInfo().isRented()) {
            // The expiry text view is looked up in the item view on each call instead of being a
            // bound field, so the row layout must contain this id or the setText below fails.
            TextView textView = rootView.findViewById(R.id.tx_discount_expire);
            String dateExpereDiscount = Utils.getFullDateDiscount(item.getSalePolicy().getExpireDiscount());
            textView.setText(Constant.context.getString(R.string.discount_day_expire_article, dateExpereDiscount));

            int discountBuy = salePolicy.getDiscountBuy();
            int discountRent = salePolicy.getDiscountRent();

            String coinPriceStr = salePolicy.getCoinUsed() == 'Y' ? String.valueOf(discountBuy) : "-";
            String rentalCoinPriceStr = salePolicy.getCoinRentUsed() == 'Y' ? String.valueOf(discountRent) : "-";

            coinPriceTv.setText(String.format("%s/%s", coinPriceStr, rentalCoinPriceStr));

            // The discount branch also makes the lock view visible, whatever onBind decided.
            lockView.setVisibility(View.VISIBLE);

            // The discount container ends up hidden in both branches.
            discountLayout.setVisibility(View.GONE);
        } else {
            // no discount
            int articleCoin = DetailTypeUtil.getArticleCoin(item);
            // Without a discount, the prices come from DetailTypeUtil rather than from the sale
            // policy's discount fields.
            int articleRentCoin = DetailTypeUtil.getArticleRentCoin(item);

            String coinPriceStr = salePolicy.getCoinUsed() == 'Y' ? String.valueOf(articleCoin) : "-";
            String rentalCoinPriceStr = salePolicy.getCoinRentUsed() == 'Y' ? String.valueOf(articleRentCoin) : "-";

            coinPriceTv.setText(String.format("%s/%s", coinPriceStr, rentalCoinPriceStr));
            discountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the thumbnail as a bitmap, showing a placeholder until it arrives. clearOnDetach makes
     * Glide clear the request when the view is detached. Any exception while building the request
     * is printed instead of propagated, so binding continues without the image.
     */
    private void loadImage(Context context, String thumbnailURl) {
        try {
            Glide.with(context).asBitmap()
                    .load(thumbnailURl)
                    .placeholder(R.drawable.noimg_title)
                    .centerCrop()
                    .into(thumbnail)
                    .clearOnDetach();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
