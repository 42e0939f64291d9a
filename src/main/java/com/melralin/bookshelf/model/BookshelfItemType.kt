/*
 * Enumerates the four bookshelf item kinds and makes them Parcelable by writing each constant's
 * name as a string.
 */
package com.melralin.bookshelf.model

import android.os.Parcel
import android.os.Parcelable

enum class BookshelfItemType : Parcelable {
    WEB_COMIC,
    E_COMIC,
    WEB_NOVEL,
    E_NOVEL;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BookshelfItemType> {
        /**
         * Reading reverses writeToParcel; the !! throws on a null string, and valueOf throws if
         * the name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): BookshelfItemType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<BookshelfItemType?> = arrayOfNulls(size)
    }
}
