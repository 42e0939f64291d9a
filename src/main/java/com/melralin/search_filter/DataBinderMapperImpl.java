/*
 * Maps this module's 31 layouts to their binding classes for the data binding library, in both
 * directions. A layout resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local number
 * from 1 to 31. A switch on that number checks the root view's tag and builds the matching
 * binding. getLayoutId goes the other way, from tag string to resource id, while
 * convertBrIdToString turns binding variable ids into names and collectDependencies lists two
 * further mappers. All state is static tables that are filled once in static initializers and only
 * read afterwards.
 */
package com.melralin.search_filter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.databinding.FragmentEComicGenreBindingImpl;
import com.melralin.search_filter.databinding.FragmentEComicNewReleaseBindingImpl;
import com.melralin.search_filter.databinding.FragmentEComicTop50BindingImpl;
import com.melralin.search_filter.databinding.FragmentENovelGenreBindingImpl;
import com.melralin.search_filter.databinding.FragmentENovelNewReleaseBindingImpl;
import com.melralin.search_filter.databinding.FragmentENovelTop50BindingImpl;
import com.melralin.search_filter.databinding.FragmentFavoriteHashtagBindingImpl;
import com.melralin.search_filter.databinding.FragmentGenreBindingImpl;
import com.melralin.search_filter.databinding.FragmentHomeSearchBindingImpl;
import com.melralin.search_filter.databinding.FragmentNewReleaseBindingImpl;
import com.melralin.search_filter.databinding.FragmentTop50BindingImpl;
import com.melralin.search_filter.databinding.FragmentWebComicGenreBindingImpl;
import com.melralin.search_filter.databinding.FragmentWebComicNewReleaseBindingImpl;
import com.melralin.search_filter.databinding.FragmentWebComicTop50BindingImpl;
import com.melralin.search_filter.databinding.FragmentWebNovelGenreBindingImpl;
import com.melralin.search_filter.databinding.FragmentWebNovelNewReleaseBindingImpl;
import com.melralin.search_filter.databinding.FragmentWebNovelTop50BindingImpl;
import com.melralin.search_filter.databinding.ItemFilterBindingImpl;
import com.melralin.search_filter.databinding.ItemGenreBindingImpl;
import com.melralin.search_filter.databinding.ItemGenreRectangleBindingImpl;
import com.melralin.search_filter.databinding.ItemGenreSquareBindingImpl;
import com.melralin.search_filter.databinding.ItemHashtagBindingImpl;
import com.melralin.search_filter.databinding.ItemHashtagFavoriteBindingImpl;
import com.melralin.search_filter.databinding.ItemNewReleaseRectangleBindingImpl;
import com.melralin.search_filter.databinding.ItemNewReleaseSquareBindingImpl;
import com.melralin.search_filter.databinding.ItemRectangleBindingImpl;
import com.melralin.search_filter.databinding.ItemSquareBindingImpl;
import com.melralin.search_filter.databinding.ItemTop50RectangleBindingImpl;
import com.melralin.search_filter.databinding.ItemTop50SquareBindingImpl;
import com.melralin.search_filter.databinding.LayoutHashtagBindingImpl;
import com.melralin.search_filter.databinding.LayoutTop50FilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance answers the same way. The local numbers and the two
 * nested lookups must stay in step: adding a layout means a new constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and an InnerLayoutIdLookup entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent
   * key. The value 0 therefore has to mean "not a layout of this module", and the check in
   * getDataBinder relies on that.
   */
  private static final int LAYOUT_FRAGMENTECOMICGENRE = 1;

  private static final int LAYOUT_FRAGMENTECOMICNEWRELEASE = 2;

  private static final int LAYOUT_FRAGMENTECOMICTOP50 = 3;

  private static final int LAYOUT_FRAGMENTENOVELGENRE = 4;

  private static final int LAYOUT_FRAGMENTENOVELNEWRELEASE = 5;

  private static final int LAYOUT_FRAGMENTENOVELTOP50 = 6;

  private static final int LAYOUT_FRAGMENTFAVORITEHASHTAG = 7;

  private static final int LAYOUT_FRAGMENTGENRE = 8;

  private static final int LAYOUT_FRAGMENTHOMESEARCH = 9;

  private static final int LAYOUT_FRAGMENTNEWRELEASE = 10;

  private static final int LAYOUT_FRAGMENTTOP50 = 11;

  private static final int LAYOUT_FRAGMENTWEBCOMICGENRE = 12;

  private static final int LAYOUT_FRAGMENTWEBCOMICNEWRELEASE = 13;

  private static final int LAYOUT_FRAGMENTWEBCOMICTOP50 = 14;

  private static final int LAYOUT_FRAGMENTWEBNOVELGENRE = 15;

  private static final int LAYOUT_FRAGMENTWEBNOVELNEWRELEASE = 16;

  private static final int LAYOUT_FRAGMENTWEBNOVELTOP50 = 17;

  /**
   * The item layouts continue the same dense sequence at 18. They use the same switch as the
   * fragment layouts, so every number must be unique across the whole class.
   */
  private static final int LAYOUT_ITEMFILTER = 18;

  private static final int LAYOUT_ITEMGENRE = 19;

  private static final int LAYOUT_ITEMGENRERECTANGLE = 20;

  private static final int LAYOUT_ITEMGENRESQUARE = 21;

  private static final int LAYOUT_ITEMHASHTAG = 22;

  private static final int LAYOUT_ITEMHASHTAGFAVORITE = 23;

  private static final int LAYOUT_ITEMNEWRELEASERECTANGLE = 24;

  private static final int LAYOUT_ITEMNEWRELEASESQUARE = 25;

  private static final int LAYOUT_ITEMRECTANGLE = 26;

  private static final int LAYOUT_ITEMSQUARE = 27;

  private static final int LAYOUT_ITEMTOP50RECTANGLE = 28;

  private static final int LAYOUT_ITEMTOP50SQUARE = 29;

  /**
   * The last two constants, 30 and 31, close the range. That 31 matches the initial capacities
   * given to both lookup tables.
   */
  private static final int LAYOUT_LAYOUTHASHTAG = 30;

  private static final int LAYOUT_LAYOUTTOP50FILTER = 31;

  /**
   * Key is an R.layout resource id, and value is one of the local numbers above. Capacity 31
   * matches the 31 puts below, so the array does not need to grow while it is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one layout resource with its local number. The switch in getDataBinder only
    // reaches a case whose number appears here, so a layout missing from this block always falls
    // through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_comic_genre, LAYOUT_FRAGMENTECOMICGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_comic_new_release, LAYOUT_FRAGMENTECOMICNEWRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_comic_top50, LAYOUT_FRAGMENTECOMICTOP50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_novel_genre, LAYOUT_FRAGMENTENOVELGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_novel_new_release, LAYOUT_FRAGMENTENOVELNEWRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_novel_top50, LAYOUT_FRAGMENTENOVELTOP50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_hashtag, LAYOUT_FRAGMENTFAVORITEHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre, LAYOUT_FRAGMENTGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_search, LAYOUT_FRAGMENTHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_release, LAYOUT_FRAGMENTNEWRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_50, LAYOUT_FRAGMENTTOP50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_comic_genre, LAYOUT_FRAGMENTWEBCOMICGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_comic_new_release, LAYOUT_FRAGMENTWEBCOMICNEWRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_comic_top50, LAYOUT_FRAGMENTWEBCOMICTOP50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_novel_genre, LAYOUT_FRAGMENTWEBNOVELGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_novel_new_release, LAYOUT_FRAGMENTWEBNOVELNEWRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_novel_top50, LAYOUT_FRAGMENTWEBNOVELTOP50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genre, LAYOUT_ITEMGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genre_rectangle, LAYOUT_ITEMGENRERECTANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genre_square, LAYOUT_ITEMGENRESQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtag, LAYOUT_ITEMHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtag_favorite, LAYOUT_ITEMHASHTAGFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_release_rectangle, LAYOUT_ITEMNEWRELEASERECTANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_release_square, LAYOUT_ITEMNEWRELEASESQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rectangle, LAYOUT_ITEMRECTANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_square, LAYOUT_ITEMSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_50_rectangle, LAYOUT_ITEMTOP50RECTANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_50_square, LAYOUT_ITEMTOP50SQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hashtag, LAYOUT_LAYOUTHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top50_filter, LAYOUT_LAYOUTTOP50FILTER);
  }

  /**
   * Builds the binding for one inflated root view. For example, R.layout.item_hashtag looks up to
   * 22 and lands in case LAYOUT_ITEMHASHTAG. A tag of "layout/item_hashtag_0" there yields an
   * ItemHashtagBindingImpl. Any other tag throws, and a layout id unknown here returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id with no entry in the table comes back as 0, because that is SparseIntArray's default
    // for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids of this module pass. Anything else skips both the tag check and the switch and ends
    // in the final return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only way the code confirms that the view really came from the
      // requested layout. A null tag is a hard failure here rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control never leaves the switch once a
      // known number matches. Because the numbers 1 to 31 all have cases, the switch always
      // matches whenever the guard above has passed.
      switch(localizedLayoutId) {
        // Each case below follows one pattern: compare the tag with the literal "layout/<layout
        // name>_0", and build that layout's binding on a match.
        case  LAYOUT_FRAGMENTECOMICGENRE: {
          // The literal is on the left of equals, and equals is false for a tag that is not an
          // equal String. A non-String tag object therefore also reaches the throw below.
          if ("layout/fragment_e_comic_genre_0".equals(tag)) {
            return new FragmentEComicGenreBindingImpl(component, view);
          }
          // The message quotes the received tag, so a mismatched layout shows up with the value
          // that was actually found.
          throw new IllegalArgumentException("The tag for fragment_e_comic_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECOMICNEWRELEASE: {
          if ("layout/fragment_e_comic_new_release_0".equals(tag)) {
            return new FragmentEComicNewReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_comic_new_release is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECOMICTOP50: {
          if ("layout/fragment_e_comic_top50_0".equals(tag)) {
            return new FragmentEComicTop50BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_comic_top50 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENOVELGENRE: {
          if ("layout/fragment_e_novel_genre_0".equals(tag)) {
            return new FragmentENovelGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_novel_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENOVELNEWRELEASE: {
          if ("layout/fragment_e_novel_new_release_0".equals(tag)) {
            return new FragmentENovelNewReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_novel_new_release is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENOVELTOP50: {
          if ("layout/fragment_e_novel_top50_0".equals(tag)) {
            return new FragmentENovelTop50BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_novel_top50 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITEHASHTAG: {
          if ("layout/fragment_favorite_hashtag_0".equals(tag)) {
            return new FragmentFavoriteHashtagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_hashtag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENRE: {
          if ("layout/fragment_genre_0".equals(tag)) {
            return new FragmentGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESEARCH: {
          if ("layout/fragment_home_search_0".equals(tag)) {
            return new FragmentHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWRELEASE: {
          if ("layout/fragment_new_release_0".equals(tag)) {
            return new FragmentNewReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_release is invalid. Received: " + tag);
        }
        // The constant name drops the underscores, so spellings differ between layouts. This one
        // expects "fragment_top_50", while the e-comic and web variants use "top50", so always
        // copy the exact tag from the string, not from the constant.
        case  LAYOUT_FRAGMENTTOP50: {
          if ("layout/fragment_top_50_0".equals(tag)) {
            return new FragmentTop50BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_50 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBCOMICGENRE: {
          if ("layout/fragment_web_comic_genre_0".equals(tag)) {
            return new FragmentWebComicGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_comic_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBCOMICNEWRELEASE: {
          if ("layout/fragment_web_comic_new_release_0".equals(tag)) {
            return new FragmentWebComicNewReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_comic_new_release is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBCOMICTOP50: {
          if ("layout/fragment_web_comic_top50_0".equals(tag)) {
            return new FragmentWebComicTop50BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_comic_top50 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBNOVELGENRE: {
          if ("layout/fragment_web_novel_genre_0".equals(tag)) {
            return new FragmentWebNovelGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_novel_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBNOVELNEWRELEASE: {
          if ("layout/fragment_web_novel_new_release_0".equals(tag)) {
            return new FragmentWebNovelNewReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_novel_new_release is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBNOVELTOP50: {
          if ("layout/fragment_web_novel_top50_0".equals(tag)) {
            return new FragmentWebNovelTop50BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_novel_top50 is invalid. Received: " + tag);
        }
        // From here on the cases cover the item layouts, which follow the same tag rule as the
        // fragment layouts above.
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENRE: {
          if ("layout/item_genre_0".equals(tag)) {
            return new ItemGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENRERECTANGLE: {
          if ("layout/item_genre_rectangle_0".equals(tag)) {
            return new ItemGenreRectangleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_genre_rectangle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENRESQUARE: {
          if ("layout/item_genre_square_0".equals(tag)) {
            return new ItemGenreSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_genre_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHASHTAG: {
          if ("layout/item_hashtag_0".equals(tag)) {
            return new ItemHashtagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hashtag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHASHTAGFAVORITE: {
          if ("layout/item_hashtag_favorite_0".equals(tag)) {
            return new ItemHashtagFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hashtag_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWRELEASERECTANGLE: {
          if ("layout/item_new_release_rectangle_0".equals(tag)) {
            return new ItemNewReleaseRectangleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_release_rectangle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWRELEASESQUARE: {
          if ("layout/item_new_release_square_0".equals(tag)) {
            return new ItemNewReleaseSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_release_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECTANGLE: {
          if ("layout/item_rectangle_0".equals(tag)) {
            return new ItemRectangleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rectangle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQUARE: {
          if ("layout/item_square_0".equals(tag)) {
            return new ItemSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOP50RECTANGLE: {
          if ("layout/item_top_50_rectangle_0".equals(tag)) {
            return new ItemTop50RectangleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_50_rectangle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOP50SQUARE: {
          if ("layout/item_top_50_square_0".equals(tag)) {
            return new ItemTop50SquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_50_square is invalid. Received: " + tag);
        }
        // The two layout_ entries close the switch with the same pattern: one tag literal, one
        // binding class.
        case  LAYOUT_LAYOUTHASHTAG: {
          if ("layout/layout_hashtag_0".equals(tag)) {
            return new LayoutHashtagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hashtag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOP50FILTER: {
          if ("layout/layout_top50_filter_0".equals(tag)) {
            return new LayoutTop50FilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top50_filter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that INTERNAL_LAYOUT_ID_LOOKUP does not contain. Null means
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * Multi-view form of the lookup, taking several root views for one layout. In the shown code it
   * returns null in every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below is never
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-for-unknown lookup as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and only to require that it is present. A known layout
      // whose first view has no tag throws, whatever the other views hold.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts alike reach this null once the tag check has passed.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. For example, "layout/item_filter_0" gives
   * R.layout.item_filter, and that id leads getDataBinder back to case LAYOUT_ITEMFILTER.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the map is built
    // only when a tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test; unboxing a missing entry's null directly would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id from 0 to 10 into its name. For example, 10 gives "viewModel". Any
   * id without an entry gives null, because that is SparseArray's default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like the layout table, InnerBrLookup is initialized on first use of sKeys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers that this module's bindings depend on. A new list is built on every call,
   * with capacity 2 for exactly two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the com.melralin.common module, named by its full package because it shares
    // its simple name with this class.
    result.add(new com.melralin.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its table is built only when convertBrIdToString first reads
   * it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 10, which makes 11 entries and matches the capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0, "_all", sits beside the named variables 1 to 10, which are kept in alphabetical
      // order by name.
      sKeys.put(0, "_all");
      sKeys.put(1, "genreItem");
      sKeys.put(2, "hashtagItem");
      sKeys.put(3, "isFiltered");
      sKeys.put(4, "isShow");
      sKeys.put(5, "item");
      sKeys.put(6, "position");
      sKeys.put(7, "rectangleTitle");
      sKeys.put(8, "squareTitle");
      sKeys.put(9, "titleCount");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Also nested, so the tag map is built only when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Key is the full view tag string, and value is an R.layout id. The entries mirror the tag
     * literals in getDataBinder's switch, so the two directions agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each tag keeps the "layout/" prefix and "_0" suffix used by the equals checks. A key
      // without them never matches a tag that getDataBinder accepts.
      sKeys.put("layout/fragment_e_comic_genre_0", com.melralin.search_filter.R.layout.fragment_e_comic_genre);
      sKeys.put("layout/fragment_e_comic_new_release_0", com.melralin.search_filter.R.layout.fragment_e_comic_new_release);
      sKeys.put("layout/fragment_e_comic_top50_0", com.melralin.search_filter.R.layout.fragment_e_comic_top50);
      sKeys.put("layout/fragment_e_novel_genre_0", com.melralin.search_filter.R.layout.fragment_e_novel_genre);
      sKeys.put("layout/fragment_e_novel_new_release_0", com.melralin.search_filter.R.layout.fragment_e_novel_new_release);
      sKeys.put("layout/fragment_e_novel_top50_0", com.melralin.search_filter.R.layout.fragment_e_novel_top50);
      sKeys.put("layout/fragment_favorite_hashtag_0", com.melralin.search_filter.R.layout.fragment_favorite_hashtag);
      sKeys.put("layout/fragment_genre_0", com.melralin.search_filter.R.layout.fragment_genre);
      sKeys.put("layout/fragment_home_search_0", com.melralin.search_filter.R.layout.fragment_home_search);
      sKeys.put("layout/fragment_new_release_0", com.melralin.search_filter.R.layout.fragment_new_release);
      sKeys.put("layout/fragment_top_50_0", com.melralin.search_filter.R.layout.fragment_top_50);
      sKeys.put("layout/fragment_web_comic_genre_0", com.melralin.search_filter.R.layout.fragment_web_comic_genre);
      sKeys.put("layout/fragment_web_comic_new_release_0", com.melralin.search_filter.R.layout.fragment_web_comic_new_release);
      sKeys.put("layout/fragment_web_comic_top50_0", com.melralin.search_filter.R.layout.fragment_web_comic_top50);
      sKeys.put("layout/fragment_web_novel_genre_0", com.melralin.search_filter.R.layout.fragment_web_novel_genre);
      sKeys.put("layout/fragment_web_novel_new_release_0", com.melralin.search_filter.R.layout.fragment_web_novel_new_release);
      sKeys.put("layout/fragment_web_novel_top50_0", com.melralin.search_filter.R.layout.fragment_web_novel_top50);
      sKeys.put("layout/item_filter_0", com.melralin.search_filter.R.layout.item_filter);
      sKeys.put("layout/item_genre_0", com.melralin.search_filter.R.layout.item_genre);
      sKeys.put("layout/item_genre_rectangle_0", com.melralin.search_filter.R.layout.item_genre_rectangle);
      sKeys.put("layout/item_genre_square_0", com.melralin.search_filter.R.layout.item_genre_square);
      sKeys.put("layout/item_hashtag_0", com.melralin.search_filter.R.layout.item_hashtag);
      sKeys.put("layout/item_hashtag_favorite_0", com.melralin.search_filter.R.layout.item_hashtag_favorite);
      sKeys.put("layout/item_new_release_rectangle_0", com.melralin.search_filter.R.layout.item_new_release_rectangle);
      sKeys.put("layout/item_new_release_square_0", com.melralin.search_filter.R.layout.item_new_release_square);
      sKeys.put("layout/item_rectangle_0", com.melralin.search_filter.R.layout.item_rectangle);
      sKeys.put("layout/item_square_0", com.melralin.search_filter.R.layout.item_square);
      sKeys.put("layout/item_top_50_rectangle_0", com.melralin.search_filter.R.layout.item_top_50_rectangle);
      sKeys.put("layout/item_top_50_square_0", com.melralin.search_filter.R.layout.item_top_50_square);
      sKeys.put("layout/layout_hashtag_0", com.melralin.search_filter.R.layout.layout_hashtag);
      sKeys.put("layout/layout_top50_filter_0", com.melralin.search_filter.R.layout.layout_top50_filter);
    }
  }
}
