/*
 * Shows a titled carousel of package pages in a sale-list row and turns it on a timer while the
 * row is on screen. setData installs a new adapter and indicator for the list. The attach listener
 * starts a delayed loop of runBanner on the shared Handler, and cycleBanner advances one page per
 * tick unless a swipe is under way. The page-change listener keeps the isScrolling flag and the
 * indicator in step with the pager, and detaching cancels every pending callback.
 */
package com.pridalio.comico.th.sale_tab.holder;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.imbryk.viewPager.LoopViewPager;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.sale_tab.adapter.SalePackageAdapter;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.views.PageIndicator;

import java.util.ArrayList;

public class PackageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Delay in milliseconds before the first step after attaching and between later steps.
     */
    private static final long CYCLE_PERIOD = 5000l;
    /**
     * Bound to the looper of the thread that builds the holder. All timer work is posted here and
     * is cancelled together by removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();
    private ArrayList<PackageVO> mPackageList;
    @BindView(R.id.package_view_pager)
    LoopViewPager mPackageViewPager;
    @BindView(R.id.idicator_banner)
    PageIndicator mIndicator;
    @BindView(R.id.group_package_name_tv)
    SilapakonTextViewBold mPackageGroupNameTv;
    private boolean isScrolling;
    FragmentManager mFragmentManager;

    SalePackageAdapter mPackageAdapter;

    public PackageViewHolder(View itemView, FragmentManager pFragmentManager) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mFragmentManager = pFragmentManager;
        initView();
        // Autoscroll starts when the row is attached to the window and stops when it is detached,
        // so its first tick comes 5 s after attaching and reads mPackageList.
    }

    private void initView() {
        mPackageViewPager.setScrollDurationFactor(3.0);
        mPackageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any partial offset marks a swipe or animation in progress, so the timer skips
                // its step. The flag is cleared on the next scroll-state change.
                if (positionOffset > 0) {
                    isScrolling = true;
                }

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                isScrolling = false;
                mIndicator.setCurrentPage(mPackageViewPager.getCurrentItem());
            }
        });
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Clearing first keeps repeated attach events from stacking several timer loops on
                // the same Handler.
                handler.removeCallbacksAndMessages(null);
                runBannerNow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void setData(ArrayList<PackageVO> pPackageList, String packageSectionName) {
        mPackageList = pPackageList;
        if (!mPackageList.isEmpty()) {
            mPackageGroupNameTv.setText(packageSectionName);
            itemView.setVisibility(View.VISIBLE);
            mPackageAdapter = new SalePackageAdapter(mFragmentManager, mPackageList);

            // Keeps as many off-screen pages as there are packages, so every page stays created
            // instead of being rebuilt as the carousel turns.
            mPackageViewPager.setOffscreenPageLimit(mPackageList.size());
            mPackageViewPager.setAdapter(mPackageAdapter);
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setIndicatorDrawable(R.drawable.ico_slider_nor, R.drawable.ico_slider_sel);
            mIndicator.setPageCount(mPackageList.size());
            mIndicator.setCurrentPage(mPackageViewPager.getCurrentItem());
            // Overrides the VISIBLE set a few lines above: with a single page the dots become
            // invisible but still take up their space.
            mIndicator.setVisibility(mPackageAdapter.getCount() > 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            mIndicator.setVisibility(View.INVISIBLE);
            itemView.setVisibility(View.GONE);
        }

    }

    private void runBannerNow() {
        this.handler.postDelayed(new Runnable() {
            public void run() {
                // Removing runBanner before posting it leaves only one queued copy of the loop at
                // this point.
                handler.removeCallbacks(runBanner);
                handler.post(runBanner);
            }
        }, CYCLE_PERIOD);
    }

    private final Runnable runBanner = new Runnable() {
        public void run() {
            try {
                cycleBanner();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The next step is scheduled whether or not cycleBanner returns normally.
            handler.postDelayed(this, CYCLE_PERIOD);
        }
    };

    private void cycleBanner() {
        if (!isScrolling) {
            // Example with three packages: current 1 goes to 2, current 2 goes to 3, and current 3
            // equals total so it wraps to 0. An index above total steps back by one.
            int total = mPackageList.size();
            int current = mPackageViewPager.getCurrentItem();
            int next = 0;
            if (current == total) {
                next = 0;
            } else if (current < total) {
                next = current + 1;

            } else {
                next = current - 1;
            }

            mPackageViewPager.setCurrentItem(next, true);
            mIndicator.setCurrentPage(mPackageViewPager.getCurrentItem());
        }
    }
}
