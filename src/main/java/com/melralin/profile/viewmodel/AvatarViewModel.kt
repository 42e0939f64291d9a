/*
 * Loads the list of profile avatars for the UI: getListAvatar launches the use case in
 * viewModelScope on appDispatchers.main, and the either result either clears the list or maps each
 * avatar entity to an AvatarProfile. Both outcomes go through updateModel, which keeps the private
 * model and the avatarListLiveData value in step, while isLoading tracks the request.
 */
package com.melralin.profile.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.domain.entities.user.AvatarEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.user.GetListProfileAvatarUseCase
import com.melralin.profile.model.AvatarProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AvatarViewModel(
    private val useCase: GetListProfileAvatarUseCase,
    private val appDispatchers: AppDispatchers
) : BaseViewModel() {
    private var listAvatarJob: Job? = null
    val isLoading = ObservableField(false)
    private var avatarProfileModel = AvatarProfileModel(
        avatarProfileList = emptyList()
    )

    val avatarListLiveData = MutableLiveData(avatarProfileModel)

    fun getListAvatar() {
        isLoading.set(true)
        // Cancels any request still in flight before starting a new one, so two calls in a row do
        // not run side by side.
        listAvatarJob?.cancel()
        listAvatarJob = viewModelScope.launch(appDispatchers.main) {
            // isLoading is cleared before either runs, on success and on failure alike.
            useCase.execute(UseCaseParams.Empty).also {
                isLoading.set(false)
            }.either(::handFailure, ::handleSuccess)
        }
    }

    private fun handFailure(failure: Failure) {
        // On failure the list is emptied rather than keeping the previously loaded avatars.
        updateModel(
            avatarProfileModel.copy(
                avatarProfileList = emptyList()
            )
        )
    }

    private fun handleSuccess(listAvatar: AvatarEntity) {
        updateModel(
            avatarProfileModel.copy(
                avatarProfileList = listAvatar.avatars.map {
                    AvatarProfile(it.id, it.url)
                }
            )
        )
    }

    private fun updateModel(model: AvatarProfileModel) {
        this.avatarProfileModel = model
        avatarListLiveData.value = avatarProfileModel
    }


    data class AvatarProfileModel(
        val avatarProfileList: List<AvatarProfile>
    )

}
