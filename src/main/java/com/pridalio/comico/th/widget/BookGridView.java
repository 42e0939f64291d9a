package com.pridalio.comico.th.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import com.pridalio.comico.th.R;

/**
 * GridView for displaying content of book.
 * 
 */
public class BookGridView extends GridView {
	/**
	 * Constructs an instance with specified context.
	 * 
	 * @param context
	 *            Context to construct instance.
	 */
	public BookGridView(Context context) {
		super(context);

		// Initialize attributes of super class.
		setNumColumns(3);
		// Three stretched columns with equal horizontal and vertical spacing from padding_cell.
		// The grid is white and has no scroll bars or overscroll effect.
		int margin = getResources().getDimensionPixelSize(R.dimen.padding_cell);

		// Adjust position and layout.
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		setVerticalSpacing(margin);
		setHorizontalSpacing(margin);
		setBackgroundColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setOverScrollMode(View.OVER_SCROLL_NEVER);
	}
}
