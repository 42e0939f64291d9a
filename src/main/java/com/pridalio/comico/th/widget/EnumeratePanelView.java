/*
 * Builds a vertical panel of toggleable count chips, wrapping them onto as many rows as the
 * measured width allows, with optional top and bottom padding rows and a handle strip at the
 * bottom. Callers load data with setItems, set styles, then call applyChange. The next onMeasure
 * with a positive width runs apply, which measures each item's text, splits the items into rows,
 * rebuilds every child view and reports the resulting height. Taps on chips toggle their selected
 * state and report the item index, while taps on the handle are forwarded separately. updateItems
 * and applySelect later patch the built chips in place through mChildList.
 */
package com.pridalio.comico.th.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.pridalio.comico.th.R;

import java.util.ArrayList;

public class EnumeratePanelView extends LinearLayout implements View.OnClickListener {

	private final String				TAG						= "EnumeratePanelView";
	/**
	 * Text size in pixels that apply uses when setTextSize was never given a non-zero value for
	 * names or counts.
	 */
	private final int					DEFAULT_TEXT_SIZE						= 20;
	/**
	 * Gap in pixels counted after each item only while deciding row breaks; the spaces actually
	 * inserted between chips are computed separately in apply.
	 */
	private final int					MINIMUM_ITEM_SPACE		= 10;
	/**
	 * Prefixed to the count text when measuring, so the width of these two glyphs in the count
	 * paint acts as the gap between a chip's name and its number.
	 */
	private final String				DEFAULT_ITEM_SPACE		= "XX";
	public  interface OnPanelActionListener {
		/**
		 * index is the item's list position as stored in the chip's tag, and isAdd is the chip's
		 * new selected state after the toggle.
		 */
		public void onPanelItemClicked(int index, boolean isAdd);
		public void onHandleClick();
		/**
		 * height is the sum built up during apply, which leaves out the handle strip.
		 */
		public void onPanelSizeChanged(int width, int height);
	}

	private OnPanelActionListener 		mOnPanelActionListener 	= null;
	private FrameLayout					mHandleView;

	private int							mItemBackgroundNormal 	= 0;
	private int							mItemBackgroundSelect 	= 0;
	private int							mItemHandle 			= 0;
	private int							mItemHandleHeight 		= 0;
	private int							mBgPaddingLeft 			= 0;
	private int							mBgPaddingRight 		= 0;
	private int 						mBgColor 				= 0;
	private int 						mItemVerticalSpacing 	= 0;
	private int 						mItemHeight 			= 0;
	private int 						mHorizontalPadding 		= 0;
	private int 						mVerticalPadding 		= 0;
	private int 						mPanelHeight 			= 0;
	private int 						mTotalSelectedCount 	= 0;
	private float 						mTextSizeName 			= 0;
	private float 						mTextSizeCount 			= 0;
	/**
	 * Set by applyChange and cleared by onMeasure just before it rebuilds, so each request causes
	 * one rebuild.
	 */
	private boolean 					mNeedApplyChange 		= false;
	/**
	 * While true, only the first chip of the first row is built with the ALL background and starts
	 * selected.
	 */
	private boolean 					mUseAll 				= true;
	private ColorStateList 				mTextColorTitle 		= null;
	private ColorStateList 				mTextColorCount 		= null;
	private Paint 						mTextPaintName 			= new Paint();
	private Paint 						mTextPaintCount 		= new Paint();
	private ArrayList<EnumerateItem>	mItemList 				= new ArrayList<EnumerateItem>();
	private PanelItemClickListener 		mPanelItemClickListener = new PanelItemClickListener();

	/**
	 * Chips in item order, one per item, so a list index doubles as an item index for updateItems
	 * and applySelect.
	 */
	private ArrayList<View> 			mChildList				= new ArrayList<View>();

