/*
 * Runs the coin top-up and subscription screen. The product list arrives in mProductListListener,
 * and updateData turns it into one group entry per payment channel; updateProductDetail then fills
 * that channel's item list. Taps in either list go through coinProductClick, which sets mSelected.
 * The charge button starts startPurchaseCoin or startSubscription, and these send the flow to a
 * server bill order, a LINE_PAY request, or iAPBuy through iapPurchaseManager. Results come back
 * through listener fields and onActivityResult, and every successful coin purchase ends in
 * trackingMarketingInfo. That call clears mSelected and sets the success flag that finish()
 * returns to a calling chapter screen.
 */
package com.pridalio.comico.th.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.solvilix.android.models.Token;
import co.solvilix.android.ui.CreditCardActivity;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.melralin.main.MainActivity;
import com.pridalio.comico.th.common.image.GlideImageView;
import com.google.android.material.tabs.TabLayout;
import com.nhncloud.android.iap.IapProductDetails;
import com.nhncloud.android.iap.IapPurchase;
import com.nhncloud.android.iap.NhnCloudIap;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.TracePurchaseInfoCoinProductMapper;
import com.pridalio.comico.th.chapterData.serverModel.TracePurchaseInfoSubscriptionMapper;
import com.pridalio.comico.th.common.iap.iapflow.IAPPurchaseManager;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.BannerPopupVO;
import com.pridalio.comico.th.data.CoinProduct;
import com.pridalio.comico.th.data.PurchaseVO;
import com.pridalio.comico.th.data.SpecifiCoinEventVO;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.enums.EnumChannelGroup;
import com.pridalio.comico.th.enums.EnumSolvilixBillStatusEnum;
import com.pridalio.comico.th.enums.EnumPopupBannerDisplayType;
import com.pridalio.comico.th.interclass.OnCoinProductClick;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.object.IAPProductsResponse;
import com.pridalio.comico.th.object.LinePayRespone;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.adaptor.CoinListAdapter;
import com.pridalio.comico.th.ui.adaptor.CoinPaymentGateListAdapter;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.fragment.UserProfileFragment;
import com.pridalio.comico.th.ui.subscription.SubscriptionFooter;
import com.pridalio.comico.th.ui.subscription.SubscriptionFooterBinder;
import com.pridalio.comico.th.ui.subscription.SubscriptionHeader;
import com.pridalio.comico.th.ui.subscription.SubscriptionHeaderBinder;
import com.pridalio.comico.th.ui.subscription.SubscriptionItem;
import com.pridalio.comico.th.ui.subscription.SubscriptionViewBinder;
import com.pridalio.comico.th.ui.subscription.ToastProvider;
import com.pridalio.comico.th.ui.subscription.viewModel.SubscriptionViewModel;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.HwAdapter;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONObject;

/**
 * Coin top-up and subscription screen, with a coin tab (index 0) and a subscription tab (index 1),
 * switched by tab or horizontal swipe. It routes purchases to in-app billing, LINE Pay, MOL, Razer
 * or Solvilix by the product's pg code. When opened from a chapter, it returns the chapter index and
 * purchase outcome on finish.
 */
