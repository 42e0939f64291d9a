/*
 * Maps this module's layout resource ids to binding classes and back. A layout id is first turned
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the
 * root view's tag names the same layout before it builds the matching binding object. getLayoutId
 * goes the other way, from a tag string to a resource id, and convertBrIdToString turns a local
 * property number into its name; both read static tables in nested holder classes.
 * collectDependencies supplies four further mappers from other packages.
 */
package com.melralin.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.profile.databinding.DialogAutoRechargeNoticeBindingImpl;
import com.melralin.profile.databinding.DialogChangeAvatarBindingImpl;
import com.melralin.profile.databinding.DialogRechargeEventBindingImpl;
import com.melralin.profile.databinding.FragmentInactiveAllAccountBindingImpl;
import com.melralin.profile.databinding.FragmentNoticeLinkAccountBindingImpl;
import com.melralin.profile.databinding.FragmentProfileDeleteAccountBindingImpl;
import com.melralin.profile.databinding.FragmentProfileDetailInfoBindingImpl;
import com.melralin.profile.databinding.FragmentProfileDrawerBindingImpl;
import com.melralin.profile.databinding.FragmentProfleLinkAccountBindingImpl;
import com.melralin.profile.databinding.ItemAvatarBindingImpl;
import com.melralin.profile.databinding.LayoutListSnsAccountBindingImpl;
import com.melralin.profile.databinding.LayoutListSnsAccountInDrawerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_DIALOGAUTORECHARGENOTICE = 1;

  private static final int LAYOUT_DIALOGCHANGEAVATAR = 2;

  private static final int LAYOUT_DIALOGRECHARGEEVENT = 3;

  private static final int LAYOUT_FRAGMENTINACTIVEALLACCOUNT = 4;

  private static final int LAYOUT_FRAGMENTNOTICELINKACCOUNT = 5;

  private static final int LAYOUT_FRAGMENTPROFILEDELETEACCOUNT = 6;

  private static final int LAYOUT_FRAGMENTPROFILEDETAILINFO = 7;

  private static final int LAYOUT_FRAGMENTPROFILEDRAWER = 8;

  private static final int LAYOUT_FRAGMENTPROFLELINKACCOUNT = 9;

  private static final int LAYOUT_ITEMAVATAR = 10;

  private static final int LAYOUT_LAYOUTLISTSNSACCOUNT = 11;

  private static final int LAYOUT_LAYOUTLISTSNSACCOUNTINDRAWER = 12;

  /**
   * Capacity 12 matches the twelve layouts put below. Keys are R.layout ids, and values are the
   * local numbers used by the switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Filled once when the class is initialized and only read afterwards. Every layout handled in
    // the switch needs its line here, or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auto_recharge_notice, LAYOUT_DIALOGAUTORECHARGENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_avatar, LAYOUT_DIALOGCHANGEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_event, LAYOUT_DIALOGRECHARGEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inactive_all_account, LAYOUT_FRAGMENTINACTIVEALLACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_link_account, LAYOUT_FRAGMENTNOTICELINKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_delete_account, LAYOUT_FRAGMENTPROFILEDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_detail_info, LAYOUT_FRAGMENTPROFILEDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_drawer, LAYOUT_FRAGMENTPROFILEDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profle_link_account, LAYOUT_FRAGMENTPROFLELINKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar, LAYOUT_ITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_sns_account, LAYOUT_LAYOUTLISTSNSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_sns_account_in_drawer, LAYOUT_LAYOUTLISTSNSACCOUNTINDRAWER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table this yields 0, which skips the switch and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must name the layout with exact string equality. For example, R.layout.item_avatar
      // maps to 10, and case 10 returns an ItemAvatarBindingImpl only when the tag is
      // "layout/item_avatar_0".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws IllegalArgumentException showing the tag
      // it got. A known layout whose view carries another tag therefore never yields null.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAUTORECHARGENOTICE: {
          if ("layout/dialog_auto_recharge_notice_0".equals(tag)) {
            return new DialogAutoRechargeNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auto_recharge_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEAVATAR: {
          if ("layout/dialog_change_avatar_0".equals(tag)) {
            return new DialogChangeAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGEEVENT: {
          if ("layout/dialog_recharge_event_0".equals(tag)) {
            return new DialogRechargeEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINACTIVEALLACCOUNT: {
          if ("layout/fragment_inactive_all_account_0".equals(tag)) {
            return new FragmentInactiveAllAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inactive_all_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICELINKACCOUNT: {
          if ("layout/fragment_notice_link_account_0".equals(tag)) {
            return new FragmentNoticeLinkAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_link_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDELETEACCOUNT: {
          if ("layout/fragment_profile_delete_account_0".equals(tag)) {
            return new FragmentProfileDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDETAILINFO: {
          if ("layout/fragment_profile_detail_info_0".equals(tag)) {
            return new FragmentProfileDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDRAWER: {
          if ("layout/fragment_profile_drawer_0".equals(tag)) {
            return new FragmentProfileDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFLELINKACCOUNT: {
          if ("layout/fragment_profle_link_account_0".equals(tag)) {
            return new FragmentProfleLinkAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profle_link_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATAR: {
          if ("layout/item_avatar_0".equals(tag)) {
            return new ItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTSNSACCOUNT: {
          if ("layout/layout_list_sns_account_0".equals(tag)) {
            return new LayoutListSnsAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_sns_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTSNSACCOUNTINDRAWER: {
          if ("layout/layout_list_sns_account_in_drawer_0".equals(tag)) {
            return new LayoutListSnsAccountInDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_sns_account_in_drawer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each of its
    // twelve values has a case above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for a layout this mapper knows. After that
    // check the method returns null for every input, so no binding is ever built from a view
    // array.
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
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_avatar_0" returns R.layout.item_avatar, while "layout/item_avatar"
    // without the suffix is not a key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed before unboxing the Integer; returning tmpVal directly for an absent
    // key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Numbers are resolved through InnerBrLookup, not BR: 3 gives "deviceBinder" here, though BR
    // gives that name 10. Any number outside 0 to 10, such as 11, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added, and each call builds new instances rather than
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    result.add(new com.melralin.popups.DataBinderMapperImpl());
    result.add(new com.melralin.setting.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, it is initialized, and sKeys filled, only on first access, which
   * here is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Keys are dense local numbers 0 to 10, eleven in all, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Zero is _all here too. The rest run 1 to 10 in the same character-code order as BR, but
      // over a smaller set of names.
      sKeys.put(0, "_all");
      sKeys.put(1, "avatarModel");
      sKeys.put(2, "avatarViewModel");
      sKeys.put(3, "deviceBinder");
      sKeys.put(4, "deviceDefault");
      sKeys.put(5, "hidenIfNotLinked");
      sKeys.put(6, "linkAccountData");
      sKeys.put(7, "profileDetailInfoViewModel");
      sKeys.put(8, "profileDrawerViewModel");
      sKeys.put(9, "settingViewModel");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Loaded lazily like InnerBrLookup, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each key is the exact tag string that getDataBinder accepts for that layout, so the two
      // places must stay in step. getLayoutId on a valid tag then returns the same layout id that
      // getDataBinder accepts with that tag.
      sKeys.put("layout/dialog_auto_recharge_notice_0", R.layout.dialog_auto_recharge_notice);
      sKeys.put("layout/dialog_change_avatar_0", R.layout.dialog_change_avatar);
      sKeys.put("layout/dialog_recharge_event_0", R.layout.dialog_recharge_event);
      sKeys.put("layout/fragment_inactive_all_account_0", R.layout.fragment_inactive_all_account);
      sKeys.put("layout/fragment_notice_link_account_0", R.layout.fragment_notice_link_account);
      sKeys.put("layout/fragment_profile_delete_account_0", R.layout.fragment_profile_delete_account);
      sKeys.put("layout/fragment_profile_detail_info_0", R.layout.fragment_profile_detail_info);
      sKeys.put("layout/fragment_profile_drawer_0", R.layout.fragment_profile_drawer);
      sKeys.put("layout/fragment_profle_link_account_0", R.layout.fragment_profle_link_account);
      sKeys.put("layout/item_avatar_0", R.layout.item_avatar);
      sKeys.put("layout/layout_list_sns_account_0", R.layout.layout_list_sns_account);
      sKeys.put("layout/layout_list_sns_account_in_drawer_0", R.layout.layout_list_sns_account_in_drawer);
    }
  }
}
