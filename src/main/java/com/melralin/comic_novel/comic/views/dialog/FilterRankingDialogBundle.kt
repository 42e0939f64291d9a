/*
 * Packages a title type and the selected ids as a Parcelable for two directions: fragment
 * arguments into the dialog and an Intent extra back out of it. When the key is absent, both
 * readers return WEB_COMIC with an empty list. Instances hold no state, so callers create a new
 * one for each call.
 */
package com.melralin.comic_novel.comic.views.dialog

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.DialogFragment

import kotlinx.parcelize.Parcelize

class FilterRankingDialogBundle {
    companion object {
        /**
         * The result extra and the argument key are separate, so each reader must be paired with
         * its matching writer.
         */
        private const val EXTRA_FILTER_SELECTED = "filter_selected"
        private const val INPUT_SELECTED_FILTER = "input_selected_filter"
    }

    @Parcelize
    data class Data(
        val titleType: TitleType,
        val selectedItems: List<String>
    ) : Parcelable

    fun getData(intent: Intent): Data {
        val data = Data(
            titleType = TitleType.WEB_COMIC,
            selectedItems = listOf()
        )

        if (intent.hasExtra(EXTRA_FILTER_SELECTED)) {
            // A missing or null extra falls through to the default value.
            val parcelableExtra = intent.getParcelableExtra<Data>(EXTRA_FILTER_SELECTED)
            parcelableExtra?.run {
                return this
            }
        }
        return data
    }

    fun getInputFilterSelected(fragment: DialogFragment): Data {
        fragment.arguments?.let {
            if (it.containsKey(INPUT_SELECTED_FILTER)) {
                // The cast relies on createInputFilterSelectedBundle having stored a Data under
                // this key.
                return it.get(INPUT_SELECTED_FILTER) as Data
            }
        }
        return Data(
            titleType = TitleType.WEB_COMIC,
            selectedItems = listOf()
        )
    }

    fun createInputFilterSelectedBundle(data: Data): Bundle = Bundle().apply {
        putParcelable(INPUT_SELECTED_FILTER, data)
    }

    fun createIntent(data: Data): Intent = Intent().apply {
        putExtra(EXTRA_FILTER_SELECTED, data)
    }

    enum class TitleType {
        WEB_COMIC, WEB_NOVEL, E_NOVEL
    }
}
