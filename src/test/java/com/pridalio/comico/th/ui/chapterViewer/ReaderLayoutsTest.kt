/*
 * Runs the reader-side screens' layouts and a few of their views under Robolectric, with the
 * fresh-install app and its stub server started. The list-driven tests inflate each layout with
 * inflate on one lazily built themed activity and turn every failure into one readable line, so a
 * single assertEquals against an empty list reports every broken layout at once. The other tests
 * each build their own host activity, drive it by clicks, recreate or measure, and idle the main
 * looper before asserting. No test shares state with another except the lazy context, which is
 * only read.
 */
package com.pridalio.comico.th.ui.chapterViewer

import com.pridalio.comico.th.testing.FreshInstallApp
import org.robolectric.annotation.Config
import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melralin.testing.LayoutInflation
import com.pridalio.comico.th.R
import com.pridalio.comico.th.enums.EnumYesNo
import com.pridalio.comico.th.`object`.recommend.BottomRecommendationTitleViewObject
import com.pridalio.comico.th.ui.chapterViewer.autoPurchase.ConfirmDialog
import com.pridalio.comico.th.ui.common.fragment.BaseFragment
import com.pridalio.comico.th.ui.download.dialog.DialogActivity
import com.pridalio.comico.th.ui.common.view.CustomImageView
import com.pridalio.comico.th.ui.recommendation.VerticalBottomRecommendationListComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The layouts that ui.chapter, chapterViewer, detailview, comment, download, image, article, component, views,
 * common, recommendation, quickaction, bookshelf, home and keyword inflate load in the app theme, and each
 * ButterKnife target finds in its layout every id it binds, of the class it casts to, and the views that view holders
 * set LayoutParams on sit where those LayoutParams go.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FreshInstallApp::class)
class ReaderLayoutsTest {

    /** Every R.layout the packages' sources name (collected by grep; android.R.layout left out). */
    private val layouts = listOf(
        R.layout.activity_chapter, R.layout.activity_detail, R.layout.activity_purchase_all_article,
        R.layout.activity_show_download_list, R.layout.article_activity, R.layout.article_cell_layout,
        R.layout.article_download_activity, R.layout.article_download_ing_layout,
        R.layout.article_download_select_list_cell_layout, R.layout.article_header_layout,
        R.layout.article_novel_layout, R.layout.bookshelf_fav_cell_layout, R.layout.chapter_cell_download_layout,
        R.layout.comment_activity, R.layout.comment_cell, R.layout.comment_dialog, R.layout.comment_list_input,
        R.layout.comment_report_dialog, R.layout.comment_report_list_item, R.layout.common_popup_dialog,
        R.layout.common_profile_image_layout, R.layout.common_thumbnail_round_image_layout,
        R.layout.component_auto_purchase, R.layout.component_collapse_button,
        R.layout.component_horizontal_bottom_recommendation, R.layout.component_vertical_bottom_recommendation,
        R.layout.component_vertical_bottom_recommendation_list, R.layout.custom_tab_webtoon,
        R.layout.detail_main_activity, R.layout.detail_main_download_activity, R.layout.detail_scroll_bar_layout,
        R.layout.detail_scroll_layout, R.layout.detail_textviewer_activity, R.layout.detail_textviewer_page,
        R.layout.detail_textviewer_scroll, R.layout.dialog_activity, R.layout.dialog_auto_purchase_setting,
        R.layout.dialog_confirm, R.layout.dialog_setting_auto_purchase_notification, R.layout.dialog_share,
        R.layout.dialog_swipe_to_next_chapter, R.layout.fragment_chapter_info, R.layout.fragment_chapter_list,
        R.layout.fragment_chapter_recommend, R.layout.fragment_detail_purchase_list, R.layout.fragment_dialog_share,
        R.layout.fragment_error_detail_network, R.layout.fragment_horizental_detail_image,
        R.layout.fragment_horizental_footer_layout, R.layout.fragment_photoview,
        R.layout.fragment_vertical_detail_html, R.layout.fragment_vertical_detail_image, R.layout.home_banner_item,
        R.layout.item_action, R.layout.item_detail, R.layout.item_history_bookshelf, R.layout.item_search_keyword,
        R.layout.layout_detail_menu, R.layout.layout_drawer_menu, R.layout.list_header_package,
        R.layout.main_page_download_fragment, R.layout.main_recommend_page_grid_title_cell,
        R.layout.new_article_header_layout, R.layout.new_article_header_layout_etitle_info,
        R.layout.new_article_header_layout_webtitle_info, R.layout.pop_up_received_gift,
        R.layout.quick_action_vertical, R.layout.recommend_bottom_padding, R.layout.recommend_title,
        R.layout.toon_images_tail_view, R.layout.toon_viewer_bar, R.layout.view_comic_loading,
        R.layout.view_comic_retry, R.layout.view_icon_bagde_view, R.layout.view_purchase_all_option,
        R.layout.view_special_bonus, R.layout.viewholder_chapter_list_item, R.layout.viewholder_chapter_recommend_item,
        R.layout.viewholder_chapter_zoom_header_item, R.layout.viewholder_detail_drawer_horizental_item,
        R.layout.viewholder_detail_drawer_novel_item, R.layout.viewholder_detail_drawer_vertical_item,
        R.layout.viewholder_detail_footer_author, R.layout.viewholder_detail_footer_banner,
        R.layout.viewholder_detail_footer_banner_image_item, R.layout.viewholder_detail_footer_margin,
        R.layout.viewholder_detail_footer_next, R.layout.viewholder_detail_footer_recommend_horizental,
        R.layout.viewholder_detail_footer_recommend_item, R.layout.viewholder_detail_footer_recommend_vertical,
        R.layout.viewholder_detail_footer_tag, R.layout.viewholder_detail_footer_vote,
        R.layout.viewholder_detail_image_item, R.layout.viewholder_detail_purchase_all,
        R.layout.viewholder_detail_purchase_all_label, R.layout.viewholder_detail_purchase_banner,
        R.layout.viewholder_detail_purchase_coin_count, R.layout.viewholder_detail_purchase_item,
        R.layout.viewholder_detail_purchase_item_event, R.layout.viewholder_detail_purchase_item_label,
        R.layout.viewholder_empty
    )

