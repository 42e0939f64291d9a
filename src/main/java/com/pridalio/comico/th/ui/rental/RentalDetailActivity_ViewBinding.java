/*
 * Attaches RentalDetailActivity's list, loading layout and gift name view to the views found by
 * id, and sends clicks on the close image to its onClick. The single-argument form searches the
 * window's decor view, so the activity's content view must already be set. unbind clears the
 * fields and the click listener and throws if called a second time.
 */
package com.pridalio.comico.th.ui.rental;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

public class RentalDetailActivity_ViewBinding implements Unbinder {

	private RentalDetailActivity target;
	private View closeButtonView;

	public RentalDetailActivity_ViewBinding(RentalDetailActivity target) {
		this(
			target,
			target.getWindow()
				.getDecorView()
		);
	}

	public RentalDetailActivity_ViewBinding(
		final RentalDetailActivity target,
		View source
	) {
		this.target = target;

		target.mRecyclerView =
			Utils.findRequiredViewAsType(
				source,
				R.id.rental_listview,
				"field 'mRecyclerView'",
				RecyclerView.class
			);
		target.mLoadingLayout =
			Utils.findRequiredViewAsType(
				source,
				R.id.loading_layout,
				"field 'mLoadingLayout'",
				RelativeLayout.class
			);
		target.viewGiftName =
			Utils.findRequiredViewAsType(
				source,
				R.id.rental_detail_layout_gift_name,
				"field 'viewGiftName'",
				SilapakonTextViewBold.class
			);
		// The close image has no field of its own; the view is kept only so its listener can be
		// removed.
		View view =
			Utils.findRequiredView(
				source,
				R.id.close_button_img,
				"method 'onClick'"
			);
		closeButtonView = view;
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void
				doClick(View p0) {
					// Passes the clicked view through, which lets onClick compare its id.
					target.onClick(p0);
				}
			}
		);
	}

	@Override
	public void unbind() {
		RentalDetailActivity target = this.target;
		// Clearing target before the fields makes repeated unbind calls fail fast.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mLoadingLayout = null;
		target.viewGiftName = null;

		closeButtonView.setOnClickListener(null);
		closeButtonView = null;
	}
}
