/*
 * Connects MainBookShelfFragment's annotated fields and click handlers to views under the given
 * root. The constructor looks up each id, assigns the fragment's field and, for the list and the
 * eight buttons, attaches listeners that forward to onItemClick or itemClick, keeping its own
 * reference to each of those views. unbind undoes this by nulling every field, detaching each
 * listener and dropping the target. A second unbind throws.
 */
package com.pridalio.comico.th.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

/**
 * T accepts the fragment or a subclass. target holds it until unbind.
 */
public class MainBookShelfFragment_ViewBinding<T extends MainBookShelfFragment> implements Unbinder {
  protected T target;

  /**
   * Private references kept so that unbind can detach the listeners after it has already cleared
   * the fragment's fields.
   */
  private View bookshelfListView;
  private View userLoginButton;
  private View fbLoginButton;
  private View ggLoginButton;
  private View twLoginButton;
  private View deleteButton;
  private View deleteAllButton;
  private View cancelButton;
  private View editButton;

  @UiThread
  public MainBookShelfFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list fills mListView and also forwards item clicks to onItemClick with all four
    // arguments unchanged.
    view = Utils.findRequiredView(source, R.id.bookshelf_list_view, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.bookshelf_list_view, "field 'mListView'", ListView.class);
    bookshelfListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_login_button, "field 'mLoginButtonPayco' and method 'itemClick'");
    target.mLoginButtonPayco = view;
    userLoginButton = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // pending, so rapid taps reach itemClick once. Every button here calls the same itemClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_login_button, "field 'mLoginFBButton' and method 'itemClick'");
    target.mLoginFBButton = view;
    fbLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gg_login_button, "field 'mLoginGGButton' and method 'itemClick'");
    target.mLoginGGButton = view;
    ggLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tw_login_button, "field 'mLoginTWButton' and method 'itemClick'");
    target.mLoginTWButton = view;
    twLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // Views with no handler are only looked up and cast to the field's type. A view of another
    // type makes the lookup throw.
    target.mEmptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMessage'", TextView.class);
    target.mFooterMenuLayout = Utils.findRequiredViewAsType(source, R.id.boolself_footer_menu_layout, "field 'mFooterMenuLayout'", LinearLayout.class);
    target.mFooterEditLayout = Utils.findRequiredViewAsType(source, R.id.boolself_footer_edit_layout, "field 'mFooterEditLayout'", LinearLayout.class);
    target.mFooterLayerLayout = Utils.findRequiredViewAsType(source, R.id.bookshelf_footer_layout, "field 'mFooterLayerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'mButtonDelete' and method 'itemClick'");
    target.mButtonDelete = view;
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all_button, "field 'mButtonDeleteAll' and method 'itemClick'");
    target.mButtonDeleteAll = view;
    deleteAllButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mButtonCancel' and method 'itemClick'");
    target.mButtonCancel = view;
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_button, "field 'mButtonEdit' and method 'itemClick'");
    target.mButtonEdit = view;
    editButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.layoutList = Utils.findRequiredViewAsType(source, R.id.bookshelf_list_layout, "field 'layoutList'", RelativeLayout.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment is retained across configuration changes, so clearing these fields keeps it
    // from holding views of a destroyed layout.
    target.mListView = null;
    target.mLoginButtonPayco = null;
    target.mLoginFBButton = null;
    target.mLoginGGButton = null;
    target.mLoginTWButton = null;
    target.mEmptyMessage = null;
    target.mFooterMenuLayout = null;
    target.mFooterEditLayout = null;
    target.mFooterLayerLayout = null;
    target.mButtonDelete = null;
    target.mButtonDeleteAll = null;
    target.mButtonCancel = null;
    target.mButtonEdit = null;
    target.mLoadingLayout = null;
    target.layoutList = null;
    target.layoutLogin = null;

    ((AdapterView<?>) bookshelfListView).setOnItemClickListener(null);
    bookshelfListView = null;
    userLoginButton.setOnClickListener(null);
    userLoginButton = null;
    fbLoginButton.setOnClickListener(null);
    fbLoginButton = null;
    ggLoginButton.setOnClickListener(null);
    ggLoginButton = null;
    twLoginButton.setOnClickListener(null);
    twLoginButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    deleteAllButton.setOnClickListener(null);
    deleteAllButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    editButton.setOnClickListener(null);
    editButton = null;

    this.target = null;
  }
}
