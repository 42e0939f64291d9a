/*
 * Fills and clears the drawer's title, author and list fields. The one-argument constructor looks
 * the views up inside the drawer itself. unbind nulls all three fields, and a second call throws
 * IllegalStateException.
 */
package com.pridalio.comico.th.ui.chapterViewer.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class MenuDrawer_ViewBinding implements Unbinder {
    private MenuDrawer target;

    public MenuDrawer_ViewBinding(MenuDrawer target) {
        this(target, target);
    }

    public MenuDrawer_ViewBinding(MenuDrawer target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type, so a layout
        // change that drops one of these views fails here, before the list is configured.
        target.viewChapterListName = Utils.findRequiredViewAsType(source, R.id.detail_menu_bar_chapter_list_title_name, "field 'viewChapterListName'", TextView.class);
        target.viewChapterListAuthorName = Utils.findRequiredViewAsType(source, R.id.detail_menu_bar_chapter_list_author_name, "field 'viewChapterListAuthorName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MenuDrawer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewChapterListName = null;
        target.viewChapterListAuthorName = null;
        target.recyclerView = null;
    }
}
