/*
 * Shows one chapter's text content in a WebView. The constructor configures the WebView once
 * (JavaScript and DOM storage on, zoom off, wide viewport) and installs a client that reports a
 * finished page or a main-frame failure to the cell listener. onBind then loads a URL, an HTML
 * fragment wrapped in the app's frame page, or a blank page. A font-size change is applied in
 * place by running a script in the page that is already loaded, without reloading it.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.ContentModel;
import com.pridalio.comico.th.chapterData.viewModel.MenuModel;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.utils.StringUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.regex.Matcher;

public class DetailWebViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.content_web_view)
    WebView contentWebView;
    View rootView;
    private static final String TAG = "DetailWebViewHolder";
    private OnDetailCellEventListener listener;

    DetailWebViewHolder(View itemView, OnDetailCellEventListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        this.listener = listener;
        WebSettings settings = this.contentWebView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        this.contentWebView.setVerticalScrollBarEnabled(false);
        this.contentWebView.setHorizontalScrollBarEnabled(false);

        this.contentWebView.setWebViewClient(new DetailWebViewClient());
        this.contentWebView.setClickable(true);

        // Returning false lets the WebView still handle the touch. Each gesture that ends in
        // ACTION_UP, including the end of a scroll, is reported as a tap.
        this.contentWebView.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP && listener != null){
                listener.onTab();
            }
            return false;
        });
    }

    public void onBind(ContentModel contentModel, boolean isFontChange) {
        String html = contentModel.getHtml();
        // The font path only calls the page's cn.changeFontSize with the stored size (TEXT_SIZE_M
        // when none is saved), so it needs a page that is already loaded.
        if(isFontChange){
            String changeJavascript = String.format(
                "javascript:cn.changeFontSize({size:%d})",
                PreferenceManager.instance.pref("noveldetail.dat").getInt("noveltextsize", MenuModel.TEXT_SIZE_M)
            );
            contentWebView.loadUrl(changeJavascript);
        } else {
            if(!TextUtils.isEmpty(html)) {
                // Content that is itself a URL is loaded directly; anything else is treated as
                // HTML markup.
                if (StringUtil.isUrl(html)) {
                    this.contentWebView.loadUrl(html);
                } else {
                    // There is no base URL and the text is UTF-8 text/html; the frame page applies
                    // the stored text size.
                    this.contentWebView.loadDataWithBaseURL(null, this.getHtmlPage(html),
                        "text/html", "UTF-8", null);
                }
            }else{
                // With no content there is no real page to wait for, so completion is reported at
                // once.
                this.contentWebView.loadUrl("about:blank");
                this.listener.onLoadingComplete();
            }
        }
    }

    private String getHtmlPage(String html) {
        String htmlPage;
        try {
            // The fragment replaces the empty _htmlContents span in the frame. The fragment is
            // quoted so it is inserted literally; any failure returns null.
            htmlPage = Utils.frameHtml(
                PreferenceManager.instance.pref("noveldetail.dat").getInt("noveltextsize", MenuModel.TEXT_SIZE_M)
            ).replaceAll("<span class=\\\"_htmlContents\\\"></span>", Matcher.quoteReplacement(html));
        } catch (Exception e) {
            DebugLog.e(TAG, " load html fail exception:" + e.getMessage());
            return null;
        }

        return htmlPage;
    }

    private class DetailWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            // Completion is reported for every page that finishes loading.
            if (listener != null) {
                listener.onLoadingComplete();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame errors count as a failed load; a missing image or script inside the
            // page does not.
            if (listener != null && request.isForMainFrame()) {
                listener.onLoadingFail();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The base WebViewClient cancels the request on an SSL error, and the failure is then
            // reported to the listener.
            super.onReceivedSslError(view, handler, error);
            if (listener != null) {
                listener.onLoadingFail();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUri(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(view, request.getUrl().toString());
        }

        private boolean handleUri(WebView webView, String uri) {
            if (uri.startsWith("comiconovel://loadFinish")) {
                webView.stopLoading();
            }

            return true;
        }
    }
}
