package com.pridalio.comico.th.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.ui.fragment.RecommendContentFragment;

/**
 * Shows one recommendation list. Its starters (deep links, notices, the home list navigator) put the list's
 * id in the "contentListID" extra; RecommendContentFragment reads it from its arguments.
 */
public class RecommendContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_for_fragment);

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putInt("contentListID", intent.getIntExtra("contentListID", 1));
            Fragment fragment = new RecommendContentFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.overlay_layout, fragment).commit();
        }
    }
}
