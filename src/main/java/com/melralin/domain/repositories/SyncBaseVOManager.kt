/*
 * Non-suspending setters push user state, coin counts, access token, login type and login state;
 * setNRU records a user id and isNRU reads back a Boolean.
 */
package com.melralin.domain.repositories

import com.melralin.domain.entities.login.LoginUserStateEntity
import com.melralin.domain.entities.user.UserStateEntity

interface SyncBaseVOManager {

    fun syncUserState(userStateEntity: UserStateEntity)

    fun setNRU(userId: String)
    fun isNRU() : Boolean
    fun syncCurrentCoin(coin: Int)
    fun syncCurrentRewardCoin(rewardCoin: Int)

    fun syncAccessToken(accessToken: String)

    fun syncLoginType(loginType: String)

    fun syncLoginUserState(loginUserState: LoginUserStateEntity)
}
