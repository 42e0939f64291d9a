/*
 * Hosts the recommendation banner, implementing the view side of the presenter contract.
 * requestBannerData asks a RecommendationSolutionPresenter for banners once the title id and zone
 * pass basic checks. The presenter then calls displayRecommendationBanner, which fills the inner
 * banner view and notifies the stored listener. On detach, the presenter is destroyed to dispose
 * of pending requests.
 */
package com.pridalio.comico.th.recommendation_solution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;

import java.util.List;

public class RecommendationSolutionView extends LinearLayout implements IRecommendationSolutionView {
    private View mView;
    private Context mContext;
    @BindView(R.id.recommendation_solution_banner)
    RecommendationSolutionBannerView mBanner;

    private IRecommendationSolutionPresenter mRecommendationSolutionPresenter;
    private OnLoadBottomBannerListener mOnLoadBottomBannerListener;

    public RecommendationSolutionView(Context context) {
        super(context);
        init(context);
    }

    public RecommendationSolutionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendationSolutionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view, binds mBanner, and creates the presenter that reports
     * back to this view.
     */
    private void init(Context context) {
        this.mContext = context;

        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) context.getSystemService(infService);
        this.mView = li.inflate(R.layout.view_recommendation_solution, this, true);

        ButterKnife.bind(this.mView);

        mRecommendationSolutionPresenter = new RecommendationSolutionPresenter(this);
    }

    /**
     * A request is made only for a positive title id and a non-empty zone; the listener is stored
     * only when a request is actually made. The zone must not be null.
     */
    public void requestBannerData(int titleId, String solutionZone,
                                  OnLoadBottomBannerListener onLoadBottomBannerListener) {
        if (mRecommendationSolutionPresenter != null && titleId > 0 && !solutionZone.isEmpty()) {
            mRecommendationSolutionPresenter.getRecommendationBanner(titleId, solutionZone);
            mOnLoadBottomBannerListener = onLoadBottomBannerListener;
        }
    }

    @Override
    public void displayRecommendationBanner(List<RecommendationSolutionBannerDetailData> recommendationSolutionBannerDetailDataList) {
        // Null or empty results leave the banner untouched and the listener is not called.
        if (recommendationSolutionBannerDetailDataList!= null && recommendationSolutionBannerDetailDataList.size() > 0) {
            mBanner.setBannerData(recommendationSolutionBannerDetailDataList);
            if (mOnLoadBottomBannerListener != null) {
                mOnLoadBottomBannerListener.onLoadBottomBannerSuccess();
            }
        }
    }

    /**
     * Destroying the presenter disposes of any request still in progress, so no result reaches
     * this view after it leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mRecommendationSolutionPresenter != null) {
            mRecommendationSolutionPresenter.destroy();
        }
    }

    /**
     * Notified only after a non-empty banner list has been handed to the banner view.
     */
    public interface OnLoadBottomBannerListener {
        void onLoadBottomBannerSuccess();
    }
}
