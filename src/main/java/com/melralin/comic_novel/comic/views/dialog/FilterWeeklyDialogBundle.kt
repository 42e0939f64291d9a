/*
 * Packs the weekly filter choice (title type, publisher, sort key) into a Parcelable. It carries
 * that choice into a DialogFragment through its arguments Bundle and back out through a result
 * Intent. Input goes through createInputFilterSelectedBundle and is read with
 * getInputFilterSelected. Output goes through createIntent and is read with getData. Both read
 * paths fall back to WEB_COMIC with an empty publisher and sort key when the key is absent.
 */
package com.melralin.comic_novel.comic.views.dialog

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.DialogFragment

class FilterWeeklyDialogBundle {

    data class Data(
        val titleType: TitleType,
        val selectedPublisher: String,
        val selectedSortBy: String
    ) : Parcelable {

        /**
         * Reads the fields in the order writeToParcel writes them: the enum name, then the
         * publisher, then the sort key. Reordering one side without the other misreads the parcel.
         * valueOf throws if the stored name is not a TitleType constant.
         */
        constructor(parcel: Parcel) : this(
            TitleType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored by constant name, so renaming a constant makes valueOf fail on parcels
            // written under the old name.
            parcel.writeString(titleType.name)
            parcel.writeString(selectedPublisher)
            parcel.writeString(selectedSortBy)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static CREATOR field on Parcelable classes, and naming the companion
         * CREATOR provides it.
         */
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
        WEB_COMIC,
        WEB_NOVEL
    }

    companion object {
        private const val INPUT_SELECTED_FILTER = "input_selected_filter"
        /**
         * Uses a different key from the input argument, so the dialog's input and its result never
         * collide.
         */
        private const val EXTRA_FILTER_SELECTED = "filter_selected"
    }

    fun getInputFilterSelected(fragment: DialogFragment): Data {
        val arguments = fragment.arguments
        // arguments is null when the fragment was created without a Bundle, so both checks are
        // needed before reading.
        return if (arguments != null && arguments.containsKey(INPUT_SELECTED_FILTER)) {
            arguments[INPUT_SELECTED_FILTER] as Data
        } else {
            Data(
                titleType = TitleType.WEB_COMIC,
                selectedPublisher = "",
                selectedSortBy = ""
            )
        }
    }

    fun createInputFilterSelectedBundle(data: Data?): Bundle {
        return Bundle().also {
            it.putParcelable(INPUT_SELECTED_FILTER, data)
        }
    }

    fun createIntent(data: Data): Intent {
        return Intent().also {
            it.putExtra(EXTRA_FILTER_SELECTED, data)
        }
    }

    fun getData(intent: Intent): Data {
        val defaultData = Data(
            titleType = TitleType.WEB_COMIC,
            selectedPublisher = "",
            selectedSortBy = ""
        )
        // A null extra under the key also falls back to defaultData.
        return if (intent.hasExtra(EXTRA_FILTER_SELECTED)) {
            intent.getParcelableExtra<Data>(EXTRA_FILTER_SELECTED) ?: defaultData
        } else {
            defaultData
        }
    }
}
