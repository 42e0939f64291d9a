package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;

import java.io.File;

/**
 * Thumbnail with a "new" tag icon and an outline, inflated from a layout into this view. It keeps
 * the last loaded URL so that URL's disk cache file can be looked up later.
 */
public class ThumbnailImageView extends RelativeLayout {

	private ImageView	mBulletImage;
	private ImageView	mThumbnailImage;
	private ImageView viewBorder;


	private String mUrl = null;

	public ThumbnailImageView(Context context) {
		super(context);
		initView();
	}

	public ThumbnailImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * initialize view with layout xml resource
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.common_thumbnail_round_image_layout, this);

		mBulletImage = view.findViewById(R.id.bullet_image);
		mThumbnailImage = view.findViewById(R.id.thumbnail_image);
		viewBorder = view.findViewById(R.id.thumbnail_image_outline);
	}

	/**
	 * turn on or off the "new" tag icon.
	 * if on, the new tag is shown.
	 * if off, the new tag is hidden.
	 */
	public void setIconNew(boolean type) {
		if(type) {
			mBulletImage.setImageResource(R.drawable.list_new_tag);
			mBulletImage.setVisibility(View.VISIBLE);
		} else {
			mBulletImage.setVisibility(View.GONE);
		}
	}

	/**
	 * turn on or off the "complete" (end) tag icon, in the same place as the "new" tag.
	 */
	public void setIconComplete(boolean type) {
		if(type) {
			mBulletImage.setImageResource(R.drawable.list_end_tag);
			mBulletImage.setVisibility(View.VISIBLE);
		} else {
			mBulletImage.setVisibility(View.GONE);
		}
	}

	/**
	 *
	 * @param url url of the thumbnail image.
	 */
	public void setThumbnail(String url) {
		// Clear the old image first so a reused view doesn't show the previous thumbnail while the
		// new one loads.
		mThumbnailImage.setImageDrawable(null);
		ImageLoader.getInstance().load(url, mThumbnailImage);
		mUrl = url;
	}

	/**
	 * This does not change mUrl, so getThumbnailCache still points at the last URL passed to
	 * setThumbnail(String).
	 */
	public void setThumbnail(Bitmap bm) {
		mThumbnailImage.setImageBitmap(bm);
	}

	public void setThumbnailBackground(int id) {
		mThumbnailImage.setBackgroundResource(id);
		// The image is cleared so the background resource shows through.
		mThumbnailImage.setImageBitmap(null);
	}

	/**
	 * Returns null until a URL has been given to setThumbnail(String).
	 */
	public File getThumbnailCache() {
		if(mUrl == null)
			return null;
		return ImageLoader.getInstance().getDiskCacheFile(mUrl);
	}

	public void hideBorder(boolean isHide) {
		int visibility = isHide ? View.GONE : View.VISIBLE;
		viewBorder.setVisibility(visibility);
	}
}
