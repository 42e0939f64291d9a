/*
 * Turns Android layout resource ids and root-view tags into the generated data-binding classes for
 * this module's 25 layouts, and back again. When the class loads, a static block fills a sparse
 * table that maps each R.layout id to a local code from 1 to 25. getDataBinder looks up that code,
 * checks that the root view's tag string matches the one expected for the layout, and builds the
 * matching BindingImpl. getLayoutId goes the other way, from tag string to R.layout id, and
 * convertBrIdToString turns a numeric binding id into its name. Both use lazily loaded holder
 * tables. collectDependencies hands out the two other mappers that cover layouts this one does
 * not.
 */
package com.melralin.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.search.databinding.FragmentAllSearchBindingImpl;
import com.melralin.search.databinding.FragmentEComicSearchBindingImpl;
import com.melralin.search.databinding.FragmentENovelSearchBindingImpl;
import com.melralin.search.databinding.FragmentHashTagSearchBindingImpl;
import com.melralin.search.databinding.FragmentRecentSearchBindingImpl;
import com.melralin.search.databinding.FragmentRecommendSearchBindingImpl;
import com.melralin.search.databinding.FragmentSearchBindingImpl;
import com.melralin.search.databinding.FragmentSearchResultBindingImpl;
import com.melralin.search.databinding.FragmentWebComicSearchBindingImpl;
import com.melralin.search.databinding.FragmentWebNovelSearchBindingImpl;
import com.melralin.search.databinding.ItemAllSearchChildHashTagBindingImpl;
import com.melralin.search.databinding.ItemAllSearchChildRectangleBindingImpl;
import com.melralin.search.databinding.ItemAllSearchChildSquareBindingImpl;
import com.melralin.search.databinding.ItemAllSearchEComicBindingImpl;
import com.melralin.search.databinding.ItemAllSearchENovelBindingImpl;
import com.melralin.search.databinding.ItemAllSearchHashTagBindingImpl;
import com.melralin.search.databinding.ItemAllSearchWebComicBindingImpl;
import com.melralin.search.databinding.ItemAllSearchWebNovelBindingImpl;
import com.melralin.search.databinding.ItemHashTagSearchBindingImpl;
import com.melralin.search.databinding.ItemRecentSearchBindingImpl;
import com.melralin.search.databinding.ItemRecommendHashtagBindingImpl;
import com.melralin.search.databinding.ItemRecommendRectangleBindingImpl;
import com.melralin.search.databinding.ItemRecommendSquareBindingImpl;
import com.melralin.search.databinding.ItemRectangleSearchBindingImpl;
import com.melralin.search.databinding.ItemSquareSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper, so the library asks it for bindings by
 * layout id or tag. The three tables here must agree: the R.layout-to-code table, the switch in
 * getDataBinder, and the tag table in InnerLayoutIdLookup. A layout added to only one or two of
 * them will resolve in one direction but not the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key. A
   * code of 0 therefore means "not one of this mapper's layouts", and getDataBinder tests for it
   * with localizedLayoutId > 0.
   */
  private static final int LAYOUT_FRAGMENTALLSEARCH = 1;

  private static final int LAYOUT_FRAGMENTECOMICSEARCH = 2;

  private static final int LAYOUT_FRAGMENTENOVELSEARCH = 3;

  private static final int LAYOUT_FRAGMENTHASHTAGSEARCH = 4;

  private static final int LAYOUT_FRAGMENTRECENTSEARCH = 5;

  private static final int LAYOUT_FRAGMENTRECOMMENDSEARCH = 6;

  private static final int LAYOUT_FRAGMENTSEARCH = 7;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 8;

  private static final int LAYOUT_FRAGMENTWEBCOMICSEARCH = 9;

  private static final int LAYOUT_FRAGMENTWEBNOVELSEARCH = 10;

  private static final int LAYOUT_ITEMALLSEARCHCHILDHASHTAG = 11;

  private static final int LAYOUT_ITEMALLSEARCHCHILDRECTANGLE = 12;

  private static final int LAYOUT_ITEMALLSEARCHCHILDSQUARE = 13;

  private static final int LAYOUT_ITEMALLSEARCHECOMIC = 14;

  private static final int LAYOUT_ITEMALLSEARCHENOVEL = 15;

  private static final int LAYOUT_ITEMALLSEARCHHASHTAG = 16;

  private static final int LAYOUT_ITEMALLSEARCHWEBCOMIC = 17;

  private static final int LAYOUT_ITEMALLSEARCHWEBNOVEL = 18;

  private static final int LAYOUT_ITEMHASHTAGSEARCH = 19;

  private static final int LAYOUT_ITEMRECENTSEARCH = 20;

  private static final int LAYOUT_ITEMRECOMMENDHASHTAG = 21;

  private static final int LAYOUT_ITEMRECOMMENDRECTANGLE = 22;

  private static final int LAYOUT_ITEMRECOMMENDSQUARE = 23;

  private static final int LAYOUT_ITEMRECTANGLESEARCH = 24;

  private static final int LAYOUT_ITEMSQUARESEARCH = 25;

  /**
   * Keyed by R.layout resource id, with the local code as the value. The initial capacity of 25
   * matches the number of puts below, so filling it does not need to grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once, at class initialisation, before any getDataBinder call can read the table. Each
    // R.layout id maps to a distinct code, so no entry overwrites another. If a layout were left
    // out here, getDataBinder would get 0 for it and return null even though a case exists in the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_search, LAYOUT_FRAGMENTALLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_comic_search, LAYOUT_FRAGMENTECOMICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_novel_search, LAYOUT_FRAGMENTENOVELSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hash_tag_search, LAYOUT_FRAGMENTHASHTAGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_search, LAYOUT_FRAGMENTRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_search, LAYOUT_FRAGMENTRECOMMENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_comic_search, LAYOUT_FRAGMENTWEBCOMICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_novel_search, LAYOUT_FRAGMENTWEBNOVELSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_child_hash_tag, LAYOUT_ITEMALLSEARCHCHILDHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_child_rectangle, LAYOUT_ITEMALLSEARCHCHILDRECTANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_child_square, LAYOUT_ITEMALLSEARCHCHILDSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_e_comic, LAYOUT_ITEMALLSEARCHECOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_e_novel, LAYOUT_ITEMALLSEARCHENOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_hash_tag, LAYOUT_ITEMALLSEARCHHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_web_comic, LAYOUT_ITEMALLSEARCHWEBCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_web_novel, LAYOUT_ITEMALLSEARCHWEBNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hash_tag_search, LAYOUT_ITEMHASHTAGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_search, LAYOUT_ITEMRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_hashtag, LAYOUT_ITEMRECOMMENDHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_rectangle, LAYOUT_ITEMRECOMMENDRECTANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_square, LAYOUT_ITEMRECOMMENDSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rectangle_search, LAYOUT_ITEMRECTANGLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_square_search, LAYOUT_ITEMSQUARESEARCH);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id is first turned into a local
   * code. For example, R.layout.fragment_search gives 7, so case LAYOUT_FRAGMENTSEARCH runs and,
   * if the view's tag is "layout/fragment_search_0", a new FragmentSearchBindingImpl wraps the
   * view. An id outside this module gives 0 and the method returns null, which tells the caller
   * this mapper does not handle that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only inspected for layouts this mapper owns. A view from another module's layout
    // is never required to carry a tag here.
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view really came from the expected layout file, so its
      // absence is treated as a hard error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, ending in _0, and throws for anything else. A
      // layout id and a view tag that disagree therefore fail loudly instead of binding the wrong
      // class to the view.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTALLSEARCH: {
          // The constant string sits on the left of equals, so a tag that is not a String, or is a
          // different string, yields false rather than an exception. Control then drops to the
          // IllegalArgumentException, whose message includes the tag's toString value to help
          // diagnosis.
          if ("layout/fragment_all_search_0".equals(tag)) {
            return new FragmentAllSearchBindingImpl(component, view);
          }
          // Every case below follows the same pattern as this one: a matching tag returns a new
          // binding built from the component and the view, and a mismatched tag throws with the
          // layout's name in the message.
          throw new IllegalArgumentException("The tag for fragment_all_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECOMICSEARCH: {
          if ("layout/fragment_e_comic_search_0".equals(tag)) {
            return new FragmentEComicSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_comic_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENOVELSEARCH: {
          if ("layout/fragment_e_novel_search_0".equals(tag)) {
            return new FragmentENovelSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_novel_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHASHTAGSEARCH: {
          if ("layout/fragment_hash_tag_search_0".equals(tag)) {
            return new FragmentHashTagSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hash_tag_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTSEARCH: {
          if ("layout/fragment_recent_search_0".equals(tag)) {
            return new FragmentRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDSEARCH: {
          if ("layout/fragment_recommend_search_0".equals(tag)) {
            return new FragmentRecommendSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBCOMICSEARCH: {
          if ("layout/fragment_web_comic_search_0".equals(tag)) {
            return new FragmentWebComicSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_comic_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBNOVELSEARCH: {
          if ("layout/fragment_web_novel_search_0".equals(tag)) {
            return new FragmentWebNovelSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_novel_search is invalid. Received: " + tag);
        }
        // The item_ layouts from code 11 onward are handled exactly like the fragment layouts
        // above. Only the expected tag and the binding class change from case to case.
        case  LAYOUT_ITEMALLSEARCHCHILDHASHTAG: {
          if ("layout/item_all_search_child_hash_tag_0".equals(tag)) {
            return new ItemAllSearchChildHashTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_child_hash_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLSEARCHCHILDRECTANGLE: {
          if ("layout/item_all_search_child_rectangle_0".equals(tag)) {
            return new ItemAllSearchChildRectangleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_child_rectangle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLSEARCHCHILDSQUARE: {
          if ("layout/item_all_search_child_square_0".equals(tag)) {
            return new ItemAllSearchChildSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_child_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLSEARCHECOMIC: {
          if ("layout/item_all_search_e_comic_0".equals(tag)) {
            return new ItemAllSearchEComicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_e_comic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLSEARCHENOVEL: {
          if ("layout/item_all_search_e_novel_0".equals(tag)) {
            return new ItemAllSearchENovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_e_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLSEARCHHASHTAG: {
          if ("layout/item_all_search_hash_tag_0".equals(tag)) {
            return new ItemAllSearchHashTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_hash_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLSEARCHWEBCOMIC: {
          if ("layout/item_all_search_web_comic_0".equals(tag)) {
            return new ItemAllSearchWebComicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_web_comic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLSEARCHWEBNOVEL: {
          if ("layout/item_all_search_web_novel_0".equals(tag)) {
            return new ItemAllSearchWebNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_web_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHASHTAGSEARCH: {
          if ("layout/item_hash_tag_search_0".equals(tag)) {
            return new ItemHashTagSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hash_tag_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTSEARCH: {
          if ("layout/item_recent_search_0".equals(tag)) {
            return new ItemRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDHASHTAG: {
          if ("layout/item_recommend_hashtag_0".equals(tag)) {
            return new ItemRecommendHashtagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_hashtag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDRECTANGLE: {
          if ("layout/item_recommend_rectangle_0".equals(tag)) {
            return new ItemRecommendRectangleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_rectangle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDSQUARE: {
          if ("layout/item_recommend_square_0".equals(tag)) {
            return new ItemRecommendSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECTANGLESEARCH: {
          if ("layout/item_rectangle_search_0".equals(tag)) {
            return new ItemRectangleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rectangle_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQUARESEARCH: {
          if ("layout/item_square_search_0".equals(tag)) {
            return new ItemSquareSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_square_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local code is 0, because every case in the switch either returns or
    // throws.
    return null;
  }

  /**
   * Variant for layouts whose root is made of several views. It returns null for a null or empty
   * array. For a known layout it requires a tag on the first view, which can throw, but it then
   * still returns null, because no case here builds a binding from several views.
   */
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
    return null;
  }

  /**
   * Reverse of the table used by getDataBinder: turns a root-view tag into an R.layout id. For
   * example, "layout/item_recent_search_0" yields R.layout.item_recent_search. A null tag or an
   * unknown tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. Checking tmpVal for null before it is unboxed to
    // int avoids a NullPointerException and turns the miss into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a numeric binding id up in InnerBrLookup. For example, 14 gives "viewModel" and 0 gives
   * "_all". Because SparseArray.get returns null for a missing key, an id outside 0 to 14 gives
   * null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with two mapper instances on every call: the library's base-adapters mapper
   * and the mapper from the com.melralin.common package. These presumably cover layouts and
   * binding ids that this mapper answers with null or 0. The capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is filled only when convertBrIdToString first touches sKeys,
   * not when the outer class loads. Its keys run from 0 to 14 with no gaps, 15 entries in all,
   * which matches the capacity given.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Index 0 is "_all", and the remaining ids follow in alphabetical order of their names. Each
      // id maps to a single name, so convertBrIdToString never has to choose between two.
      sKeys.put(0, "_all");
      sKeys.put(1, "childHashTag");
      sKeys.put(2, "childRectangle");
      sKeys.put(3, "childSquare");
      sKeys.put(4, "hashTag");
      sKeys.put(5, "hashTagSearch");
      sKeys.put(6, "modelBinder");
      sKeys.put(7, "recentSearch");
      sKeys.put(8, "recentSearchViewModel");
      sKeys.put(9, "recommendSearch");
      sKeys.put(10, "recommendsearchViewModel");
      sKeys.put(11, "rectangleTitle");
      sKeys.put(12, "searchViewModel");
      sKeys.put(13, "squareTitle");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Nested holder, loaded on the first getLayoutId call. Its keys are exactly the tag strings that
   * the switch in getDataBinder accepts, and its values are the same R.layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP. So getDataBinder(component, view, getLayoutId(tag)) arrives at the
   * case that accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is unique, and the initial capacity of 25 equals the number of entries. Keys are
      // matched by exact string equality, so a tag with different case or without the _0 suffix
      // returns 0 from getLayoutId.
      sKeys.put("layout/fragment_all_search_0", R.layout.fragment_all_search);
      sKeys.put("layout/fragment_e_comic_search_0", R.layout.fragment_e_comic_search);
      sKeys.put("layout/fragment_e_novel_search_0", R.layout.fragment_e_novel_search);
      sKeys.put("layout/fragment_hash_tag_search_0", R.layout.fragment_hash_tag_search);
      sKeys.put("layout/fragment_recent_search_0", R.layout.fragment_recent_search);
      sKeys.put("layout/fragment_recommend_search_0", R.layout.fragment_recommend_search);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_web_comic_search_0", R.layout.fragment_web_comic_search);
      sKeys.put("layout/fragment_web_novel_search_0", R.layout.fragment_web_novel_search);
      sKeys.put("layout/item_all_search_child_hash_tag_0", R.layout.item_all_search_child_hash_tag);
      sKeys.put("layout/item_all_search_child_rectangle_0", R.layout.item_all_search_child_rectangle);
      sKeys.put("layout/item_all_search_child_square_0", R.layout.item_all_search_child_square);
      sKeys.put("layout/item_all_search_e_comic_0", R.layout.item_all_search_e_comic);
      sKeys.put("layout/item_all_search_e_novel_0", R.layout.item_all_search_e_novel);
      sKeys.put("layout/item_all_search_hash_tag_0", R.layout.item_all_search_hash_tag);
      sKeys.put("layout/item_all_search_web_comic_0", R.layout.item_all_search_web_comic);
      sKeys.put("layout/item_all_search_web_novel_0", R.layout.item_all_search_web_novel);
      sKeys.put("layout/item_hash_tag_search_0", R.layout.item_hash_tag_search);
      sKeys.put("layout/item_recent_search_0", R.layout.item_recent_search);
      sKeys.put("layout/item_recommend_hashtag_0", R.layout.item_recommend_hashtag);
      sKeys.put("layout/item_recommend_rectangle_0", R.layout.item_recommend_rectangle);
      sKeys.put("layout/item_recommend_square_0", R.layout.item_recommend_square);
      sKeys.put("layout/item_rectangle_search_0", R.layout.item_rectangle_search);
      sKeys.put("layout/item_square_search_0", R.layout.item_square_search);
    }
  }
}
