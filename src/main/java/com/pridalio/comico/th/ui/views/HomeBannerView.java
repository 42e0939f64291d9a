/*
 * Runs a home-screen banner carousel: it inflates a layout holding a SlideScrollView of images
 * plus package price and state views, and lays a page indicator over its bottom edge. Callers
 * supply either event pages or packages through the two setters, and each setter resets the index
 * to zero, refreshes the indicator and text, and hands thumbnail URLs to the slide view. A shared
 * Runnable advances the index and slide every five seconds while the window has focus; a scroll
 * cancels it and settling re-arms it. A tap opens a screen chosen by the current banner's type.
 */
package com.pridalio.comico.th.ui.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.BannerDataVO;
import com.pridalio.comico.th.data.EventPageListVO;
import com.pridalio.comico.th.data.EventPageListVO.EventPageVO;
import com.pridalio.comico.th.enums.EnumDisplayType;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.ui.activity.PackageDetailActivity;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.setting.NoticeActivity;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.widget.OnScrollListener;
import com.pridalio.comico.th.widget.SlideScrollView;

import java.util.ArrayList;

public class HomeBannerView extends RelativeLayout {
    /**
     * Delay in milliseconds (five seconds) used by cycleForward, cycleBanner and the idle-scroll
     * handler.
     */
    private static final long CYCLE_PERIOD = 5000L;
    private static final String TAG = HomeBannerView.class.getSimpleName();
    private SlideScrollView mImage;
    private PageIndicator mIndicator;
    /**
     * Kept separately from mCurrentBannerVO so updateContent can tell which kind of banner is
     * shown; event data is checked first if both are set.
     */
    private PackageVO[] mPackageListBannerVO = null;
    private EventPageListVO.EventPageVO[] mEventPageListBannerVO = null;
    /**
     * Points at whichever typed array a setter assigned last; its length drives the indicator
     * count, the auto-advance check and the click bounds check.
     */
    private BaseVO[] mCurrentBannerVO = null;
    private final String TRACE_PARAM_EVENT = "CLK_AOS_HOME";
    private final String TRACE_PARAM_CODE = "TOPBANNER";
    /**
     * Index into mCurrentBannerVO; setters reset it to 0 and cycleForward wraps it by modulo.
     */
    private int mCurrent = 0;

    /**
     * A single Runnable instance, so removeCallbacks can cancel exactly the pending advance before
     * a new one is posted.
     */
    private Runnable mForwardCmd = new Runnable() {
        public void run() {
            HomeBannerView.this.cycleForward();
        }
    };

    public HomeBannerView(Context context) {
        this(context, null, 0);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChildren(context);
    }

    /**
     * Does nothing with no banners or only one. With 3 banners and mCurrent 2, the increment gives
     * 3 and the modulo wraps it to 0. Removing the callback first keeps at most one advance
     * queued, and reposting only with window focus lets the loop stop until onWindowFocusChanged
     * restarts it.
     */
    private void cycleForward() {
        if (this.mCurrentBannerVO != null && 1 < this.mCurrentBannerVO.length) {
            removeCallbacks(this.mForwardCmd);
            this.mCurrent++;
            this.mCurrent %= this.mCurrentBannerVO.length;
            this.mImage.cycleForward();
            updateContent();
            if (hasWindowFocus()) {
                postDelayed(this.mForwardCmd, CYCLE_PERIOD);
            }
        }
    }

