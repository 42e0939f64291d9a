/*
 * Holds drawer state: current article id, item and fragment type, charge type and display strings,
 * with Lombok accessors.
 */
package com.pridalio.comico.th.chapterData.viewModel;

import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.ui.chapterViewer.type.ItemType;

import lombok.Data;

@Data
public class DrawerModel {
    public static final int DRAWER_WITH_VERTICAL = 210;
    public static final int DRAWER_WIDTH_HORIZENTAL = 260;


    int currentArticleId;
    ItemType itemType;
    int fragmentType;
    /**
     * Charge type starts as EMPTY and both strings as empty, while itemType stays null until set.
     */
    EnumChargeType chargeType = EnumChargeType.EMPTY;
    String articleTitle = "";
    String authorName = "";
}
