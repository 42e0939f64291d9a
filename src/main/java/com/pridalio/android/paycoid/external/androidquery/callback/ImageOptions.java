/*
 * Mutable holder of image-loading options: memory and file caching default to on, anchor defaults
 * to Float.MAX_VALUE, and every other field defaults to zero or null.
 */
package com.pridalio.android.paycoid.external.androidquery.callback;

import android.graphics.Bitmap;

public class ImageOptions {
	
	
	public int policy;
	public int fallback;
	public int targetWidth;
	public float ratio;
	public boolean memCache = true;
	public boolean fileCache = true;
	public int round;
	public float anchor = Float.MAX_VALUE;
	public int animation;
	public Bitmap preset;

}
