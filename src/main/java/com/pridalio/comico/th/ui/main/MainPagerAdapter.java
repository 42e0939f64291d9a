/*
 * Drives the main screen's pager: pages are split into six groups stored as rows of the static
 * sPages table, and only the row selected by currentGroup is shown, so getCount and getItem read
 * that row. A row is switched through setCurrentGroup. After that, getItemPosition marks fragments
 * whose class does not match the new group as gone, and destroyItem removes them, so their
 * positions are rebuilt by getItem. PageId and PageGroup supply names, first pages and weekday
 * starting pages. The static helpers convert between page ids, flat indexes across all rows and
 * (row, column) pairs, and each change of primary page is sent to GaUtil as a screen view.
 */
package com.pridalio.comico.th.ui.main;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import android.view.ViewGroup;

import com.imbryk.viewPager.LoopViewPager;
import com.pridalio.android.logncrash.ToastLog;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.ui.download.fragment.ArticleListDownLoadListFragment;
import com.pridalio.comico.th.utils.GaUtil;
import com.pridalio.comico.th.utils.du;

import java.util.Calendar;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = MainPagerAdapter.class.getSimpleName();

    /**
     * Ordinals run from PAGE_RECOMMEND at 0 to PAGE_DOWNLOAD at 16 in the same order as the
     * flattened sPages table, so for those pages the ordinal equals the flat index. PAGE_MAX (17)
     * is the bound used by getPageId(int); PAGE_SETTING comes after it at ordinal 18 but sits at
     * flat index 17.
     */
    public enum PageId {
        PAGE_RECOMMEND,
        PAGE_WEEK_MON, PAGE_WEEK_TUE, PAGE_WEEK_WED, PAGE_WEEK_THU, PAGE_WEEK_FRI, PAGE_WEEK_SAT, PAGE_WEEK_SUN, PAGE_WEEK_FINISH,
        PAGE_GENRE,
        PAGE_RANK_ALL, PAGE_RANK_MALE, PAGE_RANK_FEMALE,
        PAGE_FAVORITE, PAGE_HISTORY, PAGE_PURCHASE, PAGE_DOWNLOAD,
        PAGE_MAX,
        PAGE_SETTING;

        static final String sPrefix = "com.pridalio.comico.th.ui.main.MainActivity.";

        /**
         * Builds the screen name from the fixed prefix plus a short tag. Ranking pages drop the
         * RANK part, so PAGE_RANK_MALE gives the prefix plus MALE, and PAGE_MAX has no case and
         * gives the prefix plus UNKNOWN.
         */
        public String getPageName() {
            switch (this) {
                case PAGE_RECOMMEND:
                    return sPrefix + "RECOMMEND";

                case PAGE_WEEK_MON:
                    return sPrefix +"MON";

                case PAGE_WEEK_TUE:
                    return sPrefix +"TUE";

                case PAGE_WEEK_WED:
                    return sPrefix +"WED";

                case PAGE_WEEK_THU:
                    return sPrefix +"THU";

                case PAGE_WEEK_FRI:
                    return sPrefix +"FRI";

                case PAGE_WEEK_SAT:
                    return sPrefix +"SAT";

                case PAGE_WEEK_SUN:
                    return sPrefix +"SUN";

                case PAGE_WEEK_FINISH:
                    return sPrefix +"FINISH";

                case PAGE_GENRE:
                    return sPrefix +"GENRE";

                case PAGE_RANK_ALL:
                    return sPrefix +"ALL";

                case PAGE_RANK_MALE:
                    return sPrefix +"MALE";

                case PAGE_RANK_FEMALE:
                    return sPrefix +"FEMALE";

                case PAGE_FAVORITE:
                    return sPrefix +"FAVORITE";

                case PAGE_HISTORY:
                    return sPrefix +"HISTORY";

                case PAGE_PURCHASE:
                    return sPrefix +"PURCHASE";

                case PAGE_DOWNLOAD:
                    return sPrefix +"DOWNLOAD";

                case PAGE_SETTING:
                    return sPrefix +"SETTING";

                default:
                    return sPrefix +"UNKNOWN";
            }
        }
    };

    /**
     * Constants are declared in the same order as the rows of sPages, so getGroupIndex, which is
     * just the ordinal, indexes that table directly; GROUP_BOOKSHELF is 4 and selects the
     * four-page row.
     */
    public enum PageGroup {

        GROUP_HOME,
        GROUP_DATE,
        GROUP_GENRE,
        GROUP_RANKING,
        GROUP_BOOKSHELF,
        GROUP_SETTING;
        /**
         * For the date group, reads today's DAY_OF_WEEK from the default Calendar and returns that
         * weekday's page, so Wednesday gives PAGE_WEEK_WED. Every other group returns its first
         * page.
         */
        public PageId getInitialPageId() {
            if(GROUP_DATE == this) {
                int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                switch (day) {
                    case Calendar.SUNDAY:
                        return PageId.PAGE_WEEK_SUN;
                    case Calendar.MONDAY:
                        return PageId.PAGE_WEEK_MON;
                    case Calendar.TUESDAY:
                        return PageId.PAGE_WEEK_TUE;
                    case Calendar.WEDNESDAY:
                        return PageId.PAGE_WEEK_WED;
                    case Calendar.THURSDAY:
                        return PageId.PAGE_WEEK_THU;
                    case Calendar.FRIDAY:
                        return PageId.PAGE_WEEK_FRI;
                    case Calendar.SATURDAY:
                        return PageId.PAGE_WEEK_SAT;
                    default:
                        return PageId.PAGE_WEEK_SUN;
                }
            } else {
                return getFirstPageId();
            }
        }
        /**
         * Returns column 0 of the group's sPages row; GROUP_HOME shares the default branch and
         * yields PAGE_RECOMMEND.
         */
        public PageId getFirstPageId() {
            switch (this) {
                case GROUP_DATE:
                    return PageId.PAGE_WEEK_MON;
                case GROUP_GENRE:
                    return PageId.PAGE_GENRE;
                case GROUP_RANKING:
                    return PageId.PAGE_RANK_ALL;
                case GROUP_BOOKSHELF:
                    return PageId.PAGE_FAVORITE;
                case GROUP_SETTING:
                    return PageId.PAGE_SETTING;
                default:
                    return PageId.PAGE_RECOMMEND;
            }
        }
        /**
         * Gives today's column within the date row by subtracting PAGE_WEEK_MON's ordinal, which
         * works because the weekday constants are consecutive: Friday is 5 - 1 = 4 and Sunday is 7
         * - 1 = 6. Other groups return -1, which is not a valid position, so callers must check
         * it.
         */
        public int getInitialPageOffset() {
            if(GROUP_DATE == this) {
                int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                switch (day) {
                    case Calendar.SUNDAY:
                        return PageId.PAGE_WEEK_SUN.ordinal() - PageId.PAGE_WEEK_MON.ordinal();
                    case Calendar.MONDAY:
                        return PageId.PAGE_WEEK_MON.ordinal() - PageId.PAGE_WEEK_MON.ordinal();
                    case Calendar.TUESDAY:
                        return PageId.PAGE_WEEK_TUE.ordinal() - PageId.PAGE_WEEK_MON.ordinal();
                    case Calendar.WEDNESDAY:
                        return PageId.PAGE_WEEK_WED.ordinal() - PageId.PAGE_WEEK_MON.ordinal();
                    case Calendar.THURSDAY:
                        return PageId.PAGE_WEEK_THU.ordinal() - PageId.PAGE_WEEK_MON.ordinal();
                    case Calendar.FRIDAY:
                        return PageId.PAGE_WEEK_FRI.ordinal() - PageId.PAGE_WEEK_MON.ordinal();
                    case Calendar.SATURDAY:
                        return PageId.PAGE_WEEK_SAT.ordinal() - PageId.PAGE_WEEK_MON.ordinal();
                    default:
                        return PageId.PAGE_WEEK_FINISH.ordinal() - PageId.PAGE_WEEK_MON.ordinal();
                }
            } else {
                return -1;
            }
        }

        public int getGroupIndex() {
            return ordinal();
        }
    }

    /**
     * The row index is the PageGroup ordinal and the column is the page's place in its group.
     * Reading the rows in order gives the flat index used by getPageId(int) and getIdxInGroup: the
     * rows hold 1, 8, 1, 3, 4 and 1 pages, 18 in all, at flat indexes 0 to 17.
     */
    private static final PageId[][] sPages = {
            {PageId.PAGE_RECOMMEND},
            {PageId.PAGE_WEEK_MON, PageId.PAGE_WEEK_TUE, PageId.PAGE_WEEK_WED, PageId.PAGE_WEEK_THU, PageId.PAGE_WEEK_FRI, PageId.PAGE_WEEK_SAT, PageId.PAGE_WEEK_SUN, PageId.PAGE_WEEK_FINISH},
            {PageId.PAGE_GENRE},
            {PageId.PAGE_RANK_ALL, PageId.PAGE_RANK_MALE, PageId.PAGE_RANK_FEMALE},
            {PageId.PAGE_FAVORITE, PageId.PAGE_HISTORY, PageId.PAGE_PURCHASE, PageId.PAGE_DOWNLOAD},
            {PageId.PAGE_SETTING}};

    private MainActivity mActivity;
    private int currentPos;

    public MainPagerAdapter(Context c, FragmentManager fgm) {
        super(fgm);
        // -1 matches no pager position, so the first setPrimaryItem always reports a screen.
        this.currentPos = -1;
        this.currentGroup = PageGroup.GROUP_HOME.ordinal();
        // The context must be a MainActivity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (MainActivity) c;
    }

    @Override
    public int getCount() {
        // Row length of the current group: 1 for home, 8 for date, 3 for ranking and 4 for
        // bookshelf. An out-of-range currentGroup throws here.
        return sPages[currentGroup].length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // FragmentPagerAdapter's own destroyItem only detaches. Its default item id is the
        // position, so one tag is shared by every group. Removing the fragment here means
        // instantiateItem finds nothing under that tag and calls getItem for the current group.
        // Any failure, such as a fragment with no manager, is logged, and the super call still
        // runs.
        try {
            Fragment f = (Fragment) object;
            FragmentManager manager = f.getFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(f);
            // commitAllowingStateLoss lets the removal go through after the activity state has
            // been saved, where commit would throw.
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {
            ToastLog.warn("destroy fragment error", ex);
        }

        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        int count = getCount();
        // LoopViewPager converts the pager's looped position to a position in the row. The modulo
        // keeps the column inside the row even if that result reaches count; for example, 8 in the
        // eight-page date row becomes 0, PAGE_WEEK_MON.
        int realPosition = LoopViewPager.toRealPosition(position, count);
        return getPageFragment(sPages[currentGroup][realPosition % count]);
    }

    @Override
    public int getItemPosition(Object object) {
        // A page stays only if its fragment type matches the current group
        boolean b = true;
        // Each line turns false only when its group is current and the fragment's exact class, not
        // a subclass, differs from that group's page class. Any false gives POSITION_NONE, so the
        // pager destroys the page and calls getItem again. The bookshelf row keeps
        // MainBookShelfFragment and MainPurchasedFragment, and the setting group has no check.
        b &= (currentGroup == PageGroup.GROUP_HOME.ordinal() && object.getClass().equals(RecommendPageFragment.class) == false) == false;
        b &= (currentGroup == PageGroup.GROUP_DATE.ordinal() && object.getClass().equals(MainListFragment.class) == false) == false;
        b &= (currentGroup == PageGroup.GROUP_GENRE.ordinal() && object.getClass().equals(GenreListFragment.class) == false) == false;
        b &= (currentGroup == PageGroup.GROUP_RANKING.ordinal() && object.getClass().equals(RankingListFragment.class) == false) == false;
        b &= (currentGroup == PageGroup.GROUP_BOOKSHELF.ordinal() && object.getClass().equals(MainBookShelfFragment.class) == false && object.getClass().equals(MainPurchasedFragment.class) == false) == false;
        return b ? PagerAdapter.POSITION_UNCHANGED : PagerAdapter.POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this repeatedly for the same page, so gaScreenTrack filters out repeats.
        gaScreenTrack(position);
    }

    public static PageId getPageId(final int idx) {
        // Treats idx as a flat index over sPages. Anything negative, or 17 (PAGE_MAX's ordinal) or
        // more, yields PAGE_RECOMMEND, so the accepted range is 0 to 16.
        if (idx < 0 || PageId.PAGE_MAX.ordinal() <= idx) {
            return PageId.PAGE_RECOMMEND;
        }
        int cnt = 0;
        // Counts pages row by row until the count reaches idx; after the range check the loop
        // always finds a page.
        for (PageId[] pp : sPages) {
            for (PageId p : pp) {
                if (idx == cnt)
                    return p;
                ++cnt;
            }
        }
        return PageId.PAGE_RECOMMEND;
    }

    public static PageId getPageId(final int groupIdx, final int pageIdxInGroup) {
        // There is no bounds check, so a row or column outside sPages throws
        // ArrayIndexOutOfBoundsException.
        return sPages[groupIdx][pageIdxInGroup];
    }

    public static PageGroup getGroup(final PageId pageId) {
        // PAGE_SETTING and PAGE_MAX have no case and fall to GROUP_HOME. A null pageId throws
        // NullPointerException at the switch.
        switch (pageId) {
            case PAGE_RECOMMEND:
                return PageGroup.GROUP_HOME;
            case PAGE_WEEK_MON:
            case PAGE_WEEK_TUE:
            case PAGE_WEEK_WED:
            case PAGE_WEEK_THU:
            case PAGE_WEEK_FRI:
            case PAGE_WEEK_SAT:
            case PAGE_WEEK_SUN:
            case PAGE_WEEK_FINISH:
                return PageGroup.GROUP_DATE;
            case PAGE_GENRE:
                return PageGroup.GROUP_GENRE;
            case PAGE_RANK_ALL:
            case PAGE_RANK_MALE:
            case PAGE_RANK_FEMALE:
                return PageGroup.GROUP_RANKING;
            case PAGE_FAVORITE:
            case PAGE_HISTORY:
            case PAGE_PURCHASE:
            case PAGE_DOWNLOAD:
                return PageGroup.GROUP_BOOKSHELF;
            default:
                return PageGroup.GROUP_HOME;
        }
    }

    public static PageGroup getGroup(final int idx) {
        // Out-of-range indexes become PAGE_RECOMMEND in getPageId and so resolve to GROUP_HOME.
        return getGroup(getPageId(idx));
    }

    /**
     * Converts a flat index to its column by the same counting walk. For 11, the walk passes row 0
     * (0), row 1 (1 to 8) and row 2 (9), then reaches column 1 of the ranking row. Indexes outside
     * 0 to 17 return 0.
     */
    public static int getIdxInGroup(int pageIdx) {
        int cnt = 0;
        for (PageId[] pp : sPages) {
            for (int ii=0; ii < pp.length; ++ii) {
                if (pageIdx == cnt)
                    return ii;
                ++cnt;
            }
        }
        return 0;
    }

    public static int getGroupIdx(PageId id) {
        // Returns the row that holds id. An id in no row, such as PAGE_MAX or null, returns 0, the
        // home row.
        for (int ii=0; ii < sPages.length; ++ii) {
            PageId[] group = sPages[ii];
            for (PageId pageId : group) {
                if (pageId.equals(id)) {
                    return ii;
                }
            }
        }
        return 0;
    }

    public static int[] getGroupPageIdx(PageId id) {
        // Returns {row, column}; for example, PAGE_WEEK_FRI gives {1, 4}. An id in no row, such as
        // PAGE_MAX, returns null, so callers must check before reading the array.
        for (int ii=0; ii < sPages.length; ++ii) {
            PageId[] group = sPages[ii];
            for (int jj = 0; jj < group.length; ++jj) {
                PageId pageId = group[jj];
                if (pageId.equals(id)) {
                    return new int[] {ii, jj};
                }
            }
        }
        return null;
    }

    private int currentGroup;
    /**
     * Only records the row index and does not notify the pager; getCount, getItem and
     * getItemPosition see the new group on their next call. An index outside 0 to 5 makes getCount
     * throw.
     */
    public void setCurrentGroup(int group) {
        if (currentGroup != group) {
            this.currentGroup = group;
        }
    }

    /**
     * Builds a new fragment on every call. Weekday pages pass 100 with columns 0 to 7 that match
     * their place in the date row. Ranking pages pass 200, a value from 0 to 2 and their own
     * ordinal (10 to 12). PAGE_SETTING and PAGE_MAX get the default RecommendPageFragment.
     */
    private Fragment getPageFragment(PageId pageId) {
        Fragment fragment;
        switch (pageId) {
            case PAGE_RECOMMEND:
                fragment = new RecommendPageFragment();
                break;
            case PAGE_WEEK_MON:
                fragment = MainListFragment.newInstance(100, 0);
                break;
            case PAGE_WEEK_TUE:
                fragment = MainListFragment.newInstance(100, 1);
                break;
            case PAGE_WEEK_WED:
                fragment = MainListFragment.newInstance(100, 2);
                break;
            case PAGE_WEEK_THU:
                fragment = MainListFragment.newInstance(100, 3);
                break;
            case PAGE_WEEK_FRI:
                fragment = MainListFragment.newInstance(100, 4);
                break;
            case PAGE_WEEK_SAT:
                fragment = MainListFragment.newInstance(100, 5);
                break;
            case PAGE_WEEK_SUN:
                fragment = MainListFragment.newInstance(100, 6);
                break;
            case PAGE_WEEK_FINISH:
                fragment = MainListFragment.newInstance(100, 7);
                break;
            case PAGE_GENRE:
                fragment = new GenreListFragment();
                break;
            case PAGE_RANK_ALL:
                fragment = new RankingListFragment();
                Bundle all = new Bundle();
                all.putInt("type", 200);
                all.putInt("value", 0);
                all.putInt("mIdOrdinal", pageId.ordinal());
                fragment.setArguments(all);
                break;
            case PAGE_RANK_MALE:
                fragment = new RankingListFragment();
                Bundle male = new Bundle();
                male.putInt("type", 200);
                male.putInt("value", 1);
                male.putInt("mIdOrdinal", pageId.ordinal());
                fragment.setArguments(male);
                break;
            case PAGE_RANK_FEMALE:
                fragment = new RankingListFragment();
                Bundle female = new Bundle();
                female.putInt("type", 200);
                female.putInt("value", 2);
                female.putInt("mIdOrdinal", pageId.ordinal());
                fragment.setArguments(female);
                break;
            case PAGE_FAVORITE:
                fragment = MainBookShelfFragment.newInstance(0);
                break;
            case PAGE_HISTORY:
                fragment = MainBookShelfFragment.newInstance(2);
                break;
            case PAGE_PURCHASE:
                fragment = MainPurchasedFragment.newInstance(BookType.WEB_COMIC);
                break;
            case PAGE_DOWNLOAD:
                fragment = ArticleListDownLoadListFragment.newInstance();
                break;
            default:
                fragment = new RecommendPageFragment();
                break;
        }
        return fragment;
    }

    private void gaScreenTrack(int position) {
        // Reports only when the position differs from the last one sent. The position is read as a
        // flat index by getPageId(int), and the resulting page name is logged and passed to GaUtil
        // with Constant.context.
        if (currentPos != position) {
            currentPos = position;
            String screenName = getPageId(position).getPageName();

            du.d("//////GAScreenTraking", screenName);
            GaUtil.screenTrackForUser(Constant.context, screenName);
        }
    }
}
