/*
 * Carries a filter selection (title type, chosen publishers, sort key) into and out of a dialog.
 * One pair of methods packs a Data into fragment arguments and reads it back. The other pair does
 * the same with a result Intent. Data is Parcelable, so both routes write and read its fields in
 * one fixed order. Each reader falls back to E_COMIC, no publishers and an empty sort when its key
 * is absent.
 */
package com.melralin.comic_novel.comic.views.dialog

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.DialogFragment

class FilterSectionDialogBundle {
    fun getData(intent: Intent): Data {
        // Default used when the extra is missing or reads back as null.
        var filters = Data(TitleType.E_COMIC, emptyList(), "")
        if(intent.hasExtra(EXTRA_FILTER_SELECTED)){
            filters = intent.getParcelableExtra(EXTRA_FILTER_SELECTED) ?: filters
        }
        return filters
    }

    fun getInputFilterSelected(fragment: DialogFragment): Data {
        val extras = fragment.arguments
        var filters = Data(TitleType.E_COMIC, emptyList(), "")
        // Missing arguments or a missing key yield the default; a present value is cast straight
        // to Data.
        if (extras != null && extras.containsKey(INPUT_SELECTED_FILTER)) {
            filters = extras[INPUT_SELECTED_FILTER] as Data
        }
        return filters
    }

    fun createInputFilterSelectedBundle(filterData: Data): Bundle {
        val args = Bundle()
        args.putParcelable(INPUT_SELECTED_FILTER, filterData)
        return args
    }

    fun createIntent(filterData: Data): Intent {
        val data = Intent()
        data.putExtra(EXTRA_FILTER_SELECTED, filterData)
        return data
    }

    companion object {
        /**
         * Arguments and the result intent use separate keys.
         */
        private const val INPUT_SELECTED_FILTER = "input_selected_filter"

        private const val EXTRA_FILTER_SELECTED = "filter_selected"
    }

    data class Data(
        val titleType: TitleType,
        val selectedPublishers: List<String>,
        val selectedSortBy: String
    ) : Parcelable {
        /**
         * Reads fields in the same order writeToParcel writes them: enum name, publisher list,
         * sort key. A null in any of them throws.
         */
        constructor(parcel: Parcel) : this(TitleType.valueOf(parcel.readString()!!),
            parcel.createStringArrayList()!!,
            parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored by name so that valueOf in the parcel constructor can restore the constant.
            parcel.writeString(titleType.name)
            parcel.writeStringList(selectedPublishers)
            parcel.writeString(selectedSortBy)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class TitleType {
        E_COMIC, E_NOVEL
    }
}
