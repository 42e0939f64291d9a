/*
 * Coin history screen with two swipeable pages, a coin history list on page 0 and an event coin
 * page on page 1. onCreate inflates the layout, binds the views, attaches the pager adapter, links
 * the tab strip to the pager and replaces each tab with a custom text view. The activity listens
 * for page changes to hide the footer and its divider on page 1, and sends clicks on the back and
 * question buttons to one handler that either closes the screen or opens a web page.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.event_coin_gift.view.fragment.EventCoinFragment;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.fragment.CoinHistoryFragment;
import com.pridalio.comico.th.ui.fragment.ToastFragment;
import com.pridalio.comico.th.ui.setting.ToastWebActivity;
import com.pridalio.comico.th.utils.DisplayUtil;

public class NewCoinHistoryActivity extends BaseActionBarActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.nav_coin)
    TabLayout mTabLayout;
    @BindView(R.id.coin_history_footer)
    LinearLayout mFooterLayout;
    @BindView(R.id.view_divider_footer)
    View mViewDividerFooterLayout;
    @BindView(R.id.coin_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.coin_history_description)
    public TextView description;

    @Override
    public Pages getCurrentMenu() {
        return Pages.CoinHistory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_coin_history_layout);
        DisplayUtil.applyStatusBarTheme(this);
        // Binding must follow setContentView because the lookup searches the window's decor view,
        // and every bound field stays null until this call returns.
        ButterKnife.bind(this);

        // With this behavior only the visible page's fragment reaches the resumed state, while the
        // other page stays started.
        PagerAdapter adapter = new PagerAdapter(this, getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so once both fragments are created neither is
        // destroyed when the user swipes away.
        mViewPager.setOffscreenPageLimit(3);

        // Tabs exist only after this call creates one per adapter page, titled by getPageTitle, so
        // the custom-view loop below must come after it.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
        //set custom text layout to tab
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // Inflating with a null parent means the root layout params of the tab layout are
                // not applied by the inflater.
                View tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab_webtoon, null);
                SilapakonTextView text = tabView.findViewById(R.id.custom_text);
                text.setText(tab.getText());
                tab.setCustomView(tabView);
                // Only the tab matching the pager's current item, position 0 on a fresh start, has
                // its custom view marked selected here.
                if (i == mViewPager.getCurrentItem()) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        view.setSelected(true);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 1 hides the footer and divider, and every other position shows them. This
        // callback does not fire for the initial page, so at start both keep their layout
        // visibility.
        mFooterLayout.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        mViewDividerFooterLayout.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Both buttons share this handler, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.back_btn, R.id.coin_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.coin_question:
                Intent intent = new Intent(this, ToastWebActivity.class);
                // Passes an enum constant under the key "toast_url", so the receiving activity
                // must read it with that same key.
                intent.putExtra("toast_url", ToastFragment.ToastPage.cs);
                startActivity(intent);
                break;

        }
    }

    /**
     * Non-static inner class, so each adapter keeps a reference to the activity. The context is
     * kept for resolving tab titles.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        private Context mContext;


        public PagerAdapter(Context cx, FragmentManager fm,
                            int fragmentPagerAdapterBehaviorResumeOnlyCurrentFragment) {
            super(fm, fragmentPagerAdapterBehaviorResumeOnlyCurrentFragment);
            this.mContext = cx;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 yields a new EventCoinFragment. FragmentPagerAdapter calls
            // getItem only when no fragment is already attached for that position.
            return position == 0 ? CoinHistoryFragment.newInstance(0) : new EventCoinFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 get a null title.
            switch (position) {
                case 0:
                    return mContext.getString(R.string.pages_coin_charge);
                case 1:
                    return mContext.getString(R.string.reward_coin);
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must match the cases handled in getItem and getPageTitle, because the pager creates
            // exactly this many pages.
            return 2;
        }

    }
}
