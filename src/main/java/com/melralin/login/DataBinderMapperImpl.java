/*
 * Turns this module's six layout resource ids into their binding objects, and turns tags and
 * variable ids back into resource ids and names. getDataBinder first translates the resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. It then checks that the root
 * view's tag equals the expected "layout/<name>_0" string and constructs the matching
 * *BindingImpl. getLayoutId runs in the reverse direction, from tag to resource id, using a table
 * built on first use. collectDependencies hands the data binding library the mappers of the base
 * adapters library and the common module, so layouts from those modules can also be resolved.
 */
package com.melralin.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.login.databinding.ActivityLoginBindingImpl;
import com.melralin.login.databinding.ActivityRegisterBindingImpl;
import com.melralin.login.databinding.DialogKickoutDeviceBindingImpl;
import com.melralin.login.databinding.ItemKickOutDeviceBindingImpl;
import com.melralin.login.databinding.ItemKickOutHeaderBindingImpl;
import com.melralin.login.databinding.ItemKickOutNoDeviceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. A value
   * of 0 therefore means "not a layout of this module", which the test localizedLayoutId > 0
   * relies on.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYREGISTER = 2;

  private static final int LAYOUT_DIALOGKICKOUTDEVICE = 3;

  private static final int LAYOUT_ITEMKICKOUTDEVICE = 4;

  private static final int LAYOUT_ITEMKICKOUTHEADER = 5;

  private static final int LAYOUT_ITEMKICKOUTNODEVICE = 6;

  /**
   * The capacity of 6 equals the number of layouts put below, so filling the table needs no
   * growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.login.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.login.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.login.R.layout.dialog_kickout_device, LAYOUT_DIALOGKICKOUTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.login.R.layout.item_kick_out_device, LAYOUT_ITEMKICKOUTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.login.R.layout.item_kick_out_header, LAYOUT_ITEMKICKOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.login.R.layout.item_kick_out_no_device, LAYOUT_ITEMKICKOUTNODEVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_register maps to 2 and ends up in the
    // ActivityRegisterBindingImpl branch. A layout id from another module maps to 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present before any branch runs. A view without one is an error and throws,
      // rather than being reported as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The tag has to equal this exact string. Any other tag on an activity_login view throws
          // IllegalArgumentException, and the message includes the tag that was received.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKICKOUTDEVICE: {
          if ("layout/dialog_kickout_device_0".equals(tag)) {
            return new DialogKickoutDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_kickout_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKICKOUTDEVICE: {
          if ("layout/item_kick_out_device_0".equals(tag)) {
            return new ItemKickOutDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kick_out_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKICKOUTHEADER: {
          if ("layout/item_kick_out_header_0".equals(tag)) {
            return new ItemKickOutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kick_out_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKICKOUTNODEVICE: {
          if ("layout/item_kick_out_no_device_0".equals(tag)) {
            return new ItemKickOutNoDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kick_out_no_device is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout, which is the case for every id not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the variant for layouts with several root views. For a null or empty array it
    // returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. Whatever the tag, this method returns null for
      // every layout id, because none of the six layouts has a branch here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_kickout_device_0" yields R.layout.dialog_kickout_device. An
    // unmapped tag gives null here, and that is returned as 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 4, since only those five keys are stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that the table is built only when convertBrIdToString first touches
   * sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "kickOutDevice");
      sKeys.put(2, "kickOutDeviceHeader");
      sKeys.put(3, "kickOutNoDevice");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Its keys are the same tag strings that getDataBinder compares against, each paired with its
   * layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_login_0", com.melralin.login.R.layout.activity_login);
      sKeys.put("layout/activity_register_0", com.melralin.login.R.layout.activity_register);
      sKeys.put("layout/dialog_kickout_device_0", com.melralin.login.R.layout.dialog_kickout_device);
      sKeys.put("layout/item_kick_out_device_0", com.melralin.login.R.layout.item_kick_out_device);
      sKeys.put("layout/item_kick_out_header_0", com.melralin.login.R.layout.item_kick_out_header);
      sKeys.put("layout/item_kick_out_no_device_0", com.melralin.login.R.layout.item_kick_out_no_device);
    }
  }
}
