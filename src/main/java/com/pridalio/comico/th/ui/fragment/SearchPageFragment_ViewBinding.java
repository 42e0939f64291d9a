/*
 * Binds SearchPageFragment's views. The constructor finds each view in the inflated layout and
 * assigns it to the matching fragment field, routes list item clicks to itemClick with the row
 * position, and routes button clicks to searchOther. unbind reverses this: it nulls the fields and
 * removes both listeners.
 */
package com.pridalio.comico.th.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonButton;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class SearchPageFragment_ViewBinding implements Unbinder {
  private SearchPageFragment target;

  /**
   * Kept so unbind can remove the listeners after the fragment fields are cleared.
   */
  private View listSearchView;
  private View buttonSearchView;

  public SearchPageFragment_ViewBinding(final SearchPageFragment target, View source) {
    this.target = target;

    View view;
    // A missing id in the layout fails here at bind time, with the description naming the field
    // and method.
    view = Utils.findRequiredView(source, R.id.list_search_book, "field 'listSearch' and method 'itemClick'");
    target.listSearch = Utils.castView(view, R.id.list_search_book, "field 'listSearch'", ListView.class);
    listSearchView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the parent, row view and id are dropped.
        target.itemClick(p2);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyView'", RelativeLayout.class);
    target.empty_layout_indo = Utils.findRequiredViewAsType(source, R.id.empty_layout_indo, "field 'empty_layout_indo'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_search_other, "field 'mTitle'", SilapakonTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search_other, "field 'mButtonSearch' and method 'searchOther'");
    target.mButtonSearch = Utils.castView(view, R.id.btn_search_other, "field 'mButtonSearch'", SilapakonButton.class);
    buttonSearchView = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap posts one
    // search event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchOther();
      }
    });
  }

  @Override
  public void unbind() {
    SearchPageFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSearch = null;
    target.mEmptyView = null;
    target.empty_layout_indo = null;
    target.mTitle = null;
    target.mButtonSearch = null;

    ((AdapterView<?>) listSearchView).setOnItemClickListener(null);
    listSearchView = null;
    buttonSearchView.setOnClickListener(null);
    buttonSearchView = null;
  }
}