    /** Each ButterKnife target (class under com.pridalio.comico.th.ui) and the layout the code binds it to. */
    private val bindings = listOf(
        "chapter.ChapterActivity" to R.layout.activity_chapter,
        "chapter.fragment.ChapterListFragment" to R.layout.fragment_chapter_list,
        "chapter.fragment.ChapterInfoFragment" to R.layout.fragment_chapter_info,
        "chapter.fragment.ChapterShareDialogFragment" to R.layout.fragment_dialog_share,
        "chapter.fragment.ChapterRecommendFragment" to R.layout.fragment_chapter_recommend,
        "chapter.viewHolder.RecommendItemViewHolder" to R.layout.viewholder_chapter_recommend_item,
        "chapter.viewHolder.ChapterItemViewHolder" to R.layout.viewholder_chapter_list_item,
        "chapter.viewHolder.ZoomHeaderViewHolder" to R.layout.viewholder_chapter_zoom_header_item,
        "chapterViewer.DetailActivity" to R.layout.activity_detail,
        "chapterViewer.menu.MenuDrawer" to R.layout.layout_drawer_menu,
        "chapterViewer.menu.AutoPurchaseComponent" to R.layout.component_auto_purchase,
        "chapterViewer.menu.MenuLayout" to R.layout.layout_detail_menu,
        "chapterViewer.menu.viewholder.MenuDrawerVerticalViewHolder" to R.layout.viewholder_detail_drawer_vertical_item,
        "chapterViewer.menu.viewholder.MenuDrawerWebNovelViewHolder" to R.layout.viewholder_detail_drawer_novel_item,
        "chapterViewer.menu.viewholder.MenuDrawerHorizentalViewHolder" to R.layout.viewholder_detail_drawer_horizental_item,
        "chapterViewer.fragments.error.NetworkErrorFragment" to R.layout.fragment_error_detail_network,
        "chapterViewer.fragments.purchase.PurchaseChapterFragment" to R.layout.fragment_detail_purchase_list,
        "chapterViewer.fragments.vertical.VDetailHtmlFragment" to R.layout.fragment_vertical_detail_html,
        "chapterViewer.fragments.vertical.VDetailContentFragment" to R.layout.fragment_vertical_detail_image,
        "chapterViewer.fragments.horizental.HDetailContentFragment" to R.layout.fragment_horizental_detail_image,
        "chapterViewer.fragments.horizental.HDetailImageFragment" to R.layout.fragment_photoview,
        "chapterViewer.fragments.horizental.HFooterFragment" to R.layout.fragment_horizental_footer_layout,
        "chapterViewer.fragments.viewholder.FooterAuthorViewHolder" to R.layout.viewholder_detail_footer_author,
        "chapterViewer.fragments.viewholder.DetailImageViewHolder" to R.layout.viewholder_detail_image_item,
        "chapterViewer.fragments.viewholder.PurchaseItemLabelViewHolder" to R.layout.viewholder_detail_purchase_item_label,
        "chapterViewer.fragments.viewholder.PurchaseItemEventViewHolder" to R.layout.viewholder_detail_purchase_item_event,
        "chapterViewer.fragments.viewholder.PurchaseAllLabelViewHolder" to R.layout.viewholder_detail_purchase_all_label,
        "chapterViewer.fragments.viewholder.PurchaseBannerViewHolder" to R.layout.viewholder_detail_purchase_banner,
        "chapterViewer.fragments.viewholder.PurchaseItemViewHolder" to R.layout.viewholder_detail_purchase_item,
        "chapterViewer.fragments.viewholder.PurchaseCoinCountViewHolder" to R.layout.viewholder_detail_purchase_coin_count,
        "chapterViewer.fragments.viewholder.PurchaseAllViewHolder" to R.layout.viewholder_detail_purchase_all,
        "chapterViewer.fragments.viewholder.FooterScrollViewPullViewHolder" to R.layout.viewholder_detail_footer_next,
        "chapterViewer.fragments.viewholder.FooterRecyclerPullViewHolder" to R.layout.viewholder_detail_footer_next,
        "chapterViewer.fragments.viewholder.FooterTagViewHolder" to R.layout.viewholder_detail_footer_tag,
        "chapterViewer.fragments.viewholder.FooterVoteViewHolder" to R.layout.viewholder_detail_footer_vote,
        "chapterViewer.fragments.viewholder.FooterBannerViewHolder" to R.layout.viewholder_detail_footer_banner,
        "chapterViewer.fragments.viewholder.BannerImageViewHolder" to R.layout.viewholder_detail_footer_banner_image_item,
        "chapterViewer.fragments.viewholder.FooterRecommendVerticalViewHolder" to R.layout.viewholder_detail_footer_recommend_vertical,
        "chapterViewer.fragments.viewholder.FooterRecommendHorizentalViewHolder" to R.layout.viewholder_detail_footer_recommend_horizental,
        "chapterViewer.fragments.viewholder.FooterRecommendItemViewHolder" to R.layout.viewholder_detail_footer_recommend_item,
        "chapterViewer.autoPurchase.CustomToastDialog" to R.layout.dialog_setting_auto_purchase_notification,
        "chapterViewer.autoPurchase.SwipeToNextChapterDialog" to R.layout.dialog_swipe_to_next_chapter,
        "chapterViewer.autoPurchase.AutoPurchaseSettingDialog" to R.layout.dialog_auto_purchase_setting,
        "comment.CommentActivity" to R.layout.comment_activity,
        "comment.fragment.CommentListFragment" to R.layout.comment_list_input,
        "download.activity.ArticleDownLoadSelectActivity" to R.layout.article_download_activity,
        "download.fragment.ArticleListDownLoadListFragment" to R.layout.main_page_download_fragment,
        "component.CollapseButtonComponent" to R.layout.component_collapse_button,
        "views.IconBadgeView" to R.layout.view_icon_bagde_view,
        "recommendation.VerticalBottomRecommendationComponent" to R.layout.component_vertical_bottom_recommendation,
        "recommendation.HorizontalBottomRecommendationComponent" to R.layout.component_horizontal_bottom_recommendation,
        "recommendation.VerticalBottomRecommendationListComponent" to R.layout.component_vertical_bottom_recommendation_list,
        "keyword.KeyWordAdapter\$RecyclerViewHolder" to R.layout.item_search_keyword
    )

