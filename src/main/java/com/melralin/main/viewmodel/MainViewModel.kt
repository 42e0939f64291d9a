/*
 * Loads the user's state and resets a recharge reward config through use cases, each launched in
 * viewModelScope on the main dispatcher. getUserState maps a successful result through
 * UserInfoMapper into the user LiveData. Each public call cancels the previous job of its own
 * kind, so only the latest request can deliver. The LiveData starts with a UserInfo of zeros,
 * empty strings and VerifyAgeTypeEntity.UNKNOWN, so observers get a value before any load
 * finishes.
 */
package com.melralin.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.user.GetUserStateUseCase
import com.melralin.domain.usecases.user.ResetRechargeRewardConfigUseCase
import com.melralin.profile.mapper.UserInfoMapper
import com.melralin.profile.model.UserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    private val appDispatchers: AppDispatchers,
    private val useCase: GetUserStateUseCase,
    private val resetRechargeRewardConfigUseCase: ResetRechargeRewardConfigUseCase,
    private val userInfoMapper: UserInfoMapper,
) : BaseViewModel() {

    /**
     * Null before the first call; kept so that a new call can cancel the job it replaces.
     */
    private var userStateJob: Job? = null
    private var resetRechargeRewardJob: Job? = null

    private val userStateLiveData: MutableLiveData<UserInfo> =
        MutableLiveData(
            UserInfo(
                0, 0, 0, "", 0, "", "", "", true, "", "", "",
                VerifyAgeTypeEntity.UNKNOWN, "", ""
            )
        )

    /**
     * Returns the mutable LiveData itself, so callers can set values on it as well as observe it.
     */
    fun getUserStateLiveData(): MutableLiveData<UserInfo> = userStateLiveData

    fun resetRechargeReward() {
        resetRechargeRewardJob?.cancel()
        // Because the old job is cancelled first, two quick calls leave only the second one
        // running.
        resetRechargeRewardJob = viewModelScope.launch(appDispatchers.main) {
            // The use case runs on the io dispatcher, and either is then called back on main.
            withContext(appDispatchers.io) {
                resetRechargeRewardConfigUseCase.execute(UseCaseParams.Empty)
            }.either(
                {
                },
                {
                },
            )
        }
    }

    fun getUserState() {
        userStateJob?.cancel()
        // Launching on main allows the success branch to assign LiveData.value directly, which
        // must happen on the main thread.
        userStateJob = viewModelScope.launch(appDispatchers.main) {
            // Unlike resetRechargeReward, execute is called on the main dispatcher with no
            // withContext switch to io.
            useCase.execute(UseCaseParams.Empty)
                .either(
                    {
                    },
                    { userState ->
                        userStateLiveData.value = userInfoMapper.map(userState)
                    },
                )
        }
    }
}
