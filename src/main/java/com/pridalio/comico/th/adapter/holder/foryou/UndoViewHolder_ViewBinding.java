/*
 * Looks up tv_undo in the given view as a TextView and stores it in the holder's tvUndo. unbind
 * clears that field and the target, and it throws if called a second time.
 */
package com.pridalio.comico.th.adapter.holder.foryou;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class UndoViewHolder_ViewBinding implements Unbinder {
  private UndoViewHolder target;

  public UndoViewHolder_ViewBinding(UndoViewHolder target, View source) {
    this.target = target;

    target.tvUndo = Utils.findRequiredViewAsType(source, R.id.tv_undo, "field 'tvUndo'", TextView.class);
  }

  @Override
  public void unbind() {
    UndoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUndo = null;
  }
}
