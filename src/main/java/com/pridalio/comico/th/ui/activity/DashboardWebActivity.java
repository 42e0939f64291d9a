/*
 * Shows a web page inside a WebViewFragment under a custom action bar. The URL arrives in the
 * intent extra "web_fragment.loading_url" and is passed to the fragment under that same key. The
 * title text comes from getCurrentMenu, and mTitle is bound by ButterKnife. The action bar back
 * view, the options menu and the system back key all lead to onWebViewBackKey, which goes back in
 * the page history or closes the activity.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.fragment.WebViewFragment;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DisplayUtil;

public class DashboardWebActivity extends BaseActionBarActivity {
    public static String TAG_DASHBOARD_FRAGMENT = "dashboard_fragment";

    @BindView(R.id.actionbar_title)
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // Must run after initView, because mTitle is bound only once ButterKnife.bind has run
        // there.
        setCustomActionBar();
    }

    private void setCustomActionBar() {
        int tit = getCurrentMenu().getTitleStringInt();
        String strTit = getResources().getString(tit);
        mTitle.setText(strTit);
    }

    @OnClick(R.id.actionbar_back)
    public void onClick(View v) {
        ComicoUtil.enableClickFastCheck(v);
        switch (v.getId()) {
            case R.id.actionbar_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    private void initView() {
        setContentView(R.layout.blank_for_fragment);
        DisplayUtil.applyStatusBarTheme(this);

        // Binding has to follow setContentView so the actionbar_title view can be found.
        ButterKnife.bind(this);

        String dashboardUrl = null;
        // get data
        Intent intent = getIntent();
        if(intent != null) {
            // If the extra is missing, dashboardUrl stays null and is handed to the fragment
            // unchanged.
            dashboardUrl = intent.getStringExtra("web_fragment.loading_url");
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("web_fragment.loading_url", dashboardUrl);

        Fragment dashboardFragment = new WebViewFragment();
        dashboardFragment.setArguments(bundle);
        ft.replace(R.id.overlay_layout, dashboardFragment, TAG_DASHBOARD_FRAGMENT);
        ft.commit();
    }

    private boolean onWebViewBackKey() {
        // The fragment is found by its container id rather than by TAG_DASHBOARD_FRAGMENT.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.overlay_layout);
        if(fragment != null && fragment instanceof WebViewFragment) {
            WebViewFragment webFragment = (WebViewFragment)fragment;
            WebView webView = webFragment.getWebView();
            // When the web view does not exist yet, the key press is consumed and nothing happens.
            if(webView == null) {
            } else {
                // A null URL means nothing has loaded, so there is no history to walk and the
                // activity closes.
                if(webView.getUrl() == null) {
                    finish();
                } else {
                    if (webView.canGoBack())
                        webView.goBack();
                    else
                        finish();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(onWebViewBackKey())
            return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Pages getCurrentMenu() {
        return Pages.Notice;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so closing happens only through finish() inside onWebViewBackKey.
        onWebViewBackKey();
    }
}
