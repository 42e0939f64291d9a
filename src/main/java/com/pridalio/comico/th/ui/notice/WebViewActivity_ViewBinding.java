/*
 * Binds five views of WebViewActivity by id: the progress bar, web view, previous and next image
 * buttons, and close text. The constructor finds each view in a source view and assigns it to the
 * matching activity field. unbind clears those fields once and then refuses a second call.
 */
package com.pridalio.comico.th.ui.notice;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the source, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field from the description string.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.comico_webview, "field 'webView'", WebView.class);
    target.previousImageButton = Utils.findRequiredViewAsType(source, R.id.privious_button, "field 'previousImageButton'", ImageView.class);
    target.nextImageButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextImageButton'", ImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // The stored target is cleared before the fields are nulled, so any later unbind call hits
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.previousImageButton = null;
    target.nextImageButton = null;
    target.closeButton = null;
  }
}
