/*
 * Hosts a vertical, centred stack of child views sized from the screen. The stack holds either a
 * WebView created by loadUrl or DetailImageView strips, whose heights addImageViewToHead and
 * addImageViewToTail scale to a display width. Each image batch replaces mLayoutHeight with its
 * summed height and reports it through the ToonScrollListener, but only if setListener ran first.
 * loadImageOnScroll then turns image loading on or off per strip, using mMinHeight as the visible
 * window. setScale passes a zoom factor to the strips, and clearImageViewAll empties the stack and
 * resets the factor to 1.0.
 */
package com.pridalio.comico.th.ui.detailview.provider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.ui.detailview.listener.ToonScrollListener;
import com.pridalio.comico.th.utils.DisplayUtil;

import java.util.ArrayList;

public class DetailContentsWebViewLayout extends DetailContentsViewLayout {
	public static final int ITEM_ARTICLE_TITLE_KEY = 1000002;
	
	/**
	 * Both constructors overwrite this starting value with the screen height, which each strip
	 * uses as its visibility window.
	 */
	private int mMinHeight = 1200;
	
	private int mLayoutWidth = 0;
	private int mLayoutHeight = 0;
	private int mPortrateHeight = 0;
	private int mLandscapeHeight = 0;
	private float mScaleCount = 1.0f;
	public Context mContext;
	
	private ToonScrollListener		mScrollListener;
	private String mUrl;
	private DetailContentsWebView mWebView;
	public DetailContentsWebViewLayout(Context context) {
		super(context);
		mContext = context;
		initView();
		mLayoutHeight = DisplayUtil.getScreenHeightForPortrateLandscape(context);
		mLayoutWidth = DisplayUtil.getScreenWidthForPortrateLandscape(context);
		mMinHeight = mLayoutHeight;
	}

