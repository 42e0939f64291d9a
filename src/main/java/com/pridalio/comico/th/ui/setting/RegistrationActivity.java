/*
 * Lets a user set a nickname, gender and birthday, either to finish sign-up or to edit an existing
 * profile. onCreate reads the access token, the two hide flags, an optional UserStateVO and
 * fromLogin from the intent, and initView then fills the views and installs the gender listener
 * and the nickname filter. The register button runs checkNickname. It checks length and forbidden
 * characters locally, then either calls Utils.checkNicknameAvailable before startRegistration (no
 * UserStateVO) or calls Utils.updateUser directly. The listenerRegister and listenerUpdate
 * callbacks hide the progress layout; on success they set a result and finish.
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
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.tune.Tune;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends BaseActivity {

	/*
	 * PRIVATE PROPERTIES
	 */
	private static final String INVALID_BLANK_NICKNAME = "validation.blank.nickname";
	/**
	 * These keys and the blank-nickname key above are the server messages that checkNickname maps
	 * to code 400, which shows the nickname-exists dialog.
	 */
	private static final String INVALID_LENGTH_NICKNAME = "validation.length.nickname";
	private static final String INVALID_INVALIDWORD_NICKNAME = "validation.invalidword.nickname";
	private static final String INVALID_DUPLICATE_NICKNAME = "validation.duplicate.nickname";
	private static final String INVALID_WORD_NICKNAME ="validation.contain.specialCharacter";

	/**
	 * Token from the launching intent; it is passed to the availability check and to setRegister,
	 * and is returned in the result intent after registration.
	 */
	private String mAccessToken = null;
	/**
	 * When true the birthday and gender section is hidden, and empty strings are sent for both.
	 */
	private boolean isHideChangeInfo;
	/**
	 * When true the nickname section is hidden, and an empty nickname no longer stops
	 * checkNickname.
	 */
	private boolean isHideChangeName;
	/**
	 * Selects result code 911 with extra access_token_sns instead of RESULT_OK with extra
	 * access_token.
	 */
	private boolean fromLogin;
	/**
	 * Date the birthday picker opens at; the month is zero-based as in Calendar.
	 */
	private int cYear;
	private int cMonthOfYear;
	private int cDateOfMonth;

	@BindView(R.id.reg_gender)MaterialSpinner mEditGender;
	@BindView(R.id.progress_layout)View mProgressBar;
	@BindView(R.id.reg_input_nickname)EditText mEditNickname;
	@BindView(R.id.reg_input_birthday)TextView mEditBirthday;
	@BindView(R.id.layout_change_name)LinearLayout mLayoutChangeName;
	@BindView(R.id.layout_change_info)LinearLayout mLayoutChangeInfo;
	/**
	 * Profile from the USER extra; non-null means edit mode, which calls updateUser directly, and
	 * null means a new registration that first checks nickname availability.
	 */
	private UserStateVO mUserStateVO;

	/**
	 * Set once the spinner no longer needs its placeholder item removed, so the list is rebuilt at
	 * most once.
	 */
	private boolean isSelectGender;

	/**
	 * Keeps only Thai letters, alphabet letters, digits, underscore and hyphen in text typed or
	 * pasted into the nickname field.
	 */
	private InputFilter mNicknameFilter = new InputFilter() {

		private boolean isNickname(char ch) {
			return Utils.isThai(ch) || Utils.isAlphabet(ch) || Character.isDigit(ch) || ('_' == ch || '-' == ch);
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {

			Editable ed;
			// An editable source is changed in place; any other source is copied, with its spans,
			// into a builder so characters can be deleted from it.
			if (source instanceof Editable) {
				ed = (Editable) source;
			} else {
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						source);
				if (source instanceof Spanned) {
					TextUtils.copySpansFrom((Spanned) source, start, end,
							null, ssb, start);
				}

				ed = ssb;
			}

			// Drop every character that is not allowed in a nickname
			for (int u = 0; u < ed.length();) {
				char ch = ed.charAt(u);
				// The index advances only past a kept character, because a delete shifts the next
				// character into position u; for "a!b", u goes 0, 1, stays at 1 after deleting
				// '!', then 2, giving "ab".
				if (isNickname(ch)) {
					u++;
				} else {
					ed.delete(u, u + 1);
				}
			}
			// Always returns the filtered text rather than null, so it replaces the inserted range
			// even when nothing was dropped.
			return ed;
		}
	};
	/**
	 * On the first pick from the list that has the placeholder, replaces it with a two-item list:
	 * position 1 puts male first, any other position puts female first.
	 */
	private MaterialSpinner.OnItemSelectedListener onSelectGender = new MaterialSpinner.OnItemSelectedListener() {

		@Override
		public void onItemSelected(MaterialSpinner view, int position,
				long id, Object item) {
			if (!isSelectGender) {
				isSelectGender = true;
				// Position 1 also removes this listener and sets the shown text to male.
				if (position == 1) {
					mEditGender.setItems(new String[] {
							getString(R.string.register_page_gender_male),
							getString(R.string.register_page_gender_female)
					});
					mEditGender.setOnItemSelectedListener(null);
					mEditGender.setText(getString(R.string.register_page_gender_male));
				} else {
					mEditGender.setItems(new String[] {
							getString(R.string.register_page_gender_female),
							getString(R.string.register_page_gender_male)
					});
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_registration);
		ButterKnife.bind(this);
		// Extras are read before initView, which depends on the hide flags and mUserStateVO.
		mAccessToken = getIntent().getStringExtra("access_token");
		isHideChangeInfo = getIntent().getBooleanExtra("HIDE_CHANGE_INFO", false);
		isHideChangeName = getIntent().getBooleanExtra("HIDE_CHANGE_NAME", false);
		mUserStateVO = (UserStateVO) getIntent().getSerializableExtra("USER");

		// getExtras returns null when the intent carries no extras, so fromLogin then stays false.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			fromLogin = extras.getBoolean("fromLogin", false);
		}

		initView();
	}

	@Override
	protected void onDestroy() {
		// The temporary token and kicked flag are cleared here only when Constant reports a login;
		// close clears the token unconditionally.
		if(Constant.isLogin()){
			Utils.setTempAccessToken("");
			Utils.setIsKickedFromServer(false);
		}
		hideSoftInput();
		super.onDestroy();
	}

	public void hideSoftInput() {
		// Any exception, such as a null focused view when nothing holds focus, is swallowed so
		// hiding the keyboard never fails the caller.
		try {
			View focusedView = getCurrentFocus();
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			mInputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
		} catch (Exception e) {
		}
	}

	/*
	 * PRIVATE METHODS
	 */
	private void initView() {
		mLayoutChangeName.setVisibility(isHideChangeName ? View.GONE : View.VISIBLE);
		mLayoutChangeInfo.setVisibility(isHideChangeInfo ? View.GONE : View.VISIBLE);
		// With a profile, the list starts with the stored gender, or with the placeholder when the
		// gender is empty. isSelectGender is set so the list is not rebuilt on selection.
		if (mUserStateVO != null) {
			mEditNickname.setText(mUserStateVO.getNickname());
			// Any non-empty gender other than "M" is treated as female.
			boolean isMale = "M".equals(mUserStateVO.getGender());
			isSelectGender = true;
			if (isMale) {
				mEditGender.setItems(new String[] {
						getString(R.string.register_page_gender_male),
						getString(R.string.register_page_gender_female)
				});
			} else if (!TextUtils.isEmpty(mUserStateVO.getGender())) {
				mEditGender.setItems(new String[] {
						getString(R.string.register_page_gender_female),
						getString(R.string.register_page_gender_male)
				});
			} else {
				mEditGender.setItems(new String[] {
						getString(R.string.register_page_gender_choose),
						getString(R.string.register_page_gender_male),
						getString(R.string.register_page_gender_female)
				});
			}
			if (!TextUtils.isEmpty(mUserStateVO.getGender())) {
				mEditGender.setText(isMale ? getString(R.string.register_page_gender_male)
						: getString(R.string.register_page_gender_female));
			}
			// A birthday that is empty or the literal string "null" leaves the field blank.
			mEditBirthday.setText(!"null".equals(mUserStateVO.getBirthday()) && !TextUtils.isEmpty(mUserStateVO.getBirthday()) ? mUserStateVO.getBirthday() : "");
		} else {
			// New registration: the placeholder comes first, and isSelectGender stays false so the
			// first pick drops it.
			mEditGender.setItems(new String[] {
					getString(R.string.register_page_gender_choose),
					getString(R.string.register_page_gender_male),
					getString(R.string.register_page_gender_female)
			});
		}
		// The filter is attached after the stored nickname is set, so it applies only to later
		// edits.
		mEditGender.setOnItemSelectedListener(onSelectGender);
		mEditNickname.setFilters(new InputFilter[] { mNicknameFilter });
	}

	@OnClick(R.id.reg_input_birthday)
	public void clickBirthday() {

		// Opens the picker at the field's date when it parses as yyyy-MM-dd, e.g. "1990-05-17"
		// gives 1990, 4 (May, zero-based) and 17; otherwise, including an empty field, it opens at
		// today's date.
		try {
			SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy-MM-dd");
			Date date = yearFormatter.parse(mEditBirthday.getText().toString());
			cYear = Integer.parseInt((String) DateFormat.format("yyyy", date));
			cMonthOfYear = Integer.parseInt((String) DateFormat.format("MM", date)) - 1;
			cDateOfMonth = Integer.parseInt((String) DateFormat.format("dd", date));
		} catch (ParseException e) {
			Calendar c = Calendar.getInstance();
			cYear = c.get(Calendar.YEAR);
			cMonthOfYear = c.get(Calendar.MONTH);
			cDateOfMonth = c.get(Calendar.DAY_OF_MONTH);
			e.printStackTrace();
		}

		PopupUtil.showBirthPickerDialog(RegistrationActivity.this, cYear, cMonthOfYear, cDateOfMonth, new EventListener.EventRemoveGoodCommentListener() {
			@Override
			public void onComplete(String dateFomatMDY) {
				// The picker's date string is written straight into the field.
				mEditBirthday.setText(dateFomatMDY);
			}
		});
	}

	@OnClick(R.id.registration_layout_container)
	public void clickLayout() {
		hideSoftInput();
	}

	@OnClick(R.id.reg_button)
	public void register() {
		checkNickname();
	}

	@OnClick(R.id.close_button_img)
	public void close() {
		Utils.setTempAccessToken("");
		finish();
	}

	private String checkAndGetEditText(final TextView editText, boolean required, int errorTextRes) {
		// A resource id of 0 or less gives a null error text.
		return checkAndGetEditText(editText, required, errorTextRes > 0 ? getString(errorTextRes) : null);
	}

	/**
	 * Returns the field text, or null after showing a dialog when the field is required and empty;
	 * the dialog's OK button refocuses the field and forces the keyboard open.
	 */
	private String checkAndGetEditText(final TextView editText, boolean required, String errorText) {
		String text = editText.getText().toString();

		if (required && Utils.isEmpty(text)) {
			Dialog dialog = PopupUtil.getDialogOK(RegistrationActivity.this, errorText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					editText.requestFocus();
					InputMethodManager imm = (InputMethodManager) RegistrationActivity.this.getSystemService(INPUT_METHOD_SERVICE);
					imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
					imm.showSoftInputFromInputMethod(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED);
				}
			});
			// The dialog is shown only if PopupUtil returns one, but the text is set to null
			// either way.
			if (dialog != null) {
				dialog.show();
			}

			text = null;
		}

		return text;
	}

	private void checkNickname(){
		// Local checks run in order: more than 15 characters, then a double quote, caret or
		// percent sign. Each shows a failure dialog and stops.
		if (mEditNickname.length() > 15) {
			PopupUtil.getDialogOKChangeNameFail(RegistrationActivity.this, getResources().getString(R.string.error_1003_over_15_character), new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
		} else if(mEditNickname.getText().toString().contains("\"") || mEditNickname.getText().toString().contains("^") || mEditNickname.getText().toString().contains("%")){
			PopupUtil.getDialogOKChangeNameFail(RegistrationActivity.this, getResources().getString(R.string.error_1003_special_character), new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
		} else {
			// pNickName is null when the field is empty; with the name section hidden, that null
			// still passes the check below.
			final String pNickName = checkAndGetEditText(mEditNickname, true, R.string.temp_empty_nickname);
			if (isHideChangeName || pNickName != null) {
				String birthday = "";
				final String gender;
				if(!isHideChangeInfo){
					birthday = mEditBirthday.getText().toString();
					if (mEditGender.getText().toString().equals(getString(R.string.register_page_gender_male))) {
						gender = "M";
					} else if (mEditGender.getText().toString().equals(getString(R.string.register_page_gender_female))) {
						gender = "F";
					} else {
						gender = "";
					}
				} else {
					gender = "";
					birthday = "";
				}
				final String pBirthday = birthday;
				// The progress layout stays visible until a listener hides it or the activity
				// finishes.
				mProgressBar.setVisibility(View.VISIBLE);
				String accessToken = mAccessToken;
				// Without a profile, startRegistration runs only once the availability check
				// reports an empty message or calls onComplete.
				if (mUserStateVO == null) {
					Utils.checkNicknameAvailable(accessToken, pNickName, new EventListener.EventCheckNicknameListener() {
						@Override public void onComplete() {
							startRegistration(pNickName, pBirthday, gender);
						}

						@Override public void onComplete(JSONObject json) {
							// An empty message means the name is available. A known validation key
							// maps to code 400, any other message to -1 with that message, and a
							// missing message to -1 with null.
							if (json.has("message")) {
								try {
									String msg = json.getString("message");
									if (msg.length() == 0) {
										onComplete();
									} else if (msg.equals(INVALID_BLANK_NICKNAME)
											|| msg.equals(INVALID_LENGTH_NICKNAME)
											|| msg.equals(INVALID_INVALIDWORD_NICKNAME)
											|| msg.equals(INVALID_DUPLICATE_NICKNAME)
											|| msg.equals(INVALID_WORD_NICKNAME)) {
										onError(400, null);
									} else {
										onError(-1, msg);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								onError(-1, null);
							}
						}

						@Override public void onError(final int code, String msg) {
							runOnUiThread(new Runnable() {
								@Override public void run() {
									mProgressBar.setVisibility(View.GONE);
									// Only code 400 shows the nickname-exists dialog; other codes
									// just hide the progress layout.
									if (code == 400) {
										PopupUtil.getDialogOK(Constant.topActivity, getString(R.string.nickname_exist), new DialogInterface.OnClickListener() {
											@Override public void onClick(DialogInterface dialog, int which) {
											}
										}).show();
									}
								}
							});
						}
					});
				}else {
					// In edit mode, a null nickname or one equal to the stored nickname is sent as
					// an empty string.
					if(pNickName == null || pNickName.equals(mUserStateVO.getNickname())){
						Utils.updateUser("", pBirthday, gender, listenerUpdate);
					}else{
						Utils.updateUser(pNickName, pBirthday, gender, listenerUpdate);
					}
				}
			}
		}
	}

	/**
	 * On success, copies the field values into mUserStateVO, publishes it as BaseVO.mUserStateVO,
	 * and finishes with RESULT_OK.
	 */
	private EventListener.EventCommonListener listenerUpdate = new EventListener.EventCommonListener(){
		@Override public void onComplete() {
			super.onComplete();
			if (mUserStateVO != null) {
				mUserStateVO.setNickname(mEditNickname.getText().toString());
				// The male label is stored as "M", the female label as "F", and any other text,
				// including the placeholder, as "".
				mUserStateVO.setGender(mEditGender.getText().toString().equals(getString(R.string.register_page_gender_male)) ? "M"
						: mEditGender.getText().toString().equals(getString(R.string.register_page_gender_female)) ? "F" : "");
				mUserStateVO.setBirthday(mEditBirthday.getText().toString());
				BaseVO.mUserStateVO = mUserStateVO;
			}
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		}

		@Override public void onError(int code, String msg) {
			// Hides the progress layout on the UI thread, then shows the failure dialog.
			super.onError(code, msg);
			runOnUiThread(new Runnable() {
				@Override public void run() {
					mProgressBar.setVisibility(View.GONE);
				}
			});
			PopupUtil.getDialogOKChangeNameFail(RegistrationActivity.this, getResources().getString(R.string.error_1003_special_character), new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
		}
	};

	private void startRegistration(String nickName, String birthday, String gender) {

		// An access token in the intent selects setRegister with listenerRegister; otherwise the
		// values go through updateUser and listenerUpdate.
		if(!TextUtils.isEmpty(getIntent().getStringExtra("access_token"))){
			Utils.setRegister(mAccessToken, nickName, gender, birthday, listenerRegister);
		}else {
			Utils.updateUser(nickName, birthday, gender, listenerUpdate);
		}

	}

	/**
	 * Success work runs on the UI thread. setIsJustLogin is set first, and everything after it,
	 * including the result and finish, runs only while mProgressBar is non-null.
	 */
	private EventListener.EventCommonListener listenerRegister = new EventListener.EventCommonListener(){
		@Override public void onComplete() {
			runOnUiThread(new Runnable() {
				@Override public void run() {
					Constant.setIsJustLogin(true);
					if (mProgressBar != null) {
						Utils.setIsKickedFromServer(false);
						Utils.setTempAccessToken("");
						// Reports a registration event to Tune, using the user number as the user
						// id.
						final Tune tune = Tune.getInstance();
						tune.setUserId(String.valueOf(Utils.getUserNo()));
						tune.measureEvent("registration");
						DebugLog.e("TUNE.registration");
						mProgressBar.setVisibility(View.GONE);
						ToastUtil.showShort(Constant.topActivity, R.string.register_alert_complete);
						Intent intent;
						if (fromLogin) {
							intent = new Intent();
							intent.putExtra("access_token_sns", mAccessToken);
							setResult(911, intent);
						} else {
							intent = new Intent();
							intent.putExtra("access_token", mAccessToken);
							setResult(RESULT_OK, intent);
						}
						finish();
					}
				}
			});
		}

		@Override public void onError(int code, String msg) {
			// On failure only the progress layout is hidden, and the activity stays open.
			runOnUiThread(new Runnable() {
				@Override public void run() {
					mProgressBar.setVisibility(View.GONE);
				}
			});
		}
	};
}
