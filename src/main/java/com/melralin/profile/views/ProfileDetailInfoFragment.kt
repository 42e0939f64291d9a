/*
 * Fills and saves the profile form. The binding reads from the view model, and click handlers open
 * the avatar dialog, the birthday sheet, login, account deletion, terms and privacy. Listeners and
 * observers are attached in onViewCreated before getUserState is called. A true success state
 * finishes the activity. The error state becomes an alert showing either the server message or a
 * nickname message. Avatar picks return through onActivityResult under REQUEST_AVATAR and go to
 * updateAvatar, and the Binding object fills the gender spinner and nickname field from a
 * UserInfo.
 */
package com.melralin.profile.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.BindingAdapter
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common.ui.common.view.SilapakonMaterialSpinner
import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.number.toBirthDayString
import com.melralin.common_jvm.extension.string.toddMMyyyyDate
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.profile.ProfileNavigator
import com.melralin.profile.R
import com.melralin.profile.databinding.FragmentProfileDetailInfoBinding
import com.melralin.profile.databinding.SheetChooseBirthDayProfileInfoBinding
import com.melralin.profile.model.UserInfo
import com.melralin.profile.viewmodel.ProfileDetailInfoViewModel
import com.melralin.repository.users.NickNameBlankFailure
import com.melralin.repository.users.NickNameDuplicatedFailure
import com.melralin.repository.users.NickNameInvalidLengthFailure
import com.melralin.repository.users.NickNameInvalidWordFailure
import com.melralin.repository.users.NickNameSpecialCharacterFailure
import com.melralin.repository.users.NickNameUnAvailableFailure
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import java.util.GregorianCalendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows and edits the signed-in user's nickname, birthday, gender and avatar. A saved change
 * closes the screen with RESULT_OK.
 */
class ProfileDetailInfoFragment : BaseFragment() {
    private lateinit var profileDetailInfoBinding: FragmentProfileDetailInfoBinding
    private val profileDetailInfoViewModel: ProfileDetailInfoViewModel by viewModel()
    private val profileNavigator: ProfileNavigator by inject()
    private val loginNavigator: LoginNavigator by inject()

    override fun getViewModel(): BaseViewModel = profileDetailInfoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the binding the view lifecycle owner lets LiveData-backed expressions in the
        // layout refresh the views.
        profileDetailInfoBinding = FragmentProfileDetailInfoBinding.inflate(inflater, container, false).apply {
            profileDetailInfoViewModel = this@ProfileDetailInfoFragment.profileDetailInfoViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return profileDetailInfoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView runs first, so every listener and observer exists before the view model is
        // asked for the user.
        profileDetailInfoViewModel.getUserState()
    }

