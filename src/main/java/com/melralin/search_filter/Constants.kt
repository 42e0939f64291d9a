/*
 * Holds shared string keys: preference keys for the for-you entry, its title id and type, and
 * intent extra keys for genre name, id and tab index.
 */
package com.melralin.search_filter

class Constants {
    companion object {
        const val PREFERENCE_KEY_FOR_YOU = "PREFERENCE_KEY_FOR_YOU"
        const val PREFERENCE_KEY_FOR_YOU_TITLE_ID = "PREFERENCE_KEY_FOR_YOU_TITLE_ID"
        const val PREFERENCE_KEY_FOR_YOU_TYPE = "PREFERENCE_KEY_FOR_YOU_TYPE"
        const val GENRE_KEY_NAME = "GENRE_NAME"
        const val GENRE_KEY_ID = "GENRE_ID"
        const val INTENT_TAB_INDEX = "TAB_INDEX"
    }
}