	private class EnumerateItem {
		public String	name		;
		public int		value		;
		public boolean 	isChecked	;
		/**
		 * Assigned by apply; it equals the item's list position because apply numbers items
		 * consecutively across rows.
		 */
		public int 		index		;	
		/**
		 * Width of the name plus the prefixed count text, filled in by caculateItemTextWidth and
		 * zero until then.
		 */
		public float 	textWidth	;

		public EnumerateItem(String name, int value, boolean isChecked) {
			this.name 		= name;
			this.value 		= value;
			this.isChecked 	= isChecked;
		}
	}

	private class PanelItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The tag is the Integer item index that apply set on each chip.
			int i = (Integer)v.getTag();
			boolean isSelected = false;
			// Only this chip's selected state flips; item data and the ALL chip are left for the
			// listener to update.
			isSelected = !v.isSelected();
			v.setSelected(isSelected);
			if(mOnPanelActionListener != null) {
				mOnPanelActionListener.onPanelItemClicked(i, isSelected);
			}
		}
	};


	//===================================================
	// constructor

	public EnumeratePanelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public EnumeratePanelView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public EnumeratePanelView(Context context) {
		super(context);
		init();
	}

	/**
	 * Rows are broken against the measured width, so a zero width leaves the rebuild pending for a
	 * later pass.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if(getMeasuredWidth() > 0 && mNeedApplyChange) { 
			mNeedApplyChange = false;
			apply();
			
			if(mOnPanelActionListener != null) {
				mOnPanelActionListener.onPanelSizeChanged(getMeasuredWidth(), mPanelHeight);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the handle view registers this listener, in apply.
		if(v.equals(mHandleView)) {
			if(mOnPanelActionListener != null) {
				mOnPanelActionListener.onHandleClick();
			}
			
		}
	}
	//===================================================
	// public

	public void setOnPanelActionListener(OnPanelActionListener listener) {
		mOnPanelActionListener = listener;
	}

	public void applyChange() {
		// Only flags the rebuild; nothing changes until the next measure pass with a positive
		// width, so call it after items and styles are set.
		mNeedApplyChange = true;
	}


	/*
	 * Mutable Items
	 */
	public void setItems(String[] name, int[] count, boolean[] selected) {
		// name[0] is ignored: index 0 always becomes the ALL item, checked, with count[0] minus
		// one as its value, so count {5, 2, 3} stores ALL as 4. Entries from index 1 come from all
		// three arrays, which must be at least as long as name.
		int length = name.length;
		if(length > 0) {
			mItemList.clear();
		}

		mItemList.add(new EnumerateItem("ALL", (count[0] - 1), true));
		mTotalSelectedCount = count[0];

		for(int i=1; i<length; i++) {
			mItemList.add(new EnumerateItem(name[i], count[i], selected[i]));
		}
	}

	/**
	 * Needs a prior apply, because counts are written into the chips in mChildList at the same
	 * index; the arrays must cover every item. Item 0 gets only its selection updated, not its
	 * count text.
	 */
	public void updateItems(int[] count, boolean[] selected) {
		int max = 0;
		int length = mItemList.size();
		for(int i = 1; i < length; i++) {
			EnumerateItem ei = mItemList.get(i);
			ei.value = count[i];
			ei.isChecked = selected[i]; 
			
			FrameLayout fr = (FrameLayout)mChildList.get(i);
			TextView tv = (TextView)fr.getChildAt(1);
			if(tv != null) {
				tv.setText(Integer.toString(ei.value));
			}
			
			// For example counts 3, 7 and 2 on items 1 to 3 give max 7, which becomes the total
			// when ALL is unchecked; when ALL is checked the total is its stored value.
			max = Math.max(max, ei.value);
		}
		EnumerateItem ei = mItemList.get(0);
		ei.isChecked = selected[0]; 
		
		int cv = 0;
		if(ei.isChecked) {
			cv = ei.value; 
		} else {
			cv = max; 
		}
		mChildList.get(0).setSelected(ei.isChecked);

		mTotalSelectedCount = cv;
	}
	/*
	 * Style
	 */
	@Override
	public void setBackgroundColor(int color) {
		// The color is not applied to this view; it is stored and painted onto the row, padding
		// and gap views that the next apply creates.
		mBgColor = color;
	}

	public void setItemBackground(int normalResId, int selectResId) {
		// Ids of 0 or below count as absent. The larger left and right paddings of the two
		// drawables are added to every chip's width in apply, so text fits whichever background
		// shows.
		mItemBackgroundNormal = normalResId;
		mItemBackgroundSelect = selectResId;

		Rect normalPadding = new Rect(0,0,0,0);
		Rect selectPadding = new Rect(0,0,0,0);
		
		Resources res = getResources();
		
		if(mItemBackgroundNormal > 0) {
			res.getDrawable(mItemBackgroundNormal).getPadding(normalPadding);
		}
		if(mItemBackgroundSelect > 0) {
			res.getDrawable(mItemBackgroundSelect).getPadding(selectPadding);
		}
		
		mBgPaddingLeft = Math.max(normalPadding.left,	selectPadding.left);
		mBgPaddingRight = Math.max(normalPadding.right,	selectPadding.right);
	}

	/*
	 * Handle
	 */
	public void setItemHandle(int height, int resId) {
		// The handle strip is only built when both the height in pixels and the resource id are
		// positive.
		mItemHandleHeight = height;
		mItemHandle = resId;
	}

	/**
	 * Sizes are pixels for both the measuring paints and the chip text views. Widths are
	 * recomputed from the current items here, so call setItems first or the widths stay zero;
	 * apply recomputes them only when a size is still zero.
	 */
	public void setTextSize(float nameSize, float countSize) {
		mTextSizeName = nameSize;
		mTextPaintName.setTextSize(nameSize);
		mTextPaintName.setTypeface(Typeface.DEFAULT_BOLD);
		mTextSizeCount = countSize;
		mTextPaintCount.setTextSize(countSize);
		mTextPaintCount.setTypeface(Typeface.DEFAULT_BOLD);
		
		caculateItemTextWidth();
	}

	public void setTextColor(ColorStateList nameColor, ColorStateList countColor) {
		// Null colors leave the default text color; only views created by the next apply pick
		// these up.
		mTextColorTitle = nameColor;
		mTextColorCount = countColor;
	}

	public void applySelect(ArrayList<Integer> enableSet) {
		// Every chip is cleared first, so enableSet replaces the selection rather than adding to
		// it; indices at or beyond the chip count are ignored.
		if(mChildList != null) {
			
			int length = mChildList.size();
			if(length > 0) {
				for(View view : mChildList) {
					view.setSelected(false);
				}
				for(Integer index : enableSet) {
					int i = index;
					if(i < length) {
						mChildList.get(i).setSelected(true);
					}
				}
			}
		}
	}

	public void setHandleClose(boolean close) {
		// A closed panel shows the handle as selected; before apply has built a handle this does
		// nothing.
		if(mHandleView != null) {
			if(close) {
				mHandleView.setSelected(true);
			} else {
				mHandleView.setSelected(false);
			}
		}
	}

	//======================================================================
	// private


	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		setClickable(true);
		Resources res = getResources();
		// These pixel dimensions are read once; the style setters do not change them.
		mHorizontalPadding 		= res.getDimensionPixelSize(R.dimen.genre_panel_horizontal_padding);
		mVerticalPadding 		= res.getDimensionPixelSize(R.dimen.genre_panel_vertical_padding);
		mItemVerticalSpacing	= res.getDimensionPixelSize(R.dimen.genre_panel_vertical_spacing);
		mItemHeight				= res.getDimensionPixelSize(R.dimen.genre_panel_item_height);
	}

	private void caculateItemTextWidth() {
		// One buffer is reused for every string, so only the first length entries are summed and
		// stale widths left by longer strings are skipped.
		float[] widths = new float[100];
		for(EnumerateItem item : mItemList) {
			item.textWidth = 0;

			String text = item.name;
			int size = (Integer)text.length();
			mTextPaintName.getTextWidths(text, widths);
			for(int j=0;j<size;j++) {
				item.textWidth += widths[j];
			}

			// For example value 12 measures "XX12", adding four glyph widths from the count paint
			// to the name width.
			text = DEFAULT_ITEM_SPACE + Integer.toString(item.value);
			size = (Integer)text.length();
			mTextPaintCount.getTextWidths(text, widths);
			for(int j=0;j<size;j++) {
				item.textWidth += widths[j];
			}

		}
	}

	private LinearLayout createLine() {
		// A new LinearLayout is horizontal by default, so chips in a row sit side by side.
		LinearLayout linear = new LinearLayout(getContext());

		LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight);
		linear.setPadding(mHorizontalPadding, 0, mHorizontalPadding, 0);
		if(mBgColor != 0) {
			linear.setBackgroundColor(mBgColor);
		}
		linear.setLayoutParams(llp);

		// Each row adds its height to the running panel height, which apply resets to zero before
		// building.
		mPanelHeight += mItemHeight;

		return linear;
	}
	
	private Drawable createBackgroundDrawable() {
		Resources res = getResources();
		Drawable dr_off = null;
		Drawable dr_on = null;
		if(mItemBackgroundNormal > 0) {
			dr_off = res.getDrawable(mItemBackgroundNormal);
		}
		if(mItemBackgroundSelect > 0) {
			dr_on = res.getDrawable(mItemBackgroundSelect);
		}

		Drawable bg = null;
		if(dr_off != null && dr_on != null) {
			StateListDrawable stateDrawable = new StateListDrawable();
			bg = stateDrawable;
			stateDrawable.addState(new int[] { android.R.attr.state_selected }, dr_on);
			stateDrawable.addState(new int[] { android.R.attr.state_enabled }, dr_off);
		} else {
			if(dr_off != null || dr_on != null) {
				if(dr_off != null) { 
					bg = dr_off; 
				} else {
					bg = dr_on; 
				}
			}
		}
		return bg;
	}
	
	private Drawable createBackgroundDrawableAll() {
		Resources res = getResources();
		Drawable dr_off = null;
		Drawable dr_on = null;
		if(mItemBackgroundNormal > 0) {
			dr_off = res.getDrawable(mItemBackgroundNormal);
		}
		if(mItemBackgroundSelect > 0) {
			dr_on = res.getDrawable(mItemBackgroundSelect);
		}

		Drawable bg = null;
		if(dr_off != null && dr_on != null) {
			StateListDrawable stateDrawable = new StateListDrawable();
			bg = stateDrawable;
			stateDrawable.addState(new int[] { android.R.attr.state_selected }, dr_on);
			stateDrawable.addState(new int[] { android.R.attr.state_enabled }, dr_off);
		} else {
			if(dr_off != null || dr_on != null) {
				if(dr_off != null) { 
					bg = dr_off; 
				} else {
					bg = dr_on; 
				}
			}
		}
		return bg;
	}

	private FrameLayout createLineItem(boolean needAll) {
		Context con = getContext();
		Resources res = con.getResources();

		FrameLayout item = new FrameLayout(con);
		{
			// The zero width is overwritten by apply with the item's measured width.
			LayoutParams flp = new LayoutParams(0, mItemHeight);
			
			Drawable bg = null;
			if(needAll) {
				bg = res.getDrawable(R.drawable.enum_panel_all_bg);
			} else {
				bg = res.getDrawable(R.drawable.enum_panel_item_bg);
			}
			
			if(bg != null) {
				item.setBackgroundDrawable(bg);
			}

			item.setLayoutParams(flp);
		}
		item.setOnClickListener(mPanelItemClickListener);
		FrameLayout.LayoutParams tflp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		// Name and count views both fill the frame and overlap, kept apart only by left and right
		// gravity; name must stay child 0 and count child 1, since apply and updateItems fetch
		// them by position.
		TextView nameView = new TextView(con);
		{
			nameView.setLayoutParams(tflp);
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizeName);
			nameView.setTypeface(Typeface.DEFAULT_BOLD);
			nameView.setIncludeFontPadding(false);
			nameView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			if(mTextColorTitle != null) {
				nameView.setTextColor(mTextColorTitle);
			}
		}
		TextView countView = new TextView(con);
		{
			countView.setLayoutParams(tflp);
			countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizeCount);
			countView.setTypeface(Typeface.DEFAULT_BOLD);
			countView.setIncludeFontPadding(false);
			countView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			if(mTextColorCount != null) {
				countView.setTextColor(mTextColorCount);
			}
		}

		item.addView(nameView);
		item.addView(countView);

		// The ALL chip starts selected regardless of the item's checked flag.
		if(needAll) {
			item.setSelected(true);
		}
		
		return item;
	}

	private FrameLayout getHandle() {
		FrameLayout handle = null;
		if(mItemHandle > 0 && mItemHandleHeight > 0) {
			Context con = getContext();
			con.getResources();

			handle = new FrameLayout(con);
			LayoutParams flp = new LayoutParams(LayoutParams.MATCH_PARENT, mItemHandleHeight);

			handle.setLayoutParams(flp);
			handle.setBackgroundResource(mItemHandle);
		}
		return handle;
	}

	/*
	 * 上下のPadding
	 */
	private View getVerticalPadding() {
		View v = null;
		// Used for both the top and bottom padding rows, each call adding its height to the panel
		// height; returns null when the padding dimension is zero.
		if(mVerticalPadding > 0) {
			Context con = getContext();

			v = new View(con);

			if(mBgColor != 0) {
				v.setBackgroundColor(mBgColor);
			}

			LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, mVerticalPadding);
			v.setLayoutParams(llp);
			
			mPanelHeight += mVerticalPadding;
		} 
		return v;
	}

	/*
	 * Vertical Gap
	 */
	private View getVerticalItemPadding() {
		View v = null;
		// Only placed between rows, not above the first or below the last.
		if(mItemVerticalSpacing > 0) {
			Context con = getContext();

			v = new View(con);
			
			if(mBgColor != 0) {
				v.setBackgroundColor(mBgColor);
			}

			LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, mItemVerticalSpacing);
			mPanelHeight += mItemVerticalSpacing;
			
			v.setLayoutParams(llp);
		}
		return v;
	}


	//===============================================================
	// layout and Items

	private void apply() {
		int size = mItemList.size();

		// An empty list rebuilds nothing, so existing children stay.
		if(size <= 0) {
			return;
		}
		getResources().getDisplayMetrics();
		{
			// Falling back through setTextSize also recomputes every item's text width.
			if(		mTextSizeName == 0 
				|| 	mTextSizeCount == 0) {
				float ts = mTextSizeName;
				float tc = mTextSizeCount;
				if(mTextSizeName == 0) {
					ts = DEFAULT_TEXT_SIZE;
				}
				if(mTextSizeCount == 0) {
					tc = DEFAULT_TEXT_SIZE;
				}
				setTextSize(ts, tc);
			}
		}

		int addWidth = 0;
		addWidth += (mBgPaddingLeft + mBgPaddingRight);
		float maxLineWidth = getMeasuredWidth() - (mHorizontalPadding * 2);
		// index of the last item on each line except the final one
		ArrayList<Integer> lineGroup = new ArrayList<Integer>();
		{
			float lineWidth = 0;
			for(int i=0;i<mItemList.size();i++) {

				EnumerateItem item = mItemList.get(i);

				// With maxLineWidth 300 and chip widths 120, 120, 120: item 0 gives 130, item 1
				// fits since 250 ≤ 300 and gives 260, item 2 would reach 380, so 1 is recorded as
				// the end of row one and row two starts at 120. The spacing is added after each
				// fitted item but not to an item that opens a row.
				if(lineWidth + (item.textWidth + addWidth) > maxLineWidth) {
					lineGroup.add(i-1);
					lineWidth = item.textWidth + addWidth;
				} else {
					lineWidth = lineWidth + (item.textWidth + addWidth) + MINIMUM_ITEM_SPACE;
				}
			}
		}

		// Every chip is rebuilt unselected except ALL, so selections from clicks or applySelect do
		// not survive.
		removeAllViews();
		mChildList.clear();
		mPanelHeight = 0;
		int groupSize = lineGroup.size() + 1;
		int itemFrom = 0;
		int itemTo = 0;
		int itemGlobal = 0;
		// The buffer holds one width per item on a line, sized so one line can hold every item.
		float itemTextSizeWork[] = new float[size];
		int spaceItem = 0;

		// With no breaks one row holds everything; otherwise the first row ends at the first
		// recorded break.
		if(groupSize == 1) {
			itemTo = mItemList.size() - 1;
		} else {
			itemTo = lineGroup.get(0);
		}
		if(groupSize > 0) {
			View vwW = getVerticalPadding();
			if(vwW != null) {
				addView(vwW);
			}
		}
		for(int i=0;i<groupSize;i++) {
			int k = itemFrom;
			int d = 0;
			float upperSize = 0;
			for(
					;
					k <= itemTo;
					d++,k++,itemGlobal++) {
				EnumerateItem item = mItemList.get(k);
				// itemGlobal keeps counting across rows, so index matches the chip's place in
				// mChildList.
				item.index = itemGlobal;
				itemTextSizeWork[d] = item.textWidth;
				upperSize += (item.textWidth  + addWidth);
			}

			LinearLayout linearLayout = createLine();
			// Leftover row width is shared among the gaps, one fewer than the chips: 300 wide with
			// two chips summing 240 gives (300 − 240) / 1 = 60 pixels. On a one-chip row the
			// divisor is zero, but float division raises nothing and no Space is added.
			spaceItem = (int) ((maxLineWidth - upperSize) / (itemTo - itemFrom));
			for(int j=0;j<d;j++) {

				boolean useAll = (mUseAll && i == 0 && j == 0);
				
				EnumerateItem item = mItemList.get(itemFrom+j);
				FrameLayout frame = createLineItem(useAll);
				LayoutParams flp = (LayoutParams)frame.getLayoutParams();
				flp.width = (int) (itemTextSizeWork[j] + addWidth);
				frame.setLayoutParams(flp);
				// This tag is the index PanelItemClickListener reports.
				frame.setTag(new Integer(item.index));

				TextView nameView = (TextView)frame.getChildAt(0);
				nameView.setText(item.name);
				TextView countView = (TextView)frame.getChildAt(1);
				countView.setText(Integer.toString(item.value));

				mChildList.add(frame);

				linearLayout.addView(frame);

				// No space follows the last chip of a row.
				if(j < d-1) {
					Space space = new Space(getContext());
					LayoutParams lfp = new LayoutParams(spaceItem, LayoutParams.MATCH_PARENT);
					space.setLayoutParams(lfp);
					linearLayout.addView(space);
				}
			}


			addView(linearLayout);

			itemFrom = itemTo + 1;
			// lineGroup has no entry for the final row's end, so the second-to-last iteration sets
			// it to the last item.
			if(i < groupSize - 1) {
				if(i == groupSize - 2) {
					itemTo = size - 1;
				} else {
					itemTo = lineGroup.get(i + 1);
				}
				
				View vw = getVerticalItemPadding();
				if(vw != null) {
					addView(vw);
				}
			}

		}
		if(groupSize > 0) {
			// Bottom padding row, mirroring the top one.
			View vwW = getVerticalPadding();
			if(vwW != null) {
				addView(vwW);
			}
		}
		{
			// The handle is rebuilt each time and appended last; its height is not included in
			// mPanelHeight.
			FrameLayout frame = getHandle();
			if(frame != null) {
				frame.setOnClickListener(this);
				mHandleView = frame;
				addView(frame);
			}
		}
	}
}
