/*
 * Wraps one ImageView, taken from the inflated profile layout, and fills it in one of several
 * ways: from a URL through the shared ListImageLoader, from a loader the caller supplies, from a
 * ready Bitmap, or with the bundled profile icon. Both constructors run initView, so the image
 * view exists before any setter is called.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.detailview.imageloader.ListImageLoader;

public class ProfileView extends FrameLayout {
	
	private ImageView mThumbnailImage;
	
	public ProfileView(Context context) {
		super(context);
		
		initView();
	}

	public ProfileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated layout inside this FrameLayout and
		// returns this view, so findViewById searches the frame's new children.
		View view = inflater.inflate(R.layout.common_profile_image_layout, this);
		
		mThumbnailImage = (ImageView)view.findViewById(R.id.profile_image);
	}
	
	public void setThumbnail(String url) {
		ListImageLoader.getInstance().displayImage(url, this.mThumbnailImage);
	}
	
	public void setThumbnailDefault() {
		this.mThumbnailImage.setImageDrawable( getResources().getDrawable(R.drawable.profile_icon) );
	}
	
	public void setThumbnail(ListImageLoader listImageLoader, String url) {
		// A null url skips loading and puts the profile icon in the view's background rather than
		// in its image.
		if(url != null) listImageLoader.displayImage(url, this.mThumbnailImage);
		else this.mThumbnailImage.setBackgroundDrawable( getResources().getDrawable(R.drawable.profile_icon) );
	}
	
	public void setThumbnail(Bitmap bm) {
		this.mThumbnailImage.setImageBitmap(bm);
	}
	
	public void setIcon(int type) {
	}
	
	public void setDimImageVisibility(boolean isDimed) {
		// When dimmed, sets alpha 150 of 255, about 59% opacity; otherwise full opacity.
		this.mThumbnailImage.setAlpha(isDimed ? 150 : 255);
	}
}
