/*
 * A toggle button that inflates its layout into itself and binds the icon, label and border fields
 * with ButterKnife during construction. setIsCollapse swaps the label text and icon between two
 * states, while show and hide toggle the visibility of all three parts.
 */
package com.pridalio.comico.th.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;

public class CollapseButtonComponent extends RelativeLayout {

	private View mContainer;

	@BindView(R.id.component_collapse_button_icon)
	ImageView	collapseIcon;
	@BindView(R.id.component_collapse_button_text)
	TextView	collapseText;
	@BindView(R.id.component_collapse_button_border)
	View		viewButtonBorder;

	private Context mContext;

	public CollapseButtonComponent(Context context) {
		super(context);
		init(context);
	}

	public CollapseButtonComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CollapseButtonComponent(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Kept so collapseView and expandView can look up their label strings.
		this.mContext = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		mContainer = inflater.inflate(R.layout.component_collapse_button, this);
		// Binding has to come after the inflate because the ids are looked up inside the inflated
		// container; before this line the three annotated fields are null.
		ButterKnife.bind(this, mContainer);
	}

	/**
	 * Passing true shows the expand label with the expand icon, and passing false shows the
	 * collapse pair; the state itself is not stored, so callers must pass it each time.
	 */
	public void setIsCollapse(boolean isCollapse) {
		if(isCollapse)
			collapseView();
		else
			expandView();
	}

	private void collapseView() {
		collapseText.setText(mContext.getString(R.string.component_collapse_button_expand));
		collapseIcon.setImageResource(R.drawable.ic_expand);
	}

	private void expandView() {
		collapseText.setText(mContext.getString(R.string.component_collapse_button_collapse));
		collapseIcon.setImageResource(R.drawable.ic_collapse);
	}

	public void show() {
		collapseText.setVisibility(VISIBLE);
		collapseIcon.setVisibility(VISIBLE);
		viewButtonBorder.setVisibility(VISIBLE);
	}

	public void hide() {
		collapseText.setVisibility(GONE);
		collapseIcon.setVisibility(GONE);
		// The border becomes INVISIBLE rather than GONE, so it still takes up layout space and the
		// component keeps its height while the text and icon disappear.
		viewButtonBorder.setVisibility(INVISIBLE);
	}
}
