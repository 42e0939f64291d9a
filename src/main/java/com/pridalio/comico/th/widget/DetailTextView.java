package com.pridalio.comico.th.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for inner use.
 * 
 */
public class DetailTextView extends AppCompatTextView {
	// constants. tag.
	private static final String TAG = "DetailTextView";

	// Interface for receiving the scroll position to restore after layout.
	public interface OnTextChangeListener {
		void onTextScrollPositionChanged(int y);
	}

	// member variables
	private OnTextChangeListener mOnTextChangeListener;
	private OnLayoutListener mOnLayoutListener;
	private int mChangeTargetCharacterOffset = -1; // character offset to restore, -1 if none
	private boolean mChangeTargetLast = false; // restore to the bottom

	/**
	 * Constructs an instance of DetailTextView.
	 * 
	 * @param context
	 *            Context for creating instance.
	 */
	public DetailTextView(Context context) {
		super(context);
	}

	/**
	 * Creates an instance of DetailTextView.
	 * 
	 * @param context
	 *            Context to create inner.
	 * @param attrs
	 *            Attributes to apply for this instance.
	 */
	public DetailTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * * Creates an instance of DetailTextView.
	 * 
	 * @param context
	 *            Context to create inner.
	 * @param attrs
	 *            Attributes to apply for this instance.
	 * @param defStyle
	 *            Default style to use for this instance, if attributes are
	 *            missing.
	 */
	public DetailTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Processes definition of size of this UI component.
	 * 
	 * @param changed
	 *            Whether or not the layout is changed.
	 * @param left
	 *            Relative position of left side.
	 * @param top
	 *            Relative position of top.
	 * @param right
	 *            Relative position of right side.
	 * @param bottom
	 *            Relative position of bottom.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Only layouts that changed size or position are handled. The layout listener is notified
		// first, then a pending scroll target is reported.
		if (changed) {
			if (mOnLayoutListener != null) {
				// Notify layout has been made to listener.
				mOnLayoutListener.onLayout();
			}

			// Check flag.
			if (mChangeTargetLast) {
				// Scroll
				if (mOnTextChangeListener != null) {
					// Notify target point has been moved to listener.
					mOnTextChangeListener.onTextScrollPositionChanged(bottom);
				}
			} else if (mChangeTargetCharacterOffset >= 0) {
				if (mOnTextChangeListener != null) {
					// Converts the character offset into the top pixel of its line plus the top
					// padding. Example: a line top of 120 with 16 padding reports 136.
					Layout layout = getLayout();
					int lineNumber = layout
							.getLineForOffset(mChangeTargetCharacterOffset);
					int top2 = layout.getLineTop(lineNumber);
					mOnTextChangeListener.onTextScrollPositionChanged(top2
							+ getPaddingTop());
				}
			}

			// Targets are cleared even when no listener is set, so each target applies to one
			// changed layout at most.
			mChangeTargetLast = false;
			mChangeTargetCharacterOffset = -1;
		}
	}

	/**
	 * Sets a listener for catching or passing of event to change details of
	 * content.
	 * 
	 * @param onTextChangeListener
	 *            Event listener to set.
	 */
	public void setOnTextChangeListener(
			OnTextChangeListener onTextChangeListener) {
		mOnTextChangeListener = onTextChangeListener;
	}

	/**
	 * Setting layout listener to provide to inner.
	 * 
	 * @param onLayoutListener
	 *            Interface that layout of this instance is changed.
	 */
	public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
		mOnLayoutListener = onLayoutListener;
	}

	/**
	 * Sets the bottom of this view as the position to report after the next
	 * layout change.
	 * <p>
	 * Clears any character offset target.
	 */
	public void setRestoreTargetToLast() {
		// Bottom takes precedence. Offsets set afterwards are ignored until the next changed
		// layout clears this flag.
		mChangeTargetLast = true;
		mChangeTargetCharacterOffset = -1;
	}

	/**
	 * Sets offset of position of specified character as target to move.
	 * 
	 * @param offset
	 *            Character offset. Ignored when the target is set to last.
	 */
	public void setRestoreTargetCharacterOffset(int offset) {
		if (!mChangeTargetLast) {
			mChangeTargetCharacterOffset = offset;
		}
	}
}
