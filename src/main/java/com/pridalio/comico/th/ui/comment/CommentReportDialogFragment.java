/*
 * Shows a report dialog with the reported user's name and comment, a single-choice list of
 * reasons, and a free-text field. onCreate reads the arguments first, and onCreateDialog then
 * builds the views, so mList and mAdapter exist before any click or row is drawn. On report, the
 * checked row index selects a code from a second string array. The comment id, that code and the
 * typed text go to CommentActivity.requestReportComment, and the dialog then closes. On small
 * screens, the title and button footer are shrunk to the small list item height.
 */
package com.pridalio.comico.th.ui.comment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pridalio.comico.th.R;

public class CommentReportDialogFragment extends DialogFragment implements View.OnClickListener {
	private static final String TAG = CommentReportDialogFragment.class.getSimpleName();
	
	public static final String FRAGMENT_TAG = CommentReportDialogFragment.class.getSimpleName();

	public static final String EXTRA_USER_NAME = "report_user_name";
	public static final String EXTRA_USER_COMMENT = "report_user_comment";

	private EditText mUserInput;

	private String mName;
	private String mComment;

	private int mCommentId;

	private ListView mList;
	private CommentReportItemAdapter mAdapter;
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.button_report:
				Activity activity = getActivity();
				if (activity != null && activity instanceof CommentActivity) {
					int index = mList.getCheckedItemPosition();
					String input = mUserInput.getText().toString();
					
					// The code array must line up by index with comment_report_item_array, because
					// the checked row index is used directly to pick the code.
					String[] code = activity.getResources().getStringArray(R.array.comment_report_item_code);

					((CommentActivity)activity).requestReportComment(mCommentId, code[index], input);
				}
				// The dialog is dismissed even when the host is not a CommentActivity, so nothing
				// is sent in that case.
				dismiss();
				break;

			case R.id.button_cancel:
				dismiss();
				break;

			default:
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(DialogFragment.STYLE_NORMAL, R.style.comicoDialog);

		Bundle bundle = getArguments();
		if (bundle != null) {
			mName = bundle.getString(EXTRA_USER_NAME, null);
			mComment = bundle.getString(EXTRA_USER_COMMENT, null);

			// This key is a literal rather than a constant, and -1 stands in when the caller did
			// not supply an id.
			mCommentId = bundle.getInt("commentId", -1);
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setTitle(R.string.popup_comment_report_title);
		dialog.setContentView(R.layout.comment_report_dialog);

		dialog.findViewById(R.id.button_report).setOnClickListener(this);
		dialog.findViewById(R.id.button_cancel).setOnClickListener(this);

		Resources res = getResources();
		int dividerColor = res.getColor(R.color.comico_red);
		// The platform's title divider is looked up by name. If the theme has no such view, the
		// lookup yields no view and the recolouring is skipped.
		int dividerId = res.getIdentifier("titleDivider", "id", "android");
		View divider = dialog.findViewById(dividerId);
		if (divider != null) {
			divider.setBackgroundColor(dividerColor);
		}

		mUserInput = (EditText)dialog.findViewById(R.id.comment_report_reason_user_input);
		TextView name = (TextView)dialog.findViewById(R.id.comment_report_user_id_input);
		if (name != null) {
			name.setText(mName);
		}

		TextView commentTextView = (TextView)dialog.findViewById(R.id.comment_report_user_comment_input);
		if (commentTextView != null) {
			commentTextView.setText(mComment);
		}

		mList = (ListView)dialog.findViewById(R.id.comment_report_reason_list);
		if (mList != null) {
			mAdapter = new CommentReportItemAdapter(getActivity(), R.layout.comment_report_list_item, R.array.comment_report_item_array);
			mList.setAdapter(mAdapter);
			mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View v, int index, long id) {
					// Only the dataset is refreshed here, so that getView re-runs and moves the
					// checkbox to the row the list now reports as checked.
					mAdapter.notifyDataSetChanged();
				}
			});
			// The first reason is preselected so that a check position normally exists when the
			// report button is pressed.
			mList.setItemChecked(0, true);
		}

		DisplayMetrics metric = res.getDisplayMetrics();
		// Pixels divided by density give dp. For example, 720 px at density 2.0 is 360 dp.
		float widthInDp = metric.widthPixels / metric.density;
		float heightInDp = metric.heightPixels / metric.density;

		// On small screens, shrink the title and footer to the small list item height
		float dialogSize = Math.min(widthInDp, heightInDp);
		// Using the smaller side makes the test independent of orientation. A 320 dp wide phone
		// qualifies, while a screen whose smaller side is exactly 360 dp does not.
		if (dialogSize < 360) {
			TypedValue tv = new TypedValue();
			Resources.Theme theme = getActivity().getTheme();
			theme.resolveAttribute(android.R.attr.listPreferredItemHeightSmall, tv, true);
			TypedValue.coerceToString(tv.type, tv.data);
			// getDimension converts the resolved theme value into pixels using these display
			// metrics.
			int height = (int)tv.getDimension(metric);

			View title = dialog.findViewById(android.R.id.title);
			if (title != null) {
				ViewGroup.LayoutParams params = title.getLayoutParams();
				params.height = height;
			}

			View footer = dialog.findViewById(R.id.button_footer);
			if (footer != null) {
				ViewGroup.LayoutParams params = footer.getLayoutParams();
				params.height = height;
			}
		}
		return dialog;
	}
	
	/**
	 * Sets the checkbox inside one row, which is expected to be present in the row layout.
	 */
	private void updateCheckStatus(ViewGroup viewGroup, boolean check) {
		CheckBox checkView = (CheckBox)viewGroup.findViewById(R.id.comment_report_reason_checkbox);
		
		if (checkView != null) {
			checkView.setChecked(check);
		}
	}

	private class CommentReportItemAdapter extends BaseAdapter {
		private String[] mItem;
		private int mLayoutId;

		CommentReportItemAdapter(Context context, int layoutId, int id) {
			mItem = context.getResources().getStringArray(id);
			mLayoutId = layoutId;
		}

		@Override
		public int getCount() {
			// A missing array yields zero rows rather than an exception.
			return (mItem == null) ? 0 : mItem.length;
		}

		@Override
		public Object getItem(int index) {
			return (mItem != null && index >= 0 && index < mItem.length) ? mItem[index] : null;
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(int index, View view, ViewGroup parent) {
			// Without a valid layout id, no row view is produced.
			if (mLayoutId <= 0) {
				return null;
			}

			View v = view;
			if (v == null) {
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				v = inflater.inflate(mLayoutId, null);
			}

			if (v != null) {
				TextView textView = (TextView)v.findViewById(R.id.comment_report_reason_text);
				if (textView != null) {
					textView.setText((String)getItem(index));
				}
			}

			// When nothing is checked, the first row is shown as checked, which matches the
			// preselection made in onCreateDialog.
			int checkedIndex = mList.getCheckedItemPosition();
			if (checkedIndex == -1) {
				checkedIndex = 0;
			}

			// The row's root view is cast to ViewGroup, so the row layout must have a container as
			// its root.
			updateCheckStatus((ViewGroup)v, (checkedIndex == index));
			return v;
		}
	}
}
