/*
 * Shows a nested list of new titles inside a bordered container that can be collapsed to one
 * item's height or expanded to wrap its content. The collapse button appears only when the list
 * has at least MIN_ITEM_TO_SHOW_COLLAPSE items. The constructor sets up the nested RecyclerView
 * and its adapter with the shared title-click listener. bind copies the list, refreshes the
 * adapter, then waits for a global layout pass to measure the first item, mark the list drawn and
 * apply the stored collapse state. Button taps are ignored until that measurement has run, because
 * the collapsed height comes from it.
 */
package com.pridalio.comico.th.adapter.holder.ecomic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.ecomic.EcomicDetailGenreNewTitleAdapter;
import com.pridalio.comico.th.adapter.util.LayoutManagerUtil;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreResponse;
import com.pridalio.comico.th.ui.component.CollapseButtonComponent;

import java.util.ArrayList;
import java.util.List;

public class EcomicNewGenreViewHolder extends RecyclerView.ViewHolder {
    /**
     * With 3 items there is no button and the container wraps; with 4 the button shows and the
     * collapsed height applies.
     */
    private static final int MIN_ITEM_TO_SHOW_COLLAPSE = 4;
    private static final String TAG = "EcomicNewGenreViewHolder";

    @BindView(R.id.adapter_new_genre_collapse_button)
    CollapseButtonComponent mCollapseButtonComponent;
    @BindView(R.id.adapter_new_genre_list)
    RecyclerView mNewGenreRecyclerView;
    @BindView(R.id.adapter_new_genre_list_border)
    ConstraintLayout mRecyclerViewBorder;

    private List<EcomicDetailGenreResponse.EcomicTitleResponse> mNewGenreList;
    /**
     * Starts true, so the first layout after bind collapses the list to one item's height.
     */
    private boolean mIsCollapse;
    /**
     * Becomes true after the first global layout following a bind and is never reset. It gates
     * onCollapseView.
     */
    private boolean isRecyclerViewDrawn = false;

    private int mPosition;
    private EcomicDetailGenreNewTitleAdapter mEcomicDetailGenreNewTitleAdapter;
    private Context mContext;
    /**
     * Height of the first item, 0 until measured or when the adapter is empty.
     */
    private int mItemHeight;

    public EcomicNewGenreViewHolder(Context context, View view, EcomicEnovelTitleViewHolder.OnTitleClickClickListener onTitleClickClickListener) {
        super(view);
        mNewGenreList = new ArrayList<>();

        mContext = context;
        mIsCollapse = true;
        ButterKnife.bind(this, view);

        mNewGenreRecyclerView.setLayoutManager(LayoutManagerUtil.createNewGenreLayoutManager(mContext));
        mEcomicDetailGenreNewTitleAdapter = new EcomicDetailGenreNewTitleAdapter(mContext, mNewGenreList, onTitleClickClickListener);
        mNewGenreRecyclerView.setAdapter(mEcomicDetailGenreNewTitleAdapter);

        // The list is still empty here, so the button starts hidden.
        updateCollapseButtonVisibility();
    }

    public void bind(List<EcomicDetailGenreResponse.EcomicTitleResponse> newGenreBoard, int position) {
        mPosition = position;
        // A null argument keeps the previous list. A non-null one is copied, so later changes to
        // the caller's list do not affect size checks.
        if (newGenreBoard != null) {
            mNewGenreList = new ArrayList<>(newGenreBoard);
        }

        // update new titles
        mEcomicDetailGenreNewTitleAdapter.addNewTitles(mNewGenreList);
        mEcomicDetailGenreNewTitleAdapter.notifyDataSetChanged();

        // get list item height
        mNewGenreRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mItemHeight = getItemHeight();
                mNewGenreRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                isRecyclerViewDrawn = true;
                setIsCollapse(mIsCollapse);
            }
        });
        updateCollapseButtonVisibility();
    }

    private void updateCollapseButtonVisibility() {
        if (isShowCollapseButton()) {
            mCollapseButtonComponent.setVisibility(View.VISIBLE);
        } else {
            mCollapseButtonComponent.setVisibility(View.GONE);
        }
    }

    private boolean isShowCollapseButton() {
        return mNewGenreList.size() >= MIN_ITEM_TO_SHOW_COLLAPSE;
    }

    /**
     * With fewer than the threshold, the container wraps content and mIsCollapse keeps its old
     * value, because the state is stored only when the button is shown.
     */
    private void setIsCollapse(boolean isCollapse) {
        if (isShowCollapseButton()) {
            if (isCollapse) {
                collapseView();
            } else {
                expandView();
            }
            mIsCollapse = isCollapse;
        } else {
            mRecyclerViewBorder.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private void collapseView() {
        // The collapsed height equals one item's measured height. For example, a 200 px item gives
        // a 200 px border, so only the first row is visible.
        mRecyclerViewBorder.getLayoutParams().height = mItemHeight;
        mCollapseButtonComponent.setIsCollapse(true); //show more
    }

    private void expandView() {
        mRecyclerViewBorder.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCollapseButtonComponent.setIsCollapse(false); //hide
    }

    @OnClick(R.id.adapter_new_genre_collapse_button)
    public void onCollapseView() {
        // Taps before the first measurement are dropped, so mItemHeight is never 0 from an
        // unmeasured list when collapsing.
        if (isRecyclerViewDrawn) {
            setIsCollapse(!mIsCollapse);
        }
    }

    /**
     * Measures the first item with UNSPECIFIED specs so it reports its natural height, whatever
     * the container's current height. Returns 0 when the adapter is empty.
     */
    private int getItemHeight() {
        int height = 0;
        if (mEcomicDetailGenreNewTitleAdapter.getItemCount() > 0) {
            View listItem = mNewGenreRecyclerView.findViewHolderForAdapterPosition(0).itemView;
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = listItem.getMeasuredHeight();
        }
        return height;
    }
}
