/*
 * Shows a titled grid of recommended titles, either the related list or the recommend list picked
 * by view type, with a collapse button that limits the grid to a preset count until expanded. The
 * collapse state lives in the root view's tag as a Boolean, set to true (collapsed) in the
 * constructor; a button click flips it, and onBind reads it back so a rebind keeps the last state.
 * Each bind first resets the span count and collapsed count from the orientation. It then hides
 * the row or hands the nested BottomRecommendAdapter either the first MIN_COLLAPSED_COUNT titles
 * or the full list.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.ui.component.CollapseButtonComponent;

import java.util.ArrayList;
import java.util.List;

//recommend information view
public class FooterRecommendVerticalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recommend_title_textView)
    TextView titleTextView;
    @BindView(R.id.recommend_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.collapse_button)
    CollapseButtonComponent callapseButton;
    private BottomRecommendAdapter recommendAdapter;
    private View rootView;

    private ArrayList<BottomRecommendationTitleViewObject> itemList;

    private EnumYesNo koost;

    private static final String TAG = "FooterRecommendVerticalViewHolder";

    /**
     * Static, so it is shared by every instance and holds the value from the latest
     * updateSpanCount call on any holder: 6 in portrait, 8 in landscape.
     */
    private static int MIN_COLLAPSED_COUNT = 6;
    public static final int MIN_COLLAPSED_PORTRAIT = 6;
    public static final int MIN_COLLAPSED_LANDSCAPE = 8;
    public static final int SPAN_COUNT_PORTRAIT = 3;
    public static final int SPAN_COUNT_LANDSCAPE = 4;

    @BindView(R.id.link_divider)
    View divider;

    public FooterRecommendVerticalViewHolder(View view, OnDetailCellEventListener listener) {
        super(view);
        rootView = view;
        ButterKnife.bind(this, view);

        updateSpanCount(rootView.getResources().getConfiguration().orientation);

        recommendAdapter = new BottomRecommendAdapter(rootView.getContext(), listener);
        recyclerView.setAdapter(recommendAdapter);
        rootView.setTag(true);
        // Ignored while there is no list; otherwise it toggles the tag value and redraws with the
        // new state. The button is only shown when there are more than MIN_COLLAPSED_COUNT titles,
        // as decided by isExpandButtonVisible.
        callapseButton.setOnClickListener((v) -> {
            if (itemList != null && itemList.size() > 0) {
                boolean isCollapse = !(Boolean) rootView.getTag();
                setIsCollapse(isCollapse);
                setCollapseView(isCollapse);
            }
        });
        //init param
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, giving 4 columns and 8 collapsed
     * titles; any other value gives 3 columns and 6, so a collapsed grid fills exactly two rows
     * either way.
     */
    private void updateSpanCount(int orientation) {
        GridLayoutManager layoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
        int spanCount = SPAN_COUNT_PORTRAIT;

        int minCollapsedPortrait = MIN_COLLAPSED_PORTRAIT;

        if (orientation == 2) {
            spanCount = SPAN_COUNT_LANDSCAPE;
            //Landscape
            minCollapsedPortrait = MIN_COLLAPSED_LANDSCAPE;
        }

        MIN_COLLAPSED_COUNT = minCollapsedPortrait;

        // If the RecyclerView has no layout manager, only the collapsed count is updated.
        if (layoutManager != null) {
            layoutManager.setSpanCount(spanCount);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * View types 8 and 4 select the related list with a divider, and 9 and 5 the recommend list
     * without one; any other type keeps the list and koost from the previous bind. A null or empty
     * list collapses the row to zero height. Example in portrait: 10 titles show the button and,
     * while collapsed, the first 6; 6 titles hide the button and show all 6.
     */
    public void onBind(int viewType, FooterModel footerModel, RecommendModel recommendModel, int orientation) {
        try {
            updateSpanCount(orientation);

            if (footerModel.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_NEXT || footerModel.getFooterMode() == FooterModel.FOOTER_MODE.NONE) {
                rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return;
            }

            rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (viewType == 8 || viewType == 4) {
                //init view
                titleTextView.setText(rootView.getContext().getString(R.string.bottom_recommend_related_header));
                //set data
                itemList = recommendModel.getRelatedList();
                divider.setVisibility(View.VISIBLE);
                koost = EnumYesNo.BOTTOM_RECOMMENDATION_RELATED_C;
            } else if (viewType == 9 || viewType == 5) {
                titleTextView.setText(rootView.getContext().getString(R.string.bottom_recommend_recommend_header));
                //set data
                itemList = recommendModel.getRecommendList();
                divider.setVisibility(View.GONE);
                koost = EnumYesNo.BOTTOM_RECOMMENDATION_RECOMMEND_P;
            }

            // bind recommendation item
            if (itemList != null && itemList.size() > 0) {
                //check addItem for view
                if (isExpandButtonVisible(itemList.size())) {
                    // The tag holds the state, so the stored value is pushed to both the button
                    // and the grid.
                    setIsCollapse((Boolean) rootView.getTag());
                    setCollapseView((Boolean) rootView.getTag());
                } else {
                    //all data show
                    recommendAdapter.addItem(itemList, this.koost);
                }
            } else {
                rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        } catch (Exception e) {
            Log.e(TAG, " onBind exception : " + e.getMessage());
        }
    }

    private void setIsCollapse(boolean isCollapse) {
        //set Collapse type
        rootView.setTag(isCollapse);
        //fold expand
        callapseButton.setIsCollapse(isCollapse);
    }

    /**
     * Shows or hides the button as a side effect and returns whether it is shown. The threshold is
     * MIN_COLLAPSED_COUNT + 1, because with that many titles or fewer there is nothing to hide.
     */
    private boolean isExpandButtonVisible(int maxItemSize) {
        // "more" is visible
        if (maxItemSize >= MIN_COLLAPSED_COUNT + 1) {
            callapseButton.show();
            return true;
        }
        // "more" is invisible
        callapseButton.hide();
        return false;
    }

    private void setCollapseView(boolean isHideCollapse) {

        if (itemList != null && itemList.size() > 0) {
            //hide the data in folded view
            if (isHideCollapse) {
                ArrayList<BottomRecommendationTitleViewObject> tempRecylerViewList = getCollapseItem();
                recommendAdapter.addItem(tempRecylerViewList, koost);
                //display all data when unfolded view
            } else {
                recommendAdapter.addItem(itemList, koost);
            }
        }
    }

    /**
     * Copies the first MIN_COLLAPSED_COUNT titles, so itemList must hold at least that many;
     * onBind only reaches it after isExpandButtonVisible has confirmed more than that count.
     */
    private ArrayList<BottomRecommendationTitleViewObject> getCollapseItem() {
        ArrayList<BottomRecommendationTitleViewObject> tempList = new ArrayList<>();
        for (int i = 0; i < MIN_COLLAPSED_COUNT; i++) {
            tempList.add(itemList.get(i));
        }
        return tempList;
    }

    /**
     * Grid adapter that holds whichever list addItem last passed and redraws everything on each
     * change; every row is a FooterRecommendItemViewHolder given the same koost and listener.
     */
    public class BottomRecommendAdapter extends RecyclerView.Adapter {

        private OnDetailCellEventListener listener;
        private List<BottomRecommendationTitleViewObject> titleList;
        private LayoutInflater layoutInflater;
        private EnumYesNo koost;

        /**
         * Constructor
         */
        BottomRecommendAdapter(Context context, final OnDetailCellEventListener listener) {
            layoutInflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        /**
         * Stores the list reference itself, not a copy, and refreshes the whole grid.
         */
        void addItem(List<BottomRecommendationTitleViewObject> list, EnumYesNo koost) {
            titleList = list;
            this.koost = koost;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.viewholder_detail_footer_recommend_item, null);
            return new FooterRecommendItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FooterRecommendItemViewHolder holder = (FooterRecommendItemViewHolder) viewHolder;
            BottomRecommendationTitleViewObject item = titleList.get(position);
            holder.onBind(item, koost, listener);
        }

        @Override
        public int getItemCount() {
            if (titleList != null && titleList.size() > 0) {
                return titleList.size();
            }
            return 0;
        }
    }
}
