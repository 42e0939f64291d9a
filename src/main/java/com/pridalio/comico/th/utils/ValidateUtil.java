/*
 * Checks form input and reports the result: true means the value passed, false means an error was
 * shown and, in most cases, focus was moved to the field. The overload chosen sets where the
 * message goes. A TextView gets an inline error, a Context makes an OK dialog that moves focus
 * back to the field when tapped, and a TextInputLayout gets its error line. The TextInputLayout
 * forms clear and disable that error when the value passes, so an old message goes away after a
 * fix. Most error texts are wrapped in a SpannableString that carries the app typeface.
 */
package com.pridalio.comico.th.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;

/**
 * <pre>
 *      file: ValidateUtil.java
 * </pre>
 */
public class ValidateUtil {
    /**
     * 공백값 입력 체크
     */
    public static boolean checkEmptyValidate(TextView textInputLayout, String errotMsg) {
        // A null view counts as valid. TextUtils.isEmpty treats only zero-length text as empty, so
        // a value of just spaces passes.
        if (textInputLayout != null && TextUtils.isEmpty(textInputLayout.getText().toString())) {
            textInputLayout.setError(errotMsg);
            textInputLayout.requestFocus();

            return false;
        }

        return true;
    }

    public static boolean checkEmptyValidate(Context context, final TextView textInputLayout, String errotMsg) {
        if (textInputLayout != null && TextUtils.isEmpty(textInputLayout.getText().toString())) {
            // The dialog returns at once; focus moves to the field only when the user presses OK.
            PopupUtil.getDialogOK(context, errotMsg,
                    (dialog, which) -> textInputLayout.requestFocus())
                    .show();

            return false;
        }

        return true;
    }

    public static boolean checkEmptyValidate(TextInputLayout textInputLayout, String errotMsg) {
        SpannableString spannableError = new SpannableString(errotMsg);
        spannableError.setSpan(ComicoApplication.typeface, 0, spannableError.length(), 0);

        if (textInputLayout != null)
        {
            // getEditText() is dereferenced directly, so the layout must wrap an EditText.
            if (TextUtils.isEmpty(textInputLayout.getEditText().getText().toString()))
            {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(errotMsg);
                textInputLayout.requestFocus();

                return false;
            }

            {
                // The error is cleared first and the error area then disabled, so the space it
                // used is released.
                textInputLayout.setError(null);
                textInputLayout.setErrorEnabled(false);
            }
        }

        return true;
    }

    /**
     * EMAIL 입력 형식 체크
     */
    public static boolean checkEmailValidate(TextView textToCheck, String errorMsg) {
        String email = textToCheck.getText().toString();
        // The whole text must match Android's EMAIL_ADDRESS pattern, so empty text and text with a
        // space around the address both fail.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            textToCheck.setError(errorMsg);
            textToCheck.requestFocus();

            return false;
        }

