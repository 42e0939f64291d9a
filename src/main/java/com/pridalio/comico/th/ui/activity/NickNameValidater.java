package com.pridalio.comico.th.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a nickname field within the rules ValidateUtil.checkNicknameValidate checks: at most 15
 * characters, and no space, double quote, caret or percent sign.
 */
public class NickNameValidater {

    static final int MAX_LENGTH = 15;

    static boolean isAllowed(char c) {
        return c != ' ' && c != '"' && c != '^' && c != '%';
    }

    /**
     * Removes the characters that aren't allowed as they are typed, then cuts the text to
     * MAX_LENGTH.
     */
    public static class NickNameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            for (int i = s.length() - 1; i >= 0; i--) {
                if (!isAllowed(s.charAt(i))) {
                    s.delete(i, i + 1);
                }
            }
            if (s.length() > MAX_LENGTH) {
                s.delete(MAX_LENGTH, s.length());
            }
        }
    }
}
