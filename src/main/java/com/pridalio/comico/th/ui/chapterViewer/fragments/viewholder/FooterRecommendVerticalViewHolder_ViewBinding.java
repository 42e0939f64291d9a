/*
 * Fills FooterRecommendVerticalViewHolder's divider, title text, grid and collapse button from
 * views found by id under its root view, and nulls them on unbind.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.component.CollapseButtonComponent;

public class FooterRecommendVerticalViewHolder_ViewBinding implements Unbinder {
  private FooterRecommendVerticalViewHolder target;

  public FooterRecommendVerticalViewHolder_ViewBinding(FooterRecommendVerticalViewHolder target,
      View source) {
    this.target = target;

    // The divider is looked up as a plain View, so any view type is accepted; the other three must
    // match their declared classes or the lookup throws.
    target.divider = Utils.findRequiredView(source, R.id.link_divider, "field 'divider'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.recommend_title_textView, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.callapseButton = Utils.findRequiredViewAsType(source, R.id.collapse_button, "field 'callapseButton'", CollapseButtonComponent.class);
  }

  @Override
  public void unbind() {
    FooterRecommendVerticalViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.titleTextView = null;
    target.recyclerView = null;
    target.callapseButton = null;
  }
}
