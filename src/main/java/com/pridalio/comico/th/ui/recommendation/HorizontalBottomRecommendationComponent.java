package com.pridalio.comico.th.ui.recommendation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.recommendation.BottomRecommendationTitleViewHolder;
import com.pridalio.comico.th.adapter.recommendation.HorizontalBottomRecommendationGroupAdapter;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.object.recommend.HorizontalBottomRecommendationGroupViewObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HorizontalBottomRecommendationComponent extends LinearLayout {
    private final static int MAX_TITLE_IN_GROUP = 3;
    private final static int MAX_GROUP = 4;

    private Context context;

    @BindView(R.id.component_horizontal_bottom_recommendation_header)
    public TextView viewHeader;
    @BindView(R.id.component_horizontal_bottom_recommendation_border)
    public View viewItemBorder;
    @BindView(R.id.component_horizontal_bottom_recommendation_group)
    public ViewPager viewTitleGroup;
    @BindView(R.id.component_horizontal_bottom_recommendation_tab_dots)
    public TabLayout viewTabDot;

    private View container;

    private HorizontalBottomRecommendationGroupAdapter groupAdapter;

    private ViewPager.OnPageChangeListener tabDotPageChangeListener;

    public HorizontalBottomRecommendationComponent(Context context) {
        super(context);
        init(context);
    }

    public HorizontalBottomRecommendationComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalBottomRecommendationComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        container = LayoutInflater.from(context).inflate(R.layout.component_horizontal_bottom_recommendation, this, true);
        ButterKnife.bind(this, container);

        updateViewBorder();
    }

    public void bindTitleList(List<BottomRecommendationTitleViewObject> titleList,
                              BottomRecommendationTitleViewHolder.OnTitleClickListener onTitleClickListener) {
        // Each call builds a new adapter from a freshly shuffled grouping, so the page contents
        // change on every bind. A null titleList throws when randomGroupContent copies it.
        groupAdapter = new HorizontalBottomRecommendationGroupAdapter(
                context,
                randomGroupContent(titleList),
                onTitleClickListener);
        viewTitleGroup.setAdapter(groupAdapter);

        viewTabDot.setupWithViewPager(viewTitleGroup);
        // Removes the previous call's page listener before adding a new one, so repeated binds do
        // not stack listeners on the pager.
        if (null != tabDotPageChangeListener) {
            viewTitleGroup.removeOnPageChangeListener(tabDotPageChangeListener);
        }
        tabDotPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(viewTabDot);
        viewTitleGroup.addOnPageChangeListener(tabDotPageChangeListener);

        updateViewBorder();
    }

    /**
     * Deals titles at random into groups of MAX_TITLE_IN_GROUP, opening a new group only when the
     * last one is full. It stops at MAX_GROUP full groups or when titles run out. Example: 7
     * titles give groups of 3, 3 and 1. 20 titles give 4 groups of 3, and the other 8 are dropped.
     * An empty list gives no groups.
     */
    private List<HorizontalBottomRecommendationGroupViewObject> randomGroupContent(List<BottomRecommendationTitleViewObject> titleList) {
        List<HorizontalBottomRecommendationGroupViewObject> result = new ArrayList<>();

        // Titles are drawn from a copy, so removing picked entries leaves the caller's list
        // unchanged.
        List<BottomRecommendationTitleViewObject> copyTitleList = new ArrayList<>(titleList);
        Random rand = new Random();
        while (!isFullTitleList(result) && !copyTitleList.isEmpty()) {
            if (result.isEmpty() ||
                    result.get(result.size() - 1).getTitleList().size() == MAX_TITLE_IN_GROUP) {
                result.add(new HorizontalBottomRecommendationGroupViewObject(new ArrayList<>()));
            }

            int randIndex = rand.nextInt(copyTitleList.size());
            result.get(result.size() - 1).getTitleList().add(copyTitleList.get(randIndex));
            copyTitleList.remove(randIndex);
        }
        return result;
    }

    /**
     * Only the last group needs checking, because a new group is opened only after the previous
     * one holds MAX_TITLE_IN_GROUP titles.
     */
    private boolean isFullTitleList(List<HorizontalBottomRecommendationGroupViewObject> result) {
        if (result.size() == MAX_GROUP &&
                result.get(result.size() - 1).getTitleList().size() == MAX_TITLE_IN_GROUP) {
            return true;
        }
        return false;
    }

    private void updateViewBorder() {
        // Before the first bindTitleList the adapter is null, so init always hides the border.
        // Later the border shows only when at least one group exists.
        if (null != groupAdapter && 0 < groupAdapter.getCount()) {
            viewItemBorder.setVisibility(View.VISIBLE);
        } else {
            viewItemBorder.setVisibility(View.GONE);
        }
    }

    /**
     * Hides only the border; the header, pager and tab dots keep their state.
     */
    public void hideBottomRecommendation() {
        viewItemBorder.setVisibility(View.GONE);
    }
}
