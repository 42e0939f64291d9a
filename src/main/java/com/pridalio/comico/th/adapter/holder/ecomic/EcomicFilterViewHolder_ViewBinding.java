/*
 * Connects EcomicFilterViewHolder's annotated fields to views in the item layout and sends
 * filter-icon clicks to onFilterButtonClick; unbind reverses this. Each findRequired lookup fails
 * when the id is missing or the type does not match, and the quoted text names the field in the
 * error.
 */
package com.pridalio.comico.th.adapter.holder.ecomic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class EcomicFilterViewHolder_ViewBinding implements Unbinder {
  private EcomicFilterViewHolder target;

  private View filterOptionView;

  public EcomicFilterViewHolder_ViewBinding(final EcomicFilterViewHolder target, View source) {
    this.target = target;

    target.mFilterGroup = Utils.findRequiredView(source, R.id.fragment_ecomic_detail_layout_filter, "field 'mFilterGroup'");
    target.filterTextView = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_detail_filter_tv, "field 'filterTextView'", TextView.class);
    // One lookup serves as both the filterOption field and the click target. It is kept in
    // filterOptionView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.fragment_ecomic_detail_filter_option, "field 'filterOption' and method 'onFilterButtonClick'");
    target.filterOption = Utils.castView(view, R.id.fragment_ecomic_detail_filter_option, "field 'filterOption'", ImageView.class);
    filterOptionView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterButtonClick();
      }
    });
    target.toolTipView = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_detail_tool_tip_view, "field 'toolTipView'", ImageView.class);
  }

  @Override
  public void unbind() {
    EcomicFilterViewHolder target = this.target;
    // Calling unbind a second time throws, because target is cleared at the start of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterGroup = null;
    target.filterTextView = null;
    target.filterOption = null;
    target.toolTipView = null;

    // Removing the listener drops the view's reference to the holder through the anonymous click
    // listener.
    filterOptionView.setOnClickListener(null);
    filterOptionView = null;
  }
}
