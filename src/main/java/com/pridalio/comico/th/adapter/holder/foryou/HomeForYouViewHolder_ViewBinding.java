/*
 * Binds a HomeForYouViewHolder to its layout. viewBound and viewForYouList are looked up by id,
 * and the see-more view gets a click listener that calls onSeeMoreClick. That view is kept in
 * view2131361925 so that unbind can remove the listener.
 */
package com.pridalio.comico.th.adapter.holder.foryou;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class HomeForYouViewHolder_ViewBinding implements Unbinder {
  private HomeForYouViewHolder target;

  private View view2131361925;

  public HomeForYouViewHolder_ViewBinding(final HomeForYouViewHolder target, View source) {
    this.target = target;

    target.viewBound = Utils.findRequiredView(source, R.id.adapter_home_recommendation_for_you_bound, "field 'viewBound'");
    // This view must be a RecyclerView, because the holder's constructor sets a layout manager and
    // adapter on it right after binding.
    target.viewForYouList = Utils.findRequiredViewAsType(source, R.id.adapter_home_recommendation_for_you_list, "field 'viewForYouList'", RecyclerView.class);
    view2131361925 = Utils.findRequiredView(source, R.id.adapter_home_recommendation_for_you_see_more, "method 'onSeeMoreClick'");
    view2131361925.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeForYouViewHolder target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBound = null;
    target.viewForYouList = null;

    view2131361925.setOnClickListener(null);
    view2131361925 = null;
  }
}
