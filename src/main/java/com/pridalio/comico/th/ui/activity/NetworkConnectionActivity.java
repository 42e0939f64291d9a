/*
 * Shows the global network dialog layout as its own activity and closes when the confirm button is
 * tapped.
 */
package com.pridalio.comico.th.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.pridalio.comico.th.R;

public class NetworkConnectionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.network_dialog_global);
        this.findViewById(R.id.confirm_button).setOnClickListener(v -> {
            finish();
        });
    }
}
