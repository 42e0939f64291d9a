/*
 * Pairs a uid with an external identity provider's code, uid and nickname.
 */
package com.melralin.remote.entities.user

data class LinkAccount(
    val uid: String,
    val externalIdpCode: String,
    val externalIdpUid: String,
    val externalIdpNickname: String
)
