/*
 * Binds the filter bar of a title list: a result count, a filter icon that shows on or off, and a
 * one-time tooltip that fades in and then fades out after Constant.timeShowToolTip. The tooltip
 * state lives in the shared EcomicDetailGenreFilterView, whose first-time flag is cleared once the
 * tooltip has been shown or dismissed, so later binds skip it.
 */
package com.pridalio.comico.th.ui.main.ecomicdetail;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.recyclerview.viewholder.RendererViewHolder;
import com.pridalio.comico.th.common.recyclerview.viewholder.ViewHolderModel;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreFilterView;
import com.pridalio.comico.th.utils.ComicoUtil;

import java.util.List;

public class FilterRendererViewHolder extends RendererViewHolder<FilterRendererViewHolder.Model> {
    /**
     * May be null, in which case filter taps are ignored.
     */
    private final OnClick onClick;

    public FilterRendererViewHolder(@Nullable OnClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public Class<Model> getModelClass() {
        return Model.class;
    }

    @Override
    public void bindView(@NonNull Model model, @NonNull ViewFinder finder, @NonNull List<Object> payloads) {
        View mFilterGroup = finder.find(R.id.fragment_ecomic_detail_layout_filter);
        TextView filterTextView = finder.find(R.id.fragment_ecomic_detail_filter_tv);
        ImageView filterOption = finder.find(R.id.fragment_ecomic_detail_filter_option);
        ImageView toolTipView = finder.find(R.id.fragment_ecomic_detail_tool_tip_view);
        // Binding runs before the click listener is set, so visibility, icon and tooltip reflect
        // the model before any tap.
        bindFilterData(model.getEcomicDetailGenreFilterView(), mFilterGroup, filterOption,
                filterTextView, toolTipView);
        filterOption.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComicoUtil.enableClickFastCheck(filterOption);
                        if (onClick != null) {
                            onClick.onClickFilter();
                        }
                    }
                }
        );
    }

    /**
     * The bar is hidden only when the size is 0 or less and isShowFilter is false. Size 0 with
     * isShowFilter true still shows the bar, with a count of 0. The text is not updated while the
     * bar is hidden.
     */
    private void bindFilterData(EcomicDetailGenreFilterView mFilter,
                                View mFilterGroup, ImageView filterOption,
                                TextView filterTextView, ImageView toolTipView) {
        int size = mFilter.getSize();
        if (size <= 0 && !mFilter.isShowFilter()) {
            mFilterGroup.setVisibility(View.GONE);
        } else {
            mFilterGroup.setVisibility(View.VISIBLE);
            setFilterText(filterTextView, size);
        }

        // The off icon marks the default filter; any other filter shows the on icon.
        if (mFilter.isDefaultFilter())
            filterOption.setImageResource(R.drawable.filter_off);
        else
            filterOption.setImageResource(R.drawable.filter_on);

        showToolTip(toolTipView, mFilter);
    }

    /**
     * Handle ToolTip
     */
    private void showToolTip(ImageView toolTipView,
                             final EcomicDetailGenreFilterView ecomicDetailGenreFilterView) {
        if (toolTipView != null) {
            // Posted so the check runs after the current layout pass. The tooltip shows only while
            // the first-time flag is set and the filter is the default. Otherwise a visible
            // tooltip is hidden at once and the flag is cleared.
            toolTipView.post(() -> {
                if (ecomicDetailGenreFilterView.isFirstTimeShowFilterTooltip()
                        && ecomicDetailGenreFilterView.isDefaultFilter()) {
                    tooltipShowAnimation(toolTipView, ecomicDetailGenreFilterView);
                } else if (toolTipView.getVisibility() == View.VISIBLE) {
                    ecomicDetailGenreFilterView.setFirstTimeShowFilterTooltip(false);
                    toolTipView.clearAnimation();
                    toolTipView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Acts only on a visible tooltip. It clears the flag and sets the view to GONE, then starts
     * the fade-out animation.
     */
    private void hideTooltipAnimation(final ImageView toolTipView, final EcomicDetailGenreFilterView ecomicDetailGenreFilterView) {
        if (toolTipView.getVisibility() == View.VISIBLE) {
            ecomicDetailGenreFilterView.setFirstTimeShowFilterTooltip(false);
            toolTipView.clearAnimation();
            toolTipView.setVisibility(View.GONE);
            Animation startAnimation = AnimationUtils.loadAnimation(toolTipView.getContext(), R.anim.anim_fade_out);
            startAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            toolTipView.startAnimation(startAnimation);
        }
    }

    /**
     * Skipped when the tooltip is already visible, so a rebind during the delay does not restart
     * it. When the fade-in ends, a delayed task clears the flag and calls hideTooltipAnimation.
     */
    private void tooltipShowAnimation(final ImageView toolTipView,
                                      final EcomicDetailGenreFilterView ecomicDetailGenreFilterView) {
        if (toolTipView.getVisibility() != View.VISIBLE) {
            toolTipView.clearAnimation();
            toolTipView.setVisibility(View.VISIBLE);
            Animation startAnimation = AnimationUtils.loadAnimation(toolTipView.getContext(), R.anim.anim_fade_in);
            startAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    toolTipView.postDelayed(() -> {
                        ecomicDetailGenreFilterView.setFirstTimeShowFilterTooltip(false);
                        hideTooltipAnimation(toolTipView, ecomicDetailGenreFilterView);
                    }, Constant.timeShowToolTip);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            toolTipView.startAnimation(startAnimation);
        }
    }

    /**
     * The count is passed as a string into the total_no_after_filter format resource.
     */
    private void setFilterText(TextView filterTextView, int titleListSize) {
        filterTextView.setText(filterTextView.getContext().
                getString(R.string.total_no_after_filter, String.valueOf(titleListSize)));
    }


    @Override
    public int getLayoutId() {
        return R.layout.adapter_ecomic_filter;
    }

    public interface OnClick {
        void onClickFilter();
    }

    /**
     * Holds the filter view object whose flag the tooltip code changes. Changes persist across
     * rebinds only while this same instance is reused.
     */
    public static class Model implements ViewHolderModel {
        private final EcomicDetailGenreFilterView ecomicDetailGenreFilterView;

        public Model(@NonNull EcomicDetailGenreFilterView ecomicDetailGenreFilterView) {
            this.ecomicDetailGenreFilterView = ecomicDetailGenreFilterView;
        }

        public EcomicDetailGenreFilterView getEcomicDetailGenreFilterView() {
            return ecomicDetailGenreFilterView;
        }
    }
}
