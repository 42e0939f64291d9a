/*
 * Maps layout resource ids to binding classes for five gift-list layouts, so the data binding
 * runtime can build the right binding object for an inflated view. getDataBinder first turns the
 * resource id into a small local constant, then compares the root view's tag with the expected
 * string before constructing the binding. getLayoutId goes the other way, from tag string to
 * resource id. collectDependencies returns the mappers of other modules, which handle layouts this
 * one does not list. The two inner lookup classes fill their tables in static initializers on
 * first use.
 */
package com.melralin.gift_list;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.gift_list.databinding.DialogFragmentGiftListNoticeBindingImpl;
import com.melralin.gift_list.databinding.FragmentGiftListBindingImpl;
import com.melralin.gift_list.databinding.FragmentGiftTitleListBindingImpl;
import com.melralin.gift_list.databinding.ItemGiftListBindingImpl;
import com.melralin.gift_list.databinding.ItemGiftTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGFRAGMENTGIFTLISTNOTICE = 1;

  private static final int LAYOUT_FRAGMENTGIFTLIST = 2;

  private static final int LAYOUT_FRAGMENTGIFTTITLELIST = 3;

  private static final int LAYOUT_ITEMGIFTLIST = 4;

  private static final int LAYOUT_ITEMGIFTTITLE = 5;

  /**
   * SparseIntArray.get returns 0 for an unknown key, which is why the local constants start at 1:
   * a 0 means the layout belongs to some other mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_gift_list_notice, LAYOUT_DIALOGFRAGMENTGIFTLISTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_list, LAYOUT_FRAGMENTGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_title_list, LAYOUT_FRAGMENTGIFTTITLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_list, LAYOUT_ITEMGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_title, LAYOUT_ITEMGIFTTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: fragment_gift_list resolves to 2. The tag must then equal
    // layout/fragment_gift_list_0, or an IllegalArgumentException is thrown. An unknown layout
    // skips the block and returns null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view, and a null tag throws before the switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTGIFTLISTNOTICE: {
          // Calling equals on the literal means a tag that is not a String simply fails the match
          // and leads to the throw below.
          if ("layout/dialog_fragment_gift_list_notice_0".equals(tag)) {
            return new DialogFragmentGiftListNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_gift_list_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTLIST: {
          if ("layout/fragment_gift_list_0".equals(tag)) {
            return new FragmentGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTTITLELIST: {
          if ("layout/fragment_gift_title_list_0".equals(tag)) {
            return new FragmentGiftTitleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_title_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTLIST: {
          if ("layout/item_gift_list_0".equals(tag)) {
            return new ItemGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTTITLE: {
          if ("layout/item_gift_title_0".equals(tag)) {
            return new ItemGiftTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root variant builds no binding for any of the five layouts. It throws when the
    // first view of a known layout has no tag and returns null in every other case.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // null and unknown tags both map to 0, the same not-found value the id table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 4. These local ids are numbered apart from BR, where
    // giftListViewModel is 27 instead of 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the base adapters mapper from the data binding library, then the common module's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds five entries, 0 to 4, with _all included at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "giftListViewModel");
      sKeys.put(2, "giftTitleViewBinder");
      sKeys.put(3, "giftTitleViewModel");
      sKeys.put(4, "itemGiftList");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings getDataBinder checks, so getLayoutId and getDataBinder
     * agree on which tag belongs to which layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_fragment_gift_list_notice_0", com.melralin.gift_list.R.layout.dialog_fragment_gift_list_notice);
      sKeys.put("layout/fragment_gift_list_0", com.melralin.gift_list.R.layout.fragment_gift_list);
      sKeys.put("layout/fragment_gift_title_list_0", com.melralin.gift_list.R.layout.fragment_gift_title_list);
      sKeys.put("layout/item_gift_list_0", com.melralin.gift_list.R.layout.item_gift_list);
      sKeys.put("layout/item_gift_title_0", com.melralin.gift_list.R.layout.item_gift_title);
    }
  }
}
