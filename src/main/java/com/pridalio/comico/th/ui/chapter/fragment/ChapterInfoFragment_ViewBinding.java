/*
 * Binds the nine view fields of ChapterInfoFragment to views found by id in the fragment's
 * inflated layout, and clears them again. The constructor takes the target and the root view and
 * fills each field. Each findRequiredViewAsType call throws if the id is absent or the view has
 * another class. unbind nulls every field and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.pridalio.comico.th.ui.chapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class ChapterInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind, and it is the sign that unbind is
     * still allowed.
     */
    private ChapterInfoFragment target;

    public ChapterInfoFragment_ViewBinding(ChapterInfoFragment target, View source) {
        this.target = target;

        target.authImageView = Utils.findRequiredViewAsType(source, R.id.author_ImageView, "field 'authImageView'", ImageView.class);
        target.authorNameTextView = Utils.findRequiredViewAsType(source, R.id.author_name_textView, "field 'authorNameTextView'", TextView.class);
        target.generTextView = Utils.findRequiredViewAsType(source, R.id.gener_textView, "field 'generTextView'", TextView.class);
        // The title name field is bound to the title_name_label id.
        target.titleNameTextView = Utils.findRequiredViewAsType(source, R.id.title_name_label, "field 'titleNameTextView'", TextView.class);
        target.titleDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.title_description_textView, "field 'titleDescriptionTextView'", TextView.class);
        target.editorCommentLabel = Utils.findRequiredViewAsType(source, R.id.editor_comment_label, "field 'editorCommentLabel'", TextView.class);
        target.editorComment = Utils.findRequiredViewAsType(source, R.id.text_editor_comment, "field 'editorComment'", TextView.class);
        target.teamMemberLabel = Utils.findRequiredViewAsType(source, R.id.team_member_label, "field 'teamMemberLabel'", TextView.class);
        target.teamMember = Utils.findRequiredViewAsType(source, R.id.team_member_textView, "field 'teamMember'", TextView.class);
    }

    @Override
    public void unbind() {
        ChapterInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a later failure cannot let unbind run
        // twice.
        this.target = null;

        target.authImageView = null;
        target.authorNameTextView = null;
        target.generTextView = null;
        target.titleNameTextView = null;
        target.titleDescriptionTextView = null;
        target.editorCommentLabel = null;
        target.editorComment = null;
        target.teamMemberLabel = null;
        target.teamMember = null;
    }
}
