/*
 * Loads a list of devices and removes single devices through two use cases, each launched on the
 * main dispatcher in viewModelScope so the work is cancelled when the view model is cleared.
 * Results are pushed into LiveData for the screen to observe. A successful load fills two lists
 * with the same mapped items, and a successful delete posts the caller's token. Both calls report
 * failures through the same error LiveData.
 */
package com.melralin.login.views.kickout

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.domain.usecases.login.DeleteDeviceParams
import com.melralin.domain.usecases.login.DeleteDeviceUseCase
import com.melralin.domain.usecases.login.GetListDeviceParams
import com.melralin.domain.usecases.login.GetListDeviceUseCase
import com.melralin.login.mapper.KickOutDeviceMapper
import com.melralin.login.models.KickOutDeviceItem
import com.melralin.login.models.KickOutDeviceModel
import kotlinx.coroutines.launch

class KickOutDeviceViewModel(
        private val appDispatchers: AppDispatchers,
        private val getListDeviceUseCase: GetListDeviceUseCase,
        private val deleteDeviceUseCase: DeleteDeviceUseCase,
        private val kickOutDeviceMapper: KickOutDeviceMapper,
) : BaseViewModel() {

    private val _listDeviceLiveData = MutableLiveData<List<KickOutDeviceItem>>()

    val listDeviceLiveData: MutableLiveData<List<KickOutDeviceItem>>
        get() = _listDeviceLiveData

    private val _kickOutDeviceSuccess = MutableLiveData<String>()

    val kickOutDeviceSuccess: MutableLiveData<String>
        get() = _kickOutDeviceSuccess

    private val _kickOutDeviceError = MutableLiveData<Failure>()

    val kickOutDeviceError: MutableLiveData<Failure>
        get() = _kickOutDeviceError

    private val _kickOutDevicesLiveData = MutableLiveData<List<KickOutDeviceModel>>()

    val kickOutDevicesLiveData: MutableLiveData<List<KickOutDeviceModel>>
        get() = _kickOutDevicesLiveData

    /**
     * Returns the launched Job, and either() runs exactly one branch: the failure goes to the
     * error LiveData, or the data is mapped and published.
     */
    fun getListDevice(token: String) = viewModelScope.launch(appDispatchers.main) {
        getListDeviceUseCase.execute(GetListDeviceParams(token)).either(
                { failure ->
                    _kickOutDeviceError.value = failure
                }, { data ->
            val listKickOutDevice = kickOutDeviceMapper.mapList(data)
            _listDeviceLiveData.value = listKickOutDevice
            // Copying into a list typed as KickOutDeviceModel compiles because addAll accepts a
            // covariant collection, which means each KickOutDeviceItem is a KickOutDeviceModel;
            // the copy is a new list separate from the one already posted.
            val listKickOutModel = mutableListOf<KickOutDeviceModel>()
            listKickOutModel.addAll(listKickOutDevice)
            _kickOutDevicesLiveData.value = listKickOutModel
        })
    }

    fun deleteDevice(token: String, deviceItem: KickOutDeviceItem) = viewModelScope.launch(appDispatchers.main) {
        // The request carries the caller's token together with the chosen device's own token,
        // identifier and type.
        deleteDeviceUseCase.execute(DeleteDeviceParams(token, deviceItem.token, deviceItem.identifier, deviceItem.type)).either({ failure ->
            Log.d("deleteDevice", failure.toString())
            // This error LiveData is the same one getListDevice writes, so an observer cannot tell
            // from it alone which call failed.
            _kickOutDeviceError.value = failure
        }, { message ->
            Log.d("deleteDevice", message.toString())
            // The posted value is the token that was passed in, not the message returned by the
            // use case.
            _kickOutDeviceSuccess.value = token
        })
    }
}
