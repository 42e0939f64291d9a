/*
 * Hosts an InAppBillingFragment for a single coin product and reports the purchase outcome back to
 * the caller. initView reads the product id from the intent, cancels at once when it is negative,
 * and otherwise passes the id to the fragment and attaches it under TAG_INAPPBILLING_FRAGMENT.
 * Both the action bar back button and the system back key go through onWebViewBackKey. That method
 * asks the fragment whether the purchase finished, then either returns a result through
 * onOrderResponse or moves back through the web view history.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.fragment.InAppBillingFragment;

public class CoinPurchaseActivity extends BaseActionBarActivity {
    /**
     * -1 means no product was supplied.
     */
    private int    mProductId  = -1;

    public static final String PRODUCT_ID  = "product.id";

    public static String TAG_INAPPBILLING_FRAGMENT  = "inapp_billing_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setContentView(R.layout.blank_for_fragment);

        // get data
        Intent intent = getIntent();
        if(intent != null) {
            // The launching intent uses "coin_product_id", while the fragment receives the id
            // under PRODUCT_ID.
            mProductId = intent.getIntExtra("coin_product_id", -1);
        }

        // Only negative ids cancel; an id of 0 is accepted.
        if(mProductId < 0) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            Bundle bundle = new Bundle();
            bundle.putInt(PRODUCT_ID, mProductId);

            Fragment coinBillingFragment = new InAppBillingFragment();
            coinBillingFragment.setArguments(bundle);
            ft.replace(R.id.overlay_layout, coinBillingFragment, TAG_INAPPBILLING_FRAGMENT);
            ft.commit();
        }
    }

    private boolean onWebViewBackKey(boolean isActionBarBackKey) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_INAPPBILLING_FRAGMENT);
        if(fragment instanceof InAppBillingFragment) {
            InAppBillingFragment billingFragment = (InAppBillingFragment)fragment;
            boolean isPurchased = billingFragment.isCoinPurchaseFinished();
            // The action bar back button always closes the screen, returning orderSuccess if the
            // fragment reports a finished purchase and orderCancel otherwise.
            if(isActionBarBackKey) {
                if(isPurchased)
                    onOrderResponse("nebilres://orderSuccess");
                else
                    onOrderResponse("nebilres://orderCancel");
                finish();
            } else {
                WebView webView = billingFragment.getWebView();
                // With the system key, a missing web view does nothing and a web view with no URL
                // closes without a result. A finished purchase returns success; otherwise the page
                // history is walked back until none is left, then the screen closes.
                if(webView == null) {
                } else if(webView.getUrl() == null) {
                    finish();
                } else if(isPurchased) {
                    onOrderResponse("nebilres://orderSuccess");
                } else {
                    if (webView.canGoBack())
                        webView.goBack();
                    else
                        finish();
                }
            }
            return true;
        }
        // False lets onOptionsItemSelected fall back to the superclass when the fragment is
        // absent.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(onWebViewBackKey(true))
            return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Pages getCurrentMenu() {
        return Pages.Coin;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back is handled only by onWebViewBackKey.
        onWebViewBackKey(false);
    }

    public void onOrderResponse(String result) {
        Intent intent = new Intent();
        intent.putExtra("iapResult", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
