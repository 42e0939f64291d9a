/*
 * Activity that only shows the activity_phone_certi layout and has no behaviour of its own.
 */
package com.pridalio.android.paycoid.auth;

import android.app.Activity;
import android.os.Bundle;

import com.pridalio.android.paycoid.R;

public class PhoneCertiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_certi);
    }


}
