/*
 * Binds the views of an ArticleDownLoadSelectActivity layout to that activity's fields, and later
 * clears them again. The constructor looks up each required view by its id under a source view and
 * assigns it to the matching field. unbind() nulls every one of those fields and detaches the
 * target. Because a second unbind() throws, each binding must be unbound at most once.
 */
package com.pridalio.comico.th.ui.download.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonButtonBold;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class ArticleDownLoadSelectActivity_ViewBinding implements Unbinder {
    private ArticleDownLoadSelectActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * before this runs; otherwise every lookup fails.
     */
    public ArticleDownLoadSelectActivity_ViewBinding(ArticleDownLoadSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Butterknife lookup throws when its id is absent under source or the view has another
     * type, naming the quoted field in the message; fields bound before the failure stay assigned.
     */
    public ArticleDownLoadSelectActivity_ViewBinding(ArticleDownLoadSelectActivity target, View source) {
        this.target = target;

        target.listArticle = Utils.findRequiredViewAsType(source, R.id.list_item_download, "field 'listArticle'", ListView.class);
        target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mButtonCancel'", RelativeLayout.class);
        target.mButtonDownload = Utils.findRequiredViewAsType(source, R.id.buttonDownload, "field 'mButtonDownload'", SilapakonButtonBold.class);
        target.checkboxAllChapter = Utils.findRequiredViewAsType(source, R.id.select_all_download, "field 'checkboxAllChapter'", CheckBox.class);
        target.captaSelect = Utils.findRequiredViewAsType(source, R.id.captaSelect, "field 'captaSelect'", SilapakonTextView.class);
        target.captaDownloaded = Utils.findRequiredViewAsType(source, R.id.captaDownloaded, "field 'captaDownloaded'", SilapakonTextView.class);
        target.textcapta = Utils.findRequiredViewAsType(source, R.id.textcapta, "field 'textcapta'", SilapakonTextView.class);
        target.textAll = Utils.findRequiredViewAsType(source, R.id.txt_select_all, "field 'textAll'", SilapakonTextView.class);
        target.textcapta1 = Utils.findRequiredViewAsType(source, R.id.textcapta1, "field 'textcapta1'", SilapakonTextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyView'", SilapakonTextView.class);
    }

    @Override
    public void unbind() {
        ArticleDownLoadSelectActivity target = this.target;
        // A cleared target marks this binding as already unbound, so a repeated call fails loudly
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references once unbound.
        target.listArticle = null;
        target.mButtonCancel = null;
        target.mButtonDownload = null;
        target.checkboxAllChapter = null;
        target.captaSelect = null;
        target.captaDownloaded = null;
        target.textcapta = null;
        target.textAll = null;
        target.textcapta1 = null;
        target.mEmptyView = null;
    }
}
