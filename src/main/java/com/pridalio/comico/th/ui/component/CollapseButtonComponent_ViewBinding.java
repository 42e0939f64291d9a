/*
 * A ButterKnife binding that fills the three annotated fields of CollapseButtonComponent by view
 * id and clears them again on unbind.
 */
package com.pridalio.comico.th.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class CollapseButtonComponent_ViewBinding implements Unbinder {
	private CollapseButtonComponent target;

	public CollapseButtonComponent_ViewBinding(CollapseButtonComponent target) {
		// The one-argument form searches the component itself, which works because init inflates
		// the layout into this.
		this(target, target);
	}

	public CollapseButtonComponent_ViewBinding(CollapseButtonComponent target, View source) {
		this.target = target;

		// The required lookups fail if an id is missing from source, and the AsType form also
		// checks that the view has the given class.
		target.viewButtonBorder = Utils.findRequiredView(source, R.id.component_collapse_button_border, "field 'viewButtonBorder'");
		target.collapseText = Utils.findRequiredViewAsType(source, R.id.component_collapse_button_text, "field 'collapseText'", TextView.class);
		target.collapseIcon = Utils.findRequiredViewAsType(source, R.id.component_collapse_button_icon, "field 'collapseIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		CollapseButtonComponent target = this.target;
		// The second call throws because the first call nulled target.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewButtonBorder = null;
		target.collapseText = null;
		target.collapseIcon = null;
	}
}
