/*
 * Connects EcomicNewGenreViewHolder's annotated fields to the border, nested list and collapse
 * button in the item layout, and sends taps on the button to onCollapseView; unbind reverses this.
 * Each findRequired lookup fails when the id is missing or has the wrong type, and the quoted text
 * names the field.
 */
package com.pridalio.comico.th.adapter.holder.ecomic;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.component.CollapseButtonComponent;

public class EcomicNewGenreViewHolder_ViewBinding implements Unbinder {
  private EcomicNewGenreViewHolder target;

  private View collapseButtonView;

  public EcomicNewGenreViewHolder_ViewBinding(final EcomicNewGenreViewHolder target, View source) {
    this.target = target;

    target.mRecyclerViewBorder = Utils.findRequiredViewAsType(source, R.id.adapter_new_genre_list_border, "field 'mRecyclerViewBorder'", ConstraintLayout.class);
    target.mNewGenreRecyclerView = Utils.findRequiredViewAsType(source, R.id.adapter_new_genre_list, "field 'mNewGenreRecyclerView'", RecyclerView.class);
    // One lookup serves as both the mCollapseButtonComponent field and the click target. It is
    // kept in collapseButtonView for unbind.
    View view = Utils.findRequiredView(source, R.id.adapter_new_genre_collapse_button, "field 'mCollapseButtonComponent' and method 'onCollapseView'");
    target.mCollapseButtonComponent = Utils.castView(view, R.id.adapter_new_genre_collapse_button, "field 'mCollapseButtonComponent'", CollapseButtonComponent.class);
    collapseButtonView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst toggles the collapse
    // state at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollapseView();
      }
    });
  }

  @Override
  public void unbind() {
    EcomicNewGenreViewHolder target = this.target;
    // A second unbind throws, because target is cleared at the start of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewBorder = null;
    target.mNewGenreRecyclerView = null;
    target.mCollapseButtonComponent = null;

    // Clearing the listener removes the view's reference back to the holder.
    collapseButtonView.setOnClickListener(null);
    collapseButtonView = null;
  }
}
