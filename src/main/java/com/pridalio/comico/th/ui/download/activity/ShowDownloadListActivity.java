/*
 * Inflates the container layout and puts a fresh list fragment in it on first creation only.
 */
package com.pridalio.comico.th.ui.download.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.download.fragment.ArticleListDownLoadListFragment;

/**
 * The downloaded content list on its own screen (offline mode): holds an
 * ArticleListDownLoadListFragment, no extras.
 */
public class ShowDownloadListActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_download_list);
        // After recreation the fragment manager restores the fragment itself; adding another would
        // stack a duplicate.
        if (savedInstanceState == null) {
            // Does not throw if state is already saved; the transaction is then missing from that
            // saved state.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.download_list_container, ArticleListDownLoadListFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }
}
