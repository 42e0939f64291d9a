/*
 * Binds PassListFragment's views from its inflated layout and routes three clickable views to the
 * fragment's onClick. The constructor looks up each id as a required view of the expected type and
 * writes it into the fragment's fields, keeping the clickable views so their listeners can be
 * removed later. unbind nulls each bound field and listener; calling it a second time throws
 * IllegalStateException.
 */
package com.pridalio.comico.th.ui.passlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class PassListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here means the bindings were already released.
   */
  private PassListFragment target;

  /**
   * The three clickable views, held only so unbind can detach their listeners.
   */
  private View view7f0a0188;
  private View view7f0a0290;
  private View view7f0a01c3;

  public PassListFragment_ViewBinding(final PassListFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup throw with the field's name, so a
    // layout mismatch shows at bind time.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.pass_list_listview, "field 'mListview'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    target.mSelectAllLayout = Utils.findRequiredViewAsType(source, R.id.layout_select_all, "field 'mSelectAllLayout'", RelativeLayout.class);
    target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'mFooterLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_pass_button, "field 'mCancelBtn' and method 'onClick'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_pass_button, "field 'mCancelBtn'", TextView.class);
    view7f0a0188 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_pass_button, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete_pass_button, "field 'mDeleteBtn'", TextView.class);
    view7f0a0290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The select-all CheckBox is a click target too, so onClick sees its already toggled state.
    view = Utils.findRequiredView(source, R.id.check_select_all, "field 'mCheckAllCB' and method 'onClick'");
    target.mCheckAllCB = Utils.castView(view, R.id.check_select_all, "field 'mCheckAllCB'", CheckBox.class);
    view7f0a01c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTotalCheckTv = Utils.findRequiredViewAsType(source, R.id.check_total_number, "field 'mTotalCheckTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PassListFragment target = this.target;
    // Stops a second unbind, which would otherwise call methods on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mListview = null;
    target.mEmptyView = null;
    target.mSelectAllLayout = null;
    target.mFooterLayout = null;
    target.mCancelBtn = null;
    target.mDeleteBtn = null;
    target.mCheckAllCB = null;
    target.mTotalCheckTv = null;

    // Removing the listeners keeps the views from holding anonymous classes that reference the
    // fragment.
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
    view7f0a0290.setOnClickListener(null);
    view7f0a0290 = null;
    view7f0a01c3.setOnClickListener(null);
    view7f0a01c3 = null;
  }
}
