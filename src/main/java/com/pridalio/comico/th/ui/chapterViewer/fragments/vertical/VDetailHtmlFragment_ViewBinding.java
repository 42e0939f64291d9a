/*
 * Fills VDetailHtmlFragment's scroll view, footer list and web view from an inflated layout and
 * empties them on unbind, so the fragment keeps no views once its layout is gone.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.vertical;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;

/**
 * Binds scrollView, recyclerView, contentWebView from the inflated view. unbind clears them, and a
 * second unbind throws IllegalStateException.
 */
public class VDetailHtmlFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; the first unbind nulls it, which is how a second call is caught.
     */
    private VDetailHtmlFragment target;

    public VDetailHtmlFragment_ViewBinding(VDetailHtmlFragment target, View source) {
        this.target = target;
        // Each lookup throws, naming the quoted field, when the id is missing or the view has
        // another type.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.footer_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.contentWebView = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'contentWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        VDetailHtmlFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.scrollView = null;
            target.recyclerView = null;
            target.contentWebView = null;
        }
    }
}
