/*
 * Shows one chapter's content in a two-way scrolling, zoomable viewer built on TwoDScrollView. It
 * hosts the provider's content layout, a tail view below it and a horizontal strip of recommended
 * titles. Touches pass through a ScaleGestureDetector for pinch zoom between 1.0 and 2.0 and a
 * GestureDetector for taps, double-tap zoom and an edge swipe. The inherited mTouchMode is shared
 * with the parent: 2 during a pinch, 3 during auto scroll and 0 after either ends. setToonProvider
 * must run before setContentLayout, and setContentLayout must run before any scaling method,
 * because those read mContentLayout.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.detailview.imageloader.ListImageLoader;
import com.pridalio.comico.th.ui.detailview.listener.ToonEventListener;
import com.pridalio.comico.th.ui.detailview.provider.DetailContentsViewLayout;
import com.pridalio.comico.th.ui.detailview.provider.DetailImageProvider;
import com.pridalio.comico.th.ui.detailview.provider.DetailToonProvider;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

public class DetailScrollView extends TwoDScrollView{
    private static final String TAG = DetailScrollView.class.getSimpleName();
    
    private LinearLayout mViewLayout;
    private DetailTailView mTailView;
    private ViewGroup mRecommendContainer;
    private HorizontalScrollView mRecommendScrollView;
    private DetailContentsViewLayout mContentLayout;
    private ToonEventListener mToonEventListener;
    private DetailToonProvider mToonProvider;
    
    private RecommendClickListener mRecommendClickListener = new RecommendClickListener();
    /**
     * Collects Y positions while the user scrolls up outside auto scroll; onScrollChanged clears
     * it on any downward move or during auto scroll.
     */
    private ArrayList<Integer> tempScrollY;
    
    /**
     * Current zoom. scaleByFactorWithPosition uses the old value as a divisor before replacing it,
     * so it must never become zero.
     */
    private float mCurrentScaleFactor = 1.0f;
    private int mWindowHeight = 0;
    private int mWindowWidth = 0;
    private int mLayoutWidth = 0;
    /**
     * Target Y for auto scroll. startAutoScroll seeds it from the real scroll position, and
     * setAutoScroll keeps it within 0 to content plus tail height.
     */
    private int mAutoScrollY = 0;
    
    private boolean isEnableScale = true;
    private boolean isEnableDoubleTap = true;
    private boolean isAutoScroll = false;
    
    private DetailImageProvider info;

    private ScaleGestureDetector mScaleGestureDector;
    private GestureDetector mDoubleTapGestureDector;
    
    /**
     * Focus point captured in onScaleBegin; every onScale step zooms around this fixed point
     * rather than the moving focus.
     */
    private PointF mPinchStartPosition = new PointF();
    /**
     * Reused for tail hit tests so each gesture does not allocate a new Rect.
     */
    private Rect mHitTestRect = new Rect();
    
    public DetailScrollView(Context context) {
        super(context);
        init();
    }
    
    public DetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this. Passing this as the inflate root attaches the layout's children
     * directly, so the lookups below search this view.
     */
    private void init(){
        
        mWindowHeight = DisplayUtil.getScreenHeightForPortrateLandscape(getContext());
        mWindowWidth = DisplayUtil.getScreenWidthForPortrateLandscape(getContext());
        mLayoutWidth = mWindowWidth;

        View item = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.detail_scroll_layout, this);
        mViewLayout = (LinearLayout)item.findViewById(R.id.viewer_layout);
        mTailView = (DetailTailView)item.findViewById(R.id.tail_view_layout);
        mRecommendContainer = (ViewGroup) item.findViewById(R.id.recommend_container);
        mRecommendScrollView = (HorizontalScrollView)item.findViewById(R.id.recommend_scrollview);
        
        mScaleGestureDector = new ScaleGestureDetector(getContext(), new ScaleGestureListener());
        mDoubleTapGestureDector = new GestureDetector(getContext(), new DoubleTapGestureListener());
        
        tempScrollY = new ArrayList<Integer>();
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Reports the screen height and the total scrollable height (content plus tail) after
        // every layout so the listener's scroll bar matches the current zoom.
        if(mToonEventListener != null){
            mToonEventListener.onUpdateScrollBar(mWindowHeight, mViewLayout.getMeasuredHeight() + mTailView.getMeasuredHeight());
        }
    }

    public void setToonProvider(DetailToonProvider toonProvider) {
        mToonProvider = toonProvider;
    }

    /**
     * Replaces whatever mViewLayout held with the provider's content view and resets to scale 1.0.
     * It passes false so the viewer height equals the content height alone.
     */
    public void setContentLayout(){
    	if (mToonProvider != null) {
            mContentLayout = mToonProvider.getContentView();
			mViewLayout.removeAllViews();
			mViewLayout.addView(mContentLayout);
			setScaleMin(false);
		}
    }
    public DetailContentsViewLayout getContentLayout(){
    	return mContentLayout;
    }
    
    public void setTailInfo(int index, long goodCount, boolean isFavorite) {
    	if (mToonProvider != null) {
            // The tail shows the content entry at index. The tail width is pinned to the screen
            // width so it does not widen when the content is zoomed.
            info = mToonProvider.getContent(index);
            if(mTailView != null){
        		mTailView.setInfo(info, mToonProvider.getCurrentTitleContentType(), goodCount, isFavorite);
        		mTailView.getLayoutParams().width = mWindowWidth;
        		mTailView.requestLayout();
            }
    	}    	
    	// Runs even when no provider is set, so the tail becomes visible either way.
    	setTailViewVisiblity(View.VISIBLE);
    }

    /**
     * With a non-empty list, registers the strip through setTouchPreemptivieChild and appends
     * cells to its inner LinearLayout. With an empty list, it clears that registration instead.
     */
    public void setRecommendInfo(ArrayList<TitleVO> recommendList) {
        
        if (mRecommendContainer != null && recommendList.size() > 0) {
            setTouchPreemptivieChild(mRecommendScrollView);
            
            Context context = getContext();
            Resources res = null;
            if (context != null) {
                res = context.getResources();
            }
            
            String prefix = mToonProvider.getCurrentTitleName();
            // Long titles are cut to five characters, then trimmed, then given an ellipsis: "Star
            // Wars" becomes "Star " and then "Star…".
            int prefix_max_length = 5;
            if (prefix != null && prefix.length() > prefix_max_length) {
                prefix = prefix.substring(0, prefix_max_length).trim() + "\u2026";
            }
            
            TextView tv = (TextView)findViewById(R.id.recommend_title);
            if (tv != null && res != null) {
                tv.setText(res.getString(R.string.recommend_title, prefix));
            }
            
            // The strip's first child holds the cells; items are appended after any children it
            // already has.
            LinearLayout linear = (LinearLayout)mRecommendScrollView.getChildAt(0);
            if (context != null && linear != null) {
                final LayoutInflater li = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
                if (li != null) {
                    final int LIST_SIZE = recommendList.size();
                    // Without resources both gaps fall back to 0 px.
                    final int TAIL_PADDING = res == null ? 0 : res.getDimensionPixelSize(R.dimen.viewer_recommend_item_horizontal_padding);
                    final int SPACE = res == null ? 0 : res.getDimensionPixelSize(R.dimen.viewer_recommend_item_horizontal_spacing);
                    
                    // The children end up as [edge pad][cell][gap][cell]…[cell][edge pad]; three
                    // titles give seven children. The outer size check already guarantees
                    // LIST_SIZE > 0.
                    if (LIST_SIZE > 0) {
                        Space s = new Space(context);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(TAIL_PADDING, LayoutParams.WRAP_CONTENT);
                        s.setLayoutParams(params);
                        linear.addView(s);
                    }
                    
                    for (int i = 0; i < LIST_SIZE; i++) {
                        TitleVO titleVO = recommendList.get(i);
                        
                        View view = li.inflate(R.layout.main_recommend_page_grid_title_cell, linear, false);
                        // RecommendClickListener reads this tag back to find which title was
                        // tapped.
                        view.setTag(titleVO);
                        View flag = view.findViewById(R.id.recommend_grid_cell_flag);
                        flag.setVisibility(View.GONE);
                        
                        tv = (TextView)view.findViewById(R.id.recommend_grid_cell_text);
                        tv.setText(titleVO.title);
                        tv = (TextView)view.findViewById(R.id.recommend_grid_cell_desc);
                        tv.setText(titleVO.artistName);
                        
                        view.setOnClickListener(mRecommendClickListener);
                        ListImageLoader.getInstance().displayImage(titleVO.getThumbnail().getTitleVerticalUrl(), (ImageView)view.findViewById(R.id.recommend_grid_cell_image));
                        
                        linear.addView(view);
                        
                        ImageView iv = (ImageView)view.findViewById(R.id.thumbnail_image_view_type);
                        if (iv != null) {
                            iv.setVisibility(View.VISIBLE);
                            // Types 0, 1 and 2 get their own icon. Any other type leaves the icon
                            // visible with whatever image the layout supplies.
                            switch (titleVO.getContentType()) {
                                case 0 :
                                    iv.setImageResource(R.drawable.list_thum_icon_webtoon);
                                    break;
                                    
                                case 1 :
                                    iv.setImageResource(R.drawable.list_thum_icon_book);
                                    break;
                                    
                                case 2 :
                                    iv.setImageResource(R.drawable.list_thum_icon_novel);
                                    break;
                            }
                        }
                        
                        // Gap spacers go only between cells; the last cell is followed by the edge
                        // pad instead.
                        if (i < LIST_SIZE - 1) {
                            Space s = new Space(context);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SPACE, LayoutParams.WRAP_CONTENT);
                            s.setLayoutParams(params);
                            linear.addView(s);
                        }
                    }
                    
                    if (LIST_SIZE > 0) {
                        Space s = new Space(context);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(TAIL_PADDING, LayoutParams.WRAP_CONTENT);
                        s.setLayoutParams(params);
                        linear.addView(s);
                    }
                }
            }
        } else {
            clearTouchPreemprivieChild();
        }
    }
    
    public void showRecommendInfo() {
        mRecommendContainer.setVisibility(View.VISIBLE);
    }
    
    public void incrGoodCount(){
        mTailView.incrGoodCount();
    }
    
    public void setGoodCount(long goodcount) {
        mTailView.setGoodCount(goodcount);
    }
    
    /**
     * Called after a rotation. It re-reads the screen size, resizes the content and tail to the
     * new width, re-applies the current zoom, and then reports the new scroll Y to the provider.
     */
    public void setChangeViewMode(){
        mWindowHeight = DisplayUtil.getScreenHeightForPortrateLandscape(getContext());
        mWindowWidth = DisplayUtil.getScreenWidthForPortrateLandscape(getContext());
        mLayoutWidth = mWindowWidth;
        
        mViewLayout.getLayoutParams().width = mLayoutWidth;
        
        if(mContentLayout != null){
            mContentLayout.setChangeViewMode();
        }
        
        if (mTailView != null) {
            mTailView.getLayoutParams().width = mLayoutWidth;
        }
        
        // Uses the new dimensions. Landscape 1920x1080 gives a ratio of about 1.78, so a scroll Y
        // of 900 becomes 1600, which scaleByFactorWithRotation may then cap.
        float ratio = (float)mWindowWidth / (float)mWindowHeight;
        
   		scaleByFactorWithRotation(mCurrentScaleFactor, getScrollX() * ratio, getScrollY() * ratio);
   		setViewInitialize();
    }
    
    public void setTailViewVisiblity(int visiblity){
        mTailView.setVisibility(visiblity);
    }

    public void setEventListener(ToonEventListener eventListener) {
        mToonEventListener = eventListener;
    }
    
    public void setViewInitialize() {
        if (mToonProvider != null) {
            mToonProvider.setScrollChange(getScrollY());
        }
    }
    
    public void setPinchZoomEnable(boolean isEnable) {
    	isEnableScale = isEnable;
    }
    
    public void setDoubleTapEnable(boolean isEnable) {
    	isEnableDoubleTap = isEnable; 
    }

    /**
     * While Constant.isAnimationNow is set, every event is intercepted so children get none, and
     * onTouchEvent then consumes them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(Constant.isAnimationNow)
            return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (Constant.isAnimationNow)
            return true;
        
        final int action = event.getAction() ;
        
        // The scale detector sees each event first. Once a pinch is in progress (mode 2), every
        // event is consumed here, so double tap and parent scrolling never see pinch moves.
        if (isEnableScale) {
            mScaleGestureDector.onTouchEvent(event);
            // touch mode 2: pinch scaling in progress
            if( mTouchMode == 2){
                switch (action){
                    case MotionEvent.ACTION_UP :
                    case MotionEvent.ACTION_CANCEL :
                        // Up or cancel ends the pinch, so the next gesture scrolls normally.
                        mTouchMode = 0;
                        return true;
                    default:
                        return true;
                } 
                
            }
        }

        mDoubleTapGestureDector.onTouchEvent(event);
        
        // In joystick mode the raw event is also forwarded to the listener, and the parent still
        // handles it.
        if(Constant.isEnableJoystick){
            mToonEventListener.touchEvent(event) ;
        }
        
        return super.onTouchEvent(event);
    }
    
    @Override
    public void setFlingStateChanged(int currentPosition) {
        super.setFlingStateChanged(currentPosition);
        
        // Reports the scroll position to the provider only in touch mode 1.
        if (mTouchMode == 1) {
            if (mToonProvider != null) {
                mToonProvider.setScrollChange(getScrollY());
            }
        }
    }
    
    /**
     * Steps the auto-scroll target by move pixels and clamps it. With a maximum of 5000 and a
     * target of 4950, a move of 80 gives 5030, which is held at 5000. maxX is added to the current
     * X as a horizontal offset.
     */
    public void setAutoScroll(int maxX, int move){
        if(Constant.isAnimationNow)
            return;
        final int canMoveMax = mViewLayout.getMeasuredHeight() + mTailView.getMeasuredHeight();
        // A target already outside the range makes the call do nothing, so the clamp below only
        // handles this step's overshoot.
        if(mAutoScrollY < 0 || mAutoScrollY > canMoveMax)
            return;
        
        mAutoScrollY += move;
        if( mAutoScrollY < 0)
            mAutoScrollY = 0;
        if(mAutoScrollY > canMoveMax)
            mAutoScrollY = canMoveMax;
        
        smoothScrollTo(getScrollX() + maxX, mAutoScrollY);
        if (mToonProvider != null) {
            // The provider gets the target Y rather than getScrollY, because the smooth scroll is
            // still animating toward it.
            mToonProvider.setScrollChange(mAutoScrollY);
        }
    }
    
    public void resetAutoScrollPosition() {
        mAutoScrollY = 0;
    }
    
    public void startAutoScroll(){
        isAutoScroll = true;
        // Mode 3 marks auto scroll for the inherited touch handling. Seeding from getScrollY
        // continues from where the user left off.
        mTouchMode = 3;
        mAutoScrollY = getScrollY();
    }
    
    public void endAutoScroll(){
        isAutoScroll = false;
        mTouchMode = 0;
    }
    
    @Override
    protected void onScrollChanged(int nowX, int nowY, int oldX, int oldY) {
    	
        // Effect layouts fire in list order while scrolling down. This block runs even during an
        // animation, before the early return below.
        if (mToonProvider != null && mToonProvider.hasCurrentToonEffect()) {
            ArrayList<BaseDetailEffectItemLayout> list = mToonProvider.getEffectLayoutList();
            
            if (nowY > oldY && list != null && list.size() > 0) {
                final BaseDetailEffectItemLayout eTarget = list.get(0);
                if (eTarget.enableAnimation) {
                    
                    final int eTop = eTarget.getTop();
                    final int eBottom = eTarget.getBottom();
                    int checkValue = 0;
                    
                    // align type: 0 top, 1 middle, 2 bottom
                    switch (eTarget.alignType) {
                    case 0:
                        checkValue = eTop;
                        break;
                    case 1:
                        // Alignment decides when the effect fires. Middle alignment with eTop
                        // 3000, a 1920 px window and a realHeight of 600 gives 3000 - 960 + 300 =
                        // 2340.
                        checkValue = eTop - (mWindowHeight/2) + (eTarget.realHeight/2);
                        break;
                    case 2:
                        checkValue = eTop - mWindowHeight + eTarget.realHeight;
                        break;
                    }
                        
                    // Once the threshold is passed, the effect is removed from the list so it
                    // fires only once, the view snaps back to the threshold, and the animation
                    // starts.
                    if (nowY > checkValue) {
                        list.remove(0);
                        setScrollY(checkValue);
                        scrollTo(0, checkValue);
                        eTarget.start();
                    }
                }
            }
        }
    	// During an animation, the parent's scroll handling and every listener callback below are
    	// skipped.
    	if(Constant.isAnimationNow)
            return;
        super.onScrollChanged(nowX, nowY, oldX, oldY);
        if(mToonEventListener != null){
            mToonEventListener.setScrollPosY(mWindowHeight, mViewLayout.getMeasuredHeight() + mTailView.getMeasuredHeight(), getScrollY());
        }
        
        // An upward move outside auto scroll records the new Y. A purely horizontal change (equal
        // Y) records nothing. Any downward move, or any change during auto scroll, clears the list
        // and hides the menu.
        if(nowY <= oldY && !isAutoScroll){
            if(nowY < oldY)
                tempScrollY.add(nowY);
        }else{
            tempScrollY.clear();
            mToonEventListener.onMenuHide();
        }
        
        // Fires onBottom within 100 px of the end of content plus tail. With a 1920 px window and
        // 10000 px total, that is from a scroll Y of 7980. onTop is checked only when not at the
        // bottom.
        if(getScrollY()+mWindowHeight >= mViewLayout.getMeasuredHeight() + mTailView.getMeasuredHeight()-100) {
            mToonEventListener.onBottom();
        } else if(getScrollY() == 0) {
            mToonEventListener.onTop();
        }
        
        // The tail's left margin follows the horizontal scroll, so the tail stays on screen while
        // zoomed content pans sideways.
        if(oldX != nowX){
            LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)mTailView.getLayoutParams();
            localLayoutParams.leftMargin = nowX;
            mTailView.setLayoutParams(localLayoutParams);
            mTailView.requestLayout();
        }
    }

    /**
     * Below 2.0 zooms to max and exactly 2.0 returns to min; a factor above 2.0 changes nothing.
     */
    protected void setScaleToggle() {
        if( mCurrentScaleFactor < 2.0f ){
            setScaleMax();
        }else if( mCurrentScaleFactor == 2.0f ){
            setScaleMin();
        }
    }

    /**
     * Resets the scroll and viewer layout params only. The content layout keeps whatever scale it
     * was given.
     */
    protected void setScaleDefault() {
        setScrollX(0);
        setScrollY(0);
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)mViewLayout.getLayoutParams();
        localLayoutParams.width = android.widget.LinearLayout.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT;
        mViewLayout.setLayoutParams(localLayoutParams);
        mCurrentScaleFactor = 1.0f;
    }

    protected void setScaleMin(){
    	setScaleMin(true);
    }
	/**
	 * Restores the content to its original size. With doAddTail, the tail height is added so the
	 * fixed viewer height still fits it: 1080x20000 content with a 400 px tail gives 1080x20400.
	 */
	protected void setScaleMin(boolean doAddTail) {
		mCurrentScaleFactor = 1.0f;
		int w = (int) (mContentLayout.getOriginalWidth() * 1.0f);
		int h = (int) (mContentLayout.getOriginalHeight() * 1.0f);
		mContentLayout.setScale(w, h, 1.0f);

		if(doAddTail){
			h += mTailView.getHeight();
		}

		setViewerLayoutWidth(w, h);
    }

    /**
     * Doubles only the content. The tail keeps its own height, so 1080x20000 content with a 400 px
     * tail gives 2160x40400.
     */
    protected void setScaleMax(){
    	mCurrentScaleFactor = 2.0f;

		int w = (int) (mContentLayout.getOriginalWidth() * 2.0f);
		int h = (int) (mContentLayout.getOriginalHeight() * 2.0f);
		mContentLayout.setScale(w, h, 2.0f);

        h += mTailView.getHeight();

        setViewerLayoutWidth(w, h);
        mCurrentScaleFactor = 2.0f;
    }

    /**
     * Sets both width and height of the viewer layout.
     */
    private void setViewerLayoutWidth(int w, int h) {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)mViewLayout.getLayoutParams();
        localLayoutParams.width = w;
        localLayoutParams.height = h;
        mViewLayout.setLayoutParams(localLayoutParams);
    }

    /**
     * Applies the factor without clamping and keeps the given scroll position. X is reset when
     * content is no wider than the screen, and Y is capped so the tail's bottom meets the screen's
     * bottom.
     */
    private void scaleByFactorWithRotation(float scaleFactor, float x, float y){
		int w = (int)(mContentLayout.getOriginalWidth() * scaleFactor);
		int h = (int)(mContentLayout.getOriginalHeight() * scaleFactor);
		mContentLayout.setScale(w, h, scaleFactor);
		
		setViewerLayoutWidth(w, h);
	
		int sx = (int) x;
		int sy = (int) y;
		
		if (w <= mWindowWidth) {
			sx = 0;
		}
		int maxY = mTailView.getHeight() + h - mWindowHeight;
		if (sy > maxY) {
			sy = maxY;
		}
	
		mCurrentScaleFactor = scaleFactor;
		
		scrollToForRotate(sx, sy);
    }
    
    /**
     * Clamps the factor to 1.0–2.0 and rescales while keeping the point under (x, y) fixed on
     * screen.
     */
    private void scaleByFactorWithPosition(float scaleFactor, float x, float y) {
        
        if( scaleFactor < 1.0f ){
            scaleFactor = 1.0f;    
        }
        
        if( scaleFactor > 2.0f ){
            scaleFactor = 2.0f;
        }
    	
        int w = (int)(mContentLayout.getOriginalWidth() * scaleFactor);
        int h = (int)(mContentLayout.getOriginalHeight() * scaleFactor);
        mContentLayout.setScale(w, h, scaleFactor);
        
        setViewerLayoutWidth(w, h);
        
        // keep the focus point at the same screen position after scaling
        int sx = (int) ((getScrollX() + x) / mCurrentScaleFactor * scaleFactor - x);
        int sy = (int) ((getScrollY() + y) / mCurrentScaleFactor * scaleFactor - y);
        
        if (w <= mWindowWidth || sx < 0) {
            sx = 0;
        }
        // Only X is clamped, to the range 0 to w minus the screen width; Y goes through unclamped.
        int maxX = w - mWindowWidth;
        if (sx > maxX) {
            sx = maxX;
        }
  
        mCurrentScaleFactor = scaleFactor;
        
        scrollToForRotate(sx, sy);
    }

    private class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener{
        
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if(mTouchMode == 2){
                // The detector reports the change since its previous event, so each step is added
                // to the current zoom. At 1.2 with a detector factor of 1.05, the next zoom is
                // 1.25.
                float scaleFactor = detector.getScaleFactor() - 1.0f;
                scaleByFactorWithPosition(mCurrentScaleFactor + scaleFactor, mPinchStartPosition.x, mPinchStartPosition.y);
            }
            return true;
        }
        
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            
            final float x = detector.getFocusX();
            final float y = detector.getFocusY();
            
            // The focus is compared with the tail's global visible rect. Returning false stops the
            // detector from reporting this gesture.
            mTailView.getGlobalVisibleRect(mHitTestRect);
            if (mHitTestRect.contains((int) x, (int) y)) {
                // tail을 클릭하고 스케일을 유발하지 않는다.
                return false;
            }
            
            // Entering mode 2 makes onTouchEvent consume everything until up or cancel.
            mTouchMode = 2;
            mToonEventListener.onScaleBegin();
            
            mPinchStartPosition.set(x, y);
            return true;
        }
        
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Passes only the last step's factor, not the total zoom. The reset of mTouchMode
            // happens in onTouchEvent.
            mToonEventListener.onScaleEnd(detector.getScaleFactor());
        }
        
    }
    
    private class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener{
        
        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }
        
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            
            // Single taps are not reported in touch mode 1.
            if (mTouchMode != 1)
            {
                mToonEventListener.onSingleTap();    
            }
            return true;
        }
        
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Toggles between 1.0 and 2.0 around the tap point; any zoom above 1.0 returns to 1.0.
            // Taps inside the tail's visible rect are ignored, and true is returned even when
            // double tap is disabled.
            if (isEnableDoubleTap) {
            	final float x = e.getX();
                final float y = e.getY();
                
                mTailView.getGlobalVisibleRect(mHitTestRect);
                if (mHitTestRect.contains((int) x, (int) y)) {
                    return true;
                }
                
                float sc = (mCurrentScaleFactor > 1.0f) ? 1.0f : 2.0f;
                
                scaleByFactorWithPosition(sc, x, y);
            }
            
            return true;
        }
        
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            
            // A fling that starts within 100 px of the left edge and travels more than 80 px right
            // counts as a swipe to the right. The event still reaches the default handling.
            if (e1 != null && e2 != null && e1.getX() < 100.0f && e2.getX() - e1.getX() > 80) {
                mToonEventListener.onSwipeToRight();
            }
            
            return super.onFling(e1, e2, velocityX, velocityY);
        }
        
    }
    
    private class RecommendClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            
            final Object o = v.getTag();
            // Views without a TitleVO tag are ignored.
            if (o == null || !(o instanceof TitleVO)) {
                return;
            }
            
            final TitleVO res = (TitleVO)o;
            // Type 1000 is handled only when the context's class is exactly DetailMainActivity,
            // since equals excludes subclasses. Other types log and open ChapterActivity in
            // a new task.
            if((res != null && res.getContentType() == 1000)){
            	Context ctx = getContext();
            	if(ctx.getClass().equals(DetailMainActivity.class)){
            		((DetailMainActivity)ctx).onNativeDAClick();
            	}
            } else {

            	// Logs the click with the title ID appended, then opens that title's chapter
            	// screen. The intent also says whether any of its chapters were already read.
            	Utils.nclick("appPdtil.rec_"+res.titleID);
            	Intent intent = new Intent(getContext(), ChapterActivity.class);
            	// Required when the context is not an Activity; it starts the screen in a new
            	// task.
            	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            	intent.putExtra("TitleId", res.titleID);
				intent.putExtra("isRead", Utils.checkReadAlreadyChapters(res.titleID));
            	getContext().startActivity(intent);
            }
        }
    }
}
