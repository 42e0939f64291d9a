/*
 * Lets the user pick one of four banks for an internet-banking top-up and asks the server for a
 * payment URL for that bank, product and top-up event. It then opens AuthorizingPaymentActivity
 * with that URL. When that screen returns a URL, the text after "billId=" becomes the bill id, and
 * the bill status is polled until it is complete, errored, or the retry limit is hit. The screen
 * then finishes with RESULT_OK or RESULT_CANCELED. The product and event ids come from the
 * launching intent, while banking_type, billId and the retry counter carry state between these
 * steps.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.solvilix.android.ui.AuthorizingPaymentActivity;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.enums.EnumSolvilixBillStatusEnum;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import org.json.JSONObject;

public class ChooseBankingActivity extends BaseActivity {

    @BindView(R.id.cb_scb)
    CheckBox cb_scb;
    @BindView(R.id.cb_krungthai)
    CheckBox cb_krungthai;
    @BindView(R.id.cb_krungsi)
    CheckBox cb_krungsi;
    @BindView(R.id.cb_bangkok)
    CheckBox cb_bangkok;

    int idProduct;
    int topupEventId;
    /**
     * Empty until a bank row is tapped; the charge button refuses to start while it is empty.
     */
    String banking_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_bank);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Both ids fall back to -1 when the launching intent lacks the extra.
            idProduct = intent.getIntExtra("ID_PRODUCT_INTERNET_BANKING", -1);
            topupEventId = intent.getIntExtra("ID_TOPUP_EVENT_INTERNET_BANKING", -1);
        }
    }

    /**
     * Tapping a bank row both ticks its box and records its code, so the ticked box and
     * banking_type always name the same bank.
     */
    @OnClick({R.id.view_bank_scb, R.id.view_bank_krungthai, R.id.view_bank_krungsi, R.id.view_bank_bangkok, R.id.back_btn, R.id.bt_charge_coin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.view_bank_scb:
                isCheckSCB(true);
                banking_type = Constant.internet_banking_scb;
                break;
            case R.id.view_bank_krungthai:
                isCheckKrungthai(true);
                banking_type = Constant.internet_banking_ktb;
                break;
            case R.id.view_bank_krungsi:
                isCheckKrungsi(true);
                banking_type = Constant.internet_banking_bay;
                break;
            case R.id.view_bank_bangkok:
                isCheckBangkok(true);
                banking_type = Constant.internet_banking_bbl;
                break;
            case R.id.bt_charge_coin:
                // With no bank chosen, a toast appears and no request is sent.
                if (TextUtils.isEmpty(banking_type)) {
                    ToastUtil.showLong(this, getString(R.string.please_select_bank));
                } else {
                    getUrlInternetBanking();
                }
                break;
        }
    }

    /**
     * Ticks the SCB box and clears the other three, so the boxes behave like a radio group; each
     * isCheck helper does the same for its own bank, and every call here passes true.
     */
    private void isCheckSCB(boolean checked) {
        cb_scb.setChecked(checked);
        cb_krungthai.setChecked(!checked);
        cb_krungsi.setChecked(!checked);
        cb_bangkok.setChecked(!checked);
    }

    private void isCheckKrungthai(boolean checked) {
        cb_scb.setChecked(!checked);
        cb_krungthai.setChecked(checked);
        cb_krungsi.setChecked(!checked);
        cb_bangkok.setChecked(!checked);
    }

    private void isCheckKrungsi(boolean checked) {
        cb_scb.setChecked(!checked);
        cb_krungthai.setChecked(!checked);
        cb_krungsi.setChecked(checked);
        cb_bangkok.setChecked(!checked);
    }

    private void isCheckBangkok(boolean checked) {
        cb_scb.setChecked(!checked);
        cb_krungthai.setChecked(!checked);
        cb_krungsi.setChecked(!checked);
        cb_bangkok.setChecked(checked);
    }

    private void getUrlInternetBanking() {
        // This loading dialog is dismissed by the listener on both success and error.
        PopupUtil.showLoading(this);
        Utils.getUrlPaymentInternetBanking(topupEventId, idProduct, banking_type, mInternetBankingListener);
    }

    /**
     * The response's string form is used as the authorization URL for the payment screen.
     */
    private EventListener.BaseListener mInternetBankingListener = new EventListener.BaseListener() {
        @Override
        public void onComplete(Object json) {
            PopupUtil.dismissDialog();
            // The loading dialog is dismissed before the payment screen is launched on top.
            showAuthorizingPaymentForm(json.toString());
            super.onComplete(json);
        }

        @Override
        public void onError(int errorType, String errorContent) {
            PopupUtil.dismissDialog();
            super.onError(errorType, errorContent);
        }
    };

    private static final int REQUEST_CODE_AUTHORIZING_PAYMENT = 112;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, is ignored and the bank list stays open.
        if (requestCode == REQUEST_CODE_AUTHORIZING_PAYMENT && resultCode == RESULT_OK) {
            String returnedURL = data.getStringExtra("AuthorizingPaymentURLVerifier.authorizedURL");
            if (returnedURL != null) {
                // Everything after the first "billId=" is taken, so a return URL ending in
                // "billId=ABC123" gives ABC123, and any later parameters would be included too.
                billId = returnedURL.substring(returnedURL.indexOf("billId=") + "billId=".length());
                sendVerifySolvilix();
            }
        }
    }

    private String billId;

    private void sendVerifySolvilix() {
        PopupUtil.showLoading(this);
        Utils.verifySolvilixBillStatus(billId, new EventListener.BaseListener<JSONObject>() {
            @Override
            public void onComplete(JSONObject response) {
                super.onComplete(response);
                String state = response.optString("state");
                // A pending state asks again at once with no delay. With COUNT_DOWN_RETRY at 10,
                // the tenth pending reply closes the screen as a failure, so there are at most ten
                // status requests.
                if (state.equals(EnumSolvilixBillStatusEnum.SOLVILIX_PENDING.getValue())) {
                    //Retry
                    countRety += 1;
                    if (countRety < COUNT_DOWN_RETRY) {
                        sendVerifySolvilix();
                    } else {
                        closeScreenFail();
                    }
                } else if (state.equals(EnumSolvilixBillStatusEnum.SOLVILIX_ERROR.getValue())) {
                    //Billing Fail
                    ToastUtil.showLong(ChooseBankingActivity.this, getString(R.string.billing_fail));
                    closeScreenFail();
                } else if (state.equals(EnumSolvilixBillStatusEnum.SOLVILIX_COMPLETE.getValue())) {
                    //Billing Success
                    ToastUtil.showLong(ChooseBankingActivity.this, getString(R.string.billing_success));
                    closeScreenSuccess();
                }
            }

            @Override
            public void onError(int errorType, String errorContent) {
                super.onError(errorType, errorContent);
                // A network or server error ends the flow as a failure, just like an error state.
                closeScreenFail();
            }
        });
    }

    private int countRety = 0;
    private int COUNT_DOWN_RETRY = 10;

    /**
     * The caller sees RESULT_CANCELED; the loading dialog shown for the status check is dismissed
     * first.
     */
    private void closeScreenFail() {
        PopupUtil.dismissDialog();
        setResult(RESULT_CANCELED);
        finish();
    }

    private void closeScreenSuccess() {
        PopupUtil.dismissDialog();
        setResult(RESULT_OK);
        finish();
    }

    private void showAuthorizingPaymentForm(String authorizeUri) {
        Intent intent = new Intent(this, AuthorizingPaymentActivity.class);
        intent.putExtra("AuthorizingPaymentURLVerifier.authorizedURL", authorizeUri);
        // this is the return URL patterns your application want to handle
        String[] expectedReturnURLPatterns = new String[]{
                getString(R.string.url_return_parttern_internet_banking)
        };
        intent.putExtra("AuthorizingPaymentURLVerifier.expectedReturnURLPatterns", expectedReturnURLPatterns);
        // The request code lets onActivityResult recognise this screen's answer.
        startActivityForResult(intent, REQUEST_CODE_AUTHORIZING_PAYMENT);
    }
}
