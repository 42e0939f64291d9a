/*
 * Connects a MultipleChoiceHolder to its layout. The constructor looks up the name text, check box
 * and background by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.pridalio.comico.th.adapter.holder.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class MultipleChoiceHolder_ViewBinding implements Unbinder {
  private MultipleChoiceHolder target;

  public MultipleChoiceHolder_ViewBinding(MultipleChoiceHolder target, View source) {
    this.target = target;

    target.nameStyle = Utils.findRequiredViewAsType(source, R.id.dialog_filter_item_multiple_choice_name, "field 'nameStyle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.dialog_filter_item_multiple_choice_check_box, "field 'checkBox'", CheckBox.class);
    target.background = Utils.findRequiredView(source, R.id.dialog_filter_item_multiple_choice_background, "field 'background'");
  }

  @Override
  public void unbind() {
    MultipleChoiceHolder target = this.target;
    // unbind may run only once. target is cleared before the fields, so a second call throws
    // instead of clearing fields of a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameStyle = null;
    target.checkBox = null;
    target.background = null;
  }
}
