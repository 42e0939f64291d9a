/*
 * Backs a registration and profile screen: it loads the current user state, checks whether a
 * nickname is available, and registers a new user or updates an existing one. Each action launches
 * a coroutine in viewModelScope on the main dispatcher and calls a use case. Its either result
 * sends failures to an error LiveData and successes to a success LiveData. All actions share the
 * isLoading flag. updateModel keeps the registerUserInfo field and userStateLiveData holding the
 * same object.
 */
package com.melralin.login.views

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.login.CheckNickNameAvailableParams
import com.melralin.domain.usecases.login.CheckNickNameAvailableUseCase
import com.melralin.domain.usecases.login.RegisterUserParams
import com.melralin.domain.usecases.login.RegisterUserUseCase
import com.melralin.domain.usecases.login.UpdateUserParams
import com.melralin.domain.usecases.login.UpdateUserUseCase
import com.melralin.domain.usecases.user.GetUserStateUseCase
import com.melralin.login.mapper.RegisterUserInfoMapper
import com.melralin.login.models.RegisterUserInfo
import com.melralin.login.models.RegisterUserItem
import com.melralin.navigation.login.LoginManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegisterViewModel constructor(
    private val appDispatchers: AppDispatchers,
    private val registerUserUseCase: RegisterUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val checkNickNameAvailableUseCase: CheckNickNameAvailableUseCase,
    private val loginManager: LoginManager,
    private val getUserStateUseCase: GetUserStateUseCase,
    private val registerUserInfoMapper: RegisterUserInfoMapper,
): BaseViewModel() {

    /**
     * Holds the running getUserState coroutine so that each new call cancels the previous one, and
     * only the latest result reaches updateModel.
     */
    var userStateJob: Job? = null
    val isLoading = ObservableBoolean()
    /**
     * The first value is the availability reported by the use case, and the second repeats the
     * isRegister argument so observers can tell which flow asked. It is set to null on failure.
     */
    val checkNickNameSuccessState = MutableLiveData<Pair<Boolean, Boolean>?>()
    val checkNickNameErrorState = MutableLiveData<Failure?>()


    val registerTokenSuccessState = MutableLiveData<Boolean?>()
    val updateTokenSuccessState = MutableLiveData<Boolean?>()
    val registerErrorState = MutableLiveData<Failure?>()

    val nickName = MutableLiveData<String?>()
    val birthday = MutableLiveData<String?>()
    val gender = MutableLiveData<String?>()

    var registerUserInfo = createRegisterUserInfoEmpty()
    /**
     * Starts with the same empty instance that registerUserInfo holds.
     */
    val userStateLiveData = MutableLiveData(registerUserInfo)

    /**
     * Every text field is an empty string and the fourth argument is true. This serves as the
     * starting model and as the fallback when loading the user state fails.
     */
    private fun createRegisterUserInfoEmpty() = RegisterUserInfo("", "", "", true, "", "")

    fun getUserState() {
        isLoading.set(true)
        userStateJob?.cancel()
        userStateJob = viewModelScope.launch(appDispatchers.main) {
            // isLoading is cleared in also, before either runs, so it is reset on both outcomes. A
            // failure is not posted anywhere; it only resets the model to empty.
            getUserStateUseCase.execute(UseCaseParams.Empty)
                .also {
                    isLoading.set(false)
                }
                .either(
                    { updateModel(createRegisterUserInfoEmpty()) },
                    { userState ->
                        updateModel(registerUserInfoMapper.map(userState))
                    }
                )
        }
    }

    fun updateUser(registerUserItem: RegisterUserItem?) = viewModelScope.launch(appDispatchers.main) {

        // A null item returns before isLoading is set, so no state changes.
        if (registerUserItem == null) return@launch

        isLoading.set(true)
        updateUserUseCase.execute(
            UpdateUserParams(
                registerUserItem.email,
                registerUserItem.nickName,
                registerUserItem.birthday,
                registerUserItem.gender
            )
        ).either(
            { error ->
                isLoading.set(false)
                registerErrorState.value = error
                // Clearing the success value on error stops observers from acting on an earlier
                // success.
                updateTokenSuccessState.value = null
            },
            { success ->
                isLoading.set(false)
                updateTokenSuccessState.value = success
            }
        )
    }

    /**
     * token and loginType are not sent to the use case. They are stored only after the use case
     * reports true.
     */
    fun registerUser(token: String, loginType: String, registerUserItem: RegisterUserItem) = viewModelScope.launch(appDispatchers.main) {

        isLoading.set(true)
        registerUserUseCase.execute(
            RegisterUserParams(
                registerUserItem.nickName,
                registerUserItem.birthday,
                registerUserItem.gender
            )
        ).either(
            { error ->
                isLoading.set(false)
                registerErrorState.value = error
                // Cleared to null on error for the same reason as in updateUser.
                registerTokenSuccessState.value = null
            },
            { success ->
                if (success) {
                    // Runs only when success is true. A false result is still posted below,
                    // without storing anything.
                    loginManager.setAccessToken(token)
                    loginManager.setLoginType(loginType)
                }

                // Posted after the token and login type are stored, so an observer reacting to
                // true finds them already set.
                registerTokenSuccessState.value = success
                isLoading.set(false)
            }
        )
    }

    fun checkNickNameAvailable(
        nickName: String,
        isRegister: Boolean
    ) = viewModelScope.launch(appDispatchers.main) {
        isLoading.set(true)
        checkNickNameAvailableUseCase.execute(CheckNickNameAvailableParams(nickName))
            .either(
                { error ->
                    isLoading.set(false)
                    checkNickNameSuccessState.value = null
                    checkNickNameErrorState.value = error
                },
                { available ->
                    isLoading.set(false)
                    checkNickNameSuccessState.value = available to isRegister
                }
            )
    }

    /**
     * Sets the field and the LiveData together. The LiveData value setter must run on the main
     * thread, which is where getUserState calls this.
     */
    fun updateModel(registerUserInfo: RegisterUserInfo) {
        this.registerUserInfo = registerUserInfo
        userStateLiveData.value = registerUserInfo
    }
}
