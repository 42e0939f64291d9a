/*
 * Declares six content-kind constants; the enum has no fields or methods.
 */
package com.pridalio.comico.th.ui.chapterViewer.type;

public enum ContentType {
	NONE,
	IMAGE,
	HTML,
	FOOTER,
	NEXT,
    PURCHASE
}
