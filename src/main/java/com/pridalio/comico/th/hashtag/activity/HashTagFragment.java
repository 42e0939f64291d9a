/*
 * Shows a tab strip above a ViewPager of hashtag pages. onCreateView inflates and binds the layout
 * and reads the optional filter flag and HashTagVO that newInstance stored. It then picks the
 * matching HashTagPagerAdapter constructor, links the tabs and the pager in both directions,
 * installs the custom tab views and asks the presenter for data. Selecting a tab logs an event and
 * moves the pager; changePage moves it to a given index. onDestroyView destroys the presenter and
 * unbinds the views.
 */
package com.pridalio.comico.th.hashtag.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.hashtag.adapter.HashTagPagerAdapter;
import com.pridalio.comico.th.hashtag.model.HashTagVO;
import com.pridalio.comico.th.hashtag.presenter.HashTagPresenter;
import com.pridalio.comico.th.hashtag.view.IHashTagView;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.utils.TraceEventUtil;

import java.util.List;

import javax.annotation.Nullable;

public class HashTagFragment extends BaseFragment implements IHashTagView {

    @BindView(R.id.nav_hash_tag)
    TabLayout mTabHashTag;
    @BindView(R.id.view_pager_hash_tag)
    ViewPager mViewPagerHashTag;

    private HashTagPagerAdapter mAdapterPagerHashTag;

    private Unbinder mUnbinder;

    /**
     * Set in onAttach, which runs before onCreateView, where this context is used for inflation,
     * the presenter and the adapter.
     */
    private Context mContext;
    boolean mIsFilter = false;

    @Nullable
    private HashTagPresenter mHashTagPresenter;

    HashTagVO mHashTagVO;

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Arguments are stored only when isFilter is true. Otherwise the bundle stays empty, and
     * onCreateView falls back to false and null.
     */
    public static HashTagFragment newInstance(boolean isFilter, HashTagVO hashTagObj) {
        HashTagFragment fragmentHashTag = new HashTagFragment();
        Bundle args = new Bundle();
        if (isFilter) {
            args.putBoolean("hash_tag_filter", isFilter);
            args.putSerializable("hash_tag_obj", hashTagObj);
        }
        fragmentHashTag.setArguments(args);
        return fragmentHashTag;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment framework adds the returned view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_hash_tag, null);
        mUnbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            mIsFilter = args.getBoolean("hash_tag_filter", false);
            mHashTagVO = (HashTagVO) args.getSerializable("hash_tag_obj");
        }
        mHashTagPresenter = new HashTagPresenter(mContext);
        mHashTagPresenter.setHashTagActivityView(this);
        // The filter adapter is used only when the flag is set and the object is present; a true
        // flag with a null object gets the default adapter.
        if (mIsFilter && mHashTagVO != null) {
            mAdapterPagerHashTag = new HashTagPagerAdapter(getChildFragmentManager(), mContext, mIsFilter, mHashTagVO);
        } else {
            mAdapterPagerHashTag = new HashTagPagerAdapter(getChildFragmentManager(), mContext);
        }
        mViewPagerHashTag.setAdapter(mAdapterPagerHashTag);
        // The page listener moves the tab indicator on swipes, setupWithViewPager builds the tabs
        // from the adapter, and the listener below moves the pager on tab taps.
        mViewPagerHashTag.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabHashTag));
        mTabHashTag.setupWithViewPager(mViewPagerHashTag);
        mTabHashTag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                trackingTabTopMenu(tab);
                mViewPagerHashTag.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Must follow setupWithViewPager, because the tabs it decorates exist only after that
        // call.
        updateTabView();
        mHashTagPresenter.getHashTagData();
        return view;
    }

    /**
     * Positions 0 and 1 each log their own label; any other position logs nothing.
     */
    private void trackingTabTopMenu(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG" , "TOP MENU", "HashTag List");
                break;
            case 1:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG" , "TOP MENU", "Favorite List");
                break;
        }
    }

    @Override
    public void displayData(List<HashTagVO> rootHashTag) {
    }

    @Override
    public void changePage(int pageIndex) {
        mViewPagerHashTag.setCurrentItem(pageIndex);
    }

    /**
     * Each tab gets the adapter's view for its index, sized to fill the tab. Tab 0 is marked
     * selected because the pager starts on page 0.
     */
    private void updateTabView() {
        for (int i = 0; i < mTabHashTag.getTabCount(); i++) {
            TabLayout.Tab tab = mTabHashTag.getTabAt(i);
            if (tab != null) {
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                mAdapterPagerHashTag.getTabView(i).setLayoutParams(layoutParams);
                tab.setCustomView(mAdapterPagerHashTag.getTabView(i));
                if (i == 0) {
                    View tabView = tab.getCustomView();
                    if (tabView != null) {
                        tabView.setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Only image_close has a case; it forwards a back press when the fragment is attached to an
     * activity.
     */
    @OnClick({R.id.image_close, R.id.hash_tag_filter_toolbar})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.image_close:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }

                break;
        }
    }

    /**
     * mUnbinder is set to null after unbinding, so a later call skips it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHashTagPresenter != null) {
            mHashTagPresenter.destroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
