/*
 * Maps four dialog layouts of this module between layout resource ids, root-view tag strings and
 * their binding implementation classes. getDataBinder turns a layout id into a local code 1–4
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching BindingImpl. getLayoutId goes the other way,
 * from tag to layout id, through InnerLayoutIdLookup, and collectDependencies names the
 * base-adapters mapper for layouts this one does not know.
 */
package com.melralin.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.databinding.DialogAttendanceRewardAdUnitBindingImpl;
import com.melralin.common.databinding.DialogAttendanceRewardAdUnitPassBindingImpl;
import com.melralin.common.databinding.DialogRewardAdPassSuccessBindingImpl;
import com.melralin.common.databinding.DialogRewardAdSuccessBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean not a layout of this module.
   */
  private static final int LAYOUT_DIALOGATTENDANCEREWARDADUNIT = 1;

  private static final int LAYOUT_DIALOGATTENDANCEREWARDADUNITPASS = 2;

  private static final int LAYOUT_DIALOGREWARDADPASSSUCCESS = 3;

  private static final int LAYOUT_DIALOGREWARDADSUCCESS = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_attendance_reward_ad_unit, LAYOUT_DIALOGATTENDANCEREWARDADUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_attendance_reward_ad_unit_pass, LAYOUT_DIALOGATTENDANCEREWARDADUNITPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_ad_pass_success, LAYOUT_DIALOGREWARDADPASSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_ad_success, LAYOUT_DIALOGREWARDADSUCCESS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_reward_ad_success gives 4, while a layout id from another module is
    // absent, gives 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws RuntimeException; a non-null tag that differs from the layout's exact
      // string throws IllegalArgumentException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGATTENDANCEREWARDADUNIT: {
          if ("layout/dialog_attendance_reward_ad_unit_0".equals(tag)) {
            return new DialogAttendanceRewardAdUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_attendance_reward_ad_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGATTENDANCEREWARDADUNITPASS: {
          if ("layout/dialog_attendance_reward_ad_unit_pass_0".equals(tag)) {
            return new DialogAttendanceRewardAdUnitPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_attendance_reward_ad_unit_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDADPASSSUCCESS: {
          if ("layout/dialog_reward_ad_pass_success_0".equals(tag)) {
            return new DialogRewardAdPassSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_ad_pass_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDADSUCCESS: {
          if ("layout/dialog_reward_ad_success_0".equals(tag)) {
            return new DialogRewardAdSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_ad_success is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout the first view
    // still needs a tag, but the switch has no cases, so the result is null either way.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id, including the BR constants from 1 upward,
    // returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_attendance_reward_ad_unit_0", R.layout.dialog_attendance_reward_ad_unit);
      sKeys.put("layout/dialog_attendance_reward_ad_unit_pass_0", R.layout.dialog_attendance_reward_ad_unit_pass);
      sKeys.put("layout/dialog_reward_ad_pass_success_0", R.layout.dialog_reward_ad_pass_success);
      sKeys.put("layout/dialog_reward_ad_success_0", R.layout.dialog_reward_ad_success);
    }
  }
}
