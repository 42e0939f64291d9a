/*
 * Connects WeeklyFragment's bonus view and its seven day containers to the inflated layout, and
 * clears them on unbind. The ids are listed Monday through Sunday, which gives the list the order
 * the fragment relies on, day i + 1 at index i. Each lookup is required, so a missing container
 * fails at binding rather than during later use.
 */
package com.pridalio.comico.th.ui.event.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.component.SpecialBonusView;

public class WeeklyFragment_ViewBinding implements Unbinder {
  private WeeklyFragment target;

  public WeeklyFragment_ViewBinding(WeeklyFragment target, View source) {
    this.target = target;

    target.mSpecialBonusView = Utils.findRequiredViewAsType(source, R.id.weekly_fragment_special_bonus, "field 'mSpecialBonusView'", SpecialBonusView.class);
    // Because every lookup is required, none of them returns null, so the filtered list keeps all
    // seven views.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.container_weekly_monday, "field 'views'"), 
        Utils.findRequiredView(source, R.id.container_weekly_tuesday, "field 'views'"), 
        Utils.findRequiredView(source, R.id.container_weekly_wednesday, "field 'views'"), 
        Utils.findRequiredView(source, R.id.container_weekly_thursday, "field 'views'"), 
        Utils.findRequiredView(source, R.id.container_weekly_friday, "field 'views'"), 
        Utils.findRequiredView(source, R.id.container_weekly_saturday, "field 'views'"), 
        Utils.findRequiredView(source, R.id.container_weekly_sunday, "field 'views'"));
  }

  @Override
  public void unbind() {
    WeeklyFragment target = this.target;
    // target doubles as the already-unbound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecialBonusView = null;
    target.views = null;
  }
}
