package dev.dworks.libs.astickyheader.ui;

/*
 * Stand-in for AStickyHeader's PinnedSectionListView (dev.dworks.libs:astickyheader, served by no
 * registry here): a ListView that keeps the header row of the section in view drawn at its top,
 * pushed up by the next header as it arrives. Only the members the app calls.
 */

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedSectionListView extends ListView {

    /** An adapter whose rows of some view types are section headers. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private final Paint shadowPaint = new Paint();
    private boolean shadowVisible = true;
    private View pinnedView;
    private int pinnedPosition = -1;
    private int extraPaddingY;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowPaint.setColor(Color.argb(48, 0, 0, 0));
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shadowPaint.setColor(Color.argb(48, 0, 0, 0));
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    /** Moves the pinned header down by y pixels, below a panel that covers the list's top. */
    public void setExtraPaddingY(int y) {
        extraPaddingY = y;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        return ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        int first = getFirstVisiblePosition();
        if (!(adapter instanceof PinnedSectionListAdapter) || getChildCount() == 0 || first >= adapter.getCount()) return;
        int section = first;
        while (section >= 0 && !isPinned(adapter, section)) section--;
        // No header above the first row, or the header itself is at the top: nothing to pin.
        if (section < 0 || (section == first && getChildAt(0).getTop() >= 0)) return;
        if (section != pinnedPosition || pinnedView == null) {
            pinnedView = adapter.getView(section, section == pinnedPosition ? pinnedView : null, this);
            pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
        int offset = 0;
        // The next visible header pushes the pinned one up.
        for (int i = 1; i < getChildCount() && first + i < adapter.getCount(); i++) {
            if (isPinned(adapter, first + i)) {
                offset = Math.min(0, getChildAt(i).getTop() - extraPaddingY - pinnedView.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + extraPaddingY + offset);
        pinnedView.draw(canvas);
        if (shadowVisible) {
            canvas.drawRect(0, pinnedView.getHeight(), pinnedView.getWidth(), pinnedView.getHeight() + 4, shadowPaint);
        }
        canvas.restore();
    }
}
