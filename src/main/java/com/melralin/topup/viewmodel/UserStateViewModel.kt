/*
 * Fetches the user state through a use case on the main dispatcher and publishes only successful
 * results to a LiveData that callers observe. Each call to getUserState cancels any earlier fetch
 * before starting a new one, so only the latest request can set the value.
 */
package com.melralin.topup.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.entities.user.UserStateEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.user.GetUserStateUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserStateViewModel(
    private val appDispatchers: AppDispatchers,
    private val getUserStateUseCase: GetUserStateUseCase
) : BaseViewModel() {
    /**
     * Null until the first fetch; kept so a repeated call can cancel the fetch still running.
     */
    private var userStateJob: Job? = null

    internal val userStateLiveData = MutableLiveData<UserStateEntity>()


    /**
     * Returns the same LiveData instance at once; the value arrives later, when the launched
     * coroutine finishes.
     */
    fun getUserState(): MutableLiveData<UserStateEntity> {
        // Cancelling first stops an older, slower fetch from overwriting a newer result.
        userStateJob?.cancel()
        userStateJob = viewModelScope.launch(appDispatchers.main) {
            val result =  getUserStateUseCase.execute(UseCaseParams.Empty)
            // Failures are ignored; only a successful result updates the state
            result.either(fnL = {

            }, fnR = {
                userStateLiveData.value = it

            })

        }
        return userStateLiveData
    }

}