public class CoinActivity extends BaseActionBarActivity implements EventManager.EventListener, ToastProvider {
    // Request code of Huawei iap activity
    public static final int RETURN_HUAWEI_PURCHASE = 19;
    public static final int EXTERNAL_ERROR = -99;
    //pattern of successful payment mol, razer
    public static final String PAYMENT_SUCCESS = "paymentres://orderSuccess";
    //pattern of successful TrueWallet payment
    public static final String PAYMENT_TRUEWALLET_SUCCESS = "paymentres://orderTrueWalletSuccess";
    //pattern of payment still in process
    public static final String ORDER_PROCESS = "paymentres://orderProcess";
    /**
     * onActivityResult tests the payment screens' result strings against these constants with
     * startsWith. Query text after the prefix, such as the amount parameter read on success,
     * therefore does not stop a match.
     */
    public static final String ORDER_FAIL = "paymentres://orderFail";
    /**
     * Extra key under which the MOL and RAZER payment screens put their result string in the
     * returned Intent.
     */
    public static final String COIN_PURCHASE_RESULT = "iapResult";
    /**
     * These keys are used twice: getIntentData reads them from the launching Intent, and finish()
     * writes the chapter index and purchase outcome back under the same names.
     */
    public static final String INTENT_KEY_CHAPTER_INDEX = "INTENT_KEY_CHAPTER_INDEX";
    public static final String INTENT_KEY_IS_STARTED_FROM_CHAPTER = "INTENT_KEY_IS_STARTED_FROM_CHAPTER";
    public static final String INTENT_KEY_IS_PURCHASE_COIN_SUCCESS = "INTENT_KEY_IS_PURCHASE_COIN_SUCCESS";
    public static final String COIN_PRODUCT_ID = "coin_product_id";
    public static final String TAG_SOLVILIX = "SOLVILIX_PURCHASE";
    /**
     * Both indices are compared with TabLayout positions. The ViewFlipper is not switched by these
     * indices but by showNext and showPrevious in updateUICoinNSubscription.
     */
    private static final int INDEX_COIN_TAB = 0;
    private static final int INDEX_SUBSCRIPTION_TAB = 1;
    /**
     * Gesture
     **/
    static final int MIN_DISTANCE = 100;
    private static final String TAG_SUBSCRIPTION_LOG = "IAPSubscription", TAG_PURCHASE_LOG = "IAPPurchase";
    /**
     * Set by mProductListListener when the product request completes and read later on the UI
     * thread. updateProductDetail does nothing while this is still null.
     */
    private IAPProductsResponse response = null;
    /**
     * ButterKnife fills these view fields in onCreate, right after setContentView. Helpers that
     * can run from async callbacks null-check the views before using them.
     */
    @BindView(R.id.first_purchase_promote)
    GlideImageView mFirstPurchasePromote;
    @BindView(R.id.coin_current)
    TextView mCointCurrentTv;
    @BindView(R.id.coin_activity_actionbar)
    View mHeaderView;
    @BindView(R.id.coin_activity_layout)
    LinearLayout mCoinLayout;
    @BindView(R.id.coin_activity_root)
    NestedScrollView mCoinRootLayout;
    @BindView(R.id.vwBottomContainer)
    View viewBottom;
    @BindView(R.id.coin_activity_option_list_vat)
    View viewVat;
    @BindView(R.id.progress_layout)
    View mLoadingView;
    @BindView(R.id.layout_product)
    View layout_product;
    @BindView(R.id.layout_first_purchase)
    View mViewPromotion;
    @BindView(R.id.frame_coin_layout)
    FrameLayout mFrameCoinLayout;
    @BindView(R.id.charge_coin_button)
    TextView mChargeButton;
    @BindView(R.id.coin_product_list)
    RecyclerView mListProduct;
    @BindView(R.id.item_coin_title_tv)
    TextView mProductNameTv;
    @BindView(R.id.item_coin_description_tv)
    TextView mProductDescriptionTv;
    @BindView(R.id.layout_product_item)
    View mLayoutProductItem;
    @BindView(R.id.item_list_tv)
    RecyclerView mListItem;
    @BindView(R.id.profile_layout)
    LinearLayout mProfileLayout;
    @BindView(R.id.subscription_layout_root)
    View mSubscriptionLayout;
    @BindView(R.id.nav_coin_subscription)
    TabLayout mTabCoinSubscription;
    @BindView(R.id.viewFlipperCoinSubscription)
    ViewFlipper mViewFlipperCoinSubscription;
    @BindView(R.id.recycler_subscription)
    RecyclerView recyclerSubscription;
    public int mNumberOfObtainItems = 0;
    CoinPaymentGateListAdapter mProductAdapter;
    /**
     * mProductList holds every product from the last load and is sorted in place by channel order
     * in updateData. mProductSpecialList holds the special deals. Both are replaced on each load.
     */
    ArrayList<CoinProduct> mProductList;
    ArrayList<CoinProduct> mProductSpecialList;
    /**
     * Created on the first updateProductDetail call and refreshed in place after that, so the item
     * RecyclerView keeps one adapter instance.
     */
    CoinListAdapter mItemAdapter;
    /**
     * Sent with the bill in the default branch of mBillOrderListener. startPurchaseCoin sets it to
     * null before each non-LINE_PAY purchase, together with billId.
     */
    PurchaseVO purchaseVO;
    /**
     * The product the next purchase will use. Null means nothing is chosen, and startPurchaseCoin
     * then only shows a toast. Bill listeners and onActivityResult read it after async steps, and
     * trackingMarketingInfo clears it after a success.
     */
    private CoinProduct mSelected = null;
    /**
     * Holds the text after the first '=' in the LINE_PAY return URI. The retry dialog in
     * onClickListenerConfirm sends it again.
     */
    private String idConfirm = "";
    /**
     * Set only when a top-up banner image is shown in updatePromotion, so a click event is
     * reported only for a banner that was viewed.
     */
    private String bannerId = null;
    /**
     * Bill id returned by the web credit card payment screen. sendVerifySolvilix polls it until a
     * final state arrives.
     */
    private String billIdSolvilix;
    /**
     * Stays -1 when the launching Intent carries no chapter index. finish() returns it unchanged
     * to the caller.
     */
    private int autoPurchaseChapterIndex = -1;
    private boolean isStartedFromChapter = false;
    /**
     * startPurchaseCoin resets this to false, and updateUserStateAfterPurchase sets it to true for
     * both coin and subscription success. finish() reports its last value.
     */
    private boolean isPurchaseCoinSuccess = false;
    private SubscriptionViewModel mSubscriptionViewModel;
    private MultiTypeAdapter mSubscriptionAdapter = new MultiTypeAdapter();
    /**
     * The same item objects are handed to mSubscriptionAdapter, so changing the checked flag on
     * them changes what the list shows after notifyDataSetChanged.
     */
    private ArrayList<SubscriptionItem> subscriptionItems = new ArrayList<>();
    private final DisposableManager disposableManager = new DisposableManager();
    /**
     * Captured in startPurchaseCoin for every pg code except MOL and RAZER. After a LINE_PAY
     * confirm succeeds, a non-null value opens the phone number dialog with the current billId.
     */
    private SpecifiCoinEventVO specifiCoinEventVO = null;
    /**
     * Holds an EnumChannelGroup order. It decides between the card form and bank selection once an
     * SOLVILIX bill is created.
     */
    private int PaysbuyPaymentMethod = 1;
    // Methods and members to make purchase process
    //  1. Create bill order -> 2. Start purchase -> 3. Call To Complete Bill
    private String billId;
    // Our IAP purchase process manager
    public IAPPurchaseManager iapPurchaseManager = new IAPPurchaseManager();
    /**
     * Swipe coordinates: the down pair is set on ACTION_DOWN and the up pair on ACTION_UP, and
     * onTouch compares them.
     */
    private float downX, downY, upX, upY;
    /**
     * Set from the "OPEN_SUBSCRIPTION" Intent extra. When true, getIntentData selects the
     * subscription tab.
     */
    private boolean isOpenSubscription = false;
    /**
     * Copied from the user state in updatePromotion. Only its first element is used, and tapping
     * the promotion banner charges it directly.
     */
    private List<CoinProduct> mPromotionList;
    /**
     * One handler serves both lists. isGroup is true when a channel entry in the grid is tapped
     * and false when a product in the item list is tapped.
     */
    private OnCoinProductClick coinProductClick = new OnCoinProductClick() {
        @Override
        public void OnClick(boolean isGroup, CoinProduct product) {
            // The channel checked here is the one mProductNameTv shows before this tap, because
            // updateProductDetail updates that text afterwards. While a TRUEMONEY, ONE_TWO_CALL or
            // MOL detail is shown, any tap selects the tapped entry directly. Otherwise a group
            // tap clears mSelected, so the user must pick an item before charging.
            boolean isShowSubComboView = true;
            if (mProductNameTv != null) {
                String productName = mProductNameTv.getText().toString();
                if (EnumChannelGroup.TRUEMONEY.getValue().equals(productName)
                        || EnumChannelGroup.ONE_TWO_CALL.getValue().equals(productName)
                        || EnumChannelGroup.MOL.getValue().equals(productName)) {
                    isShowSubComboView = false;
                }
            }
            if (isShowSubComboView && isGroup) {
                mSelected = null;
            } else {
                mSelected = product;
            }
            // A group tap rebuilds the item list for that channel and then clears the item
            // adapter's highlighted choice, so no stale item looks selected.
            if (isGroup) {
                updateProductDetail(product);
                clearChoose();
            }
        }

    };
    /**
     * Dialog handler for the LINE_PAY confirmation step. The positive button resends the
     * confirmation with the stored idConfirm. When there is no connection it opens the same dialog
     * again with this listener on both buttons, so the user can retry until a connection is
     * available.
     */
    DialogInterface.OnClickListener onClickListenerConfirm = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int btnID) {
            switch (btnID) {
                case DialogInterface.BUTTON_NEGATIVE:
                    PopupUtil.dismissDialog();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    if (NetworkManager.hasInternetConnection()) {
                        Toast.makeText(
                                CoinActivity.this, getResources().getString(R.string.purchase_processing), Toast.LENGTH_SHORT
                        ).show();
                        Utils.sendLinePayConfirmSuccess(idConfirm, mLinePayConfirmSuccessListener);
                    } else {
                        Constant.isShowingDialog = true;
                        PopupUtil.getDialog(
                                CoinActivity.this, R.string.purchase_no_network, R.string.try_again, R.string.check_later, onClickListenerConfirm, onClickListenerConfirm
                        );
                        Constant.isShowingDialog = false;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles the server's answer to a LINE_PAY confirmation, which is sent from onNewIntent or
     * from the retry dialog.
     */
    private EventListener.BaseListener mLinePayConfirmSuccessListener = new EventListener.BaseListener() {

        @Override
        public void onComplete() {
            DebugLog.v("LINEPAY Confirm Success onComplete");
            // The balance refresh runs in the background and shows its own success toast when it
            // arrives. The toast below appears at once, so the user sees success twice.
            Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
                @Override
                public void onComplete(final UserStateVO userState) {
                    updateCointCurrent(userState.getCoin());
                    Toast.makeText(
                            CoinActivity.this, getResources().getString(R.string.purchase_succeed), Toast.LENGTH_SHORT
                    ).show();
                }
            });
            // Runs before the phone number dialog. It reports revenue for mSelected, clears the
            // selection, sets the success flag and refreshes the balance.
            trackingMarketingInfo();
            Toast.makeText(
                    CoinActivity.this, getResources().getString(R.string.purchase_succeed), Toast.LENGTH_SHORT
            ).show();
            if (specifiCoinEventVO != null) {
                PopupUtil.showDialogRegisterPhoneNumber(
                        CoinActivity.this, billId, specifiCoinEventVO
                );
            }
        }

        @Override
        public void onError(int aCode, String aMessage) {
            // Any exception thrown while building these dialogs is logged here and not passed on
            // to the caller.
            try {
                DebugLog.v("LINEPAY Confirm Success onError", String.valueOf(aCode), aMessage);
                // The first three codes share one branch that reports the purchase as already done
                // and also refreshes the balance. -10017 opens the retry dialog driven by
                // onClickListenerConfirm, -10018 only informs, and any other code is shown raw.
                switch (aCode) {
                    // Purchase already done
                    case -10014:
                    case 1152:
                    case 1172:
                        PopupUtil.getDialog(
                                CoinActivity.this, R.string.already_purchase_is_done, R.string.confirm, dialogListener
                        );
                        Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
                            @Override
                            public void onComplete(final UserStateVO userState) {
                                updateCointCurrent(userState.getCoin());
                            }
                        });
                        break;
                    // Cannot receive response linepay
                    case -10017:
                        PopupUtil.getDialog(
                                CoinActivity.this, R.string.purchase_cannot_receive_respone_linepay, R.string.try_again, R.string.check_later, onClickListenerConfirm, onClickListenerConfirm
                        );
                        break;
                    // Previous Payment is not finished yet.
                    case -10018:
                        PopupUtil.getDialog(
                                CoinActivity.this, R.string.previous_payment_is_not_finished_yet, R.string.confirm, dialogListener
                        );
                        break;
                    default:
                        PopupUtil.getDialog(
                                CoinActivity.this, "Error code: " + aCode, R.string.confirm, dialogListener
                        );
                        break;
                }
            } catch (Exception e) {
                DebugLog.e("LINEPAY success onError", e.getMessage());
            }
        }

    };
    /**
     * Only logs the result of a cancel notice. Nothing on screen changes.
     */
    private EventListener.BaseListener mLinePayConfirmCancelListener = new EventListener.BaseListener() {

        @Override
        public void onComplete() {
            super.onComplete();
            DebugLog.v("LINEPAY Confirm Cancel onComplete");
        }

        @Override
        public void onError(int aCode, String aMessage) {
            super.onError(aCode, aMessage);
            DebugLog.v("LINEPAY Confirm Cancel onError", String.valueOf(aCode), aMessage);
        }
    };
    /**
     * The error path only hides the loading state, which shows the empty coin layout again with no
     * products listed.
     */
    private EventListener.BaseListener<IAPProductsResponse> mProductListListener = new EventListener.BaseListener<IAPProductsResponse>() {
        @Override
        public void onError(int aCode, String aMessage) {
            hideLoading();
        }

        @Override
        public void onComplete(IAPProductsResponse productsResponse) {
            // The callback may arrive off the UI thread, so the response is stored here and
            // updateData is posted to the UI thread because it touches views.
            response = productsResponse;
            runOnUiThread(() -> {
                updateData();
            });
        }
    };
    public EventListener.BaseListener errorReportListener = new EventListener.BaseListener() {
        @Override
        public void onComplete(Object msg) {
            super.onComplete(msg);
            ToastLog.d("Huawei", "Huawei iap " + "CoinActivity" + " onActivityResult errorReportListener msg:" + msg);
        }

        @Override
        public void onError(int code, String msg) {
            super.onError(code, msg);
            ToastLog.d("Huawei", "Huawei iap " + "CoinActivity" + " onActivityResult errorReportListener code:" + code + " msg:" + msg);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            ToastLog.d("Huawei", "Huawei iap " + "CoinActivity" + " onActivityResult errorReportListener no result");
        }
    };
    DialogInterface.OnClickListener dialogListener = (dialog, which) -> {
        PopupUtil.dismissDialog();
    };
    /**
     * Receives the payment URLs for a LINE_PAY purchase. Whether the app link can be used depends
     * on the installed app's versionCode.
     */
    private EventListener.BaseListener<LinePayRespone> mLinePayListener = new EventListener.BaseListener<LinePayRespone>() {

        @Override
        public void onComplete(LinePayRespone linePayResponse) {
            hidePartialLoading();
            PopupUtil.dismissDialog();
            try {
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // and the catch below sends that case to the install prompt.
                PackageInfo info = getPackageManager().getPackageInfo(Constant.pakageLineApp, 0);
                int mLineverionCode = info.versionCode;
                // The installed versionCode must be at least Constant.linePaySupported. For
                // example, if the minimum were 300, version 300 opens the app URL and version 299
                // gets the install prompt.
                if (Constant.linePaySupported <= mLineverionCode) {
                    launchUri(linePayResponse.getPaymentUrl().getApp());
                } else {
                    confirmLineInstall();
                }
            }  catch (PackageManager.NameNotFoundException e) {
                confirmLineInstall();
            }
        }

        @Override
        public void onError(int aCode, String aMessage) {
            hidePartialLoading();
            PopupUtil.dismissDialog();
            PopupUtil.getDialog(CoinActivity.this, "Error code: " + aCode, R.string.confirm, dialogListener);
        }

    };
    /**
     * Runs after the server creates a bill for the current mSelected and routes by its pg code.
     * MOL and RAZER open their payment screens with request 22. SOLVILIX opens the card form (111) or
     * bank selection (5), depending on PaysbuyPaymentMethod. Any other code completes the bill
     * directly.
     */
    private EventListener.BaseListener<JSONObject> mBillOrderListener = new EventListener.BaseListener<JSONObject>() {
        // Called once the server has created a bill for mSelected.
        @Override
        public void onComplete(JSONObject json) {
            DebugLog.d("IAP bill order completed: " + json.toString());
            hidePartialLoading();
            PopupUtil.dismissDialog();
            // optString returns an empty string when the key is missing, so billId is never null
            // after this line, though it may be empty.
            billId = json.optString("billId");
            // mSelected can be cleared while the bill request is in flight. In that case nothing
            // is launched and only a network error toast appears.
            if (mSelected != null) {
                switch (mSelected.getPgcode()) {
                    case "MOL":
                        ToastLog.d("IAPAOSFlow", "CreateBillOrder onComplete billId = " + billId + "<-MOL_CHANEL");
                        Intent iMol = new Intent(CoinActivity.this, MOLPayActivity.class);
                        iMol.putExtra("billId", billId);
                        iMol.putExtra("channelId", mSelected.getChanelCode().getName());
                        startActivityForResult(iMol, RequestResultCode.REQUEST_CODE_PURCHASE_COIN);
                        break;
                    case "SOLVILIX":
                        ToastLog.d("IAPAOSFlow", "CreateBillOrder onComplete billId = " + billId + "<-SOLVILIX_CHANEL");
                        // PaysbuyPaymentMethod is assigned in startPurchaseCoin right after the
                        // bill request is sent. Only the CREDIT order opens the card form; every
                        // other value leads to bank selection.
                        if (PaysbuyPaymentMethod == EnumChannelGroup.CREDIT.getOrder()) {
                            showCreditCardForm();
                        } else {
                            Intent iInternetBanking = new Intent(CoinActivity.this, ChooseBankingActivity.class);
                            // The banking screen gets the product id and top-up event id, not the
                            // billId just received.
                            iInternetBanking.putExtra("ID_PRODUCT_INTERNET_BANKING", mSelected.getId());
                            iInternetBanking.putExtra("ID_TOPUP_EVENT_INTERNET_BANKING", mSelected.getTopupEventId());
                            startActivityForResult(iInternetBanking, RequestResultCode.REQUEST_CODE_CHOOSE_BANKING);
                        }
                        break;
                    case "RAZER":
                        ToastLog.d("IAPAOSFlow", "CreateBillOrder onComplete billId = " + billId + "<-RAZER_CHANEL");
                        Intent iRazer = new Intent(CoinActivity.this, RazerPayActivity.class);
                        iRazer.putExtra("billId", billId);
                        iRazer.putExtra("channelId", mSelected.getChanelCode().getName());
                        iRazer.putExtra("PRODUCT_VALUE", mSelected.getCoin() + " Coins");
                        // The price is cast to int, which drops the fraction, so 99.75 is passed
                        // as 99.
                        iRazer.putExtra("PRICE", (int) (mSelected.getPrice()));
                        startActivityForResult(iRazer, RequestResultCode.REQUEST_CODE_PURCHASE_COIN);
                        break;
                    default:
                        ToastLog.d("IAPAOSFlow", "CreateBillOrder onComplete billId = " + billId + "<-default case");
                        ToastLog.d("IAPAOSFlow", "CallToCompleted billID = " + billId + " CoinActivity<-mBillOrderListener.onComplete");
                        // For pg codes without their own screen, the bill is completed immediately
                        // with the current purchaseVO. The result goes to mIAPCompleteListener.
                        Utils.sendIAPCompleted(billId, purchaseVO, mIAPCompleteListener, true);
                        break;
                }
            } else {
                Toast.makeText(CoinActivity.this, getResources().getString(R.string.network_connect_err_msg), Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onError(int aCode, String aMessage) {
            hidePartialLoading();
            PopupUtil.dismissDialog();

            // Products outside a top-up event (id 0) always show the generic failure text. Event
            // products get a message chosen from the error code.
            String messageError = getResources().getString(R.string.billing_fail);
            if (mSelected != null && mSelected.getTopupEventId() != 0) {
                messageError = Utils.getErrorMessageByCode(aCode);
            }
            ToastLog.d("IAPAOSFlow", "CreateBillOrder onError code = " + aCode + " msg = " + aMessage);
            Toast.makeText(CoinActivity.this, messageError, Toast.LENGTH_SHORT).show();
        }

    };
    /**
     * Handles the completion call made in the default branch of mBillOrderListener.
     */
    private EventListener.BaseListener<JSONObject> mIAPCompleteListener = new EventListener.BaseListener<JSONObject>() {

        @Override
        public void onComplete(JSONObject json) {
            super.onComplete(json);
            ToastLog.d("IAPAOSFlow", "CallToCompleted billID = " + billId + " onComplete" + json.toString());
            // On success the whole Constant.PREFERENCE_NAME_IAP preference store is cleared, not
            // only the entry for this bill.
            PreferenceManager.instance.pref(Constant.PREFERENCE_NAME_IAP).clear();
        }

        @Override
        public void onError(int aCode, String aMessage) {
            super.onError(aCode, aMessage);
            ToastLog.d("IAPAOSFlow", "CallToCompleted billID = " + billId + " onError" + aMessage);
            Toast.makeText(CoinActivity.this, getResources().getString(R.string.billing_fail), Toast.LENGTH_SHORT).show();
        }

    };
    /**
     * Receives the server's answer after a card token is sent from onActivityResult (REQUEST_CC).
     */
    private EventListener.BaseListener mCreditCardListener = new EventListener.BaseListener() {

        @Override
        public void onComplete(Object msg) {
            super.onComplete(msg);
            // Posted to the UI thread because both branches change the screen, and one of them
            // starts an activity.
            runOnUiThread(() -> {
                String data = msg.toString();
                ToastLog.d(TAG_SOLVILIX, "mCreditCardListener data = " + data);
                // The exact text "SUCCESS" ends the purchase. Any other text is passed on as the
                // URL for a web payment step, and its bill id comes back in onActivityResult under
                // REQUEST_CODE_URL_PAYMENT_SOLVILIX_CREDIT_CARD.
                if (data.equals("SUCCESS")) {
                    completedSolvilixPurchase();
                } else {
                    Intent webViewSolvilixPayment = new Intent(CoinActivity.this, WebViewSolvilixPaymentCreditCard.class);
                    webViewSolvilixPayment.putExtra("URL_PAYMENT_SOLVILIX_CREDIT_CARD", data);
                    startActivityForResult(webViewSolvilixPayment, RequestResultCode.REQUEST_CODE_URL_PAYMENT_SOLVILIX_CREDIT_CARD);
                }
            });

        }

        @Override
        public void onError(int code, String aMessage) {
            // The loading dialog shown in onActivityResult is dismissed first. Each listed
            // negative code then gets its own message string.
            DebugLog.d("Linh--- onError", String.valueOf(code), aMessage);
            dismissDialog();
            switch (code) {
                //ERR: 11001
                case -11001:
                    ToastUtil.showLong(CoinActivity.this, getString(R.string.solvilix_credit_card_err_11001));
                    break;
                //ERR: 11002
                case -11002:
                    ToastUtil.showLong(CoinActivity.this, getString(R.string.solvilix_credit_card_err_11002));
                    break;
                //ERR: 11003
                case -11003:
                    ToastUtil.showLong(CoinActivity.this, getString(R.string.solvilix_credit_card_err_11003));
                    break;
                //ERR: 11004
                case -11004:
                    ToastUtil.showLong(CoinActivity.this, getString(R.string.solvilix_credit_card_err_11004));
                    break;
                //ERR: 11005
                case -11005:
                    ToastUtil.showLong(CoinActivity.this, getString(R.string.solvilix_credit_card_err_11005));
                    break;
                //ERR: 11006
                case -11006:
                    ToastUtil.showLong(CoinActivity.this, getString(R.string.solvilix_credit_card_err_11006));
                    break;
                //ERR: 11007
                case -11007:
                    ToastUtil.showLong(CoinActivity.this, getString(R.string.solvilix_credit_card_err_11007));
                    break;
                //ERR: 11008
                case -11008:
                    ToastUtil.showLong(CoinActivity.this, getString(R.string.solvilix_credit_card_err_11008));
                    break;
                //ERR: 11000
                case -11000:
                    ToastUtil.showLong(CoinActivity.this, getString(R.string.solvilix_credit_card_err_11000));
                    break;
                //ERR: 9001
                case -9001:
                    ToastUtil.showLong(CoinActivity.this, getString(R.string.solvilix_credit_card_err_9001));
                    break;
                // Any code not listed above falls back to the 5000 message.
                default:
                    ToastUtil.showLong(CoinActivity.this, getString(R.string.solvilix_credit_card_err_5000));
                    break;
            }
            super.onError(code, aMessage);
        }
    };
    private int countRety = 0;
    private int COUNT_DOWN_RETRY = 10;

    /**
     * The LINE_PAY flow returns to this activity through onNewIntent with a URI. Only URIs whose
     * text contains "linepay" are handled; any other Intent is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null && !TextUtils.isEmpty(uri.toString()) && uri.toString().contains("linepay")) {
            String temp = uri.toString();

            idConfirm = temp.substring(temp.indexOf("=") + 1);
            if (Utils.isLinePaySuccess(temp)) {
                Toast.makeText(
                        CoinActivity.this, getResources().getString(R.string.purchase_processing), Toast.LENGTH_SHORT
                ).show();
                Utils.sendLinePayConfirmSuccess(idConfirm, mLinePayConfirmSuccessListener);
            } else {
                Toast.makeText(
                        Constant.context, getResources().getString(R.string.purchase_cancel), Toast.LENGTH_SHORT
                ).show();
                Utils.sendLinePayConfirmCancel(idConfirm, mLinePayConfirmCancelListener);
            }
        }
    }

    /**
     * Rebuilds both coin lists from response. The views are made visible before the null check,
     * and hideLoading runs even when response is null.
     */
    private void updateData() {
        layout_product.setVisibility(View.VISIBLE);
        viewVat.setVisibility(View.VISIBLE);
        if (response != null) {
            mProductList = response.getData().getList();
            mProductSpecialList = response.getData().getListspecialdeal();
            ArrayList<CoinProduct> products = new ArrayList<>();

            // Sort product list
            Collections.sort(mProductList, (CoinProduct o1, CoinProduct o2) -> (o1.getChanelCode().getOrder() - o2.getChanelCode().getOrder()));
            // After sorting, products with the same channel sit next to each other. The duplicate
            // check compares only with the previous kept value, so one group entry is made per run
            // of equal values. UNKNOWN entries are skipped without updating curValue.
            String curValue = null;
            int existProduct = -1;
            int index = -1;
            for (CoinProduct p : mProductList) {
                String value = p.getChanelCode().getValue();
                if (EnumChannelGroup.UNKNOWN.getValue().equals(value)) {
                    continue;
                }
                if (!TextUtils.isEmpty(curValue) && curValue.equalsIgnoreCase(value)) {
                    continue;
                }
                // index counts only the entries added to products, so it always equals the new
                // entry's position in that list.
                index++;
                CoinProduct combobox = new CoinProduct(value, p.getPgcode(), p.getChanelCode());
                //check combobox se loc cac product trong goi
                if (!mProductSpecialList.isEmpty()) {
                    // A group is marked as promoted when any special deal shares its channel
                    // value. existProduct keeps the first promoted group's position.
                    for (CoinProduct pj : mProductSpecialList) {
                        String groupValue = pj.getChanelCode().getValue();
                        if (!EnumChannelGroup.UNKNOWN.getValue().equals(groupValue)) {
                            if (groupValue.equals(value)) {
                                combobox.setGroupPromote(true);
                                if (existProduct == -1) {
                                    existProduct = index;
                                }
                            }
                        }
                    }
                }

                // check last purchased product
                if (Utils.getProductGroupPurchase().equals(value)) {
                    // The last purchased group is assigned unconditionally, so it overrides a
                    // promoted group. For groups [A, B, C] with a deal in B and a last purchase in
                    // C, C (2) is preselected; with no last purchase, B (1) is; with neither,
                    // position 0 is.
                    existProduct = index;
                }
                curValue = value;
                products.add(combobox);
            }
            // The groups are shown in a two-column grid, and the adapter highlights the same
            // position that is opened in detail below.
            GridLayoutManager layoutManager = new GridLayoutManager(CoinActivity.this, 2);
            mListProduct.setLayoutManager(layoutManager);
            mProductAdapter = new CoinPaymentGateListAdapter(
                    products, existProduct == -1 ? 0 : existProduct, coinProductClick
            );
            mListProduct.setAdapter(mProductAdapter);
            // When isHuaweiDevice() is true, the group grid is hidden. The detail list for the
            // preselected group is still filled below.
            if (ComicoApplication.getInstance().isHuaweiDevice()) {
                mListProduct.setVisibility(View.GONE);
            }
            // With no usable groups, the product list stays empty and the detail view keeps its
            // previous content.
            if (products.size() > 0) {
                CoinProduct item = products.get(existProduct == -1 ? 0 : existProduct);
                if (item != null) {
                    updateProductDetail(products.get(existProduct == -1 ? 0 : existProduct));
                }
            }
        }
        hideLoading();
    }

    /**
     * The full loading state hides the content, the charge button and the bottom bar; only
     * hideLoading shows them again. The partial variants below toggle only the spinner and are
     * posted to the UI thread, so async callbacks can call them.
     */
    private void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        if (mCoinRootLayout != null) {
            mCoinRootLayout.setVisibility(View.GONE);
        }
        if (mChargeButton != null) {
            mChargeButton.setVisibility(View.GONE);
        }
        if (viewBottom != null) {
            viewBottom.setVisibility(View.GONE);
        }
    }

    public void showPartialLoading() {
        runOnUiThread(() -> {
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hidePartialLoading() {
        runOnUiThread(() -> {
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }
        });
    }

    private void hideLoading() {
        runOnUiThread(() -> {
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }
            if (mCoinRootLayout != null) {
                mCoinRootLayout.setVisibility(View.VISIBLE);
            }
            if (mChargeButton != null) {
                mChargeButton.setVisibility(View.VISIBLE);
            }
            if (viewBottom != null) {
                viewBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the item list for one channel group. The parameter named pgcode holds the channel
     * value, not the pg code.
     */
    @SuppressLint("RestrictedApi")
    private void updateProductDetail(CoinProduct item) {
        String pgcode = item.getChanelCode().getValue();
        if (response != null) {
            ArrayList<CoinProduct> channel = null;
            Utils.applyRecyclerView(CoinActivity.this, mListItem, 1);
            channel = new ArrayList<>();
            // Special deals are added first so they appear at the top. Only exact channel matches
            // count here, and each match marks the group as promoted.
            if (!mProductSpecialList.isEmpty()) {
                for (CoinProduct pj : mProductSpecialList) {
                    String groupValue = pj.getChanelCode().getValue();
                    if (!EnumChannelGroup.UNKNOWN.getValue().equals(groupValue)) {
                        if (groupValue.equals(pgcode)) {
                            channel.add(pj);
                            item.setGroupPromote(true);
                        }
                    }
                }
            }
            // Regular products match when their channel value contains the group value, so group
            // "X" also collects products whose value is "X2".
            if (!mProductList.isEmpty()) {
                for (CoinProduct pj : mProductList) {
                    if (pj.getChanelCode().getValue().contains(pgcode)) {
                        channel.add(pj);
                    }
                }
            }

            // For these three channels the item list is built without the combo view, which
            // matches the direct-select rule in coinProductClick.
            boolean isShowComboView = true;
            if (pgcode.equals(EnumChannelGroup.TRUEMONEY.getValue())
                    || pgcode.equals(EnumChannelGroup.ONE_TWO_CALL.getValue())
                    || pgcode.equals(EnumChannelGroup.MOL.getValue())) {
                isShowComboView = false;
            }
            if (mItemAdapter == null) {
                mItemAdapter = new CoinListAdapter(channel, isShowComboView, coinProductClick);
            } else {
                mItemAdapter.refreshList(channel, isShowComboView);
            }

            mListItem.setAdapter(mItemAdapter);
            // coinProductClick reads this text on the next tap to decide whether a group tap
            // selects a product directly.
            mProductNameTv.setText(pgcode);
            // The description text depends on the channel enum. Channels not listed hide the
            // description entirely.
            switch (item.getChanelCode()) {
                case IAP:
                case INTERNET_BANKING:
                case CREDIT:
                case LINE_PAY:
                case TRUE_WALLET:
                    mProductDescriptionTv.setText(getResources().getString(R.string.top_up_product_description_rlp_cc_ib_gp));
                    mProductDescriptionTv.setVisibility(View.VISIBLE);
                    break;
                case TRUEMONEY:
                case ONE_TWO_CALL:
                case MOL:
                    mProductDescriptionTv.setText(getResources().getString(R.string.top_up_product_description_card_cash_mol));
                    mProductDescriptionTv.setVisibility(View.VISIBLE);
                    break;
                default:
                    mProductDescriptionTv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public Pages getCurrentMenu() {
        return Pages.Coin;
    }

    /**
     * Creates the screen and decides which first dialog, if any, to show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered as a lifecycle observer so the purchase manager follows this activity's
        // lifecycle events.
        getLifecycle().addObserver(this.iapPurchaseManager);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_activity);
        DisplayUtil.applyStatusBarTheme(this);
        // initView reads bound views, so binding has to come first.
        ButterKnife.bind(CoinActivity.this);
        mSubscriptionViewModel = new ViewModelProvider(this).get(SubscriptionViewModel.class);
        initView();
        initData();
        // getIntentData runs after initView because it may select the subscription tab, and that
        // change is only acted on by the tab listener registered in initView.
        getIntentData();
        EventManager.instance.addEventListener("login", this);
        EventManager.instance.addEventListener("logout", this);
        EventManager.instance.addEventListener("couponregister", this);
        // A user whose guest status does not contain "G" gets the top-up banner. A guest opened
        // from a chapter gets the auto-purchase dialog, and any other guest, including one with no
        // cached user state, gets the login suggestion.
        if (BaseVO.mUserStateVO != null && !BaseVO.mUserStateVO.getGuestStatus().contains("G")) {
            Utils.showPopupBanner(CoinActivity.this, EnumPopupBannerDisplayType.TOPUP.getDisplay());
        } else if (isStartedFromChapter) {
            showGuestAutoPurchaseDialog();
        } else {
            showLoginSuggestionDialog();
        }
    }

    /**
     * Prepares the coin tab, the custom tab views and the subscription list.
     */
    private void initView() {
        mChargeButton.setVisibility(View.VISIBLE);
        mCointCurrentTv.setText(NumberExtensionKt.format(Constant.currentCoin));
        // Starts in the coin state, so the flipper, button text and layouts match the first tab
        // before any tab event happens.
        updateUICoinNSubscription(false);
        mTabCoinSubscription.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Thay đổi giao diện khi người dùng chọn tab
                final boolean isTabSubscription = tab.getPosition() == INDEX_SUBSCRIPTION_TAB;
                updateUICoinNSubscription(isTabSubscription);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Each tab gets a custom view, with the extra label shown only on the subscription tab.
        // The tab that is already selected has its selected state set by hand, because no
        // selection event has fired for it yet.
        for (int i = 0; i < mTabCoinSubscription.getTabCount(); i++) {
            TabLayout.Tab tab = mTabCoinSubscription.getTabAt(i);
            if (tab != null) {
                LayoutInflater layoutInflater = LayoutInflater.from(CoinActivity.this);
                @SuppressLint("InflateParams") View customView = layoutInflater.inflate(R.layout.custom_tab_support_label, null);
                TextView textView = customView.findViewById(R.id.tab_text_support_label);
                View labelView = customView.findViewById(R.id.tab_label);
                textView.setText(tab.getText());
                labelView.setVisibility(i == INDEX_SUBSCRIPTION_TAB ? View.VISIBLE : View.GONE);
                tab.setCustomView(customView);
                if (i == mTabCoinSubscription.getSelectedTabPosition()) {
                    View selectedTabView = tab.getCustomView();
                    if (selectedTabView != null) {
                        selectedTabView.setSelected(true);
                    }
                }
            }
        }
        // Subscription data starts loading here even while the coin tab is shown, so the list is
        // ready when the user switches.
        setUpSubscriptionUI();
        loadSubscriptionsData();
    }

    /**
     * Configures the subscription RecyclerView and registers one binder per item type.
     */
    private void setUpSubscriptionUI() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(CoinActivity.this);
        recyclerSubscription.setLayoutManager(mLayoutManager);
        recyclerSubscription.setHasFixedSize(true);
        recyclerSubscription.setNestedScrollingEnabled(false);
        recyclerSubscription.addItemDecoration(new DividerItemDecoration(CoinActivity.this, DividerItemDecoration.VERTICAL));
        mSubscriptionAdapter.register(SubscriptionFooter.class, new SubscriptionFooterBinder(
                v -> PopupUtil.showDialogOKRedDivider(
                CoinActivity.this,
                getString(R.string.subscription_notice_title),
                getString(R.string.subscription_notice)
        )
        ));
        mSubscriptionAdapter.register(SubscriptionItem.class, new SubscriptionViewBinder(
                item -> {
                    // Single choice by object identity: the tapped item is checked and every other
                    // item is unchecked. The whole list is then redrawn.
                    for (SubscriptionItem subscriptionItem : subscriptionItems) {
                        if (subscriptionItem != item) {
                            subscriptionItem.setChecked(false);
                        } else {
                            subscriptionItem.setChecked(true);
                        }
                    }
                    mSubscriptionAdapter.notifyDataSetChanged();
                }
        ));
        // In loadSubscriptionsData the SubscriptionFooter, carrying the top guide, is placed first
        // and the SubscriptionHeader, carrying the bottom guide, is placed last. The footer opens
        // a notice dialog, and the header opens an email to the address in R.string.email_comico.
        mSubscriptionAdapter.register(SubscriptionHeader.class, new SubscriptionHeaderBinder(
                        v -> ComicoUtil.sendEmailTo(CoinActivity.this, getString(R.string.email_comico))
                )
        );
        recyclerSubscription.setAdapter(mSubscriptionAdapter);
    }

    /**
     * Called from initView and each time the subscription tab is selected. Every emission rebuilds
     * the list, with the guide rows around the subscription items.
     */
    private void loadSubscriptionsData() {
        mSubscriptionViewModel.getSubscriptions(CoinActivity.this).observe(CoinActivity.this, subscriptions -> {
            subscriptionItems.clear();
            subscriptionItems.addAll(subscriptions);
            Items items = new Items();
            items.add(new SubscriptionFooter(getString(R.string.subscription_guide_top_1)));
            items.addAll(subscriptionItems);
            items.add(new SubscriptionHeader(getString(R.string.subscription_guide_bottom)));
            mSubscriptionAdapter.setItems(items);
            mSubscriptionAdapter.notifyDataSetChanged();
            // The bottom bar changes only while the subscription tab is shown. It is hidden when
            // every item is already subscribed or the list is empty.
            if (isSubscriptionTab()) {
                viewBottom.setVisibility(isAvailableSelection(subscriptionItems) ? View.VISIBLE : View.GONE);
            }
        });
    }

    private boolean isSubscriptionTab() {
        return mTabCoinSubscription.getSelectedTabPosition() == INDEX_SUBSCRIPTION_TAB;
    }

    /**
     * Returns true as soon as one item is not yet subscribed. An empty list returns false.
     */
    private boolean isAvailableSelection(ArrayList<SubscriptionItem> subscriptionItems) {
        for (SubscriptionItem item : subscriptionItems) {
            if (!item.isSubscribed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the checked subscription item
     **/
    public SubscriptionItem getCurrentSubscriptionItem() {
        // Returns the first checked item. When nothing is checked it returns null:
        // startSubscription then does nothing, and the subscription revenue report is skipped.
        for (SubscriptionItem item : subscriptionItems) {
            if (item.isChecked()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Query ProductDetails List (SUBSCRIPTION)
     */
    @Override
    public Observable<List<IapProductDetails>> queryProductDetails() {
        // Turns the store callback into an Observable. A successful query emits the list once and
        // completes, and a failed one ends with the result's cause as the error.
        return Observable.create(emitter -> NhnCloudIap.queryProductDetails(
                CoinActivity.this, (result, list, productIds) -> {
                    if (result.isSuccess()) {
                        emitter.onNext(list);
                        emitter.onComplete();
                    } else {
                        emitter.onError(result.getCause());
                    }
                }
        ));
    }

    /**
     * Query Activated Purchase
     */
    @Override
    public Observable<List<IapPurchase>> queryActivatedPurchases() {
        // On failure this emits an empty list instead of an error, so subscribers see no active
        // purchases rather than a failure.
        return Observable.create(emitter ->
                NhnCloudIap.queryActivatedPurchases(
                        CoinActivity.this, (result, purchases) -> {
                            if (result.isSuccess()) {
                                emitter.onNext(purchases);
                                emitter.onComplete();
                            } else {
                                emitter.onNext(new ArrayList<>());
                            }
                        }
                ));
    }

    /**
     * select TAB
     */
    private void selectTabByIndex(int index) {
        // select() fires onTabSelected only when the tab changes, so selecting the tab that is
        // already shown does not flip the views again.
        TabLayout.Tab tab = mTabCoinSubscription.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Right To Left Swipe: Select Subscription Tab
     */
    public final void showRightTab() {
        // A right-to-left swipe moves only from the coin tab; on the subscription tab it does
        // nothing.
        Log.i("TIEN", "RightToLeftSwipe!");
        boolean isTabCoin = mTabCoinSubscription.getSelectedTabPosition() == INDEX_COIN_TAB;
        if (isTabCoin) {
            selectTabByIndex(INDEX_SUBSCRIPTION_TAB);
        }
    }

    /**
     * Left To Right Swipe: Select Coin Tab
     */
    public void showLeftTab() {
        // A left-to-right swipe moves only from the subscription tab back to the coin tab.
        Log.i("TIEN", "LeftToRightSwipe!");
        if (isSubscriptionTab()) {
            selectTabByIndex(INDEX_COIN_TAB);
        }
    }


    /**
     * Handle Swipe Event
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Call onTouch(View v, MotionEvent event)
        View v = getCurrentFocus();
        // Every touch on the screen passes through onTouch before normal dispatch. Its return
        // value is ignored, so a swipe switches tabs but children still receive the event.
        onTouch(v, event);
        // Forward event to parent
        return super.dispatchTouchEvent(event);
    }

    /**
     * handle swipe: MotionEvent
     */
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN has no break and falls into the ACTION_UP code. The up point then equals the
        // down point, both deltas are 0, and nothing fires. ACTION_MOVE and other actions are
        // ignored.
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();

                // Example: down at (400, 500) and up at (250, 530) give deltaX 150 and deltaY -30.
                // Since 150 > 100 and 30 < 100, deltaX > 0 calls showRightTab.
                float deltaX = downX - upX;
                float deltaY = downY - upY;
                // swipe horizontal?
                if (Math.abs(deltaX) > MIN_DISTANCE && Math.abs(deltaY) < MIN_DISTANCE) {
                    // left or right
                    if (deltaX < 0) {
                        this.showLeftTab();
                        result = true;
                    }
                    if (deltaX > 0) {
                        this.showRightTab();
                        result = true;
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Update UI Coin & Subscription
     */
    private void updateUICoinNSubscription(boolean isTabSubscription) {
        // The flipper is moved relative to its current child, so the coin view must come before
        // the subscription view. The subscription branch reloads data, which then sets the bottom
        // bar; the coin branch always shows the bar.
        if (isTabSubscription) {
            mViewFlipperCoinSubscription.showNext();
            loadSubscriptionsData();
        } else {
            mViewFlipperCoinSubscription.showPrevious();
            viewBottom.setVisibility(View.VISIBLE);
        }
        mChargeButton.setText(getString(isTabSubscription ? R.string.subscription_signup : R.string.make_payment));
        mCoinRootLayout.setVisibility(isTabSubscription ? View.GONE : View.VISIBLE);
        mSubscriptionLayout.setVisibility(isTabSubscription ? View.VISIBLE : View.GONE);
        mSubscriptionLayout.setVisibility(isTabSubscription ? View.VISIBLE : View.GONE);
    }

    /**
     * Reports revenue for mSelected, then clears it and the item highlight so the next purchase
     * needs a fresh choice. When mSelected is already null, the report is skipped but the success
     * flag and the balance still update.
     */
    private void trackingMarketingInfo() {
        if (mSelected != null) {
            Utils.traceRevenueInfo(new TracePurchaseInfoCoinProductMapper().map(mSelected));
            mSelected = null;
            clearChoose();
        }
        updateUserStateAfterPurchase();
    }

    private void updateUserStateAfterPurchase() {
        // The flag is set before the balance request returns, so finish() reports success even if
        // that refresh fails.
        setPurchaseCoinSuccess(true);

        // Update user coin
        // Check total remain coin after buy
        Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
            @Override
            public void onComplete(UserStateVO userState) {
                updateCointCurrent(userState.getCoin());
            }
        });
    }

    /**
     * Tracking information after success subscription
     */
    private void trackingSubscriptionMarketingInfo(SubscriptionItem subscriptionItem) {
        // A null item skips only the revenue report. The success flag and balance refresh still
        // run.
        if (subscriptionItem != null) {
            Utils.traceRevenueInfo(new TracePurchaseInfoSubscriptionMapper().map(subscriptionItem));
        }
        updateUserStateAfterPurchase();
    }

    private void clearChoose() {
        runOnUiThread(() -> {
            if (mItemAdapter != null) {
                mItemAdapter.clearChoose();
            }
        });
    }

    private void updateCointCurrent(final long coinCurrent) {
        // Posted to the UI thread because callers are network callbacks. The view check avoids
        // touching a field that may be null.
        runOnUiThread(() -> {
            if (mCointCurrentTv != null) {
                mCointCurrentTv.setText(NumberExtensionKt.format(coinCurrent));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Logs a back event on every destroy, then removes the three event listeners registered in
        // onCreate.
        Utils.ToastAnalyticTrace("AOS_CLK_MORE", "COIN", "BACK");
        EventManager.instance.removeEventListener("login", this);
        EventManager.instance.removeEventListener("logout", this);
        EventManager.instance.removeEventListener("couponregister", this);
        disposableManager.destroy();
        super.onDestroy();
    }

    /**
     * Init data
     */
    private void initData() {
        // Called from onCreate, on login and couponregister events, and after a card purchase
        // completes. Each call shows the full loading state until mProductListListener answers,
        // then rebuilds the lists.
        showLoading();
        Utils.getCoinProductList(mProductListListener);
        UserStateVO userState = BaseVO.mUserStateVO;
        if (userState != null) {
            updatePromotion(userState);
        }
    }

    /**
     * Shows the promotion view only when the user state has promotions, and uses the first one.
     */
    private void updatePromotion(UserStateVO userState) {
        mPromotionList = userState.getmProductPromotionList();
        if (mPromotionList == null || mPromotionList.isEmpty()) {
            mViewPromotion.setVisibility(View.GONE);
        } else {
            mViewPromotion.setVisibility(View.VISIBLE);
            CoinProduct promotion = mPromotionList.get(0);
            if (promotion != null) {
                // When the banner list exists but has no top-up banner, the view keeps the
                // visibility set above, with no image and no statistic sent.
                if (BaseVO.mPopupBannerListVO != null) {
                    BannerPopupVO bannerPopupVO = BaseVO.mPopupBannerListVO.getTopUpBanner();
                    if (bannerPopupVO != null) {
                        bannerId = String.valueOf(bannerPopupVO.getID());
                        sendEventViewBanner(bannerId);
                        mFirstPurchasePromote.loadImageUrl(bannerPopupVO.getImageUrl());
                        // Track when shown
                        Utils.sendStatistic(promotion.getProductId(), promotion.getTopupEventId(), "CHAPTER", promotion.getPromotionType(),
                                new EventListener.BaseListener() {
                                    @Override
                                    public void onComplete(Object msg) {
                                        super.onComplete(msg);
                                    }
                                });
                    }
                } else {
                    mViewPromotion.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onListener(final String type, EventManager.EventObject e) {
        // Events may arrive off the UI thread. login and couponregister reload the product data.
        // Any other registered type, which here is logout, returns to MainActivity with CLEAR_TOP
        // and finishes, and finish() still reports a result to a calling chapter screen.
        runOnUiThread(() -> {
            if (type.equals("login") || type.equals("couponregister")) {
                initData();
            } else {
                Intent intent = new Intent(CoinActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Activity result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The blocks below are independent checks, so one result can match more than one of them.
        // Only the RETURN_HUAWEI_PURCHASE request returns early.
        super.onActivityResult(requestCode, resultCode, data);

        Resources res = getResources();

        if (requestCode == RETURN_HUAWEI_PURCHASE) {
            if (data == null) {
                Log.e("onActivityResult", "data is null");
                return;
            }

            HwAdapter.forCoinActivity(CoinActivity.this, data);
            return;
        }


        // Handle purchase response from MOL or RAZER
        if (resultCode == RESULT_OK) {

            // These result strings come from the MOL and RAZER payment screens. The request code
            // is not checked, so any RESULT_OK Intent carrying this extra is handled here.
            if (data != null) {
                String result = data.getStringExtra(COIN_PURCHASE_RESULT);


                if (result != null) {
                    if (result.startsWith(PAYMENT_SUCCESS)) {
                        ToastLog.d("IAPAOSFlow", "PurchaseSuccess <-MOL_CHANEL");
                        Toast.makeText(CoinActivity.this, res.getString(R.string.billing_success), Toast.LENGTH_SHORT).show();
                        // The success prefix is removed before the amount parameter is read. A
                        // non-empty amount such as "150.00" becomes price 150.0 in THB on
                        // mSelected before revenue is reported.
                        String amount = Utils.getParamFromUrl(result.replace(PAYMENT_SUCCESS, ""), "amount");

                        if (!TextUtils.isEmpty(amount)) {
                            if (mSelected != null) {
                                mSelected.setPrice(Float.parseFloat(amount));
                                mSelected.setCurrencyUnit("THB");
                            }
                        }
                        trackingMarketingInfo();

                    } else if (result.startsWith(PAYMENT_TRUEWALLET_SUCCESS)) {
                        ToastLog.d("IAPAOSFlow", "PurchaseSuccess <-RAZER_CHANEL");
                        Toast.makeText(CoinActivity.this, res.getString(R.string.billing_success), Toast.LENGTH_SHORT).show();
                        trackingMarketingInfo();
                    } else if (result.startsWith(ORDER_FAIL)) {
                        Toast.makeText(CoinActivity.this, res.getString(R.string.billing_fail), Toast.LENGTH_SHORT).show();
                    } else if (result.startsWith(ORDER_PROCESS)) {
                        Toast.makeText(CoinActivity.this, res.getString(R.string.billing_process), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case RequestResultCode.AUTHORIZING_PAYMENT_REQUEST_CODE:
                    DebugLog.d("Linh---AUTHORIZING_PAYMENT_REQUEST_CODE");
                    break;
                case RequestResultCode.REQUEST_CC: {
                    // The card form returns a token. The loading dialog appears before the checks,
                    // and the token is sent only when both it and mSelected exist.
                    Token _token = data.getParcelableExtra("SolvilixActivity.tokenObject");
                    PopupUtil.showLoading(this);
                    if (mSelected != null && _token != null) {
                        ToastLog.d(TAG_SOLVILIX, "sendSolvilixToken mSelected id = " + mSelected.getId() + "token = " + _token.getId());
                        // The server answers in mCreditCardListener, either with "SUCCESS" or with
                        // a web payment URL.
                        Utils.sendSolvilixToken(mSelected.getTopupEventId(), mSelected.getId(), _token.getId(), mCreditCardListener);
                    }

                    break;
                }
            }
        }
        // The web payment returns a bill id, which is then polled for its final state by
        // sendVerifySolvilix.
        if (requestCode == RequestResultCode.REQUEST_CODE_URL_PAYMENT_SOLVILIX_CREDIT_CARD && resultCode == RESULT_OK && data != null) {
            PopupUtil.showLoading(this);
            billIdSolvilix = data.getStringExtra("URL_PAYMENT_SOLVILIX_CREDIT_CARD_BILL_ID");
            ToastLog.d(TAG_SOLVILIX, "billIdSolvilix = " + billIdSolvilix);
            sendVerifySolvilix();
        }
        // The bank screen's OK result is counted as a completed purchase here, with no further
        // server check in this class.
        if (requestCode == RequestResultCode.REQUEST_CODE_CHOOSE_BANKING) {
            if (resultCode == RESULT_OK) {
                trackingMarketingInfo();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super handles the press first, which pops the profile fragment added by
        // showLoginSuggestionDialog when it is on the back stack. The coin views that the dialog
        // hid are then restored.
        super.onBackPressed();
        if (Utils.isLoginGuest() == false) {
            Utils.showPopupBanner(CoinActivity.this, EnumPopupBannerDisplayType.TOPUP.getDisplay());
        }
        mHeaderView.setVisibility(View.VISIBLE);
        mCoinLayout.setVisibility(View.VISIBLE);
        mChargeButton.setVisibility(View.VISIBLE);
        viewBottom.setVisibility(View.VISIBLE);
        mProfileLayout.setVisibility(View.GONE);
    }

    /**
     * Refreshes the balance each time the screen comes back, such as after an external payment app
     * or screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
            @Override
            public void onComplete(UserStateVO userState) {
                updateCointCurrent(userState.getCoin());
            }
        });
    }

    /**
     * Reads the chapter index, the chapter flag and the subscription flag from the launching
     * Intent.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            autoPurchaseChapterIndex = intent.getIntExtra(INTENT_KEY_CHAPTER_INDEX, -1);
            isStartedFromChapter = intent.getBooleanExtra(INTENT_KEY_IS_STARTED_FROM_CHAPTER, false);
            isOpenSubscription = intent.getBooleanExtra("OPEN_SUBSCRIPTION", false);
            if (isOpenSubscription) {
                selectTabByIndex(INDEX_SUBSCRIPTION_TAB);
            }
        }
    }

    /**
     * The positive button hides the coin screen and shows UserProfileFragment in profile_layout on
     * the back stack; onBackPressed restores the coin screen. commitAllowingStateLoss lets the
     * commit go through even after the activity state has been saved.
     */
    private void showLoginSuggestionDialog() {
        DialogInterface.OnClickListener callback = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    PopupUtil.dismissDialog();
                    Utils.showPopupBanner(CoinActivity.this, EnumPopupBannerDisplayType.TOPUP.getDisplay());
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    mCoinLayout.setVisibility(View.GONE);
                    mChargeButton.setVisibility(View.GONE);
                    mHeaderView.setVisibility(View.GONE);
                    viewBottom.setVisibility(View.GONE);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.profile_layout, new UserProfileFragment());
                    transaction.addToBackStack(UserProfileFragment.class.getName());
                    transaction.commitAllowingStateLoss();
                    break;
            }
        };

        PopupUtil.getDialog(
                CoinActivity.this, R.string.guest_account_alert_buy_coin, R.string.link_to_link_account, R.string.confirm, callback, callback
        );
    }

    /**
     * The negative button closes the screen, so a calling chapter receives the index with the
     * success flag still false.
     */
    private void showGuestAutoPurchaseDialog() {
        DialogInterface.OnClickListener callback = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    CoinActivity.this.finish();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    PopupUtil.dismissDialog();
                    Utils.showPopupBanner(CoinActivity.this, EnumPopupBannerDisplayType.TOPUP.getDisplay());
                    break;
            }
        };

        PopupUtil.getDialog(
                CoinActivity.this,
                R.string.dialog_guest_auto_purchase_description,
                R.string.dialog_guest_auto_purchase_yes,
                R.string.dialog_guest_auto_purchase_no,
                callback,
                callback
        );
    }

    @Override
    public void finish() {
        // Only a screen opened from a chapter sets a result. The back button, the logout event and
        // the guest dialog all pass through this override.
        if (isStartedFromChapter) {
            Intent returnInt = new Intent();
            returnInt.putExtra(INTENT_KEY_CHAPTER_INDEX, autoPurchaseChapterIndex);
            returnInt.putExtra(INTENT_KEY_IS_PURCHASE_COIN_SUCCESS, isPurchaseCoinSuccess);
            setResult(RESULT_OK, returnInt);
        }
        super.finish();
    }

    /**
     * Stores the chosen product id and its channel value. updateData reads the channel value back
     * to preselect that group the next time.
     */
    private void setInfoPurchaseClick() {
        if (mSelected != null) {
            Utils.setProductALreadyPurchaseID(mSelected.getProductId());
            Utils.setProductGroupPurchase(mSelected.getChanelCode().getValue());
        }

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.back_btn, R.id.charge_coin_button, R.id.layout_first_purchase})
    public void onClick(View v) {
        ComicoUtil.enableClickFastCheck(v);
        // The charge button acts on the tab being shown. The promotion banner bypasses mSelected
        // and charges the first promotion through chargeCoin.
        switch (v.getId()) {
            case R.id.charge_coin_button:
                if (isSubscriptionTab()) {
                    startSubscription();
                } else {
                    startPurchaseCoin();
                }
                break;
            case R.id.back_btn:
                CoinActivity.this.finish();
                break;
            case R.id.layout_first_purchase:
                if (bannerId != null) {
                    sendEventClickBanner(bannerId);
                }
                if (mPromotionList != null && !mPromotionList.isEmpty()) {
                    CoinProduct promotion = mPromotionList.get(0);
                    chargeCoin(promotion);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The download button opens the store page for Constant.pakageLineApp through the market
     * scheme. The cancel button has no handler.
     */
    private void confirmLineInstall() {
        PopupUtil.getDialog(
                CoinActivity.this, getString(R.string.title_get_line_app), getString(R.string.download_now), getString(R.string.cancel), (dialog, which) ->

                        launchUri("market://details?id=" + Constant.pakageLineApp), null
        );
    }

    /**
     * Opens the URI in a new task. If parsing or starting the activity throws, for example when no
     * app handles the market scheme, it falls back to the web store page for the same package.
     */
    private void launchUri(String paymentUrl) {
        try {
            Uri launchUri = Uri.parse(paymentUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, launchUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + Constant.pakageLineApp));
            startActivity(intent);
        }
    }

    /**
     * The card form receives the public key from resources, and its token comes back under
     * REQUEST_CC.
     */
    private void showCreditCardForm() {

        Intent intent = new Intent(CoinActivity.this, CreditCardActivity.class);
        intent.putExtra("SolvilixActivity.publicKey", getString(R.string.solvilix_key));
        ToastLog.d(TAG_SOLVILIX, "showCreditCardForm");
        startActivityForResult(intent, RequestResultCode.REQUEST_CC);
    }

    private void sendVerifySolvilix() {
        // Polls the card bill state. A state matching none of the four handled values changes
        // nothing.
        Utils.verifySolvilixBillStatus(billIdSolvilix, new EventListener.BaseListener<JSONObject>() {
            @Override
            public void onComplete(JSONObject msg) {
                super.onComplete(msg);
                runOnUiThread(() -> {
                    // optString gives an empty string when "state" is missing, so the equals calls
                    // below never receive null.
                    String status = msg.optString("state");
                    ToastLog.d(TAG_SOLVILIX, "verifySolvilixBillStatus  = " + status);

                    if (status.equals(EnumSolvilixBillStatusEnum.SOLVILIX_PENDING.getValue()) || status.equals(EnumSolvilixBillStatusEnum.SOLVILIX_INIT.getValue())) {
                        countRety++;
                        // Retries start as soon as each response arrives, with no delay. The
                        // counter is only ever incremented here, so the limit of 10 pending or
                        // init answers applies across all Solvilix verifications made by this
                        // activity instance. Starting from 0, that allows 10 requests before the
                        // give-up message.
                        if (countRety < COUNT_DOWN_RETRY) {
                            sendVerifySolvilix();
                        } else {
                            dismissDialog();
                            ToastUtil.showLong(CoinActivity.this, getString(R.string.check_coin_again_after_10_minutes));
                        }
                    } else if (status.equals(EnumSolvilixBillStatusEnum.SOLVILIX_ERROR.getValue())) {
                        ToastUtil.showLong(CoinActivity.this, getString(R.string.billing_fail));
                        dismissDialog();
                    } else if (status.equals(EnumSolvilixBillStatusEnum.SOLVILIX_COMPLETE.getValue())) {
                        completedSolvilixPurchase();
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                ToastLog.d(TAG_SOLVILIX, "verifySolvilixBillStatus onError code = " + errorCode + "msg = " + errorMsg);
                dismissDialog();
            }
        });
    }

    /**
     * Reloads the product list, which shows the full loading state, then reports revenue, clears
     * the selection and refreshes the balance.
     */
    private void completedSolvilixPurchase() {
        initData();
        trackingMarketingInfo();
        ToastUtil.showLong(CoinActivity.this, getString(R.string.billing_success));
        dismissDialog();
    }

    private void dismissDialog() {
        PopupUtil.dismissDialog();
    }

    /**
     * Used for the promotion banner. LINE_PAY creates a bill first and then asks for payment info.
     * Other pg codes go to in-app billing, but only when a market product id is present.
     */
    private void chargeCoin(final CoinProduct product) {
        showPartialLoading();
        final int productId = product.getProductId();
        String pgCode = product.getPgcode();

        if ("LINE_PAY".equals(pgCode)) {
            final int topupEventId = product.getTopupEventId();
            ToastLog.d("IAPAOSFlow", "CreateBillOrder productId = " + productId + " topupEventId = " + topupEventId + "<-LINE_PAY_CHANEL");
            // Then create bill from server.
            Utils.sendIAPBillOrder(productId, topupEventId, new EventListener.BaseListener<JSONObject>() {
                @Override
                public void onComplete(JSONObject billInfo) {
                    // The new bill id is stored before the payment info request. The request uses
                    // product.getId(), not the product id used for the bill.
                    billId = billInfo.optString("billId");
                    ToastLog.d("IAPAOSFlow", "CreateBillOrder onComplete billId = " + billId + "<-LINE_PAY_CHANEL");
                    // An exception from the info request only hides the spinner and prints the
                    // stack trace. No message is shown to the user.
                    try {
                        Utils.getLinePayInfo(topupEventId, product.getId(), getString(R.string.linepay_th_coin_activity), mLinePayListener);
                    } catch (Exception e) {
                        hidePartialLoading();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    //create bill fail
                    ToastLog.d("IAPAOSFlow", "CreateBillOrder onError code = " + code + " msg = " + message + "<-LINE_PAY_CHANEL");
                    hidePartialLoading();
                    Toast.makeText(CoinActivity.this, message, Toast.LENGTH_SHORT).show();
                    super.onError(code, message);
                }
            });
        } else {    // Other payment methods
            // With a null or empty market product id, nothing is started.
            final String marketProductId = product.getMarketProductId();
            if (marketProductId != null && !marketProductId.isEmpty()) {
                iAPBuy(productId, marketProductId, true);
            }
        }
    }

    /**
     * isNormalPurchase is true for coins and false for subscriptions, and the callbacks pass its
     * negation as the subscription flag.
     */
    public void iAPBuy(final int productId, final String marketProductId, boolean isNormalPurchase) {
        ToastLog.d("IAPAOSFlow", "Init productId = " + productId + " marketProductId = " + marketProductId + "isNormalPurchase = " + isNormalPurchase);
        // The top-up event id comes from mSelected, not from the ids passed in, and stays 0 for
        // subscriptions or when nothing is selected.
        int topupEventId = 0;
        if (isNormalPurchase && mSelected != null) {
            topupEventId = mSelected.getTopupEventId();
        }
        iapPurchaseManager.purchase(CoinActivity.this, productId, marketProductId, topupEventId, new IAPPurchaseManager.IAPResultEvent() {
            @Override
            public void onSuccess() {
                onSuccessPurchase(!isNormalPurchase);
            }

            @Override
            public void onFail(IAPPurchaseManager.IAPError iapError, int errorCode) {
                onFailPurchase(iapError, errorCode, !isNormalPurchase);
            }
        });
    }

    /**
     * Subscription failures reload the subscription list so its state matches the store, then use
     * the shared failure handling below.
     */
    private void onFailPurchase(IAPPurchaseManager.IAPError iapError, int errorCode, boolean isSubscribed) {
        if (isSubscribed && mSubscriptionViewModel != null) {
            ToastLog.d(TAG_SUBSCRIPTION_LOG, "onFailPurchase iapError " + iapError.toString() + "-" + errorCode);
            // Reload subscription data
            mSubscriptionViewModel.loadSubscriptions();
        } else {
            ToastLog.d(TAG_PURCHASE_LOG, "onFailPurchase iapError " + iapError.toString() + "-" + errorCode);
        }
        onFailPurchase(iapError, errorCode);
    }

    /**
     * Bill-creation failures get a message from the error code. Every other IAPError shows the
     * generic failure toast.
     */
    private void onFailPurchase(IAPPurchaseManager.IAPError iapError, int errorCode) {
        hidePartialLoading();
        switch (iapError) {
            case CREATE_BILL_FAIL:
                handleCreateBillFail(errorCode);
                break;
            default:
                Toast.makeText(CoinActivity.this, getResources().getString(R.string.billing_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Subscriptions reload the list and report the checked item. Coins go through
     * trackingMarketingInfo, which clears mSelected.
     */
    private void onSuccessPurchase(final boolean isSubscription) {
        if (isSubscription && mSubscriptionViewModel != null) {
            ToastLog.d(TAG_SUBSCRIPTION_LOG, "onSuccessPurchase");
            mSubscriptionViewModel.loadSubscriptions();
            trackingSubscriptionMarketingInfo(getCurrentSubscriptionItem());
        } else {
            trackingMarketingInfo();
        }
        hidePartialLoading();
        Toast.makeText(CoinActivity.this, getResources().getString(R.string.billing_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * 104 maps to the cancel message, 106 and 113 to the in-progress message, and any other code
     * to the generic failure.
     */
    private void handleCreateBillFail(int errorCode) {
        switch (errorCode) {
            case 104:
                ToastUtil.showShort(this, R.string.billing_cancel);
                break;
            case 106:
            case 113:
                ToastUtil.showShort(this, R.string.billing_process);
                break;
            default:
                ToastUtil.showShort(this, R.string.billing_fail);
                break;
        }
    }

    /**
     * Start Subscribe Item
     **/
    private void startSubscription() {
        // Does nothing when no subscription is checked. Otherwise it asks the store for product
        // details and matches them by product sequence.
        SubscriptionItem item = getCurrentSubscriptionItem();
        if (item != null) {
            showPartialLoading();
            queryProductDetails()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(productDetails -> {
                        // When no store entry matches, the store product id is left unchanged, but
                        // the purchase below still runs with the product sequence.
                        final String productSequence = item.getMarketProductID();
                        if (!productDetails.isEmpty()) {
                            for (IapProductDetails subscription : productDetails) {
                                if (subscription.getProductSequence().equals(productSequence)) {
                                    item.setStoreProductID(subscription.getProductId());
                                    break;
                                }
                            }
                            // Get subscribed item ID to make subscription
                            final String itemSubscribeID = item.getSubscriptionID();
                            // The subscription id must parse as an int. Text that is not a number
                            // ends in the failure toast without a purchase.
                            try {
                                iAPBuy(Integer.parseInt(itemSubscribeID), productSequence, false);
                            } catch (NumberFormatException e) {
                                Toast.makeText(CoinActivity.this, getString(R.string.billing_fail), Toast.LENGTH_SHORT).show();
                                hidePartialLoading();
                            }
                        } else {
                            Toast.makeText(CoinActivity.this, getString(R.string.billing_fail), Toast.LENGTH_SHORT).show();
                            hidePartialLoading();
                        }
                    }, throwable -> {
                        hidePartialLoading();
                        Toast.makeText(CoinActivity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * Starts a coin purchase for mSelected and sends it by pg code. The success flag is reset
     * first so finish() reports only this attempt.
     */
    private void startPurchaseCoin() {
        setPurchaseCoinSuccess(false);
        if (mSelected != null) {
            showPartialLoading();
            setInfoPurchaseClick();
            String pgCode = mSelected.getPgcode();
            int productId = mSelected.getProductId();
            int topupEventId = mSelected.getTopupEventId();
            if ("MOL".equals(pgCode)) {
                Utils.ToastAnalyticTrace("AOS_CLK_MORE", "COIN", productId + "");
                // Create bill -> start purchase -> completed
                ToastLog.d("IAPAOSFlow", "CreateBillOrder productId = " + -1 + " topupEventId = 0<-MOL_CHANEL");
                // MOL bills are created with product id -1 and event id 0 whatever is selected.
                // The MOL screen later receives the channel from mSelected.
                Utils.sendIAPBillOrder(-1, 0, mBillOrderListener);
            } else if ("RAZER".equals(pgCode)) {
                Utils.ToastAnalyticTrace("AOS_CLK_MORE", "COIN", "CHARGE");
                ToastLog.d("IAPAOSFlow", "CreateBillOrder productId = " + productId + " topupEventId = " + topupEventId + "<-RAZER_CHANEL");
                Utils.sendIAPBillOrder(productId, topupEventId, mBillOrderListener);
            } else {

                Utils.ToastAnalyticTrace("AOS_CLK_MORE", "COIN", "CHARGE");
                // Kept for the phone number dialog that follows a successful LINE_PAY
                // confirmation.
                specifiCoinEventVO = mSelected.getSpecificCoinEvent();

                Utils.ToastAnalyticTrace("AOS_CLK_MORE", "COIN", productId + "");

                // LINE_PAY creates no bill here; it asks for payment info directly, and the answer
                // goes to mLinePayListener.
                if ("LINE_PAY".equals(pgCode)) {
                    if (NetworkManager.hasInternetConnection()) {
                        PopupUtil.showLoading(this);
                        // Create bill -> start purchase -> completed
                        Utils.getLinePayInfo(topupEventId, mSelected.getId(), getString(R.string.linepay_th_coin_activity), mLinePayListener);
                    }
                    // network has trouble
                    else {
                        hidePartialLoading();
                        ToastUtil.showShort(this, R.string.purchase_no_network_1);
                    }
                } else {
                    // clear this payment info shared from previous purchase to prevent wrong transaction completed from server
                    billId = null;
                    // Other pg codes start from an empty bill and purchase record. SOLVILIX
                    // creates a server bill, and every remaining code uses in-app billing.
                    purchaseVO = null;
                    if ("SOLVILIX".equals(pgCode)) {
                        ToastLog.d("IAPAOSFlow", "CreateBillOrder productId = " + productId + " topupEventId = " + topupEventId + "<-SOLVILIX_CHANEL");
                        // Create bill -> start purchase -> completed
                        Utils.sendIAPBillOrder(productId, topupEventId, mBillOrderListener);
                        // CREDIT leads to the card form and INTERNET_BANKING to bank selection.
                        // Any other channel stores the TRUEMONEY order, which mBillOrderListener
                        // also sends to bank selection, because only the CREDIT order opens the
                        // card form.
                        EnumChannelGroup chanel = mSelected.getChanelCode();
                        switch (chanel) {
                            case CREDIT:
                                PaysbuyPaymentMethod = EnumChannelGroup.CREDIT.getOrder();
                                break;
                            case INTERNET_BANKING:
                                PaysbuyPaymentMethod = EnumChannelGroup.INTERNET_BANKING.getOrder();
                                break;
                            default:
                                PaysbuyPaymentMethod = EnumChannelGroup.TRUEMONEY.getOrder();
                                break;
                        }
                    } else {
                        // client proceeds in-app purchase only, others bill order creation will be done server-side
                        iAPBuy(productId, mSelected.getMarketProductId(), true);
                    }
                }
            }
        } else {
            Toast.makeText(CoinActivity.this, getResources().getString(R.string.user_not_choose_anything_coin), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public setter for the flag that finish() returns to a calling chapter screen.
     */
    public void setPurchaseCoinSuccess(boolean purchaseCoinSuccess) {
        isPurchaseCoinSuccess = purchaseCoinSuccess;
    }

    /**
     * Click and view events for the top-up banner are both reported under LINEBANNER with the
     * banner id.
     */
    private void sendEventClickBanner(String bannerId) {
        Utils.ToastAnalyticTrace("AOS_CLK_BANNER", "LINEBANNER", bannerId, "");
    }

    private void sendEventViewBanner(String bannerId) {
        Utils.ToastAnalyticTrace("AOSVIEW", "LINEBANNER", bannerId, "");
    }

    /**
     * Hides the spinner and simulates a charge button tap, so the purchase is started again for
     * whichever tab is shown.
     */
    public void reClickPurchaseButton() {
        hidePartialLoading();
        if (mChargeButton != null) {
            mChargeButton.performClick();
        }
    }

    public interface ISubscribers {
        void onChecked(SubscriptionItem item);
    }



}
