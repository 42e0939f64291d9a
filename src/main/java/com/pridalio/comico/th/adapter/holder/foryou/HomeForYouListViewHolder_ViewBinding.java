/*
 * Attaches a HomeForYouListViewHolder to its row layout. The constructor looks up the thumbnail,
 * title and author views by id, cast to their custom view types. It also hooks a click listener on
 * the bound area that calls onItemClick. unbind reverses all of this and may run only once.
 */
package com.pridalio.comico.th.adapter.holder.foryou;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

public class HomeForYouListViewHolder_ViewBinding implements Unbinder {
  private HomeForYouListViewHolder target;

  private View view2131361920;

  public HomeForYouListViewHolder_ViewBinding(final HomeForYouListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type. The layout and these view classes must therefore stay in step.
    target.viewThumbnail = Utils.findRequiredViewAsType(source, R.id.adapter_home_for_you_list_thumbnail, "field 'viewThumbnail'", GlideImageView.class);
    target.viewTitleName = Utils.findRequiredViewAsType(source, R.id.adapter_home_for_you_list_title_name, "field 'viewTitleName'", SilapakonTextViewBold.class);
    target.viewAuthorName = Utils.findRequiredViewAsType(source, R.id.adapter_home_for_you_list_author_name, "field 'viewAuthorName'", SilapakonTextView.class);
    view2131361920 = Utils.findRequiredView(source, R.id.adapter_home_for_you_list_bound, "method 'onItemClick'");
    view2131361920.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeForYouListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw before it touches the fields.
    this.target = null;

    target.viewThumbnail = null;
    target.viewTitleName = null;
    target.viewAuthorName = null;

    // The listener is detached so the bound area can no longer call onItemClick on the released
    // holder.
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
  }
}
