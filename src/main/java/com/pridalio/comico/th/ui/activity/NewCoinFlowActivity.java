/*
 * Shows the coin products of one payment channel and runs a purchase through one of several flows,
 * chosen by pgcode. onCreate takes the chosen CoinProduct from the intent and requests the product
 * list, keeping only products whose channel value contains that product's channel value. The buy
 * button then starts one of three flows: the LINE_PAY deep-link flow, a server bill order for
 * "SOLVILIX" and "MOL", or IAPPurchaseManager for any other pgcode. Replies arrive through the
 * listener fields, onNewIntent and onActivityResult, and they all share fields such as mSelected,
 * billId and isSuccessPurchase. finish() reports those fields to the caller, so whatever they hold
 * at that moment is the result.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import co.solvilix.android.models.Token;
import co.solvilix.android.ui.CreditCardActivity;

import com.melralin.main.MainActivity;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.TracePurchaseInfoCoinProductMapper;
import com.pridalio.comico.th.common.iap.iapflow.IAPPurchaseManager;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.CoinProduct;
import com.pridalio.comico.th.data.PurchaseVO;
import com.pridalio.comico.th.data.SpecifiCoinEventVO;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.enums.EnumChannelGroup;
import com.pridalio.comico.th.enums.EnumSolvilixBillStatusEnum;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.object.IAPProductsResponse;
import com.pridalio.comico.th.object.LinePayRespone;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

public class NewCoinFlowActivity extends BaseActionBarActivity implements View.OnClickListener, EventManager.EventListener, AdapterView.OnItemClickListener {

    /*---------------------------------------------------------------------------------------------
     * Class Members
     *-------------------------------------------------------------------------------------------*/
    public static final String ORDER_FAIL = "paymentres://orderFail";
    /**
     * onActivityResult matches each of these three values against the start of the "iapResult"
     * extra with startsWith, so text after the prefix still matches.
     */
    public static final String ORDER_PROCESS = "paymentres://orderProcess";
    /**
     * On success this prefix is stripped and the remainder is searched for an "amount" parameter,
     * which overwrites the traced price.
     */
    public static final String PAYMENT_SUCCESS = "paymentres://orderSuccess";

    private static final String TAG = NewCoinFlowActivity.class.getSimpleName();

    /**
     * Assigned the newest instance in onCreate, so it points at the most recently created screen.
     */
    public static NewCoinFlowActivity instance = null;

    public static final String COIN_PRODUCT_ID = "coin_product_id";
    /**
     * Extra key that child payment screens use to return their result string. It is read for any
     * request code as long as the result is RESULT_OK.
     */
    public static final String COIN_PURCHASE_RESULT = "iapResult";

    /**
     * The Solvilix channel of the current order. mBillOrderListener compares it with the
     * EnumChannelGroup orders to choose between the card form and bank selection.
     */
    private int PaysbuyPaymentMethod = 1;

    /**
     * getCheckedItemPosition on this list picks the product the buy button charges, and
     * ProductAdapter reads it to mark the selected row.
     */
    @BindView(R.id.coin_product_list)
    ListView plv;

    @BindView(R.id.buy_type_title)
    TextView mBuyTypeTitle;

    /**
     * Its background switches between the red and the grey drawable to show whether isClick lets a
     * purchase start.
     */
    @BindView(R.id.charge_coin_button)
    TextView mBuyBtn;

    @BindView(R.id.coin_charge_list_frame)
    View mViewCoinNormal;

    /**
     * Starts as the product passed in the intent and is replaced by the checked row when buy is
     * pressed. trackingMarketingInfo sets it to null once the revenue has been traced.
     */
    private CoinProduct mSelected = null;
    /**
     * Taken from the checked product when buy is pressed. It is passed to the phone registration
     * dialog after a confirmed payment and returned by finish().
     */
    private SpecifiCoinEventVO specifiCoinEventVO = null;
    /**
     * Last product list received. updateProductList rebuilds the adapter from it, so a reload
     * after login replaces it.
     */
    private IAPProductsResponse response = null;
    /**
     * The part of the deep link after the first "=". Both the first confirm call and every retry
     * from onClickListenerConfirm send this same value.
     */
    private String idConfirm = "";
    private Uri data = null;
    /**
     * The channel value of the intent product. It is the title text and the substring every listed
     * product's channel value must contain.
     */
    private String mCointTypeValue;
    /**
     * Channel name of the intent product, sent to MOLPayActivity as "channelId".
     */
    private String mCointTypeName;
    /**
     * pgcode of the intent product. It picks the mBillOrderListener branch and turns on MOL-only
     * behaviour, even after a different row has been checked.
     */
    private String mCointPackageName;

    /**
     * Gates the buy button. For "MOL" it is true from the start, because those rows are disabled;
     * for other channels it becomes true only after a row is tapped.
     */
    private boolean isClick = false;
    /**
     * Sent to the caller as "status_puchase" by finish(). Each flow's success and error callbacks
     * set it to true or false.
     */
    private boolean isSuccessPurchase = false;
    /**
     * Read from the intent. It chooses between getListspecialdeal and getList, and finish()
     * returns it unchanged.
     */
    private boolean isSpecialDeal;
    ArrayAdapter<CoinProduct> mProductAdapter;
    /**
     * Passed to sendIAPCompleted and consumeIAPBilling. onClick sets it to null before each bill
     * order.
     */
    PurchaseVO purchaseVO;

    /**
     * Set from the "billId" field of the bill order reply. finish() sends String.valueOf(billId),
     * so a null id reaches the caller as the text "null".
     */
    private String billId;
    /**
     * Bill id returned by the credit card web page. sendVerifySolvilix polls its status.
     */
    private String billIdSolvilix;

    /**
     * Registered as a lifecycle observer in onCreate before super.onCreate, so it follows this
     * activity's lifecycle from creation onward.
     */
    private IAPPurchaseManager googlePlayIAPFlow = new IAPPurchaseManager();

    /**
     * Shared by the no-network dialog and the -10017 dialog. The positive button retries the
     * confirm call with idConfirm when online; otherwise it shows the same dialog again with
     * itself on both buttons, so the user can retry any number of times.
     */
    DialogInterface.OnClickListener onClickListenerConfirm = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    if (NetworkManager.hasInternetConnection()) {
                        Toast.makeText(NewCoinFlowActivity.this, getResources().getString(R.string.purchase_processing), Toast.LENGTH_SHORT).show();
                        Utils.sendLinePayConfirmSuccess(idConfirm, mLinePayConfirmSuccessListener);
                    } else {
                        // The flag is true only while getDialog runs and is set back to false
                        // right after, not for as long as the dialog stays open.
                        Constant.isShowingDialog = true;
                        PopupUtil.getDialog(
                                NewCoinFlowActivity.this,
                                R.string.purchase_no_network,
                                R.string.try_again,
                                R.string.check_later,
                                onClickListenerConfirm,
                                onClickListenerConfirm);

                        Constant.isShowingDialog = false;
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dismissDialog();
                    break;
            }
        }
    };

    /**
     * Listener for the confirm call that follows a LINE_PAY success link. On success it traces
     * revenue, refreshes the user state and shows the phone registration dialog when the product
     * carried a specific coin event.
     */
    private EventListener.BaseListener mLinePayConfirmSuccessListener = new EventListener.BaseListener() {
        @Override
        public void onComplete() {
            DebugLog.v("LINEPAY Confirm Success onComplete");
            isSuccessPurchase = true;

            // Called before the phone dialog is shown. It clears mSelected and finishes the screen
            // only after its own user-state request completes, so the dialog line still runs
            // first.
            trackingMarketingInfo();

            //update UserState
            Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
                @Override
                public void onComplete(final UserStateVO vo) {
                    Toast.makeText(NewCoinFlowActivity.this, getResources().getString(R.string.purchase_succeed), Toast.LENGTH_SHORT).show();
                }
            });

            // Show dialog Register Phone
            if (specifiCoinEventVO != null) {
                PopupUtil.showDialogRegisterPhoneNumber(NewCoinFlowActivity.this, billId, specifiCoinEventVO);
            }
        }

        @Override
        public void onError(int code, String msg) {
            try {
                DebugLog.v("LINEPAY Confirm Success onError", String.valueOf(code), msg);
                isSuccessPurchase = false;
                // -10014, 1152 and 1172 share the already-purchased dialog. -10018 shows the
                // unfinished-payment dialog, and -10017 offers a retry through
                // onClickListenerConfirm. Any other code shows its number, for example "Error
                // code: 42".
                switch (code) {
                    case -10014:
                    case 1152:
                    case 1172: {
                        PopupUtil.getDialog(NewCoinFlowActivity.this, R.string.already_purchase_is_done, R.string.confirm, dialogListener);

                        // The empty listener overrides nothing, so only the refresh request is
                        // made and its result is not used here.
                        Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
                        });
                        break;
                    }

                    case -10018: {
                        PopupUtil.getDialog(NewCoinFlowActivity.this, R.string.previous_payment_is_not_finished_yet, R.string.confirm, dialogListener);
                        break;
                    }
                    case -10017: {
                        PopupUtil.getDialog(NewCoinFlowActivity.this,
                                R.string.purchase_cannot_receive_respone_linepay,
                                R.string.try_again,
                                R.string.check_later,
                                onClickListenerConfirm,
                                onClickListenerConfirm);
                        break;
                    }
                    default: {
                        PopupUtil.getDialog(NewCoinFlowActivity.this, "Error code: " + String.valueOf(code), R.string.confirm, dialogListener);
                    }
                }
            } catch (Exception e) {
                DebugLog.e("LINEPAY success onError", e.getMessage());
            }
        }
    };
    /**
     * Listener for the cancel-link confirm call. Both callbacks run the base behaviour and then
     * mark the purchase as not successful.
     */
    private EventListener.BaseListener mLinePayConfirmCancelListener = new EventListener.BaseListener() {

        @Override
        public void onComplete() {
            super.onComplete();
            DebugLog.v("LINEPAY Confirm Cancel onComplete");
            isSuccessPurchase = false;
        }

        @Override
        public void onError(int code, String msg) {
            super.onError(code, msg);
            DebugLog.v("LINEPAY Confirm Cancel onError", String.valueOf(code), msg);
            isSuccessPurchase = false;
        }
    };
    /**
     * Receives the reply to sendIAPBillOrder. It stores billId and, using the intent product's
     * pgcode, opens the card form, bank selection or MOL payment screen, or completes the bill at
     * once.
     */
    private EventListener.BaseListener<JSONObject> mBillOrderListener = new EventListener.BaseListener<JSONObject>() {

        @Override
        public void onComplete(JSONObject out) {
            DebugLog.d("IAP bill order completed: " + out.toString());
            billId = out.optString("billId");

            // The branch follows mCointPackageName from onCreate, not the pgcode of the row now in
            // mSelected.
            switch (mCointPackageName) {
                case "SOLVILIX":
                    // Any Solvilix channel other than credit card, TrueMoney included, opens bank
                    // selection with request code 5.
                    if (PaysbuyPaymentMethod == EnumChannelGroup.CREDIT.getOrder()) {
                        showCreditCardForm();
                    } else {
                        // If no product is selected, the bank screen is not opened and the order
                        // goes no further here.
                        if (mSelected != null) {
                            //Open Internet Banking
                            Intent intent = new Intent(NewCoinFlowActivity.this, ChooseBankingActivity.class);
                            intent.putExtra("ID_PRODUCT_INTERNET_BANKING", mSelected.getId());
                            intent.putExtra("ID_TOPUP_EVENT_INTERNET_BANKING", mSelected.getTopupEventId());
                            // ChooseBankingActivity reports back through the "iapResult" extra,
                            // which onActivityResult handles whatever the request code.
                            startActivityForResult(intent, RequestResultCode.REQUEST_CODE_CHOOSE_BANKING);
                        }
                    }
                    break;
                case "MOL":
                    // The MOL screen gets the new bill id and the channel name. Its outcome comes
                    // back through onActivityResult and the "iapResult" extra.
                    Intent intent = new Intent(NewCoinFlowActivity.this, MOLPayActivity.class);
                    intent.putExtra("billId", billId);
                    intent.putExtra("channelId", mCointTypeName);
                    startActivityForResult(intent, RequestResultCode.REQUEST_CODE_PURCHASE_COIN);
                    break;
                default:
                    // Any other pgcode completes the bill at once with the current purchaseVO, and
                    // mIAPCompleteListener reports the outcome.
                    Utils.sendIAPCompleted(billId, purchaseVO, mIAPCompleteListener, false);
                    break;
            }
        }

        @Override
        public void onError(int errorCode, String msg) {
            // Uses the generic billing_fail text unless the selected product belongs to a topup
            // event. For example, topupEventId 0 keeps billing_fail, while a non-zero id shows
            // getErrorMessageByCode(errorCode).
            String errMess = getResources().getString(R.string.billing_fail);
            if (mSelected != null && mSelected.getTopupEventId() != 0) {
                errMess = Utils.getErrorMessageByCode(errorCode);
            }

            Toast.makeText(NewCoinFlowActivity.this, errMess, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * On success it marks the purchase done and clears the whole Constant.PREFERENCE_NAME_IAP
     * preference store; on error it only shows a toast.
     */
    private EventListener.BaseListener<JSONObject> mIAPCompleteListener = new EventListener.BaseListener<JSONObject>() {

        @Override
        public void onComplete(JSONObject obj) {
            isSuccessPurchase = true;
            //Clear data IAP when buy complete
            PreferenceManager.instance.pref(Constant.PREFERENCE_NAME_IAP).clear();
        }

        @Override
        public void onError(int errorCode, String msg) {
            isSuccessPurchase = false;
            Toast.makeText(NewCoinFlowActivity.this, getResources().getString(R.string.billing_fail), Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * On error it shows a toast and calls consumeIAPBilling again with itself as listener, so
     * every failure starts another attempt.
     */
    private EventListener.BaseListener<JSONObject> mIAPItemConsumeListener = new EventListener.BaseListener<JSONObject>() {

        @Override
        public void onComplete(JSONObject out) {
            DebugLog.d("IAP item consume completed: " + out.toString());
        }

        @Override
        public void onError(int errorCode, String msg) {
            Toast.makeText(NewCoinFlowActivity.this, getResources().getString(R.string.billing_fail), Toast.LENGTH_SHORT).show();
            Utils.consumeIAPBilling(purchaseVO.getPaymentSeq(), purchaseVO.getPurchaseToken(), mIAPItemConsumeListener);
        }
    };

    /**
     * Receives the LINE_PAY payment info. It marks the purchase successful before any
     * confirmation, then opens the app payment URL if the installed package is new enough, or asks
     * to install it.
     */
    private EventListener.BaseListener<LinePayRespone> mLinePayListener = new EventListener.BaseListener<LinePayRespone>() {
        @Override
        public void onComplete(LinePayRespone result) {
            PopupUtil.dismissDialog();
            isSuccessPurchase = true;

            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(Constant.pakageLineApp, 0);
                int code = packageInfo.versionCode;
                // Compares the installed versionCode with Constant.linePaySupported. For example,
                // a minimum of 200 with 199 installed leads to the install prompt; 200 or higher
                // opens the payment URL.
                if (Constant.linePaySupported <= code) {
                    launchUri(result.getPaymentUrl().getApp());
                } else {
                    confirmLineInstall();
                }

            } catch (PackageManager.NameNotFoundException e) {
                // A missing package leads to the same install prompt as a version that is too old.
                confirmLineInstall();
            }
        }

        @Override
        public void onError(int code, String msg) {
            PopupUtil.dismissDialog();

            isSuccessPurchase = false;

            PopupUtil.getDialog(NewCoinFlowActivity.this, "Error code: " + String.valueOf(code), R.string.confirm, dialogListener);
        }
    };


    /**
     * Stores the product response and rebuilds the list. runOnUiThread makes the adapter change on
     * the main thread, whatever thread delivers the callback.
     */
    private EventListener.BaseListener<IAPProductsResponse> mProductListListener = new EventListener.BaseListener<IAPProductsResponse>() {

        @Override
        public void onComplete(IAPProductsResponse response) {
            NewCoinFlowActivity.this.response = response;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateProductList();
                }
            });

        }

        // Errors are ignored, so the list keeps its earlier content, or the empty view on first
        // load.
        @Override
        public void onError(int errorCode, String msg) {
        }

    };

    /**
     * Plain dismiss listener shared by the single-button error dialogs.
     */
    DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            PopupUtil.dismissDialog();
        }
    };

    /**
     * The string "SUCCESS" counts as a finished card payment. Any other result string is used as
     * the URL of a card payment page, whose result later starts sendVerifySolvilix.
     */
    private EventListener.BaseListener mCreditCardListener = new EventListener.BaseListener() {
        @Override
        public void onComplete(Object result) {
            super.onComplete(result);
            String response = result.toString();
            if (response.equals("SUCCESS")) {
                PopupUtil.dismissDialog();
                ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.billing_success));
            } else {
                // Open the Solvilix credit card payment page
                Intent intent = new Intent(NewCoinFlowActivity.this, WebViewSolvilixPaymentCreditCard.class);
                intent.putExtra("URL_PAYMENT_SOLVILIX_CREDIT_CARD", response);
                startActivityForResult(intent, RequestResultCode.REQUEST_CODE_URL_PAYMENT_SOLVILIX_CREDIT_CARD);
            }
        }

        @Override
        public void onError(int code, String msg) {
            DebugLog.d("Taylor--- onError", String.valueOf(code), msg);
            PopupUtil.dismissDialog();
            // Each known negative code maps to its own string resource, and any other code falls
            // back to solvilix_credit_card_err_5000. The base onError runs after the toast.
            switch (code) {
                case -9001:
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.solvilix_credit_card_err_9001));
                    break;
                case -11008:
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.solvilix_credit_card_err_11008));
                    break;
                case -11007:
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.solvilix_credit_card_err_11007));
                    break;
                case -11006:
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.solvilix_credit_card_err_11006));
                    break;
                case -11005:
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.solvilix_credit_card_err_11005));
                    break;
                case -11004:
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.solvilix_credit_card_err_11004));
                    break;
                case -11003:
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.solvilix_credit_card_err_11003));
                    break;
                case -11002:
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.solvilix_credit_card_err_11002));
                    break;
                case -11001:
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.solvilix_credit_card_err_11001));
                    break;
                case -11000:
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.solvilix_credit_card_err_11000));
                    break;
                default:
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.solvilix_credit_card_err_5000));
                    break;
            }
            super.onError(code, msg);
        }
    };

    /**
     * Counts pending replies in sendVerifySolvilix. COUNT_DOWN_RETRY is the limit.
     */
    private int countRety = 0;
    /**
     * With the limit at 10, countRety reaches 10 on the tenth pending reply, so a single polling
     * run sends at most ten status requests. Each retry goes out as soon as the previous reply
     * arrives, with no delay in this code.
     */
    private int COUNT_DOWN_RETRY = 10;

    /*---------------------------------------------------------------------------------------------
    * Override Methods
    *-------------------------------------------------------------------------------------------*/
    @Override
    protected void onNewIntent(Intent intent) {
        // Handles the payment deep link sent back to this activity after the LINE_PAY app step.
        super.onNewIntent(intent);
        data = intent.getData();

        if (data != null && !TextUtils.isEmpty(data.toString())) {
            String dataString = data.toString();
            idConfirm = dataString.substring(dataString.indexOf("=") + 1);

            // The same string resource is passed to getLinePayInfo in onClick, so the success and
            // cancel links checked here use the scheme the payment request gave.
            String scheme = getString(R.string.linepay_th_new_coin_flow_activity);
            String cancel = scheme + "://linepay/cancel";

            // Only the success and cancel prefixes are handled; a link that matches neither is
            // ignored apart from updating data and idConfirm.
            if (dataString.startsWith(scheme + "://linepay/success")) {
                Toast.makeText(NewCoinFlowActivity.this, getResources().getString(R.string.purchase_processing), Toast.LENGTH_SHORT).show();

                Utils.sendLinePayConfirmSuccess(idConfirm, mLinePayConfirmSuccessListener);
            } else if (dataString.startsWith(cancel)) {
                Toast.makeText(Constant.context, getResources().getString(R.string.purchase_cancel), Toast.LENGTH_SHORT).show();
                Utils.sendLinePayConfirmCancel(idConfirm, mLinePayConfirmCancelListener);
            }
        }
    }

    /**
     * Clears the adapter and sorts the chosen list by channel order, lowest first. It then adds
     * only products whose channel value contains mCointTypeValue; for example, a value of "Bank"
     * keeps "Bank" and "Internet Bank".
     */
    private void updateProductList() {
        if (response != null) {
            mProductAdapter.clear();
            ArrayList<CoinProduct> listProduct = this.isSpecialDeal
                    ? response.getData().getListspecialdeal()
                    : response.getData().getList();
            // Collections.sort reorders the list held inside response itself, so later rebuilds
            // start from the already sorted list.
            Collections.sort(listProduct, new Comparator<CoinProduct>() {
                @Override
                public int compare(CoinProduct o1, CoinProduct o2) {
                    return o1.getChanelCode().getOrder() - o2.getChanelCode().getOrder();
                }
            });

            for (CoinProduct product : listProduct) {
                // This is a substring test, so the intent product's own channel always passes, and
                // so does any channel whose value contains it.
                if (product.getChanelCode().getValue().contains(mCointTypeValue)) {
                    mProductAdapter.add(product);
                }
            }

            // Redraws the rows; while the adapter holds nothing, the coin_no_product empty view is
            // shown.
            mProductAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Pages getCurrentMenu() {
        return Pages.Coin;
    }

    /**
     * Reads the chosen product and flags from the intent, sets up the list and buy button,
     * requests the product list and subscribes to account events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //GoogleBilling
        getLifecycle().addObserver(googlePlayIAPFlow);

        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Set before the null check, so even a screen that finishes at once is stored here.
        instance = this;

        Intent intent = getIntent();
        if (intent != null) {
            mSelected = (CoinProduct) intent.getSerializableExtra("COIN_PRODUCT");
            isSpecialDeal = intent.getBooleanExtra("IS_SPECIAL_DEAL", false);

            if (mSelected == null) {
                // Without a product, the screen finishes before setContentView, and the finish()
                // override still returns result code 24.
                finish();
                return;
            }

            mCointTypeValue = mSelected.getChanelCode().getValue();
            mCointTypeName = mSelected.getChanelCode().getName();
            mCointPackageName = mSelected.getPgcode();
        }


        setContentView(R.layout.new_flow_coin_activity);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(mCointTypeValue)) {
            mBuyTypeTitle.setText(mCointTypeValue);
        }

        mViewCoinNormal.setVisibility(View.VISIBLE);

        // For "MOL" the button is active at once, because ProductAdapter disables every MOL row
        // and no row can be checked.
        if (mCointPackageName.equals("MOL")) {
            mBuyBtn.setBackgroundResource(R.drawable.red_list_bt);
            isClick = true;
        } else {
            mBuyBtn.setBackgroundResource(R.color.text_action_bar_unselect_novel);
            isClick = false;
        }

        // The adapter starts empty; rows arrive only when mProductListListener calls
        // updateProductList.
        mProductAdapter = new ProductAdapter(this);
        plv.setAdapter(mProductAdapter);
        plv.setEmptyView(findViewById(R.id.coin_no_product));

        initData();

        // These three subscriptions are removed in onDestroy. onListener reloads on login or
        // couponregister and leaves on logout.
        EventManager.instance.addEventListener("login", this);
        EventManager.instance.addEventListener("logout", this);
        EventManager.instance.addEventListener("couponregister", this);
    }


    /**
     * Traces revenue for mSelected and then sets it to null. It refreshes the user state and
     * finishes the activity when that request completes, so callers must set price data before
     * calling it.
     */
    private void trackingMarketingInfo() {

        TracePurchaseInfoCoinProductMapper tracePurchaseInfo = new TracePurchaseInfoCoinProductMapper();
        Utils.traceRevenueInfo(tracePurchaseInfo.map(mSelected));

        // After this line any code that reads mSelected sees null, which is why onActivityResult
        // writes the paid amount before calling this method.
        mSelected = null;

        //Update UserState
        Utils.getUserState(new EventListener.BaseListener<BaseVO>() {
            @Override
            public void onComplete(BaseVO result) {
                super.onComplete(result);

                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Logs the "BACK" analytics event on every destroy, whatever ended the screen.
        Utils.ToastAnalyticTrace("AOS_CLK_MORE", "COIN", "BACK");
        EventManager.instance.removeEventListener("login", this);
        EventManager.instance.removeEventListener("logout", this);
        EventManager.instance.removeEventListener("couponregister", this);
        super.onDestroy();
    }

    /**
     * Back finishes the screen. Charge starts a purchase only when isClick is set, and the route
     * depends on the pgcode of the channel and then of the checked row.
     */
    @Override
    @OnClick(value = {R.id.back_btn, R.id.charge_coin_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.charge_coin_button:
                if (isClick) {
                    String packageName = mCointPackageName;
                    if (packageName.equals("MOL")) {
                        Utils.ToastAnalyticTrace("AOS_CLK_MORE", "COIN", String.valueOf(mSelected.getProductId()));

                        // In the MOL route no row is used; the bill order is sent with -1 and 0 in
                        // the product id and topup event id positions.
                        Utils.sendIAPBillOrder(-1, 0, mBillOrderListener);
                    } else {
                        ListView lv = (ListView) findViewById(R.id.coin_product_list);
                        // getCheckedItemPosition returns -1 when nothing is checked, which leads
                        // to the toast.
                        int pos = lv.getCheckedItemPosition();
                        if (pos < 0) {
                            Toast.makeText(NewCoinFlowActivity.this, getResources().getString(R.string.user_not_choose_anything_coin), Toast.LENGTH_SHORT).show();
                        } else {
                            Utils.ToastAnalyticTrace("AOS_CLK_MORE", "COIN", "CHARGE");
                            // The checked row replaces the intent product in mSelected, so later
                            // tracing and error messages use the row's data.
                            mSelected = mProductAdapter.getItem(pos);

                            if (mSelected != null) {
                                specifiCoinEventVO = mProductAdapter.getItem(pos).getSpecificCoinEvent();
                                // Tracking click buy coin by product id
                                Utils.ToastAnalyticTrace("AOS_CLK_MORE", "COIN", String.valueOf(mSelected.getProductId()));
                                String pgcode = mSelected.getPgcode();
                                if ("LINE_PAY".equals(pgcode)) {
                                    if (NetworkManager.hasInternetConnection()) {
                                        PopupUtil.showLoading(NewCoinFlowActivity.this);
                                        // The scheme resource is sent along so that the payment
                                        // app returns to this activity, where onNewIntent handles
                                        // the link.
                                        Utils.getLinePayInfo(mSelected.getTopupEventId(), mSelected.getId(), getString(R.string.linepay_th_new_coin_flow_activity), mLinePayListener);
                                    } else {
                                        ToastUtil.showShort(NewCoinFlowActivity.this, R.string.purchase_no_network_1);
                                    }
                                } else {
                                    // Clears the bill data from any earlier attempt before a new
                                    // bill order is made.
                                    billId = null;
                                    purchaseVO = null;
                                    // Solvilix or MOL: create the bill order first
                                    if ("SOLVILIX".equals(pgcode) || "MOL".equals(pgcode)) {
                                        // PaysbuyPaymentMethod is set just after this request is
                                        // sent; mBillOrderListener reads it only when the reply
                                        // arrives.
                                        Utils.sendIAPBillOrder(mSelected.getProductId(), mSelected.getTopupEventId(), mBillOrderListener);
                                        // set payment method
                                        switch (pgcode) {
                                            case "SOLVILIX":
                                                // CREDIT and INTERNET_BANKING keep their own order
                                                // values, and every other channel is recorded as
                                                // TRUEMONEY.
                                                switch (mSelected.getChanelCode()) {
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
                                                break;
                                            case "MOL":

                                                break;
                                            default:
                                                break;
                                        }
                                    }// END-- Condition for verify Solvilix
                                    else {// Google IAP
                                        // Any pgcode other than LINE_PAY, SOLVILIX or MOL is
                                        // bought through IAPPurchaseManager with the product,
                                        // market and topup event ids.
                                        googlePlayIAPFlow.purchase(NewCoinFlowActivity.this, mSelected.getProductId(),
                                                mSelected.getMarketProductId(), mSelected.getTopupEventId(), new IAPPurchaseManager.IAPResultEvent() {
                                                    @Override
                                                    public void onSuccess() {
                                                        Toast.makeText(NewCoinFlowActivity.this,
                                                                getResources().getString(R.string.billing_success), Toast.LENGTH_SHORT).show();
                                                        // On success a toast is shown and the revenue is
                                                        // traced, which also finishes the screen after the
                                                        // user state refresh.
                                                        trackingMarketingInfo();
                                                    }

                                                    @Override
                                                    public void onFail(IAPPurchaseManager.IAPError error, int errorCode) {
                                                        switch (error) {
                                                            case CREATE_BILL_FAIL:
                                                                String errMess = getResources().getString(R.string.billing_fail);
                                                                // Same rule as the bill order error: a non-zero
                                                                // topup event id swaps the generic text for the
                                                                // code-specific message.
                                                                if (mSelected != null && mSelected.getTopupEventId() != 0) {
                                                                    errMess = Utils.getErrorMessageByCode(errorCode);
                                                                }

                                                                Toast.makeText(NewCoinFlowActivity.this, errMess, Toast.LENGTH_SHORT).show();
                                                                break;
                                                            case COMPLETE_BILL_FAIL:
                                                                isSuccessPurchase = false;
                                                                Toast.makeText(NewCoinFlowActivity.this,
                                                                        getResources().getString(R.string.billing_fail), Toast.LENGTH_SHORT).show();

                                                                break;
                                                            default:
                                                                // For other errors, code 104 shows billing_cancel,
                                                                // 106 and 113 show billing_process, and any other
                                                                // code shows billing_fail.
                                                                switch (errorCode) {
                                                                    case 104:
                                                                        ToastUtil.showShort(NewCoinFlowActivity.this, R.string.billing_cancel);
                                                                        break;
                                                                    case 106:
                                                                        ToastUtil.showShort(NewCoinFlowActivity.this, R.string.billing_process);
                                                                        break;
                                                                    case 113:
                                                                        ToastUtil.showShort(NewCoinFlowActivity.this, R.string.billing_process);
                                                                        break;
                                                                    default:
                                                                        ToastUtil.showShort(NewCoinFlowActivity.this, R.string.billing_fail);
                                                                }
                                                        }
                                                    }
                                                });
                                    }//END-- Condition for Google IAP
                                }//END-- Linepay 0r Google IAP flow
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Asks the user to install the package named by Constant.pakageLineApp. Only the positive
     * button has a listener and opens its store page; the other button passes null.
     */
    private void confirmLineInstall() {
        PopupUtil.getDialog(this,
                getString(R.string.title_get_line_app),
                getString(R.string.download_now),
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        launchUri("market://details?id=" + Constant.pakageLineApp);
                    }
                },
                null);
    }

    /**
     * Opens the URI with ACTION_VIEW. If that throws, for example because no app handles the
     * scheme, it opens the Play Store web page for the same package instead, whatever URI was
     * asked for.
     */
    private void launchUri(String uri) {
        try {
            Uri parseUri = Uri.parse(uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, parseUri);
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Constant.pakageLineApp)));
        }
    }

    private void initData() {
        // Requests the product list; the reply reaches the screen through mProductListListener.
        Utils.getCoinProductList(mProductListListener);
    }

    @Override
    public void onListener(String type, EventManager.EventObject object) {
        // Login and coupon registration reload the products. Every other event, which among those
        // registered is only "logout", sends the user to MainActivity with CLEAR_TOP and closes
        // this screen.
        if (type.equals("login") || type.equals("couponregister")) {
            initData();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @OnItemClick(value = R.id.coin_product_list)
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Rows cannot be clicked for "MOL" because they are disabled. For other channels the first
        // tap activates the buy button, and the refresh redraws the check marks.
        if (!mCointPackageName.equals("MOL")) {
            mBuyBtn.setBackgroundResource(R.drawable.red_list_bt);
            isClick = true;

            mProductAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs three separate checks. The "iapResult" string is handled for any request code, then
        // REQUEST_CC and the authorizing code, then the credit card web page result.
        super.onActivityResult(requestCode, resultCode, data);
        Resources res = getResources();
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String billingState = data.getStringExtra(COIN_PURCHASE_RESULT);
                if (billingState != null) {
                    if (billingState.startsWith(PAYMENT_SUCCESS)) {
                        Toast.makeText(this, res.getString(R.string.billing_success), Toast.LENGTH_SHORT).show();

                        String resp = billingState.replace(PAYMENT_SUCCESS, "");
                        String amount = Utils.getParamFromUrl(resp, "amount");
                        if (!TextUtils.isEmpty(amount)) {
                            if (mSelected != null) {
                                // The paid amount and the THB unit overwrite the product's price
                                // before trackingMarketingInfo traces it and clears mSelected.
                                mSelected.setPrice(Float.parseFloat(amount));
                                mSelected.setCurrencyUnit("THB");
                            }
                        }

                        trackingMarketingInfo();
                    } else if (billingState.startsWith(ORDER_FAIL)) {
                        Toast.makeText(this, res.getString(R.string.billing_fail), Toast.LENGTH_SHORT).show();
                    } else if (billingState.startsWith(ORDER_PROCESS)) {
                        Toast.makeText(this, res.getString(R.string.billing_process), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestResultCode.AUTHORIZING_PAYMENT_REQUEST_CODE: {
                    DebugLog.d("Taylor---AUTHORIZING_PAYMENT_REQUEST_CODE");
                    break;

                }
                case RequestResultCode.REQUEST_CC: {
                    Token token = data.getParcelableExtra("SolvilixActivity.tokenObject");
                    // After the card form returns OK, only the loading popup is shown here.
                    PopupUtil.showLoading(NewCoinFlowActivity.this);
                    break;
                }
            }
        }
        //Solvilix Credit Card
        if (requestCode == RequestResultCode.REQUEST_CODE_URL_PAYMENT_SOLVILIX_CREDIT_CARD && resultCode == RESULT_OK && data != null) {
            // Shows the loading popup, which sendVerifySolvilix dismisses when polling ends with
            // an error, completion or the retry limit.
            PopupUtil.showLoading(this);
            billIdSolvilix = data.getStringExtra("URL_PAYMENT_SOLVILIX_CREDIT_CARD_BILL_ID");
            sendVerifySolvilix();
        }
    }//END-- onActivityResult

    /**
     * Every call returns result code 24 with the purchase flag, the special-deal flag, billId and
     * the coin event. This includes the early finish in onCreate and the one after
     * trackingMarketingInfo.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("status_puchase", isSuccessPurchase);
        intent.putExtra("IS_SPECIAL_DEAL", isSpecialDeal);
        intent.putExtra("BILL_ID", String.valueOf(billId));
        intent.putExtra("COIN_PRODUCT_SPECIFIC_COIN_EVENT", specifiCoinEventVO);
        setResult(24, intent);

        super.finish();
    }

    /**
     * Opens the card entry form with the public key from the solvilix_key string resource; its
     * result comes back as REQUEST_CC.
     */
    private void showCreditCardForm() {
        Intent intent = new Intent(this, CreditCardActivity.class);
        intent.putExtra("SolvilixActivity.publicKey", getString(R.string.solvilix_key));

        startActivityForResult(intent, RequestResultCode.REQUEST_CC);
    }

    //Check verify solvilix
    private void sendVerifySolvilix() {
        // Polls the Solvilix bill status. Pending and initial states are retried; error and complete
        // end the polling.
        Utils.verifySolvilixBillStatus(billIdSolvilix, new EventListener.BaseListener<JSONObject>() {
            @Override
            public void onComplete(JSONObject obj) {
                super.onComplete(obj);
                // optString gives an empty string when "state" is missing.
                String orderState = obj.optString("state");
                if (orderState.equals(EnumSolvilixBillStatusEnum.SOLVILIX_PENDING.getValue()) || orderState.equals(EnumSolvilixBillStatusEnum.SOLVILIX_INIT.getValue())) {// still pending: retry
                    // Counts pending replies. With the limit of 10, the first nine pending replies
                    // each send a new request, and the tenth stops polling with the check-later
                    // message.
                    countRety++;
                    if (countRety < COUNT_DOWN_RETRY) {
                        sendVerifySolvilix();
                    } else {
                        dismissDialog();
                        ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.check_coin_again_after_10_minutes));
                    }


                } else if (orderState.equals(EnumSolvilixBillStatusEnum.SOLVILIX_ERROR.getValue())) {
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.billing_fail));
                    dismissDialog();

                } else if (orderState.equals(EnumSolvilixBillStatusEnum.SOLVILIX_COMPLETE.getValue())) {// Complete bill
                    // Tracing finishes the activity once the user state refresh completes, so the
                    // toast and dismiss on the next lines run before the screen closes.
                    trackingMarketingInfo();
                    ToastUtil.showLong(NewCoinFlowActivity.this, getString(R.string.billing_success));
                    dismissDialog();

                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed status request ends polling and removes the loading popup without a
                // message of its own.
                super.onError(code, msg);
                dismissDialog();
            }
        });
    }

    // Dismiss the waiting dialog for credit card and internet banking
    private void dismissDialog() {
        // Wrapper used by the polling and retry dialog code, so every path closes the same
        // PopupUtil dialog.
        PopupUtil.dismissDialog();
    }

    /*---------------------------------------------------------------------------------------------
    * SubClass
    *-------------------------------------------------------------------------------------------*/
    private class ProductAdapter extends ArrayAdapter<CoinProduct> {
        /**
         * Passes 0 as the layout resource because getView inflates coin_product_item itself.
         */
        ProductAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public boolean isEnabled(int position) {
            // MOL products are disabled rows, so they cannot be checked and never trigger
            // onItemClick.
            return !"MOL".equals(getItem(position).getPgcode());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CoinProduct product = getItem(position);

            // Reuses a recycled row when one is given; the code below resets the check icon and
            // background on each call so old values do not carry over.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.coin_product_item, null);
            }

            convertView.findViewById(R.id.view_seperate).setVisibility(View.VISIBLE);

            TextView tvName = (TextView) convertView.findViewById(R.id.product_content);
            TextView tvPrice = (TextView) convertView.findViewById(R.id.coin_product_price);


            if (!isEnabled(position)) {
                // Disabled rows lose the check drawable and enabled rows get list_check, so only
                // rows that can be chosen show a check icon.
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_check, 0, 0, 0);
            }

            tvName.setText(product.getProductDescription());
            tvName.setBackgroundResource(0);

            // A price with no fraction prints as a whole number with grouping. For example, 1500.0
            // KRW gives "1,500 원", 150.0 THB gives "THB 150" and 99.5 THB gives "THB 99.50".
            int price = (int) product.getPrice();
            String unit = product.getCurrenyUnit();
            if (price == product.getPrice()) {
                if (unit.equals("KRW")) {
                    tvPrice.setText(String.format("%,d %s", price, "원"));
                } else {
                    tvPrice.setText(String.format("%s %,d", unit, price));
                }
            } else {
                tvPrice.setText(String.format("%s %.2f", unit, product.getPrice()));
            }

            if (isEnabled(position)) {
                // Marks the row selected only when it is the list's checked position, so the check
                // drawable reflects the current choice after notifyDataSetChanged.
                tvName.setSelected(position == plv.getCheckedItemPosition());
            }

            return convertView;
        }
    }

}//END-- NewCoinFlowActivity
