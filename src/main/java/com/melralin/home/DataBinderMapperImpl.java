/*
 * Maps this module's 43 layouts from their resource ids and root-view tags to the matching binding
 * classes. getDataBinder turns an R.layout id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It builds the matching binding only
 * when the tag equals that layout's exact string; a missing or wrong tag throws, and an unknown id
 * returns null. getLayoutId runs the other way, from a tag back to the R.layout id, and
 * convertBrIdToString turns local ids 0 to 5 into names. All tables are static and filled once,
 * and the two nested holder classes only build their maps when those maps are first read.
 */
package com.melralin.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.databinding.EventMenuItemBindingImpl;
import com.melralin.home.databinding.FragmentEventBindingImpl;
import com.melralin.home.databinding.FragmentEventMenuBindingImpl;
import com.melralin.home.databinding.HomeFakeFloatingBannerLayoutBindingImpl;
import com.melralin.home.databinding.HomeFragmentBindingImpl;
import com.melralin.home.databinding.HomeItemActionBindingImpl;
import com.melralin.home.databinding.HomeItemActionsBindingImpl;
import com.melralin.home.databinding.HomeItemComicNovelActionBindingImpl;
import com.melralin.home.databinding.HomeItemEventsBindingImpl;
import com.melralin.home.databinding.HomeItemForYouBindingImpl;
import com.melralin.home.databinding.HomeItemHashtagsBindingImpl;
import com.melralin.home.databinding.HomeItemHistoriesBindingImpl;
import com.melralin.home.databinding.HomeItemRankingOtmBindingImpl;
import com.melralin.home.databinding.HomeItemRankingTitleBindingImpl;
import com.melralin.home.databinding.HomeItemRecommendationRectangleBindingImpl;
import com.melralin.home.databinding.HomeItemRecommendationRefreshBindingImpl;
import com.melralin.home.databinding.HomeItemRecommendationSquareBindingImpl;
import com.melralin.home.databinding.HomeItemRecommendationTitleBindingImpl;
import com.melralin.home.databinding.HomeItemRelatedTitlesBindingImpl;
import com.melralin.home.databinding.HomeItemShareBindingImpl;
import com.melralin.home.databinding.HomeItemTopBannerBindingImpl;
import com.melralin.home.databinding.HomeLatestLayoutBindingImpl;
import com.melralin.home.databinding.HomeLatestPageLayoutBindingImpl;
import com.melralin.home.databinding.HomeLineBannerBindingImpl;
import com.melralin.home.databinding.HomeListItemEventBindingImpl;
import com.melralin.home.databinding.HomeListItemForYouBindingImpl;
import com.melralin.home.databinding.HomeListItemHashtagBindingImpl;
import com.melralin.home.databinding.HomeListItemHistoryBindingImpl;
import com.melralin.home.databinding.HomeListItemNoticeBindingImpl;
import com.melralin.home.databinding.HomeListItemRankingOtmBindingImpl;
import com.melralin.home.databinding.HomeListItemRelatedBindingImpl;
import com.melralin.home.databinding.HomeNoticeLayoutBindingImpl;
import com.melralin.home.databinding.HomePremiumGachaBindingImpl;
import com.melralin.home.databinding.HomeRankingLayoutBindingImpl;
import com.melralin.home.databinding.HomeTopBannerLayoutBindingImpl;
import com.melralin.home.databinding.HomeVideoTitleBindingImpl;
import com.melralin.home.databinding.HomeVideoTitleItemBindingImpl;
import com.melralin.home.databinding.HomeWishBindingImpl;
import com.melralin.home.databinding.HomeWishItemBindingImpl;
import com.melralin.home.databinding.RectangleEventMenuItemBindingImpl;
import com.melralin.home.databinding.RectangleEventTitleItemBindingImpl;
import com.melralin.home.databinding.SquareEventBindingImpl;
import com.melralin.home.databinding.SquareEventItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, and each override answers one kind of query for this
 * module's layouts only. Layouts and tags from elsewhere get null or 0 here rather than an
 * exception. The only cross-module link is the list returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are local ids 1 to 43, one per layout, each used once. They only need to be distinct and
   * greater than 0. Their values never leave this class, but they must match between the lookup
   * table and the switch.
   */
  private static final int LAYOUT_EVENTMENUITEM = 1;
  private static final int LAYOUT_FRAGMENTEVENT = 2;
  private static final int LAYOUT_FRAGMENTEVENTMENU = 3;
  private static final int LAYOUT_HOMEFAKEFLOATINGBANNERLAYOUT = 4;
  private static final int LAYOUT_HOMEFRAGMENT = 5;
  private static final int LAYOUT_HOMEITEMACTION = 6;
  private static final int LAYOUT_HOMEITEMACTIONS = 7;
  private static final int LAYOUT_HOMEITEMCOMICNOVELACTION = 8;
  private static final int LAYOUT_HOMEITEMEVENTS = 9;
  private static final int LAYOUT_HOMEITEMFORYOU = 10;
  private static final int LAYOUT_HOMEITEMHASHTAGS = 11;
  private static final int LAYOUT_HOMEITEMHISTORIES = 12;
  private static final int LAYOUT_HOMEITEMRANKINGOTM = 13;
  private static final int LAYOUT_HOMEITEMRANKINGTITLE = 14;
  private static final int LAYOUT_HOMEITEMRECOMMENDATIONRECTANGLE = 15;
  private static final int LAYOUT_HOMEITEMRECOMMENDATIONREFRESH = 16;
  private static final int LAYOUT_HOMEITEMRECOMMENDATIONSQUARE = 17;
  private static final int LAYOUT_HOMEITEMRECOMMENDATIONTITLE = 18;
  private static final int LAYOUT_HOMEITEMRELATEDTITLES = 19;
  private static final int LAYOUT_HOMEITEMSHARE = 20;
  private static final int LAYOUT_HOMEITEMTOPBANNER = 21;
  private static final int LAYOUT_HOMELATESTLAYOUT = 22;
  private static final int LAYOUT_HOMELATESTPAGELAYOUT = 23;
  private static final int LAYOUT_HOMELINEBANNER = 24;
  private static final int LAYOUT_HOMELISTITEMEVENT = 25;
  private static final int LAYOUT_HOMELISTITEMFORYOU = 26;
  private static final int LAYOUT_HOMELISTITEMHASHTAG = 27;
  private static final int LAYOUT_HOMELISTITEMHISTORY = 28;
  private static final int LAYOUT_HOMELISTITEMNOTICE = 29;
  private static final int LAYOUT_HOMELISTITEMRANKINGOTM = 30;
  private static final int LAYOUT_HOMELISTITEMRELATED = 31;
  private static final int LAYOUT_HOMENOTICELAYOUT = 32;
  private static final int LAYOUT_HOMEPREMIUMGACHA = 33;
  private static final int LAYOUT_HOMERANKINGLAYOUT = 34;
  private static final int LAYOUT_HOMETOPBANNERLAYOUT = 35;
  private static final int LAYOUT_HOMEVIDEOTITLE = 36;
  private static final int LAYOUT_HOMEVIDEOTITLEITEM = 37;
  private static final int LAYOUT_HOMEWISH = 38;
  private static final int LAYOUT_HOMEWISHITEM = 39;
  private static final int LAYOUT_RECTANGLEEVENTMENUITEM = 40;
  private static final int LAYOUT_RECTANGLEEVENTTITLEITEM = 41;
  private static final int LAYOUT_SQUAREEVENT = 42;
  /**
   * Adding a layout takes four matching edits: a new id 44 here, a put in the static block, a case
   * in the single-view switch, and a key in InnerLayoutIdLookup. Missing any one of them leaves
   * the tables out of step.
   */
  private static final int LAYOUT_SQUAREEVENTITEM = 43;
  /**
   * This table converts an R.layout resource id into one of the small local ids above. The initial
   * capacity of 43 equals the number of entries. Adding more only makes the array grow; it does
   * not fail.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);
  static {
    // Each row pairs a layout's R.layout id with its local id. The block runs once at class
    // initialization, after the field above is assigned, because static initializers run in
    // textual order. Moving the block above the declaration would not compile, since it would be
    // an illegal forward reference. If two rows used the same key, the later put would replace the
    // earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_menu_item, LAYOUT_EVENTMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_menu, LAYOUT_FRAGMENTEVENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fake_floating_banner_layout, LAYOUT_HOMEFAKEFLOATINGBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_action, LAYOUT_HOMEITEMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_actions, LAYOUT_HOMEITEMACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_comic_novel_action, LAYOUT_HOMEITEMCOMICNOVELACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_events, LAYOUT_HOMEITEMEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_for_you, LAYOUT_HOMEITEMFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_hashtags, LAYOUT_HOMEITEMHASHTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_histories, LAYOUT_HOMEITEMHISTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_ranking_otm, LAYOUT_HOMEITEMRANKINGOTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_ranking_title, LAYOUT_HOMEITEMRANKINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_recommendation_rectangle, LAYOUT_HOMEITEMRECOMMENDATIONRECTANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_recommendation_refresh, LAYOUT_HOMEITEMRECOMMENDATIONREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_recommendation_square, LAYOUT_HOMEITEMRECOMMENDATIONSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_recommendation_title, LAYOUT_HOMEITEMRECOMMENDATIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_related_titles, LAYOUT_HOMEITEMRELATEDTITLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_share, LAYOUT_HOMEITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_top_banner, LAYOUT_HOMEITEMTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_latest_layout, LAYOUT_HOMELATESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_latest_page_layout, LAYOUT_HOMELATESTPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_line_banner, LAYOUT_HOMELINEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_item_event, LAYOUT_HOMELISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_item_for_you, LAYOUT_HOMELISTITEMFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_item_hashtag, LAYOUT_HOMELISTITEMHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_item_history, LAYOUT_HOMELISTITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_item_notice, LAYOUT_HOMELISTITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_item_ranking_otm, LAYOUT_HOMELISTITEMRANKINGOTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_item_related, LAYOUT_HOMELISTITEMRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_notice_layout, LAYOUT_HOMENOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_premium_gacha, LAYOUT_HOMEPREMIUMGACHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ranking_layout, LAYOUT_HOMERANKINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_banner_layout, LAYOUT_HOMETOPBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_video_title, LAYOUT_HOMEVIDEOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_video_title_item, LAYOUT_HOMEVIDEOTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_wish, LAYOUT_HOMEWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_wish_item, LAYOUT_HOMEWISHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectangle_event_menu_item, LAYOUT_RECTANGLEEVENTMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectangle_event_title_item, LAYOUT_RECTANGLEEVENTTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.square_event, LAYOUT_SQUAREEVENT);
    // This is the last row, and its local id 43 is the highest, so the ids run from 1 to 43 with
    // no gaps.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.square_event_item, LAYOUT_SQUAREEVENTITEM);
  }
  /**
   * Takes the inflated root view and its layout id and has three outcomes. It returns a new
   * binding when the layout is known and the tag matches. It throws when the layout is known but
   * the tag is null or wrong, and it returns null when the layout is not one of this module's.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the local ids start at 1, so 0 always
    // means the layout is not in this module. For example, R.layout.home_wish gives 38, while an
    // id from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layoutId skips the whole block and ends at the null return. The view is never
    // touched in that case, so a null view only fails when the layout is one of the 43 listed
    // here.
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view really came from the layout named by layoutId,
      // because the id alone cannot prove it.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so each case can compare against a non-null
      // value. It raises a plain RuntimeException, unlike the IllegalArgumentException for a tag
      // that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case takes the same two steps: it compares the tag with that layout's exact string
      // and builds the binding, or it throws with the received tag in the message. No case falls
      // through, because each one returns or throws. Every local id from 1 to 43 has a case, and
      // the lookup yields nothing else above 0.
      switch(localizedLayoutId) {
        // Trace for R.layout.event_menu_item: the lookup gives 1 and this case runs. A root tagged
        // "layout/event_menu_item_0" then yields an EventMenuItemBindingImpl built from the same
        // component and view that were passed in.
        case  LAYOUT_EVENTMENUITEM: {
          // The literal is the receiver of equals, so a tag of another type, such as an Integer,
          // just compares unequal. It then reaches the throw below rather than failing with a cast
          // error.
          if ("layout/event_menu_item_0".equals(tag)) {
            return new EventMenuItemBindingImpl(component, view);
          }
          // Reached when a view with some other tag is passed with this layout's id. The message
          // shows the tag that was received, which tells which layout the view actually came from.
          throw new IllegalArgumentException("The tag for event_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTMENU: {
          if ("layout/fragment_event_menu_0".equals(tag)) {
            return new FragmentEventMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFAKEFLOATINGBANNERLAYOUT: {
          if ("layout/home_fake_floating_banner_layout_0".equals(tag)) {
            return new HomeFakeFloatingBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fake_floating_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMACTION: {
          if ("layout/home_item_action_0".equals(tag)) {
            return new HomeItemActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_action is invalid. Received: " + tag);
        }
        // The tags for home_item_action and home_item_actions differ by one letter. Because equals
        // needs the full string, a view of one layout passed with the other layout's id still
        // throws and never binds to the wrong class.
        case  LAYOUT_HOMEITEMACTIONS: {
          if ("layout/home_item_actions_0".equals(tag)) {
            return new HomeItemActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMCOMICNOVELACTION: {
          if ("layout/home_item_comic_novel_action_0".equals(tag)) {
            return new HomeItemComicNovelActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_comic_novel_action is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMEVENTS: {
          if ("layout/home_item_events_0".equals(tag)) {
            return new HomeItemEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_events is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMFORYOU: {
          if ("layout/home_item_for_you_0".equals(tag)) {
            return new HomeItemForYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_for_you is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMHASHTAGS: {
          if ("layout/home_item_hashtags_0".equals(tag)) {
            return new HomeItemHashtagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_hashtags is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMHISTORIES: {
          if ("layout/home_item_histories_0".equals(tag)) {
            return new HomeItemHistoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_histories is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMRANKINGOTM: {
          if ("layout/home_item_ranking_otm_0".equals(tag)) {
            return new HomeItemRankingOtmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_ranking_otm is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMRANKINGTITLE: {
          if ("layout/home_item_ranking_title_0".equals(tag)) {
            return new HomeItemRankingTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_ranking_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMRECOMMENDATIONRECTANGLE: {
          if ("layout/home_item_recommendation_rectangle_0".equals(tag)) {
            return new HomeItemRecommendationRectangleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_recommendation_rectangle is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMRECOMMENDATIONREFRESH: {
          if ("layout/home_item_recommendation_refresh_0".equals(tag)) {
            return new HomeItemRecommendationRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_recommendation_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMRECOMMENDATIONSQUARE: {
          if ("layout/home_item_recommendation_square_0".equals(tag)) {
            return new HomeItemRecommendationSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_recommendation_square is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMRECOMMENDATIONTITLE: {
          if ("layout/home_item_recommendation_title_0".equals(tag)) {
            return new HomeItemRecommendationTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_recommendation_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMRELATEDTITLES: {
          if ("layout/home_item_related_titles_0".equals(tag)) {
            return new HomeItemRelatedTitlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_related_titles is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMSHARE: {
          if ("layout/home_item_share_0".equals(tag)) {
            return new HomeItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMTOPBANNER: {
          if ("layout/home_item_top_banner_0".equals(tag)) {
            return new HomeItemTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_top_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELATESTLAYOUT: {
          if ("layout/home_latest_layout_0".equals(tag)) {
            return new HomeLatestLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_latest_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELATESTPAGELAYOUT: {
          if ("layout/home_latest_page_layout_0".equals(tag)) {
            return new HomeLatestPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_latest_page_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELINEBANNER: {
          if ("layout/home_line_banner_0".equals(tag)) {
            return new HomeLineBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_line_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTITEMEVENT: {
          if ("layout/home_list_item_event_0".equals(tag)) {
            return new HomeListItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTITEMFORYOU: {
          if ("layout/home_list_item_for_you_0".equals(tag)) {
            return new HomeListItemForYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_item_for_you is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTITEMHASHTAG: {
          if ("layout/home_list_item_hashtag_0".equals(tag)) {
            return new HomeListItemHashtagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_item_hashtag is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTITEMHISTORY: {
          if ("layout/home_list_item_history_0".equals(tag)) {
            return new HomeListItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTITEMNOTICE: {
          if ("layout/home_list_item_notice_0".equals(tag)) {
            return new HomeListItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTITEMRANKINGOTM: {
          if ("layout/home_list_item_ranking_otm_0".equals(tag)) {
            return new HomeListItemRankingOtmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_item_ranking_otm is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTITEMRELATED: {
          if ("layout/home_list_item_related_0".equals(tag)) {
            return new HomeListItemRelatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_item_related is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENOTICELAYOUT: {
          if ("layout/home_notice_layout_0".equals(tag)) {
            return new HomeNoticeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_notice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPREMIUMGACHA: {
          if ("layout/home_premium_gacha_0".equals(tag)) {
            return new HomePremiumGachaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_premium_gacha is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMERANKINGLAYOUT: {
          if ("layout/home_ranking_layout_0".equals(tag)) {
            return new HomeRankingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_ranking_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOPBANNERLAYOUT: {
          if ("layout/home_top_banner_layout_0".equals(tag)) {
            return new HomeTopBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_top_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEVIDEOTITLE: {
          if ("layout/home_video_title_0".equals(tag)) {
            return new HomeVideoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_video_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEVIDEOTITLEITEM: {
          if ("layout/home_video_title_item_0".equals(tag)) {
            return new HomeVideoTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_video_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEWISH: {
          if ("layout/home_wish_0".equals(tag)) {
            return new HomeWishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_wish is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEWISHITEM: {
          if ("layout/home_wish_item_0".equals(tag)) {
            return new HomeWishItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_wish_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECTANGLEEVENTMENUITEM: {
          if ("layout/rectangle_event_menu_item_0".equals(tag)) {
            return new RectangleEventMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rectangle_event_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECTANGLEEVENTTITLEITEM: {
          if ("layout/rectangle_event_title_item_0".equals(tag)) {
            return new RectangleEventTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rectangle_event_title_item is invalid. Received: " + tag);
        }
        // square_event and square_event_item each need their own exact string, like the rectangle
        // pair above. A view passed under the other layout's id always reaches a throw.
        case  LAYOUT_SQUAREEVENT: {
          if ("layout/square_event_0".equals(tag)) {
            return new SquareEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for square_event is invalid. Received: " + tag);
        }
        // This is the last of the 43 cases. Its tag string must equal the key used in
        // InnerLayoutIdLookup; otherwise getLayoutId would report a layout that this method then
        // rejects.
        case  LAYOUT_SQUAREEVENTITEM: {
          if ("layout/square_event_item_0".equals(tag)) {
            return new SquareEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for square_event_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every path inside the block returns or throws.
    // Null, not an exception, is the answer for a layout this mapper does not know.
    return null;
  }

  /**
   * This variant receives an array of root views, and only views[0] is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below stays
    // within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method, where 0 again means a layout from
    // elsewhere.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first view has no tag throws the same RuntimeException as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For any of the 43 known layouts whose first view is tagged,
      // control passes through it and the method returns null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: it takes a root-view tag and returns the
   * R.layout id of its layout. It returns 0 when the tag is null or is not one of the 43 strings.
   * For example, "layout/home_fragment_0" gives R.layout.home_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking null first only skips the lookup, because the map has no null key and
    // HashMap.get(null) would also come back null and give 0.
    if (tag == null) {
      return 0;
    }
    // The HashMap match is exact and case-sensitive, so a tag with a different suffix or different
    // casing finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before the unboxing. Returning tmpVal directly for a missing key
    // would unbox null and throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local id into its name by reading InnerBrLookup, which knows ids 0 to 5. So 2 gives
   * "premiumGachaViewModel", while 6 or -1 gives null because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, with the base adapters first and then the common
   * module. Each call makes two new instances, and nothing here caches them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper and the next are written fully qualified because they share this class's simple
    // name, and importing either would clash with the class declared in this file.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table behind convertBrIdToString. As a nested static class it is initialized on
   * first access to sKeys rather than when the outer class loads, so its table is only built if a
   * name is ever requested.
   */
  private static class InnerBrLookup {
    /**
     * Six entries with keys 0 through 5, so the initial capacity of 6 fits them without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Key 0 maps to "_all", and the names that follow are in ascending string order. The number
      // each name gets is part of what convertBrIdToString returns, so renumbering changes its
      // answers.
      sKeys.put(0, "_all");
      sKeys.put(1, "items");
      sKeys.put(2, "premiumGachaViewModel");
      sKeys.put(3, "viewBinderModel");
      sKeys.put(4, "viewHolderModel");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holder for getLayoutId's tag-to-layout table, initialized lazily in the same way as
   * InnerBrLookup. Its keys are the 43 strings the switch in getDataBinder compares against, and
   * its values are the R.layout ids in INTERNAL_LAYOUT_ID_LOOKUP, so the three tables must be
   * changed together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 43 equals the entry count. HashMap grows past its load factor
     * anyway, so the table still works if layouts are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key is the literal tag of a layout's root view. A repeated key would keep only the
      // last value put, and the earlier layout would then be unreachable through getLayoutId.
      sKeys.put("layout/event_menu_item_0", R.layout.event_menu_item);
      sKeys.put("layout/fragment_event_0", R.layout.fragment_event);
      sKeys.put("layout/fragment_event_menu_0", R.layout.fragment_event_menu);
      sKeys.put("layout/home_fake_floating_banner_layout_0", R.layout.home_fake_floating_banner_layout);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_item_action_0", R.layout.home_item_action);
      sKeys.put("layout/home_item_actions_0", R.layout.home_item_actions);
      sKeys.put("layout/home_item_comic_novel_action_0", R.layout.home_item_comic_novel_action);
      sKeys.put("layout/home_item_events_0", R.layout.home_item_events);
      sKeys.put("layout/home_item_for_you_0", R.layout.home_item_for_you);
      sKeys.put("layout/home_item_hashtags_0", R.layout.home_item_hashtags);
      sKeys.put("layout/home_item_histories_0", R.layout.home_item_histories);
      sKeys.put("layout/home_item_ranking_otm_0", R.layout.home_item_ranking_otm);
      sKeys.put("layout/home_item_ranking_title_0", R.layout.home_item_ranking_title);
      sKeys.put("layout/home_item_recommendation_rectangle_0", R.layout.home_item_recommendation_rectangle);
      sKeys.put("layout/home_item_recommendation_refresh_0", R.layout.home_item_recommendation_refresh);
      sKeys.put("layout/home_item_recommendation_square_0", R.layout.home_item_recommendation_square);
      sKeys.put("layout/home_item_recommendation_title_0", R.layout.home_item_recommendation_title);
      sKeys.put("layout/home_item_related_titles_0", R.layout.home_item_related_titles);
      sKeys.put("layout/home_item_share_0", R.layout.home_item_share);
      sKeys.put("layout/home_item_top_banner_0", R.layout.home_item_top_banner);
      sKeys.put("layout/home_latest_layout_0", R.layout.home_latest_layout);
      sKeys.put("layout/home_latest_page_layout_0", R.layout.home_latest_page_layout);
      sKeys.put("layout/home_line_banner_0", R.layout.home_line_banner);
      sKeys.put("layout/home_list_item_event_0", R.layout.home_list_item_event);
      sKeys.put("layout/home_list_item_for_you_0", R.layout.home_list_item_for_you);
      sKeys.put("layout/home_list_item_hashtag_0", R.layout.home_list_item_hashtag);
      sKeys.put("layout/home_list_item_history_0", R.layout.home_list_item_history);
      sKeys.put("layout/home_list_item_notice_0", R.layout.home_list_item_notice);
      sKeys.put("layout/home_list_item_ranking_otm_0", R.layout.home_list_item_ranking_otm);
      sKeys.put("layout/home_list_item_related_0", R.layout.home_list_item_related);
      sKeys.put("layout/home_notice_layout_0", R.layout.home_notice_layout);
      sKeys.put("layout/home_premium_gacha_0", R.layout.home_premium_gacha);
      sKeys.put("layout/home_ranking_layout_0", R.layout.home_ranking_layout);
      sKeys.put("layout/home_top_banner_layout_0", R.layout.home_top_banner_layout);
      sKeys.put("layout/home_video_title_0", R.layout.home_video_title);
      sKeys.put("layout/home_video_title_item_0", R.layout.home_video_title_item);
      sKeys.put("layout/home_wish_0", R.layout.home_wish);
      sKeys.put("layout/home_wish_item_0", R.layout.home_wish_item);
      sKeys.put("layout/rectangle_event_menu_item_0", R.layout.rectangle_event_menu_item);
      sKeys.put("layout/rectangle_event_title_item_0", R.layout.rectangle_event_title_item);
      sKeys.put("layout/square_event_0", R.layout.square_event);
      sKeys.put("layout/square_event_item_0", R.layout.square_event_item);
    }
  }
}
