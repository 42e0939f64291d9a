/*
 * Connects VerticalBottomRecommendationListComponent's view fields to the views with matching ids
 * inside a source view and routes clicks on the collapse button to onCollapseView. The constructor
 * looks up each view and fails with an exception naming the field when an id is missing or the
 * view has the wrong type. unbind clears those fields and the click listener, and can be called
 * only once per binding.
 */
package com.pridalio.comico.th.ui.recommendation;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.component.CollapseButtonComponent;

public class VerticalBottomRecommendationListComponent_ViewBinding implements Unbinder {

    private VerticalBottomRecommendationListComponent target;
    private View collapseButtonView;

    /**
     * The component inflates its layout into itself, so it is both the target and the view
     * searched.
     */
    public VerticalBottomRecommendationListComponent_ViewBinding(
        VerticalBottomRecommendationListComponent target
    ) {
        this(
            target,
            target
        );
    }

    public VerticalBottomRecommendationListComponent_ViewBinding(
        final VerticalBottomRecommendationListComponent target,
        View source
    ) {
        this.target = target;

        target.viewBorder =
            Utils.findRequiredView(
                source,
                R.id.component_vertical_bottom_recommendation_parent_border,
                "field 'viewBorder'"
            );
        target.viewListBorder =
            Utils.findRequiredViewAsType(
                source,
                R.id.component_vertical_bottom_recommendation_list_border,
                "field 'viewListBorder'",
                ConstraintLayout.class
            );
        target.viewTitleList =
            Utils.findRequiredViewAsType(
                source,
                R.id.component_vertical_bottom_recommendation_list,
                "field 'viewTitleList'",
                RecyclerView.class
            );
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view =
            Utils.findRequiredView(source, R.id.component_vertical_bottom_recommendation_button,
                                   "field 'viewCollapseButton' and method 'onCollapseView'");
        target.viewCollapseButton =
            Utils.castView(
                view,
                R.id.component_vertical_bottom_recommendation_button,
                "field 'viewCollapseButton'",
                CollapseButtonComponent.class
            );
        // Kept so unbind can detach the click listener after the field has been cleared.
        collapseButtonView = view;
        // The debouncing listener drops a rapid repeat click, so a double tap toggles the collapse
        // state once rather than twice.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void
                doClick(View p0) {
                    target.onCollapseView();
                }
            }
        );
        target.viewHeader =
            Utils.findRequiredViewAsType(
                source,
                R.id.component_vertical_bottom_recommendation_list_header,
                "field 'viewHeader'",
                TextView.class
            );
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second call reaches the exception instead of nulling
        // fields again.
        VerticalBottomRecommendationListComponent target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBorder = null;
        target.viewListBorder = null;
        target.viewTitleList = null;
        target.viewCollapseButton = null;
        target.viewHeader = null;

        // Detaching the listener stops a later click from calling into a component whose fields
        // are already null.
        collapseButtonView.setOnClickListener(null);
        collapseButtonView = null;
    }
}
