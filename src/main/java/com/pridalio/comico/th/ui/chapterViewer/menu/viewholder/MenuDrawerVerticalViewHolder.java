/*
 * Fills one row of the chapter drawer list from a ChapterDetail: title, current-chapter marker,
 * lock and coin price badges, rental ticket icon, discount label, adult label and a vertical
 * thumbnail. onBind is the entry point. It sets the click handler and the chapterId and
 * isAdultContent fields that the handler reads, and chooses badge visibility from readability and
 * the sale policy. It then calls setCoinPrice, which may override the lock visibility, and
 * loadImage, which starts an asynchronous Glide request into the thumbnail. RecyclerView reuses
 * this holder for other chapters, so labels are cleared and visibilities are set on both sides of
 * each choice.
 */
package com.pridalio.comico.th.ui.chapterViewer.menu.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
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

import java.security.MessageDigest;
import java.util.Locale;

public class MenuDrawerVerticalViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "MenuDrawerVerticalViewHolder";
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
    /**
     * May be null; clicks on the row are then ignored.
     */
    private MenuDrawer.OnDetailArticleListener listener;
    private View rootView;
    /**
     * Kept in fields so that the click handler reports the chapter from the holder's most recent
     * bind.
     */
    private int chapterId;
    private boolean isAdultContent;

    public MenuDrawerVerticalViewHolder(View itemView, MenuDrawer.OnDetailArticleListener l) {
        super(itemView);
        this.rootView = itemView;
        listener = l;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The sale policy must be non-null even for readable chapters, because setCoinPrice reads it
     * unconditionally. mModel supplies the current article id and the charge type.
     */
    public void onBind(final ChapterDetail item, DrawerModel mModel) {
        if (rootView == null) {
            return;
        }
        // A new handler is installed on each bind. It runs at click time, so it reads chapterId
        // and isAdultContent as they stand then. payable is true for rent-with-point,
        // rent-with-coin or purchase-with-coin; any other purchase type, including null, gives
        // false.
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

        // Assigning these after installing the handler works because the handler only reads them
        // when a click happens, after onBind has returned.
        chapterId = item.getId();
        isAdultContent = item.isAdultContent();

        selectionView.setVisibility((item.getId() == mModel.getCurrentArticleId()) ? View.VISIBLE : View.GONE);
        titleTextView.setText(item.getName());
        boolean isReadable = DetailTypeUtil.isReadable(item);
        // Clears both labels first, so a reused row that showed a discount loses it when the new
        // chapter is readable or has no discount.
        thumbnail.setLabelText(null);
        lockView.setLabelText(null);
        // A readable chapter shows no lock, price or ticket badges.
        if (isReadable) {
            lockView.setVisibility(View.GONE);
            coinPriceTv.setVisibility(View.GONE);
            iconCoinPriceLayout.setVisibility(View.GONE);
            ticketImg.setVisibility(View.GONE);
        } else {
            ChapterSalePolicy salePolicy = item.getSalePolicy();
            lockView.setVisibility(View.VISIBLE);
            // The price is hidden only when both flags are exactly 'N'. Any other character, such
            // as 'Y', shows the price layout.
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
                // The two charge types are compared by their numeric value. Only CHARGE gets the
                // rental icon; every other type gets the pass icon.
                if (mModel.getChargeType().getValue() == EnumChargeType.CHARGE.getValue()) {
                    ticketImg.setBackgroundResource(R.drawable.ico_rental);
                } else {
                    ticketImg.setBackgroundResource(R.drawable.gift_tiket_icon_pass);
                }
                ticketImg.setVisibility(View.VISIBLE);
            } else {
                ticketImg.setVisibility(View.GONE);
            }
            // For example, 30 gives "-30%" on both the thumbnail and the lock. Zero or a negative
            // value leaves both labels cleared.
            int discountPercent = salePolicy.getDiscountPercent();
            if (discountPercent > 0) {
                final String discountText = String.format(Locale.getDefault(), "-%d%%", discountPercent);
                thumbnail.setLabelText(discountText);
                lockView.setLabelText(discountText);
            }
        }

        // The link is built with the application context, while the image itself is loaded with
        // the row's own context.
        String uriLink = DimsUtil.getUriLink(Constant.context, item.getThumbnailImageVerticalUrl());
        loadImage(rootView.getContext(), uriLink);
        // Runs after the visibility choices above, so any lockView visibility it sets is the one
        // that remains.
        setCoinPrice(item);
        labelAdultContent.setVisibility(item.isAdultContent() ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes "buy/rent" into the price text even when that text is hidden, with "-" for a disabled
     * option. For example, buy 'Y' at 12 and rent 'N' give "12/-".
     */
    private void setCoinPrice(ChapterDetail mChapterModel) {
        ChapterSalePolicy t = mChapterModel.getSalePolicy();
        int discountPercent = mChapterModel.getSalePolicy().getDiscountPercent();
        // Discount prices are used only for a chapter that has a positive discount and is not
        // free, purchased or rented. The next line fills the expiry text by looking the view up
        // again from rootView.
        if (discountPercent > 0 && !mChapterModel.getSalePolicy().isFree() && !mChapterModel.getPurchaseInfo().isPurchased() && !mChapterModel.getPurchaseInfo().isRented()) {
            ((TextView) rootView.findViewById(R.id.tx_discount_expire)).setText(Constant.context.getString(R.string.discount_day_expire_article, Utils.getFullDateDiscount(mChapterModel.getSalePolicy().getExpireDiscount())));

            // In this branch the prices come straight from the sale policy's discount fields, not
            // from DetailTypeUtil.
            int buyDiscount = t.getDiscountBuy();
            int rentDiscount = t.getDiscountRent();
            String coinUsed = t.getCoinUsed() == 'Y' ? String.valueOf(buyDiscount) : "-";
            String coinRentUsed = t.getCoinRentUsed() == 'Y' ? String.valueOf(rentDiscount) : "-";
            coinPriceTv.setText(coinUsed + "/" + coinRentUsed);
            // Shows the lock in the discount case even if onBind hid it for a readable chapter.
            // discountLayout ends up hidden in both branches.
            lockView.setVisibility(View.VISIBLE);
            discountLayout.setVisibility(View.GONE);
        } else {
            // Regular prices are taken from DetailTypeUtil, not from the sale policy's own fields.
            int buyPrice = DetailTypeUtil.getArticleCoin(mChapterModel);
            int rentPrice = DetailTypeUtil.getArticleRentCoin(mChapterModel);
            String coinUsed = t.getCoinUsed() == 'Y' ? String.valueOf(buyPrice) : "-";
            String coinRentUsed = t.getCoinRentUsed() == 'Y' ? String.valueOf(rentPrice) : "-";
            coinPriceTv.setText(coinUsed + "/" + coinRentUsed);
            discountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the thumbnail as a bitmap at the size given by the dimension resources. The request
     * carries low priority, RGB_565 decoding (two bytes per pixel instead of four), encode quality
     * 50, memory caching and disk caching of the source data.
     */
    private void loadImage(Context context, String thumbnailURl) {
        try {
            // getDimension returns pixels as a float, and the cast truncates it, so 90.75 becomes
            // 90.
            int mWidth = (int) rootView.getResources().getDimension(R.dimen.article_vertical_image_width);
            int mHeight = (int) rootView.getResources().getDimension(R.dimen.article_vertical_image_height);
            Glide.with(context)
                    .asBitmap()
                    .apply(
                            new RequestOptions()
                                    .priority(Priority.LOW)
                                    .format(DecodeFormat.PREFER_RGB_565)
                                    .encodeQuality(50)
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .override(mWidth, mHeight)
                    )
                    .transform(new BitmapTransformation() {
                        // Returns the input unchanged when Glide's target size already equals
                        // mWidth by mHeight. Otherwise it copies the top-left region of that size,
                        // which requires a source at least that large. The source is recycled only
                        // when createBitmap returned a different bitmap, because createBitmap can
                        // return the source itself.
                        @Override
                        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                            if (mWidth == outWidth && mHeight == outHeight) {
                                return toTransform;
                            }
                            Bitmap transformed = Bitmap.createBitmap(toTransform, 0, 0, mWidth, mHeight);
                            if (toTransform != transformed) {
                                toTransform.recycle();
                            }
                            return transformed;
                        }

                        // Adds nothing to Glide's disk cache key.
                        @Override
                        public void updateDiskCacheKey(MessageDigest messageDigest) {
                        }
                    })
                    .load(thumbnailURl)
                    .placeholder(R.drawable.noimg_title)
                    .centerCrop()
                    .into(thumbnail)
                    .clearOnDetach();
        } catch (Exception e) {
            // Catches only exceptions raised while building and starting the request; failures
            // during the later asynchronous load are not caught here.
            e.printStackTrace();
        }
    }
}
