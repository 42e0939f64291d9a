/*
 * Shows recommended titles as swipeable pages in a ViewPager with a TabLayout of page dots, and
 * reports touches and clicks to an OnDetailCellEventListener. onBind hides the row unless the
 * footer mode is other than FOOTER_NEXT or NONE and the related list is non-empty. It then
 * shuffles the related titles into up to four pages of up to three titles each, builds a fresh
 * adapter and rewires the dots to the pager. The touch listener installed in the constructor stays
 * for the holder's lifetime, while the page-change listener is swapped on every bind.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.recommendation.HorizontalBottomRecommendationGroupAdapter;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.object.recommend.HorizontalBottomRecommendationGroupViewObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

//recommend information view
public class FooterRecommendHorizentalViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "FooterRecommendHorizentalViewHolder";
    View rootView;
    @BindView(R.id.recommend_viewpager)
    ViewPager recommandViewPager;
    @BindView(R.id.footer_recommend_tab_dots)
    public TabLayout viewTabDot;
    /**
     * May be null; every use checks it first, so a holder built without a listener still shows
     * recommendations but reports nothing.
     */
    private OnDetailCellEventListener listener;
    /**
     * Kept so the next bind can remove the listener it added; without it each rebind would stack
     * another listener on the same pager.
     */
    private ViewPager.OnPageChangeListener tabDotPageChangeListener;
    /**
     * Together these cap the pager at 4 pages of 3 titles, so at most 12 titles are shown however
     * long the related list is.
     */
    private static final int MAX_TITLE_IN_GROUP = 3;
    private static final int MAX_GROUP = 4;

    // getting the recommend scroll event from ViewPager
    private View.OnTouchListener recommendTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The host is told when a touch on the pager starts (ACTION_DOWN) and ends
            // (ACTION_UP or ACTION_CANCEL).
            if (listener != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    listener.onRecommendScroll(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    listener.onRecommendScroll(false);
                }
            }
            // Returning false leaves the event unconsumed, so the ViewPager still receives it and
            // can scroll.
            return false;
        }
    };

    public FooterRecommendHorizentalViewHolder(View view, OnDetailCellEventListener listener) {
        super(view);
        rootView = view;
        this.listener = listener;

        ButterKnife.bind(this, view);

        recommandViewPager.setOnTouchListener(recommendTouchListener);
    }

    public void onBind(FooterModel footerModel, RecommendModel recommendModel) {
        // A missing model hides the row by giving it zero height rather than leaving stale content
        // visible.
        if (footerModel == null || recommendModel == null){
            rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return;
        }

        try {
            if (footerModel.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_NEXT || footerModel.getFooterMode() == FooterModel.FOOTER_MODE.NONE) {
                rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return;
            }

            rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (recommendModel.getRelatedList() != null && recommendModel.getRelatedList().size() > 0) {
                // get related list
                ArrayList<BottomRecommendationTitleViewObject> relatedList = recommendModel.getRelatedList();
                // randomGroupContent
                List<HorizontalBottomRecommendationGroupViewObject> viewObjectList = randomGroupContent(relatedList);
                // adapter
                HorizontalBottomRecommendationGroupAdapter adapter = new HorizontalBottomRecommendationGroupAdapter(rootView.getContext(), viewObjectList, (bottomRecommendationTitleViewObject, koost) -> {
                    if (listener != null)
                        listener.onRecommendClick(bottomRecommendationTitleViewObject, koost);
                });
                // set adapter
                recommandViewPager.setAdapter(adapter);
                // set TabLayout
                viewTabDot.setupWithViewPager(recommandViewPager);
                if (tabDotPageChangeListener != null)
                    recommandViewPager.removeOnPageChangeListener(tabDotPageChangeListener);
                tabDotPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(viewTabDot);
                recommandViewPager.addOnPageChangeListener(tabDotPageChangeListener);
                rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                Log.d(TAG, " onBind recommendList is empty");
            }
        } catch (Exception e) {
            Log.e(TAG, " onBind exception : " + e.getMessage());
        }
    }

    /**
     * Picks titles at random without repetition from a copy of the input, so the caller's list is
     * neither reordered nor emptied. A new group is opened whenever the last one holds 3 titles,
     * and the loop stops when the copy runs out or the fourth group fills. Example: 7 titles give
     * groups of 3, 3 and 1; 15 titles give four groups of 3 and 3 titles are left out. An empty
     * input returns an empty list.
     */
    private List<HorizontalBottomRecommendationGroupViewObject> randomGroupContent(List<BottomRecommendationTitleViewObject> relatedList) {
        List<HorizontalBottomRecommendationGroupViewObject> result = new ArrayList<>();
        List<BottomRecommendationTitleViewObject> originalList = new ArrayList<>(relatedList);
        Random random = new Random();

        while (true) {
            if (isFullTitleList(result) || originalList.isEmpty()) {
                return result;
            } else {
                if (result.isEmpty() || result.get(result.size() - 1).getTitleList().size() == MAX_TITLE_IN_GROUP)
                    result.add(new HorizontalBottomRecommendationGroupViewObject(new ArrayList<>()));
                int randomIndex = random.nextInt(originalList.size());
                result.get(result.size() - 1).getTitleList().add(originalList.get(randomIndex));
                originalList.remove(randomIndex);
            }
        }
    }

    /**
     * True only when there are exactly 4 groups and the last has 3 titles, which in
     * randomGroupContent means all 12 slots are taken.
     */
    private boolean isFullTitleList(List<HorizontalBottomRecommendationGroupViewObject> result) {
        if (result.size() == MAX_GROUP && result.get(result.size() - 1).getTitleList().size() == MAX_TITLE_IN_GROUP) {
            return true;
        } else return false;
    }
}
