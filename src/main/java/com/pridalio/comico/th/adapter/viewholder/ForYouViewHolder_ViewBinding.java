/*
 * Connects ForYouViewHolder's annotated fields and its see-more click handler to views in the
 * item, and undoes that on unbind. The constructor looks up each view by id and fails, naming the
 * field or method, if one is missing. The see-more view gets a debouncing listener that calls
 * onSeeMoreClick. unbind works once: it nulls the holder's fields and removes the listener, and a
 * second call throws.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class ForYouViewHolder_ViewBinding implements Unbinder {
  private ForYouViewHolder target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewSeeMore;

  public ForYouViewHolder_ViewBinding(final ForYouViewHolder target, View source) {
    this.target = target;

    View view;
    target.viewBound = Utils.findRequiredView(source, R.id.adapter_home_recommendation_for_you_bound, "field 'viewBound'");
    target.viewForYouList = Utils.findRequiredViewAsType(source, R.id.adapter_home_recommendation_for_you_list, "field 'viewForYouList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.adapter_home_recommendation_for_you_see_more, "method 'onSeeMoreClick'");
    viewSeeMore = view;
    // Debouncing drops rapid repeat taps, so a quick double tap opens the list screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForYouViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.viewBound = null;
    target.viewForYouList = null;

    // The listener is removed through the stored view, because the holder keeps no field for the
    // see-more view.
    viewSeeMore.setOnClickListener(null);
    viewSeeMore = null;
  }
}
