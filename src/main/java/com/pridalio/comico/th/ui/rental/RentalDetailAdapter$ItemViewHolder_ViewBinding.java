/*
 * Fills the thumbnail, title-name and author-name fields of a RentalDetailAdapter row holder from
 * the row's views, failing with an exception naming the field if an id is missing or of the wrong
 * type. unbind nulls the three fields and can run only once. No click wiring happens here, because
 * the adapter sets each row's click listener when it binds data.
 */
package com.pridalio.comico.th.ui.rental;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

public class RentalDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {

	private RentalDetailAdapter.ItemViewHolder target;

	public RentalDetailAdapter$ItemViewHolder_ViewBinding(
		RentalDetailAdapter.ItemViewHolder target,
		View source
	) {
		this.target = target;

		target.mTitleThumbImg =
			Utils.findRequiredViewAsType(
				source,
				R.id.thumbnail_rental_title_img,
				"field 'mTitleThumbImg'",
				ImageView.class
			);
		target.mRentalTitleNameTv =
			Utils.findRequiredViewAsType(
				source,
				R.id.rental_detail_item_title_name,
				"field 'mRentalTitleNameTv'",
				SilapakonTextViewBold.class
			);
		target.viewAuthorName =
			Utils.findRequiredViewAsType(
				source,
				R.id.rental_detail_item_author_name,
				"field 'viewAuthorName'",
				SilapakonTextView.class
			);
	}

	@Override
	public void unbind() {
		// A second unbind finds target already null and throws.
		RentalDetailAdapter.ItemViewHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleThumbImg = null;
		target.mRentalTitleNameTv = null;
		target.viewAuthorName = null;
	}
}
