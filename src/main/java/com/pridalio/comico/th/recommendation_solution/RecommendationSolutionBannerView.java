/*
 * Shows recommendation banners in a horizontal RecyclerView that snaps to one item at a time, and
 * turns short taps into adapter item events. setBannerData fills the adapter and, when there is
 * more than one banner, starts a Timer that advances to the next item every five seconds and wraps
 * to the first. The timer task posts each scroll to the view's own thread. onDetachedFromWindow
 * cancels the timer so that no further scrolls are posted once the view is gone.
 */
package com.pridalio.comico.th.recommendation_solution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.recommendation_solution.adapter.RecommendationSolutionBannerViewAdapter;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecommendationSolutionBannerView extends FrameLayout{
    private View mView;
    private Context mContext;
    /**
     * Filled by ButterKnife from the inflated layout; init must bind before
     * setUIRecommendationBannerRc uses it.
     */
    @BindView(R.id.recommendation_banner_rc)
    RecyclerView recommendatationBannerRc;

    private RecommendationSolutionBannerViewAdapter bannerViewAdapter;
    /**
     * Touch-down coordinates are kept between the DOWN and UP events so that isClick can measure
     * how far the finger moved.
     */
    private float startX, startY;
    private final int TOUCH_DURATION = 2000;
    /**
     * Created lazily by startScrollBanner and cancelled and nulled on detach; a later
     * startScrollBanner call creates a new one.
     */
    private Timer timer;
    /**
     * Index of the banner the auto-scroll last moved to; it is reset to 0 each time scrolling
     * starts.
     */
    private int position = 0;

    public RecommendationSolutionBannerView(Context context) {
        super(context);
        init(context);
    }

    public RecommendationSolutionBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendationSolutionBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) context.getSystemService(infService);
        this.mView = li.inflate(R.layout.view_recommendation_solution_banner, this, true);

        // Inflating with this as the root and attachToRoot true returns this view, so this call
        // binds the RecyclerView field on this object.
        ButterKnife.bind(this.mView);

        setUIRecommendationBannerRc();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void setUIRecommendationBannerRc() {
        bannerViewAdapter = new RecommendationSolutionBannerViewAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext(),
                RecyclerView.HORIZONTAL, false);
        recommendatationBannerRc.setAdapter(bannerViewAdapter);
        recommendatationBannerRc.setLayoutManager(linearLayoutManager);

        // LinearSnapHelper settles each fling or auto-scroll on a single banner instead of
        // stopping between items.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recommendatationBannerRc);

        // The listener only watches the gesture and always returns false, so the RecyclerView
        // still handles scrolling itself; a click is reported only when the touch lands on a
        // child.
        recommendatationBannerRc.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                if (recyclerView != null) {
                    if (recyclerView.getChildCount()>0) {
                        View viewClicked = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                        if (viewClicked != null)
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startX = motionEvent.getX();
                                startY = motionEvent.getY();
                                // Asks the parent views not to take over the gesture while the
                                // finger is down; this is released on UP.
                                recyclerView.requestDisallowInterceptTouchEvent(true);
                                break;
                            case MotionEvent.ACTION_UP:
                                float endX = motionEvent.getX();
                                float endY = motionEvent.getY();
                                recyclerView.requestDisallowInterceptTouchEvent(false);
                                // The press position is compared with the release position; a
                                // small movement is a tap, a larger one is a swipe.
                                if (isClick(startX, startY, endX, endY)) {
                                    bannerViewAdapter.getEventItem(viewClicked, recyclerView.getChildLayoutPosition(viewClicked));
                                }
                                break;
                        }
                    }
                }

                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * A tap allows at most 80 pixels of movement on each axis: a down at (100,50) and an up at
     * (150,60) is a click (dx 50, dy 10), while an up at (200,50) is not (dx 100).
     */
    private boolean isClick(float startX, float startY, float endX, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        if (differenceX > 80 || differenceY > 80)
            return false;
        else
            return true;
    }

    /**
     * The first scroll runs after 5000 ms and then repeats every 5000 ms.
     */
    private void startScrollBanner() {
        position = 0;
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the adapter read and the
                // scroll are posted to the view's thread.
                post(() -> {
                    position += 1;
                    // Wraps past the last item: with 3 banners the positions go 1, 2, 0, 1, and so
                    // on.
                    if (bannerViewAdapter.getItemCount() - 1 < position) {
                        position = 0;
                    }
                    recommendatationBannerRc.smoothScrollToPosition(position);
                });
            }
        }, 5000, 5000);
    }

    /**
     * The list must not be null, because its size is read directly; a single banner is shown
     * without auto-scrolling.
     */
    public void setBannerData(List<RecommendationSolutionBannerDetailData> recommendationSolutionBannerDetailDataList) {
        bannerViewAdapter.setBannerList(recommendationSolutionBannerDetailDataList);

        if (recommendationSolutionBannerDetailDataList.size() > 1) {
            startScrollBanner();
        }
    }
}
