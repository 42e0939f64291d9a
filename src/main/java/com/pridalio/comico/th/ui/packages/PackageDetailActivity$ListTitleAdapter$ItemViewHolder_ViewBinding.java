/*
 * Wires the six views of a title row holder from its inflated row view and clears them again on
 * unbind. The constructor must run before the holder touches any of those fields. Unbind works
 * only once per binding, since it nulls the stored target before clearing the fields.
 */
package com.pridalio.comico.th.ui.packages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.github.chuross.library.ExpandableLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class PackageDetailActivity$ListTitleAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PackageDetailActivity.ListTitleAdapter.ItemViewHolder target;

  public PackageDetailActivity$ListTitleAdapter$ItemViewHolder_ViewBinding(
      PackageDetailActivity.ListTitleAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view is not of the given
    // class, so a layout mismatch shows up here when the holder is built.
    target.mTitleThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail_image_view, "field 'mTitleThumbnail'", GlideImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'mTitleName'", SilapakonTextView.class);
    target.mTitleAuthorTv = Utils.findRequiredViewAsType(source, R.id.title_author_tv, "field 'mTitleAuthorTv'", SilapakonTextView.class);
    target.mChapterCount = Utils.findRequiredViewAsType(source, R.id.chapter_count_tv, "field 'mChapterCount'", SilapakonTextView.class);
    target.mExpandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'mExpandLayout'", ExpandableLayout.class);
    target.mChapterListview = Utils.findRequiredViewAsType(source, R.id.chapter_listview, "field 'mChapterListview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PackageDetailActivity.ListTitleAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind call hits the check
    // above.
    this.target = null;

    target.mTitleThumbnail = null;
    target.mTitleName = null;
    target.mTitleAuthorTv = null;
    target.mChapterCount = null;
    target.mExpandLayout = null;
    target.mChapterListview = null;
  }
}
