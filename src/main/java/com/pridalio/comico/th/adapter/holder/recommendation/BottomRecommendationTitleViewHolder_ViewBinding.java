/*
 * Wires the holder's view fields and its click handler by resource id, and undoes that wiring in
 * unbind(). The constructor looks up each required view and keeps the border view so its click
 * listener can be removed later. unbind() may run only once per binding, because a second call
 * throws.
 */
package com.pridalio.comico.th.adapter.holder.recommendation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;

public class BottomRecommendationTitleViewHolder_ViewBinding implements Unbinder {
  private BottomRecommendationTitleViewHolder target;

  private View borderView;

  public BottomRecommendationTitleViewHolder_ViewBinding(final BottomRecommendationTitleViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or if the view is of
    // another type; the quoted text names the field in that error.
    target.viewThumbnail = Utils.findRequiredViewAsType(source, R.id.adapter_bottom_recommendation_title_thumbnail, "field 'viewThumbnail'", GlideImageView.class);
    target.viewTitleName = Utils.findRequiredViewAsType(source, R.id.adapter_bottom_recommendation_title_name, "field 'viewTitleName'", TextView.class);
    target.viewAuthor = Utils.findRequiredViewAsType(source, R.id.adapter_bottom_recommendation_title_author, "field 'viewAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_bottom_recommendation_title_border, "method 'onTitleClick'");
    borderView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick burst of taps runs
    // onTitleClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
  }

  @Override
  public void unbind() {
    BottomRecommendationTitleViewHolder target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewThumbnail = null;
    target.viewTitleName = null;
    target.viewAuthor = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    borderView.setOnClickListener(null);
    borderView = null;
  }
}
