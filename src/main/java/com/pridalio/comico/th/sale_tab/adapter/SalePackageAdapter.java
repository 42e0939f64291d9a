/*
 * Feeds a looping ViewPager with one PackageItemFragment per PackageVO in the list handed in,
 * building each page fragment when FragmentStatePagerAdapter asks for it.
 */
package com.pridalio.comico.th.sale_tab.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.imbryk.viewPager.LoopViewPager;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.sale_tab.fragment.PackageItemFragment;

import java.util.ArrayList;

public class SalePackageAdapter extends FragmentStatePagerAdapter {
    private ArrayList<PackageVO> mPackageList;

    public SalePackageAdapter(FragmentManager fm, ArrayList<PackageVO> pPackageList) {
        super(fm);
        mPackageList = pPackageList;
    }

    @Override
    public Fragment getItem(int position) {
        // LoopViewPager positions run past the list, so they are mapped back to a real index, and
        // the extra modulo folds any value at or above the count back into range; for example, 4
        // with 3 packages gives 1.
        final int pageCount = getCount();
        int virtualPosition = LoopViewPager.toRealPosition(position, pageCount);
        virtualPosition %= pageCount;
        return getPageFragment(virtualPosition);
    }

    private Fragment getPageFragment(int pPosition) {
        return PackageItemFragment.newInstance(mPackageList.get(pPosition));
    }

    @Override
    public int getCount() {
        return mPackageList.size();
    }
}