        return true;
    }

    public static boolean checkEmailValidate(Context context, final TextView textToCheck, String errorMsg) {
        String email = textToCheck.getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            PopupUtil.getDialogOK(context, errorMsg,
                    (dialog, which) -> textToCheck.requestFocus())
                    .show();

            return false;
        }

        return true;
    }

    /**
     * isfocus lets a caller check several fields in a row without focus jumping to each one that
     * fails.
     */
    public static boolean checkEmailValidate(TextInputLayout textToCheck, String errorMsg, boolean isfocus)
    {
        SpannableString spannableError = new SpannableString(errorMsg);
        spannableError.setSpan(ComicoApplication.typeface, 0, spannableError.length(), 0);
        
        String email = textToCheck.getEditText().getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
        {
            textToCheck.setErrorEnabled(true);
            // The error uses the typeface-spanned message built above.
            textToCheck.setError(spannableError);

            if(isfocus) {
                textToCheck.requestFocus();
            }

            return false;
        }

        {
            textToCheck.setError(null);
            textToCheck.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * 글자수 체크
     */
    public static boolean checkLengthValidate(TextInputLayout textToCheck, String errorMsg, int minLength, int maxLength) {
        SpannableString spannableError = new SpannableString(errorMsg);
        spannableError.setSpan(ComicoApplication.typeface, 0, spannableError.length(), 0);

        String getValue = textToCheck.getEditText().getText().toString();
        // Both bounds are inclusive and length counts UTF-16 chars. With min 4 and max 8, "abc"
        // and a 9-char value fail, while 4 to 8 chars pass.
        if (getValue.length() < minLength || getValue.length() > maxLength) {
            textToCheck.setErrorEnabled(true);
            textToCheck.setError(spannableError);
            textToCheck.requestFocus();

            return false;
        }

        {
            textToCheck.setError(null);
            textToCheck.setErrorEnabled(false);
        }

        return true;
    }

    public static boolean checkLengthValidate(TextView textToCheck, String errorMsg, int minLength, int maxLength) {
        SpannableString spannableError = new SpannableString(errorMsg);
        spannableError.setSpan(ComicoApplication.typeface, 0, spannableError.length(), 0);

        String getValue = textToCheck.getText().toString();
        if (getValue.length() < minLength || getValue.length() > maxLength) {
            // This TextView overload sets nothing on success, so an error set earlier is left as
            // it is.
            textToCheck.setError(spannableError);
            textToCheck.requestFocus();

            return false;
        }

        return true;
    }

    public static boolean checkLengthValidate(Context context, final TextView textToCheck, String errorMsg, int minLength, int maxLength) {
        String getValue = textToCheck.getText().toString();
        // Same inclusive bounds as the other overloads; the message is shown in a dialog instead
        // of an inline error.
        if (getValue.length() < minLength || getValue.length() > maxLength) {
            PopupUtil.getDialogOK(context, errorMsg,
                    (dialog, which) -> textToCheck.requestFocus())
                    .show();

            return false;
        }

        return true;
    }

    /**
     * 비밀번호 체크
     */
    public static boolean checkConfirmPasswordValidate(TextInputLayout textToCheck, String errorMsg, String str) {
        SpannableString spannableError = new SpannableString(errorMsg);
        spannableError.setSpan(ComicoApplication.typeface, 0, spannableError.length(), 0);

        String confirmpassword = textToCheck.getEditText().getText().toString();
        // An exact, case-sensitive comparison: "Abc" against "abc" fails, and a null str always
        // fails.
        if (!confirmpassword.equals(str)) {
            textToCheck.setErrorEnabled(true);
            textToCheck.setError(spannableError);
            textToCheck.requestFocus();

            return false;
        }

		{
			textToCheck.setError(null);
			textToCheck.setErrorEnabled(false);
		}

        return true;
    }

    //Nickname
    public static boolean checkNicknameValidate(TextInputLayout mInputNickname, Context context)
    {
        String strNickName = mInputNickname.getEditText().getText().toString();

        // Both checks always run and each one can overwrite msg, so when both fail the later
        // character-rule message wins.
        boolean valid = true;
        String msg = "";

        // 닉네임 최대 15글자 체크
        if(strNickName.length() > 15) 
        {
            valid = false;
            msg = context.getString(R.string.nickname_error_maxlength);
        }
        
        // Space, double quote, caret and percent are not allowed
        if( strNickName.contains(" ") || strNickName.contains("\"") || strNickName.contains("^") || strNickName.contains("%") ) 
        {
            valid = false;
            msg = context.getString(R.string.wrong_nickname);
        }
        
        // Set SpannableString
        SpannableString spannableError = new SpannableString(msg);
        spannableError.setSpan(ComicoApplication.typeface, 0, spannableError.length(), 0);

        // Check the value is valid
        if (!valid) 
        {
            mInputNickname.setErrorEnabled(true);
            mInputNickname.setError(spannableError);
            mInputNickname.requestFocus();
        } 
		else 
		{
            mInputNickname.setError(null);
            mInputNickname.setErrorEnabled(false);
        }
        
        return valid;
    }
}
