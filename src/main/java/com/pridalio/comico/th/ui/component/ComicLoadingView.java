/*
 * A loading placeholder that inflates view_comic_loading into itself from every constructor and
 * keeps references to the inflated root and one inner layout.
 */
package com.pridalio.comico.th.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pridalio.comico.th.R;

public class ComicLoadingView extends RelativeLayout {

	private View mView;
	private Context mContext;

	private RelativeLayout mLoadingLayout;

	public ComicLoadingView(Context context) {
		super(context);
		init(context);
	}

	public ComicLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ComicLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		// When View.inflate is given this as its root, it attaches the layout and returns the
		// root, so mView ends up as this component.
		mView = inflate(context, R.layout.view_comic_loading, this);
		mLoadingLayout = mView.findViewById(R.id.view_comic_error_loading);
	}
}
