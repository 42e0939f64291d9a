package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

/**
 * The "_type" of a title package: comic or novel.
 */
public enum EnumPackageDetailType {
    @SerializedName("PACKAGE_COMIC") PACKAGE_COMIC,
    @SerializedName("PACKAGE_NOVEL") PACKAGE_NOVEL
}
