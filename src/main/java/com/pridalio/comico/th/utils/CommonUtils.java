/*
 * Asks the input method service to show the soft keyboard for the given view, flagged as an
 * implicit request rather than one made by the user.
 */
package com.pridalio.comico.th.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonUtils {
	/**
	 * 키보드를 보여준다.
	 * 
	 */
    public static void displaySoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
