/*
 * Feeds the detail screen's tab pager with one fragment per group and relays filter changes
 * between tabs. getItem builds a top-50 fragment for groups tagged VIEW_TYPE_TOP50 and a normal
 * fragment for every other tag. Each normal fragment gets this adapter as its filter listener and
 * joins a receiver list chosen by its fragment type. When a fragment reports a change through
 * onFilterChange, every receiver listed under that type is called back, the reporting fragment
 * included. Top-50 fragments are never put in a receiver list.
 */
package com.pridalio.comico.th.adapter.ecomic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pridalio.comico.th.object.ecomic.EcomicDetailView;
import com.pridalio.comico.th.ui.main.EcomicDetailNormalFragment;
import com.pridalio.comico.th.ui.main.EcomicDetailTop50Fragment;
import com.pridalio.comico.th.utils.filter.EcomicFilterListener;

import java.util.ArrayList;
import java.util.List;

public class EcomicDetailFragmentPagerAdapter extends FragmentPagerAdapter implements EcomicFilterListener {

    private List<EcomicDetailView> mGroupList = new ArrayList<>();
    private List<FilterBroadcastReceiver> ecomicRecommendationReceiverList = new ArrayList<>();
    private List<FilterBroadcastReceiver> enovelRecommendationReceiverList = new ArrayList<>();

    public EcomicDetailFragmentPagerAdapter(List<EcomicDetailView> tabList, FragmentManager fm) {
        // With this behavior only the visible tab's fragment is moved to the resumed state, and
        // the other tabs stop at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.addGroups(tabList);
    }

    @Override
    public Fragment getItem(int position) {
        EcomicDetailView group;
        // A position past the end of the group list returns null rather than throwing.
        if (position < mGroupList.size()) {
            group = mGroupList.get(position);

            switch (group.getViewType()) {
                case "VIEW_TYPE_TOP50":
                    return getTop50Fragment(group);
                case "VIEW_TYPE_NORMAL":
                // Any tag other than VIEW_TYPE_TOP50 falls through to a normal fragment.
                default:
                    return getNormalFragment(group);
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        return mGroupList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check here, so a position outside the group list throws
        // IndexOutOfBoundsException.
        return mGroupList.get(position).getGroupName();
    }

    private void addGroups(List<EcomicDetailView> tabList) {
        if (tabList != null) {
            mGroupList.addAll(tabList);
        }
    }

    private EcomicDetailNormalFragment getNormalFragment(EcomicDetailView group){
        int fragmentType = group.getFragmentType();
        // Passing this lets the fragment call onFilterChange. Registering it just after makes it a
        // receiver for its own type, so a type 103 fragment both sends and receives the 103
        // broadcast.
        EcomicDetailNormalFragment fragment = EcomicDetailNormalFragment.newInstance(fragmentType, this);
        fragment.setGroup(group);
        registerReceiver(fragmentType, fragment);
        return fragment;
    }

    private EcomicDetailTop50Fragment getTop50Fragment(EcomicDetailView group){
        return EcomicDetailTop50Fragment.newInstance(group.getFragmentType());
    }

    @Override
    public void onFilterChange(int fragmentType) {
        // Only types 103 and 105 have receiver lists. Other types are ignored here, and
        // registerReceiver registers nothing for them either.
        switch (fragmentType){
            case 103:
                sendBroadcast(ecomicRecommendationReceiverList);
                break;
            case 105:
                sendBroadcast(enovelRecommendationReceiverList);
                break;
        }
    }

    private void registerReceiver(int fragmentType, FilterBroadcastReceiver receiver) {
        switch (fragmentType) {
            case 103:
                registerReceiver(ecomicRecommendationReceiverList, receiver);
                break;
            case 105:
                registerReceiver(enovelRecommendationReceiverList, receiver);
                break;
        }
    }

    private void registerReceiver(List<FilterBroadcastReceiver> receiverList, FilterBroadcastReceiver receiver) {
        if (receiverList == null) {
            receiverList = new ArrayList<>();
        }

        // Receivers are appended without a duplicate check, so a fragment registered twice is
        // called twice per broadcast.
        if (receiver != null) {
            receiverList.add(receiver);
        }
    }

    private void sendBroadcast(List<FilterBroadcastReceiver> receiverList) {
        if (receiverList == null) {
            return;
        }

        // Receivers are called one after another in registration order, inside the onFilterChange
        // call.
        for (FilterBroadcastReceiver receiver : receiverList) {
            if (receiver != null) {
                receiver.onFilterChangeReceiver();
            }
        }
    }

    /**
     * This callback is run on each registered fragment when onFilterChange fires for that
     * fragment's type.
     */
    public interface FilterBroadcastReceiver {
        void onFilterChangeReceiver();
    }
}
