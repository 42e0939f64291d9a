/*
 * Shows an untitled dialog with two buttons for one comment, chosen by its comment number.
 * Pressing the invisible button asks the fragment to block that comment by number, and pressing
 * either button then closes the dialog.
 */
package com.pridalio.comico.th.ui.comment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pridalio.comico.th.R;

public class CommentCustomDialog extends Dialog implements View.OnClickListener {
	private int mCommentNo;
	private TextView mInvisibleBtn;
	private TextView mCancelBtn;
	private Context mContext;
	private ContentListFragment mFragment;

	public CommentCustomDialog(Context context, int commentNo) {
		super(context);
		this.mContext = context;
		this.mCommentNo = commentNo;

		init();
	}
	
	public CommentCustomDialog(Context context, int commentNo, ContentListFragment fragment) {
		super(context);
		this.mContext = context;
		this.mCommentNo = commentNo;
		this.mFragment = fragment;

		init();
	}

	/**
	 * The no-title feature is requested before setContentView because Android only accepts window
	 * features before content is added.
	 */
	private void init() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.comment_dialog);

		mInvisibleBtn = (TextView)findViewById(R.id.comment_dialog_invisible_button);
		mCancelBtn = (TextView)findViewById(R.id.comment_dialog_cancel_button);
		
		mInvisibleBtn.setOnClickListener(this);
		mCancelBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Buttons are told apart by object identity with the views stored in init.
		if (v == mInvisibleBtn) {
			mFragment.addCommentBlock(mCommentNo);
		}
		dismiss();
	}
}
