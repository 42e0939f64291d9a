/*
 * Binds CommentListFragment's view fields to views found by id in a given root and wires three of
 * them to the fragment's handlers: touches on the list go to onTouch with the motion event, and
 * clicks on the progress layout and the write-comment view go to onClick through a debouncing
 * listener. Each required lookup throws, naming the field, when its id is missing from the root.
 * unbind reverses this once: it nulls the fragment's fields and detaches the listeners, and a
 * second call throws IllegalStateException.
 */
package com.pridalio.comico.th.ui.comment.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.comment.CommentInputView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  /**
   * The three views that got listeners are kept here so unbind can detach them after the
   * fragment's own fields are cleared.
   */
  private View view7f0a0742;

  private View view7f0a06ce;

  private View view7f0a0ab4;

  public CommentListFragment_ViewBinding(final CommentListFragment target, View source) {
    this.target = target;

    View view;
    target.writeBox = Utils.findRequiredViewAsType(source, R.id.comment_input_box, "field 'writeBox'", CommentInputView.class);
    view = Utils.findRequiredView(source, R.id.refresh_list, "field 'mCommentList' and method 'onTouch'");
    target.mCommentList = Utils.castView(view, R.id.refresh_list, "field 'mCommentList'", ListView.class);
    view7f0a0742 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Only the motion event is forwarded; the fragment's onTouch result decides whether the
        // list's touch is consumed.
        return target.onTouch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_layout, "field 'mLoadingProgress' and method 'onClick'");
    target.mLoadingProgress = view;
    view7f0a06ce = view;
    // Debouncing ignores repeat clicks that arrive before the listener re-enables itself, so one
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoComment = Utils.findRequiredViewAsType(source, R.id.no_comments, "field 'mNoComment'", SilapakonTextView.class);
    target.mDisableLayout = Utils.findRequiredViewAsType(source, R.id.activity_comment_disable_layout, "field 'mDisableLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.writeComment, "field 'mWriteComment' and method 'onClick'");
    target.mWriteComment = Utils.castView(view, R.id.writeComment, "field 'mWriteComment'", SilapakonTextView.class);
    view7f0a0ab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewCommentInput = Utils.findRequiredView(source, R.id.commentFooter, "field 'viewCommentInput'");
  }

  @Override
  public void unbind() {
    // Nulling target right away turns the null check into a once-only guard for the teardown
    // below.
    CommentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.writeBox = null;
    target.mCommentList = null;
    target.mLoadingProgress = null;
    target.mNoComment = null;
    target.mDisableLayout = null;
    target.mWriteComment = null;
    target.viewCommentInput = null;

    view7f0a0742.setOnTouchListener(null);
    view7f0a0742 = null;
    view7f0a06ce.setOnClickListener(null);
    view7f0a06ce = null;
    view7f0a0ab4.setOnClickListener(null);
    view7f0a0ab4 = null;
  }
}
