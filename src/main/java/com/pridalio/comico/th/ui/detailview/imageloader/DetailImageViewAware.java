/*
 * Wraps an ImageView for Universal Image Loader but reports a caller-chosen id; DetailImageLoader
 * passes the URL's hashCode when its key is 0.
 */
package com.pridalio.comico.th.ui.detailview.imageloader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class DetailImageViewAware extends ImageViewAware {
	private int mId;

	public DetailImageViewAware( ImageView imageView, int id ) {
		super( imageView );
		mId = id;
	}

	public DetailImageViewAware( ImageView imageView, int id, boolean checkActualViewSize ) {
		super( imageView, checkActualViewSize );
		mId = id;
	}

	/**
	 * @return id
	 */
	@Override
	public int getId() {
		// Replaces the id the base class would derive from the view.
		return mId;
	}
}
