package com.pridalio.comico.th.ui.detailview.imageloader;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Singleton loader for detail images. init must run before loadImage, because getMaxImageSize
 * reads displayMetrics.
 */
public class DetailImageLoader extends ImageLoader {
	
	private static DetailImageLoader instance;
	private DisplayMetrics displayMetrics;
	
	public static DetailImageLoader getInstance() {
        if (instance == null) instance = new DetailImageLoader();
        return instance;
    }
	
	public synchronized void init(Context context, ImageLoaderConfiguration configuration) {
		super.init( configuration );
		// The cached metrics bound the decode size used by loadImage.
		this.displayMetrics = context.getResources().getDisplayMetrics();
	}
	

	/**
	 * 디바이스 최대 사이즈 ImageSize 리턴
	 * @return   ImageSize
	 */
	private ImageSize getMaxImageSize() {
		// The screen size in pixels, for example 1080x1920, caps the decoded bitmap.
		return new ImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}
	

	/**
	 * 전체 페이지 DetailImageNonViewAware 생성 백그라운드 쓰레드로 이미지 로딩
	 * @param imageURL , key(필수 아닌 경우 0), ImageLoadingListener
	 */
	public void loadImage(String imageURL, int key, ImageLoadingListener imageLoadingListener) {

		// Key 0 means no key was given, so the url hash becomes the id and the same url always
		// gets the same id.
		DetailImageNonViewAware detailImageViewAware = new DetailImageNonViewAware( 
				imageURL, 
				key == 0 ? imageURL.hashCode() : key, 
				getMaxImageSize(), 
				ViewScaleType.CROP);

		// Null options fall back to the configuration defaults.
		displayImage( imageURL, detailImageViewAware, null, imageLoadingListener, null);
	}
	
	/**
	 * DetailImageViewAware 생성 백그라운드 쓰레드로 이미지 로딩
	 * @param imageURL , key(필수 아닌 경우 0), imageView
	 */
	public void displayImage(String imageURL, int key, ImageView imageView) {
		displayImage(imageURL, key, imageView, null);
	}
	/**
	 * DetailImageViewAware 생성 백그라운드 쓰레드로 이미지 로딩
	 * @param imageURL , key(필수 아닌 경우 0), imageView, ImageLoadingListener
	 * @return DetailImageViewAware
	 */
	public DetailImageViewAware displayImage(String imageURL, int key, ImageView imageView, ImageLoadingListener imageLoadingListener) {

		DetailImageViewAware detailImageViewAware = new DetailImageViewAware( 
				imageView, 
				key == 0 ? imageURL.hashCode() : key);

		displayImage(imageURL, detailImageViewAware, null, imageLoadingListener, null);
		
		// Returned so the caller can keep the aware object and its id.
		return detailImageViewAware;
	}

}
