/*
 * The constructor finds each view under source by id and stores it in the holder's field.
 * Butterknife's findRequired calls throw an IllegalStateException naming the field when the id is
 * missing or the view has the wrong class, so the holder's layout must contain all eleven ids.
 * unbind nulls those same fields and can run only once.
 */
package com.pridalio.comico.th.adapter.holder.foryou;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image.GlideImageView;

public class TitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private TitleViewHolder target;

  public TitleViewHolder_ViewBinding(TitleViewHolder target, View source) {
    this.target = target;

    // Bound as a plain View, without a type check; the same holds for vwUndoContainer.
    target.vwTitleContainer = Utils.findRequiredView(source, R.id.vwTitleContainer, "field 'vwTitleContainer'");
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvGenre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tvGenre'", TextView.class);
    // Cover and background must be GlideImageView in the layout, or the cast check throws.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", GlideImageView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", GlideImageView.class);
    target.spinnerOptions = Utils.findRequiredViewAsType(source, R.id.spinner_for_you_option, "field 'spinnerOptions'", Spinner.class);
    target.vwUndoContainer = Utils.findRequiredView(source, R.id.vwUndoContainer, "field 'vwUndoContainer'");
    target.tvUndo = Utils.findRequiredViewAsType(source, R.id.tv_undo, "field 'tvUndo'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vwTitleContainer = null;
    target.tvRank = null;
    target.tvShortDescription = null;
    target.tvTitleName = null;
    target.tvAuthor = null;
    target.tvGenre = null;
    target.imgCover = null;
    target.imgBackground = null;
    target.spinnerOptions = null;
    target.vwUndoContainer = null;
    target.tvUndo = null;
  }
}
