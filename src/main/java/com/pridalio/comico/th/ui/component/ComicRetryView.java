/*
 * A retry panel that inflates view_comic_retry into itself from every constructor; callers reach
 * its inner container through getRetry.
 */
package com.pridalio.comico.th.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridalio.comico.th.R;

public class ComicRetryView extends RelativeLayout {

	private View				mView;
	private Context				mContext;
	private LinearLayout		mRetry;

	public ComicRetryView(Context context) {
		super(context);
		init(context);
	}

	public ComicRetryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ComicRetryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		mView	= inflate( context, R.layout.view_comic_retry, this );
		mRetry	= mView.findViewById(R.id.view_comic_retry_container);
	}

	/**
	 * Returns the container found in init, which every constructor runs; it is null only if the
	 * layout lacks that id.
	 */
	public LinearLayout getRetry() { return mRetry; }
}
