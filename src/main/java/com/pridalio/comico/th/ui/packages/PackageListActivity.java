package com.pridalio.comico.th.ui.packages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pridalio.comico.th.R;

/**
 * The title packages screen: holds a PackageListFragment, which has its own back button.
 */
public class PackageListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_list);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.package_list_container, new PackageListFragment())
                    .commit();
        }
    }
}