    /** An activity in the app theme: the detailview views cast their context to Activity. */
    private val context by lazy {
        // create() is enough here: the context only has to exist and carry the theme before any
        // layout reads its attributes; it is never started or shown.
        Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
    }

    /** Inflated into a parent (attached, so <merge> roots work too), as the views and components do. */
    private fun inflate(id: Int) = FrameLayout(context).also { LayoutInflater.from(context).inflate(id, it, true) }

    /**
     * Follows getCause down to the innermost throwable, so a failure reports the error that
     * inflation hit and not the InflateException around it.
     */
    private fun rootCause(e: Throwable): Throwable = e.cause?.let(::rootCause) ?: e

    @Test
    fun everyLayoutInflates() {
        // Each layout that inflates maps to null and is dropped, and each one that throws becomes
        // a line such as "activity_detail: <root cause>", so one run lists every layout that
        // fails, not only the first.
        val failures = layouts.mapNotNull { id ->
            try {
                inflate(id); null
            } catch (e: Exception) {
                // getResourceEntryName gives the layout's file name without the R.layout prefix,
                // which is easier to read than the int id.
                context.resources.getResourceEntryName(id) + ": " + rootCause(e)
            }
        }
        // Comparing with an empty list puts every failure into the assertion message.
        assertEquals(emptyList<String>(), failures)
    }

