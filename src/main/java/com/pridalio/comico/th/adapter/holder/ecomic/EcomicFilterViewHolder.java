/*
 * Shows one filter bar row in a list: a total-count text, a filter icon whose image reflects
 * whether the default filter is active, and a tooltip image that fades in, stays for
 * Constant.timeShowToolTip, then fades out. bind stores the data and calls bindFilterData, which
 * sets group visibility, text and icon, then calls showToolTip. showToolTip posts work to the
 * tooltip view. The holder is the listener for both animations, so onAnimationEnd chains fade-in
 * to a delayed fade-out and hides the view after fade-out ends. Clicks on the icon go to the
 * listener given to the constructor.
 */
package com.pridalio.comico.th.adapter.holder.ecomic;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreFilterView;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DebugLog;

public class EcomicFilterViewHolder extends RecyclerView.ViewHolder implements Animation.AnimationListener {
    private EcomicDetailGenreFilterView mFilter;
    private int mPosition;
    private Context mContext;
    @BindView(R.id.fragment_ecomic_detail_filter_tv)
    TextView filterTextView;
    @BindView(R.id.fragment_ecomic_detail_filter_option)
    ImageView filterOption;

    @BindView(R.id.fragment_ecomic_detail_layout_filter)
    View mFilterGroup;

    @BindView(R.id.fragment_ecomic_detail_tool_tip_view)
    ImageView toolTipView;
    /**
     * Set true in the constructor, recomputed on every bind from isDefaultFilter, and cleared once
     * the tooltip fade-in starts.
     */
    private boolean isFirstLoad;

    /**
     * ButterKnife.bind must run before any bound view field is read. Both animations are loaded
     * once per holder and share this listener, so onAnimationEnd tells them apart by reference.
     */
    public EcomicFilterViewHolder(Context context, View view, onFilterButtonClickListener onFilterButtonClickListener) {
        super(view);
        mContext = context;
        isFirstLoad = true;
        this.mFilterButtonClickListener = onFilterButtonClickListener;
        ButterKnife.bind(this, view);

        mFaceInAim = AnimationUtils.loadAnimation(mContext, R.anim.anim_fade_in);
        mFaceInAim.setAnimationListener(this);
        mFaceOutAim = AnimationUtils.loadAnimation(mContext, R.anim.anim_fade_out);
        mFaceOutAim.setAnimationListener(this);
    }

    public interface onFilterButtonClickListener {
        void onFilterButtonClick();
    }

    private onFilterButtonClickListener mFilterButtonClickListener;

    /**
     * A recycled holder recomputes all visible state on every call, so nothing from a previous
     * binding carries over.
     */
    public void bind(EcomicDetailGenreFilterView filterView, int position) {
        mFilter = filterView;
        mPosition = position;
        bindFilterData();
    }

    private void bindFilterData() {
        int titleListSize = mFilter.getSize();
        // The group is hidden only when the count is zero or less and the filter is not shown. For
        // example, size 0 with isShowFilter true still shows the group with a count of 0.
        if (titleListSize <= 0 && !mFilter.isShowFilter()) { //hide only when filer is not show
            mFilterGroup.setVisibility(View.GONE);
        } else {
            mFilterGroup.setVisibility(View.VISIBLE);
            setFilterText(titleListSize);
        }

        // With the default filter, the icon is set to filter_off and the tooltip is shown.
        // Otherwise the icon is filter_on and the tooltip is hidden.
        if (mFilter.isDefaultFilter()) {
            isFirstLoad = true;
            filterOption.setImageResource(R.drawable.filter_off);
        } else {
            filterOption.setImageResource(R.drawable.filter_on);
            isFirstLoad = false;
        }

        showToolTip(isFirstLoad);
    }

    /**
     * Posting defers the change until the view's message queue runs it, and isShow is captured as
     * final for the runnable. A null tooltip view skips the step entirely.
     */
    private void showToolTip(final boolean isShow) {
        if (toolTipView != null) {
            toolTipView.post(new Runnable() {
                @Override
                public void run() {
                    if (isShow) {
                        toolTipView.setVisibility(View.VISIBLE);
                        // Alpha is reset to 1 because the fade-out end sets it to 0. Without this,
                        // a second fade-in would play on an invisible view.
                        toolTipView.setAlpha(1f);
                        toolTipView.startAnimation(mFaceInAim);
                        isFirstLoad = false;
                    } else {
                        toolTipView.animate().cancel();
                        toolTipView.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    /**
     * 집계수 설정
     *
     * @param count 전체 작품수
     */
    private void setFilterText(int count) {
        // The count is converted to a string and passed as the format argument of
        // total_no_after_filter.
        filterTextView.setText(mContext.getString(R.string.total_no_after_filter, String.valueOf(count)));
    }


    @OnClick(R.id.fragment_ecomic_detail_filter_option)
    public void onFilterButtonClick() {
        ComicoUtil.enableClickFastCheck(filterOption);
        // When no listener was given, the click is ignored.
        if (mFilterButtonClickListener != null) {
            DebugLog.e("onFilterButtonClick");
            mFilterButtonClickListener.onFilterButtonClick();
        }
    }

    private Animation mFaceInAim;
    private Animation mFaceOutAim;

    @Override
    public void onAnimationStart(Animation animation) {
        //Empty body
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When fade-in ends, fade-out starts after Constant.timeShowToolTip milliseconds, posted
        // on a Handler for the calling thread.
        if (animation == mFaceInAim) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toolTipView.startAnimation(mFaceOutAim);
                }
            }, Constant.timeShowToolTip);
        } else if (animation == mFaceOutAim){
            // After the fade-out clears its transform, the view would show again at full alpha.
            // Setting alpha 0 and GONE keeps it hidden, and invalidate requests a redraw.
            toolTipView.setAlpha(0);
            toolTipView.setVisibility(View.GONE);
            toolTipView.invalidate();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //Empty body
    }
}
