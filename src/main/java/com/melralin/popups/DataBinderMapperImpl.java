/*
 * Builds the binding object for one of nine layouts from a layout resource id and an inflated
 * view, and maps the other way from a layout tag string to its resource id. getDataBinder converts
 * the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 9. It then
 * requires the view's tag to be the exact string expected for that layout before building the
 * matching BindingImpl. InnerLayoutIdLookup holds the same nine tag strings for getLayoutId, so
 * the switch and that table must stay in step.
 */
package com.melralin.popups;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.popups.databinding.FragmentEmptyPopupBindingImpl;
import com.melralin.popups.databinding.FragmentNewGiftBindingImpl;
import com.melralin.popups.databinding.FragmentPopupBannerBindingImpl;
import com.melralin.popups.databinding.FragmentPopupCouponBindingImpl;
import com.melralin.popups.databinding.FragmentPopupsBindingImpl;
import com.melralin.popups.databinding.FragmentRechargeEventBindingImpl;
import com.melralin.popups.databinding.PopupEventCoinLayoutBindingImpl;
import com.melralin.popups.databinding.PopupGiftCoinExpireDateLayoutBindingImpl;
import com.melralin.popups.databinding.PopupGiftCoinLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTEMPTYPOPUP = 1;

  private static final int LAYOUT_FRAGMENTNEWGIFT = 2;

  private static final int LAYOUT_FRAGMENTPOPUPBANNER = 3;

  private static final int LAYOUT_FRAGMENTPOPUPCOUPON = 4;

  private static final int LAYOUT_FRAGMENTPOPUPS = 5;

  private static final int LAYOUT_FRAGMENTRECHARGEEVENT = 6;

  private static final int LAYOUT_POPUPEVENTCOINLAYOUT = 7;

  private static final int LAYOUT_POPUPGIFTCOINEXPIREDATELAYOUT = 8;

  private static final int LAYOUT_POPUPGIFTCOINLAYOUT = 9;

  /**
   * Keys are R.layout ids and values are the local codes above; the initial capacity of 9 matches
   * the nine entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty_popup, LAYOUT_FRAGMENTEMPTYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_gift, LAYOUT_FRAGMENTNEWGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popup_banner, LAYOUT_FRAGMENTPOPUPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popup_coupon, LAYOUT_FRAGMENTPOPUPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popups, LAYOUT_FRAGMENTPOPUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_event, LAYOUT_FRAGMENTRECHARGEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_event_coin_layout, LAYOUT_POPUPEVENTCOINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_gift_coin_expire_date_layout, LAYOUT_POPUPGIFTCOINEXPIREDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_gift_coin_layout, LAYOUT_POPUPGIFTCOINLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_popups yields 5 and reaches the fifth case, while a layout id
    // from another module yields 0, skips the block and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag throws instead of returning null, so the failure
      // is not mistaken for an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its one tag string ending in _0, and throws
      // IllegalArgumentException quoting the received tag for any other; no default is needed
      // because the lookup yields only 1 to 9 or 0.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEMPTYPOPUP: {
          if ("layout/fragment_empty_popup_0".equals(tag)) {
            return new FragmentEmptyPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWGIFT: {
          if ("layout/fragment_new_gift_0".equals(tag)) {
            return new FragmentNewGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPUPBANNER: {
          if ("layout/fragment_popup_banner_0".equals(tag)) {
            return new FragmentPopupBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popup_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPUPCOUPON: {
          if ("layout/fragment_popup_coupon_0".equals(tag)) {
            return new FragmentPopupCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popup_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPUPS: {
          if ("layout/fragment_popups_0".equals(tag)) {
            return new FragmentPopupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popups is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGEEVENT: {
          if ("layout/fragment_recharge_event_0".equals(tag)) {
            return new FragmentRechargeEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_event is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEVENTCOINLAYOUT: {
          if ("layout/popup_event_coin_layout_0".equals(tag)) {
            return new PopupEventCoinLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_event_coin_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPGIFTCOINEXPIREDATELAYOUT: {
          if ("layout/popup_gift_coin_expire_date_layout_0".equals(tag)) {
            return new PopupGiftCoinExpireDateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_gift_coin_expire_date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPGIFTCOINLAYOUT: {
          if ("layout/popup_gift_coin_layout_0".equals(tag)) {
            return new PopupGiftCoinLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_gift_coin_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the nine keys.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; when it is present for a known layout, the method
      // still falls through to return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_new_gift_0" gives R.layout.fragment_new_gift, while an unknown
    // tag gets null from the HashMap; the null check keeps that Integer from being unboxed, which
    // would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only 0 is stored, so 0 returns "_all" and any other id, such as 1 for avatarModel in BR,
    // returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, sized for its two entries: the androidx base adapters
    // mapper first, then the mapper from the com.melralin.common package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * This nested holder's static block runs only when convertBrIdToString first reads sKeys,
   * following Java class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the tag strings tested in getDataBinder's switch and values are their R.layout ids;
   * the map is built on getLayoutId's first call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/fragment_empty_popup_0", R.layout.fragment_empty_popup);
      sKeys.put("layout/fragment_new_gift_0", R.layout.fragment_new_gift);
      sKeys.put("layout/fragment_popup_banner_0", R.layout.fragment_popup_banner);
      sKeys.put("layout/fragment_popup_coupon_0", R.layout.fragment_popup_coupon);
      sKeys.put("layout/fragment_popups_0", R.layout.fragment_popups);
      sKeys.put("layout/fragment_recharge_event_0", R.layout.fragment_recharge_event);
      sKeys.put("layout/popup_event_coin_layout_0", R.layout.popup_event_coin_layout);
      sKeys.put("layout/popup_gift_coin_expire_date_layout_0", R.layout.popup_gift_coin_expire_date_layout);
      sKeys.put("layout/popup_gift_coin_layout_0", R.layout.popup_gift_coin_layout);
    }
  }
}
