/*
 * Maps this module's data-binding layouts to their generated binding classes at runtime.
 * getDataBinder converts a layout resource id to a private constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It checks that the inflated root carries the tag expected for that
 * layout and builds the matching binding. getLayoutId does the reverse lookup from tag to resource
 * id, unknown layouts yield null or 0, and collectDependencies lists further mappers for layouts
 * and ids this one does not cover.
 */
package com.melralin.coupon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.coupon.databinding.CouponFragmentBindingImpl;
import com.melralin.coupon.databinding.CouponListItemEventBindingImpl;
import com.melralin.coupon.databinding.FragmentCouponHistoryBindingImpl;
import com.melralin.coupon.databinding.FragmentCouponListBindingImpl;
import com.melralin.coupon.databinding.ItemCouponBindingImpl;
import com.melralin.coupon.databinding.ItemCouponHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * can mean only an unknown layout.
   */
  private static final int LAYOUT_COUPONFRAGMENT = 1;

  private static final int LAYOUT_COUPONLISTITEMEVENT = 2;

  private static final int LAYOUT_FRAGMENTCOUPONHISTORY = 3;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 4;

  private static final int LAYOUT_ITEMCOUPON = 5;

  private static final int LAYOUT_ITEMCOUPONHISTORY = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // The layout resources come from the common module's R class, while the bindings built for
    // them live in this module's databinding package.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.common.R.layout.coupon_fragment, LAYOUT_COUPONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.common.R.layout.coupon_list_item_event, LAYOUT_COUPONLISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.common.R.layout.fragment_coupon_history, LAYOUT_FRAGMENTCOUPONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.common.R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.common.R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.common.R.layout.item_coupon_history, LAYOUT_ITEMCOUPONHISTORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout produced it; a root without a tag cannot be
      // matched and fails immediately rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COUPONFRAGMENT: {
          if ("layout/coupon_fragment_0".equals(tag)) {
            return new CouponFragmentBindingImpl(component, view);
          }
          // A known layout id whose root carries any other tag string is rejected, with the
          // received tag in the message.
          throw new IllegalArgumentException("The tag for coupon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONLISTITEMEVENT: {
          if ("layout/coupon_list_item_event_0".equals(tag)) {
            return new CouponListItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_list_item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONHISTORY: {
          if ("layout/fragment_coupon_history_0".equals(tag)) {
            return new FragmentCouponHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONLIST: {
          if ("layout/fragment_coupon_list_0".equals(tag)) {
            return new FragmentCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONHISTORY: {
          if ("layout/item_coupon_history_0".equals(tag)) {
            return new ItemCouponHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in the lookup, so the data binding runtime can try another
    // mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // Only the first view's tag is checked. No case builds a binding from several root views, so
    // null is returned whenever views is non-empty and the tag check passes.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, the tag layout/item_coupon_0 returns the item_coupon resource id; an unknown
    // tag returns 0 rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids here are this mapper's local numbering from InnerBrLookup, 0 to 6; any other id returns
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper and the common module's mapper are returned so their layouts and
    // ids can be resolved alongside this one's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Local variable ids follow alphabetical order of name and are numbered separately from the
     * ids in BR; couponHistoryViewModel, for example, is 1 here and 7 there.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "couponHistoryViewModel");
      sKeys.put(2, "couponItem");
      sKeys.put(3, "couponListViewModel");
      sKeys.put(4, "mCouponViewModel");
      sKeys.put(5, "screenHeight");
      sKeys.put(6, "viewBinderModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact root-view tags that getDataBinder compares against, so each entry must
     * stay in step with the matching case there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/coupon_fragment_0", com.melralin.common.R.layout.coupon_fragment);
      sKeys.put("layout/coupon_list_item_event_0", com.melralin.common.R.layout.coupon_list_item_event);
      sKeys.put("layout/fragment_coupon_history_0", com.melralin.common.R.layout.fragment_coupon_history);
      sKeys.put("layout/fragment_coupon_list_0", com.melralin.common.R.layout.fragment_coupon_list);
      sKeys.put("layout/item_coupon_0", com.melralin.common.R.layout.item_coupon);
      sKeys.put("layout/item_coupon_history_0", com.melralin.common.R.layout.item_coupon_history);
    }
  }
}
