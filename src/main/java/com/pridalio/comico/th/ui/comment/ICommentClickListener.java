/*
 * Callbacks for comment actions, each keyed by comment number; like callbacks also receive the
 * row's like-count TextView.
 */
package com.pridalio.comico.th.ui.comment;

import android.widget.TextView;

public interface ICommentClickListener {
    void deleteComment(int commentNo);
    void onBadClick(int commentNo);
    void onBadInvisibleClick(int commentNo);
    /**
     * CommentListItemWrapper calls this when its row is not yet marked liked, and
     * onDuplicateGoodClick when it is.
     */
    void onGoodClick(int commentNo, TextView goodBtn);
    void onDuplicateGoodClick(int commentNo, TextView goodBtn);
    void onDeleteClick(int commentNo);
    void onSelfCommentClick(int commentNo, TextView goodBtn);
}
