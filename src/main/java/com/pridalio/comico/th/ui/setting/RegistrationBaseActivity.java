/*
 * Collects a nickname, birthday and gender, then registers a new account or updates an existing
 * profile. onCreate reads an access token, an optional user state object and login-origin flags
 * from the intent, and initView fills the form and puts a character filter on the nickname field.
 * The register button runs checkValidate and then checkNickname. That method sends a new user
 * through a server nickname check into startRegistration, and an existing user into updateUser.
 * The listener fields handle the server replies: they read the pNickName, pBirthday and pGender
 * fields that getInputValue fills earlier, and they finish the activity with a result.
 */
package com.pridalio.comico.th.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melralin.navigation.login.LoginManager;
import com.facebook.appevents.AppEventsLogger;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.events.RegisterAnalyticEvent;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.ui.common.view.SilapakonMaterialSpinner;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class RegistrationBaseActivity extends BaseActivity {

    public static final String NEO_ID = "id";
    /**
     * Server error codes for nicknames; getErrorString maps each of these to a localized message,
     * and any other code to the nickname_exist text.
     */
    private static final String INVALID_BLANK_NICKNAME = "validation.blank.nickname";
    private static final String INVALID_LENGTH_NICKNAME = "validation.length.nickname";
    private static final String INVALID_WORD_NICKNAME = "validation.contain.specialCharacter";
    private static final String INVALID_INVALIDWORD_NICKNAME = "validation.invalidword.nickname";
    private static final String INVALID_DUPLICATE_NICKNAME = "validation.duplicate.nickname";

    @BindView(R.id.tvNickname)
    TextView mTitleNickname;

    @BindView(R.id.reg_input_nickname)
    EditText mEditNickname;

    @BindView(R.id.reg_input_birthday)
    TextView mEditBirthday;

    @BindView(R.id.reg_gender)
    MaterialSpinner mEditGender;
    /**
     * Profile passed in the intent under "USER". When it is null, checkNickname takes the
     * new-registration path. When it is set, updateUser compares against it and listenerUpdate
     * writes the edits back into it.
     */
    protected UserStateVO mUserStateVO;
    private String mAccessToken = null;
    /**
     * Filled by checkNickname and getInputValue before any server call; the listeners read them
     * when replies arrive, so they must be set before a request is sent.
     */
    private String pNickName;
    private String pGender;
    private String pBirthday;
    private String fromLoginMethod;
    /**
     * Both stay at their defaults (false and null) when the intent carries no extras.
     */
    private boolean fromLogin;
    private LoginManager loginManager = KoinJavaComponent.get(LoginManager.class);

    /**
     * Removes every character that is not Thai, alphabetic per Utils, a digit, '_' or '-', so
     * typed or pasted "ab c!" becomes "abc".
     */
    private InputFilter mNicknameFilter = new InputFilter() {
        private boolean isNickname(char c) {
            return Utils.isThai(c)            // ถ้ามีอยู่ในภาษาไทย
                    || Utils.isAlphabet(c)      // ถ้ามีอยู่ในอักษรละติน หรือ ยูนิโค้ด
                    || Character.isDigit(c)     // ถ้าเป็นเลข 1234
                    || '_' == c                 // ถ้าเป็นขีดเส้นใต้ gdojgfo_.
                    || '-' == c                 // ถ้าเป็นขีดยาว -----
                    ;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            SpannableStringBuilder builder = null;
            Editable editable;
            if (source instanceof Editable) {
                editable = (Editable) source;
            } else {
                editable = builder = new SpannableStringBuilder(source);
                if (source instanceof Spanned) {
                    // Keeps the source's spans on the copy at the same offsets.
                    TextUtils.copySpansFrom((Spanned) source, start, end, null, builder, start);
                }
            }
            // The index advances only when a character is kept, because a delete shifts the next
            // character into slot i. For "a!b": i=0 keeps 'a', i=1 deletes '!' to give "ab", then
            // i stays 1 and checks 'b'.
            for (int i = 0; i < editable.length(); ) {
                if (!isNickname(editable.charAt(i))) {
                    editable.delete(i, i + 1);
                } else {
                    ++i;
                }
            }
            // Returns the edited text even when nothing was removed, so it always replaces the
            // typed range.
            return editable;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_registration);
        // Fields must be bound before initView, which reads them.
        ButterKnife.bind(this);
        mAccessToken = getIntent().getStringExtra("access_token");
        mUserStateVO = (UserStateVO) getIntent().getSerializableExtra("USER");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromLogin = extras.getBoolean("fromLogin", false);
            fromLoginMethod = extras.getString("fromLoginMethod", "");
        }
        initView();
    }

    /**
     * Protected hook that returns null here. A null value makes updateUser and
     * listenerCheckAndUpdate keep the profile's email, and makes startRegistration send "".
     */
    protected String getEmail() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Temp token and kicked flag are reset only for a logged-in session; the keyboard is
        // hidden in every case.
        if (loginManager.isLogged()) {
            Utils.setTempAccessToken("");
            Utils.setIsKickedFromServer(false);
        }
        DisplayUtil.hideSoftInput(this, getCurrentFocus());
        super.onDestroy();
    }

    protected void initView() {
        if (mUserStateVO != null) {
            // A guest profile (status containing "G") with no old nickname starts with a blank
            // field; every other profile shows its current nickname.
            if (mUserStateVO.getGuestStatus().contains("G")) {
                if (mUserStateVO.getOLDNICKNAME() == null) {
                    mEditNickname.setText("");
                } else {
                    mEditNickname.setText(mUserStateVO.getNickname());
                }
            } else {
                mEditNickname.setText(mUserStateVO.getNickname());
            }
            // A stored birthday that is empty or the literal text "null" is shown as blank.
            mEditBirthday.setText(!"null".equals(mUserStateVO.getBirthday())
                    && !TextUtils.isEmpty(mUserStateVO.getBirthday()) ? mUserStateVO.getBirthday() : "");
            // The spinner lists the stored gender first; without a profile, the empty string gives
            // the list with the choose placeholder.
            new SelectGenderHolder(mEditGender).bind(mUserStateVO.getGender());
        } else {
            new SelectGenderHolder(mEditGender).bind("");
        }
        // Appends a red asterisk to the title's current text, so each call of initView adds
        // another one.
        mTitleNickname.setText(DisplayUtil.fromHtml(mTitleNickname.getText().toString() + "<font color='#EE0000'>*</font>"));
        final InputFilter[] FILTERS = new InputFilter[]{mNicknameFilter};
        // setFilters replaces the field's whole filter array, so this filter becomes the only one
        // on the nickname field.
        mEditNickname.setFilters(FILTERS);
    }

    @OnClick(R.id.reg_input_birthday)
    public void clickBirthday() {
        // The picker starts from the birthday text already shown, and the chosen date string is
        // written back into the field.
        PopupUtil.showBirthPickerDialog(mEditBirthday.getText().toString(), this, new EventListener.BaseListener<String>() {
            @Override
            public void onComplete(String dateFomatMDY) {
                mEditBirthday.setText(dateFomatMDY);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The birthday field is declared as a TextView, so the cast is guarded and
                // collapse runs only for that spinner subtype.
                if (mEditBirthday instanceof SilapakonMaterialSpinner) {
                    ((SilapakonMaterialSpinner) mEditBirthday).collapse();
                }
            }
        });
    }

    // hiden keyboard
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Hides the keyboard when a touch ends outside the focused EditText. The event is always
        // passed on to super afterwards.
        View view = getCurrentFocus();
        if (view != null && (view instanceof EditText)) {

            int location[] = new int[2];
            view.getLocationOnScreen(location);
            // Converts the screen point into the parent coordinates that getLeft/getTop use.
            // Example: with left 20, on-screen x 50 and rawX 60, x = 60 + 20 - 50 = 30, which lies
            // inside [20, right).
            float x = ev.getRawX() + view.getLeft() - location[0];
            float y = ev.getRawY() + view.getTop() - location[1];

            if (x < view.getLeft() || x >= view.getRight()
                    || y < view.getTop() || y > view.getBottom()) {

                int action = ev.getAction();
                // Acts only on ACTION_UP, so a drag that starts outside the field does not drop
                // focus halfway through.
                if (action == MotionEvent.ACTION_UP) {
                    DisplayUtil.hideSoftInput(this, getCurrentFocus());
                    view.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(R.id.reg_button)
    public void register() {
        // A false result from checkValidate stops the flow before the loading popup appears.
        if (!checkValidate()) {
            return;
        }
        checkNickname();
    }

    @OnClick(R.id.close_button_img)
    public void close() {
        // Clears the temp token and finishes without setting a result.
        Utils.setTempAccessToken("");
        finish();
    }

    protected boolean checkValidate() {
        return true;
    }

    private String checkAndGetEditText(final TextView editText, boolean required, int resId) {
        // A resId of 0 or less gives a null error message.
        return checkAndGetEditText(editText, required, 0 < resId ? this.getString(resId) : null);
    }

    /**
     * Returns the field's text, or null when the field is required and empty. In that case it also
     * shows an OK dialog whose button refocuses the field and forces the keyboard open.
     */
    private String checkAndGetEditText(final TextView editText, boolean required, String errorMsg) {

        String val = editText.getText().toString();

        if (required && Utils.isEmpty(val)) {
            Dialog dialog = PopupUtil.getDialogOK(this, errorMsg, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    editText.requestFocus();
                    final InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // the first parameter is the view you want to focus to
                    int showFormOption = InputMethodManager.SHOW_FORCED;
                    imm.showSoftInput(editText, showFormOption);
                    imm.showSoftInputFromInputMethod(editText.getApplicationWindowToken(), showFormOption);
                }
            });

            if (dialog != null) {
                dialog.show();
            }
            return null;
        }
        return val;
    }

    private void checkNickname() {
        // The loading popup opened here is dismissed by the listeners' callbacks.
        PopupUtil.showLoading(this);

        if (fromLogin) {
            // On the login path, local checks run in order: more than 15 characters, then a quote,
            // caret or percent sign, then an empty field. Each failure shows its own dialog.
            if (mEditNickname.length() > 15) {
                PopupUtil.getDialogOKChangeNameFail(this, getResources().getString(R.string.nickname_error_maxlength), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            } else if (mEditNickname.getText().toString().contains("\"") || mEditNickname.getText().toString().contains("^") || mEditNickname.getText().toString().contains("%")) {
                PopupUtil.getDialogOKChangeNameFail(this, getResources().getString(R.string.nickname_error_specialcharacter), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            } else {
                pNickName = this.checkAndGetEditText(mEditNickname, true, R.string.temp_empty_nickname);
                if (pNickName == null) {
                    // checkAndGetEditText has already shown its own dialog, so an empty nickname
                    // produces two dialogs here.
                    PopupUtil.getDialogOKChangeNameFail(this, getResources().getString(R.string.nickname_error_blank), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    return;
                }

                getInputValue();
                String accesstoken = mAccessToken;
                // Without a profile, the availability check leads through listenerCheckAndRegister
                // to startRegistration; with a profile, updateUser decides.
                if (mUserStateVO == null) {
                    Utils.checkNicknameAvailable(accesstoken, pNickName, listenerCheckAndRegister);
                } else {
                    updateUser(accesstoken);
                }
            }
        } else {
            // Outside the login flow the local checks are skipped; updateUser does nothing when
            // mUserStateVO is null.
            pNickName = mEditNickname.getText().toString();
            getInputValue();
            updateUser(mAccessToken);
        }
    }

    private void getInputValue() {
        pBirthday = mEditBirthday.getText().toString();

        // Maps gender by comparing the spinner text with the localized labels: male gives "M",
        // female gives "F", and anything else, such as the choose placeholder, gives "".
        if (mEditGender.getText().toString().equals(getString(R.string.register_page_gender_male))) {
            pGender = "M";
        } else if (mEditGender.getText().toString().equals(getString(R.string.register_page_gender_female))) {
            pGender = "F";
        } else {
            pGender = "";
        }
    }

    private void updateUser(String ACCESS_TOKEN) {
        if (mUserStateVO != null) {
            String backEndName = mUserStateVO.getNickname();
            Utils.ToastAnalyticTrace("", "FUNCTION", "UPDATE_PROFILE", backEndName);

            // An unchanged, non-empty nickname skips the server availability check and sends "" as
            // the nickname. The email is sent as "" when getEmail matches the profile email, and
            // as the new value when it differs. For example, profile "a@x" with getEmail "a@x"
            // sends "".
            if (!TextUtils.isEmpty(pNickName) && pNickName.equals(backEndName)) {
                // nickname not updated
                String email = mUserStateVO.getEmail();
                if (getEmail() != null) {
                    if (getEmail().equals(email)) {
                        email = "";
                    } else {
                        email = getEmail();
                    }
                }

                Utils.updateUser("", pBirthday, pGender, email, listenerUpdate);
            } else {
                // check nickname
                Utils.checkNicknameAvailable(ACCESS_TOKEN, pNickName, listenerCheckAndUpdate);
            }
        }
    }

    /**
     * Handles the availability reply for an existing profile, then sends the update through
     * listenerUpdate.
     */
    private EventListener.BaseListener listenerCheckAndUpdate = new EventListener.BaseListener<JSONObject>() {

        @Override
        public void onComplete() {
            String registerEmail = mUserStateVO.getEmail();

            if (getEmail() != null) {
                if (getEmail().equals(registerEmail)) {
                    registerEmail = "";
                } else {
                    registerEmail = getEmail();
                }
            }
            // Sends "" instead of an unchanged nickname.
            if (pNickName.equals(mUserStateVO.getNickname())) {
                Utils.updateUser("", pBirthday, pGender, registerEmail, listenerUpdate);
            } else {
                Utils.updateUser(pNickName, pBirthday, pGender, registerEmail, listenerUpdate);
            }
        }

        @Override
        public void onComplete(JSONObject result) {
            // An empty "message" means the nickname is available. Any other message is treated as
            // a 400 error with that text as the code. A reply without "message" triggers neither
            // branch.
            if (result.has("message")) {
                try {
                    String errorMessage = result.getString("message");
                    if (errorMessage.length() == 0) {
                        onComplete();
                    } else {
                        onError(400, errorMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(final int httpStatusCode, final String code) {
            // Dialog work is posted to the UI thread. Only status 400 shows a mapped message;
            // other codes just close the loading popup.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PopupUtil.dismissDialog();
                    if (httpStatusCode == 400) {
                        PopupUtil.getDialogOK(Constant.topActivity, getErrorString(code), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).show();
                    }
                }
            });
        }
    };

    /**
     * Same reply handling as listenerCheckAndUpdate, but an available nickname leads into
     * startRegistration with the stored form values.
     */
    private EventListener.BaseListener listenerCheckAndRegister = new EventListener.BaseListener<JSONObject>() {

        @Override
        public void onComplete() {
            startRegistration(pNickName, pBirthday, pGender);
        }

        @Override
        public void onComplete(JSONObject result) {
            if (result.has("message")) {
                try {
                    String errorMessage = result.getString("message");
                    if (errorMessage.length() == 0) {
                        onComplete();
                    } else {
                        onError(400, errorMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(final int httpStatusCode, final String code) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PopupUtil.dismissDialog();
                    if (httpStatusCode == 400) {
                        PopupUtil.getDialogOK(Constant.topActivity, getErrorString(code), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).show();
                    }
                }
            });
        }
    };

    /**
     * On success it resets the kicked flag and temp token, logs the registration event to the
     * Facebook SDK and to AppAnalytics, shows a toast and finishes.
     */
    private EventListener.BaseListener listenerRegister = new EventListener.BaseListener() {
        @Override
        public void onComplete() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.setIsKickedFromServer(false);
                    Utils.setTempAccessToken("");
                    AppEventsLogger logger = AppEventsLogger.newLogger(getApplicationContext());
                    Bundle parameters = new Bundle();
                    parameters.putString("fb_mobile_complete_registration", "REGISTRATION_METHOD");
                    logger.logEvent("fb_mobile_complete_registration", 0.0, parameters);

                    RegisterAnalyticEvent registerAnalyticEvent = new RegisterAnalyticEvent(fromLoginMethod);
                    AppAnalytics.getInstance().logEvent(registerAnalyticEvent);

                    PopupUtil.dismissDialog();
                    ToastUtil.showShort(Constant.topActivity, R.string.register_alert_complete);
                    // The login flow returns result code 911 with the token under
                    // "access_token_sns" and records the new-user flag in "login.dat"; otherwise
                    // it returns RESULT_OK with "access_token".
                    if (fromLogin) {
                        Intent intent = new Intent();
                        intent.putExtra("access_token_sns", mAccessToken);
                        setResult(911, intent);
                        PreferenceManager.instance.pref("login.dat").setBoolean(Constant.PREFERENCE_NEW_USER, true).save();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("access_token", mAccessToken);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
            });
        }

        @Override
        public void onError(int httpStatusCode, String code) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PopupUtil.dismissDialog();
                }
            });
        }
    };

    private EventListener.BaseListener listenerUpdate = new EventListener.BaseListener() {
        // Copies the nickname and birthday straight from the fields, and stores the profile in
        // BaseVO.mUserStateVO for other screens, before finishing with RESULT_OK.
        @Override
        public void onComplete() {
            if (mUserStateVO != null) {
                mUserStateVO.setNickname(mEditNickname.getText().toString());
                // The gender sent to the server is written back, "" for the choose placeholder.
                mUserStateVO.setGender(pGender);
                mUserStateVO.setBirthday(mEditBirthday.getText().toString());
                BaseVO.mUserStateVO = mUserStateVO;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PopupUtil.dismissDialog();
                }
            });
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onError(int httpStatusCode, String code) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PopupUtil.dismissDialog();
                }
            });
            // Code -1003 shows a message mapped through getErrorString; any other status shows the
            // code text itself.
            if (httpStatusCode == -1003) {
                PopupUtil.getDialogOK(Constant.topActivity, getErrorString(code), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
            } else {
                PopupUtil.getDialogOKChangeNameFail(RegistrationBaseActivity.this, code, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        }
    };

    /**
     * Matches exact codes only; an unknown or empty code falls through to the nickname_exist text.
     */
    private String getErrorString(String code) {
        switch (code) {
            case INVALID_BLANK_NICKNAME:
                return getString(R.string.nickname_error_blank);
            case INVALID_DUPLICATE_NICKNAME:
                return getString(R.string.nickname_error_duplicated);
            case INVALID_LENGTH_NICKNAME:
                return getString(R.string.nickname_error_maxlength);
            case INVALID_INVALIDWORD_NICKNAME:
                return getString(R.string.nickname_error_invalidword);
            case INVALID_WORD_NICKNAME:
                return getString(R.string.nickname_error_specialcharacter);
            default:
                return getString(R.string.nickname_exist);
        }
    }

    private void startRegistration(final String nickname, final String birthday, final String gender) {
        // A non-empty "access_token" extra means an account creation through setRegister, which
        // takes gender before birthday. Without it, the profile is updated with the getEmail value
        // or "".
        String accesstoken = getIntent().getStringExtra("access_token");
        if (!TextUtils.isEmpty(accesstoken)) {
            Utils.setRegister(mAccessToken, nickname, gender, birthday, listenerRegister);
        } else {
            String email = getEmail() != null ? getEmail() : "";
            Utils.updateUser(nickname, birthday, gender, email, listenerUpdate);
        }
    }

}
