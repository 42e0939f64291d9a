/*
 * Shows a horizontal strip of notice banners inside a home-screen row. The constructor builds the
 * strip with edge and gap spacing, adds a listener that snaps the strip when scrolling settles,
 * and starts in the loading state. render acts only when the model reports new data: it swaps the
 * loading container for the content, fills an adapter that is created once and reused, and then
 * calls onDidRenderNewData on the model.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.NoticeAdapter;
import com.pridalio.comico.th.adapter.decorator.HomeNoticeBannerDecorator;
import com.pridalio.comico.th.adapter.view.RecommendationLoadingView;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.data.EventPageListVO;

import java.util.List;

public class NoticeViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.Notice> {
    NoticeAdapter mAdapter;
    RecyclerView mRecyclerView;
    LinearLayout mLoadingContainer;
    RecommendationLoadingView mRecommendationLoadingView;
    LinearLayout mContent;

    public NoticeViewHolder(ViewGroup parent) {
        super(R.layout.home_layout_notice, parent);
        mRecyclerView = itemView.findViewById(R.id.notice_layout);
        // Tells RecyclerView that adapter changes do not alter the strip's own size, so data
        // updates do not force a relayout of the strip itself.
        mRecyclerView.setHasFixedSize(true);
        // getDimension returns pixels as a float, and the cast truncates them, so 15.75 becomes
        // 15.
        int leftPadding = (int) itemView.getContext().getResources().getDimension(R.dimen.home_notice_banner_left_padding);
        int space =  (int) itemView.getContext().getResources().getDimension(R.dimen.home_notice_banner_space);
        int rightPadding = (int) itemView.getContext().getResources().getDimension(R.dimen.home_notice_banner_right_padding);

        mRecyclerView.addItemDecoration(new HomeNoticeBannerDecorator(
                leftPadding,
                space,
                rightPadding
        ));

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);


        // getDimensionPixelSize rounds rather than truncates. This value is the extra offset the
        // snap listener uses at either end of the strip.
        int gridPadding = parent.getContext().getResources().getDimensionPixelSize(
                R.dimen.main_recommend_page_grid_padding_left);
        RecyclerViewOptimisedOnScrollListener listener =new RecyclerViewOptimisedOnScrollListener(
                gridPadding);
        mRecyclerView.addOnScrollListener(listener);

        mLoadingContainer = itemView.findViewById(R.id.notice_adapter_loading_container);
        mRecommendationLoadingView = itemView.findViewById(R.id.notice_adapter_loading_view);
        mContent = itemView.findViewById(R.id.notice_adapter_content);

        // The holder starts as loading, and only render switches it to content.
        mLoadingContainer.setVisibility(View.VISIBLE);
        mContent.setVisibility(View.GONE);
    }

    /**
     * After a drag or fling stops, nudges the strip so that an item edge lines up with the left
     * side, or so that the last item lines up with the right side.
     */
    private class RecyclerViewOptimisedOnScrollListener extends RecyclerView.OnScrollListener {
        private int horizontalPadding;

        public RecyclerViewOptimisedOnScrollListener(int horizontalPadding) {
            this.horizontalPadding = horizontalPadding;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Any exception during the snap, such as a null layout manager or adapter, ends the
            // snap with no scroll.
            try {
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                // Runs only when the scroll state is 0 (SCROLL_STATE_IDLE) and at least two
                // children are attached, because the forward snap below reads child 1.
                if (newState == 0 &&
                        recyclerView.getChildCount() > 1 &&
                        layoutManager.findLastVisibleItemPosition() <
                                recyclerView.getAdapter().getItemCount()) {
                    // This is the left edge of the first attached child. It is negative when the
                    // child is partly scrolled off to the left, for example -120 for a child
                    // shifted 120 px out.
                    int firstItemCompletelyVisible = recyclerView.getChildAt(0).getLeft();
                    int smoothScrollTo = 0;
                    // When the last item is in view, the end case wins. If its overflow past the
                    // right edge is smaller than the first child's left offset, the strip scrolls
                    // by that overflow plus the padding. For example, with a width of 1000, a last
                    // right edge of 1020 and a first left edge of 30, the overflow is 20, which is
                    // less than 30, so it scrolls by 20 plus the padding.
                    if (layoutManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                        View lastItem = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                        if (lastItem.getRight() - recyclerView.getWidth() < firstItemCompletelyVisible) {
                            recyclerView.smoothScrollBy(lastItem.getRight() - recyclerView.getWidth() + horizontalPadding, 0);
                            return;
                        } else if (lastItem.getRight() - recyclerView.getWidth() < 0) {
                            return;
                        }
                    }

                    // If more than half of the first child is off-screen, the strip snaps forward
                    // to the second child, otherwise back to the first. For a 300 px child, the
                    // threshold is -150 by integer division, so a left edge of -160 goes forward.
                    if (firstItemCompletelyVisible < -recyclerView.getChildAt(0).getWidth() / 2) {
                        smoothScrollTo = recyclerView.getChildAt(1).getLeft();
                    } else {
                        smoothScrollTo = firstItemCompletelyVisible;
                        // At position 0 the scroll stops padding pixels short, which keeps a gap
                        // before the first banner.
                        if (layoutManager.findFirstVisibleItemPosition() == 0) {
                            smoothScrollTo = firstItemCompletelyVisible - horizontalPadding;
                        }
                    }
                    recyclerView.smoothScrollBy(smoothScrollTo, 0);
                }
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public void render(RecommendationViewHolderModel.Notice model) {
        // Without new data, render leaves the current views and list untouched.
        if (model.isNewData()) {
            mLoadingContainer.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);
                List<EventPageListVO.EventPageVO> listData = model.getEventPageVOS();
                // The first render creates and attaches the adapter. Later renders pass the new
                // list to that same adapter and rebind everything.
                if (mAdapter == null) {
                    mAdapter = new NoticeAdapter(listData, itemView.getContext());
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.setNoticeList(listData);
                    mAdapter.notifyDataSetChanged();
                }
            // The model is notified only after the views and adapter have been updated.
            model.onDidRenderNewData();
        }
    }
}
