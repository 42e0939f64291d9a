package com.pridalio.comico.th.data;

/**
 * A chapter of a GiftTitleVO's list. No caller reads a field of it.
 */
public class ChapterVO {
}
