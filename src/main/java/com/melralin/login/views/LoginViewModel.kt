/*
 * Runs a login screen's sign-in flow and reports the results to the UI. An external
 * identity-provider login produces a NeoIDLoginState. A token login saves the login type and
 * token, calls the login use case and publishes a mapped UserState. A separate call registers a
 * push token. Results reach observers only through the LiveData fields and the isLoading flag.
 * Each call returns its Job; the two login calls run in viewModelScope on the main dispatcher,
 * while the push-token call uses GlobalScope, so it is not cancelled when this view model is
 * cleared.
 */
package com.melralin.login.views

import android.os.Build
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.log.AnalyticsLog
import com.melralin.common.log.AnalyticsLogBody
import com.melralin.common_jvm.exception.Failure
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.domain.usecases.login.LoginUseCase
import com.melralin.domain.usecases.login.LoginUseCaseParams
import com.melralin.domain.usecases.login.NeoIdLoginUseCase
import com.melralin.domain.usecases.login.NeoIdLoginUseCaseParams
import com.melralin.domain.usecases.login.PushTokenUseCase
import com.melralin.domain.usecases.login.PushTokenUseCaseParams
import com.melralin.login.mapper.ExternalIDPTypeMapper
import com.melralin.login.mapper.UserStateMapper
import com.melralin.login.models.NeoIDLoginState
import com.melralin.login.models.UserState
import com.melralin.navigation.login.LoginManager
import com.singular.sdk.Singular
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel(
    private val appDispatchers: AppDispatchers,
    private val loginUseCase: LoginUseCase,
    private val neoIdLoginUseCase: NeoIdLoginUseCase,
    private val loginManager: LoginManager,
    private val syncBaseVOManager: SyncBaseVOManager,
    private val userStateMapper: UserStateMapper,
    private val externalIDPTypeMapper: ExternalIDPTypeMapper,
    val appleLoginUrl: String,
    private val pushTokenUseCase: PushTokenUseCase,
    private val analyticsLog: AnalyticsLog
) : BaseViewModel() {

    val neoIdLoginState = MutableLiveData<NeoIDLoginState>()
    val loginSuccessState = MutableLiveData<UserState>()
    /**
     * Pairs the token that was sent with the Failure, so an observer can tell which attempt
     * failed.
     */
    val loginErrorState = MutableLiveData<Pair<String, Failure>>()
    val checkDeviceState = MutableLiveData<Pair<String, String>>()
    /**
     * Only neoIdLogin sets this to true; login only sets it back to false, and only on failure.
     */
    val isLoading = ObservableBoolean()
    val pushTokenSuccessState = MutableLiveData<String>()
    val pushTokenErrorState = MutableLiveData<Unit>()

    /**
     * Arguments left out are passed to the use case as empty strings.
     */
    fun neoIdLogin(
        snsCd: String,
        externalIdpAccessToken: String = "",
        guestUid: String = "",
        oauthTokenSecret: String = "",
        oauthToken: String = ""
    ): Job = viewModelScope.launch(appDispatchers.main) {
        isLoading.set(true)
        val externalIDPType =
            externalIDPTypeMapper.map(snsCd)
        // The device model string is sent with the request as the device info.
        val deviceInfo = Build.MODEL
        val params = NeoIdLoginUseCaseParams(
            snsCd,
            deviceInfo,
            externalIdpAccessToken,
            guestUid,
            oauthTokenSecret,
            oauthToken,
            externalIDPType
        )
        val either = neoIdLoginUseCase.execute(params)
        either.either(
            {
                isLoading.set(false)
                loginErrorState.value = Pair(externalIdpAccessToken, it)
                // Resetting to null on failure means observers see no stale state from an earlier
                // successful login.
                neoIdLoginState.value = null
            },
            {
                isLoading.set(false)
                val state = NeoIDLoginState(
                    it,
                    snsCd
                )
                neoIdLoginState.value = state
            }
        )
    }

    fun login(
        token: String, snsCd: String, newRegister: Boolean = false
    ): Job = viewModelScope.launch(appDispatchers.main) {
        // The type and token are stored in both managers before the request, so they stay stored
        // even when the request fails.
        loginManager.setLoginType(loginType = snsCd)
        loginManager.setAccessToken(accessToken = token)
        syncBaseVOManager.syncLoginType(snsCd)
        syncBaseVOManager.syncAccessToken(token)
        val deviceInfo = Build.MODEL
        val params = LoginUseCaseParams(token, deviceInfo)
        val either = loginUseCase.execute(params)
        either.either(
            {
                isLoading.set(false)
                loginErrorState.value = Pair(token, it)
                loginSuccessState.value = null
            },
            {
                // The UserState is posted before the new-registration analytics run, so observers
                // are notified whether or not newRegister is set.
                loginSuccessState.value = userStateMapper.map(it)

                if (newRegister) {
                    syncBaseVOManager.setNRU(
                        it.id.toString()
                    )
                    val nruBody = AnalyticsLogBody(
                        action = "nru"
                    )
                    // Only a positive id is set as the analytics user id; for id 0, setNRU still
                    // gets "0" and both events are still logged.
                    if (it.id > 0) {
                        analyticsLog.setUserId(
                            it.id.toString()
                        )
                    }
                    analyticsLog.logEvent(nruBody)
                    analyticsLog.logEvent(
                        AnalyticsLogBody(
                            action = "Register"
                        )
                    )
                    // Sends the same "Register" event to the Singular SDK as well as to
                    // analyticsLog.
                    Singular.event("Register")
                }
            }
        )
    }

    fun sendPushToken(pushToken: String, userId: Int): Job =
            GlobalScope.launch(appDispatchers.main) {
                val params = PushTokenUseCaseParams(pushToken, userId)
                val either = pushTokenUseCase.execute(params)
                either.either(
                    {
                        // Unit carries no detail; the failure is only visible in the debug log
                        // below.
                        pushTokenErrorState.value = Unit

                        Log.d("pushToken", "push token error $either")
                    }
                ) {
                    Log.d("pushToken", "get api result $it")
                    pushTokenSuccessState.value = it
                }
            }
}
