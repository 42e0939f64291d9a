/*
 * Four fixed constants; the trailing semicolon closes the list without adding members.
 */
package com.melralin.domain.entities

enum class TitleTypeEntity {
    WEB_COMIC,
    E_COMIC,
    WEB_NOVEL,
    E_NOVEL,
    ;
}