    private fun initView() {
        with(profileDetailInfoBinding) {
            txtProfileVersion.text =
                getString(R.string.msg_profile_app_version_name, DeviceUtil.getVersionName(requireContext()))
            btnProfileDetailInfoBack.setOnClickListener { navigateBack() }
            imgProfileAvatarEdit.setOnClickListener {
                AvatarDialogFragment.newInstance().apply {
                    // Any result the dialog sends to its target reaches this fragment's
                    // onActivityResult with REQUEST_AVATAR.
                    setTargetFragment(this@ProfileDetailInfoFragment, REQUEST_AVATAR)
                }.show(parentFragmentManager, "AvatarDialogFragment")
            }
            btnUpdateContinue.setOnClickListener { updateUser() }
            txtProfileChangeAccount.setOnClickListener {
                // Does nothing when the fragment has no activity; otherwise the login screen opens
                // and this activity finishes straight away.
                activity?.let {
                    loginNavigator.openLoginScreen(it, REQUEST_LOGIN, true)
                    it.finish()
                }
            }
            txtProfileDeleteAccount.setOnClickListener {
                startActivity(Intent(activity, ProfileDeleteAccountActivity::class.java))
            }
            txtProfileTerms.setOnClickListener { profileNavigator.openTerms(requireActivity()) }
            txtProfilePrivacy.setOnClickListener { profileNavigator.openPrivacy(requireActivity()) }
        }
        initBirthDaySheet()

        // Only true closes the screen; false or null leaves the form open.
        profileDetailInfoViewModel.updateUserSuccessState.observe(viewLifecycleOwner) {
            if (it == true) {
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        // Every failure other than ServerError is looked up in nickNameMessage, so a failure type
        // not in that list shows the unknown-error text.
        profileDetailInfoViewModel.updateUserErrorState.observe(viewLifecycleOwner) {
            showOKAlertDialog(
                message = if (it is Failure.ServerError) it.errorMsg.toString() else getString(nickNameMessage(it)),
                pBtnTitle = getString(R.string.msg_profile_confirm)
            )
        }
    }

    /**
     * Sends the form as the view model holds it, with the nickname, birthday and gender shown. An
     * empty nickname is refused here, as registration does.
     */
    private fun updateUser() {
        val binding = profileDetailInfoBinding
        // Only null or empty text is refused here, so a nickname made only of spaces gets past
        // this check.
        if (binding.txtProfileNickName.text.isNullOrEmpty()) {
            showOKAlertDialog(message = getString(R.string.nickname_error_blank), pBtnTitle = getString(R.string.msg_profile_confirm))
            return
        }
        // If updateUserLiveData holds null, copy is skipped and updateOrCreateUser receives null.
        profileDetailInfoViewModel.updateOrCreateUser(
            profileDetailInfoViewModel.updateUserLiveData.value?.copy(
                nickname = binding.txtProfileNickName.text.toString(),
                birthday = binding.txtProfileBirthDay.text.toString(),
                gender = when (binding.txtProfileGenre.text.toString()) {
                    // The shown text is compared with the localized labels and sent as "MALE" or
                    // "FEMALE"; any other text is sent as an empty string.
                    getString(R.string.profile_page_gender_male) -> "MALE"
                    getString(R.string.profile_page_gender_female) -> "FEMALE"
                    else -> ""
                }
            )
        )
    }

    /**
     * The birthday sheet slides up over the form; accepting writes the picked day as dd/MM/yyyy.
     */
    private fun initBirthDaySheet() = with(profileDetailInfoBinding) {
        // The sheet layout is bound to the container's first child, so that child has to be at
        // index 0.
        val sheet = SheetChooseBirthDayProfileInfoBinding.bind(bottomSheetChooseBirthdayProfileInfo.getChildAt(0))
        val behavior = BottomSheetBehavior.from(bottomSheetChooseBirthdayProfileInfo)
        // The sheet starts hidden and appears only after a tap on the birthday field.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        txtProfileBirthDay.setOnClickListener {
            val calendar = Calendar.getInstance()
            // When the text does not parse, the let is skipped and the picker opens on today's
            // date.
            txtProfileBirthDay.text.toString().toddMMyyyyDate()?.let { calendar.time = it }
            // maxDate is set again on each opening, so any day after that moment cannot be picked.
            sheet.datePickerBirthDay.maxDate = System.currentTimeMillis()
            // Calendar.MONTH is zero-based like DatePicker's month, so the value passes straight
            // through; for example, 15 March gives month 2.
            sheet.datePickerBirthDay.updateDate(
                calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
            )
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        sheet.pickerCancel.setOnClickListener { behavior.state = BottomSheetBehavior.STATE_HIDDEN }
        sheet.pickerAccept.setOnClickListener {
            with(sheet.datePickerBirthDay) {
                // GregorianCalendar takes the same zero-based month that the picker reports, so no
                // shift is needed.
                txtProfileBirthDay.text = GregorianCalendar(year, month, dayOfMonth).time.toBirthDayString()
            }
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Maps each nickname failure to its message id; null and any other failure give
     * error_profile_un_know.
     */
    private fun nickNameMessage(failure: Failure?): Int = when (failure) {
        is NickNameUnAvailableFailure -> R.string.nickname_exist
        is NickNameInvalidLengthFailure -> R.string.nickname_error_maxlength
        is NickNameSpecialCharacterFailure -> R.string.nickname_error_specialcharacter
        is NickNameDuplicatedFailure -> R.string.nickname_error_duplicated
        is NickNameInvalidWordFailure -> R.string.nickname_error_invalidword
        is NickNameBlankFailure -> R.string.nickname_error_blank
        else -> R.string.error_profile_un_know
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results are handled only by super.
        if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK) {
            // The result is ignored when the intent has no extras or the bundle yields null.
            data?.extras?.let { AvatarDialogBundle().getDataByBundle(it) }?.let {
                profileDetailInfoViewModel.updateAvatar(it.id, it.url)
            }
        }
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("gender")
        fun setGender(spinner: SilapakonMaterialSpinner, userInfo: UserInfo?) {
            // A null user or a null genre binds an empty string.
            SelectGenderHolder(spinner).bind(userInfo?.genre.orEmpty())
        }

        @JvmStatic
        @BindingAdapter("nickName")
        fun setNickName(editText: EditText, userInfo: UserInfo?) {
            // Each new UserInfo overwrites whatever is in the field; a null user or nickname
            // clears it.
            editText.setText(userInfo?.nickName.orEmpty())
        }
    }

    companion object {
        /**
         * Each request code is distinct, so onActivityResult can tell the avatar result from other
         * results.
         */
        private const val REQUEST_AVATAR = 999
        private const val REQUEST_LOGIN = 1005

        fun newInstance(): ProfileDetailInfoFragment {
            return ProfileDetailInfoFragment()
        }
    }
}
