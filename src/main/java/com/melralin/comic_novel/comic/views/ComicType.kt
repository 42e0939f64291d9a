/*
 * Describes which kind of comic listing is meant, as a sealed set of three parcelable cases that
 * can be carried in a Bundle or Intent. Each case writes a leading int into the parcel, and its
 * CREATOR reads that int back first, so writer and reader must keep the same field order. WebComic
 * and EComic use that int as a presence flag for a nullable value, while Sale carries no data.
 */
package com.melralin.comic_novel.comic.views

import android.os.Parcel
import android.os.Parcelable
import com.melralin.navigation.main.comic.MainWeekItemTab

sealed class ComicType : Parcelable {
    data class WebComic(val webComicType: MainWeekItemTab?) : ComicType() {
        companion object CREATOR : Parcelable.Creator<WebComic> {
            override fun createFromParcel(parcel: Parcel) = WebComic(
                if (parcel.readInt() == 0 ) null else MainWeekItemTab.valueOf(parcel.readString())
            )

            override fun newArray(size: Int): Array<WebComic?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            // Writes 1 and then the constant name, or only 0 when the tab is null.
            webComicType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: kotlin.run {
                writeInt(0)
            }
        }
    }

    data class EComic(val sectionId: Int?) : ComicType() {
        companion object CREATOR : Parcelable.Creator<EComic> {
            override fun createFromParcel(parcel: Parcel): EComic = EComic(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<EComic?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            sectionId?.let {
                writeInt(1)
                writeInt(it)
            } ?: kotlin.run {
                writeInt(0)
            }
        }
    }

    object Sale : ComicType() {
        @JvmField
        val CREATOR: Parcelable.Creator<Sale> = Creator()

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        class Creator : Parcelable.Creator<Sale> {
            override fun createFromParcel(parcel: Parcel): Sale {
                // Consumes the int written by writeToParcel so the parcel position stays aligned,
                // then returns the singleton.
                parcel.readInt()
                return Sale
            }

            override fun newArray(size: Int): Array<Sale?> = arrayOfNulls(size)
        }
    }
}
