/*
 * Declares account and device operations: login, registration and profile update, nickname check,
 * device status, listing and removal, push token upload and neoIDLogin sign-in.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.login.KickOutDeviceEntity
import com.melralin.domain.entities.login.LoginUserStateEntity

interface LoginRepository {

    suspend fun login(token: String, deviceName: String): Either<Failure, LoginUserStateEntity>

    suspend fun registerUser(nickName: String, gender: String, birthday: String): Either<Failure, Boolean>

    suspend fun updaterUser(nickName: String, gender: String, birthday: String, email: String): Either<Failure, Boolean>

    //check_nick_name
    suspend fun checkNickNameAvailable(nickName: String): Either<Failure, Boolean>

    suspend fun checkDeviceStatus(token: String): Either<Failure, Boolean>

    /**
     * Removing a device needs the session token plus the device's token, identifier and type.
     */
    suspend fun deleteDevice(token: String, deviceToken: String, deviceIdentifier: String, deviceType: String): Either<Failure, String>

    suspend fun pushToken(pushToken: String, userId: Int): Either<Failure, String>

    //neo_id
    suspend fun getDeviceList(token: String): Either<Failure, List<KickOutDeviceEntity>>

    /**
     * oauthTokenSecret and oauthToken default to empty strings here; Kotlin overrides inherit
     * these defaults and can't redeclare them.
     */
    suspend fun neoIDLogin(snsCd: String, deviceName: String, externalIdpAccessToken: String, guestUid: String, oauthTokenSecret : String = "", oauthToken : String = "", externalIDPType: String): Either<Failure, String>
}
