/*
 * Binds the hash tag text view of a row layout into a HashTagViewHolder field and clears that
 * field on unbind; a second unbind throws IllegalStateException because the first one drops the
 * target reference.
 */
package com.pridalio.comico.th.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.R;

public class HomeHashTagAdapter$HashTagViewHolder_ViewBinding implements Unbinder {
	private HomeHashTagAdapter.HashTagViewHolder target;
	
	public HomeHashTagAdapter$HashTagViewHolder_ViewBinding(HomeHashTagAdapter.HashTagViewHolder target, View source) {
		this.target = target;
		
		target.mHashTagName = Utils.findRequiredViewAsType(source, R.id.hash_tag_tv, "field 'mHashTagName'", SilapakonTextView.class);
	}
	
	@Override
	public void unbind() {
		HomeHashTagAdapter.HashTagViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mHashTagName = null;
	}
}
