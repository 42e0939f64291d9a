/*
 * Loads the e-novel group list once the fragment is attached and shows it as tabs over a
 * ViewPager. The first page is always a fixed top-50 page, followed by one page per group in the
 * response. The request can finish before or after the view exists, so the two flags link the
 * request lifecycle to the view lifecycle. onViewCreated either shows the loading view and
 * restarts a cancelled request, or builds the pager from the list already filled. onDestroyView
 * disposes the subscription through disposableManager.
 */
package com.pridalio.comico.th.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.ecomic.EcomicDetailFragmentPagerAdapter;
import com.pridalio.comico.th.object.ecomic.EcomicDetailView;
import com.pridalio.comico.th.object.ecomic.EcomicEnovelGroupResponse;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.OnInfinitePageChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * We have tablayout like e-Comic
 */
public class MainENovelFragment extends BaseFragment {

    @BindView(R.id.layout_loading_with_c_logo_border)
    RelativeLayout mLoadingView;
    @BindView(R.id.fragment_ecomic_empty_message)
    SilapakonTextView mEmptyView;
    @BindView(R.id.fragment_ecomic_group)
    TabLayout ecomicGroupTabLayout;
    @BindView(R.id.fragment_ecomic_view_pager_book)
    ViewPager ecomicDetailViewPager;

    /**
     * Set when the request starts in onAttach and cleared at the end of bindGroupData or errorGetList.
     * onViewCreated reads it to choose between the loading view and building the pager from data
     * already loaded.
     */
    private boolean isCallingApi = false;
    /**
     * Set when onDestroyView disposes a request that was still running, so the next view starts it again.
     */
    private boolean isRequestCancelled = false;
    /**
     * Page models for the pager. bindGroupData appends to this list and setupViewPager hands it to
     * the adapter. Nothing in this class removes entries from it.
     */
    private List<EcomicDetailView> mGroupItemList = new ArrayList<>();
    /**
     * Holds the request subscription so onDestroyView can dispose it when the view goes away.
     */
    private final DisposableManager disposableManager = new DisposableManager();

    /**
     * Takes no parameters and sets an empty arguments bundle; all data comes from the request
     * started in onAttach.
     */
    public static MainENovelFragment newInstance() {
        MainENovelFragment fragment = new MainENovelFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isCallingApi) {
            showLoading();
            // The request is restarted only when onDestroyView disposed it. If it is still
            // running, its success handler builds the pager when it completes.
            if (isRequestCancelled) {
                isRequestCancelled = false;
                getGroupList();
            }
        } else {
            // The request has already ended, so the pager is built from whatever mGroupItemList
            // holds. After a failure with no earlier success, that list is empty.
            setupViewPager();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ecomic;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Loading starts on attach, not on view creation, so recreating the view sends the request
        // again only when onDestroyView cancelled it.
        getGroupList();
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread, so both handlers may
     * touch views. Success binds the data and then hides the empty and loading views; failure goes
     * to errorGetList. Both paths clear isCallingApi.
     */
    private void getGroupList() {
        isCallingApi = true;
        Disposable disposable = ApiService.instance.getClientService().getEnovelGroupList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<EcomicEnovelGroupResponse>() {
                            @Override
                            public void accept(EcomicEnovelGroupResponse ecomicEnovelGroupResponse) throws Exception {
                                bindGroupData(ecomicEnovelGroupResponse);
                                hideEmptyView();
                                hideLoading();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                errorGetList();
                            }
                        }
                );
        // Registering the subscription lets disposableManager.destroy() in onDestroyView cancel
        // it.
        disposableManager.addDisposable(disposable);
    }

    /**
     * Adds the top-50 page first, so it is always tab 0, then one page per group item built with
     * the constant 105. For example, three group items give four pages. A null response or null
     * group data leaves only the top-50 page.
     */
    private void bindGroupData(EcomicEnovelGroupResponse responseData) {
        addTop50Fragment();
        if (responseData != null) {
            EcomicEnovelGroupResponse.EcomicEnovelGroupData data = responseData.getGroupData();
            if (data != null) {
                List<EcomicEnovelGroupResponse.EcomicEnovelGroupItem> groupItemList = data.getGroupItemList();
                for (EcomicEnovelGroupResponse.EcomicEnovelGroupItem groupItem : groupItemList) {
                    mGroupItemList.add(new EcomicDetailView(groupItem, 105));
                }
            }
        }
        // When the fragment is not added, building is skipped. isCallingApi is cleared anyway, so
        // a later onViewCreated takes the setupViewPager branch.
        if (isAdded() && mGroupItemList != null) {
            setupViewPager();
        }
        isCallingApi = false;
    }

    /**
     * Builds the top-50 page from the constant 107 alone, with no group item behind it.
     */
    private void addTop50Fragment() {
        EcomicDetailView top50GroupItem = new EcomicDetailView(107);
        mGroupItemList.add(top50GroupItem);
    }

    /**
     * The adapter uses the child fragment manager, so the pages belong to this fragment. The
     * offscreen limit equals the page count, so every page stays alive; four pages give a limit of
     * 4. Each tab is then given a custom_tab_webtoon view with its title copied in. The tab at the
     * pager's current item gets its custom view marked selected, so the first display shows a
     * selected tab.
     */
    private void setupViewPager() {
        EcomicDetailFragmentPagerAdapter pagerAdapter = new EcomicDetailFragmentPagerAdapter(mGroupItemList, getChildFragmentManager());
        ecomicDetailViewPager.setAdapter(pagerAdapter);
        ecomicGroupTabLayout.setupWithViewPager(ecomicDetailViewPager);
        ecomicDetailViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(ecomicGroupTabLayout));
        ecomicDetailViewPager.addOnPageChangeListener(new OnInfinitePageChangeListener(ecomicDetailViewPager));
        ecomicDetailViewPager.setOffscreenPageLimit(mGroupItemList.size());
        for (int i = 0; i < ecomicGroupTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = ecomicGroupTabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_webtoon, null);
                SilapakonTextView tabTextView = tabView.findViewById(R.id.custom_text);
                tabTextView.setText(tab.getText());
                tab.setCustomView(tabView);
                if (i == ecomicDetailViewPager.getCurrentItem()) {
                    View customTabView = tab.getCustomView();
                    if (customTabView != null) {
                        customTabView.setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Shows the empty message instead of the pager and clears isCallingApi, so a recreated view
     * builds the pager from the current list without retrying.
     */
    private void errorGetList() {
        showEmptyView();
        hideLoading();
        isCallingApi = false;
    }

    /**
     * Every show/hide helper checks isAdded, because the handlers can fire after the fragment has
     * left its activity.
     */
    private void showLoading() {
        if (isAdded()) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (isAdded()) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        if (isAdded()) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (isAdded()) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The subscription is disposed before the flag is checked. A request still marked running
     * therefore will never complete, and it has to be flagged for restart in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposableManager.destroy();
        if (isCallingApi) {
            isRequestCancelled = true;
        }
    }
}
