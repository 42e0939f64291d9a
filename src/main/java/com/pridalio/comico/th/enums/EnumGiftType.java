package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

/**
 * The content kind a calendar gift's title belongs to; JSON "target" carries the upper-case kind.
 */
public enum EnumGiftType {
    @SerializedName("WEBCOMIC") WEBTOON,
    @SerializedName("ECOMIC") EBOOK,
    @SerializedName("WEBNOVEL") NOVEL,
    @SerializedName("ENOVEL") ENOVEL
}
