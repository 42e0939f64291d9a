/*
 * Maps layout ids and tags to data binding classes for five layouts. getDataBinder translates a
 * resource layout id to a local constant 1–5, checks the root view's tag and constructs the
 * matching BindingImpl, and unknown layouts yield null. getLayoutId and convertBrIdToString
 * resolve tags and binding ids through two lazily initialized holder tables, and
 * collectDependencies names further mappers.
 */
package com.melralin.stories;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.stories.databinding.ActivityVideoChapterViewBindingImpl;
import com.melralin.stories.databinding.FragmentStoriesBindingImpl;
import com.melralin.stories.databinding.FragmentStoryItemBindingImpl;
import com.melralin.stories.databinding.FragmentVideoChapterListBindingImpl;
import com.melralin.stories.databinding.ItemVideoChapterListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, which
   * the lookups below read as not registered here.
   */
  private static final int LAYOUT_ACTIVITYVIDEOCHAPTERVIEW = 1;

  private static final int LAYOUT_FRAGMENTSTORIES = 2;

  private static final int LAYOUT_FRAGMENTSTORYITEM = 3;

  private static final int LAYOUT_FRAGMENTVIDEOCHAPTERLIST = 4;

  private static final int LAYOUT_ITEMVIDEOCHAPTERLIST = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_chapter_view, LAYOUT_ACTIVITYVIDEOCHAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stories, LAYOUT_FRAGMENTSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_item, LAYOUT_FRAGMENTSTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_chapter_list, LAYOUT_FRAGMENTVIDEOCHAPTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_chapter_list, LAYOUT_ITEMVIDEOCHAPTERLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the layout is registered here; an id for any other layout reads back
    // 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      // A registered layout whose root has no tag throws rather than returning null, so such a
      // layout never quietly yields no binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOCHAPTERVIEW: {
          // Only the exact _0 tag is accepted; any other tag string, such as one for a different
          // layout, raises IllegalArgumentException naming the tag received.
          if ("layout/activity_video_chapter_view_0".equals(tag)) {
            return new ActivityVideoChapterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_chapter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORIES: {
          if ("layout/fragment_stories_0".equals(tag)) {
            return new FragmentStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYITEM: {
          if ("layout/fragment_story_item_0".equals(tag)) {
            return new FragmentStoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCHAPTERLIST: {
          if ("layout/fragment_video_chapter_list_0".equals(tag)) {
            return new FragmentVideoChapterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_chapter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCHAPTERLIST: {
          if ("layout/item_video_chapter_list_0".equals(tag)) {
            return new ItemVideoChapterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_chapter_list is invalid. Received: " + tag);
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
    // For a registered layout only the first view's tag is checked; every path of this overload
    // then returns null or throws, so it never builds a binding.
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
    // A null tag, or one absent from the table, yields 0, the same not-found value used by
    // INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, for example 5 or higher.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The dependencies are listed with the base adapters mapper first, then the common module's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralin.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initializes a nested holder class only on its first use, so these tables are built
   * when first queried, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys 0–4 are this table's own numbering, with 0 kept for _all.
      sKeys.put(0, "_all");
      sKeys.put(1, "storyIemViewModel");
      sKeys.put(2, "videoChapterItemModel");
      sKeys.put(3, "videoChapterListViewModel");
      sKeys.put(4, "videoChapterViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_video_chapter_view_0", com.melralin.splash.R.layout.activity_video_chapter_view);
      sKeys.put("layout/fragment_stories_0", com.melralin.splash.R.layout.fragment_stories);
      sKeys.put("layout/fragment_story_item_0", com.melralin.splash.R.layout.fragment_story_item);
      sKeys.put("layout/fragment_video_chapter_list_0", com.melralin.splash.R.layout.fragment_video_chapter_list);
      sKeys.put("layout/item_video_chapter_list_0", com.melralin.splash.R.layout.item_video_chapter_list);
    }
  }
}
