/*
 * Loads the launching Intent's data URI into a WebView and keeps the toolbar buttons and system
 * back key in step with its history. Page start and finish callbacks show or hide the progress bar
 * and re-read canGoBack/canGoForward, while the chrome client feeds load percentage into the same
 * bar. ButterKnife must bind the views before any client or listener uses them.
 */
package com.pridalio.comico.th.ui.notice;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;

/**
 * Shows the web page of the Intent's data (an http or https address that a deep link opens), with
 * back, forward and close buttons and a progress bar while the page loads.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.progress_webview)
    ProgressBar progressBar;
    @BindView(R.id.comico_webview)
    WebView webView;
    @BindView(R.id.privious_button)
    ImageView previousImageButton;
    @BindView(R.id.next_button)
    ImageView nextImageButton;
    @BindView(R.id.close_button)
    TextView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_webview_activity);
        ButterKnife.bind(this);

        // JavaScript stays on for every page reached here, not only the first.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                // Re-checking history when a load starts and again when it finishes keeps the
                // buttons current through the whole navigation.
                updateButtons();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                updateButtons();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, so 40 fills 40 percent of the bar.
                progressBar.setProgress(newProgress);
            }
        });
        previousImageButton.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
        nextImageButton.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        closeButton.setOnClickListener(v -> finish());

        Uri uri = getIntent().getData();
        // Without data nothing loads, and the call below leaves both buttons disabled.
        if (uri != null) {
            webView.loadUrl(uri.toString());
        }
        // Sets the starting button state, because no page callback has fired yet.
        updateButtons();
    }

    private void updateButtons() {
        previousImageButton.setEnabled(webView.canGoBack());
        nextImageButton.setEnabled(webView.canGoForward());
    }

    @Override
    public void onBackPressed() {
        // After following two links, two presses step back to the first page and a third closes
        // the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
