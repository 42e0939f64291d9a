/*
 * Hosts a two-tab pager of pass lists, comic at position 0 and novel at position 1, with one
 * shared edit button. Each tab's fragment registers an edit listener through the setters. The
 * button shows only when the current tab has a listener and that tab's edit has not yet been
 * clicked. isComicType tracks the current tab and is read by every visibility and click decision.
 * A static instance reference lets other code reach the live activity, and each resume rechecks
 * whether to show the notification-off bar.
 */
package com.pridalio.comico.th.ui.passlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.utils.NotificationSettingUtil;
import com.pridalio.comico.th.widget.notificationoff.NotificationOffBottom;

public class PassListActivity extends BaseActionBarActivity implements ViewPager.OnPageChangeListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity.
     */
    public static PassListActivity instance;
    @BindView(R.id.nav_pass_list) TabLayout mTabLayout;
    @BindView(R.id.pass_list_viewpager) ViewPager mViewPager;
    @BindView(R.id.pass_list_edit_btn) TextView mEditBtn;
    @BindView(R.id.notificationOffBottom) NotificationOffBottom notificationOffBottom;

    /**
     * Set true once the matching tab's edit listener has been invoked. While it is true,
     * isShowEditButton(true) hides the button for that tab.
     */
    private boolean isClickEditComic;
    private boolean isClickEditNovel;
    private  boolean isComicType = true;

    OnEditButtonPassListListener onEditComicPassListener;
    OnEditButtonPassListListener onEditNovelPassListener;

    @Override
    public Pages getCurrentMenu() {
        return Pages.Point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.pass_list_activity);
        ButterKnife.bind(this);
        instance = this;

        PagerAdapter mMainPagerAdapter = new PagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mMainPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
        // A missing extra counts as false, so the activity opens on the novel tab unless isComic
        // is explicitly true.
        if(getIntent().getBooleanExtra("isComic", false)){
            isComicType = true;
        } else {
            isComicType = false;
            mViewPager.setCurrentItem(1, true);
        }
        // Runs after setupWithViewPager so the tab views already exist to restyle.
        changeTabsFont();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Position 0 is comic and any other position is novel. The button then reflects whether that
     * tab registered a listener and whether its edit was already clicked.
     */
    @Override
    public void onPageSelected(int i) {
        if(i == 0)
        {
            isComicType = true;
            if(onEditComicPassListener == null)
                isShowEditButton(false);
            else
                isShowEditButton(true);
        }
        else {
            isComicType = false;
            if(onEditNovelPassListener == null)
                isShowEditButton(false);
            else
                isShowEditButton(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Whatever listener is passed, visibility is decided for the tab currently shown. For example,
     * registering the comic listener while the novel tab is selected with no novel listener still
     * leaves the button gone.
     */
    public void setEditComicPassListener(OnEditButtonPassListListener listener) {
        this.onEditComicPassListener = listener;
        if(listener != null)
            isShowEditButton(true);
        else
            isShowEditButton(false);
    }

    /**
     * Works the same as the comic setter, but stores the novel tab's listener.
     */
    public void setEditNovelPassListener(OnEditButtonPassListListener listener) {
        this.onEditNovelPassListener = listener;
        if(listener != null)
            isShowEditButton(true);
        else
            isShowEditButton(false);
    }

    @OnClick({R.id.back_btn, R.id.pass_list_edit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            // The listener gets the button itself so the fragment can change it. The click flag is
            // set only if a listener ran, so a tap on a tab without one does nothing.
            case R.id.pass_list_edit_btn:
                if(isComicType) {
                    if(onEditComicPassListener != null) {
                        onEditComicPassListener.onCompleted(mEditBtn);
                        setClickEditComic(true);
                    }
                } else {
                    if(onEditNovelPassListener != null) {
                        onEditNovelPassListener.onCompleted(mEditBtn);
                        setClickEditNovel(true);
                    }
                }
                break;
        }
    }

    /**
     * The null check covers calls made before binding or after the views are unbound. A false
     * argument does not force the button hidden: it falls through to checEnableEditBtn, which
     * still shows the button if the current tab has a listener.
     */
    public void isShowEditButton(boolean isShow)  {
        if(mEditBtn != null) {
            if(isShow) {
                if(isClickEdit())
                    mEditBtn.setVisibility(View.GONE);
                else
                    checEnableEditBtn();
            } else {
                checEnableEditBtn();
            }
        }
    }

    /**
     * Shows the button only when the selected tab has a registered listener, without looking at
     * the click flags.
     */
    private void checEnableEditBtn() {
        if(isComicType && onEditComicPassListener != null) {
            mEditBtn.setVisibility(View.VISIBLE);
        } else if(!isComicType && onEditNovelPassListener != null) {
            mEditBtn.setVisibility(View.VISIBLE);
        } else {
            mEditBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new fragment per position, passing true for comic at 0 and false for novel
     * otherwise. Titles for positions outside 0 and 1 are null.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private Context mContext;
        public PagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            if(position==0) {
                return  PassListFragment.newInstance(true);
            } else {
                return PassListFragment.newInstance(false);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return mContext.getString(R.string.pass_list_comic);
                case 1:
                    return mContext.getString(R.string.pass_list_novel);
            }
            return null;
        }
    }

    /**
     * Treats the TabLayout's first child as the strip of tab views and sets the app's bold
     * typeface on every TextView directly inside each tab. It casts each view without checking its
     * type, so it depends on that view layout.
     */
    private void changeTabsFont() {
        ViewGroup vg = (ViewGroup) mTabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(ComicoApplication.boldTypeface);
                }
            }
        }
    }

    /**
     * Reports the flag for the currently selected tab only.
     */
    public boolean isClickEdit() {
        if(isComicType) {
            return isClickEditComic();
        } else {
            return isClickEditNovel();
        }
    }

    public void setClickEditComic(boolean clickEdit) {
        this.isClickEditComic = clickEdit;
    }

    public void setClickEditNovel(boolean clickEditNovel) {
        this.isClickEditNovel = clickEditNovel;
    }

    public boolean isClickEditComic() {
        return isClickEditComic;
    }

    public boolean isClickEditNovel() {
        return isClickEditNovel;
    }

    @Override
    protected void onDestroy() {
        // An older activity being destroyed must not clear a reference that a newer instance has
        // already replaced.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume so that notification-setting changes made elsewhere show up
        // when the user returns.
        checkToShowNotificationOffDialog();
    }

    private void checkToShowNotificationOffDialog() {
        boolean isNotificationOff = NotificationSettingUtil.isNotificationOff(this);
        // True when either the comic or the novel favorite list has at least one entry.
        boolean isFavoriteAdded = (BaseVO.mFavorite.getListAll().size() > 0 || BaseVO.mNovelFavorite.getListAll().size() > 0);
        if (isNotificationOff && isFavoriteAdded) {
            notificationOffBottom.show();
        } else {
            notificationOffBottom.hide();
        }
    }
}