	public DetailContentsWebViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
		mLayoutHeight = DisplayUtil.getScreenHeightForPortrateLandscape(context);
		mLayoutWidth = DisplayUtil.getScreenWidthForPortrateLandscape(context);
		mMinHeight = mLayoutHeight;
	}

	private void initView() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
	}
	
	private class DetailContentsWebViewClient extends WebViewClient{
		public DetailContentsWebViewClient(Context context) {
		}

	    @SuppressWarnings("deprecation")
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url){
	    	// Returning false lets the WebView load every navigated link itself.
	    	return false;
	    }
	}
	
	/**
	 * Each call builds a fresh WebView with JavaScript on and appends it, so a second call leaves
	 * two web children and only the newest is kept in mWebView.
	 */
	public void loadUrl(String url){
		mWebView = new DetailContentsWebView(mContext);
		mWebView.setVerticalScrollBarEnabled(true);
		mWebView.setVerticalScrollbarOverlay(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new DetailContentsWebViewClient(mContext));
		LinearLayout.LayoutParams Webparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mWebView.setLayoutParams(Webparams);
	    addView(mWebView);
		mWebView.loadUrl(url);
		System.gc();
	}
	
	@SuppressWarnings("deprecation")
	public void clearview(){
		// Needs loadUrl to have run first, since mWebView is only assigned there; on API 18 and
		// later the page is blanked by loading about:blank instead.
		if(Constant.sdkVersion < 18){
			mWebView.clearView();
		}else{
			mWebView.loadUrl("about:blank");
		}
	}
	
	@Override
	public void setListener(ToonScrollListener scrollListener) {
		mScrollListener = scrollListener;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
	
	@Override
	public int setChangeViewMode() {
		return mLayoutHeight;
	}
	
	@Override
	public void setScale(int width, int height, float mCount){
		mScaleCount = mCount;
		this.getLayoutParams().width = width;
		this.getLayoutParams().height = height;
		// Only DetailImageView children receive the factor; other children just follow the new
		// layout params.
		if(mScaleCount > 0 && mScaleCount > 0){
		    int charCount = getChildCount();
		    if(charCount >= 0){
			    for (int i = 0; i< charCount; i++){
			    	View contentView = getChildAt(i);
				    if (contentView instanceof DetailImageView){
				    	((DetailImageView)contentView).setScaleLayout(mScaleCount);
				    }
			    }
		    }
		}
		
	}

	public int getOrignalHeight() {
		return mLayoutHeight;
	}

	public int getOrignalWidth() {
		return mLayoutWidth;
	}

	public void addImageViewToHead(DetailImageProvider imageList) {
		final ArrayList<DetailImage> contentList = imageList.getImageList();
		int scaledHeight = 0;
		int webtoonHeight = 0;
		// Walks from the last element down to index 0 and inserts each at position 0, so the
		// children end in list order.
		for(int i = (contentList.size()-1); i >= 0; i--) {
			DetailImage contentImageVO = contentList.get(i);
			// Integer scaling to the width captured at construction: a width of 720 with an
			// 800x1200 image gives 720*1200/800 = 1080. An image width of 0 throws
			// ArithmeticException.
			scaledHeight = (mLayoutWidth * contentImageVO.height)/contentImageVO.width;
			
			DetailImageView detailImage = new DetailImageView(getContext());
			detailImage.setImage(mLayoutWidth, scaledHeight, webtoonHeight, mScaleCount, contentImageVO.getImageUrl());
			this.addView(detailImage, 0);
			
			webtoonHeight += scaledHeight;
		}
		// Holds only this batch's height, not a total with strips already present.
		mLayoutHeight = webtoonHeight;
		if(mScrollListener != null){
			// The first argument tells the listener whether the batch went to the head (1) or the
			// tail (2).
			mScrollListener.onAddComplete(1, webtoonHeight);
		}
	}

	public void addImageViewToTail(DetailImageProvider imageList) {
		final ArrayList<DetailImage> contentList = imageList.getImageList();
		// Unlike the head path, this reads the screen width on each call.
		final int SCREEN_WIDTH = DisplayUtil.getScreenWidthForPortrateLandscape(getContext());
		int scaledHeight = 0;
		int webtoonHeight = 0;
		for(int i=0; i < contentList.size(); i++) {
			DetailImage contentImageVO = contentList.get(i);
			scaledHeight = (contentImageVO.height * SCREEN_WIDTH)/contentImageVO.width;
			
			DetailImageView detailImage = new DetailImageView(getContext());
			detailImage.setImage(SCREEN_WIDTH, scaledHeight, webtoonHeight, mScaleCount, contentImageVO.getImageUrl());
			this.addView(detailImage);
			
			webtoonHeight += scaledHeight;
		}
		mLayoutHeight = webtoonHeight;
		if(mScrollListener != null){
			mScrollListener.onAddComplete(2, webtoonHeight);
		}
	}

	/**
	 * 이미지 로드하기 * Load the image
	 * @param scrollY
	 */
	@Override
	public void loadImageOnScroll(final int scrollY) {
	    final int charCount = getChildCount();
	    if(charCount >= 0){
	    	// Posting runs the pass later on the UI thread, and the runnable re-reads the child
	    	// count, so strips added in the meantime are included.
	    	post(new Runnable() {
				
				@Override
				public void run() {
					for (int i = 0; i < getChildCount(); i++)
					{
						View contentView = getChildAt(i);
						if (contentView instanceof DetailImageView)
						{
					
							boolean bVisible = ((DetailImageView)contentView).getImageVisible(scrollY, mMinHeight);
							if (bVisible == true)
								((DetailImageView)contentView).enableImageLoader();
							else
								((DetailImageView)contentView).disableImageLoader();
						}
					}
				}
			});
	    }
	}

	@Override
	public void clearImageViewAll() {
		removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);

		// mLayoutHeight keeps its value; only the children, the params and the scale are reset.
		mScaleCount = 1.0f;
		
	}

}
