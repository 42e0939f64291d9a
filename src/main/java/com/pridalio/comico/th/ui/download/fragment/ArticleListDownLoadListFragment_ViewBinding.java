/*
 * ButterKnife view binding for ArticleListDownLoadListFragment: the constructor looks up each
 * annotated view by id in the inflated layout and assigns it to the matching fragment field, and
 * unbind later sets all those fields to null. The quoted field names are used only in the error
 * raised when a required view is missing. After unbind the fragment's view fields are null, which
 * is why its changeView tests each one before use.
 */
package com.pridalio.comico.th.ui.download.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.download.list.ComicoListView;

public class ArticleListDownLoadListFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ArticleListDownLoadListFragment target;

  /**
   * Each lookup fails if the id is absent or the view is of the wrong type.
   */
  public ArticleListDownLoadListFragment_ViewBinding(ArticleListDownLoadListFragment target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.download_list_list_view, "field 'listView'", ComicoListView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.article_no_download_list_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.txt_no_download = Utils.findRequiredViewAsType(source, R.id.txt_no_download, "field 'txt_no_download'", TextView.class);
    target.txt_no_download_1 = Utils.findRequiredViewAsType(source, R.id.txt_no_download_1, "field 'txt_no_download_1'", TextView.class);
    target.lnTotalDelete = Utils.findRequiredView(source, R.id.lnTotalDelete, "field 'lnTotalDelete'");
    target.mEditLayout = Utils.findRequiredView(source, R.id.boolself_footer_edit_layout, "field 'mEditLayout'");
    target.mDeleteLayout = Utils.findRequiredView(source, R.id.boolself_footer_delete_layout, "field 'mDeleteLayout'");
    target.numberItemsSelected = Utils.findRequiredViewAsType(source, R.id.download_list_number_items_selected, "field 'numberItemsSelected'", TextView.class);
    target.mFooterDeleteButton = Utils.findRequiredViewAsType(source, R.id.download_list_footer_delete_button, "field 'mFooterDeleteButton'", SilapakonTextView.class);
    target.mAllButtonView = Utils.findRequiredViewAsType(source, R.id.download_list_btn_checkbox, "field 'mAllButtonView'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ArticleListDownLoadListFragment target = this.target;
    // A second call to unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so that any later call hits the check above.
    this.target = null;

    target.listView = null;
    target.mEmptyLayout = null;
    target.txt_no_download = null;
    target.txt_no_download_1 = null;
    target.lnTotalDelete = null;
    target.mEditLayout = null;
    target.mDeleteLayout = null;
    target.numberItemsSelected = null;
    target.mFooterDeleteButton = null;
    target.mAllButtonView = null;
  }
}
