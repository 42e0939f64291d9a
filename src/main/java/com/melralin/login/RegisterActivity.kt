/*
 * Shows the screen where a user sets a nickname, gender and birthday, either to register a new
 * account or to update an existing one. When it is not opened from login, onCreate asks the view
 * model for the stored user so the fields start filled. The confirm button validates the input
 * locally, checks the nickname with the server only if it changed, then registers or updates
 * depending on whether it was opened from login. Each success path sets an activity result
 * carrying the token and finishes, and every failure reaches one dialog mapper.
 */
package com.melralin.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseActivity
import com.melralin.common.extension.ToastDuration
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common.extension.showToast
import com.melralin.common.ui.common.view.SilapakonTextViewBold
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.string.toDateDisplay
import com.melralin.common_jvm.extension.string.toMMddyyyyDate
import com.melralin.common_jvm.extension.string.toddMMyyyyDate
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.login.databinding.ActivityRegisterBinding
import com.melralin.login.models.RegisterUserItem
import com.melralin.login.views.RegisterViewModel
import com.melralin.login.views.SelectGenderHolder
import com.melralin.navigation.login.LoginManager
import com.melralin.repository.users.NickNameBlankFailure
import com.melralin.repository.users.NickNameDuplicatedFailure
import com.melralin.repository.users.NickNameInvalidLengthFailure
import com.melralin.repository.users.NickNameInvalidWordFailure
import com.melralin.repository.users.NickNameSpecialCharacterFailure
import com.melralin.repository.users.NickNameUnAvailableFailure
import java.util.Calendar
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : BaseActivity() {
    private lateinit var binding: ActivityRegisterBinding

    /**
     * True when launched from the login flow; it selects register over update, the result codes
     * and the back-press cleanup.
     */
    private var openFromLogin: Boolean = false
    /**
     * Built on each confirm tap and read later by the nickname success observer, which needs it to
     * be non-null when it fires.
     */
    private var registerUserItem: RegisterUserItem? = null
    /**
     * Not used by this screen except to be handed back unchanged in the update result.
     */
    private var returnId: Int = 0
    private var sharePreference: BasePreference? = null

    /**
     * Used only by registerUser; the update path gets its token from the view model instead.
     */
    private var accessToken: String = ""
    private var loginType: String = ""

    private val mRegisterViewModel: RegisterViewModel by viewModel()

    private val loginManager: LoginManager by inject()

    companion object {
        const val OPEN_FROM_LOGIN = "OPEN_FROM_LOGIN"
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val LOGIN_TYPE = "LOGIN_TYPE"
        const val USER = "USER"
        const val RETURN_ID = "RETURN_ID"
        // HTML for a red asterisk, appended to the nickname label so it reads as required.
        private const val STAR_REQUIRED_TEXT =
            "<font color='#EE0000'>*</font>"
        private const val MIN_YEAR_OLD_TO_READ_COMIC = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and initEvent, which both reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)

        binding.viewModel = mRegisterViewModel
        binding.lifecycleOwner = this

        // Missing extras fall back to false, empty or zero, so a bare launch behaves as a plain
        // update.
        openFromLogin = intent.extras?.getBoolean(OPEN_FROM_LOGIN, false).defaultFalse()
        accessToken = intent.extras?.getString(ACCESS_TOKEN, "").defaultEmpty()
        loginType = intent.extras?.getString(LOGIN_TYPE, "").defaultEmpty()
        returnId = intent.extras?.getInt(RETURN_ID, 0).defaultZero()
        initView()
        initEvent()
        sharePreference = BasePreference(this, "login.dat")
        // A new registration has no stored user to load, so the fields start empty.
        if (!openFromLogin) {
            mRegisterViewModel.getUserState()
        }
    }

    private fun initView() {
        (binding.root.findViewById<View>(R.id.header_title) as SilapakonTextViewBold?)?.text =
            getString(R.string.register_page_title_text)

        (binding.root.findViewById<View>(R.id.header_back)).apply {
            this?.setOnClickListener { onBackPressed() }
        }
        val nickNameLabel = "${binding.tvNickname.text}${STAR_REQUIRED_TEXT}"
        // The flag-taking fromHtml overload needs API 24; older devices use the one-argument form.
        binding.tvNickname.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(nickNameLabel, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(nickNameLabel)
        }
    }

    private fun initEvent() {
        // Fills the form from the stored user; the birthday string goes in unchanged and the
        // gender label is chosen in setGender.
        mRegisterViewModel.userStateLiveData.observe(this,
            {
                mRegisterViewModel.nickName.value = it.nickName.defaultEmpty()
                setGender(it.gender)
                mRegisterViewModel.birthday.value = it.birthDay
            }
        )
        // The pair holds whether the nickname passed and whether the screen came from login, as
        // both the click handler and checkNickNameAvailable receive openFromLogin.
        mRegisterViewModel.checkNickNameSuccessState.observe(this,
            { pair ->
                pair?.let { tempPair ->
                    if (tempPair.first.defaultFalse()) {
                        if (tempPair.second.defaultFalse()) {
                            mRegisterViewModel.registerUser(
                                accessToken,
                                loginType,
                                registerUserItem!!
                            )
                        } else {
                            mRegisterViewModel.updateUser(registerUserItem!!)
                        }
                    }
                }
            })

        mRegisterViewModel.checkNickNameErrorState.observe(this, { error ->
            handleFailureNickName(error)
        })
        // The token and login type are read back from LoginManager and put on the launching
        // intent, which then becomes the result.
        mRegisterViewModel.registerTokenSuccessState.observe(this, {
            it?.let {
                if (it) {
                    showToast(R.string.register_alert_complete, ToastDuration.SHORT)
                    intent.putExtra(ACCESS_TOKEN, loginManager.accessToken())
                    intent.putExtra(LOGIN_TYPE, loginManager.loginType())
                    if (openFromLogin) {
                        // A login caller gets code 9000 instead of RESULT_OK.
                        setResult(9000, intent)
                    } else {
                        setResult(Activity.RESULT_OK, intent)
                    }
                    finish()
                }
            }
        })

        // A null token is ignored; a token finishes the screen with a new result intent that also
        // carries returnId.
        mRegisterViewModel.updateTokenSuccessState.observe(this, { accessTokenString ->
            accessTokenString?.let {
                val intent = Intent()
                intent.putExtra(ACCESS_TOKEN, accessTokenString)
                intent.putExtra(RETURN_ID, returnId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        mRegisterViewModel.registerErrorState.observe(this, { error ->
            handleFailureNickName(error)
        })

        // Invalid input makes getInputValue show its own dialog and return null, so nothing is
        // sent.
        binding.registerBtnConfirm.setOnClickListener {
            registerUserItem = getInputValue()
            registerUserItem?.let {
                Log.d("RegisterActivity", " -> register_btn_confirm $registerUserItem")

                val userState = mRegisterViewModel.userStateLiveData.value
                val lastNickName = userState?.nickName.defaultEmpty()

                // An unchanged nickname skips the server check by posting a success pair directly.
                // With no loaded user, lastNickName is empty, and since empty nicknames fail
                // validation the check always runs.
                if (it.nickName != lastNickName) {
                    mRegisterViewModel.checkNickNameAvailable(registerUserItem!!.nickName, openFromLogin)
                } else {
                    mRegisterViewModel.checkNickNameSuccessState.value = Pair(true, openFromLogin)
                }
            }
        }

        // The field's current text seeds the picker, so reopening starts at the chosen date.
        binding.registerEditBirthday.setOnClickListener {
            showBirthDayPicker(binding.registerEditBirthday.text.toString())
        }
    }

    /**
     * Maps failures from both the nickname check and the register call to alert dialogs. A
     * ServerError shows the server's own message; any other type, including null, shows the
     * blank-nickname message.
     */
    private fun handleFailureNickName(error: Failure?) {
        when (error) {
            is Failure.ServerError -> {
                showOKAlertDialog(
                    error.errorMsg.toString(),
                    getString(R.string.OK),
                )
            }
            is NickNameUnAvailableFailure -> {
                showOKAlertDialog(
                    getString(R.string.nickname_exist),
                    getString(R.string.OK)
                )
            }
            is NickNameInvalidLengthFailure -> {
                showOKAlertDialog(
                    getString(R.string.nickname_error_maxlength),
                    getString(R.string.OK)
                )
            }
            is NickNameSpecialCharacterFailure -> {
                showOKAlertDialog(
                    getString(R.string.nickname_error_specialcharacter),
                    getString(R.string.OK)
                )
            }
            is NickNameDuplicatedFailure -> {
                showOKAlertDialog(
                    getString(R.string.nickname_error_duplicated),
                    getString(R.string.OK)
                )
            }
            is NickNameInvalidWordFailure -> {
                showOKAlertDialog(
                    getString(R.string.nickname_error_invalidword),
                    getString(R.string.OK)
                )
            }
            is NickNameBlankFailure -> {
                showOKAlertDialog(
                    getString(R.string.nickname_error_blank),
                    getString(R.string.OK)
                )
            }
            else -> {
                showOKAlertDialog(
                    getString(R.string.nickname_error_blank),
                    getString(R.string.OK)
                )
            }
        }
    }

    /**
     * An empty gender leaves the label untouched; "M" selects the male label and any other
     * non-empty value the female one.
     */
    private fun setGender(gender: String) {
        if (gender.isNotEmpty()) {
            val isMale = gender == "M"
            mRegisterViewModel.gender.value =
                getString(if (isMale) R.string.register_page_gender_male else R.string.register_page_gender_female)
        }

        val genderHolder = SelectGenderHolder(binding.registerEditGender)
        genderHolder.bind(gender)
    }

    private fun showBirthDayPicker(currentDate: String) {
        var year: Int
        var month: Int
        var day: Int
        try {
            // Parses the field as day/month/year; a parse failure or a null result, which makes
            // the Date cast throw, falls back to today.
            val tempDate = currentDate.toddMMyyyyDate()
            year = DateFormat.format("yyyy", tempDate as Date).toString().toInt()
            month = DateFormat.format("MM", tempDate).toString().toInt()
            day = DateFormat.format("dd", tempDate).toString().toInt()
        } catch (e: Exception) {
            val calendar = Calendar.getInstance()
            year = calendar[Calendar.YEAR]
            // Calendar.MONTH is zero-based, month is kept one-based here
            month = calendar[Calendar.MONTH] + 1
            day = calendar[Calendar.DAY_OF_MONTH]
            e.printStackTrace()
        }

        // A birth year in the future is moved back to the current year
        val calendar = Calendar.getInstance()
        // Example: a parsed year three beyond the current one gives -3, and adding it brings the
        // year back to the current one; past years are left alone.
        val yearDisModalOld = calendar[Calendar.YEAR] - year
        if (yearDisModalOld == 0) {
            year += 0
        } else if (yearDisModalOld <= 0) {
            year += yearDisModalOld
        }


        // DatePickerDialog months are zero-based, so month is passed as month - 1 and m + 1
        // rebuilds the one-based month/day/year string.
        DatePickerDialog(this, R.style.DialogBirthDayTheme, { _, y, m, d ->
            val dateFormat = "${(m + 1)}/$d/$y"
            val birthday = dateFormat.toMMddyyyyDate()

            // Only a date before now is written to the field; anything else leaves the field as it
            // was and shows a toast.
            if (Date().after(birthday)) {
                binding.registerEditBirthday.setText(dateFormat.toDateDisplay())
            } else {
                showToast("Day incorrect", ToastDuration.LONG)
            }


        }, year, month - 1, day).apply {
            this.show()
        }
    }

    /**
     * Returns null when validation fails; otherwise maps the shown gender label to "MALE" or
     * "FEMALE", or to an empty string when no label matches.
     */
    private fun getInputValue(): RegisterUserItem? {
        val isValid = isValidInput()

        if (!isValid) {
            return null
        }

        val tempGender = binding.registerEditGender.text.toString()

        val gender = when (tempGender) {
            getString(R.string.register_page_gender_male) -> "MALE"
            getString(R.string.register_page_gender_female) -> "FEMALE"
            else -> ""
        }
        // The nickname and birthday come from the view model's fields, not straight from the views
        // that isValidInput reads.
        return RegisterUserItem(
            nickName = mRegisterViewModel.nickName.value.defaultEmpty(),
            gender = gender,
            birthday = mRegisterViewModel.birthday.value.defaultEmpty(),
            email = mRegisterViewModel.registerUserInfo.email
        )
    }

    /**
     * Checks run in order and stop at the first failure, so each tap shows at most one dialog.
     */
    private fun isValidInput(): Boolean {
        val tempNickName = binding.registerEditNickName.text.toString()
        // matches requires the whole string: one character from the set, then one or more word
        // characters (letters, digits or underscore). So "a" fails for being one character, ".ab"
        // passes, and "a.b" fails because the dot comes after the first position.
        val pattern = Regex("""([a-zA-Z0-9_.,-])\w+""")

        if (TextUtils.isEmpty(tempNickName)) {
            showOKAlertDialog(
                getString(R.string.nickname_error_blank),
                getString(R.string.invalid_input_accept)
            )

            return false
        } else if (tempNickName.length > 15) {
            showOKAlertDialog(
                getString(R.string.nickname_error_maxlength),
                getString(R.string.invalid_input_accept)
            )

            return false
        } else if (!pattern.matches(tempNickName)) {
            showOKAlertDialog(
                getString(R.string.nickname_error_specialcharacter),
                getString(R.string.invalid_input_accept)
            )

            return false
        }
        return true
    }

    /**
     * Leaving from login clears the synced token and login type, sets the kicked flag in login.dat
     * and returns 9003 with an empty intent before the normal back handling finishes the screen.
     */
    override fun onBackPressed() {
        if (openFromLogin) {
            val syncBaseVOManager: SyncBaseVOManager by inject()
            syncBaseVOManager.syncAccessToken("")
            syncBaseVOManager.syncLoginType("")

            sharePreference?.put("PREFERENCE_KEY_IS_KICKED", true)
            setResult(9003, Intent())
        }
        super.onBackPressed()
    }
}
