/*
 * Shows a dialog for reporting a comment: it reads the reported user's name, comment text and
 * comment id from its arguments, fills the name and comment views, and lists report reasons from a
 * string array with a checkbox per row. Row checkboxes follow the ListView's checked position: row
 * 0 is checked on creation, each item click makes the adapter redraw, and getView ticks only the
 * row matching the checked position. Pressing report sends the comment id, the code at the checked
 * index of a parallel code array and the typed reason to the hosting CommentActivity, then
 * dismisses; cancel only dismisses. On screens whose smaller side is under 360 dp the title and
 * button footer heights shrink to the theme's small list item height.
 */
package com.pridalio.comico.th.ui.comment.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.ui.comment.CommentActivity;
import com.pridalio.comico.th.ui.common.view.SilapakonEditText;
import com.melralin.common.extension.BoldTypefaceSpan;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class CommentReportDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = CommentReportDialogFragment.class.getSimpleName();
    public static final String FRAGMENT_TAG = CommentReportDialogFragment.class.getSimpleName();
    /**
     * Argument keys read in onCreate; the comment id is read under the literal key commentId
     * instead, with -1 when that key is absent.
     */
    public static final String EXTRA_USER_NAME = "report_user_name";
    public static final String EXTRA_USER_COMMENT = "report_user_comment";

    private String mName;
    private String mComment;
    private ListView mList;
    private SilapakonEditText mUserInput;
    private CommentReportItemAdapter mAdapter;

    private int mCommentId;


    private class CommentReportItemAdapter extends BaseAdapter {
        private String[] mItem;
        private int mLayoutId;

        /**
         * The reason labels are loaded once here; getCount treats a null array as zero rows.
         */
        CommentReportItemAdapter(Context context, int layoutId, int arrayResId) {
            mItem = context.getResources().getStringArray(arrayResId);
            mLayoutId = layoutId;
        }

        @Override
        public int getCount() {
            return (mItem == null) ? 0 : mItem.length;
        }

        @Override
        public Object getItem(int position) {
            // A missing array or an out-of-range position yields null, which getView then sets as
            // the row text.
            if (mItem == null || position < 0 || position >= mItem.length) {
                return null;
            }

            return mItem[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A non-positive layout id yields no row view at all.
            if (mLayoutId <= 0) {
                return null;
            }

            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(mLayoutId, null);
            }

            if (view != null) {
                SilapakonTextView textView = (SilapakonTextView) view.findViewById(R.id.comment_report_reason_text);

                if (textView != null) {
                    textView.setText((String) getItem(position));
                }
            }

            // -1 means the list reports no checked row; it is treated as row 0 so the first reason
            // appears ticked in that case.
            int focusPosition = mList.getCheckedItemPosition();

            if (focusPosition == -1) {
                focusPosition = 0;
            }

            // The row view is cast to ViewGroup, so the row layout's root must be a ViewGroup that
            // holds the checkbox.
            updateCheckStatus((ViewGroup) view, focusPosition == position);

            return view;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_report:
                Activity activity = getActivity();

                if (activity != null && activity instanceof CommentActivity) {
                    // The checked index selects from comment_report_item_code, so that array is
                    // taken to line up index for index with the label array shown in the list.
                    final int itemIndex = mList.getCheckedItemPosition();
                    final String reason = mUserInput.getText().toString();
                    ((CommentActivity) activity).requestReportComment(mCommentId, activity.getResources().getStringArray(R.array.comment_report_item_code)[itemIndex], reason);
                }

                // Dismisses whether or not the host is a CommentActivity, so under any other host
                // a report press only closes the dialog.
                dismiss();

                break;
            case R.id.button_cancel:

                dismiss();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.comicoDialog);

        Bundle data = getArguments();

        if (data != null) {
            mName = data.getString(EXTRA_USER_NAME, null);
            mComment = data.getString(EXTRA_USER_COMMENT, null);
            // Without arguments the name and comment stay null and the id stays 0, the int field
            // default.
            mCommentId = data.getInt("commentId", -1);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Resources res = getResources();

        BoldTypefaceSpan span = new BoldTypefaceSpan(ComicoApplication.typeface);
        SpannableString title = new SpannableString(getString(R.string.popup_comment_report_title));
        // The bold span covers the whole title, from index 0 to its length.
        title.setSpan(span, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        dialog.setTitle(title);

        dialog.setContentView(R.layout.comment_report_dialog);

        dialog.findViewById(R.id.button_report).setOnClickListener(this);
        dialog.findViewById(R.id.button_cancel).setOnClickListener(this);

        // Tints the platform title divider, looked up by its android id name; the null check below
        // skips the tint when the dialog has no such view.
        int color = ContextCompat.getColor(Constant.context, R.color.comico_red);
        int devideId = res.getIdentifier("titleDivider", "id", "android");
        View devider = dialog.findViewById(devideId);

        if (devider != null) {
            devider.setBackgroundColor(color);
        }

        mUserInput = (SilapakonEditText) dialog.findViewById(R.id.comment_report_reason_user_input);

        SilapakonTextView name = (SilapakonTextView) dialog.findViewById(R.id.comment_report_user_id_input);

        if (name != null) {
            name.setText(mName);
        }

        SilapakonTextView comment = (SilapakonTextView) dialog.findViewById(R.id.comment_report_user_comment_input);

        if (comment != null) {
            comment.setText(mComment);
        }

        mList = (ListView) dialog.findViewById(R.id.comment_report_reason_list);

        if (mList != null) {
            mAdapter = new CommentReportItemAdapter(getActivity(), R.layout.comment_report_list_item, R.array.comment_report_item_array);
            mList.setAdapter(mAdapter);

            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Redrawing rebinds every visible row, moving the tick to the clicked row,
                    // which the list has marked checked by the time this listener runs.
                    mAdapter.notifyDataSetChanged();
                }
            });

            // default set check
            mList.setItemChecked(0, true);
        }

        // Example: 1080 by 1920 px at density 3 is 360 by 640 dp, so the smaller side 360 is not
        // below 360 and nothing shrinks; at density 3.5 it is about 308 dp and the heights shrink.
        DisplayMetrics metrics = res.getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        float heightDp = metrics.heightPixels / metrics.density;
        float smallerDimension = widthDp < heightDp ? widthDp : heightDp;

        if (smallerDimension < 360) {
            //When the screen is small, decrease the interior margin.
            TypedValue typedValue = new TypedValue();
            getActivity().getTheme().resolveAttribute(android.R.attr.listPreferredItemHeightSmall, typedValue, true);
            String heightString = TypedValue.coerceToString(typedValue.type, typedValue.data);
            // getDimension turns the resolved attribute into pixels using these display metrics.
            int height = (int) typedValue.getDimension(metrics);

            View titleView = dialog.findViewById(android.R.id.title);

            if (titleView != null) {
                titleView.getLayoutParams().height = height;
            }

            View buttonFooter = dialog.findViewById(R.id.button_footer);

            if (buttonFooter != null) {
                buttonFooter.getLayoutParams().height = height;
            }
        }

        return dialog;
    }

    /**
     * Rows without a checkbox of this id are left unchanged.
     */
    private void updateCheckStatus(ViewGroup layout, boolean checked) {
        CheckBox check = (CheckBox) layout.findViewById(R.id.comment_report_reason_checkbox);

        if (check == null) {
            return;
        }

        check.setChecked(checked);
    }
}
