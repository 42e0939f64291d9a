/*
 * Builds the settings screen: it binds SettingViewModel into the inflated layout and seeds the
 * three notification switches from the local "notification" preference. initView then wires click
 * handlers, LiveData observers and switch listeners, so data flows from the view model into the
 * switches and device list, and switch changes flow back through setNotificationStatus. Image
 * quality is chosen in a bottom sheet whose result comes back through onActivityResult under
 * REQUEST_QUALITY_CODE. The Binding object holds layout binding adapters that pad the device list
 * to three rows and render quality and notification text. onCreateView must run before initView,
 * since initView reads fragmentSettingBinding.
 */
package com.melralin.setting.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common.utils.AppDataUtil
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.user.NotificationStatusEntity
import com.melralin.navigation.UtilsNavigator
import com.melralin.setting.R
import com.melralin.setting.databinding.FragmentSettingBinding
import com.melralin.setting.models.ImageQuality
import com.melralin.setting.viewbinder.DeviceDefaultViewBinder
import com.melralin.setting.viewbinder.DeviceManagementViewBinder
import com.melralin.setting.viewmodel.SettingViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingFragment : BaseFragment() {
    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }

        /**
         * Matched in onActivityResult so that only the quality bottom sheet's result updates the
         * image quality.
         */
        private const val REQUEST_QUALITY_CODE = 1005
    }

    // view
    private lateinit var fragmentSettingBinding: FragmentSettingBinding

    // viewModel
    private val settingViewModel by lazy { getViewModel<SettingViewModel>() }

    // navigator
    private val utilsNavigator by lazy { getKoin().rootScope.get<UtilsNavigator>() }

    /**
     * Hands BaseFragment the same lazily created instance that the layout binding receives.
     */
    override fun getViewModel(): BaseViewModel = settingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentSettingBinding = FragmentSettingBinding.inflate(inflater, container, false)
        fragmentSettingBinding.apply {
            // Uses the view's lifecycle, so bound LiveData stops pushing into views after the view
            // is destroyed, even while the fragment itself remains.
            lifecycleOwner = viewLifecycleOwner
            settingViewModel = this@SettingFragment.settingViewModel
        }
        // With no context, basePreference is null and every field falls back to true, so all three
        // switches start checked, the same as when nothing is stored under CHAPTER, REMINDER or
        // BENEFIT.
        val basePreference = context?.let { BasePreference(it, "notification") }
        // Set synchronously before any observer exists; the notificationLiveData observer added in
        // initView receives this latest value when it starts.
        settingViewModel.notificationLiveData.value = NotificationStatusEntity(
            chapterUpdateStatus = basePreference?.get("CHAPTER", true) ?: true,
            rcReminderStatus = basePreference?.get("REMINDER", true) ?: true,
            benefitPromotionStatus = basePreference?.get("BENEFIT", true) ?: true
        )
        return fragmentSettingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs after initView, so the observers and listeners are already attached when the user
        // state request starts.
        settingViewModel.getUserState()
    }

    fun initView() {
        fragmentSettingBinding.rltSettingImageQuality.setOnClickListener {
            showQualityImage()
        }
        fragmentSettingBinding.rltSettingNotification.setOnClickListener {
            navigateTo(NotificationSettingAction)
        }
        fragmentSettingBinding.imgSettingBack.setOnClickListener {
            navigateBack()
        }
        setupRecyclerView()
        // A ServerError shows its own message, or an empty one when that message is null; any
        // other failure shows a fixed text.
        settingViewModel.deleteDeviceErrorLiveData.observe(viewLifecycleOwner) { error ->
            when (error) {
                is Failure.ServerError -> showOKAlertDialog(
                    message = error.errorMsg.defaultEmpty(),
                    pBtnTitle = getString(R.string.msg_setting_ok)
                )
                else -> showOKAlertDialog(
                    message = "Kick Out Device Error",
                    pBtnTitle = getString(R.string.msg_setting_ok)
                )
            }
        }
        // The device list is requested with the navigator's URL-encoded device token.
        settingViewModel.getListUserDevice(utilsNavigator.getDeviceTokenEncodeUrl())

        // Change Notification Status
        settingViewModel.changeNotificationSettingLiveData.observe(viewLifecycleOwner) {
            // False emissions are ignored, so the switches keep whatever enabled state they had
            // before.
            if (!it) return@observe
            // All three switches take the same isPushAllowed value, so push permission enables or
            // disables them together.
            fragmentSettingBinding.chapterSwitch.softEnable = settingViewModel.isPushAllowed
            fragmentSettingBinding.rcRememberSwitch.softEnable = settingViewModel.isPushAllowed
            fragmentSettingBinding.benefitSwitch.softEnable = settingViewModel.isPushAllowed
        }
        // The request starts before the observer below is added; LiveData still delivers its
        // latest value once the observer starts.
        settingViewModel.getNotificationStatus()
        settingViewModel.notificationLiveData.observe(viewLifecycleOwner) {
            fragmentSettingBinding.chapterSwitch.softChecked = it.chapterUpdateStatus
            fragmentSettingBinding.rcRememberSwitch.softChecked = it.rcReminderStatus
            fragmentSettingBinding.benefitSwitch.softChecked = it.benefitPromotionStatus
        }
        // Each switch sends only its own new value, in argument order chapter, reminder, benefit,
        // with null in the other two positions.
        fragmentSettingBinding.chapterSwitch.onStateChangeListener = CompoundButton.OnCheckedChangeListener { view, checked ->
            settingViewModel.setNotificationStatus(checked, null, null)
        }
        fragmentSettingBinding.rcRememberSwitch.onStateChangeListener = CompoundButton.OnCheckedChangeListener { view, checked ->
            settingViewModel.setNotificationStatus(null, checked, null)
        }
        fragmentSettingBinding.benefitSwitch.onStateChangeListener = CompoundButton.OnCheckedChangeListener { view, checked ->
            settingViewModel.setNotificationStatus(null, null, checked)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a change to notification permission made while the screen
        // was hidden is picked up when the user returns.
        settingViewModel.checkNotificationSetting()
    }

    private fun showQualityImage() {
        val qualityImageDialogBundle = QualityImageBottomSheet()
        // The target fragment makes the sheet's result arrive in this fragment's onActivityResult.
        // Because the sheet is not cancelable, back presses and outside taps do not dismiss it.
        qualityImageDialogBundle.setTargetFragment(this, REQUEST_QUALITY_CODE)
        qualityImageDialogBundle.isCancelable = false
        // When fragmentManager is null, the fragment is not attached and the sheet is not shown.
        fragmentManager?.let {
            qualityImageDialogBundle.show(it, "QualityImageBottomSheet")
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        fragmentSettingBinding.rvSettingDevice.layoutManager = layoutManager
        fragmentSettingBinding.rvSettingDevice.setHasFixedSize(false)
        val adapter = MultiTypeAdapter()
        val viewBinder = DeviceManagementViewBinder().apply {
            // A clicked device is deleted with the current access token plus that device's token,
            // identifier and type. Failures come back through deleteDeviceErrorLiveData, which
            // initView observes.
            itemClickLiveData.observe(viewLifecycleOwner, {
                settingViewModel.deleteUserDevice(
                    token = AppDataUtil.getAccessToken(),
                    deviceToken = it.deviceToken,
                    deviceIdentifier = it.deviceIdentifier,
                    deviceType = it.deviceType
                )
            })
        }
        // Registering both classes lets one list mix real Device rows with DeviceDefault
        // placeholders.
        adapter.register(
            DeviceManagementViewBinder.Device::class.java,
            viewBinder
        )
        adapter.register(DeviceDefaultViewBinder.DeviceDefault::class.java, DeviceDefaultViewBinder())
        fragmentSettingBinding.rvSettingDevice.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions are required: a canceled sheet, or a result for another request code,
        // changes nothing.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_QUALITY_CODE) return
        (data?.let { QualityImageDialogBundle().getData(it) })?.run {
            settingViewModel.updateQualityImage(this)
        }
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("items")
        fun RecyclerView.setItems(settingsUserDevices: SettingViewModel.UserDeviceModel) {
            // An empty device list leaves items empty, so the RecyclerView is cleared. For
            // example, 1 device gives that Device with isLastItem false plus placeholders with id
            // 0 and id 1, and only id 1 is flagged last. 4 devices give 4 Device rows with only
            // the fourth flagged and no placeholders. The cast at the end needs the
            // MultiTypeAdapter that setupRecyclerView installs.
            val items = ArrayList<Any>()
            if (settingsUserDevices.devices.isNotEmpty()) {
                // isLastItem is set on the final real device only when there are at least
                // three devices; with fewer, the last placeholder carries the flag instead.
                val device = settingsUserDevices.devices.mapIndexed { index, userDevice ->
                    DeviceManagementViewBinder.Device(
                        deviceName = userDevice.deviceName,
                        deviceType = userDevice.deviceType,
                        isUsing = userDevice.isUsing,
                        deviceToken = userDevice.deviceToken,
                        deviceIdentifier = userDevice.deviceIdentifier,
                        isLastItem = (index == settingsUserDevices.devices.lastIndex) &&
                            (settingsUserDevices.devices.size >= 3)
                    )
                }
                items.addAll(device)
                // Fill up to three device slots with placeholder items
                if (settingsUserDevices.devices.size < 3) {
                    val devicesEmpty = 3 - settingsUserDevices.devices.size
                    for (index in 0 until devicesEmpty) {
                        items.add(
                            DeviceDefaultViewBinder.DeviceDefault(
                                id = index,
                                isLastItem = (index == devicesEmpty - 1)
                            )
                        )
                    }
                }
            }
            (adapter as MultiTypeAdapter).notifyWithDiffUtil(newItems = items)
        }

        @JvmStatic
        @BindingAdapter("setSettingsQualityText")
        fun TextView.setSettingsQualityText(model: SettingViewModel.SettingModel) {
            val imageQuality = model.imageQuality
            // Any ImageQuality other than MEDIUM or HIGH leaves the text as it was.
            when (imageQuality) {
                ImageQuality.MEDIUM ->
                    setText(R.string.msg_setting_image_quality_medium)
                ImageQuality.HIGH ->
                    setText(R.string.msg_setting_image_quality_high)
                else -> Unit
            }
        }

        @JvmStatic
        @BindingAdapter("setSettingsNotificationText")
        fun TextView.setSettingsNotificationText(model: SettingViewModel.SettingModel) {
            // Color and text change together: the on state uses c_f40009 and the on string, the
            // off state c_999999 and the off string.
            if (model.isEnableNotification) {
                setTextColor(ContextCompat.getColor(context, R.color.c_f40009))
                setText(R.string.msg_setting_notification_status_on)
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.c_999999))
                setText(R.string.msg_setting_notification_status_off)
            }
        }
    }

    /**
     * Target passed to navigateTo when the notification row is tapped.
     */
    object NotificationSettingAction : NavigateAction.ToAction()
}
