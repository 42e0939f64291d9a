/*
 * Shows a header, a vertical list of recommended titles and a button that shrinks the list to two
 * rows. The constructors inflate the layout into this view, bind its child views and read the
 * header text. bind() then supplies the titles, builds the adapter and divider, and waits for the
 * first global layout before applying the collapsed state, because row and parent heights are only
 * usable after layout. A button click toggles between a fixed two-row height and wrap-content, and
 * each collapse made by a click reports the height it removed to an OnCollapseListener. The whole
 * block is gone while the title list is empty.
 */
package com.pridalio.comico.th.ui.recommendation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.recommendation.BottomRecommendationTitleViewHolder;
import com.pridalio.comico.th.adapter.recommendation.BottomRecommendationTitleListAdapter;
import com.pridalio.comico.th.adapter.util.LayoutManagerUtil;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.ui.component.CollapseButtonComponent;
import com.pridalio.comico.th.widget.DividerBottomRecommendationItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class VerticalBottomRecommendationListComponent extends LinearLayout {

    @BindView(R.id.component_vertical_bottom_recommendation_parent_border)
    public View viewBorder;
    @BindView(R.id.component_vertical_bottom_recommendation_list_border)
    public ConstraintLayout viewListBorder;
    @BindView(R.id.component_vertical_bottom_recommendation_list)
    public RecyclerView viewTitleList;
    @BindView(R.id.component_vertical_bottom_recommendation_button)
    public CollapseButtonComponent viewCollapseButton;
    @BindView(R.id.component_vertical_bottom_recommendation_list_header)
    public TextView viewHeader;
    private View container;
    private Context context;
    /**
     * Starts true, so the first layout after bind collapses the list whenever the button is shown.
     */
    private boolean mIsCollapse = true;
    /**
     * Set once the first layout after bind has stored mItemHeight; until then clicks are ignored,
     * because collapsing would size the list from a zero row height.
     */
    private boolean isRecyclerViewDrawn = false;
    /**
     * Six items get no button and stay expanded; seven or more get the button and start collapsed.
     */
    private static final int MIN_ITEM_TO_SHOW_COLLAPSE = 7;
    /**
     * Pixels the parent border lost in the last collapse, as computed in collapseView and passed
     * to the listener.
     */
    private int deltaHeight;
    private BottomRecommendationTitleListAdapter adapter;
    private List<BottomRecommendationTitleViewObject> titleList = new ArrayList<>();
    private OnCollapseListener collapseListener;
    /**
     * Height of one row, filled in by the first global layout after bind and used to size the
     * collapsed list.
     */
    private int mItemHeight;

    public VerticalBottomRecommendationListComponent(Context context) {
        super(context);
        init(context, null);
    }

    public VerticalBottomRecommendationListComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerticalBottomRecommendationListComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(
        Context context,
        AttributeSet attrs
    ) {
        this.context = context;
        container = LayoutInflater.from(context)
            .inflate(R.layout.component_vertical_bottom_recommendation_list, this);
        // Fields must be bound before the header text and visibility below touch them.
        ButterKnife.bind(this, container);

        // A view built from code has no attributes, so the header keeps the text set in the
        // layout.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.VerticalBottomRecommendationListComponent,
                0,
                0
            );
            try {
                // first styleable attribute holds the header text
                String header = a.getString(0);
                viewHeader.setText(header);
            } finally {
                a.recycle();
            }
        }
        // The field list is still empty here, so the block starts hidden until bind supplies
        // titles.
        updateParentView(titleList);
    }

    public void bind(
            List<BottomRecommendationTitleViewObject> titleList,
            BottomRecommendationTitleViewHolder.OnTitleClickListener onTitleClickListener,
            EnumYesNo koostValue
    ) {
        // The field holds a copy; the adapter, divider and visibility check below receive the
        // caller's list.
        this.titleList = new ArrayList<>(titleList);
        adapter = new BottomRecommendationTitleListAdapter(
                context,
                titleList,
                onTitleClickListener,
                koostValue
        );

        viewTitleList.setLayoutManager(
                LayoutManagerUtil.createVerticalBottomRecommendationLayoutManager(context)
        );
        viewTitleList.setAdapter(adapter);
        // Returning true while the list is being dragged takes the touch away from the rows, so a
        // drag does not also end as a row click.
        viewTitleList.addOnItemTouchListener(
            new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean
                onInterceptTouchEvent(
                    RecyclerView recyclerView,
                    MotionEvent motionEvent
                ) {
                    return recyclerView.getScrollState()
                        == RecyclerView.SCROLL_STATE_DRAGGING;
                }
            }
        );
        // Runs once per bind: it stores the row height, removes itself, marks the list drawn and
        // applies the current collapse state with isScroll false, so the listener is not told.
        viewTitleList.getViewTreeObserver()
            .addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mItemHeight = getItemHeight();
                        viewTitleList.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                        isRecyclerViewDrawn = true;
                        setIsCollapse(mIsCollapse, false);
                    }
                }
        );
        // The divider receives the current item count together with the constant 3.
        DividerBottomRecommendationItemDecoration decoration =
            new DividerBottomRecommendationItemDecoration(titleList.size(), 3);
        // A later bind replaces the divider instead of adding a second one.
        if (viewTitleList.getItemDecorationCount() > 0) {
            viewTitleList.removeItemDecorationAt(0);
        }
        viewTitleList.addItemDecoration(decoration);

        // Needs the adapter set just above, because the check reads its item count.
        updateCollapseButtonVisibility();
        updateParentView(titleList);
    }

    private void updateCollapseButtonVisibility() {
        if (isShowCollapseButton()) {
            viewCollapseButton.show();
        } else {
            viewCollapseButton.hide();
        }
    }

    /**
     * False before the first bind, when adapter is still null.
     */
    private boolean isShowCollapseButton() {
        return adapter != null && adapter.getItemCount() >= MIN_ITEM_TO_SHOW_COLLAPSE;
    }

    /**
     * Each dimension is truncated to whole pixels before adding, and the multiplication applies
     * only to the margin: a 80.5px title with a 8px margin gives 80 + 16 = 96px.
     */
    private int getItemHeight() {
        return (int) context.getResources()
                       .getDimension(R.dimen.bottom_recommendation_title_height)
               + (int) context.getResources()
                               .getDimension(R.dimen.bottom_recommendation_item_margin) * 2;
    }

    /**
     * Does nothing, and leaves mIsCollapse unchanged, when the button is hidden. isScroll is true
     * only for clicks, so only a collapse the user asked for calls the listener.
     */
    private void setIsCollapse(
        boolean isCollapse,
        boolean isScroll
    ) {
        if (!isShowCollapseButton()) {
            return;
        }
        if (isCollapse) {
            collapseView();
            if (collapseListener != null && isScroll) {
                collapseListener.onCollapsed(deltaHeight);
            }
        } else {
            expandView();
        }
        mIsCollapse = isCollapse;
    }

    /**
     * Measures before and after shrinking the list to two rows; the difference is the height
     * removed. Example: a parent measured at 700px that measures 300px with a 96px row gives
     * deltaHeight 400.
     */
    private void collapseView() {
        int preHeight = viewBorder.getMeasuredHeight();
        viewListBorder.getLayoutParams().height = mItemHeight * 2;
        viewCollapseButton.setIsCollapse(true);
        viewListBorder.requestLayout();
        // Exact current width with unspecified height makes the parent report the height its
        // content needs after the change, so deltaHeight is known before the next layout pass.
        viewBorder.measure(MeasureSpec.makeMeasureSpec(viewBorder.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        deltaHeight = preHeight
                      - viewBorder.getMeasuredHeight();
    }

    /**
     * No height is measured and no listener is called when expanding.
     */
    private void expandView() {
        viewListBorder.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        viewCollapseButton.setIsCollapse(false);
    }

    @OnClick(R.id.component_vertical_bottom_recommendation_button)
    public void onCollapseView() {
        if (isRecyclerViewDrawn) {
            setIsCollapse(!mIsCollapse, true);
        }
    }

    /**
     * Empty list hides the parent border; any non-empty list shows it again.
     */
    private void updateParentView(List<BottomRecommendationTitleViewObject> titleList) {
        if (titleList.isEmpty()) {
            viewBorder.setVisibility(GONE);
        } else {
            viewBorder.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the block whatever the list holds; a later bind with titles makes it visible again.
     */
    public void hide() {
        viewBorder.setVisibility(GONE);
    }

    public void setCollapseListener(OnCollapseListener listener) {
        this.collapseListener = listener;
    }

    /**
     * heightDelta is the before-minus-after height of the parent border from collapseView.
     */
    public interface OnCollapseListener {
        void onCollapsed(int heightDelta);
    }
}
