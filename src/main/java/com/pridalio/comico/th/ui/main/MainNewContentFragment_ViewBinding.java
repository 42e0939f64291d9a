/*
 * Butter Knife binding that sets MainNewContentFragment's rvContent from the inflated view and
 * nulls it in unbind. unbind may run only once.
 */
package com.pridalio.comico.th.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class MainNewContentFragment_ViewBinding implements Unbinder {
  private MainNewContentFragment target;

  public MainNewContentFragment_ViewBinding(MainNewContentFragment target, View source) {
    this.target = target;

    // Fails when bound if the layout has no RecyclerView with this id.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainNewContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
