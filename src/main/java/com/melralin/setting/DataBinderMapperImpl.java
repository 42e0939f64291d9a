/*
 * Turns a layout resource id or a root view tag into one of this module's four binding classes.
 * getDataBinder first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local number,
 * then requires the view's tag to equal that layout's expected tag before constructing the Impl.
 * getLayoutId runs the inverse lookup from tag to id, and collectDependencies names the mappers
 * consulted for layouts this one does not know.
 */
package com.melralin.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.setting.databinding.BottomSheetQualityImageBindingImpl;
import com.melralin.setting.databinding.FragmentSettingBindingImpl;
import com.melralin.setting.databinding.ItemDeviceDefaultBindingImpl;
import com.melralin.setting.databinding.ItemDeviceManagementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's four layouts to their binding classes. For anything else it returns null
 * or 0, so that the mappers from collectDependencies get a turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout that is not this module's.
   */
  private static final int LAYOUT_BOTTOMSHEETQUALITYIMAGE = 1;

  private static final int LAYOUT_FRAGMENTSETTING = 2;

  private static final int LAYOUT_ITEMDEVICEDEFAULT = 3;

  private static final int LAYOUT_ITEMDEVICEMANAGEMENT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.setting.R.layout.bottom_sheet_quality_image, LAYOUT_BOTTOMSHEETQUALITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.setting.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.setting.R.layout.item_device_default, LAYOUT_ITEMDEVICEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.setting.R.layout.item_device_management, LAYOUT_ITEMDEVICEMANAGEMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id from another module is absent from the table, so get returns 0 and
    // the method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout known here must carry a tag on its root, so a missing tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETQUALITYIMAGE: {
          if ("layout/bottom_sheet_quality_image_0".equals(tag)) {
            return new BottomSheetQualityImageBindingImpl(component, view);
          }
          // A known layout whose tag differs, such as the tag of another layout, ends in this
          // exception rather than a null result.
          throw new IllegalArgumentException("The tag for bottom_sheet_quality_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEDEFAULT: {
          if ("layout/item_device_default_0".equals(tag)) {
            return new ItemDeviceDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEMANAGEMENT: {
          if ("layout/item_device_management_0".equals(tag)) {
            return new ItemDeviceManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_management is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Even for a known layout with a tagged first view, this overload reaches the final return and
    // yields null; only a missing tag on views[0] throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which callers can take as no layout found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library's base adapters mapper comes first, then the common module's; the list is
    // rebuilt on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 3 are this mapper's own numbering, written as literals rather than read from BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "deviceBinder");
      sKeys.put(2, "deviceDefault");
      sKeys.put(3, "settingViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares, so a tag accepted there maps
     * back to the same R.layout id here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/bottom_sheet_quality_image_0", com.melralin.setting.R.layout.bottom_sheet_quality_image);
      sKeys.put("layout/fragment_setting_0", com.melralin.setting.R.layout.fragment_setting);
      sKeys.put("layout/item_device_default_0", com.melralin.setting.R.layout.item_device_default);
      sKeys.put("layout/item_device_management_0", com.melralin.setting.R.layout.item_device_management);
    }
  }
}
