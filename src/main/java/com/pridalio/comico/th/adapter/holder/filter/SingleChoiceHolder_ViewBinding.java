/*
 * Wires a SingleChoiceHolder to its layout. It fills nameStyle and checkBox by id and attaches a
 * click listener to the border view that calls onCheckBoxClick. The border view is kept in
 * view2131362510 so that unbind can detach the listener later.
 */
package com.pridalio.comico.th.adapter.holder.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class SingleChoiceHolder_ViewBinding implements Unbinder {
  private SingleChoiceHolder target;

  private View view2131362510;

  public SingleChoiceHolder_ViewBinding(final SingleChoiceHolder target, View source) {
    this.target = target;

    target.nameStyle = Utils.findRequiredViewAsType(source, R.id.dialog_filter_item_single_choice_name, "field 'nameStyle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.dialog_filter_item_single_choice_check_box, "field 'checkBox'", CheckBox.class);
    view2131362510 = Utils.findRequiredView(source, R.id.dialog_filter_item_single_choice_border, "method 'onCheckBoxClick'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so rapid taps on the border do not toggle the box twice.
    view2131362510.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick();
      }
    });
  }

  @Override
  public void unbind() {
    SingleChoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameStyle = null;
    target.checkBox = null;

    // The click listener is removed before the reference is dropped, so the border view no longer
    // calls into the released holder.
    view2131362510.setOnClickListener(null);
    view2131362510 = null;
  }
}
