/*
 * Keeps one lazily created ImageLoader subclass instance, which ProfileView uses to load
 * thumbnails from URLs.
 */
package com.pridalio.comico.th.ui.detailview.imageloader;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ListImageLoader extends ImageLoader {
	private volatile static ListImageLoader instance;
	
	public static ListImageLoader getInstance() {
        if (instance == null) instance = new ListImageLoader();
        return instance;
    }

}
