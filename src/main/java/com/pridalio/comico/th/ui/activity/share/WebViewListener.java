package com.pridalio.comico.th.ui.activity.share;

import android.webkit.WebView;

/**
 * Receives page events through setSearchWebViewListener.
 */
public interface WebViewListener {
    public abstract void onPageStarted(String s);

    public abstract void onPageError(WebView webview, int i, String s,
                                     String s1);

    public abstract void onPageFinished(String s);

    public abstract boolean shouldOverrideUrlLoading(WebView webview, String s);
}
