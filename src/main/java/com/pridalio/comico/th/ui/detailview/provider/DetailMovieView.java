/*
 * Plays one movie item in the detail view. It prefetches its still image and last-frame image, and
 * only the movie at the head of the provider's movie list prepares a surface. readyComplete and
 * play pass that head position along, so that readyMovie adds a SurfaceView, surfaceChanged builds
 * and prepares the player, and play starts it. When playback ends, or when no movie is ready, stop
 * shows the last-frame image in imageView and releases the player. setToonProvider must be called
 * for any of the queue handling to happen.
 */
package com.pridalio.comico.th.ui.detailview.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pridalio.comico.th.data.AnimationContentVO;
import com.pridalio.comico.th.ui.detailview.imageloader.DetailImageLoader;
import com.pridalio.comico.th.ui.detailview.ui.BaseDetailEffectItemLayout;
import com.pridalio.comico.th.utils.DisplayUtil;

import java.io.IOException;
import java.util.ArrayList;

public class DetailMovieView extends BaseDetailEffectItemLayout implements SurfaceHolder.Callback, IDetailImageView{
	
	private MediaPlayer				mPlayer;
	private SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceholder;
	private int						screenWidth = 0;
	
	private String					mImageUrl = "";
	private String 					mPathLastImage = "";
	private int						mPlayCount = 1;
	private boolean					isMovieReady = false;
	private RelativeLayout			mLayoutSurfaceView;
	private ImageView				imageView;
	
	private DetailToonProvider mToonProvider;
	
	public void setToonProvider(DetailToonProvider toonProvider){
		this.mToonProvider = toonProvider;
	}
	
	public DetailMovieView(Context context, AnimationContentVO animationContentVo) {
		super(context, animationContentVo);
		
		screenWidth = DisplayUtil.getScreenWidthForPortrateLandscape(getContext());
		try {
			// Scales the item height to the screen width plus one pixel, so 800x1200 on a 720-wide
			// screen gives 1081; a zero width leaves realHeight unchanged.
			realHeight = (height * screenWidth)/width +1;
		} catch (ArithmeticException e) {
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, realHeight);
		this.setLayoutParams(params);
		
		hasMovie = animationContentVo.hasMovie();
		
		// mLayoutSurfaceView exists only when hasMovie is true, and readyMovie dereferences it.
		if (hasMovie == true)
		{
			pathMovie = animationContentVo.getMoviePath();
			mPathLastImage = animationContentVo.getMovieStopImagePath();
			mPlayCount = animationContentVo.getMoviePlayCount();
			isStreeming = animationContentVo.isStreamingMovie();
			mLayoutSurfaceView = new RelativeLayout(getContext());
			mLayoutSurfaceView.setLayoutParams(params);
			addView(mLayoutSurfaceView);
		}
		mImageUrl = animationContentVo.getFullUrl();
		imageView = createImageView();
	}
	
	@Override
	public void ready(DetailToonProvider toonProvider){
		if (isReading == false)
		{
			super.ready(toonProvider);
			// These loads only fill DetailImageLoader's cache, and an empty path such as
			// mPathLastImage for an item without a movie is skipped.
			requestImageFile(mImageUrl);
			requestImageFile(mPathLastImage);
			requestMediaFile(toonProvider);
		}
	}
	
	@Override
	public void readyComplete(DetailToonProvider toonProvider){
		super.readyComplete(toonProvider);
		if (mToonProvider != null)
		{
			ArrayList<DetailMovieView> views = mToonProvider.getMovieViewList();
			int size = (views != null) ? views.size() : 0;
			// Only the first movie in the list readies its surface here; the others wait until
			// play passes the head on.
			if (size > 0 && views.get(0) == this)
				readyMovie();
		}
	}
	
	
/**
 * 　画面に表示されている状態 * Is displayed on the screen.
 */
@Override
public void setVisible(boolean visible)
{
	if (visible != isVisibleView)
	{
		isVisibleView = visible;
		if (isVisibleView == true)
		{
			if (enableAnimation == true)
			{
				if (mImageUrl.equals("") == false)
				{
					DetailImageLoader.getInstance().displayImage(mImageUrl, imageView);
				}
			}
		}
		else
		{
			if (enableAnimation == false)
			{
				clearMediaPlayer();
				clearSurfaceView();
			}
		}
	}
}


