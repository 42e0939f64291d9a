/*
 * Hosts a ToastFragment in a blank container layout and hands it the serializable "toast_url" page
 * taken from the launching intent. onCreate reads that extra before super.onCreate, then initView
 * inflates and binds the views and swaps in the fragment, and only then does setCustomActionBar
 * set the title, since it needs both the bound title view and mToastPage through getCurrentMenu.
 * The system back key, the action bar back button and any options item all finish the activity.
 * File chooser results with request code 1 are passed on to whatever fragment currently fills the
 * overlay container.
 */
package com.pridalio.comico.th.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.fragment.ToastFragment;
import com.pridalio.comico.th.utils.ComicoUtil;

public class ToastWebActivity extends BaseActionBarActivity {

    public static final String TAG_TOAST_FRAGMENT = "profile_fragment";
    public static final int FILECHOOSER_RESULTCODE = 1;

    ToastFragment.ToastPage mToastPage;
    ToastFragment fragment;

    @BindView(R.id.actionbar_title)
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getCurrentMenu switches on this value, so a missing extra leaves it null and that switch
        // throws a NullPointerException when the title is set.
        mToastPage = (ToastFragment.ToastPage) getIntent().getSerializableExtra("toast_url");
        super.onCreate(savedInstanceState);
        initView();
        setCustomActionBar();
    }

    @OnClick({R.id.actionbar_back})
    public void onClick(View aView) {
        ComicoUtil.enableClickFastCheck(aView);
        switch (aView.getId()) {
            case R.id.actionbar_back:
                onBackPressed();
                break;
        }
    }
    private void setCustomActionBar() {
        Pages pages = this.getCurrentMenu();

        String title;
        // The title comes from the string resource of the page chosen by getCurrentMenu, so mTitle
        // must already be bound by initView, which runs first.
        title = this.getResources().getString(pages.getTitleStringInt());
        mTitle.setText(title);
    }
    private void initView() {
        setContentView(R.layout.blank_for_fragment);
        ButterKnife.bind(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fragment= new ToastFragment();
        // The page goes back into the fragment under the same "toast_url" key that the intent
        // extra used.
        Bundle arg = new Bundle();
        arg.putSerializable("toast_url", mToastPage);
        fragment.setArguments(arg);
        // replace puts this fragment in the overlay container, tagged "profile_fragment" whatever
        // the page is; onActivityResult later finds it by container id, not by tag.
        ft.replace(R.id.overlay_layout, fragment, TAG_TOAST_FRAGMENT);
        ft.commit();
    }

    @Override
    public Pages getCurrentMenu() {
        // Only the profile page maps to Pages.Profile; every other ToastPage value falls through
        // to Pages.Help.
        switch (mToastPage) {
            case profile:
                return Pages.Profile;
        }
        return Pages.Help;
    }

    @Override
    public void onBackPressed() {
        onWebViewBackKey();
    }


    private boolean onWebViewBackKey() {
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // onWebViewBackKey finishes the activity and always returns true, so every menu item
        // closes the screen and the super call is never reached.
        if (onWebViewBackKey()) return true;

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only file chooser results are forwarded, and only when a fragment is present in the
        // overlay container; other request codes stop at the super call.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.overlay_layout);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }
}