    /**
     * Views on which a view holder sets LayoutParams of a type (layout, id, type): RecyclerView's go on the row's root,
     * the others need a parent of that type.
     */
    private val layoutParamsSet = listOf(
        Triple(R.layout.viewholder_detail_purchase_item_event, R.id.item_layout, RecyclerView::class.java),
        Triple(R.layout.viewholder_detail_purchase_all, R.id.item_layout, RecyclerView::class.java),
        Triple(R.layout.viewholder_detail_purchase_item, R.id.item_layout, LinearLayout::class.java),
        Triple(R.layout.viewholder_detail_image_item, R.id.photo_view, RelativeLayout::class.java),
        Triple(R.layout.viewholder_detail_image_item, R.id.retry_button, RelativeLayout::class.java)
    )

    /**
     * For each (layout, id, type) entry this checks where the view sits, not the LayoutParams
     * themselves.
     */
    @Test
    fun everyViewTakesTheLayoutParamsItsHolderSets() {
        // filterNot keeps the entries whose check is false, so what remains are the failures to
        // report.
        val failures = layoutParamsSet.filterNot { (layout, id, type) ->
            val row = inflate(layout).getChildAt(0)
            // inflate wraps the layout in a FrameLayout, so child 0 is the layout's own root. For
            // RecyclerView the id must be that root, because the row's params go on it; otherwise
            // the view's direct parent must be of the type, for example photo_view in
            // viewholder_detail_image_item must sit directly in a RelativeLayout.
            if (type == RecyclerView::class.java) row.id == id else type.isInstance(row.findViewById<View>(id).parent)
        }.map { (layout, id, type) ->
            "${context.resources.getResourceEntryName(layout)}/${context.resources.getResourceEntryName(id)}: ${type.simpleName}"
        }
        // Each failure reads as layout/id: type, for example
        // "viewholder_detail_purchase_item/item_layout: LinearLayout".
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun everyButterKnifeTargetBindsToItsLayout() {
        // The function reference ::inflate has each bound layout built the same attached way as in
        // everyLayoutInflates; the test expects an empty list of failures back.
        assertEquals(emptyList<String>(), LayoutInflation.butterKnifeFailures("com.pridalio.comico.th.ui", bindings, ::inflate))
    }

    /** The confirm dialogs (comments and the chapter list's purchase; the reader's auto purchase), which only their setters fill, are not left empty when their screen is recreated. */
    @Test
    fun theConfirmDialogsDoNotStayOpenEmptyAfterTheScreenIsRecreated() {
        // setup() takes the host through create, start and resume, so the fragment manager accepts
        // the dialogs' show calls.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Written with its full name because the imported ConfirmDialog is the auto-purchase one
        // in chapterViewer.autoPurchase; this is the other class of the same simple name.
        com.pridalio.comico.th.widget.ConfirmDialog.init().setDescription("Hide this comment?").setPositive("Hide", null)
            .show(host.get().supportFragmentManager, "ConfirmDialog")
        // The second dialog gets its own tag so each of the two classes is checked on its own
        // after recreation.
        ConfirmDialog.init().setDescription("Top up coins?").setPositive("Top up", null)
            .show(host.get().supportFragmentManager, "AutoPurchaseConfirmDialog")
        // show only queues a fragment transaction; idling runs it, so both dialogs are added
        // before the recreate.
        shadowOf(host.get().mainLooper).idle()

        // recreate saves the state, destroys this instance and builds a new activity from the
        // saved bundle, which restores the fragment manager's dialogs without going through their
        // setters.
        host.recreate()
        // Lets the restored fragments finish whatever they posted before the tags are looked up.
        shadowOf(host.get().mainLooper).idle()
        // A null here means no dialog of that tag is left in the recreated host, shown or hidden.
        assertNull(host.get().supportFragmentManager.findFragmentByTag("ConfirmDialog"))
        assertNull(host.get().supportFragmentManager.findFragmentByTag("AutoPurchaseConfirmDialog"))
    }

    /**
     * A fragment with an empty layout gives DialogActivity something to host without a network
     * call or other setup.
     */
    class Blank : BaseFragment() {
        override fun getLayout() = R.layout.viewholder_empty
    }

    /** The dialog screen, recreated, keeps the inset and the hidden close button that its caller asked for. */
    @Test
    fun theDialogScreenKeepsItsLookWhenRecreated() {
        // Only a caller is needed: its shadow records the intent that startActivity sends instead
        // of launching it.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The two false flags are the choices that the assertions below expect to outlast
        // recreation: a GONE close button and a margin around the fragment container.
        DialogActivity.startActivity(caller, Blank(), false, false)
        // Robolectric does not start the recorded intent by itself, so it is handed to
        // buildActivity to build the screen exactly as it was asked for.
        val dialog = Robolectric.buildActivity(DialogActivity::class.java, shadowOf(caller).nextStartedActivity).setup()

        // After recreate, get() returns the new instance, so the checks below read the rebuilt
        // screen, not the first one.
        dialog.recreate()
        assertEquals(View.GONE, dialog.get().buttonClose.visibility)
        // A positive left margin on the fragment container is the inset that the caller's flags
        // asked for.
        assertTrue((dialog.get().findViewById<View>(R.id.dialog_activity_flagment_layout).layoutParams as ViewGroup.MarginLayoutParams).leftMargin > 0)
    }

    /** The chapter end's recommendations fold back to two rows, and tell by how much the list got shorter. */
    @Test
    fun theRecommendationListReportsHowMuchShorterItsCollapseMadeIt() {
        // A resumed activity of its own, themed before the component is built, so the component's
        // attributes resolve and it can be laid out once it is the content view.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        // The component is built straight from code, as the chapter end builds it, not from a
        // layout file.
        val list = VerticalBottomRecommendationListComponent(activity)
        // As the content view, it is measured and laid out whenever the main looper idles.
        activity.setContentView(list)
        // Ten titles with ids 1 to 10, enough rows for collapsing to change the height.
        list.bind((1L..10L).map { BottomRecommendationTitleViewObject("", it, "", "Title $it", "Author", "") }, null, EnumYesNo.FOR_YOU)
        // -1 stays only if the listener never fires; it cannot equal a positive difference, so a
        // missing report fails the last assertion.
        var reported = -1
        list.setCollapseListener { reported = it }
        // idle runs pending layout passes and posted work, so heights read after it are the
        // settled ones.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        // The first click opens the list; the height read after it is taken as the expanded
        // height.
        list.viewCollapseButton.performClick()
        idle()
        val expanded = list.viewBorder.height
        // The second click folds the list back, and the listener should fire with the difference.
        list.viewCollapseButton.performClick()
        idle()
        // Only a shorter list after the second click shows that the fold happened.
        assertTrue(list.viewBorder.height < expanded)
        // The reported amount must be the expanded height minus the height now, for example 1200 -
        // 500 = 700.
        assertEquals(expanded - list.viewBorder.height, reported)
    }

    /** The popup's image view keeps the size that setHeightSize or setWidthSize gives it through the measures after. */
    @Test
    fun theImageViewKeepsTheSizeItsSettersGive() {
        // Built on the lazy themed activity and put in a FrameLayout, so a real parent measures
        // it.
        val image = CustomImageView(context)
        val parent = FrameLayout(context).apply { addView(image) }
        // Each call measures the parent again at exactly 1080x1920, so the image's size must
        // survive a parent that offers far more room.
        val measured = {
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            listOf(image.measuredWidth, image.measuredHeight)
        }
        // The first argument becomes the width and the height is that times the factor: 300 × 0.5
        // = 150.
        image.setHeightSize(300, 0.5f)
        assertEquals(listOf(300, 150), measured())
        // A later setter replaces the earlier size: here the height is 100 and the width is 100 ×
        // 2 = 200.
        image.setWidthSize(100, 2f)
        assertEquals(listOf(200, 100), measured())
    }
}
