/*
 * Wraps two recommendation lists, one for related titles and one for recommended titles, inflated
 * from one layout. bind and hide pass the same call to both lists, and setCollapseListener gives
 * both the same listener. An optional touch listener sees motion events from both the intercept
 * path and this view's own touch handling, and never changes what the framework does with them.
 */
package com.pridalio.comico.th.ui.recommendation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.recommendation.BottomRecommendationTitleViewHolder;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;

import java.util.List;

/**
 * Container that forwards data and state to its two child list components and reports touch events
 * to an outside observer.
 */
public class VerticalBottomRecommendationComponent extends LinearLayout {
    private Context context;
    @BindView(R.id.component_vertical_bottom_recommendation_border)
    View viewBorder;
    @BindView(R.id.component_vertical_bottom_recommendation_recommend)
    VerticalBottomRecommendationListComponent viewRecommendList;
    @BindView(R.id.component_vertical_bottom_recommendation_related)
    VerticalBottomRecommendationListComponent viewRelatedList;
    private View container;
    /**
     * Not assigned anywhere here; setCollapseListener forwards the listener to the child lists
     * instead.
     */
    private VerticalBottomRecommendationListComponent.OnCollapseListener collapseListener;
    private OnBottomRecommendationTouchListener onTouchListener;

    public VerticalBottomRecommendationComponent(Context context) {
        super(context);
        init(context);
    }

    public VerticalBottomRecommendationComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalBottomRecommendationComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated layout directly to this LinearLayout.
        container = LayoutInflater.from(context).inflate(
                R.layout.component_vertical_bottom_recommendation, this);
        ButterKnife.bind(this, container);
    }

    public void bind(List<BottomRecommendationTitleViewObject> relatedTitleList,
                     List<BottomRecommendationTitleViewObject> recommendTitleList,
                     BottomRecommendationTitleViewHolder.OnTitleClickListener onTitleClickListener) {
        // The lists get the same click listener but different EnumYesNo values, which tell the two
        // sections apart.
        viewRelatedList.bind(relatedTitleList, onTitleClickListener, EnumYesNo.BOTTOM_RECOMMENDATION_RELATED_C);
        viewRecommendList.bind(recommendTitleList, onTitleClickListener, EnumYesNo.BOTTOM_RECOMMENDATION_RECOMMEND_P);
    }

    public void hide() {
        viewRelatedList.hide();
        viewRecommendList.hide();
    }

    public void setCollapseListener(VerticalBottomRecommendationListComponent.OnCollapseListener collapseListener) {
        this.viewRelatedList.setCollapseListener(collapseListener);
        this.viewRecommendList.setCollapseListener(collapseListener);
    }

    public void setOnTouchListener(OnBottomRecommendationTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The listener only observes the event; the return value still comes from the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != onTouchListener) {
            onTouchListener.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Called for events headed to children as well. An event can therefore reach the listener here
     * and again in onTouchEvent if no child consumes it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (null != onTouchListener) {
            onTouchListener.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnBottomRecommendationTouchListener {
        void onTouchEvent(MotionEvent ev);
    }

}
