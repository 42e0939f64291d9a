/*
 * Shows a three-page swipeable tutorial for either the charge-ticket or the rental-ticket flow,
 * chosen by the TICKET_CHARGE_TYPE extra that onCreate reads before initView builds the pages.
 * initView appends a blank fourth page. The page-change listener fades the pager as the user
 * swipes toward that page and finishes the activity once it is selected. The prev, next and close
 * buttons move the pager or end the activity, and the overridden finish stores the matching seen
 * flag through Utils, so each exit through finish records the tutorial as shown. Back presses are
 * ignored.
 */
package com.pridalio.comico.th.ui.activity.popup;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.appevents.AppEventsLogger;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.fragment.TutorialFragment;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

public class QuickPassTutorialActivity extends BaseActionBarActivity implements View.OnClickListener {
    private static final String TAG = TutorialActivity.class.getSimpleName();

    private ViewPager mPager;
    private TutorialPagerAdapter mPagerAdapter;

    private View mPrev;
    private View mNext;
    private View mClose;
    private ImageView mIndicator;

    /**
     * Indicator images for the three real pages; onPageSelected picks one by position modulo the
     * array length, so positions 0 to 2 map one to one.
     */
    private static final int[] sIndicators = {
            R.drawable.tut_indi_white_grey_1,
            R.drawable.tut_indi_white_grey_2,
            R.drawable.tut_indi_white_grey_3
    };

    /**
     * True selects the charge-ticket images and seen flag, false the rental ones; it must be set
     * before initView runs because initView picks the drawables from it.
     */
    private boolean isChargeTicket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            isChargeTicket = getIntent().getBooleanExtra("TICKET_CHARGE_TYPE", false);
        }
        initView();
        AppEventsLogger.newLogger(this, Constant.FACEBOOK_APP_ID).logEvent("Activation");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        setContentView(R.layout.activity_quick_pass_tutorial);

        mPager = (ViewPager) findViewById(R.id.tutorial_view_pager);
        // onPageSelected is not called for the starting page, so the buttons keep their starting
        // visibility until the first page change.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With three images plus the blank page, getCount() - 2 is 2, so this branch runs
                // only while swiping from the last image toward the blank page; halfway across,
                // positionOffset is 0.5 and the pager is drawn at half opacity, fading out
                // completely as the blank page arrives.
                if ((position >= mPagerAdapter.getCount() - 2) && (positionOffsetPixels > 0)) {
                    mPager.setAlpha(1.0f - positionOffset);
                } else {
                    mPager.setAlpha(1.0f);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mPrev.setVisibility(View.INVISIBLE);
                } else {
                    mPrev.setVisibility(View.VISIBLE);
                }

                // On the last real image (index 2 of 4), the next button gives way to close; index
                // 3 also meets this test but closes straight away below.
                if (mPagerAdapter.getCount() - 2 <= position) {
                    mNext.setVisibility(View.INVISIBLE);
                    mClose.setVisibility(View.VISIBLE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                    mClose.setVisibility(View.INVISIBLE);
                }

                // 마지막에 진입하면 완료 처리
                if (position >= mPagerAdapter.getCount() - 1) {
                    close();
                } else {
                    mIndicator.setImageResource(sIndicators[position % sIndicators.length]);
                }
            }
        });


        ArrayList<Integer> resArray = new ArrayList<>();
        if (isChargeTicket) {
            resArray.add(R.drawable.charge_ticket_tutorial_1);
            resArray.add(R.drawable.charge_ticket_tutorial_2);
            resArray.add(R.drawable.charge_ticket_tutorial_3);
        } else {
            resArray.add(R.drawable.rental_ticket_tutorial_1);
            resArray.add(R.drawable.rental_ticket_tutorial_2);
            resArray.add(R.drawable.rental_ticket_tutorial_3);
        }

        // 마지막은 Dummy Data 로 채운다
        resArray.add(0);

        // The trailing 0 entry makes getCount() four, giving the blank page that triggers close()
        // when it is reached.
        mPagerAdapter = new TutorialPagerAdapter(resArray);
        mPager.setAdapter(mPagerAdapter);

        mPrev = findViewById(R.id.tutorial_prev);
        mPrev.setOnClickListener(this);
        mNext = findViewById(R.id.tutorial_next);
        mNext.setOnClickListener(this);
        mClose = findViewById(R.id.tutorial_close);
        mClose.setOnClickListener(this);
        mIndicator = (ImageView) findViewById(R.id.tutorial_indicator);
    }

    /**
     * Back is swallowed, so the tutorial can only be left by paging past the end or by pressing
     * close.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Goes through the overridden finish(), which stores the seen flag before the activity ends.
     */
    public void close() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tutorial_prev:
                int position = mPager.getCurrentItem();
                if (position > 0) {
                    mPager.setCurrentItem(position - 1, true);
                    Utils.ToastAnalyticTrace("CLK_AOS_TUTORIAL", "PREVIOUS");
                }
                break;
            case R.id.tutorial_next:
                // There is no upper bound check here because ViewPager clamps the index to the
                // last item, and the next button is hidden from the last image onward anyway.
                mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
                Utils.ToastAnalyticTrace("CLK_AOS_TUTORIAL", "NEXT");
                break;
            case R.id.tutorial_close:
                close();
                break;
        }
    }

    @Override
    public Pages getCurrentMenu() {
        return Pages.Tutorial;
    }





    /**
     * Builds one TutorialFragment view per drawable id and adds it straight into the ViewPager, so
     * the page object and its view are the same instance, which is what isViewFromObject compares.
     */
    private class TutorialPagerAdapter extends PagerAdapter {
        private ArrayList<Integer> mListItem;

        public TutorialPagerAdapter(ArrayList<Integer> listItem) {
            mListItem = listItem;
        }

        @Override
        public int getCount() {
            if (mListItem != null) {
                return mListItem.size();
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TutorialFragment tutorialFragment = new TutorialFragment(QuickPassTutorialActivity.this);
            // Positions outside the list get a page that is added without initView being called.
            if ((position >= 0) && (position < mListItem.size())) {
                tutorialFragment.initView(mListItem.get(position));
            }
            container.addView(tutorialFragment);
            return tutorialFragment;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Returning null keeps no adapter state, so pages are always rebuilt from mListItem.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    /**
     * Pages moving left slide normally, while a page on the right is held in place by a
     * counter-translation as it fades and shrinks toward MIN_SCALE; at position 0.5 it has alpha
     * 0.5, a translationX of minus half the width and a scale of 0.75 + 0.25 × 0.5 = 0.875.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * The blank page, the close button and close() all end here, so the charge or rental seen flag
     * is stored before the activity ends.
     */
    @Override
    public void finish() {
        if (isChargeTicket)
            Utils.setQuickTutorialChargePass(true);
        else
            Utils.setQuickTutorialRentalPass(true);
        super.finish();
    }
}
