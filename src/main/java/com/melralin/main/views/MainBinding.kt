/*
 * Data-binding adapters that set a view's visibility, title text, text colour and header
 * background from the ItemType a layout binds to it. Each adapter is a static extension function
 * tied to a layout attribute, such as visibleIsHome, and runs with the bound ItemType whenever
 * that value changes. Visibility adapters choose GONE rather than INVISIBLE, so hidden views take
 * up no layout space. Title adapters can change only the text, or also the colour and background
 * together.
 */
package com.melralin.main.views

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.melralin.main.R
import com.melralin.navigation.main.ItemType
import com.melralin.navigation.main.MainComicType
import com.melralin.navigation.main.MainNovelType

import kotlin.jvm.JvmStatic

object MainBinding {

    @BindingAdapter("visibleIsHome")
    @JvmStatic
    fun View.visibleHome(itemType: ItemType) {
        visibility = if (itemType is ItemType.Home) View.VISIBLE else View.GONE
    }

    @BindingAdapter("visibleIsComic")
    @JvmStatic
    fun View.visibleComic(itemType: ItemType) {
        visibility = if (itemType is ItemType.Comic) View.VISIBLE else View.GONE
    }

    @BindingAdapter("textColorComicSale")
    @JvmStatic
    fun TextView.textColorComicSale(itemType: ItemType) {
        // Only comic items change this view; for every other type, the colour and background stay
        // as they were last set.
        if (itemType is ItemType.Comic) {
            val isColorWhite =
                itemType.mainComicType is MainComicType.Sale
            this.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    if (isColorWhite) R.color.c_White
                    else R.color.c_Black
                )
            )

            // Resource 0 clears the background, so moving from Sale to another comic subtype
            // removes the header drawable.
            this.setBackgroundResource(
                if (isColorWhite) R.drawable.bg_header_comic_novel
                else 0
            )
        }
    }

    @BindingAdapter("visibleIsComicOrNovel")
    @JvmStatic
    fun View.visibleIsComicOrNovel(itemType: ItemType) {
        visibility =
            if (itemType is ItemType.Comic || itemType is ItemType.Novel) View.VISIBLE
            else View.GONE
    }

    @BindingAdapter("textTitleWebComicNovel")
    @JvmStatic
    fun TextView.textTitleWebComicNovel(itemType: ItemType) {
        // Types other than Comic and Novel leave the current text unchanged.
        if (itemType is ItemType.Comic || itemType is ItemType.Novel) {
            this.text = if (itemType is ItemType.Novel) {
                this.resources.getString(R.string.title_web_novel)
            } else {
                this.resources.getString(R.string.title_web_comic)
            }
        }
    }

    @BindingAdapter("textTitleEComicNovel")
    @JvmStatic
    fun TextView.textTitleEComicNovel(itemType: ItemType) {
        if (itemType is ItemType.Comic || itemType is ItemType.Novel) {
            this.text = if (itemType is ItemType.Novel) {
                this.resources.getString(R.string.title_e_novel)
            } else {
                this.resources.getString(R.string.title_e_comic)
            }
        }
    }

    @BindingAdapter("visibleTitleIsComicOrNovel")
    @JvmStatic
    fun TextView.visibleTitleIsComicOrNovel(itemType: ItemType) {
        // This adapter serves two title views. The one with id titleHeaderW is highlighted for web
        // subtypes, and any other view is highlighted for e subtypes.
        val isHeader = this.id == R.id.titleHeaderW
        // && binds tighter than ||, so this means (Comic with WebMainComic or Novel with
        // WebMainNovel) and the view is the header. For example, Novel with WebMainNovel gives
        // true on titleHeaderW and false on the other title.
        val isWebDisplay = (itemType is ItemType.Comic &&
                itemType.mainComicType is MainComicType.WebMainComic ||
                itemType is ItemType.Novel &&
                itemType.mainNovelType is MainNovelType.WebMainNovel) &&
                isHeader
        // This mirrors the web check: a comic with EMainComic or a novel with EMainNovel
        // highlights only a view whose id is not titleHeaderW.
        val isEDisplay = (itemType is ItemType.Comic &&
                itemType.mainComicType is MainComicType.EMainComic ||
                itemType is ItemType.Novel &&
                itemType.mainNovelType is MainNovelType.EMainNovel) &&
                !isHeader

        // The two flags need opposite isHeader values, so at most one is true for a given view.
        // Either one gives white text on the header drawable; otherwise the text is black with no
        // background.
        this.setTextColor(
            ContextCompat.getColor(
                this.context,
                if (!isWebDisplay && !isEDisplay) R.color.c_Black
                else R.color.c_White
            )
        )

        this.setBackgroundResource(
            if (isWebDisplay || isEDisplay) R.drawable.bg_header_comic_novel
            else 0
        )

        // Visibility depends only on the type, not on the highlight, so both title views show for
        // any comic or novel.
        this.visibility =
            if (itemType is ItemType.Comic || itemType is ItemType.Novel) View.VISIBLE
            else View.GONE
    }

    @BindingAdapter("visibleIsSearch")
    @JvmStatic
    fun View.visibleIsSearch(itemType: ItemType) {
        // Shortcut items show the search views too, just like Search.
        visibility =
            if (itemType is ItemType.Search || itemType is ItemType.Shortcut) View.VISIBLE
            else View.GONE
    }

    @BindingAdapter("visibleIsBookShelf")
    @JvmStatic
    fun View.visibleIsBookShelf(itemType: ItemType) {
        visibility = if (itemType is ItemType.Bookshelf) View.VISIBLE else View.GONE
    }
}
