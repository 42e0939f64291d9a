/*
 * Gson maps one genre entry of a title into its type tag, numeric id and name, which are read back
 * through getters.
 */
package com.pridalio.comico.th.object.base;

import com.google.gson.annotations.SerializedName;

public class BaseTitleGenreResponse {

    @SerializedName("_type")
    private String mType;

    /**
     * Read as a long, while the title id in BaseTitleResponse is an int.
     */
    @SerializedName("id")
    private long mGenreId;

    @SerializedName("name")
    private String mGenreName;

    public String getType() {
        return mType;
    }

    public long getGenreId() {
        return mGenreId;
    }

    public String getGenreName() {
        return mGenreName;
    }
}
