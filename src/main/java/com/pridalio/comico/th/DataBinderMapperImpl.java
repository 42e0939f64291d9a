/*
 * Routes Android data binding requests for three subscription list item layouts to their generated
 * binding classes, and lists other mappers to consult for every other layout. In getDataBinder, a
 * layout resource id is first turned into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP,
 * and the root view's tag string is then checked before the matching binding is built. getLayoutId
 * goes the other way, from a tag string back to the resource id. convertBrIdToString turns numeric
 * binding property ids into their names. All lookup tables are static and filled once, so
 * instances carry no state of their own.
 */
package com.pridalio.comico.th;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridalio.comico.th.databinding.ItemFooterSubscriptionBindingImpl;
import com.pridalio.comico.th.databinding.ItemHeaderSubscriptionBindingImpl;
import com.pridalio.comico.th.databinding.ItemSubscriptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because the lookup below returns 0 for a resource id it does not
   * hold, so 0 always means the layout is not handled here.
   */
  private static final int LAYOUT_ITEMFOOTERSUBSCRIPTION = 1;

  private static final int LAYOUT_ITEMHEADERSUBSCRIPTION = 2;

  private static final int LAYOUT_ITEMSUBSCRIPTION = 3;

  /**
   * Maps each layout resource id to its internal code; sized for the three entries the static
   * block puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_subscription, LAYOUT_ITEMFOOTERSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_subscription, LAYOUT_ITEMHEADERSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription, LAYOUT_ITEMSUBSCRIPTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unregistered layoutId, SparseIntArray.get yields 0, the branch is skipped, and null
    // is returned so another mapper can take the layout. For R.layout.item_subscription it yields
    // 3, and the third case runs.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view carries a tag such as layout/item_subscription_0 when it is inflated from one
      // of these layouts; without any tag the binding cannot be matched, so the call throws
      // instead of returning.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMFOOTERSUBSCRIPTION: {
          // The tag and the layout id must agree: a view tagged for the header layout but passed
          // with the footer id ends in the exception below, not in a footer binding.
          if ("layout/item_footer_subscription_0".equals(tag)) {
            return new ItemFooterSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERSUBSCRIPTION: {
          if ("layout/item_header_subscription_0".equals(tag)) {
            return new ItemHeaderSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTION: {
          if ("layout/item_subscription_0".equals(tag)) {
            return new ItemSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are missing from the lookup, because the switch has a case
    // for every code the lookup can return.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect, so null is returned before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. No case builds a binding from several views, so a
    // tagged view still ends in the null return below.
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
    // A null tag gives 0, the same result as an unknown tag, so callers read 0 as no matching
    // layout.
    if (tag == null) {
      return 0;
    }
    // A missing key makes the HashMap return null; that null is turned into 0 here rather than
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 93 are absent from the table, and SparseArray.get then returns null, which
    // is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 matches the base adapters mapper plus the seventeen module mappers added
    // below, in the listed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.bookshelf.DataBinderMapperImpl());
    result.add(new com.melralin.comic_novel.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    result.add(new com.melralin.coupon.DataBinderMapperImpl());
    result.add(new com.melralin.gift_list.DataBinderMapperImpl());
    result.add(new com.melralin.home.DataBinderMapperImpl());
    result.add(new com.melralin.login.DataBinderMapperImpl());
    result.add(new com.melralin.main.DataBinderMapperImpl());
    result.add(new com.melralin.popups.DataBinderMapperImpl());
    result.add(new com.melralin.profile.DataBinderMapperImpl());
    result.add(new com.melralin.search.DataBinderMapperImpl());
    result.add(new com.melralin.search_filter.DataBinderMapperImpl());
    result.add(new com.melralin.setting.DataBinderMapperImpl());
    result.add(new com.melralin.splash.DataBinderMapperImpl());
    result.add(new com.melralin.stories.DataBinderMapperImpl());
    result.add(new com.melralin.subscription.DataBinderMapperImpl());
    result.add(new com.melralin.topup.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id 0 maps to the catch-all _all entry, and ids 1 to 93 each map to one bindable property name.
   * Because this is a nested holder class, its table is loaded on the first call to
   * convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(94);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "avatarModel");
      sKeys.put(2, "avatarViewModel");
      sKeys.put(3, "banner");
      sKeys.put(4, "childHashTag");
      sKeys.put(5, "childRectangle");
      sKeys.put(6, "childSquare");
      sKeys.put(7, "couponHistoryViewModel");
      sKeys.put(8, "couponItem");
      sKeys.put(9, "couponListViewModel");
      sKeys.put(10, "deviceBinder");
      sKeys.put(11, "deviceDefault");
      sKeys.put(12, "eComicRanking");
      sKeys.put(13, "eComicRankingModel");
      sKeys.put(14, "eComicSection");
      sKeys.put(15, "eComicViewModel");
      sKeys.put(16, "eNovelHitTitleModel");
      sKeys.put(17, "eNovelNewTitleModel");
      sKeys.put(18, "eNovelRanking");
      sKeys.put(19, "eNovelRankingModel");
      sKeys.put(20, "eNovelSection");
      sKeys.put(21, "eNovelViewModel");
      sKeys.put(22, "filter");
      sKeys.put(23, "filterRankingViewModel");
      sKeys.put(24, "filterSectionViewModel");
      sKeys.put(25, "filterWeeklyViewModel");
      sKeys.put(26, "genreItem");
      sKeys.put(27, "giftListViewModel");
      sKeys.put(28, "giftTitleViewBinder");
      sKeys.put(29, "giftTitleViewModel");
      sKeys.put(30, "hashTag");
      sKeys.put(31, "hashTagSearch");
      sKeys.put(32, "hashtagItem");
      sKeys.put(33, "headerTitleSection");
      sKeys.put(34, "hidenIfNotLinked");
      sKeys.put(35, "hitTitleModel");
      sKeys.put(36, "isFiltered");
      sKeys.put(37, "isShow");
      sKeys.put(38, "item");
      sKeys.put(39, "itemGiftList");
      sKeys.put(40, "itemPublisher");
      sKeys.put(41, "itemSpace");
      sKeys.put(42, "itemSubscription");
      sKeys.put(43, "itemType");
      sKeys.put(44, "items");
      sKeys.put(45, "kickOutDevice");
      sKeys.put(46, "kickOutDeviceHeader");
      sKeys.put(47, "kickOutNoDevice");
      sKeys.put(48, "linkAccountData");
      sKeys.put(49, "listener");
      sKeys.put(50, "mCouponViewModel");
      sKeys.put(51, "modelBinder");
      sKeys.put(52, "newTitleModel");
      sKeys.put(53, "novelRankingModel");
      sKeys.put(54, "position");
      sKeys.put(55, "premiumGachaViewModel");
      sKeys.put(56, "profileDetailInfoViewModel");
      sKeys.put(57, "profileDrawerViewModel");
      sKeys.put(58, "publisher");
      sKeys.put(59, "ranking");
      sKeys.put(60, "rankingModel");
      sKeys.put(61, "recentSearch");
      sKeys.put(62, "recentSearchViewModel");
      sKeys.put(63, "recommendSearch");
      sKeys.put(64, "recommendsearchViewModel");
      sKeys.put(65, "rectangleTitle");
      sKeys.put(66, "saleModel");
      sKeys.put(67, "saleTitleHeader");
      sKeys.put(68, "screenHeight");
      sKeys.put(69, "searchViewModel");
      sKeys.put(70, "sectionExpand");
      sKeys.put(71, "sectionSortBy");
      sKeys.put(72, "settingViewModel");
      sKeys.put(73, "sortBy");
      sKeys.put(74, "squareTitle");
      sKeys.put(75, "storyIemViewModel");
      sKeys.put(76, "titleCount");
      sKeys.put(77, "videoChapterItemModel");
      sKeys.put(78, "videoChapterListViewModel");
      sKeys.put(79, "videoChapterViewModel");
      sKeys.put(80, "viewBinderModel");
      sKeys.put(81, "viewHolderModel");
      sKeys.put(82, "viewModel");
      sKeys.put(83, "webComicCompleted");
      sKeys.put(84, "webComicCompletedModel");
      sKeys.put(85, "webComicRanking");
      sKeys.put(86, "webComicWeek");
      sKeys.put(87, "webComicWeekModel");
      sKeys.put(88, "webNovelCompleted");
      sKeys.put(89, "webNovelCompletedModel");
      sKeys.put(90, "webNovelRanking");
      sKeys.put(91, "webNovelWeek");
      sKeys.put(92, "webNovelWeekModel");
      sKeys.put(93, "weeklyHeader");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: each tag string a root view can carry is keyed to the
   * layout resource id it came from. The table is loaded on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_footer_subscription_0", com.pridalio.comico.th.R.layout.item_footer_subscription);
      sKeys.put("layout/item_header_subscription_0", com.pridalio.comico.th.R.layout.item_header_subscription);
      sKeys.put("layout/item_subscription_0", com.pridalio.comico.th.R.layout.item_subscription);
    }
  }
}
