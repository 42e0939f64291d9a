/*
 * Loads the current user's state and submits a birthday for age verification, publishing each
 * outcome through LiveData that observers watch. Every request starts on the main dispatcher in
 * viewModelScope, runs its use case on the IO dispatcher, then writes LiveData back on the main
 * thread. Two Job fields keep the latest user load and the latest birthday update. Starting a new
 * request cancels the previous one of the same kind, so each plain method and its "InDetail"
 * variant cancel each other.
 */
package com.pridalio.comico.th.ui.chapter.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.user.GetUserStateUseCase
import com.melralin.domain.usecases.verify_age.UpdateBirthDayVerifyAgeUseCase
import com.melralin.profile.mapper.UserInfoMapper
import com.melralin.profile.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

class VerifyAgeViewModel : BaseViewModel(), KoinComponent {
    /**
     * Shared by getUserInfo and getUserInfoInDetail, so whichever is called last is the only load
     * still running.
     */
    var getUserInfoJob: Job? = null
    var updateVerifyAgeBirthdayJob: Job? = null

    private val getUserStateUseCase: GetUserStateUseCase by inject()
    private val userInfoMapper: UserInfoMapper by inject()

    val userInfoLiveData = MutableLiveData<UserInfo>()
    /**
     * The Boolean is true only when the returned status equals PASS. The Triple echoes back the
     * birthday, id and flag passed to the update call.
     */
    val updateBirthDayVerifySuccess = MutableLiveData<Pair<Boolean, Triple<String, Int, Boolean>>>()
    /**
     * The third element is verifyAgeCheck from getUserInfo, which is always false because it is
     * only emitted when that check is false, or isFromDeeplink from getUserInfoInDetail.
     */
    val verifyAgeData = MutableLiveData<Triple<VerifyAgeTypeEntity, Int, Boolean>>()
    private val updateBirthDayVerifyAgeUseCase: UpdateBirthDayVerifyAgeUseCase by inject()
    val updateBirthDayVerifyError = MutableLiveData<Failure>()
    /**
     * A title of 0 suppresses verifyAgeData. For example, getUserInfo(5, false) emits Triple(type,
     * 5, false), while getUserInfo(5, true) or getUserInfo() only updates userInfoLiveData.
     */
    fun getUserInfo(verifyAgeTitle: Int = 0, verifyAgeCheck: Boolean = false) {
        getUserInfoJob?.cancel()
        getUserInfoJob = viewModelScope.launch(Dispatchers.Main) {
            // withContext returns the result to the main dispatcher, so the later LiveData .value
            // writes happen on the main thread.
            val getUserResult = withContext(Dispatchers.IO) { getUserStateUseCase.execute(UseCaseParams.Empty) }
            getUserResult.either({
                // Failure clears the user info. verifyAgeData is cleared under the same condition
                // that would have set it on success.
                userInfoLiveData.value = null
                if (verifyAgeTitle != 0 && !verifyAgeCheck) {
                    verifyAgeData.value = null
                }

            }, {
                val userInfo = userInfoMapper.map(it)
                userInfoLiveData.value = userInfo
                if (verifyAgeTitle != 0 && !verifyAgeCheck) {
                    verifyAgeData.value = Triple(userInfo.verifyAgeTypeEntity, verifyAgeTitle, verifyAgeCheck)
                }

            })
        }
    }

    /**
     * Only a nonzero title gates the emission here. For example, (3, true) yields Triple(type, 3,
     * true).
     */
    fun getUserInfoInDetail(verifyAgeTitle: Int = 0, isFromDeeplink: Boolean = false) {
        getUserInfoJob?.cancel()
        getUserInfoJob = viewModelScope.launch(Dispatchers.Main) {
            val getUserResult = withContext(Dispatchers.IO) { getUserStateUseCase.execute(UseCaseParams.Empty) }
            getUserResult.either({
                userInfoLiveData.value = null
                if (verifyAgeTitle != 0) {
                    verifyAgeData.value = null
                }

            }, {
                val userInfo = userInfoMapper.map(it)
                userInfoLiveData.value = userInfo
                if (verifyAgeTitle != 0) {
                    verifyAgeData.value = Triple(userInfo.verifyAgeTypeEntity, verifyAgeTitle, isFromDeeplink)
                }

            })
        }
    }

    fun updateVerifyAgeBirthday(birthday: String, id: Int, isCheckAction: Boolean) {
        // Cancelling first stops a slower earlier request from overwriting the result of a newer
        // birthday. This job is shared with updateVerifyAgeBirthdayInDetail.
        updateVerifyAgeBirthdayJob?.cancel()
        updateVerifyAgeBirthdayJob = viewModelScope.launch(Dispatchers.Main) {
            val updateBirthdayResult = withContext(Dispatchers.IO) {
                updateBirthDayVerifyAgeUseCase.execute(
                    UpdateBirthDayVerifyAgeUseCase.UpdateBirthDayVerifyAgeUseCaseParam(
                        birthday
                    )
                )
            }
            updateBirthdayResult.either({
                // The success LiveData is nulled before the Failure is posted, so its observers
                // also see the failed attempt.
                updateBirthDayVerifySuccess.value = null
                updateBirthDayVerifyError.value = it
            }, {
                // Any status other than PASS is reported as false, with the same echoed arguments.
                if (it.verificationStatus == VerifyAgeTypeEntity.PASS) {
                    updateBirthDayVerifySuccess.value = Pair(true, Triple(birthday, id, isCheckAction))
                } else {
                    updateBirthDayVerifySuccess.value = Pair(false, Triple(birthday, id, isCheckAction))
                }
            })
        }
    }

    /**
     * Same flow as updateVerifyAgeBirthday, except that the Triple's flag slot carries
     * isFromDeeplink.
     */
    fun updateVerifyAgeBirthdayInDetail(birthday: String, id: Int, isFromDeeplink: Boolean) {
        updateVerifyAgeBirthdayJob?.cancel()
        updateVerifyAgeBirthdayJob = viewModelScope.launch(Dispatchers.Main) {
            val updateBirthdayResult = withContext(Dispatchers.IO) {
                updateBirthDayVerifyAgeUseCase.execute(
                    UpdateBirthDayVerifyAgeUseCase.UpdateBirthDayVerifyAgeUseCaseParam(
                        birthday
                    )
                )
            }
            updateBirthdayResult.either({
                updateBirthDayVerifySuccess.value = null
                updateBirthDayVerifyError.value = it
            }, {
                if (it.verificationStatus == VerifyAgeTypeEntity.PASS) {
                    updateBirthDayVerifySuccess.value = Pair(true, Triple(birthday, id, isFromDeeplink))
                } else {
                    updateBirthDayVerifySuccess.value = Pair(false, Triple(birthday, id, isFromDeeplink))
                }
            })
        }
    }
}
