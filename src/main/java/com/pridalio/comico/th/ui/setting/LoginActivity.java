/*
 * Hosts an AuthFragment for sign-in inside a custom action bar and passes its outcome back to the
 * caller. onCreate inflates a blank layout, reads the isLink flag, puts the fragment into the
 * overlay under a fixed tag, sets the title from Pages.Regist and resets the login type to "NE".
 * The back key and any options item both go through onWebViewBackKey, which either steps back in
 * the fragment's WebView history or closes the screen. A RESULT_OK from a child activity is
 * forwarded as access_token_sns, while a cancel resets the login type and shows a toast.
 */
package com.pridalio.comico.th.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.id.ApiTask;
import com.pridalio.id.AuthFragment;

import java.util.Map;

public class LoginActivity extends BaseActionBarActivity implements ApiTask.IApiResponseCallback {

    /**
     * initView adds the fragment under this tag, and onWebViewBackKey uses it to find the fragment
     * again.
     */
    public static final String TAG_AUTH_FRAGMENT = "auth_fragment";
    private View mLoadingLayout;
    @BindView(R.id.actionbar_title)
    TextView mTitle;
    private boolean isLink;

    @Override
    public Pages getCurrentMenu() {
        return Pages.Regist;
    }

    @OnClick({R.id.actionbar_back})
    public void onClick(View view) {
        ComicoUtil.enableClickFastCheck(view);
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_for_fragment);
        ButterKnife.bind(this);
        DisplayUtil.applyStatusBarTheme(this);
        mLoadingLayout = findViewById(R.id.loading_layout);
        isLink = getIntent().getBooleanExtra("isLink", false);
        initView();
        setCustomActionBar();
        Utils.setLoginType("NE");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mPaused is declared in the base class; this class only toggles it with the lifecycle.
        mPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
    }

    private void initView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        // The fragment is always told it started from registration, and the isLink flag read in
        // onCreate is passed straight through.
        args.putBoolean("is_start_from_register", true);
        args.putBoolean("isLink", isLink);
        Fragment fragment = new AuthFragment();
        fragment.setArguments(args);
        fragmentTransaction.replace(R.id.overlay_layout, fragment, TAG_AUTH_FRAGMENT);
        fragmentTransaction.commit();
    }

    public void showLoading() {
        // The layout is shown only if it exists and is not already visible. runOnUiThread lets
        // callers on other threads use this method.
        if (mLoadingLayout != null && mLoadingLayout.isShown() == false) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoadingLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void setCustomActionBar() {
        String title = getResources().getString(getCurrentMenu().getTitleStringInt());
        mTitle.setText(title);

    }

    /**
     * Returns true whenever the auth fragment exists, even if it has no WebView and nothing is
     * done. A null URL or one containing "join.nhn" closes the screen, as does isBackButton=false
     * in plain or URL-encoded form. Otherwise the WebView goes back if it has history and the
     * screen closes if it does not.
     */
    private boolean onWebViewBackKey() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_AUTH_FRAGMENT);
        if (fragment instanceof AuthFragment) {
            WebView webView = ((AuthFragment) fragment).getWebView();
            if (webView != null) {
                String url = webView.getUrl();
                if (url != null && url.contains("join.nhn") == false) {
                    if (url.contains("isBackButton%3Dfalse")
                            || url.contains("isBackButton=false")) {
                        finish();
                    } else if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child result must carry an access_token extra; it is returned under the key
        // access_token_sns, and this screen closes.
        if (resultCode == RESULT_OK) {
            String token = data.getStringExtra("access_token");
            Intent intent = new Intent();
            intent.putExtra("access_token_sns", token);
            setResult(RESULT_OK, intent);
            finish();
        } else if (resultCode == RESULT_CANCELED) {
            setCancleLoginSNS();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (onWebViewBackKey()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is handled only through onWebViewBackKey and super is not called, so without the auth
     * fragment the key has no effect.
     */
    @Override
    public void onBackPressed() {
        if (onWebViewBackKey()) {
            return;
        }
    }

    private void setCancleLoginSNS() {
        Utils.setLoginType("NE");
        ToastUtil.showShort(this, R.string.login_cancelled);
        finish();
    }

    /**
     * Both ApiTask callbacks are empty here.
     */
    @Override
    public void onSuccess(ApiTask m, Map<String, String> response) {

    }

    @Override
    public void onFailed(ApiTask m, Map<String, String> response, int code) {

    }
}
