/*
 * Binds a MenuLayout's view fields to child views found by resource id under a source view, and
 * clears those fields again. The constructor looks up each id and writes the cast view straight
 * into the target's fields, so the source must already hold the inflated menu hierarchy. unbind
 * nulls the same fields and can run only once: a second call finds the target reference already
 * cleared and throws. The one-argument constructor searches the layout's own subtree.
 */
package com.pridalio.comico.th.ui.chapterViewer.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.views.IconBadgeView;

public class MenuLayout_ViewBinding implements Unbinder {
  /**
   * The layout whose fields are filled; unbind sets this to null, which is how a spent binding is
   * recognised.
   */
  private MenuLayout target;

  public MenuLayout_ViewBinding(MenuLayout target) {
    // The MenuLayout is itself the View being searched, so all ids must live inside its own
    // hierarchy.
    this(target, target);
  }

  public MenuLayout_ViewBinding(MenuLayout target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException, using the quoted field description, when the id
    // is absent or the view is not of the requested class, so removing or retyping a view in the
    // layout fails here instead of leaving a null field for later code.
    target.topMenuLayout = Utils.findRequiredViewAsType(source, R.id.top_menu_layout, "field 'topMenuLayout'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_imageView, "field 'backButton'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.chapter_name_textView, "field 'titleView'", TextView.class);
    target.itemAdultLabel = Utils.findRequiredViewAsType(source, R.id.item_adult_label, "field 'itemAdultLabel'", AppCompatImageView.class);
    target.itemMLabel = Utils.findRequiredViewAsType(source, R.id.item_m_label, "field 'itemMLabel'", AppCompatImageView.class);
    // The auto-purchase button is cast to the custom AutoPurchaseComponent class, so the layout
    // must declare that exact view type under this id.
    target.autoPurchaseButton = Utils.findRequiredViewAsType(source, R.id.auto_purchase_button, "field 'autoPurchaseButton'", AutoPurchaseComponent.class);
    target.belowMenuButton = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'belowMenuButton'", ImageView.class);
    target.belowMenuButtonNovel = Utils.findRequiredViewAsType(source, R.id.novel_setting_icon, "field 'belowMenuButtonNovel'", ImageView.class);
    target.hiddenLayout = Utils.findRequiredViewAsType(source, R.id.hidden_layout, "field 'hiddenLayout'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view class under this id is accepted.
    target.hiddemMenuCover = Utils.findRequiredView(source, R.id.detail_menu_cover, "field 'hiddemMenuCover'");
    target.hiddenMenuLayout = Utils.findRequiredViewAsType(source, R.id.hidden_menu_layout, "field 'hiddenMenuLayout'", LinearLayout.class);
    target.favorityLayout = Utils.findRequiredViewAsType(source, R.id.favorite_button_layout, "field 'favorityLayout'", LinearLayout.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon_imageView, "field 'favoriteIcon'", ImageView.class);
    target.rotateLayout = Utils.findRequiredViewAsType(source, R.id.rotate_button_layout, "field 'rotateLayout'", LinearLayout.class);
    target.rotateIcon = Utils.findRequiredViewAsType(source, R.id.rotate_icon_imageView, "field 'rotateIcon'", ImageView.class);
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.download_button_layout, "field 'downloadLayout'", LinearLayout.class);
    target.htmlHiddenMenuLayout = Utils.findRequiredViewAsType(source, R.id.html_menu_layout, "field 'htmlHiddenMenuLayout'", RelativeLayout.class);
    target.textSizeS = Utils.findRequiredViewAsType(source, R.id.text_size_s, "field 'textSizeS'", TextView.class);
    target.textSizeM = Utils.findRequiredViewAsType(source, R.id.text_size_m, "field 'textSizeM'", TextView.class);
    target.textSizeL = Utils.findRequiredViewAsType(source, R.id.text_size_l, "field 'textSizeL'", TextView.class);
    target.seekBarLayout = Utils.findRequiredViewAsType(source, R.id.seek_layout, "field 'seekBarLayout'", LinearLayout.class);
    target.viewSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'viewSeekBar'", SeekBar.class);
    target.viewSeekBarCurrentPage = Utils.findRequiredViewAsType(source, R.id.seek_page_current_textView, "field 'viewSeekBarCurrentPage'", TextView.class);
    target.viewSeekBarTotalPage = Utils.findRequiredViewAsType(source, R.id.seek_page_total_textView, "field 'viewSeekBarTotalPage'", TextView.class);
    target.bottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu_layout, "field 'bottomMenuLayout'", LinearLayout.class);
    target.drawerButton = Utils.findRequiredViewAsType(source, R.id.detail_menu_bar_bottom_menu_chapter_list, "field 'drawerButton'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.detail_menu_bar_bottom_menu_share, "field 'shareButton'", ImageView.class);
    // commentButton is an IconBadgeView, while the badge text and icon below are found by id from
    // the whole menu source, not from inside commentButton; the first view with that id in the
    // hierarchy is the one taken.
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.detail_menu_bar_bottom_menu_comment, "field 'commentButton'", IconBadgeView.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'commentTextView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    // The previous and next controls are bound as LinearLayout containers, with their icons bound
    // separately so the images can change without replacing the clickable area.
    target.previewButton = Utils.findRequiredViewAsType(source, R.id.detail_menu_bar_bottom_menu_prev, "field 'previewButton'", LinearLayout.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.detail_menu_bar_bottom_menu_next, "field 'nextButton'", LinearLayout.class);
    target.prevButtonImage = Utils.findRequiredViewAsType(source, R.id.detail_menu_bar_bottom_menu_prev_icon, "field 'prevButtonImage'", ImageView.class);
    target.nextButtonImage = Utils.findRequiredViewAsType(source, R.id.detail_menu_bar_bottom_menu_next_icon, "field 'nextButtonImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before the field is cleared, so the guard below can
    // detect a repeat call while the fields are still reachable here.
    MenuLayout target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the MenuLayout object
    // itself stays alive.
    target.topMenuLayout = null;
    target.backButton = null;
    target.titleView = null;
    target.itemAdultLabel = null;
    target.itemMLabel = null;
    target.autoPurchaseButton = null;
    target.belowMenuButton = null;
    target.belowMenuButtonNovel = null;
    target.hiddenLayout = null;
    target.hiddemMenuCover = null;
    target.hiddenMenuLayout = null;
    target.favorityLayout = null;
    target.favoriteIcon = null;
    target.rotateLayout = null;
    target.rotateIcon = null;
    target.downloadLayout = null;
    target.htmlHiddenMenuLayout = null;
    target.textSizeS = null;
    target.textSizeM = null;
    target.textSizeL = null;
    target.seekBarLayout = null;
    target.viewSeekBar = null;
    target.viewSeekBarCurrentPage = null;
    target.viewSeekBarTotalPage = null;
    target.bottomMenuLayout = null;
    target.drawerButton = null;
    target.shareButton = null;
    target.commentButton = null;
    target.commentTextView = null;
    target.iconView = null;
    target.previewButton = null;
    target.nextButton = null;
    target.prevButtonImage = null;
    target.nextButtonImage = null;
  }
}
