/*
 * Builds and places a popup menu of action rows under or over an anchor view. The constructor
 * inflates the vertical layout and makes it the popup's content. Each addActionItem or
 * addActionItemNovel call appends an item to actionItems and inserts a matching row into the track
 * layout at the same index. show measures the content, picks a screen position from the anchor's
 * bounds and the display size, then opens the window. A tapped row calls the item click listener
 * and then dismisses the popup.
 */
package com.pridalio.comico.th.ui.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup holding a vertical list of ActionItem rows. It also serves as the window's dismiss
 * callback through onDismiss.
 */
public class QuickAction extends PopupWindows implements PopupWindow.OnDismissListener {
	private static int sDefaultTextColor = Color.BLACK;
	private static int sDefaultDividerColor = Color.argb(32, 0, 0, 0);

	/**
	 * Picks the popup's animation style. The single constant returns the same style whatever the
	 * up flag is.
	 */
	public enum Animation {
		GROW_FROM_CENTER {
			@Override
			int get(boolean up) {
				return R.style.Animation_PopDownMenu_Center;
			}
		};

		abstract int get(boolean up);
	}

	private View rootView;
	private WindowManager windowManager;
	private LinearLayout track;
	private RelativeLayout container;
	private OnActionItemClickListener mItemClickListener;
	private OnDismissListener dismissListener;
	private List<ActionItem> actionItems = new ArrayList<>();
	private boolean didAction;
	/**
	 * Popup content width, measured on the first show and reused by every later show; 0 means not
	 * yet measured.
	 */
	private int rootWidth = 0;
	private LayoutInflater inflater;

	/**
	 * Constructor, default vertical layout
	 *
	 * @param context Context
	 * @param dashboard  Dashboard mode
	 */
	public QuickAction(Context context, int dashboard) {
		super(context);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		setRootView(dashboard, R.layout.quick_action_vertical);
	}

	/**
	 * Set root view.
	 *
	 * @param id Layout resource id
	 */
	private void setRootView(int dashboard, int id) {
		// Inflated without a parent, so the root gets explicit wrap-content layout params below.
		rootView = inflater.inflate(id, null);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		track = rootView.findViewById(R.id.tracks);
		container = rootView.findViewById(R.id.container);
		track.setBackgroundResource(R.drawable.bg_quick_action_novel);
		container.setGravity(Gravity.TOP);

		setContentView(rootView);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		mItemClickListener = listener;
	}

	/**
	 * Add action item
	 *
	 * @param action {@link ActionItem}
	 */
	public void addActionItem(final ActionItem action, int idSelect) {
		// The size before the add becomes the row's index, so track's children stay in the same
		// order as actionItems.
		int index = actionItems.size();
		actionItems.add(action);
		addActionView(Constant.CONSTANT_1, index, createViewFrom(action, idSelect));
	}

	public void addActionItemNovel(final ActionItem action, int idSelect) {
		int index = actionItems.size();
		actionItems.add(action);
		addActionView(Constant.CONSTANT_1, index, createViewFrom(action, idSelect));
	}

	/**
	 * Row height comes from a background drawable's intrinsic height. When viewMode equals
	 * Constant.CONSTANT_0 it is a third of bg_quick_action; otherwise it is half of
	 * bg_quick_action_novel. Both add methods pass Constant.CONSTANT_1.
	 */
	private void addActionView(int viewMode, int index, View view) {
		ViewGroup.LayoutParams layoutParams;
		if (viewMode == Constant.CONSTANT_0) {
			int viewHeight = getContext().getResources().getDrawable(R.drawable.bg_quick_action).getIntrinsicHeight();
			layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight / 3);
		} else {
			int viewHeight = getContext().getResources().getDrawable(R.drawable.bg_quick_action_novel).getIntrinsicHeight();
			layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight / 2);
		}
		track.addView(view, index, layoutParams);
	}

	private View createViewFrom(final ActionItem action, int idSelect) {
		// Inflated against track for its layout params but not attached; addActionView attaches it
		// at the chosen index.
		View container = inflater.inflate(R.layout.item_action, track, false);

		TextView title = container.findViewById(R.id.title);
		title.setText(action.getTitle());

		// The row whose item id equals idSelect gets the highlight colour and the visible check
		// image. Other rows use INVISIBLE rather than GONE, so every title stays aligned.
		title.setTextColor(action.getId() == idSelect
				? getContext().getResources().getColor(R.color.c_ed391f)
				: getContext().getResources().getColor(R.color.c_4a4a4a));

		ImageView imgSelect = container.findViewById(R.id.img);
		imgSelect.setVisibility(action.getId() == idSelect ? View.VISIBLE : View.INVISIBLE);

		// set listener
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(action);
				}
				// Dismissal runs after the listener, and whether or not a listener is set.
				QuickAction.this.dismiss();
			}
		});

		return container;
	}

	public void setItemSelect(TextView dialogTextView, ImageView imageView) {

	}

	/**
	 * Show popup window.
	 *
	 * @param anchor Button view.
	 */
	public void show(View anchor, ImageView imageView) {
		if (this.getContext() == null) {
			throw new IllegalStateException("Why context is null? It shouldn't be.");
		}

		preShow();
		this.didAction = false;

		int[] location = new int[2];
		// Builds the anchor's rectangle in screen coordinates, the same space that showAtLocation
		// uses.
		anchor.getLocationOnScreen(location);
		final Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1]
				+ anchor.getHeight());
		rootView.measure(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

		int containerHeight = rootView.getMeasuredHeight();
		if (rootWidth == 0) {
			rootWidth = rootView.getMeasuredWidth();
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;

		int xPos;

		// If the popup would run past the right screen edge, its right edge is aligned to the
		// anchor's right edge. Example: anchor left 900, width 100, rootWidth 300, screen 1080
		// gives 1200 > 1080, so xPos = 900 - (300 - 100) = 700. The result is clamped at 0.
		// Otherwise the popup is centred on an anchor wider than itself, or left-aligned with it.
		if ((anchorRect.left + rootWidth) > screenWidth) {
			xPos = anchorRect.left - (rootWidth - anchor.getWidth());
			if (xPos < 0) xPos = 0;
		} else {
			if (anchor.getWidth() > rootWidth) {
				xPos = anchorRect.centerX() - (rootWidth / 2);
			} else {
				xPos = anchorRect.left;
			}
		}

		// The popup goes above the anchor when there is more room above than below. Example: top
		// 1500, bottom 1600, screen 1920 leaves 1500 above against 320 below, so yPos = 1500 -
		// containerHeight. If the content is taller than the space above, y falls back to a fixed
		// 15.
		boolean onTop = (anchorRect.top > screenHeight - anchorRect.bottom);

		int yPos;
		if (onTop) {
			if (containerHeight > anchorRect.top) {
				yPos = 15;
			} else {
				yPos = anchorRect.top - containerHeight;
			}
		} else {
			yPos = anchorRect.bottom;
		}

		setAnimationStyle(onTop);
		mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
		// The indicator image is switched to the up arrow only after the window has been shown.
		imageView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.up_arrow));
	}

	private void setAnimationStyle(boolean onTop) {
		mWindow.setAnimationStyle(Animation.GROW_FROM_CENTER.get(onTop));
	}

	@Override
	public void onDismiss() {
		// The external dismiss listener is told only while didAction is false.
		if (!didAction && dismissListener != null) {
			dismissListener.onDismiss();
		}
	}

	public interface OnActionItemClickListener {
		void onItemClick(ActionItem item);
	}

	/**
	 * Listener for window dismiss
	 *
	 */
	public interface OnDismissListener {
		void onDismiss();
	}

}
