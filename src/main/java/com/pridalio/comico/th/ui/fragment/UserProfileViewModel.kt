/*
 * Profile-screen state holder that loads the user's linked external accounts, links and unlinks an
 * account, and updates the avatar, publishing each outcome through its own LiveData. Each
 * operation keeps a Job and cancels the previous one before launching a new coroutine in
 * viewModelScope on the Main dispatcher, so a repeated call replaces the earlier request of the
 * same kind. Use cases are lazily injected through Koin. isLoading is a binding ObservableField:
 * it is set true only by linkAccount and cleared by linkAccount and updateAvatar.
 */
package com.pridalio.comico.th.ui.fragment

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melralin.common_jvm.exception.Failure
import com.melralin.domain.entities.user.LinkAccountEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.user.GetListLinkAccountUseCase
import com.melralin.domain.usecases.user.LinkAccountUseCase
import com.melralin.domain.usecases.user.UnLinkAccountUseCase
import com.melralin.domain.usecases.user.UpdateAvatarUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

class UserProfileViewModel : ViewModel(), KoinComponent {

    val listLinkAccountLiveData = MutableLiveData<LinkAccountEntity>()
    val linkAccountLiveData = MutableLiveData<LinkAccount>()
    val updateAvatarLiveData = MutableLiveData<Boolean>()
    val unLinkAccountLiveData = MutableLiveData<String>()
    val linkAccountErrorLiveData = MutableLiveData<Failure>()
    val unLinkAccountErrorLiveData = MutableLiveData<Failure>()

    private val getListLinkAccountUseCase by inject<GetListLinkAccountUseCase>()
    private val unLinkAccountUseCase by inject<UnLinkAccountUseCase>()
    private val updateAvatarUseCase by inject<UpdateAvatarUseCase>()
    private val linkAccountUseCase by inject<LinkAccountUseCase>()

    /**
     * One job per operation, so cancelling one kind of request never touches the others.
     */
    private var listLinkAccountJob: Job? = null
    private var linkAccountJob: Job? = null
    private var unLinkAccountJob: Job? = null
    private var updateAvatarJob: Job? = null
    val isLoading = ObservableField<Boolean>(false)

    /**
     * Sent to observers after a link attempt; it pairs the provider code passed to linkAccount
     * with the token.
     */
    data class LinkAccount(val typeAccount: String, val snsToken: String)

    fun getListLinkAccount() {
        listLinkAccountJob?.cancel()
        listLinkAccountJob = viewModelScope.launch(Dispatchers.Main) {
            val itemResult = withContext(Dispatchers.IO) {
                getListLinkAccountUseCase.execute(UseCaseParams.Empty)
            }
            // A failure is not surfaced; observers instead get an entity with all five flags
            // false, so they always receive a value.
            itemResult.either(
                {
                    listLinkAccountLiveData.value = LinkAccountEntity(false, false, false, false, false)
                },
                {
                    listLinkAccountLiveData.value = it
                }
            )
        }
    }


    fun linkAccount(snsCd: String, snsToken: String, snsTokenSecret: String) {
        isLoading.set(true)
        linkAccountJob?.cancel()
        linkAccountJob = viewModelScope.launch(Dispatchers.Main) {
            // For "twitter" the map holds both the access token and the token secret; for any
            // other snsCd it holds only the access token, and snsTokenSecret is ignored.
            val link = mutableMapOf<String,String>()
            if (snsCd == "twitter") {
                link["externalIdpAccessToken"] = snsToken
                link["externalIdpAccessTokenSecret"] = snsTokenSecret
            } else {
                link["externalIdpAccessToken"] = snsToken
            }
            val check = withContext(Dispatchers.IO) {
                linkAccountUseCase.execute(LinkAccountUseCase.LinkAccountUseCaseParam(snsCd, link))
            }
            // Cleared before the result is inspected, so the indicator stops on failure as well as
            // success.
            isLoading.set(false)
            check.either(
                { failure -> linkAccountErrorLiveData.value = failure },
                { success ->
                    if (success) {
                        linkAccountLiveData.value = LinkAccount(snsCd, snsToken)
                    } else {
                        // A false result still emits for the same snsCd, but without the token, so
                        // observers can tell it apart from a successful link.
                        linkAccountLiveData.value = LinkAccount(snsCd, "")
                    }
                },
            )
        }
    }

    fun unLinkAccount(typeAccount: String, accessToken: String) {
        unLinkAccountJob?.cancel()
        unLinkAccountJob = viewModelScope.launch(Dispatchers.Main) {
            val check = withContext(Dispatchers.IO) {
                unLinkAccountUseCase.execute(UnLinkAccountUseCase.UnLinkAccountUseCaseParam(typeAccount, accessToken))
            }
            check.either(
                { failure -> unLinkAccountErrorLiveData.value = failure },
                { success ->
                    if (success) {
                        // Emits the unlinked account type on success, or an empty string when the
                        // call returns false.
                        unLinkAccountLiveData.value = typeAccount
                    } else {
                        unLinkAccountLiveData.value = ""
                    }
                },
            )
        }
    }

    fun updateAvatar(id: Int) {
        updateAvatarJob?.cancel()
        updateAvatarJob = viewModelScope.launch(Dispatchers.Main) {
            // Called without withContext, so the use case runs in this Main-dispatched coroutine.
            val check = updateAvatarUseCase.execute(UpdateAvatarUseCase.UpdateAvatarUseCaseParam(id))
            isLoading.set(false)
            // Failures and false results emit nothing; observers only ever see true.
            check.either(
                { failure -> },
                { success ->
                    if (success == true) {
                        updateAvatarLiveData.value = true
                    }
                },
            )
        }
    }

}
