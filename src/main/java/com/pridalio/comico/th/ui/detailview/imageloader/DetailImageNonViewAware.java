package com.pridalio.comico.th.ui.detailview.imageloader;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

/**
 * Image target without a view (whole-page loads): carries the id the loader tracks its task by.
 */
public class DetailImageNonViewAware extends NonViewAware {
	private int mId;

	public DetailImageNonViewAware( String imageUri, int id, ImageSize imageSize, ViewScaleType scaleType ) {
		super( imageUri, imageSize, scaleType );
		mId = id;
	}

	@Override
	public int getId() {
		return mId;
	}
}