	@Override
	public void start() {
		if (isReady == true && enableAnimation == true){
			super.start();
		}else{
			isRunning = true;
		}
	}
	
	@Override
	public void play() {
		// 次のアニメーションを実行する。 * Run the following animations.
		if (mToonProvider != null)
		{
			ArrayList<DetailMovieView> views = mToonProvider.getMovieViewList();
			int size = (views != null) ? views.size() : 0;
			if (size > 0 && views.get(0) == this)
			{
				// By removing itself, this movie lets the next one prepare its surface while it
				// plays, so only one movie is set up ahead at a time.
				views.remove(0);
				size = views.size();
				if (size > 0)
				{
					DetailMovieView nextMovie = views.get(0);
					nextMovie.readyMovie();
				}
			}
		}
		
		
		if (hasMovie == true && isMovieReady == true && mPlayer != null){
			mPlayer.start();
			imageView.setVisibility(View.GONE);
			// The last-frame image loads while the view is hidden, so stop can show it without a
			// gap.
			DetailImageLoader.getInstance().displayImage(mPathLastImage, imageView);
		}else{
			DetailImageLoader.getInstance().displayImage(mPathLastImage, imageView);
			stop();
		}
	}
	
	@Override
	public void destroy() {
		clearMediaPlayer();
		clearSurfaceView();
		mToonProvider = null;
	}
	
	/**
	 * アニメーション停止するときに CALL BACK method。
	 * Call Back method when animation stop.
	 */
	@Override
	public void stop() {
		super.stop();
		imageView.setVisibility(View.VISIBLE);
		clearMediaPlayer();
	}
	
	private void readyMovie() {
		mSurfaceView = new SurfaceView(getContext());
		mSurfaceholder = mSurfaceView.getHolder();
		mSurfaceholder.setFixedSize(screenWidth, realHeight);
		mSurfaceholder.addCallback(this);
		mLayoutSurfaceView.addView(mSurfaceView);
	}
	
	
	private void requestImageFile(String url){
		if (url.equals("") == false)
		{
			DetailImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String url, View view) {
				}
				@Override
				public void onLoadingFailed(String url, View view, FailReason failReason) {
				} 
				@Override
				public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
					// The bitmap is recycled at once because the load only fills the loader's
					// cache.
					loadedImage.recycle();
				}
				@Override
				public void onLoadingCancelled(String url, View view) {
				}
			}); // end load image
		}
	}
	
	private void clearMediaPlayer(){
		if (mPlayer != null)
		{
			mPlayer.stop();
			mPlayer.release();
			// Nulling the field makes repeat calls from stop and destroy do nothing.
			mPlayer = null;
		}
	}
	
	private void clearSurfaceView(){
		if (mLayoutSurfaceView != null)
			mLayoutSurfaceView.removeAllViews();
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}
		
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
		// Any earlier player is released first, since the surface can change more than once.
		clearMediaPlayer();
		mPlayer = new MediaPlayer();
		mPlayer.setDisplay(mSurfaceholder);
		try {
			mPlayer.setDataSource(pathMovie);
			mPlayer.prepare();
			mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {				
				@Override
				public void onSeekComplete(MediaPlayer mp) {
					// Start then pause shows the first frame after the seek to 0. isMovieReady is
					// set only here, so a call to play before this point falls through to stop.
					mPlayer.start();
					mPlayer.pause();
					isMovieReady = true;
				}
			});
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	            @Override
	            public void onPrepared(MediaPlayer mp) {
	                mPlayer.seekTo(0);
	            }
	        });
			
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// mPlayCount counts the plays left: with 2, the first completion restarts the
					// movie and the second calls stop.
					--mPlayCount;
					if (mPlayCount <= 0)
					{
						stop();
					}
					else
					{
						mPlayer.start();
					}
				}
			});
			
		} catch (IOException e) {
		}
	}
		
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}
}
