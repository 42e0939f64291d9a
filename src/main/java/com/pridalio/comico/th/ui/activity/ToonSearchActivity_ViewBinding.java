/*
 * Looks up a ToonSearchActivity's views under one root view, stores them in the activity's fields
 * and routes their click, touch, focus and text events to the activity's methods. Each lookup
 * names the field and methods it serves, and ButterKnife's required lookups fail at bind time when
 * an id is missing. The views that get listeners are also kept in private fields, because some
 * have no activity field. unbind() clears the activity's fields and detaches every listener, and
 * it may run only once per binding.
 */
package com.pridalio.comico.th.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

public class ToonSearchActivity_ViewBinding implements Unbinder {


  /**
   * Holds the bound activity until unbind(), and is set to null there so that a later unbind() can
   * tell the bindings are already cleared.
   */
  private ToonSearchActivity target;

  /**
   * The views kept here are the only handles unbind() has on the search_container,
   * layout_search_input and layout_search_button views, which have no field on the activity.
   */
  private View genreGridView;
  private View searchInputView;
  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher searchInputTextWatcher;
  private View clearSearchView;
  private View searchContainerView;
  private View layoutSearchInputView;
  private View layoutSearchButtonView;

  public ToonSearchActivity_ViewBinding(ToonSearchActivity target) {
    // Uses the window's decor view as the root so any id in the activity's content is found, which
    // means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ToonSearchActivity_ViewBinding(final ToonSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'mTitleSearch'", SilapakonTextViewBold.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingView'", RelativeLayout.class);
    target.relaSearch = Utils.findRequiredViewAsType(source, R.id.rela_search, "field 'relaSearch'", RelativeLayout.class);
    // The description string only feeds the error message raised when the id is absent from the
    // root view.
    view = Utils.findRequiredView(source, R.id.listGenre, "field 'mGridGenre', method 'itemClick', and method 'touchGrid'");
    target.mGridGenre = Utils.castView(view, R.id.listGenre, "field 'mGridGenre'", GridView.class);
    genreGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the adapter view and the clicked position reach the activity; the row view and row
        // id are dropped.
        target.itemClick(p0, p2);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Whatever touchGrid returns becomes the listener's result, and true consumes the event so
        // the grid's own touch handling does not see it.
        return target.touchGrid(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_input, "field 'mSearchInput', method 'focusChange', method 'textChanged', and method 'afterTextChanged'");
    target.mSearchInput = Utils.castView(view, R.id.search_input, "field 'mSearchInput'", EditText.class);
    searchInputView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusChange(p1);
      }
    });
    // Both activity methods run from onTextChanged, one after the other, so afterTextChanged on
    // the activity fires on every edit; the other two callbacks are left empty.
    searchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged(p0);
        target.afterTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchInputTextWatcher);
    // The clear button and layout_search_input both call clickLayoutSearch and pass the clicked
    // view, which lets the activity tell the two apart.
    view = Utils.findRequiredView(source, R.id.clear_search, "field 'mClearSearch' and method 'clickLayoutSearch'");
    target.mClearSearch = Utils.castView(view, R.id.clear_search, "field 'mClearSearch'", ImageButton.class);
    clearSearchView = view;
    // DebouncingOnClickListener ignores a second click that comes in a rapid burst, so
    // clickLayoutSearch is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutSearch(p0);
      }
    });
    // Bound as a plain View with no cast, so only View methods are available on mLayoutTop.
    target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_search_top, "field 'mLayoutTop'");
    target.txtChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'txtChoose'", SilapakonTextView.class);
    target.view_pager_search = Utils.findRequiredViewAsType(source, R.id.view_pager_search, "field 'view_pager_search'", ViewPager.class);
    target.tabSearchs = Utils.findRequiredViewAsType(source, R.id.nav_search, "field 'tabSearchs'", TabLayout.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    target.activityRootView = Utils.findRequiredViewAsType(source, R.id.main_search_view, "field 'activityRootView'", RelativeLayout.class);
    // This view is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.search_container, "method 'clickSearch'");
    searchContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_input, "method 'clickLayoutSearch'");
    layoutSearchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutSearch(p0);
      }
    });
    // A tap on layout_search_button is routed to cancel(), not to any of the search handlers.
    view = Utils.findRequiredView(source, R.id.layout_search_button, "method 'cancel'");
    layoutSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ToonSearchActivity target = this.target;
    // A second call to unbind() throws here rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work starts, so a repeated call is rejected even if later
    // steps fail.
    this.target = null;

    target.mTitleSearch = null;
    target.mLoadingView = null;
    target.relaSearch = null;
    target.mGridGenre = null;
    target.mSearchInput = null;
    target.mClearSearch = null;
    target.mLayoutTop = null;
    target.txtChoose = null;
    target.view_pager_search = null;
    target.tabSearchs = null;
    target.layoutTab = null;
    target.activityRootView = null;

    ((AdapterView<?>) genreGridView).setOnItemClickListener(null);
    genreGridView.setOnTouchListener(null);
    genreGridView = null;
    searchInputView.setOnFocusChangeListener(null);
    ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
    searchInputTextWatcher = null;
    searchInputView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    searchContainerView.setOnClickListener(null);
    searchContainerView = null;
    layoutSearchInputView.setOnClickListener(null);
    layoutSearchInputView = null;
    layoutSearchButtonView.setOnClickListener(null);
    layoutSearchButtonView = null;
  }
}
