/*
 * Four title categories, the only values TitleContentTypeMapper can return.
 */
package com.melralin.navigation.title_detail

enum class TitleContentType {

    WEB_COMIC, E_COMIC, WEB_NOVEL, E_NOVEL
}
