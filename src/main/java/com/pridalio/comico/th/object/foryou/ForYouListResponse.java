/*
 * Holds the list of recommended titles that Gson reads from the JSON key recommendTitles, starting
 * empty so callers get a list when the key is absent.
 */
package com.pridalio.comico.th.object.foryou;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForYouListResponse
{
    @SerializedName("recommendTitles")
    private List<ForYouTitleResponse> forYouList = new ArrayList<>();

    public List<ForYouTitleResponse> getForYouList()
    {
        return forYouList;
    }
}
