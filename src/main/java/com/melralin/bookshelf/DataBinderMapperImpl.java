/*
 * Maps this module's layout resource ids and root-view tags to the data-binding classes for the
 * bookshelf layouts. getDataBinder turns a resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the matching binding.
 * getLayoutId runs the reverse path, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns numeric variable ids into names, and collectDependencies returns two
 * further mappers, one from androidx base adapters and one from com.melralin.common. Every table
 * is static, filled once in a static initializer and only read afterwards.
 */
package com.melralin.bookshelf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.bookshelf.databinding.FragmentBookshelfBindingImpl;
import com.melralin.bookshelf.databinding.FragmentBookshelfDownloadBindingImpl;
import com.melralin.bookshelf.databinding.FragmentBookshelfFavoriteBindingImpl;
import com.melralin.bookshelf.databinding.FragmentBookshelfFavoriteListBindingImpl;
import com.melralin.bookshelf.databinding.FragmentBookshelfHistoryBindingImpl;
import com.melralin.bookshelf.databinding.FragmentBookshelfHistoryListBindingImpl;
import com.melralin.bookshelf.databinding.FragmentBookshelfRentBuyBindingImpl;
import com.melralin.bookshelf.databinding.FragmentBookshelfRentBuyListBindingImpl;
import com.melralin.bookshelf.databinding.ItemBookshelfDownloadBindingImpl;
import com.melralin.bookshelf.databinding.ItemBookshelfDownloadHeaderBindingImpl;
import com.melralin.bookshelf.databinding.ItemBookshelfFavoriteBindingImpl;
import com.melralin.bookshelf.databinding.ItemBookshelfHistoryBindingImpl;
import com.melralin.bookshelf.databinding.ItemBookshelfRentBuyBindingImpl;
import com.melralin.bookshelf.databinding.ItemSubTabBookshelfBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run densely from 1 to 14 and none is 0, because SparseIntArray.get returns 0 for
   * an absent key, so 0 has to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTBOOKSHELF = 1;

  private static final int LAYOUT_FRAGMENTBOOKSHELFDOWNLOAD = 2;

  private static final int LAYOUT_FRAGMENTBOOKSHELFFAVORITE = 3;

  private static final int LAYOUT_FRAGMENTBOOKSHELFFAVORITELIST = 4;

  private static final int LAYOUT_FRAGMENTBOOKSHELFHISTORY = 5;

  private static final int LAYOUT_FRAGMENTBOOKSHELFHISTORYLIST = 6;

  private static final int LAYOUT_FRAGMENTBOOKSHELFRENTBUY = 7;

  private static final int LAYOUT_FRAGMENTBOOKSHELFRENTBUYLIST = 8;

  private static final int LAYOUT_ITEMBOOKSHELFDOWNLOAD = 9;

  private static final int LAYOUT_ITEMBOOKSHELFDOWNLOADHEADER = 10;

  private static final int LAYOUT_ITEMBOOKSHELFFAVORITE = 11;

  private static final int LAYOUT_ITEMBOOKSHELFHISTORY = 12;

  private static final int LAYOUT_ITEMBOOKSHELFRENTBUY = 13;

  private static final int LAYOUT_ITEMSUBTABBOOKSHELF = 14;

  /**
   * Holds one entry per layout, keyed by R.layout id, with the local index as the value. For
   * example, a lookup of R.layout.item_bookshelf_history yields 12, while a layout id from another
   * module yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // The order of these puts does not matter, but each value must be distinct and must match a
    // case in getDataBinder, otherwise a known layout reaches the switch and falls through to
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf, LAYOUT_FRAGMENTBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_download, LAYOUT_FRAGMENTBOOKSHELFDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_favorite, LAYOUT_FRAGMENTBOOKSHELFFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_favorite_list, LAYOUT_FRAGMENTBOOKSHELFFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_history, LAYOUT_FRAGMENTBOOKSHELFHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_history_list, LAYOUT_FRAGMENTBOOKSHELFHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_rent_buy, LAYOUT_FRAGMENTBOOKSHELFRENTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_rent_buy_list, LAYOUT_FRAGMENTBOOKSHELFRENTBUYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookshelf_download, LAYOUT_ITEMBOOKSHELFDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookshelf_download_header, LAYOUT_ITEMBOOKSHELFDOWNLOADHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookshelf_favorite, LAYOUT_ITEMBOOKSHELFFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookshelf_history, LAYOUT_ITEMBOOKSHELFHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookshelf_rent_buy, LAYOUT_ITEMBOOKSHELFRENTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_tab_bookshelf, LAYOUT_ITEMSUBTABBOOKSHELF);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key yields the default 0, so the check below returns null for foreign layouts
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a view with no tag throws even when its layout is
      // known here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<layout name>_0". Any other tag throws an
      // IllegalArgumentException naming the layout and the tag received, rather than returning
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBOOKSHELF: {
          // Calling equals on the literal means a tag of any type can be compared without a cast,
          // and a tag that is not an equal String goes to the throw below.
          if ("layout/fragment_bookshelf_0".equals(tag)) {
            return new FragmentBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELFDOWNLOAD: {
          if ("layout/fragment_bookshelf_download_0".equals(tag)) {
            return new FragmentBookshelfDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELFFAVORITE: {
          if ("layout/fragment_bookshelf_favorite_0".equals(tag)) {
            return new FragmentBookshelfFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELFFAVORITELIST: {
          if ("layout/fragment_bookshelf_favorite_list_0".equals(tag)) {
            return new FragmentBookshelfFavoriteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_favorite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELFHISTORY: {
          if ("layout/fragment_bookshelf_history_0".equals(tag)) {
            return new FragmentBookshelfHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELFHISTORYLIST: {
          if ("layout/fragment_bookshelf_history_list_0".equals(tag)) {
            return new FragmentBookshelfHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELFRENTBUY: {
          if ("layout/fragment_bookshelf_rent_buy_0".equals(tag)) {
            return new FragmentBookshelfRentBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_rent_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELFRENTBUYLIST: {
          if ("layout/fragment_bookshelf_rent_buy_list_0".equals(tag)) {
            return new FragmentBookshelfRentBuyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_rent_buy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFDOWNLOAD: {
          if ("layout/item_bookshelf_download_0".equals(tag)) {
            return new ItemBookshelfDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFDOWNLOADHEADER: {
          if ("layout/item_bookshelf_download_header_0".equals(tag)) {
            return new ItemBookshelfDownloadHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_download_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFFAVORITE: {
          if ("layout/item_bookshelf_favorite_0".equals(tag)) {
            return new ItemBookshelfFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFHISTORY: {
          if ("layout/item_bookshelf_history_0".equals(tag)) {
            return new ItemBookshelfHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFRENTBUY: {
          if ("layout/item_bookshelf_rent_buy_0".equals(tag)) {
            return new ItemBookshelfRentBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_rent_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBTABBOOKSHELF: {
          if ("layout/item_sub_tab_bookshelf_0".equals(tag)) {
            return new ItemSubTabBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_tab_bookshelf is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in the table, such as a layout handled by one
    // of the mappers from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below always has
    // an element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case here builds a binding from several root
      // views, so a known layout whose view has a tag still ends at the null below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers test a single sentinel.
    if (tag == null) {
      return 0;
    }
    // The ternary keeps a missing key from being unboxed as null. For example,
    // "layout/item_sub_tab_bookshelf_0" gives R.layout.item_sub_tab_bookshelf, and
    // "layout/item_sub_tab_bookshelf_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2, so callers must handle a null
    // name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds that follow. The list order is the order in which
    // these mappers are handed back.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable ids to names, with 0 as "_all" and 1 and 2 as the two variables. As a nested
   * holder, it is initialised only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewBinderModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Each tag here must match the string literal tested in getDataBinder and the layout listed in
   * INTERNAL_LAYOUT_ID_LOOKUP. If one is added or renamed in only one place, getLayoutId can
   * resolve a layout that getDataBinder rejects, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/fragment_bookshelf_0", R.layout.fragment_bookshelf);
      sKeys.put("layout/fragment_bookshelf_download_0", R.layout.fragment_bookshelf_download);
      sKeys.put("layout/fragment_bookshelf_favorite_0", R.layout.fragment_bookshelf_favorite);
      sKeys.put("layout/fragment_bookshelf_favorite_list_0", R.layout.fragment_bookshelf_favorite_list);
      sKeys.put("layout/fragment_bookshelf_history_0", R.layout.fragment_bookshelf_history);
      sKeys.put("layout/fragment_bookshelf_history_list_0", R.layout.fragment_bookshelf_history_list);
      sKeys.put("layout/fragment_bookshelf_rent_buy_0", R.layout.fragment_bookshelf_rent_buy);
      sKeys.put("layout/fragment_bookshelf_rent_buy_list_0", R.layout.fragment_bookshelf_rent_buy_list);
      sKeys.put("layout/item_bookshelf_download_0", R.layout.item_bookshelf_download);
      sKeys.put("layout/item_bookshelf_download_header_0", R.layout.item_bookshelf_download_header);
      sKeys.put("layout/item_bookshelf_favorite_0", R.layout.item_bookshelf_favorite);
      sKeys.put("layout/item_bookshelf_history_0", R.layout.item_bookshelf_history);
      sKeys.put("layout/item_bookshelf_rent_buy_0", R.layout.item_bookshelf_rent_buy);
      sKeys.put("layout/item_sub_tab_bookshelf_0", R.layout.item_sub_tab_bookshelf);
    }
  }
}
