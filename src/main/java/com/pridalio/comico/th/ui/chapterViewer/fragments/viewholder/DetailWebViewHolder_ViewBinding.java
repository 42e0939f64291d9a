/*
 * Binds the content WebView of a DetailWebViewHolder by id and fails if the view is missing or is
 * not a WebView. unbind nulls the field and throws if called a second time, because it clears
 * target first.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class DetailWebViewHolder_ViewBinding implements Unbinder {
  private DetailWebViewHolder target;

  public DetailWebViewHolder_ViewBinding(DetailWebViewHolder target, View source) {
    this.target = target;

    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'contentWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    DetailWebViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentWebView = null;
  }
}
