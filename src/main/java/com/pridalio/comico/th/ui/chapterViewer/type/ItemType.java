/*
 * Declares six item-kind constants; the enum has no fields or methods.
 */
package com.pridalio.comico.th.ui.chapterViewer.type;

public enum ItemType {
	NONE,
    COMIC,
    ECOMIC,
    NOVEL,
    ENOVEL,
	CHALLENGE
}
