/*
 * Builds the fragment's whole view as one WebView made in code, with no layout file. The view
 * field is set only between onCreateView and onDestroyView, and getWebView returns null outside
 * that span.
 */
package com.pridalio.comico.th.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A web page screen: loads the URL given in the "web_fragment.loading_url" argument, following its
 * links in place (DashboardWebActivity goes back through its history).
 */
public class WebViewFragment extends Fragment {
    public static final String EXTRA_LOADING_URL = "web_fragment.loading_url";

    private WebView mWebView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing links to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        // With no arguments or no URL, the view stays blank.
        String url = getArguments() != null ? getArguments().getString(EXTRA_LOADING_URL) : null;
        if (url != null) {
            mWebView.loadUrl(url);
        }
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference lets the destroyed view be collected while the fragment itself
        // lives on.
        mWebView = null;
        super.onDestroyView();
    }

    /**
     * Null before onCreateView and after onDestroyView, so callers must check.
     */
    public WebView getWebView() {
        return mWebView;
    }
}
