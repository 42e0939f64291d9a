/*
 * Binds the chapter-name text view of a chapter row holder and releases it again. The constructor
 * looks the view up in the row by id, and unbind clears it, throwing if it is called a second
 * time.
 */
package com.pridalio.comico.th.ui.packages;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class PackageDetailActivity$ListChapterAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PackageDetailActivity.ListChapterAdapter.ItemViewHolder target;

  public PackageDetailActivity$ListChapterAdapter$ItemViewHolder_ViewBinding(
      PackageDetailActivity.ListChapterAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mChapterName = Utils.findRequiredViewAsType(source, R.id.chapter_name_tv, "field 'mChapterName'", SilapakonTextView.class);
  }

  @Override
  public void unbind() {
    PackageDetailActivity.ListChapterAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChapterName = null;
  }
}
