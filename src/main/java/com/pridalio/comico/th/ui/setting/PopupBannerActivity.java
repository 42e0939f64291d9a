/*
 * Shows one popup banner taken from the cached popup banner list and acts on taps: it either opens
 * the banner's target screen or, for a promotion banner, buys the linked coin product through LINE
 * Pay or Google Play billing. initView picks mBannerPopupVO (the first promotion banner, one
 * component of a banner set, or a plain banner at position) and then calls processBannerData,
 * which loads the image and matches a promotion CoinProduct through checkVisibilityShowButton. A
 * PromotionBannerEvent from the bus repeats that matching with a fresh product list. A tap on a
 * promotion banner runs chargeCoin. LINE Pay hands control to the LINE app and comes back through
 * onNewIntent, where the success or cancel is confirmed to the server. mCoinProduct,
 * isLoadingPurchase, idConfirm and the loading handler are shared across these callbacks.
 */
package com.pridalio.comico.th.ui.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.events.ShowPopupBannerAnalyticEvent;
import com.pridalio.comico.th.common.iap.iapflow.IAPPurchaseManager;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.BannerPopupVO;
import com.pridalio.comico.th.data.CoinProduct;
import com.pridalio.comico.th.data.PurchaseVO;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.data.model.BannerSetComponent;
import com.pridalio.comico.th.enums.EnumBannerTargetType;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.object.LinePayRespone;
import com.pridalio.comico.th.object.bus.PromotionBannerEvent;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PopupBannerActivity extends BaseBannerActivity {

    /**
     * The two message codes the loading handler tells apart; only their being different matters.
     */
    private final int SHOW_LOADING = 0x45;
    private final int HIDE_LOADING = 0x15;

    @BindView(R.id.not_show_layout)
    View mLayoutCheck;

    @BindView(R.id.link_btn)
    TextView link_btn;

    // Banner Promotion
    @BindView(R.id.layout_banner_promotion)
    View mLayoutPromotion;

    @BindView(R.id.detail_promotion)
    TextView mDetailPromotion;

    @BindView(R.id.description_promotion)
    TextView mDescriptionPromotion;

    /**
     * Promotion product matched to the banner. It stays null until a product id matches, and while
     * it is null a tap buys nothing.
     */
    private CoinProduct mCoinProduct;

    private String billId;
    private PurchaseVO purchaseVO;
    private IAPPurchaseManager googlePlayIapFlow = new IAPPurchaseManager();

    private Handler handler;

    /**
     * Index of the banner-set component chosen in initView; onClick reads the same component again
     * so the tap goes to the banner that was shown.
     */
    private int indexComponent;

    // Dismisses the current dialog
    DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            PopupUtil.dismissDialog();
        }
    };

    /**
     * Retry dialog for a LINE Pay confirmation. The positive button resends the confirmation with
     * the stored idConfirm when online. Offline, it shows the same dialog again with itself as
     * both listeners, so the user can keep retrying until a connection exists. The negative button
     * only dismisses it.
     */
    DialogInterface.OnClickListener onClickListenerConfirm = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    if (NetworkManager.hasInternetConnection()) {
                        Toast.makeText(Constant.context, getResources().getString(R.string.purchase_processing), Toast.LENGTH_SHORT).show();
                        Utils.sendLinePayConfirmSuccess(idConfirm, mLinePayConfirmSuccessListener);
                    } else {
                        Constant.isShowingDialog = true;
                        PopupUtil.getDialog(PopupBannerActivity.this,
                                R.string.purchase_no_network,
                                R.string.try_again,
                                R.string.check_later,
                                onClickListenerConfirm,
                                onClickListenerConfirm);
                        Constant.isShowingDialog = false;
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Receives the server's answer to a LINE Pay success confirmation. On completion it records
     * the purchase of mCoinProduct for marketing, refreshes the user info, and closes the popup
     * only after that call finishes.
     */
    private EventListener.BaseListener mLinePayConfirmSuccessListener = new EventListener.BaseListener() {
        @Override
        public void onComplete() {
            DebugLog.v("LINEPAY Confirm Success onComplete");
            Utils.trackingMarketingAndUpdateInfo(mCoinProduct, new EventListener.BaseListener() {
                @Override
                public void onComplete() {
                    finish();
                }
            });
        }

        @Override
        public void onError(int errorCode, String message) {
            try {
                DebugLog.v("LINEPAY Confirm Success onError", String.valueOf(errorCode), message);

                // Skips showing dialogs on an activity that is already closing.
                if (isFinishing()) {
                    return;
                }

                switch (errorCode) {
                    case -10018:
                        PopupUtil.getDialog(PopupBannerActivity.this, R.string.previous_payment_is_not_finished_yet, R.string.confirm, dialogListener);
                        break;
                    case -10017:
                        PopupUtil.getDialog(PopupBannerActivity.this, R.string.purchase_cannot_receive_respone_linepay, R.string.try_again, R.string.check_later, onClickListenerConfirm, onClickListenerConfirm);
                        break;
                    case -10014:
                    // These three codes share one message and also refresh the user state, with an
                    // empty listener, so the cached state matches a purchase the server already
                    // holds.
                    case 1152:
                    case 1172:
                        //ALREADY PROCESSED
                        PopupUtil.getDialog(PopupBannerActivity.this, R.string.already_purchase_is_done, R.string.confirm, dialogListener);
                        Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
                        });
                        break;
                    default:
                        // Unknown codes show the raw number, for example "Error code: 500".
                        PopupUtil.getDialog(PopupBannerActivity.this, "Error code: " + String.valueOf(errorCode), R.string.confirm, dialogListener);
                        break;
                }
            } catch (Exception e) {
                // Failures while building a dialog are logged and not rethrown, so the callback
                // never crashes the activity.
                DebugLog.e("LINEPAY success onError", e.getMessage());
            }
        }
    };

    /**
     * Clears isLoadingPurchase after a LINE Pay cancel is confirmed, so a new purchase can start.
     */
    private EventListener.BaseListener mLinePayConfirmCancelListener = new EventListener.BaseListener() {
        @Override
        public void onComplete() {
            super.onComplete();
            DebugLog.v("LINEPAY Confirm Cancel onComplete");
            isLoadingPurchase = false;
        }

        @Override
        public void onError(int errorCode, String message) {
            super.onError(errorCode, message);
            DebugLog.v("LINEPAY Confirm Cancel onError", String.valueOf(errorCode), message);
        }
    };
    /**
     * Guards chargeCoin against starting a second purchase while one is in flight. The bill-order
     * callbacks, the Google Play failure path and the LINE Pay cancel confirmation clear it.
     */
    private boolean isLoadingPurchase = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The purchase manager observes this activity's lifecycle. The bus registration here is
        // paired with unRegisterBus in onDestroy, so the subscription covers the whole life of the
        // activity.
        getLifecycle().addObserver(googlePlayIapFlow);
        ComicoApplication.registerBus(this);
        super.onCreate(savedInstanceState);
        hideActionBar();
        // Built on the thread running onCreate, which is the main thread, so loading dialogs are
        // shown and hidden there whichever thread sends the message. Returning false lets the
        // Handler's own handleMessage run as well.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case HIDE_LOADING: {
                        Log.e("DBao", "HIDE_LOADING");
                        PopupUtil.dismissDialog();
                        break;
                    }
                    case SHOW_LOADING: {
                        Log.e("DBao", "SHOW_LOADING");
                        PopupUtil.showLoading(PopupBannerActivity.this);
                        break;
                    }
                }
                return false;
            }
        });
    }

    private void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued SHOW_LOADING or HIDE_LOADING messages, so none of them touches a dialog
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        PopupUtil.dismissDialog();
        ComicoApplication.unRegisterBus(this);
        super.onDestroy();
    }

    /**
     * The bus may deliver this event on a thread other than the main thread, so the view work is
     * posted to the UI thread. A null event or a null list becomes an empty list, and the matching
     * then finds nothing.
     */
    @Subscribe
    public void onPromotionLoadSuccess(final PromotionBannerEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<CoinProduct> coinProducts = event != null ? event.getCoinProducts() : null;
                if (coinProducts == null) {
                    coinProducts = new ArrayList<>();
                }
                checkVisibilityShowButton(coinProducts);
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_popup_banner);
        ButterKnife.bind(this);
        try {
            // Sets a first label from the promotion flag; the banner's own button text replaces it
            // further down once a banner has been chosen.
            link_btn.setText(isBannerPromotion ? getString(R.string.fill_it_up) : getString(R.string.popup_banner_link_btn));

            if (isBannerPromotion) {
                // Only the first promotion banner is used. If the array is null or empty,
                // mBannerPopupVO keeps the value set by the base class. If that value is null, the
                // later getID call throws a NullPointerException and the catch closes the popup.
                BannerPopupVO[] listBannerSetPromotion = BaseVO.mPopupBannerListVO.getListBannerSetPromotion();
                if (listBannerSetPromotion != null && listBannerSetPromotion.length != 0) {
                    mBannerPopupVO = listBannerSetPromotion[0];
                    processBannerData(mBannerPopupVO.getImageUrl());
                }
            } else {
                // A position of -1 means no banner was selected, so the popup finishes. The
                // remaining code still runs, and a null banner then ends in the
                // NullPointerException catch.
                if (position != -1) {
                    String imageUrl = null;
                    if (isBannerSet) {
                        mBannerPopupVO = BaseVO.mPopupBannerListVO.getBannerSetVO(position);
                        if (mBannerPopupVO != null) {
                            // A banner set shows the image of the component at its stored
                            // component index.
                            indexComponent = mBannerPopupVO.getComponentIndex();
                            if (mBannerPopupVO.getComponent().get(indexComponent) != null)
                                imageUrl = mBannerPopupVO.getComponent().get(indexComponent).getImageUrl();
                        }
                    } else {
                        mBannerPopupVO = BaseVO.mPopupBannerListVO.getBannerPopupVO(position);
                        imageUrl = mBannerPopupVO.getImageUrl();
                    }
                    if (mBannerPopupVO != null) {
                        String bannerId = String.valueOf(mBannerPopupVO.getID());
                        AppAnalytics.getInstance().logEvent(new ShowPopupBannerAnalyticEvent(bannerId));
                    }
                    processBannerData(imageUrl);
                } else {
                    finish();
                }
            }

            Utils.ToastAnalyticTrace("AOSVIEW", "POPUPBANNER", String.valueOf(mBannerPopupVO.getID()), "COMPONENTID");

            // A showButton value of 0 shows the button; any other value hides it.
            link_btn.setVisibility(mBannerPopupVO.getShowButton() == 0 ? View.VISIBLE : View.GONE);
            link_btn.setText(mBannerPopupVO.getTextButton());
            if (!TextUtils.isEmpty(mBannerPopupVO.getColor())) {
                // The color is stored without the leading '#'; for example "FF6600" becomes
                // "#FF6600" before it is parsed.
                link_btn.setBackgroundColor(Color.parseColor("#" + mBannerPopupVO.getColor()));
            }
        } catch (NullPointerException np) {
            finish();
        }
    }

    /**
     * Refreshes the promotion matching from the cached user state, then keeps the progress layout
     * visible until the image load succeeds or fails.
     */
    private void processBannerData(String imageUrl) {
        checkVisibilityShowButton();
        mProgressLayout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(imageUrl, mImageBannerView, new ImageLoader.ImageLoaderListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mProgressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFail() {
                mProgressLayout.setVisibility(View.GONE);
            }
        });
        // Once-per-day banners record their display as soon as they are shown.
        if (mBannerPopupVO != null && mBannerPopupVO.getAppearOption() != null && mBannerPopupVO.getAppearOption().equals(Constant.APPEAR_OPTION_ONCE_PER_DAY)) {
            checkDisplayOneTime();
        }
        // Sends a statistic only when a promotion product was matched, tagging the source as
        // "BANNER".
        if (mCoinProduct != null) {
            Utils.sendStatistic(this.mCoinProduct.getProductId(), this.mCoinProduct.getTopupEventId(), "BANNER", mCoinProduct.getPromotionType(), new EventListener.BaseListener() {
                @Override
                public void onComplete(Object entry) {
                    super.onComplete(entry);
                }
            });
        }
    }

    /**
     * Uses the promotion products of the current user state, if there is one.
     */
    @Override
    protected void checkVisibilityShowButton() {
        UserStateVO userStateVO = BaseVO.getmUserStateVO();
        List<CoinProduct> mListPurchaseProduct = userStateVO != null ? userStateVO.getmProductPromotionList() : new ArrayList<CoinProduct>();
        checkVisibilityShowButton(mListPurchaseProduct);
    }

    /**
     * For promotion banners, the product id is the last "/" segment of the banner's first URL
     * parameter. For example, "topup/first/123" gives 123, and the loop picks the product whose id
     * is 123. A non-numeric last segment leaves the id at -1. When no product matches, the
     * previous mCoinProduct is kept, because the loop assigns only on a match.
     */
    protected void checkVisibilityShowButton(List<CoinProduct> mListPurchaseProduct) {
        if (isBannerPromotion) {
            // INVISIBLE hides the promotion layout but still reserves its space.
            mLayoutPromotion.setVisibility(View.INVISIBLE);

            // A promotion banner without a banner or a URL parameter cannot name a product, so the
            // popup closes.
            if (mBannerPopupVO == null || mBannerPopupVO.getUrlParameter1() == null) {
                finish();
                return;
            }
            int firstTopupId = -1;
            String[] params = mBannerPopupVO.getUrlParameter1().split("/");
            try {
                firstTopupId = Integer.parseInt(params[params.length - 1]);
            } catch (NumberFormatException numErr) {
                DebugLog.e("[checkVisibilityShowButton] error: " + numErr.getMessage());
            }
            for (CoinProduct coin : mListPurchaseProduct) {
                if (coin.getId() == firstTopupId) {
                    mCoinProduct = coin;
                    break;
                }
            }
            if (mCoinProduct != null) {
                // BONUS products show the detail view and a one-line description with every '|'
                // removed. Other products turn each '|' into a line break; for example, "100
                // coins|+20" becomes two lines.
                if (mCoinProduct.getPromotionType().contains("BONUS")) {
                    mDetailPromotion.setVisibility(View.VISIBLE);
                    mDescriptionPromotion.setMaxLines(1);
                    mDescriptionPromotion.setText(mCoinProduct.getProductDescription().replace("|", ""));
                } else {
                    mDetailPromotion.setVisibility(View.GONE);
                    String description = mCoinProduct.getProductDescription();
                    mDescriptionPromotion.setMaxLines(2);
                    String[] descArr = description.split("\\|");
                    TextUtils.join("\n", descArr);
                    mDescriptionPromotion.setText(TextUtils.join("\n", descArr));
                }
            }
        } else {
            mLayoutPromotion.setVisibility(View.GONE);
        }
        // Once-per-day banners record their display automatically, so the "don't show" option is
        // hidden; other banners keep it visible so the user can opt out.
        if (mBannerPopupVO != null && mBannerPopupVO.getAppearOption() != null && mBannerPopupVO.getAppearOption().equals(Constant.APPEAR_OPTION_ONCE_PER_DAY)) {
            checkDisplayOneTime();
            mLayoutCheck.setVisibility(View.GONE);
        } else {
            mLayoutCheck.setVisibility(View.VISIBLE);
        }
    }


    /**
     * LINE Pay transaction id parsed from the return URI; the retry dialog sends it again.
     */
    private String idConfirm;

    /**
     * LINE Pay returns here through a deep link whose scheme comes from a string resource.
     * Everything after the first '=' is taken as the id; for example,
     * "...://linepay/success?transactionId=987" gives "987". A URI without '=' gives an index of
     * -1, so substring(0) returns the whole string. A success URI sends the success confirmation,
     * and a cancel URI sends the cancel confirmation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null && !TextUtils.isEmpty(data.toString()) && data.toString().contains("linepay")) {
            String uriString = data.toString();
            idConfirm = uriString.substring(uriString.indexOf("=") + 1);
            String cancelScheme = getString(R.string.linepay_th_popup_banner_activity) + "://linepay/cancel";
            String successScheme = getString(R.string.linepay_th_popup_banner_activity) + "://linepay/success";
            if (uriString.startsWith(successScheme)) {
                Toast.makeText(this, getResources().getString(R.string.purchase_processing), Toast.LENGTH_SHORT).show();
                Utils.sendLinePayConfirmSuccess(idConfirm, mLinePayConfirmSuccessListener);
            } else if (uriString.startsWith(cancelScheme)) {
                Toast.makeText(Constant.context, getResources().getString(R.string.purchase_cancel), Toast.LENGTH_SHORT).show();
                Utils.sendLinePayConfirmCancel(idConfirm, mLinePayConfirmCancelListener);
            }
        }
    }

    /**
     * The image and the button do the same thing. A promotion tap starts a purchase and returns
     * without finishing, so the activity stays alive to receive the billing result or the LINE Pay
     * deep link. Any other tap redirects, logs the click and closes.
     */
    @Override
    @OnClick({R.id.close_button, R.id.link_btn, R.id.image_banner, R.id.not_show_layout})
    public void onClick(View view) {
        ComicoUtil.enableClickFastCheck(view);
        switch (view.getId()) {
            case R.id.image_banner:
            case R.id.link_btn:
                if (isBannerPromotion) {
                    if (mCoinProduct != null) {
                        chargeCoin(this, mCoinProduct);
                    }
                    return;
                } else if (isBannerSet) {
                    BannerSetComponent bannerSetComponent = mBannerPopupVO.getComponent().get(indexComponent);
                    if (bannerSetComponent != null)
                        redirectAction(bannerSetComponent.getUrlTarget(), bannerSetComponent.getUrlParameter1(), bannerSetComponent.getUrlParameter2());
                } else {
                    redirectAction(mBannerPopupVO.getUrlTarget(), mBannerPopupVO.getUrlParameter1(), mBannerPopupVO.getUrlParameter2());
                }
                Utils.ToastAnalyticTrace("AOS_CLK_BANNER", "POPUP", String.valueOf(mBannerPopupVO.getID()), "");
                finish();
                break;
            case R.id.close_button:
                finish();
                break;
            case R.id.not_show_layout:
                // Records the "don't show" choice before closing.
                checkDisplayOneTime();
                finish();
                break;
        }
    }

    /**
     * The loading dialog is queued first. When a purchase is already in flight, the method then
     * returns without starting another. The local productId holds the product's top-up event id.
     */
    private void chargeCoin(final Activity activity, final CoinProduct product) {
        handler.obtainMessage(SHOW_LOADING).sendToTarget();
        if (isLoadingPurchase) return;
        isLoadingPurchase = true;
        int productId = product.getTopupEventId();
        String pgCode = product.getPgcode();
        // A LINE_PAY product first creates a bill order on the server. Every other pgcode goes
        // through Google Play billing in IAPPurchaseManager.
        if ("LINE_PAY".equals(pgCode)) {
            Utils.sendIAPBillOrder(product.getProductId(), productId, new EventListener.BaseListener<JSONObject>() {
                @Override
                public void onComplete(JSONObject json) {
                    isLoadingPurchase = false;
                    DebugLog.d("IAP bill order completed: " + json.toString());
                    // The billId from the bill order is reported as completed, and only then, if
                    // online, is the LINE Pay payment info requested, which leads to launching the
                    // LINE app.
                    billId = json.optString("billId");
                    Utils.sendIAPCompleted(billId, purchaseVO, mIAPCompleteListener, false);
                    if (NetworkManager.hasInternetConnection()) {
                        Utils.getLinePayInfo(product.getTopupEventId(), product.getId(), getString(R.string.linepay_th_popup_banner_activity), mLinePayListener);
                    } else {
                        ToastUtil.showShort(Constant.context, R.string.purchase_no_network_1);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    handler.obtainMessage(HIDE_LOADING).sendToTarget();
                    handleErrorPurchase(code);
                    isLoadingPurchase = false;
                    super.onError(code, message);
                }
            });
        } else {
            googlePlayIapFlow.purchase(this, product.getProductId(), product.getMarketProductId(), productId, new IAPPurchaseManager.IAPResultEvent() {
                @Override
                public void onSuccess() {
                    // A Google Play success reuses the common completion listener; its onComplete
                    // ignores the JSON argument, so null is accepted.
                    mIAPCompleteListener.onComplete(null);
                }

                @Override
                public void onFail(IAPPurchaseManager.IAPError iapError, int statusCode) {
                    isLoadingPurchase = false;
                    // Only a failure to create the bill hides the loading dialog here. A failure
                    // to complete the bill goes through the common error mapping. A user cancel
                    // and other errors show a short toast.
                    switch (iapError) {
                        case CREATE_BILL_FAIL: {
                            handler.obtainMessage(HIDE_LOADING).sendToTarget();
                            handleErrorPurchase(statusCode);
                            break;
                        }
                        case USER_CANCEL:
                            ToastUtil.showShort(getApplicationContext(), R.string.billing_cancel);
                            break;
                        case COMPLETE_BILL_FAIL:
                            mIAPCompleteListener.onError(statusCode, "");
                            break;
                        default:
                            ToastUtil.showShort(getApplicationContext(), R.string.billing_fail);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Opens the payment in the LINE app only when the installed app's versionCode is at least
     * Constant.linePaySupported. An older app, or an app that is missing (NameNotFoundException),
     * leads to the install prompt instead.
     */
    private EventListener.BaseListener<LinePayRespone> mLinePayListener = new EventListener.BaseListener<LinePayRespone>() {
        @Override
        public void onComplete(LinePayRespone response) {
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(Constant.pakageLineApp, 0);
                int versionCode = packageInfo.versionCode;
                if (Constant.linePaySupported <= versionCode) {
                    String appUri = response.getPaymentUrl().getApp();
                    launchUri(appUri);
                } else {
                    confirmLineInstall();
                }
            } catch (PackageManager.NameNotFoundException e) {
                confirmLineInstall();
            }
        }

        @Override
        public void onError(int code, String message) {
            // Hides the loading dialog and shows the server message as it was received.
            handler.obtainMessage(HIDE_LOADING).sendToTarget();
            PopupUtil.getDialogOK(PopupBannerActivity.this, message);
        }
    };

    /**
     * The positive button opens the store page for the LINE package; the negative button has no
     * listener, so it only closes the dialog.
     */
    private void confirmLineInstall() {
        PopupUtil.getDialog(this,
                getString(R.string.title_get_line_app),
                getString(R.string.download_now),
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PopupBannerActivity.this.launchUri("market://details?id=" + Constant.pakageLineApp);
                    }
                },
                null);
    }

    /**
     * If parsing the URI or starting the activity throws, for example when nothing handles a
     * market: URI, the web store page for the LINE package is opened instead.
     */
    private void launchUri(String uriString) {
        try {
            Uri uri = Uri.parse(uriString);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Constant.pakageLineApp)));
        }
    }

    /**
     * Common end point for billing: success shows a toast and closes the popup, and errors go
     * through handleErrorPurchase.
     */
    private EventListener.BaseListener<JSONObject> mIAPCompleteListener = new EventListener.BaseListener<JSONObject>() {
        @Override
        public void onComplete(JSONObject json) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.billing_success), Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onError(int code, String message) {
            handleErrorPurchase(code);
            super.onError(code, message);
        }
    };

    /**
     * Maps known server error codes to a "sorry" dialog with the matching message; any other code
     * shows nothing.
     */
    private void handleErrorPurchase(int code) {
        switch (code) {
            case -10034:
                PopupUtil.showDialogOK(this, getString(R.string.title_sorry), getString(R.string.already_first_topup));
                break;
            case -10035:
                PopupUtil.showDialogOK(this, getString(R.string.title_sorry), getString(R.string.already_specific_topup));
                break;
            case -10033:
                PopupUtil.showDialogOK(this, getString(R.string.title_sorry), getString(R.string.invalid_promotion_product));
                break;
            case -10036:
                PopupUtil.showDialogOK(this, getString(R.string.title_sorry), getString(R.string.error_special_10036));
                break;
            case -10037:
                PopupUtil.showDialogOK(this, getString(R.string.title_sorry), getString(R.string.error_special_10037));
                break;
            case -10038:
                PopupUtil.showDialogOK(this, getString(R.string.title_sorry), getString(R.string.error_special_10038));
                break;
            default:
                break;
        }
    }

    /**
     * Routes a banner tap by target type; a null type only closes the popup. For TITLE, CHAPTER
     * and the package types, the parameters must be numeric strings for parseInt.
     */
    public void redirectAction(EnumBannerTargetType type, String param1, String param2) {
        String url;
        if (type == null) {
            finish();
            return;
        }
        switch (type) {
            case TITLE:
                int titleNo = Integer.parseInt(param1);
                Intent intent = new Intent(this, ChapterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("TYPE_ACTIONBAR", 100);
                intent.putExtra("TitleId", titleNo);
                startActivity(intent);
                break;
            case CHAPTER:
                url = "melralin://titleno/" + Integer.parseInt(param1) + "/chapterno/" + Integer.parseInt(param2);
                url = Utils.getURLtoRelayAppToWeb(url);
                showNoticeActivity(url);
                clearStackBack();
                break;
            case INAPP: {
                url = "melralin://";
                // The param1 keyword chooses the in-app path, and any unknown keyword opens
                // favorite. GENRE and RANKING do not call clearStackBack; every other path does.
                switch (param1) {
                    case "HOME": {
                        url += "home";
                        showNoticeActivity(url);
                        clearStackBack();
                        break;
                    }
                    case "WEEK": {
                        url += "titles/weekly";
                        showNoticeActivity(url);
                        clearStackBack();
                        break;
                    }
                    case "GENRE":
                        url += "genre";
                        showNoticeActivity(url);
                        break;
                    case "LEAGUE":
                        url += "league";
                        showNoticeActivity(url);
                        clearStackBack();
                        break;
                    case "RANKING":
                        url += "ranking";
                        showNoticeActivity(url);
                        break;
                    case "ECOMIC":
                        url += "ecomic";
                        showNoticeActivity(url);
                        clearStackBack();
                        break;
                    default:
                        url += "favorite";
                        showNoticeActivity(url);
                        clearStackBack();
                        break;
                }
            }
            break;
            case COMICPACKAGE:
            case NOVELPACKAGE: {
                int id = Integer.parseInt(param1);
                // Only positive package ids open the detail screen, using request code 400. The
                // packageType extra depends on whether the target is a comic or a novel package.
                if (id > 0) {
                    Intent _intent = new Intent(this, PackageDetailActivity.class);
                    _intent.putExtra("packageID", id);
                    if (EnumBannerTargetType.COMICPACKAGE.equals(type)) {
                        _intent.putExtra("packageType", EnumPackageType.COMIC.isValue());
                    } else {
                        _intent.putExtra("packageType", EnumPackageType.NOVEL.isValue());
                    }
                    startActivityForResult(_intent, 400);
                }
                break;
            }
            case OTHERS:
                try {
                    Uri webPage = Uri.parse(param1);
                    if (!param1.startsWith("http://") && !param1.startsWith("https://")) {
                        webPage = Uri.parse("http://" + param1);
                    }
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webPage);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (webIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(webIntent);
                    }
                } catch (Exception e) {
                    DebugLog.e("[redirectAction] case OTHER error: " + e.getMessage());
                }
                break;
            case PACKAGELIST:
                Utils.showPackageList();
                break;
            case DEEPLINK:
                // A deep link is passed on unchanged, and only when it is non-empty.
                if (!TextUtils.isEmpty(param1)) {
                    showNoticeActivity(param1);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // Dismisses any open dialog whenever the popup leaves the foreground, including when
        // control passes to the LINE app.
        PopupUtil.dismissDialog();
        super.onPause();
    }
}
