/*
 * Maps Android layout resources to their data-binding classes for the androidx data binding
 * library, and maps tag strings and variable ids back to resource ids and names. The single-view
 * getDataBinder runs in three steps. It converts a resource id into a local constant from 1 to 49
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the exact tag
 * string for that layout. Finally it builds the matching binding from the component and view.
 * getLayoutId maps a tag string to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString maps a variable id to its name through InnerBrLookup. All three tables are
 * static and are filled only in static initializers. collectDependencies lists the mappers of
 * three other modules.
 */
package com.melralin.comic_novel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.databinding.DialogFilterRankingBindingImpl;
import com.melralin.comic_novel.databinding.DialogFilterSectionBindingImpl;
import com.melralin.comic_novel.databinding.DialogFilterWeeklyBindingImpl;
import com.melralin.comic_novel.databinding.EComicFragmentBindingImpl;
import com.melralin.comic_novel.databinding.ENovelFragmentBindingImpl;
import com.melralin.comic_novel.databinding.FragmentEComicRankingBindingImpl;
import com.melralin.comic_novel.databinding.FragmentEComicSectionBindingImpl;
import com.melralin.comic_novel.databinding.FragmentENovelRankingBindingImpl;
import com.melralin.comic_novel.databinding.FragmentENovelSectionBindingImpl;
import com.melralin.comic_novel.databinding.FragmentSaleTitleBindingImpl;
import com.melralin.comic_novel.databinding.FragmentWebComicCompletedBindingImpl;
import com.melralin.comic_novel.databinding.FragmentWebComicRankingBindingImpl;
import com.melralin.comic_novel.databinding.FragmentWebComicWeekBindingImpl;
import com.melralin.comic_novel.databinding.FragmentWebNovelCompletedBindingImpl;
import com.melralin.comic_novel.databinding.FragmentWebNovelRankingBindingImpl;
import com.melralin.comic_novel.databinding.FragmentWebNovelWeekBindingImpl;
import com.melralin.comic_novel.databinding.ItemActionBarFilterRankingBindingImpl;
import com.melralin.comic_novel.databinding.ItemDecorationViewBindingImpl;
import com.melralin.comic_novel.databinding.ItemEComicHitTitleBindingImpl;
import com.melralin.comic_novel.databinding.ItemEComicNewTitleBindingImpl;
import com.melralin.comic_novel.databinding.ItemEComicRankingBindingImpl;
import com.melralin.comic_novel.databinding.ItemENovelHitTitleBindingImpl;
import com.melralin.comic_novel.databinding.ItemENovelNewTitleBindingImpl;
import com.melralin.comic_novel.databinding.ItemENovelRankingBindingImpl;
import com.melralin.comic_novel.databinding.ItemFakeTopBannerBindingImpl;
import com.melralin.comic_novel.databinding.ItemFilterPublisherBindingImpl;
import com.melralin.comic_novel.databinding.ItemFilterRankingBindingImpl;
import com.melralin.comic_novel.databinding.ItemFilterSectionPublisherBindingImpl;
import com.melralin.comic_novel.databinding.ItemFilterSectionSortByBindingImpl;
import com.melralin.comic_novel.databinding.ItemFilterSortByBindingImpl;
import com.melralin.comic_novel.databinding.ItemFilterWeeklyHeaderBindingImpl;
import com.melralin.comic_novel.databinding.ItemHeaderTitleSectionBindingImpl;
import com.melralin.comic_novel.databinding.ItemHeaderTitleSectionExpandBindingImpl;
import com.melralin.comic_novel.databinding.ItemSaleBanner1BindingImpl;
import com.melralin.comic_novel.databinding.ItemSaleBannerBindingImpl;
import com.melralin.comic_novel.databinding.ItemSalePackageBindingImpl;
import com.melralin.comic_novel.databinding.ItemSaleTitleBindingImpl;
import com.melralin.comic_novel.databinding.ItemSaleTitleHeaderBindingImpl;
import com.melralin.comic_novel.databinding.ItemSpaceViewBindingImpl;
import com.melralin.comic_novel.databinding.ItemTitleTotalFilterBindingImpl;
import com.melralin.comic_novel.databinding.ItemTopBannerBindingImpl;
import com.melralin.comic_novel.databinding.ItemWebComicCompletedBindingImpl;
import com.melralin.comic_novel.databinding.ItemWebComicRankingBindingImpl;
import com.melralin.comic_novel.databinding.ItemWebComicWeekBindingImpl;
import com.melralin.comic_novel.databinding.ItemWebNovelCompletedBindingImpl;
import com.melralin.comic_novel.databinding.ItemWebNovelRankingBindingImpl;
import com.melralin.comic_novel.databinding.ItemWebNovelWeekBindingImpl;
import com.melralin.comic_novel.databinding.WebComicFragmentBindingImpl;
import com.melralin.comic_novel.databinding.WebNovelFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper for the 49 layouts named in the tables below. A layout needs matching entries in
 * four places: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder
 * that checks its tag, and a tag entry in InnerLayoutIdLookup. If one is missing, getDataBinder
 * returns null, throws on the tag, or getLayoutId returns 0 for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 49 in alphabetical order of the layout names. They start at
   * 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay free to mean "layout
   * not handled here". Reusing a number would send two resource ids into the same switch case, and
   * that case accepts only one tag.
   */
  private static final int LAYOUT_DIALOGFILTERRANKING = 1;

  private static final int LAYOUT_DIALOGFILTERSECTION = 2;

  private static final int LAYOUT_DIALOGFILTERWEEKLY = 3;

  private static final int LAYOUT_ECOMICFRAGMENT = 4;

  private static final int LAYOUT_ENOVELFRAGMENT = 5;

  private static final int LAYOUT_FRAGMENTECOMICRANKING = 6;

  private static final int LAYOUT_FRAGMENTECOMICSECTION = 7;

  private static final int LAYOUT_FRAGMENTENOVELRANKING = 8;

  private static final int LAYOUT_FRAGMENTENOVELSECTION = 9;

  private static final int LAYOUT_FRAGMENTSALETITLE = 10;

  private static final int LAYOUT_FRAGMENTWEBCOMICCOMPLETED = 11;

  private static final int LAYOUT_FRAGMENTWEBCOMICRANKING = 12;

  private static final int LAYOUT_FRAGMENTWEBCOMICWEEK = 13;

  private static final int LAYOUT_FRAGMENTWEBNOVELCOMPLETED = 14;

  private static final int LAYOUT_FRAGMENTWEBNOVELRANKING = 15;

  private static final int LAYOUT_FRAGMENTWEBNOVELWEEK = 16;

  private static final int LAYOUT_ITEMACTIONBARFILTERRANKING = 17;

  private static final int LAYOUT_ITEMDECORATIONVIEW = 18;

  private static final int LAYOUT_ITEMECOMICHITTITLE = 19;

  private static final int LAYOUT_ITEMECOMICNEWTITLE = 20;

  private static final int LAYOUT_ITEMECOMICRANKING = 21;

  private static final int LAYOUT_ITEMENOVELHITTITLE = 22;

  private static final int LAYOUT_ITEMENOVELNEWTITLE = 23;

  private static final int LAYOUT_ITEMENOVELRANKING = 24;

  private static final int LAYOUT_ITEMFAKETOPBANNER = 25;

  private static final int LAYOUT_ITEMFILTERPUBLISHER = 26;

  private static final int LAYOUT_ITEMFILTERRANKING = 27;

  private static final int LAYOUT_ITEMFILTERSECTIONPUBLISHER = 28;

  private static final int LAYOUT_ITEMFILTERSECTIONSORTBY = 29;

  private static final int LAYOUT_ITEMFILTERSORTBY = 30;

  private static final int LAYOUT_ITEMFILTERWEEKLYHEADER = 31;

  private static final int LAYOUT_ITEMHEADERTITLESECTION = 32;

  private static final int LAYOUT_ITEMHEADERTITLESECTIONEXPAND = 33;

  /**
   * item_sale_banner takes 34 and item_sale_banner1 takes 35 because the plain name sorts before
   * the name with the trailing digit. The two layouts stay separate all the way through, with
   * different tags and binding classes.
   */
  private static final int LAYOUT_ITEMSALEBANNER = 34;

  private static final int LAYOUT_ITEMSALEBANNER1 = 35;

  private static final int LAYOUT_ITEMSALEPACKAGE = 36;

  private static final int LAYOUT_ITEMSALETITLE = 37;

  private static final int LAYOUT_ITEMSALETITLEHEADER = 38;

  private static final int LAYOUT_ITEMSPACEVIEW = 39;

  private static final int LAYOUT_ITEMTITLETOTALFILTER = 40;

  private static final int LAYOUT_ITEMTOPBANNER = 41;

  private static final int LAYOUT_ITEMWEBCOMICCOMPLETED = 42;

  private static final int LAYOUT_ITEMWEBCOMICRANKING = 43;

  private static final int LAYOUT_ITEMWEBCOMICWEEK = 44;

  private static final int LAYOUT_ITEMWEBNOVELCOMPLETED = 45;

  private static final int LAYOUT_ITEMWEBNOVELRANKING = 46;

  private static final int LAYOUT_ITEMWEBNOVELWEEK = 47;

  private static final int LAYOUT_WEBCOMICFRAGMENT = 48;

  /**
   * 49 is the highest local number. It equals the number of puts into INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup, and that count is also the initial capacity both tables are given.
   */
  private static final int LAYOUT_WEBNOVELFRAGMENT = 49;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The capacity of 49
   * lets the static block insert every entry without growing the arrays. This table is written
   * only in the static initializer, so lookups from getDataBinder read a table that no longer
   * changes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put links one R.layout id to its local number. The keys are resource ids, so their
    // order here has no effect on lookups. Only the pairing has to match the switch in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.dialog_filter_ranking, LAYOUT_DIALOGFILTERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.dialog_filter_section, LAYOUT_DIALOGFILTERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.dialog_filter_weekly, LAYOUT_DIALOGFILTERWEEKLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.e_comic_fragment, LAYOUT_ECOMICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.e_novel_fragment, LAYOUT_ENOVELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.fragment_e_comic_ranking, LAYOUT_FRAGMENTECOMICRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.fragment_e_comic_section, LAYOUT_FRAGMENTECOMICSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.fragment_e_novel_ranking, LAYOUT_FRAGMENTENOVELRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.fragment_e_novel_section, LAYOUT_FRAGMENTENOVELSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.fragment_sale_title, LAYOUT_FRAGMENTSALETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.fragment_web_comic_completed, LAYOUT_FRAGMENTWEBCOMICCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.fragment_web_comic_ranking, LAYOUT_FRAGMENTWEBCOMICRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.fragment_web_comic_week, LAYOUT_FRAGMENTWEBCOMICWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.fragment_web_novel_completed, LAYOUT_FRAGMENTWEBNOVELCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.fragment_web_novel_ranking, LAYOUT_FRAGMENTWEBNOVELRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.fragment_web_novel_week, LAYOUT_FRAGMENTWEBNOVELWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_action_bar_filter_ranking, LAYOUT_ITEMACTIONBARFILTERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_decoration_view, LAYOUT_ITEMDECORATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_e_comic_hit_title, LAYOUT_ITEMECOMICHITTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_e_comic_new_title, LAYOUT_ITEMECOMICNEWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_e_comic_ranking, LAYOUT_ITEMECOMICRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_e_novel_hit_title, LAYOUT_ITEMENOVELHITTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_e_novel_new_title, LAYOUT_ITEMENOVELNEWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_e_novel_ranking, LAYOUT_ITEMENOVELRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_fake_top_banner, LAYOUT_ITEMFAKETOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_filter_publisher, LAYOUT_ITEMFILTERPUBLISHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_filter_ranking, LAYOUT_ITEMFILTERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_filter_section_publisher, LAYOUT_ITEMFILTERSECTIONPUBLISHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_filter_section_sort_by, LAYOUT_ITEMFILTERSECTIONSORTBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_filter_sort_by, LAYOUT_ITEMFILTERSORTBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_filter_weekly_header, LAYOUT_ITEMFILTERWEEKLYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_header_title_section, LAYOUT_ITEMHEADERTITLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_header_title_section_expand, LAYOUT_ITEMHEADERTITLESECTIONEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_sale_banner, LAYOUT_ITEMSALEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_sale_banner1, LAYOUT_ITEMSALEBANNER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_sale_package, LAYOUT_ITEMSALEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_sale_title, LAYOUT_ITEMSALETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_sale_title_header, LAYOUT_ITEMSALETITLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_space_view, LAYOUT_ITEMSPACEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_title_total_filter, LAYOUT_ITEMTITLETOTALFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_top_banner, LAYOUT_ITEMTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_web_comic_completed, LAYOUT_ITEMWEBCOMICCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_web_comic_ranking, LAYOUT_ITEMWEBCOMICRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_web_comic_week, LAYOUT_ITEMWEBCOMICWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_web_novel_completed, LAYOUT_ITEMWEBNOVELCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_web_novel_ranking, LAYOUT_ITEMWEBNOVELRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.item_web_novel_week, LAYOUT_ITEMWEBNOVELWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.web_comic_fragment, LAYOUT_WEBCOMICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralin.comic_novel.R.layout.web_novel_fragment, LAYOUT_WEBNOVELFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts. It throws when the layout is known but the view has no tag, or a tag other
   * than the one expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is absent from the table yields 0. For example, a layout that belongs to another
    // module maps to 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers can come from the table, so this test separates known layouts from
    // unknown ones without a second lookup.
    if(localizedLayoutId > 0) {
      // The tag check is needed because the resource id alone does not prove the view was inflated
      // from that layout file. The tag string recorded on the root view is compared with the
      // expected string.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected with a RuntimeException before any
      // binding is built. A null tag cannot reach the equals checks below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one literal and either returns a new binding or
      // throws. Control never falls through from one case to the next, and every number from 1 to
      // 49 has a case here.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFILTERRANKING: {
          // The expected tag has the form "layout/" + layout name + "_0". For example, layout
          // dialog_filter_ranking must carry the tag "layout/dialog_filter_ranking_0". The literal
          // is the receiver of equals, so a tag that is not a String simply fails the comparison.
          if ("layout/dialog_filter_ranking_0".equals(tag)) {
            return new DialogFilterRankingBindingImpl(component, view);
          }
          // A tag from a different layout ends here rather than producing a wrong binding. The
          // message includes the tag that was received, so the mismatch shows in the exception.
          throw new IllegalArgumentException("The tag for dialog_filter_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERSECTION: {
          if ("layout/dialog_filter_section_0".equals(tag)) {
            return new DialogFilterSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_section is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERWEEKLY: {
          if ("layout/dialog_filter_weekly_0".equals(tag)) {
            return new DialogFilterWeeklyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_weekly is invalid. Received: " + tag);
        }
        case  LAYOUT_ECOMICFRAGMENT: {
          if ("layout/e_comic_fragment_0".equals(tag)) {
            return new EComicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for e_comic_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ENOVELFRAGMENT: {
          if ("layout/e_novel_fragment_0".equals(tag)) {
            return new ENovelFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for e_novel_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECOMICRANKING: {
          if ("layout/fragment_e_comic_ranking_0".equals(tag)) {
            return new FragmentEComicRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_comic_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECOMICSECTION: {
          if ("layout/fragment_e_comic_section_0".equals(tag)) {
            return new FragmentEComicSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_comic_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENOVELRANKING: {
          if ("layout/fragment_e_novel_ranking_0".equals(tag)) {
            return new FragmentENovelRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_novel_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENOVELSECTION: {
          if ("layout/fragment_e_novel_section_0".equals(tag)) {
            return new FragmentENovelSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_novel_section is invalid. Received: " + tag);
        }
        // Every case follows the same pattern: an exact tag match builds a binding from the same
        // component and view, and anything else throws IllegalArgumentException naming the layout.
        case  LAYOUT_FRAGMENTSALETITLE: {
          if ("layout/fragment_sale_title_0".equals(tag)) {
            return new FragmentSaleTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBCOMICCOMPLETED: {
          if ("layout/fragment_web_comic_completed_0".equals(tag)) {
            return new FragmentWebComicCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_comic_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBCOMICRANKING: {
          if ("layout/fragment_web_comic_ranking_0".equals(tag)) {
            return new FragmentWebComicRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_comic_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBCOMICWEEK: {
          if ("layout/fragment_web_comic_week_0".equals(tag)) {
            return new FragmentWebComicWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_comic_week is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBNOVELCOMPLETED: {
          if ("layout/fragment_web_novel_completed_0".equals(tag)) {
            return new FragmentWebNovelCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_novel_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBNOVELRANKING: {
          if ("layout/fragment_web_novel_ranking_0".equals(tag)) {
            return new FragmentWebNovelRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_novel_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBNOVELWEEK: {
          if ("layout/fragment_web_novel_week_0".equals(tag)) {
            return new FragmentWebNovelWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_novel_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONBARFILTERRANKING: {
          if ("layout/item_action_bar_filter_ranking_0".equals(tag)) {
            return new ItemActionBarFilterRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_bar_filter_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDECORATIONVIEW: {
          if ("layout/item_decoration_view_0".equals(tag)) {
            return new ItemDecorationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_decoration_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMECOMICHITTITLE: {
          if ("layout/item_e_comic_hit_title_0".equals(tag)) {
            return new ItemEComicHitTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_comic_hit_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMECOMICNEWTITLE: {
          if ("layout/item_e_comic_new_title_0".equals(tag)) {
            return new ItemEComicNewTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_comic_new_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMECOMICRANKING: {
          if ("layout/item_e_comic_ranking_0".equals(tag)) {
            return new ItemEComicRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_comic_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENOVELHITTITLE: {
          if ("layout/item_e_novel_hit_title_0".equals(tag)) {
            return new ItemENovelHitTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_novel_hit_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENOVELNEWTITLE: {
          if ("layout/item_e_novel_new_title_0".equals(tag)) {
            return new ItemENovelNewTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_novel_new_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENOVELRANKING: {
          if ("layout/item_e_novel_ranking_0".equals(tag)) {
            return new ItemENovelRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_novel_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAKETOPBANNER: {
          if ("layout/item_fake_top_banner_0".equals(tag)) {
            return new ItemFakeTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fake_top_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERPUBLISHER: {
          if ("layout/item_filter_publisher_0".equals(tag)) {
            return new ItemFilterPublisherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_publisher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERRANKING: {
          if ("layout/item_filter_ranking_0".equals(tag)) {
            return new ItemFilterRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERSECTIONPUBLISHER: {
          if ("layout/item_filter_section_publisher_0".equals(tag)) {
            return new ItemFilterSectionPublisherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_section_publisher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERSECTIONSORTBY: {
          if ("layout/item_filter_section_sort_by_0".equals(tag)) {
            return new ItemFilterSectionSortByBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_section_sort_by is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERSORTBY: {
          if ("layout/item_filter_sort_by_0".equals(tag)) {
            return new ItemFilterSortByBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_sort_by is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERWEEKLYHEADER: {
          if ("layout/item_filter_weekly_header_0".equals(tag)) {
            return new ItemFilterWeeklyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_weekly_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERTITLESECTION: {
          if ("layout/item_header_title_section_0".equals(tag)) {
            return new ItemHeaderTitleSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_title_section is invalid. Received: " + tag);
        }
        // The tags for item_header_title_section and item_header_title_section_expand share a
        // prefix. equals needs the whole string to match, so
        // "layout/item_header_title_section_expand_0" fails case 32 and is accepted only here in
        // case 33.
        case  LAYOUT_ITEMHEADERTITLESECTIONEXPAND: {
          if ("layout/item_header_title_section_expand_0".equals(tag)) {
            return new ItemHeaderTitleSectionExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_title_section_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALEBANNER: {
          if ("layout/item_sale_banner_0".equals(tag)) {
            return new ItemSaleBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sale_banner is invalid. Received: " + tag);
        }
        // "layout/item_sale_banner1_0" and "layout/item_sale_banner_0" differ by a single
        // character, and each is accepted only by its own case. That keeps
        // ItemSaleBanner1BindingImpl and ItemSaleBannerBindingImpl from being swapped.
        case  LAYOUT_ITEMSALEBANNER1: {
          if ("layout/item_sale_banner1_0".equals(tag)) {
            return new ItemSaleBanner1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sale_banner1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALEPACKAGE: {
          if ("layout/item_sale_package_0".equals(tag)) {
            return new ItemSalePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sale_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALETITLE: {
          if ("layout/item_sale_title_0".equals(tag)) {
            return new ItemSaleTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sale_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALETITLEHEADER: {
          if ("layout/item_sale_title_header_0".equals(tag)) {
            return new ItemSaleTitleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sale_title_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPACEVIEW: {
          if ("layout/item_space_view_0".equals(tag)) {
            return new ItemSpaceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLETOTALFILTER: {
          if ("layout/item_title_total_filter_0".equals(tag)) {
            return new ItemTitleTotalFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_total_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPBANNER: {
          if ("layout/item_top_banner_0".equals(tag)) {
            return new ItemTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBCOMICCOMPLETED: {
          if ("layout/item_web_comic_completed_0".equals(tag)) {
            return new ItemWebComicCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_web_comic_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBCOMICRANKING: {
          if ("layout/item_web_comic_ranking_0".equals(tag)) {
            return new ItemWebComicRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_web_comic_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBCOMICWEEK: {
          if ("layout/item_web_comic_week_0".equals(tag)) {
            return new ItemWebComicWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_web_comic_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBNOVELCOMPLETED: {
          if ("layout/item_web_novel_completed_0".equals(tag)) {
            return new ItemWebNovelCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_web_novel_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBNOVELRANKING: {
          if ("layout/item_web_novel_ranking_0".equals(tag)) {
            return new ItemWebNovelRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_web_novel_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBNOVELWEEK: {
          if ("layout/item_web_novel_week_0".equals(tag)) {
            return new ItemWebNovelWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_web_novel_week is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBCOMICFRAGMENT: {
          if ("layout/web_comic_fragment_0".equals(tag)) {
            return new WebComicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_comic_fragment is invalid. Received: " + tag);
        }
        // The last case handles local number 49. Adding a layout means adding a constant 50, a put
        // and a case after this one, together with the matching tag entry in InnerLayoutIdLookup.
        case  LAYOUT_WEBNOVELFRAGMENT: {
          if ("layout/web_novel_fragment_0".equals(tag)) {
            return new WebNovelFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_novel_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout is not in this module's table.
    // Every known layout either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout with several root views, where the first view's tag is checked. Every
   * path ends in return null, so this overload builds no binding for any layout. Its only other
   * effect is the exception thrown for a known layout whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids a
    // NullPointerException or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload, so an unknown layoutId gives 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Tags on the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. For example, "layout/item_space_view_0"
   * yields R.layout.item_space_view. 0 means "not one of these tags", the same sentinel that
   * INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but the null case is answered with 0 here before any
    // lookup.
    if (tag == null) {
      return 0;
    }
    // This first call triggers initialization of InnerLayoutIdLookup, so its table is built only
    // when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives a null Integer. Returning it directly would fail on auto-unboxing, so it is
    // turned into 0 first. A hit is unboxed to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. For example, 12 becomes "filter" and 0 becomes
   * "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so any id outside 0 to 42 comes
    // back as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules so their layouts can be resolved as well. This class
   * answers only for the 49 layouts in its own tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below. A new list is built on every call, so
    // callers can modify it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base-adapters mapper from the data binding library comes first, followed by the two
    // module mappers below.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    result.add(new com.melralin.popups.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for variable names. Its sKeys table is built when the class is first initialized,
   * in practice on the first call to convertBrIdToString, so code that never converts ids never
   * fills it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 43 matches keys 0 to 42. The keys are consecutive, so every id in that range
     * has a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      // Id 0 is "_all". The other names follow in alphabetical order with ids 1 to 42.
      sKeys.put(0, "_all");
      sKeys.put(1, "banner");
      sKeys.put(2, "eComicRanking");
      sKeys.put(3, "eComicRankingModel");
      sKeys.put(4, "eComicSection");
      sKeys.put(5, "eComicViewModel");
      sKeys.put(6, "eNovelHitTitleModel");
      sKeys.put(7, "eNovelNewTitleModel");
      sKeys.put(8, "eNovelRanking");
      sKeys.put(9, "eNovelRankingModel");
      sKeys.put(10, "eNovelSection");
      sKeys.put(11, "eNovelViewModel");
      sKeys.put(12, "filter");
      sKeys.put(13, "filterRankingViewModel");
      sKeys.put(14, "filterSectionViewModel");
      sKeys.put(15, "filterWeeklyViewModel");
      sKeys.put(16, "headerTitleSection");
      sKeys.put(17, "hitTitleModel");
      sKeys.put(18, "itemPublisher");
      sKeys.put(19, "itemSpace");
      sKeys.put(20, "newTitleModel");
      sKeys.put(21, "novelRankingModel");
      sKeys.put(22, "publisher");
      sKeys.put(23, "ranking");
      sKeys.put(24, "rankingModel");
      sKeys.put(25, "saleModel");
      sKeys.put(26, "saleTitleHeader");
      sKeys.put(27, "sectionExpand");
      sKeys.put(28, "sectionSortBy");
      sKeys.put(29, "sortBy");
      // viewBinderModel and viewHolderModel get separate ids, 30 and 31, so the two names resolve
      // separately.
      sKeys.put(30, "viewBinderModel");
      sKeys.put(31, "viewHolderModel");
      sKeys.put(32, "webComicCompleted");
      sKeys.put(33, "webComicCompletedModel");
      sKeys.put(34, "webComicRanking");
      sKeys.put(35, "webComicWeek");
      sKeys.put(36, "webComicWeekModel");
      sKeys.put(37, "webNovelCompleted");
      sKeys.put(38, "webNovelCompletedModel");
      sKeys.put(39, "webNovelRanking");
      sKeys.put(40, "webNovelWeek");
      sKeys.put(41, "webNovelWeekModel");
      // weeklyHeader is the last entry, id 42. A new variable name added after it would take id
      // 43, and the capacity above would then be one short.
      sKeys.put(42, "weeklyHeader");
    }
  }

  /**
   * Holder class for tag-to-layout entries, which getLayoutId reads. The entries here must match
   * the literals in getDataBinder's cases: a layout whose tag differs between the two would build
   * a binding from a view but not map back from its tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 49 matches the number of puts. There is one entry per layout, keyed by the
     * same "layout/<name>_0" strings that the switch compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each entry pairs a tag string with its R.layout id. This is the inverse of the pairing
      // from INTERNAL_LAYOUT_ID_LOOKUP through to the case tags, so getLayoutId returns the same
      // id that getDataBinder expects for that tag.
      sKeys.put("layout/dialog_filter_ranking_0", com.melralin.comic_novel.R.layout.dialog_filter_ranking);
      sKeys.put("layout/dialog_filter_section_0", com.melralin.comic_novel.R.layout.dialog_filter_section);
      sKeys.put("layout/dialog_filter_weekly_0", com.melralin.comic_novel.R.layout.dialog_filter_weekly);
      sKeys.put("layout/e_comic_fragment_0", com.melralin.comic_novel.R.layout.e_comic_fragment);
      sKeys.put("layout/e_novel_fragment_0", com.melralin.comic_novel.R.layout.e_novel_fragment);
      sKeys.put("layout/fragment_e_comic_ranking_0", com.melralin.comic_novel.R.layout.fragment_e_comic_ranking);
      sKeys.put("layout/fragment_e_comic_section_0", com.melralin.comic_novel.R.layout.fragment_e_comic_section);
      sKeys.put("layout/fragment_e_novel_ranking_0", com.melralin.comic_novel.R.layout.fragment_e_novel_ranking);
      sKeys.put("layout/fragment_e_novel_section_0", com.melralin.comic_novel.R.layout.fragment_e_novel_section);
      sKeys.put("layout/fragment_sale_title_0", com.melralin.comic_novel.R.layout.fragment_sale_title);
      sKeys.put("layout/fragment_web_comic_completed_0", com.melralin.comic_novel.R.layout.fragment_web_comic_completed);
      sKeys.put("layout/fragment_web_comic_ranking_0", com.melralin.comic_novel.R.layout.fragment_web_comic_ranking);
      sKeys.put("layout/fragment_web_comic_week_0", com.melralin.comic_novel.R.layout.fragment_web_comic_week);
      sKeys.put("layout/fragment_web_novel_completed_0", com.melralin.comic_novel.R.layout.fragment_web_novel_completed);
      sKeys.put("layout/fragment_web_novel_ranking_0", com.melralin.comic_novel.R.layout.fragment_web_novel_ranking);
      sKeys.put("layout/fragment_web_novel_week_0", com.melralin.comic_novel.R.layout.fragment_web_novel_week);
      sKeys.put("layout/item_action_bar_filter_ranking_0", com.melralin.comic_novel.R.layout.item_action_bar_filter_ranking);
      sKeys.put("layout/item_decoration_view_0", com.melralin.comic_novel.R.layout.item_decoration_view);
      sKeys.put("layout/item_e_comic_hit_title_0", com.melralin.comic_novel.R.layout.item_e_comic_hit_title);
      sKeys.put("layout/item_e_comic_new_title_0", com.melralin.comic_novel.R.layout.item_e_comic_new_title);
      sKeys.put("layout/item_e_comic_ranking_0", com.melralin.comic_novel.R.layout.item_e_comic_ranking);
      sKeys.put("layout/item_e_novel_hit_title_0", com.melralin.comic_novel.R.layout.item_e_novel_hit_title);
      sKeys.put("layout/item_e_novel_new_title_0", com.melralin.comic_novel.R.layout.item_e_novel_new_title);
      sKeys.put("layout/item_e_novel_ranking_0", com.melralin.comic_novel.R.layout.item_e_novel_ranking);
      sKeys.put("layout/item_fake_top_banner_0", com.melralin.comic_novel.R.layout.item_fake_top_banner);
      sKeys.put("layout/item_filter_publisher_0", com.melralin.comic_novel.R.layout.item_filter_publisher);
      sKeys.put("layout/item_filter_ranking_0", com.melralin.comic_novel.R.layout.item_filter_ranking);
      sKeys.put("layout/item_filter_section_publisher_0", com.melralin.comic_novel.R.layout.item_filter_section_publisher);
      sKeys.put("layout/item_filter_section_sort_by_0", com.melralin.comic_novel.R.layout.item_filter_section_sort_by);
      sKeys.put("layout/item_filter_sort_by_0", com.melralin.comic_novel.R.layout.item_filter_sort_by);
      sKeys.put("layout/item_filter_weekly_header_0", com.melralin.comic_novel.R.layout.item_filter_weekly_header);
      sKeys.put("layout/item_header_title_section_0", com.melralin.comic_novel.R.layout.item_header_title_section);
      sKeys.put("layout/item_header_title_section_expand_0", com.melralin.comic_novel.R.layout.item_header_title_section_expand);
      sKeys.put("layout/item_sale_banner_0", com.melralin.comic_novel.R.layout.item_sale_banner);
      // The banner1 tag is its own key, separate from "layout/item_sale_banner_0" above, so each
      // tag maps back to its own layout.
      sKeys.put("layout/item_sale_banner1_0", com.melralin.comic_novel.R.layout.item_sale_banner1);
      sKeys.put("layout/item_sale_package_0", com.melralin.comic_novel.R.layout.item_sale_package);
      sKeys.put("layout/item_sale_title_0", com.melralin.comic_novel.R.layout.item_sale_title);
      sKeys.put("layout/item_sale_title_header_0", com.melralin.comic_novel.R.layout.item_sale_title_header);
      sKeys.put("layout/item_space_view_0", com.melralin.comic_novel.R.layout.item_space_view);
      sKeys.put("layout/item_title_total_filter_0", com.melralin.comic_novel.R.layout.item_title_total_filter);
      sKeys.put("layout/item_top_banner_0", com.melralin.comic_novel.R.layout.item_top_banner);
      sKeys.put("layout/item_web_comic_completed_0", com.melralin.comic_novel.R.layout.item_web_comic_completed);
      sKeys.put("layout/item_web_comic_ranking_0", com.melralin.comic_novel.R.layout.item_web_comic_ranking);
      sKeys.put("layout/item_web_comic_week_0", com.melralin.comic_novel.R.layout.item_web_comic_week);
      sKeys.put("layout/item_web_novel_completed_0", com.melralin.comic_novel.R.layout.item_web_novel_completed);
      sKeys.put("layout/item_web_novel_ranking_0", com.melralin.comic_novel.R.layout.item_web_novel_ranking);
      sKeys.put("layout/item_web_novel_week_0", com.melralin.comic_novel.R.layout.item_web_novel_week);
      sKeys.put("layout/web_comic_fragment_0", com.melralin.comic_novel.R.layout.web_comic_fragment);
      // Last of the 49 entries. Its tag matches the literal in the LAYOUT_WEBNOVELFRAGMENT case,
      // which keeps both directions of the mapping in agreement for this layout.
      sKeys.put("layout/web_novel_fragment_0", com.melralin.comic_novel.R.layout.web_novel_fragment);
    }
  }
}
