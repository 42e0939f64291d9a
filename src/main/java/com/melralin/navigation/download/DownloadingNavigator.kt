/*
 * Declares how to open the downloading screen for a title with a chosen list of chapters. Each
 * chapter is a Parcelable Chapter, so the list can be put in an Intent or Bundle.
 */
package com.melralin.navigation.download

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

interface DownloadingNavigator {
    data class Chapter(val chapterId: Int, val subject: String, val thumbnailUrl: String) :
        Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes the fields in the same order that createFromParcel reads them: the int first,
         * then subject, then thumbnailUrl. Changing one order without the other corrupts the data.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(chapterId)
            out.writeString(subject)
            out.writeString(thumbnailUrl)
        }

        companion object CREATOR : Parcelable.Creator<Chapter> {
            /**
             * The !! calls throw if a string was written as null. This cannot happen through
             * writeToParcel, because both fields are non-null Strings.
             */
            override fun createFromParcel(parcel: Parcel): Chapter {
                return Chapter(
                    chapterId = parcel.readInt(),
                    subject = parcel.readString()!!,
                    thumbnailUrl = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Chapter?> = arrayOfNulls(size)
        }
    }

    fun openDownloadingForResult(
        requestCode: Int,
        activity: Activity,
        titleId: Int,
        chapterList: List<Chapter>,
        contentType: String,
        titleName: String
    )
}