    private void initChildren(Context context) {
        Resources res = context.getResources();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and added explicitly below, so the banner layout is the
        // first child and the indicator, added later, draws above it.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.home_banner_item, this, false);
        this.mImage = (SlideScrollView) view.findViewById(R.id.package_thumbnail);
        // Taps are ignored until a setter has supplied banners.
        this.mImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (HomeBannerView.this.mCurrentBannerVO != null) {
                    HomeBannerView.this.onBannerClick();
                }
            }
        });
        this.mImage.setOnScrollListener(new OnScrollListener() {
            public void onScrollStateChange(int state) {
                // The idle state re-arms the auto-advance. Any other state cancels the pending advance.
                if (state == SCROLL_STATE_IDLE) {
                    if (HomeBannerView.this.mCurrentBannerVO != null && HomeBannerView.this.mCurrentBannerVO.length > 1) {
                        HomeBannerView.this.postDelayed(HomeBannerView.this.mForwardCmd, HomeBannerView.CYCLE_PERIOD);
                    }
                } else {
                    HomeBannerView.this.removeCallbacks(HomeBannerView.this.mForwardCmd);
                }
            }

            // The slide view reports the index it settled on after a drag; syncing mCurrent keeps
            // the price text, indicator and click target matched to the visible image.
            public void onSpringBack(int newIndex) {
                if (HomeBannerView.this.mCurrent != newIndex) {
                    HomeBannerView.this.mCurrent = newIndex;
                    HomeBannerView.this.updateContent();
                }
            }
        });
        TextView priceOrg = (TextView) view.findViewById(R.id.package_coin_price_org);
        // The underline and strike-through flags are applied to the original-price text.
        priceOrg.setPaintFlags(priceOrg.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // The point original-price text gets the same underline and strike-through flags.
        priceOrg = (TextView) view.findViewById(R.id.package_point_price_org);
        priceOrg.setPaintFlags(priceOrg.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        addView(view);
        this.mIndicator = new PageIndicator(context);
        // ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL put the indicator at the bottom centre.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The bottom margin lifts the indicator off the banner's bottom edge by the configured
        // dimension.
        params.bottomMargin = res.getDimensionPixelSize(R.dimen.home_banner_padding_bottom);
        addView(this.mIndicator, params);
    }

    /**
     * Called by the setters after the array and index are assigned, so the visibility test sees
     * the new count.
     */
    private void updateChildren() {
        if (this.mCurrentBannerVO == null || this.mCurrentBannerVO.length <= 1) {
            // INVISIBLE keeps the indicator's space with zero or one banner.
            this.mIndicator.setVisibility(View.INVISIBLE);
        } else {
            this.mIndicator.setVisibility(View.VISIBLE);
        }
        updateContent();
    }

    /**
     * Fills the text for the current banner, then sets the indicator's page count and, when the
     * index is in range, its highlighted page.
     */
    private void updateContent() {
        if (this.mEventPageListBannerVO != null) {
            setupEventPageData();
        } else if (this.mPackageListBannerVO != null) {
            setupPackageData(this.mPackageListBannerVO[this.mCurrent]);
        }
        this.mIndicator.setPageCount(this.mCurrentBannerVO == null ? 0 : this.mCurrentBannerVO.length);
        if (this.mCurrent < this.mCurrentBannerVO.length) {
            this.mIndicator.setCurrentPage(this.mCurrent);
        }
    }

    /**
     * Event banners carry no price, so the price block is simply hidden.
     */
    private void setupEventPageData() {
        findViewById(R.id.package_price_view).setVisibility(View.GONE);
    }

    /**
     * Picks one of three displays: the coin payment flag shows the purchased label, otherwise the
     * point payment flag shows the rent label, otherwise the price block with the maximum discount
     * and coin prices. The coin flag is tested first, so it wins when both flags are set.
     */
    private void setupPackageData(PackageVO pkg) {
        TextView state = (TextView) findViewById(R.id.package_state);
        View priceView = findViewById(R.id.package_price_view);
        if (pkg.ismCoinPaymentFlag()) {
            state.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.GONE);
            state.setText(R.string.item_purchased);
        } else if (pkg.ismPointPaymentFlag()) {
            state.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.GONE);
            state.setText(R.string.item_rent);
        } else {
            state.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.package_discount)).setText(String.valueOf(pkg.getmMaxDiscount()));
            if (pkg.isUseCoin() || pkg.isUseCoinRent()) {
                // The coin block is hidden when neither the buy price nor the rent price is
                // positive, even if the use flags are on.
                if ((pkg.getmCoinPrice() > 0 || pkg.getmCoinRentPrice() > 0) ? false : true) {
                    findViewById(R.id.package_coin_price_block).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.package_coin_price_block).setVisibility(View.VISIBLE);
                    // "%,d" inserts the default locale's grouping separator, e.g. 1200 becomes
                    // "1,200"; "-" stands in when buying by coin is off.
                    String priceByCoin = pkg.isUseCoin() ? String.format("%,d", new Object[]{Integer.valueOf(pkg.getmCoinPrice())}) : "-";
                    String priceByCoin2 = pkg.isUseCoin() ? String.format("%,d", new Object[]{Integer.valueOf(pkg.getmCoinPriceOrg())}) : "-";
                    // With a positive rent price, the text becomes "buy/rent", e.g. "1,200/300",
                    // or "-/300" when buying is disabled.
                    String coinPrice = priceByCoin;
                    String coinPriceOrg = priceByCoin2;
                    if (pkg.getmCoinRentPrice() > 0) {
                        if (pkg.isUseCoinRent()) {
                            // priceByCoin2 is reused as scratch for the rent values; its original
                            // value was already copied into coinPriceOrg.
                            priceByCoin2 = String.format("%,d", new Object[]{Integer.valueOf(pkg.getmCoinRentPrice())});
                        } else {
                            priceByCoin2 = "-";
                        }
                        coinPrice = coinPrice + "/" + priceByCoin2;
                        if (pkg.isUseCoinRent()) {
                            priceByCoin2 = String.format("%,d", new Object[]{Integer.valueOf(pkg.getmCoinRentPriceOrg())});
                        } else {
                            priceByCoin2 = "-";
                        }
                        coinPriceOrg = coinPriceOrg + "/" + priceByCoin2;
                    }
                    ((TextView) findViewById(R.id.package_coin_price)).setText(coinPrice);
                    ((TextView) findViewById(R.id.package_coin_price_org)).setText(coinPriceOrg);
                }
            } else {
                findViewById(R.id.package_coin_price_block).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Derives a type code: a BannerDataVO gives its own type field, an EventPageVO is mapped to 1,
     * 2 or 3, and any other class keeps -1. Classes are compared with equals, so subclasses match
     * neither branch. The code then opens a chapter list for 1, nothing for 2, an in-app web page
     * for 3, an external viewer for 4, and package detail for anything else.
     */
    private void onBannerClick() {
        int type = -1;
        TitleVO titleVO = null;
        String url = null;
        if (this.mCurrentBannerVO.length > this.mCurrent) {
            BaseVO current = this.mCurrentBannerVO[this.mCurrent];
            int id;
            if (current.getClass().equals(BannerDataVO.class)) {
                BannerDataVO model = (BannerDataVO) this.mCurrentBannerVO[this.mCurrent];
                type = model.type;
                titleVO = model.getTitleVO();
                url = model.getURL();
                id = titleVO.titleID;
                Utils.ToastAnalyticTrace(this.TRACE_PARAM_EVENT, this.TRACE_PARAM_CODE, String.valueOf(id), null);
            } else if (current.getClass().equals(EventPageVO.class)) {
                EventPageVO model = (EventPageVO) this.mCurrentBannerVO[this.mCurrent];
                // TITLE maps to 1, CHAPTER to 2, and every other display type to 3.
                type = model.getType() == EnumDisplayType.TITLE ? 1 : model.getType() == EnumDisplayType.CHAPTER ? 2 : 3;
                titleVO = BaseVO.findTitle(model.getTitleId());
                url = model.getTargetUrl();
                id = model.getId();
                Utils.ToastAnalyticTrace(this.TRACE_PARAM_EVENT, this.TRACE_PARAM_CODE, String.valueOf(id), null);
            }
            Context context = getContext();
            Intent intent;
            if (type == 1) {
                if (titleVO != null) {
                    // Constant.indexTitle is swapped to this title only for the nclick call and
                    // restored right after, so the shared static keeps its previous value for
                    // later readers.
                    int backup = Constant.indexTitle;
                    Constant.indexTitle = titleVO.titleID;
                    // The tracking code uses a 1-based position: mCurrent 0 sends "appHome.rec1".
                    Utils.nclick("appHome.rec" + (this.mCurrent + 1));
                    Constant.indexTitle = backup;
                    intent = new Intent(context, ChapterActivity.class);
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("TitleId", titleVO.titleID);
                    intent.putExtra("isRead", Utils.checkReadAlreadyChapters(titleVO.titleID));
                    context.startActivity(intent);
                }
            } else if (type == 2) {
            } else {
                if (type == 3) {
                    if (url != null) {
                        intent = new Intent(context, NoticeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("WEB_TYPE", NoticeActivity.ACTIVITY_BANNER);
                        // The URL is passed through the relay helper, and the network manager's
                        // certification value travels in a header extra.
                        intent.putExtra("WEB_URL", Utils.getURLtoRelayAppToWeb(url));
                        intent.putExtra("WEB_HEADER", NetworkManager.instance.getCertification());
                        context.startActivity(intent);
                    }
                } else if (type == 4) {
                    if (url != null) {
                        // ACTION_VIEW hands the URL to whatever app handles it, outside this app.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } else {
                    // Package banners reach this branch with type -1, and the cast below relies on
                    // current being a PackageVO there.
                    intent = new Intent(getContext(), PackageDetailActivity.class);
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing PackageDetailActivity
                    // forward instead of stacking another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("Package.id", ((PackageVO) current).getId());
                    context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Gaining focus restarts the five-second countdown; losing it cancels the pending advance.
        if (hasWindowFocus) {
            cycleBanner();
        } else {
            removeCallbacks(this.mForwardCmd);
        }
    }

    /**
     * Restarts the countdown from now; removing first means repeated calls never queue more than
     * one advance.
     */
    public void cycleBanner() {
        removeCallbacks(this.mForwardCmd);
        if (this.mCurrentBannerVO != null && 1 < this.mCurrentBannerVO.length) {
            postDelayed(this.mForwardCmd, CYCLE_PERIOD);
        }
    }

    public void setEventPageListBannerVO(EventPageVO[] evtBannerVO) {
        // An empty array is ignored and the previous banners stay in place.
        int count = evtBannerVO.length;
        if (count > 0) {
            this.mEventPageListBannerVO = evtBannerVO;
            this.mCurrentBannerVO = this.mEventPageListBannerVO;
            this.mCurrent = 0;
            // The index is reset and the text refreshed before the slide view receives the new
            // image list.
            updateChildren();
            ArrayList<String> imagePaths = new ArrayList<>();
            for (EventPageVO item : this.mEventPageListBannerVO) {
                imagePaths.add(item.getThumbnailImageUrl());
            }
            this.mImage.setImages(imagePaths);
        }
    }

    /**
     * An empty list is ignored. The list is copied into a new array, so later changes to the
     * caller's list do not alter the banners shown.
     */
    public void setPackageListBannerVO(ArrayList<PackageVO> pkgBannerVO) {
        int count = pkgBannerVO.size();
        if (count > 0) {
            findViewById(R.id.package_info).setVisibility(View.VISIBLE);
            this.mPackageListBannerVO = new PackageVO[count];
            // toArray fills the presized array in list order, so banner i matches image i.
            pkgBannerVO.toArray(this.mPackageListBannerVO);
            this.mCurrentBannerVO = this.mPackageListBannerVO;
            this.mCurrent = 0;
            updateChildren();
            ArrayList<String> imageUrlList = new ArrayList<>();
            for (PackageVO item : this.mPackageListBannerVO) {
                imageUrlList.add(item.getThumbnailImageUrl());
            }
            // Image order follows the array order, so slide indices line up with mCurrent.
            this.mImage.setImages(imageUrlList);
        }
    }
}
