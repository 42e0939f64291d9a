/*
 * Hosts a UserProfileFragment in profile_layout, applies the status bar theme, and always returns
 * RESULT_OK to its caller when Back is pressed.
 */
package com.pridalio.comico.th.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.fragment.UserProfileFragment;
import com.pridalio.comico.th.utils.DisplayUtil;

public class UserProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        DisplayUtil.applyStatusBarTheme(this);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack two.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.profile_layout, new UserProfileFragment());
            // commitAllowingStateLoss avoids the exception a plain commit throws once state is
            // saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is RESULT_OK with an empty intent, whatever happened in the fragment.
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }
}
