/*
 * Four book kinds, with checks that group them as novel or comic, and the WEB_ pair as webtoon.
 */
package com.pridalio.comico.th.ui.main;

public enum BookType {
    WEB_COMIC, E_COMIC, WEB_NOVEL, E_NOVEL;

    public boolean isNovel() {
        return this == WEB_NOVEL || this == E_NOVEL;
    }

    public boolean isComic() {
        return this == WEB_COMIC || this == E_COMIC;
    }

    public boolean isWebToon() {
        return this == WEB_NOVEL || this == WEB_COMIC;
    }
}
