/*
 * Holds a coin event's title and description as read-only strings filled by Gson, with null for
 * any key missing from the JSON.
 */
package com.pridalio.comico.th.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecifiCoinEventVO implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("eventDescription")
    private String eventDescription;

    public String getTitle(){
        return title;
    }

    public String getEventDescription(){
        return eventDescription;
    }
}
