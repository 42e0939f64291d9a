/*
 * View model for a chapter list screen that runs three independent requests: claiming a gift
 * bonus, loading the user's state, and submitting a birthday for age verification. Each request
 * runs its use case on the IO dispatcher, then posts the outcome to LiveData on the main thread.
 * Every request kind has its own Job field, and starting one cancels the previous request of that
 * kind, so only the latest result is posted. Failures become false, null or a Failure value in the
 * LiveData fields rather than being thrown. The use cases and the mapper are injected through
 * Koin.
 */
package com.pridalio.comico.th.ui.chapter.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity
import com.melralin.domain.usecases.gift_list.ReceivingGiftBonusUseCase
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

class ChapterListViewModel : BaseViewModel(), KoinComponent {

    private val receivingGiftBonusUseCase: ReceivingGiftBonusUseCase by inject()

    val receivingBonusSuccessLiveData = MutableLiveData<Boolean>()

    var receiveGiftBonusJob: Job? = null

    private val getUserStateUseCase: GetUserStateUseCase by inject()
    var getUserInfoJob: Job? = null
    private val userInfoMapper: UserInfoMapper by inject()
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val verifyAgeData = MutableLiveData<Triple<VerifyAgeTypeEntity, Int, Int>?>()

    private val updateBirthDayVerifyAgeUseCase: UpdateBirthDayVerifyAgeUseCase by inject()
    var updateVerifyAgeBirthdayJob: Job? = null
    val updateBirthDayVerifySuccess = MutableLiveData<Pair<Boolean, Triple<String, Int, Int>>?>()
    val updateBirthDayVerifyError = MutableLiveData<Failure>()

    fun receiveGiftBonus(userPresentId: Int) {
        receiveGiftBonusJob?.cancel()
        receiveGiftBonusJob = viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                receivingGiftBonusUseCase.execute(
                    ReceivingGiftBonusUseCase.ReceivingGiftBonusUseCaseParam(
                        giftId = userPresentId
                    )
                )
            }.either(
                {
                    // A failed call posts false, so observers cannot tell a failure apart from a
                    // successful call that returned false.
                    receivingBonusSuccessLiveData.value = false
                },
                {
                    receivingBonusSuccessLiveData.value = it
                }
            )

        }
    }

    /**
     * The zero defaults mean there is no verification target. For example, getUserInfo(5, 12)
     * posts Triple(type, 5, 12), while getUserInfo(5) leaves verifyAgeData unchanged.
     */
    fun getUserInfo(verifyAgeTitle: Int = 0, verifyAgeChapter: Int = 0) {
        getUserInfoJob?.cancel()
        getUserInfoJob = viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                getUserStateUseCase.execute(UseCaseParams.Empty)
            }.either(
                {
                    // On failure both fields receive null, so observers of userInfoLiveData must
                    // expect null even though its type argument is non-null.
                    userInfoLiveData.value = null
                    verifyAgeData.value = null
                },
                {
                    val info = userInfoMapper.map(it)
                    userInfoLiveData.value = info
                    if(verifyAgeTitle != 0 && verifyAgeChapter != 0) {
                        verifyAgeData.value = Triple(
                            first = info.verifyAgeTypeEntity,
                            second = verifyAgeTitle,
                            third = verifyAgeChapter
                        )
                    }
                }
            )
        }
    }


    /**
     * Only the birthday is sent to the use case. The titleId and chapterId are only echoed back in
     * the posted result.
     */
    fun updateVerifyAgeBirthday(birthday: String, titleId: Int, chapterId: Int) {
        updateVerifyAgeBirthdayJob?.cancel()
        updateVerifyAgeBirthdayJob = viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                updateBirthDayVerifyAgeUseCase.execute(
                    UpdateBirthDayVerifyAgeUseCase.UpdateBirthDayVerifyAgeUseCaseParam(birthday)
                )
            }.either(
                {
                    // The success field is cleared before the Failure is posted, so no earlier
                    // success pair stays visible next to the error.
                    updateBirthDayVerifySuccess.value = null
                    updateBirthDayVerifyError.value = it
                },
                {
                    // Only PASS counts as verified. Any other status posts false, along with the
                    // same birthday, title and chapter that a PASS would carry.
                    if (it.verificationStatus == VerifyAgeTypeEntity.PASS) {
                        updateBirthDayVerifySuccess.value = Pair(true, Triple(birthday, titleId, chapterId))
                    } else {
                        updateBirthDayVerifySuccess.value = Pair(false, Triple(birthday, titleId, chapterId))
                    }
                }
            )
        }
    }

}
