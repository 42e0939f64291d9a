/*
 * Connects ChooseBankingActivity to its layout. The constructor copies the four bank checkboxes
 * into the activity's fields. It also attaches debouncing click listeners to the back button, the
 * four bank rows and the charge button, all forwarding to the activity's single onClick. Each view
 * with a listener is kept in a field, so unbind can detach the listener and drop the reference. A
 * second unbind throws, because the target is already cleared.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class ChooseBankingActivity_ViewBinding implements Unbinder {
  private ChooseBankingActivity target;

  private View view2131361993;

  private View view2131364439;

  private View view2131364440;

  private View view2131364441;

  private View view2131364442;

  private View view2131362060;

  /**
   * Uses the window's decor view as the root, so every id in the content view can be found.
   */
  public ChooseBankingActivity_ViewBinding(ChooseBankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBankingActivity_ViewBinding(final ChooseBankingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here, naming the field in the message, instead of
    // leaving a null field in the activity.
    target.cb_scb = Utils.findRequiredViewAsType(source, R.id.cb_scb, "field 'cb_scb'", CheckBox.class);
    target.cb_krungthai = Utils.findRequiredViewAsType(source, R.id.cb_krungthai, "field 'cb_krungthai'", CheckBox.class);
    target.cb_krungsi = Utils.findRequiredViewAsType(source, R.id.cb_krungsi, "field 'cb_krungsi'", CheckBox.class);
    target.cb_bangkok = Utils.findRequiredViewAsType(source, R.id.cb_bangkok, "field 'cb_bangkok'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131361993 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bank_scb, "method 'onClick'");
    view2131364442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bank_krungthai, "method 'onClick'");
    view2131364441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bank_krungsi, "method 'onClick'");
    view2131364440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bank_bangkok, "method 'onClick'");
    view2131364439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_charge_coin, "method 'onClick'");
    view2131362060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseBankingActivity target = this.target;
    // Clearing target first makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after unbinding.
    target.cb_scb = null;
    target.cb_krungthai = null;
    target.cb_krungsi = null;
    target.cb_bangkok = null;

    // Each stored view loses its listener, so it no longer refers back to the activity.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131364442.setOnClickListener(null);
    view2131364442 = null;
    view2131364441.setOnClickListener(null);
    view2131364441 = null;
    view2131364440.setOnClickListener(null);
    view2131364440 = null;
    view2131364439.setOnClickListener(null);
    view2131364439 = null;
    view2131362060.setOnClickListener(null);
    view2131362060 = null;
  }
}
