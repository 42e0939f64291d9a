/*
 * Backs a profile detail screen. It loads the user's state and linked social accounts, links and
 * unlinks accounts, changes the avatar and saves profile fields, and publishes each result through
 * LiveData plus a shared loading flag. The field profileDetailInfoModel is the in-memory copy of
 * the profile, and updateModel keeps it, userStateLiveData and updateUserLiveData in step. Each
 * operation cancels its own previous job before launching a new one on the main dispatcher, so
 * only the latest request of each kind applies its result. The link flags stay null until
 * getListLinkAccount returns, and every link query treats null as false.
 */
package com.melralin.profile.viewmodel

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.utils.AppDataUtil
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.domain.entities.user.LinkAccountEntity
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.login.UpdateUserParams
import com.melralin.domain.usecases.login.UpdateUserUseCase
import com.melralin.domain.usecases.user.AppleTokenUseCase
import com.melralin.domain.usecases.user.GetListLinkAccountUseCase
import com.melralin.domain.usecases.user.GetUserStateUseCase
import com.melralin.domain.usecases.user.LinkAccountUseCase
import com.melralin.domain.usecases.user.UnLinkAccountUseCase
import com.melralin.domain.usecases.user.UpdateAvatarUseCase
import com.melralin.navigation.login.LoginManager
import com.melralin.profile.mapper.UserInfoMapper
import com.melralin.profile.model.UserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileDetailInfoViewModel(
    private val useCase: GetUserStateUseCase,
    private val appDispatchers: AppDispatchers,
    private val userInfoMapper: UserInfoMapper,
    private val getListLinkAccountUseCase: GetListLinkAccountUseCase,
    private val linkAccountUseCase: LinkAccountUseCase,
    private val unLinkAccountUseCase: UnLinkAccountUseCase,
    private val updateAvatarUseCase: UpdateAvatarUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val loginManager: LoginManager,
    private val appleTokenUseCase: AppleTokenUseCase,
    private val syncBaseVOManager: SyncBaseVOManager
) : BaseViewModel() {

    /**
     * Placeholder profile with zeros, empty strings, false and VerifyAgeTypeEntity.UNKNOWN, used
     * as the starting model and again whenever loading the user state fails.
     */
    private fun createUserInfoEmpty(): UserInfo =
        UserInfo(
            0,
            0,
            0,
            "",
            0,
            "",
            "",
            "",
            false,
            "",
            "",
            "",
            VerifyAgeTypeEntity.UNKNOWN,
            "",
            ""
        )

    //region declare
    private var profileDetailInfoModel: ProfileDetailInfoModel = ProfileDetailInfoModel(createUserInfoEmpty())

    /**
     * Seeded with the placeholder model, so an observer gets a value as soon as it subscribes.
     */
    val userStateLiveData: MutableLiveData<ProfileDetailInfoModel> = MutableLiveData(profileDetailInfoModel)
    /**
     * Holds null until getListLinkAccount completes. Because updateLinkAccount copies through ?.,
     * link changes made before then leave it null.
     */
    val linkAccountLiveData: MutableLiveData<LinkAccountEntity> = MutableLiveData()
    val linkAccountErrorLiveData: MutableLiveData<Failure> = MutableLiveData()
    val unLinkAccountErrorLiveData: MutableLiveData<Failure> = MutableLiveData()
    val updateUserErrorState: MutableLiveData<Failure> = MutableLiveData()
    val updateUserSuccessState: MutableLiveData<Boolean> = MutableLiveData()
    val firstLinkLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts as four empty strings and is rebuilt from the user info by every updateModel call.
     */
    val updateUserLiveData: MutableLiveData<UpdateUserParams> =
        MutableLiveData(UpdateUserParams("", "", "", ""))
    /**
     * One flag shared by all operations, so whichever operation finishes last decides its value.
     */
    val isLoading: ObservableField<Boolean> = ObservableField(false)
    /**
     * One job per operation kind. Re-calling an operation cancels only the job of that same kind.
     */
    private var userStateJob: Job? = null
    private var listLinkAccountJob: Job? = null
    private var linkAccountJob: Job? = null
    private var unLinkAccountJob: Job? = null
    private var updateAvatarJob: Job? = null
    private var updateUserJob: Job? = null
    private var appleTokenJob: Job? = null

    //endregion

    //region function
    fun getUserState() {
        // The flag is set before the old job is cancelled, and the new job clears it again when
        // its call finishes.
        isLoading.set(true)
        userStateJob?.cancel()
        userStateJob = viewModelScope.launch(appDispatchers.main) {
            useCase.execute(UseCaseParams.Empty).also {
                // `also` runs before `either`, so the flag clears on both success and failure.
                isLoading.set(false)
            }.either(
                {
                    // On failure the profile is replaced by the placeholder rather than keeping
                    // stale data.
                    updateModel(profileDetailInfoModel.copy(userInfo = createUserInfoEmpty()))
                }, { userState ->
                    updateModel(profileDetailInfoModel.copy(userInfo = userInfoMapper.map(input = userState)))
                }
            )
        }
    }

    /**
     * Unlike the other operations, this one does not touch the loading flag.
     */
    fun getListLinkAccount() {
        listLinkAccountJob?.cancel()
        listLinkAccountJob = viewModelScope.launch(appDispatchers.main) {
            getListLinkAccountUseCase.execute(UseCaseParams.Empty).either(
                {
                    // On failure an all-false entity is published, so the flags become non-null
                    // and later updateLinkAccount copies take effect.
                    linkAccountLiveData.value = LinkAccountEntity(
                        isFacebook = false,
                        isLine = false,
                        isTwitter = false,
                        isGoogle = false,
                        isApple = false
                    )
                }, {
                    linkAccountLiveData.value = it
                }
            )
        }
    }

    /**
     * Exchanges an authorization code for a token and then chains into linkAccount with "APPLE_ID"
     * and an empty secret. A failure is only logged and reaches no LiveData.
     */
    fun getAppleToken(code: String) {
        isLoading.set(true)
        appleTokenJob?.cancel()
        appleTokenJob = viewModelScope.launch(appDispatchers.main) {
            var body: MutableMap<String, String> = mutableMapOf()
            body["code"] = code
            val params = AppleTokenUseCase.AppleTokenUseCaseParam(linkAccount = body)
            appleTokenUseCase.execute(params).also {
                isLoading.set(false)
            }.either(
                {
                    Log.e("apple login", "login error")
                },
                {
                    // The chained call sets isLoading to true again right after it was cleared
                    // above.
                    linkAccount("APPLE_ID", it.token, "")
                }
            )
        }
    }

    /**
     * Sends the provider token to be linked. On a true result it updates the local flags and
     * reports whether this was the guest's first link.
     */
    fun linkAccount(snsCd: String, snsToken: String, snsTokenSecret: String) {
        isLoading.set(true)
        linkAccountJob?.cancel()
        linkAccountJob = viewModelScope.launch(appDispatchers.main) {
            var body: MutableMap<String, String> = mutableMapOf()
            // The request keys depend on the provider. For example, "twitter" sends both token and
            // secret, "APPLE_ID" sends only appleIdAccessToken, and linkAccount("google", "t",
            // "s") sends just externalIdpAccessToken = "t" and drops the secret.
            if (snsCd == "twitter") {
                body["externalIdpAccessToken"] = snsToken
                body["externalIdpAccessTokenSecret"] = snsTokenSecret
            } else if (snsCd == "APPLE_ID") {
                body["appleIdAccessToken"] = snsToken
            } else {
                body["externalIdpAccessToken"] = snsToken
            }
            val params = LinkAccountUseCase.LinkAccountUseCaseParam(
                snsCd = snsCd,
                linkAccount = body
            )
            linkAccountUseCase.execute(params).also {
                isLoading.set(false)
            }.either(
                {
                    // A successful call that returns false posts nothing to any LiveData.
                    linkAccountErrorLiveData.value = it
                },
                { it ->
                    if (it) {
                        // This must be read before updateLinkAccount sets the new flag. Otherwise
                        // the count would include the link just made and isFirstLink could never
                        // be true. For example, a guest with no links who links "line" gets true.
                        val isFirstLink = isGuestNotLink()
                        updateLinkAccount(snsCd, true)
                        firstLinkLiveData.value = isFirstLink
                    }
                }
            )
        }
    }

    /**
     * On a true result this calls updateLinkAccount, which also records typeAccount as the login
     * type, exactly as linking does.
     */
    fun unLinkAccount(typeAccount: String, accessToken: String) {
        isLoading.set(true)
        unLinkAccountJob?.cancel()
        unLinkAccountJob = viewModelScope.launch(appDispatchers.main) {
            val params = UnLinkAccountUseCase.UnLinkAccountUseCaseParam(
                snsCd = typeAccount,
                token = accessToken
            )
            unLinkAccountUseCase.execute(params).also {
                isLoading.set(false)
            }.either(
                {
                    unLinkAccountErrorLiveData.value = it
                },
                {
                    if (it) {
                        updateLinkAccount(typeAccount, false)
                    }
                }
            )
        }
    }

    /**
     * Only the id is sent to the use case. The url is applied to the local model alone, and only
     * when the result is true; failures change nothing.
     */
    fun updateAvatar(id: Int, url: String) {
        isLoading.set(true)
        updateAvatarJob?.cancel()
        updateAvatarJob = viewModelScope.launch(appDispatchers.main) {
            val params = UpdateAvatarUseCase.UpdateAvatarUseCaseParam(
                id = id
            )
            updateAvatarUseCase.execute(params).also {
                isLoading.set(false)
            }.either(
                {
                    //fail
                },
                {
                    if (it) {
                        updateModel(
                            profileDetailInfoModel.copy(
                                userInfo = profileDetailInfoModel.userInfo.copy(
                                    avatar = url
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * The login type and access token are set and synced for any string. An unrecognised
     * typeAccount only skips the flag change. The matched keys are case-sensitive: "twitter",
     * "facebook", "line", "google" and "APPLE_ID".
     */
    fun updateLinkAccount(typeAccount: String, value: Boolean) {
        loginManager.setLoginType(typeAccount)
        syncBaseVOManager.syncLoginType(typeAccount)
        syncBaseVOManager.syncAccessToken(AppDataUtil.getAccessToken())
        when (typeAccount) {
            "twitter" -> {
                linkAccountLiveData.value = linkAccountLiveData.value?.copy(isTwitter = value)
            }
            "facebook" -> {
                linkAccountLiveData.value = linkAccountLiveData.value?.copy(isFacebook = value)
            }
            "line" -> {
                linkAccountLiveData.value = linkAccountLiveData.value?.copy(isLine = value)
            }
            "google" -> {
                linkAccountLiveData.value = linkAccountLiveData.value?.copy(isGoogle = value)
            }
            "APPLE_ID" -> {
                linkAccountLiveData.value = linkAccountLiveData.value?.copy(isApple = value)
            }
        }
    }

    fun linkedFacebook(): Boolean {
        return linkAccountLiveData.value?.isFacebook.defaultFalse()
    }

    fun linkedGoogle(): Boolean {
        return linkAccountLiveData.value?.isGoogle.defaultFalse()
    }

    fun linkedLine(): Boolean {
        return linkAccountLiveData.value?.isLine.defaultFalse()
    }

    fun linkedTwitter(): Boolean {
        return linkAccountLiveData.value?.isTwitter.defaultFalse()
    }

    fun linkedApple(): Boolean {
        return linkAccountLiveData.value?.isApple.defaultFalse()
    }

    /**
     * A null isGuest counts as a guest.
     */
    fun isGuest() = profileDetailInfoModel.userInfo.isGuest.defaultTrue()

    /**
     * True when zero or one account is linked, so it also holds when nothing is linked.
     */
    fun isLastLinked(): Boolean {
        return countAccountLinked() <= 1
    }

    /**
     * Adds one for each of the five flags that is true. A null entity gives 0.
     */
    private fun countAccountLinked(): Int {
        var countAccountLinked = 0
        if (linkAccountLiveData.value?.isFacebook.defaultFalse()) {
            countAccountLinked++
        }
        if (linkAccountLiveData.value?.isGoogle.defaultFalse()) {
            countAccountLinked++
        }
        if (linkAccountLiveData.value?.isLine.defaultFalse()) {
            countAccountLinked++
        }
        if (linkAccountLiveData.value?.isTwitter.defaultFalse()) {
            countAccountLinked++
        }
        if (linkAccountLiveData.value?.isApple.defaultFalse()) {
            countAccountLinked++
        }
        return countAccountLinked
    }

    /**
     * True only for a guest with none of the five accounts linked.
     */
    fun isGuestNotLink() = isGuest() && (countAccountLinked() == 0)

    fun updateModel(profileDetailInfoModel: ProfileDetailInfoModel) {
        // The field is assigned before the LiveData is set, so an observer that reads back through
        // the view model already sees the new model.
        this.profileDetailInfoModel = profileDetailInfoModel
        userStateLiveData.value = profileDetailInfoModel
        with(profileDetailInfoModel.userInfo) {
            // Null email, nickname, birthday or gender becomes an empty string in the form
            // parameters.
            updateUserLiveData.value = UpdateUserParams(email.defaultEmpty(), nickName.defaultEmpty(), birthday.defaultEmpty(), genre.defaultEmpty())
        }
    }

    /**
     * Wrapper around UserInfo; updates use copy so each emitted value is a new instance.
     */
    data class ProfileDetailInfoModel(
        val userInfo: UserInfo
    )

    /**
     * Saves the given profile fields and posts either the success value or the failure.
     */
    fun updateOrCreateUser(updateUserParams: UpdateUserParams?) {
        updateUserJob?.cancel()
        updateUserJob = viewModelScope.launch(appDispatchers.main) {
            // The previous job is already cancelled at this point, so a null argument aborts any
            // in-flight update without starting a new one.
            if (updateUserParams == null) {
                return@launch
            }
            // The flag is set only after the null check, so a null call leaves it unchanged.
            isLoading.set(true)
            updateUserUseCase.execute(
                UpdateUserParams(
                    updateUserParams.email,
                    updateUserParams.nickname,
                    updateUserParams.birthday,
                    updateUserParams.gender
                )
            ).either(
                {
                    isLoading.set(false)
                    updateUserErrorState.value = it
                    // On failure the success state is reset to null, so a success posted earlier
                    // is cleared.
                    updateUserSuccessState.value = null
                },
                {
                    isLoading.set(false)
                    updateUserSuccessState.value = it
                }
            )
        }
    }
    //endregion
}
