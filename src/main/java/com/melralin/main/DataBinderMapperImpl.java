/*
 * Maps this module's two layouts, activity_main and item_header_main, to their generated binding
 * classes and back. getDataBinder turns a layout resource id into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected string and constructs
 * the matching Impl. getLayoutId performs the reverse lookup from tag string to layout id, and
 * convertBrIdToString turns a binding variable id into its name. collectDependencies returns the
 * mappers of the other modules this one depends on. All lookup tables are static and filled in
 * static initializers.
 */
package com.melralin.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.main.databinding.ActivityMainBindingImpl;
import com.melralin.main.databinding.ItemHeaderMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ITEMHEADERMAIN = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_main, LAYOUT_ITEMHEADERMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids yield 0 and fall through to return null, so this mapper builds nothing
    // for them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag is an error, not a null result. The tag is what proves the
      // view came from this layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Exact string match: if a root inflated from item_header_main, tagged
          // "layout/item_header_main_0", is passed with the activity_main id, the match fails and
          // IllegalArgumentException reports the received tag.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERMAIN: {
          if ("layout/item_header_main_0".equals(tag)) {
            return new ItemHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this overload only checks that the first view carries a tag and then
    // still returns null; no case builds a binding from several root views.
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
    // A null tag is treated like an unknown tag and gives 0.
    if (tag == null) {
      return 0;
    }
    // The HashMap lookup returns null for any other string, and the null check keeps unboxing from
    // throwing; "layout/item_header_main_0" gives R.layout.item_header_main.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table, for example 65 or higher.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.bookshelf.DataBinderMapperImpl());
    result.add(new com.melralin.comic_novel.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    result.add(new com.melralin.gift_list.DataBinderMapperImpl());
    result.add(new com.melralin.home.DataBinderMapperImpl());
    result.add(new com.melralin.popups.DataBinderMapperImpl());
    result.add(new com.melralin.profile.DataBinderMapperImpl());
    result.add(new com.melralin.splash.DataBinderMapperImpl());
    result.add(new com.melralin.stories.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested class, this holder is initialized, and its map filled, only on the first
   * access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_main_0", com.melralin.main.R.layout.activity_main);
      sKeys.put("layout/item_header_main_0", com.melralin.main.R.layout.item_header_main);
    }
  }

  private static class InnerBrLookup {
    /**
     * Holds 65 entries under keys 0 to 64, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(65);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "avatarModel");
      sKeys.put(2, "avatarViewModel");
      sKeys.put(3, "banner");
      sKeys.put(4, "deviceBinder");
      sKeys.put(5, "deviceDefault");
      sKeys.put(6, "eComicRanking");
      sKeys.put(7, "eComicRankingModel");
      sKeys.put(8, "eComicSection");
      sKeys.put(9, "eComicViewModel");
      sKeys.put(10, "eNovelHitTitleModel");
      sKeys.put(11, "eNovelNewTitleModel");
      sKeys.put(12, "eNovelRanking");
      sKeys.put(13, "eNovelRankingModel");
      sKeys.put(14, "eNovelSection");
      sKeys.put(15, "eNovelViewModel");
      sKeys.put(16, "filter");
      sKeys.put(17, "filterRankingViewModel");
      sKeys.put(18, "filterSectionViewModel");
      sKeys.put(19, "filterWeeklyViewModel");
      sKeys.put(20, "giftListViewModel");
      sKeys.put(21, "giftTitleViewBinder");
      sKeys.put(22, "giftTitleViewModel");
      sKeys.put(23, "headerTitleSection");
      sKeys.put(24, "hidenIfNotLinked");
      sKeys.put(25, "hitTitleModel");
      sKeys.put(26, "itemGiftList");
      sKeys.put(27, "itemPublisher");
      sKeys.put(28, "itemSpace");
      sKeys.put(29, "itemType");
      sKeys.put(30, "items");
      sKeys.put(31, "linkAccountData");
      sKeys.put(32, "listener");
      sKeys.put(33, "newTitleModel");
      sKeys.put(34, "novelRankingModel");
      sKeys.put(35, "premiumGachaViewModel");
      sKeys.put(36, "profileDetailInfoViewModel");
      sKeys.put(37, "profileDrawerViewModel");
      sKeys.put(38, "publisher");
      sKeys.put(39, "ranking");
      sKeys.put(40, "rankingModel");
      sKeys.put(41, "saleModel");
      sKeys.put(42, "saleTitleHeader");
      sKeys.put(43, "sectionExpand");
      sKeys.put(44, "sectionSortBy");
      sKeys.put(45, "settingViewModel");
      sKeys.put(46, "sortBy");
      sKeys.put(47, "storyIemViewModel");
      sKeys.put(48, "videoChapterItemModel");
      sKeys.put(49, "videoChapterListViewModel");
      sKeys.put(50, "videoChapterViewModel");
      sKeys.put(51, "viewBinderModel");
      sKeys.put(52, "viewHolderModel");
      sKeys.put(53, "viewModel");
      sKeys.put(54, "webComicCompleted");
      sKeys.put(55, "webComicCompletedModel");
      sKeys.put(56, "webComicRanking");
      sKeys.put(57, "webComicWeek");
      sKeys.put(58, "webComicWeekModel");
      sKeys.put(59, "webNovelCompleted");
      sKeys.put(60, "webNovelCompletedModel");
      sKeys.put(61, "webNovelRanking");
      sKeys.put(62, "webNovelWeek");
      sKeys.put(63, "webNovelWeekModel");
      sKeys.put(64, "weeklyHeader");
    }
  }
}
