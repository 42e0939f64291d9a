/*
 * Backs a settings screen: it loads the user's device list, deletes a device and then reloads the
 * list, keeps the image quality and push-notification setting in step with the server, and reads
 * and writes per-category notification status. Screen state lives in private model fields that are
 * copied, stored and pushed into LiveData through the update helpers. Each operation keeps its own
 * Job and cancels the previous run before launching, so only the latest call can publish a result.
 * For push settings, getUserState must succeed first, because checkNotificationSetting compares
 * the local config against the isPushAllowed value it fetches.
 */
package com.melralin.setting.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.domain.entities.DeviceType
import com.melralin.domain.entities.user.NotificationStatusEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.login.DeleteDeviceParams
import com.melralin.domain.usecases.login.DeleteDeviceUseCase
import com.melralin.domain.usecases.setting.GetListUserDeviceUseCase
import com.melralin.domain.usecases.setting.UpdateSettingReceivePushUseCase
import com.melralin.domain.usecases.user.GetNotificationStatusUseCase
import com.melralin.domain.usecases.user.GetUserStateUseCase
import com.melralin.domain.usecases.user.SetNotificationStatusUseCase
import com.melralin.setting.mapper.UserDeviceMapper
import com.melralin.setting.models.ImageQuality
import com.melralin.setting.models.UserDevice
import com.melralin.setting.views.QualityImageConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingViewModel(
    private val appDispatchers: AppDispatchers,
    private val getListUserDeviceUseCase: GetListUserDeviceUseCase,
    private val userDeviceMapper: UserDeviceMapper,
    private val deleteDeviceUseCase: DeleteDeviceUseCase,
    private val qualityImageConfig: QualityImageConfig,
    private val userStateUseCase: GetUserStateUseCase,
    private val updateSettingReceivePushUseCase: UpdateSettingReceivePushUseCase,
    private val getNotificationStatusUseCase: GetNotificationStatusUseCase,
    private val setNotificationStatusUseCase: SetNotificationStatusUseCase
) : BaseViewModel() {
    data class UserDeviceModel(val devices: List<UserDevice>)
    data class SettingModel(val imageQuality: ImageQuality, val isEnableNotification: Boolean)

    /**
     * Current device list; updates copy this value and hand the new instance to userDeviceLiveData
     * through updateUserDeviceModel.
     */
    private var userDeviceModel: UserDeviceModel = UserDeviceModel(emptyList())
    val userDeviceLiveData = MutableLiveData(userDeviceModel)
    val deleteDeviceErrorLiveData = MutableLiveData<Failure>()

    /**
     * Seeded once from qualityImageConfig at construction, so the first settingLiveData value
     * reflects the stored quality and notification flag.
     */
    private var settingModel: SettingModel = SettingModel(qualityImageConfig.getImageQuality(), qualityImageConfig.isEnableNotification())
    val settingLiveData = MutableLiveData(settingModel)
    /**
     * All categories default to true until getNotificationStatus or setNotificationStatus delivers
     * a non-null server result.
     */
    val notificationLiveData = MutableLiveData(
        NotificationStatusEntity(
            chapterUpdateStatus = true,
            rcReminderStatus = true,
            benefitPromotionStatus = true
        )
    )
    /**
     * Only ever set to true: either directly, when the local flag already matches the server, or
     * after a successful push update.
     */
    val changeNotificationSettingLiveData = MutableLiveData<Boolean>()

    /**
     * Set by the list load and the delete. On a successful delete it stays true, because the
     * reload sets it again and clears it when the list arrives.
     */
    val isLoading = ObservableField<Boolean>()

    private var userDeviceJob: Job? = null
    private var deleteUserDeviceJob: Job? = null
    private var updateSettingReceivePushJob: Job? = null
    private var getNotificationStatusJob: Job? = null
    private var setNotificationStatusJob: Job? = null

    fun getListUserDevice(deviceToken: String) {
        isLoading.set(true)
        // Cancelling the previous load means a slower earlier response cannot overwrite a newer
        // list. A failure is ignored, so the previous devices remain.
        userDeviceJob?.cancel()
        userDeviceJob = viewModelScope.launch(appDispatchers.main) {
            val result = getListUserDeviceUseCase.execute(GetListUserDeviceUseCase.GetListUserDeviceUseCaseParam(
                deviceToken = deviceToken
            ))
            isLoading.set(false)
            result.either(
                {},
                {
                    // Only the devices field is replaced, via copy, so other fields of the model
                    // are kept.
                    updateUserDeviceModel(userDeviceModel.copy(devices = userDeviceMapper.map(it)))
                }
            )
        }
    }

    /**
     * Mirrors the server's push permission. It is false until getUserState succeeds, and
     * afterwards changes only when a push update is accepted.
     */
    var isPushAllowed = false
    fun deleteUserDevice(token: String, deviceToken: String, deviceIdentifier: String,
                         deviceType: DeviceType) {
        isLoading.set(true)
        deleteUserDeviceJob?.cancel()
        // The device type is sent as a one-letter code, for example DeviceType.IPHONE becomes "I".
        val deviceName = when(deviceType){
            DeviceType.ANDROID -> "A"
            DeviceType.IPHONE -> "I"
            DeviceType.PC -> "P"
        }
        deleteUserDeviceJob = viewModelScope.launch(appDispatchers.main) {
            deleteDeviceUseCase.execute(DeleteDeviceParams(
                token,
                deviceToken = deviceToken,
                deviceIdentifier = deviceIdentifier,
                deviceType = deviceName)).either(
                {
                    // isLoading is cleared only on failure; the success path clears it through the
                    // reload.
                    isLoading.set(false)
                    deleteDeviceErrorLiveData.value = it
                },
                {
                    // The list is reloaded with the same deviceToken, so the deleted device
                    // disappears once the server returns the new list.
                    getListUserDevice(deviceToken)
                }
            )
        }
    }

    private var userStateJob: Job? = null
    fun getUserState(){
        userStateJob?.cancel()
        userStateJob = viewModelScope.launch(appDispatchers.main) {
            val result = userStateUseCase.execute(UseCaseParams.Empty)
            result.either(
                {},
                {
                    isPushAllowed = it.isPushAllowed
                    // The comparison runs only after isPushAllowed holds the server value.
                    checkNotificationSetting()
                }
            )
        }
    }

    /**
     * Example: if the local flag is true and isPushAllowed is false, an update with true is sent.
     * If both are equal, completion is signalled without a network call.
     */
    fun checkNotificationSetting() {
        val enableNotification = qualityImageConfig.isEnableNotification()
        if (enableNotification != isPushAllowed) {
            requestUpdateSettingReceivePush(enableNotification)
        } else {
            changeNotificationSettingLiveData.value = true
        }
    }

    private fun requestUpdateSettingReceivePush(show: Boolean) {
        updateSettingReceivePushJob?.cancel()
        updateSettingReceivePushJob = viewModelScope.launch(appDispatchers.main) {
            // The use case runs on the io dispatcher, and the result is handled back on main,
            // where the LiveData value assignments happen.
            val result = withContext(appDispatchers.io) {
                updateSettingReceivePushUseCase.execute(UpdateSettingReceivePushUseCase.Params(show))
            }
            result.either(
                {},
                {
                    // Local state changes only when the server answers true. A false answer or a
                    // failure leaves isPushAllowed and the model untouched and emits no completion
                    // signal.
                    if (it) {
                        isPushAllowed = show
                        changeNotificationSettingLiveData.value = true
                        updateSettingModel(settingModel.copy(isEnableNotification = show))
                    }
                }
            )
        }
    }

    fun updateQualityImage(quality: ImageQuality){
        // The quality key is persisted before the model changes, so a later construction seeds the
        // same quality.
        qualityImageConfig.setImageQuality(quality.key)
        updateSettingModel(settingModel.copy(imageQuality = quality))
    }

    private fun updateUserDeviceModel(model: UserDeviceModel){
        userDeviceModel = model
        userDeviceLiveData.value = userDeviceModel
    }

    private fun updateSettingModel(model: SettingModel){
        settingModel = model
        settingLiveData.value = settingModel
    }

    fun getNotificationStatus() {
        getNotificationStatusJob?.cancel()
        getNotificationStatusJob = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getNotificationStatusUseCase.execute(UseCaseParams.Empty)
            }
            result.either(
                {},
                {
                    // A null status is ignored, so observers keep the previous or default values.
                    it?.let {
                        notificationLiveData.value = it
                    }
                }
            )
        }
    }

    /**
     * Each nullable flag is forwarded unchanged to the use case, and a non-null result replaces
     * the whole notificationLiveData value.
     */
    fun setNotificationStatus(
        chapter: Boolean?,
        rcReminder: Boolean?,
        benefit: Boolean?
    ) {
        setNotificationStatusJob?.cancel()
        setNotificationStatusJob = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                setNotificationStatusUseCase.execute(
                    SetNotificationStatusUseCase.NotificationStatusUseCaseParam(chapter, rcReminder,
                    benefit
                    )
                )
            }
            result.either(
                {},
                {
                    it?.let {
                        notificationLiveData.value = it
                    }
                }
            )
        }
    }
}
