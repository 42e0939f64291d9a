/*
 * Loads the group list from getEcomicGroupList and shows it as a ViewPager of pages with matching
 * tabs. The request starts in onAttach, before the view exists, so two flags carry its state
 * across the view lifecycle. onViewCreated shows the loading view while the request is pending,
 * requests again if the pending request was disposed with an earlier view, or builds the pager
 * from the list already loaded. A success fills mGroupItemList and builds the pager, a failure
 * shows the empty message, and onDestroyView disposes the outstanding request.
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

public class MainEComicFragment extends BaseFragment {

    /**
     * True from the start of getGroupList until bindGroupData or errorGetList finishes.
     * onViewCreated reads it to decide between waiting and building the pager at once.
     */
    private boolean isCallingApi = false;
    /**
     * True when a pending group request was disposed with the view, so the next view requests again.
     */
    private boolean isGroupRequestCancelled = false;
    @BindView(R.id.fragment_ecomic_empty_message)
    SilapakonTextView mEmptyView;
    @BindView(R.id.layout_loading_with_c_logo_border)
    RelativeLayout mLoadingView;
    @BindView(R.id.fragment_ecomic_group)
    TabLayout ecomicGroupTabLayout;
    @BindView(R.id.fragment_ecomic_view_pager_book)
    ViewPager ecomicDetailViewPager;

    /**
     * Loaded entries outlive the view. A view recreated after a successful load rebuilds the pager
     * from this list without a new request.
     */
    private List<EcomicDetailView> mGroupItemList = new ArrayList<>();

    private final DisposableManager disposableManager = new DisposableManager();

    @Override
    protected int getLayout() {
        return R.layout.fragment_ecomic;
    }

    public static MainEComicFragment newInstance() {
        MainEComicFragment fragment = new MainEComicFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After a failed request isCallingApi is false. A new view then goes straight to
        // setupViewPager with whatever the list holds and does not request again.
        if (isCallingApi) {
            showLoading();
            if (isGroupRequestCancelled) {
                getGroupList();
            }
        } else {
            setupViewPager();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onAttach comes before onViewCreated, so the response may arrive before or after the view
        // is ready.
        getGroupList();
    }

    private void getGroupList() {
        isCallingApi = true;
        isGroupRequestCancelled = false;
        Disposable disposable = ApiService.instance.getClientService().getEcomicGroupList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EcomicEnovelGroupResponse>() {
                    @Override
                    public void accept(EcomicEnovelGroupResponse ecomicEnovelGroupResponse) throws Exception {
                        bindGroupData(ecomicEnovelGroupResponse);
                        hideEmptyView();
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorGetList();
                    }
                });
        disposableManager.addDisposable(disposable);
    }

    /**
     * The addTop50Fragment entry is added first even when the response or its group data is null,
     * so a successful load always gives at least one page. For example, three group items yield
     * four entries, with the extra one at index 0.
     */
    private void bindGroupData(EcomicEnovelGroupResponse responseData) {
        addTop50Fragment();
        if (responseData != null) {
            EcomicEnovelGroupResponse.EcomicEnovelGroupData groupData = responseData.getGroupData();
            if (groupData != null) {
                for (EcomicEnovelGroupResponse.EcomicEnovelGroupItem item : groupData.getGroupItemList()) {
                    mGroupItemList.add(new EcomicDetailView(item, 103));
                }
            }

        }

        if (isAdded()) {
            if (mGroupItemList != null) {
                setupViewPager();
            }
        }

        isCallingApi = false;
    }

    private void addTop50Fragment() {
        mGroupItemList.add(new EcomicDetailView(106));
    }

    /**
     * Builds a fresh adapter over mGroupItemList and links the tab strip and the pager in both
     * directions. The offscreen limit equals the entry count, so with four entries every page is
     * kept alive instead of being recreated on swipe.
     */
    private void setupViewPager() {
        EcomicDetailFragmentPagerAdapter adapter = new EcomicDetailFragmentPagerAdapter(mGroupItemList, getChildFragmentManager());
        ecomicDetailViewPager.setAdapter(adapter);
        ecomicGroupTabLayout.setupWithViewPager(ecomicDetailViewPager);
        ecomicDetailViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(ecomicGroupTabLayout));
        ecomicDetailViewPager.addOnPageChangeListener(new OnInfinitePageChangeListener(ecomicDetailViewPager));
        ecomicDetailViewPager.setOffscreenPageLimit(mGroupItemList.size());
        // Each default tab view is replaced by an inflated custom_tab_webtoon view carrying the
        // same text. Only the tab at the pager's current item is marked selected, so the first
        // highlight matches the visible page.
        for (int i = 0; i < ecomicGroupTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = ecomicGroupTabLayout.getTabAt(i);
            if (tab != null) {
                View customView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_webtoon, null);
                SilapakonTextView stv = customView.findViewById(R.id.custom_text);
                stv.setText(tab.getText());
                tab.setCustomView(customView);

                if (i == ecomicDetailViewPager.getCurrentItem()) {
                    View tabCustomView = tab.getCustomView();
                    if (tabCustomView != null) {
                        tabCustomView.setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Clears the pending flag so a later view does not wait for a request that has already ended.
     */
    private void errorGetList() {
        isCallingApi = false;
        showEmptyView();
        hideLoading();
    }

    /**
     * These helpers run from asynchronous callbacks, so isAdded is checked before touching views.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recorded before disposing: if the request is still pending it is about to be discarded,
        // and the next onViewCreated must start it again.
        isGroupRequestCancelled = isCallingApi;
        disposableManager.destroy();
    }
}
