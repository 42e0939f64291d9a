/*
 * Turns a layout resource id and an inflated root view into the binding class for one of this
 * module's five data binding layouts. It also maps root tags back to layout ids and local bindable
 * ids back to names. A layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * number that selects a switch case, and the view's tag must then equal the one tag string listed
 * for that layout. Anything not listed yields null or 0, which leaves it to the mappers from
 * collectDependencies.
 */
package com.melralin.topup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.topup.databinding.FragmentTopupBindingImpl;
import com.melralin.topup.databinding.FragmentTopupProductBindingImpl;
import com.melralin.topup.databinding.ItemCoinPaymentTypeBindingImpl;
import com.melralin.topup.databinding.ItemCoinProductItemBindingImpl;
import com.melralin.topup.databinding.ItemCoinProductSubscriptionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTTOPUP = 1;

  private static final int LAYOUT_FRAGMENTTOPUPPRODUCT = 2;

  private static final int LAYOUT_ITEMCOINPAYMENTTYPE = 3;

  private static final int LAYOUT_ITEMCOINPRODUCTITEM = 4;

  private static final int LAYOUT_ITEMCOINPRODUCTSUBSCRIPTIONITEM = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topup, LAYOUT_FRAGMENTTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topup_product, LAYOUT_FRAGMENTTOPUPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_payment_type, LAYOUT_ITEMCOINPAYMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_product_item, LAYOUT_ITEMCOINPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_product_subscription_item, LAYOUT_ITEMCOINPRODUCTSUBSCRIPTIONITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_coin_product_item maps to 4. The tag layout/item_coin_product_item_0
    // then matches, and an ItemCoinProductItemBindingImpl is built. A layout id from another
    // module maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id paired with an untagged root is treated as an error, not as an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTOPUP: {
          if ("layout/fragment_topup_0".equals(tag)) {
            return new FragmentTopupBindingImpl(component, view);
          }
          // The layout id was recognised, but the tag names some other layout, so the view cannot
          // belong to this binding class.
          throw new IllegalArgumentException("The tag for fragment_topup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPUPPRODUCT: {
          if ("layout/fragment_topup_product_0".equals(tag)) {
            return new FragmentTopupProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topup_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINPAYMENTTYPE: {
          if ("layout/item_coin_payment_type_0".equals(tag)) {
            return new ItemCoinPaymentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_payment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINPRODUCTITEM: {
          if ("layout/item_coin_product_item_0".equals(tag)) {
            return new ItemCoinProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINPRODUCTSUBSCRIPTIONITEM: {
          if ("layout/item_coin_product_subscription_item_0".equals(tag)) {
            return new ItemCoinProductSubscriptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_product_subscription_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Takes several root views but checks only the first view's tag. For a known layout it throws
    // on a missing tag and otherwise returns null, as it also does for unknown layouts and for a
    // null or empty array.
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
    // Reverse of the tag checks above: returns the layout resource id for a listed tag, and 0 for
    // null or any other tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry, so only 0, 1 and 2 resolve to names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The three mappers below cover the base adapters and two other modules, so layouts and ids
    // defined there are resolved by them rather than here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    result.add(new com.melralin.popups.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewBinderModel");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings tested in getDataBinder. A layout added there needs a
     * matching entry here and in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_topup_0", com.melralin.topup.R.layout.fragment_topup);
      sKeys.put("layout/fragment_topup_product_0", com.melralin.topup.R.layout.fragment_topup_product);
      sKeys.put("layout/item_coin_payment_type_0", com.melralin.topup.R.layout.item_coin_payment_type);
      sKeys.put("layout/item_coin_product_item_0", com.melralin.topup.R.layout.item_coin_product_item);
      sKeys.put("layout/item_coin_product_subscription_item_0", com.melralin.topup.R.layout.item_coin_product_subscription_item);
    }
  }
}
