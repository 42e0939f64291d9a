/*
 * Loads an event page and its menu for a given event type and id, and checks whether the installed
 * app version should prompt an upgrade. Each request launches a coroutine on the main dispatcher
 * and publishes its result through LiveData for the view to observe. The page and menu requests
 * run their use cases on the IO dispatcher. Only requestData tracks its coroutine in job, so a
 * newer page request cancels the older one. Failures from the menu and app-info requests are
 * dropped, and page failures go to error.
 */
package com.melralin.home.views.event

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.utils.DeviceUtil
import com.melralin.common.utils.EnvironmentUtil
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.string.parseInt
import com.melralin.domain.entities.home.EventPageEntity
import com.melralin.domain.entities.home.EventPageMenuEntity
import com.melralin.domain.usecases.home.GetEventPageMenuUseCase
import com.melralin.domain.usecases.home.GetEventPageParams
import com.melralin.domain.usecases.home.GetEventPageUseCase
import com.melralin.domain.usecases.splash.CheckApplicationInfoUseCase
import com.melralin.domain.usecases.splash.CheckApplicationInfoUseCaseParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventViewModel(
    private val appDispatchers: AppDispatchers,
    private val getEventPageUseCase: GetEventPageUseCase,
    private val getEventPageMenuUseCase: GetEventPageMenuUseCase,
    private val checkApplicationInfoUseCase: CheckApplicationInfoUseCase,
) : BaseViewModel() {
    /**
     * Holds only the latest requestData coroutine; requestMenu and requestAppInfo are not tracked
     * here.
     */
    var job: Job? = null
    var eventModel = EventPageEntity()
    /**
     * Starts with the default eventModel, so observers get an empty entity before any load
     * finishes.
     */
    val modelLiveData = MutableLiveData<EventPageEntity>(eventModel)
    val error = MutableLiveData<Failure>()

    val isRefreshing = ObservableBoolean(false)
    val menuLiveData = MutableLiveData<List<EventPageMenuEntity>>(listOf())
    val selectedMenu = MutableLiveData<EventPageMenuEntity>()
    /**
     * Carries no data: each assignment is one upgrade-dialog signal to observers.
     */
    val showUpgradeDialog = MutableLiveData<Unit>()

    private val APP_ID = "10021"
    private val APP_ID_PLUS = "10022"

    fun requestAppInfo(context: Context) {
        // Unlike the other requests, the use case call is not wrapped in withContext(io).
        viewModelScope.launch(appDispatchers.main) {
            val result = checkApplicationInfoUseCase.execute(
                CheckApplicationInfoUseCaseParams(
                    getAppId()
                )
            )
            result.either(
                {

                },
                {
                    // Example: minimum "100" and maximum "200" show the dialog for version 150 but
                    // not for 200.
                    val versionCode = EnvironmentUtil.getVersionCode(context).toInt()

                    // Prompt an upgrade when the installed version is within [minimum, maximum)
                    if (parseInt(it.minimumVersion) <= versionCode && versionCode < parseInt(it.maximumVersion)) {
                        showUpgradeDialog.value = Unit
                    }

                }
            )
        }
    }

    private fun getAppId(): String {
        return if (DeviceUtil.isPlusApp()) APP_ID_PLUS else APP_ID
    }

    fun requestData(eventType: String, eventId: Int) {
        isRefreshing.set(true)

        // Cancelling first stops a slower, older request from overwriting a newer result.
        job?.cancel()

        job = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getEventPageUseCase.execute(
                    GetEventPageParams(
                        eventType,
                        eventId,
                    )
                )
            }

            // Both branches clear isRefreshing, so the refresh indicator stops on failure as well
            // as success.
            result.either(
                {
                    isRefreshing.set(false)
                    error.value = it
                },
                {
                    isRefreshing.set(false)
                    modelLiveData.value = it
                })
        }
    }

    fun requestMenu(
        eventType: String,
        eventId: Int
    ) {
        // Not cancellable, so overlapping calls can finish out of order, and the last one to
        // succeed sets the menu.
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getEventPageMenuUseCase.execute(
                    GetEventPageParams(
                        eventType,
                        eventId,
                    )
                )
            }

            result.either(
                {
                },
                {
                    menuLiveData.value = it
                })
        }
    }

}
