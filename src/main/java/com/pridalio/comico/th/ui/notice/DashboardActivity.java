/*
 * Shows a list of notices under a DashboardHeader that picks a sort option. initView builds the
 * ListView, adds the header as its first row, and attaches a DashboardListAdapter of NoticeVO
 * items. Scrolling near the end of the list, and any change of sort option, both call initData,
 * which sets isNetworking and returns early on later calls. Tapping a notice row hands that
 * notice's webviewURL to SchemeManager.
 */
package com.pridalio.comico.th.ui.notice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melralin.navigation.scheme.SchemeManager;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.NoticeVO;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

public class DashboardActivity extends BaseActionBarActivity implements AdapterView.OnItemClickListener {

    /**
     * lastDocno and totcnt start at 0 and are reset to 0 whenever the sort option changes.
     */
    private int lastDocno = 0;
    private int totcnt = 0;
    /**
     * isNetworking guards initData, and mIsUpdating guards the scroll trigger; each is only set to
     * true in this class.
     */
    private boolean isNetworking = false;
    private boolean mIsUpdating = false;
    private int mSortingOption = 0;
    private DashboardHeader mHeader;
    private ListView mListView;
    private DashboardListAdapter mListAdapter;
    /**
     * Resolved from Koin when the activity object is constructed, before onCreate.
     */
    private SchemeManager schemeManager = KoinJavaComponent.get(SchemeManager.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        this.setContentView(R.layout.dashboard_activity);
        mHeader = new DashboardHeader(this);
        mHeader.setParent(this);
        // 리스트뷰
        mListView = (ListView) findViewById(R.id.dashboard_list);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // mIsUpdating is set before initData is called, so the stream of onScroll
                // callbacks fires the trigger only once.
                if (mIsUpdating) {
                    return;
                }

                // Fires when the last visible row is within six rows of the end; the header row is
                // included in totalItemCount. With first 10, visible 8 and total 20, 18 > 14
                // triggers.
                if (firstVisibleItem + visibleItemCount > totalItemCount - 6) {
                    mIsUpdating = true;
                    initData();
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
        // The header is added before setAdapter, an order that older platform versions of ListView
        // require.
        mListView.addHeaderView(mHeader);
        mListView.setOnItemClickListener(this);
        mListAdapter = new DashboardListAdapter(this);
        mListView.setAdapter(mListAdapter);
    }

    private void initData() {
        if (isNetworking) {
            return;
        }
        isNetworking = true;
    }

    /**
     * Reacts only to a different index. It resets the counters, empties the adapter, and sets the
     * same adapter again so the list redraws from the top, then calls initData.
     */
    public void changeSortingOption(int optionIndex) {

        if (mSortingOption != optionIndex) {
            mSortingOption = optionIndex;
            lastDocno = 0;
            totcnt = 0;
            mListAdapter.clearList();
            mListView.setAdapter(mListAdapter);
            initData();
        }
    }

    public class DashboardListAdapter extends BaseAdapter {

        private ArrayList<NoticeVO> mConetentList = null;

        public DashboardListAdapter(DashboardActivity activity) {
            mConetentList = new ArrayList<>();
        }

        public void addContentList(NoticeVO vo) {
            mConetentList.add(vo);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(DashboardActivity.this, R.layout.dashboard_cell_layout, null);
            }
            try {
                fillContent(position, convertView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        public void fillContent(int pos, View layout) {
            // An empty list leaves a recycled row unchanged.
            if (mConetentList != null && mConetentList.size() > 0) {
                NoticeVO vo = mConetentList.get(pos);


                // 제목
                TextView mTitle = (TextView) layout.findViewById(R.id.title_text_view);
                mTitle.setText(vo.title);

                // 카테고리
                TextView categotyDatashboard = (TextView) layout.findViewById(R.id.dashboard_title);
                categotyDatashboard.setText(vo.category);

                // 날짜
                TextView mDate = (TextView) layout.findViewById(R.id.date_text_view);
                // dispStartDate is stored as comma-separated fields in the order year, month, day,
                // hour, minute, second, and is shown as day/month/year hour:minute.
                String dateString = Utils.getDateString(vo.dispStartDate, "yyyy,MM,dd,HH,mm,ss", "dd/MM/yyyy HH:mm");

                mDate.setText(dateString);

                //신규 뱃지
                boolean isNew = false;
                String startDateStr = vo.dispStartDate;
                // Removing the commas leaves a yyyyMMddHHmmss number that can be compared with the
                // current time formatted the same way.
                startDateStr = startDateStr.replaceAll(",", "");
                Date now = new Date();
                SimpleDateFormat sdformat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                String nowDateStr = sdformat.format(now);
                long startDate = Long.valueOf(startDateStr);
                long nowDate = Long.valueOf(nowDateStr);
                // In that layout, one million is one step in the day field. A start at day 05
                // 12:00:00 (…05120000) against now at day 06 11:00:00 (…06110000) differs by
                // 990000, so the badge shows. A non-numeric date makes Long.valueOf throw, which
                // getView catches.
                isNew = nowDate - startDate < 1000000;
                View newNoticeView = layout.findViewById(R.id.new_notice_dashboard);
                newNoticeView.setVisibility(isNew ? View.VISIBLE : View.GONE);
            }
        }

        public ArrayList<NoticeVO> getItemAll() {
            return mConetentList;
        }

        @Override
        public int getCount() {
            return mConetentList != null ? mConetentList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (mConetentList != null && mConetentList.size() >= position) ? mConetentList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void clearList() {
            if (mConetentList != null) {
                mConetentList.clear();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (mListAdapter == null || mListAdapter.getCount() <= 0) {
            return;
        }

        // Position 0 is the header row, so item rows are offset by one into the adapter.
        if (position > 0) {
            NoticeVO infoVo = (NoticeVO) mListAdapter.getItem(position - 1);
            String url = infoVo.webviewURL;
            schemeManager.process(this, url);
        }
    }

    @Override
    public Pages getCurrentMenu() {
        return Pages.Notice;
    }
}
