/*
 * Holds the inputs for NeoIdLoginUseCase; oauthTokenSecret and oauthToken may be omitted and then
 * default to empty strings.
 */
package com.melralin.domain.usecases.login

import com.melralin.domain.usecases.base.UseCaseParams

data class NeoIdLoginUseCaseParams(val snsCd: String, val deviceName: String, val externalIdpAccessToken: String, val guestUid: String, val oauthTokenSecret : String = "", val oauthToken : String = "", val externalIDPType : String) : UseCaseParams
