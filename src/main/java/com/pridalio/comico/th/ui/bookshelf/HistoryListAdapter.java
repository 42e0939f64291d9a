/*
 * Shows the bookshelf reading history for one title type, capped at 25 rows. filterHistoryContent
 * records the type and loads the local history records for that type through RealmController. When
 * a server history list is given, it keeps only the titles the server also lists, writes back
 * their out-of-contract flag, and deletes the rest from local storage. It then refreshes the list
 * and reports the count to the listener. getView fills each row from the shared list and
 * mTypeTitle, looking up the last read chapter and turning its read time into an elapsed-time
 * phrase.
 */
package com.pridalio.comico.th.ui.bookshelf;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTypeTitle;
import com.pridalio.comico.th.interclass.BookShelfFilterListener;
import com.pridalio.comico.th.object.BookshelfTitleHistoryViewItem;
import com.pridalio.comico.th.object.HistoryRespone;
import com.pridalio.comico.th.realm.BookshelfArticleHistory;
import com.pridalio.comico.th.realm.BookshelfTitleHistory;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.ui.main.MainBookShelfFavHistoryFragment;
import com.pridalio.comico.th.utils.DetailTypeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryListAdapter extends BaseAdapter implements MainBookShelfFavHistoryFragment.IBookShelfAdapter{
    private Context mContext;

    /**
     * Thresholds in minutes for setTimeRead; DAYS_PER_YEAR is a day count used to split days into
     * whole years.
     */
    private final int MINUTES_NOW = 1;
    private final int MINUTES_PER_HOURS = 60;
    private final int MINUTES_PER_DAY = MINUTES_PER_HOURS * 24;
    private final int DAYS_PER_YEAR = 365;

    /**
     * Rows built by filterTitle; null until the first filterHistoryContent call, and while null
     * getCount is 0 and getItem returns null.
     */
    private List<BookshelfTitleHistoryViewItem> list;

    /**
     * Type of the current list, read by fillContent and getLastChapterRead, so it must be set
     * before rows are drawn; filterHistoryContent sets it before building the list.
     */
    public EnumTypeTitle mTypeTitle;

    public HistoryListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Shows at most 25 rows even when the list holds more; with 40 history entries the count
        // is 25, while onFilterComplete still reports 40.
        int count = 0;
        if (list != null)
            count = (list.size() > 25) ? 25 : list.size();

        return count;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end gives null instead of an exception.
        if (list != null && list.size() > position) {
            return list.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view gets a ViewHolder stored as its tag, and a recycled view reuses that tag,
        // so child views are looked up by id once per row view.
        if (convertView == null) {
            convertView = getChildGenericView();
            ViewHolder holder = new ViewHolder(convertView);

            fillContent(position, holder);

            convertView.setTag(holder);
        } else {
            fillContent(position, (ViewHolder) convertView.getTag());
        }

        return convertView;
    }

    @Override
    public void filterHistoryContent(EnumTypeTitle typeTitle, BookShelfFilterListener filterListener, List<HistoryRespone.Data> historyRespones) {
        // Stored first because the rows built next and every later fillContent call depend on this
        // type.
        this.mTypeTitle = typeTitle;

        setListFollowTypeTitle(typeTitle, filterListener, historyRespones);
    }

    @Override
    public void filterFavoriteContent(List<TitleVO> favoriteTitleList, boolean isNovel, EnumLevelType levelType, BookShelfFilterListener listener) {

    }

    @Override
    public boolean isCheckVisible() {
        return false;
    }

    @Override
    public void setCheckVisible(boolean isCheckVisible) {

    }

    @Override
    public int getCheckedCount() {
        return 0;
    }

    @Override
    public void setAllChecked(boolean isChecked) {

    }

    @Override
    public void setContentListAll(ArrayList<BaseVO> list) {

    }

    @Override
    public void getCheckedList(int[] checkedId) {

    }

    @Override
    public void removeItems() {

    }

    @Override
    public void clear() {

    }

    @Override
    public Object getItemById(int id) {
        return null;
    }

    /**
     * Binds row position to the holder; a position past the list end leaves the views as they
     * were.
     */
    private void fillContent(int position, ViewHolder viewHolder) {
        if (list != null && list.size() > position) {
            BookshelfTitleHistoryViewItem item = list.get(position);
            TypedValue typedValue = new TypedValue();

            // Types other than ECOMIC and ENOVEL use the standard thumbnail width, the
            // ratio_history_comic aspect ratio and the large image. E-comics and novels use the
            // e-comic width and ratio with the vertical image. getValue reads the ratio resource
            // into typedValue as a float.
            if (mTypeTitle != EnumTypeTitle.ECOMIC && mTypeTitle != EnumTypeTitle.ENOVEL) {
                viewHolder.mThumbnail.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.article_thumbnail_image_width);
                mContext.getResources().getValue(R.dimen.ratio_history_comic, typedValue, true);
                viewHolder.mThumbnail.setAspectRatio(typedValue.getFloat());
                viewHolder.mThumbnail.loadImageUrl(item.getTitleLargeUrl());
            } else {
                viewHolder.mThumbnail.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.article_thumbnail_image_width_ecomic);
                mContext.getResources().getValue(R.dimen.ratio_e_comic, typedValue, true);
                viewHolder.mThumbnail.setAspectRatio(typedValue.getFloat());
                viewHolder.mThumbnail.loadImageUrl(item.getTitleVerticalUrl());
            }

            viewHolder.mTitle.setText(item.getTitleName());

            // Queries local storage on every bind, so each time a row scrolls into view its
            // history is read again.
            BookshelfArticleHistory historyLocalObj = getLastChapterRead(item);

            // With no chapter record, both the chapter name and the read time are hidden; a record
            // with an empty name hides only the name.
            if (historyLocalObj != null) {
                if (!TextUtils.isEmpty(historyLocalObj.getArticleName())) {
                    viewHolder.mChapterLastReadTv.setVisibility(View.VISIBLE);
                    viewHolder.mChapterLastReadTv.setText(historyLocalObj.getArticleName());
                } else {
                    viewHolder.mChapterLastReadTv.setVisibility(View.GONE);
                }
                viewHolder.mReadTimeTv.setVisibility(View.VISIBLE);
                setTimeRead(historyLocalObj.getReadTime(), viewHolder.mReadTimeTv);
            } else {
                viewHolder.mChapterLastReadTv.setVisibility(View.GONE);
                viewHolder.mReadTimeTv.setVisibility(View.GONE);
            }

            // Both branches set visibility because a recycled view keeps the previous row's state.
            if (item.isOutOfContract()) {
                viewHolder.viewOutOfContract.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewOutOfContract.setVisibility(View.GONE);
            }
        }
    }

    private View getChildGenericView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View convertView = inflater.inflate(R.layout.item_history_bookshelf, null);

        return convertView;
    }

    private void setListFollowTypeTitle(EnumTypeTitle typeTitle, BookShelfFilterListener filterListener, List<HistoryRespone.Data> historyRespones) {
        RealmController realmController = RealmController.getInstance();

        // Local history for this type, selected by typeTitle.getValue().
        List<BookshelfTitleHistory> responseList = realmController.getListHistoryByType(typeTitle.getValue());

        // notifyDataSetChanged follows the swap so the list re-reads getCount and redraws its
        // rows.
        list = filterTitle(responseList, historyRespones);

        notifyDataSetChanged();

        // Reports the full filtered size, which can exceed the 25 rows getCount shows.
        filterListener.onFilterComplete(list != null ? list.size() : 0);
    }

    private BookshelfArticleHistory getLastChapterRead(BookshelfTitleHistoryViewItem historyObj) {
        if (historyObj != null) {
            // Asks for the last read article of this title under the content type derived from
            // mTypeTitle; null means there is no chapter record.
            BookshelfArticleHistory lastReadChapter = RealmController.with(mContext).getArticleReadLast(historyObj.getTitleId(), DetailTypeUtil.getContentType(mTypeTitle));

            if (lastReadChapter != null) {
                return lastReadChapter;
            }
        }

        return null;
    }

    private void setTimeRead(long oldTime, SilapakonTextView view) {
        // Elapsed milliseconds since the read time; each branch below derives its unit from this
        // difference with truncating TimeUnit conversions.
        long timeDiff = Calendar.getInstance().getTimeInMillis() - oldTime;

        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff);

        // Up to one minute shows "just now", and so does a read time in the future, since the
        // difference is then negative. For example, 90 minutes elapsed falls in the hours branch
        // and shows 1 hour, and 3000 minutes falls in the day branch and shows 2 days.
        if (minutes <= MINUTES_NOW) {
            view.setText(mContext.getString(R.string.history_display_just_now));
        } else if (minutes > MINUTES_NOW && minutes < MINUTES_PER_HOURS) {
            view.setText(mContext.getString(R.string.history_display_minutes, minutes));
        } else if (minutes >= MINUTES_PER_HOURS && minutes < MINUTES_PER_DAY) {
            long hours = TimeUnit.MILLISECONDS.toHours(timeDiff);
            view.setText(mContext.getString(R.string.history_display_hours, hours));
        } else if (minutes >= MINUTES_PER_DAY) {
            long day = TimeUnit.MILLISECONDS.toDays(timeDiff);
            // Up to 365 days is shown in days, and beyond that in whole years; 800 days gives 800
            // / 365 = 2 years.
            if (day <= DAYS_PER_YEAR) {
                view.setText(mContext.getString(R.string.history_display_day, day));
            } else {
                int years = (int) (day / DAYS_PER_YEAR);
                view.setText(mContext.getString(R.string.history_display_years, years));
            }
        }
    }

    private List<BookshelfTitleHistoryViewItem> filterTitle(List<BookshelfTitleHistory> responseList, List<HistoryRespone.Data> historyRespones) {
        List<BookshelfTitleHistoryViewItem> mNewList = new ArrayList<BookshelfTitleHistoryViewItem>();

        if (responseList != null) {
            // With no server list, every local record is kept as it is; with one, each record is
            // checked against it and may be dropped.
            boolean isResponseValid = ((historyRespones != null) ? true : false);

            for (BookshelfTitleHistory item : responseList) {
                BookshelfTitleHistoryViewItem checkItem;

                if (isResponseValid) {
                    checkItem = checkContainedTitle(historyRespones, item);
                } else {
                    checkItem = new BookshelfTitleHistoryViewItem(item);
                }

                // Null means the title was absent from the server list and its deletion has
                // already been started.
                if (checkItem != null) {
                    mNewList.add(checkItem);
                }
            }
        }

        return mNewList;
    }

    private void updateDatabase(final BookshelfTitleHistory titleHistory, final boolean status) {
        // Writes only when the stored flag differs from the server's, so an unchanged title causes
        // no store write.
        if (titleHistory.isOutOfContract() == status) {
            return;
        }

        titleHistory.setOutOfContract(status);

        RealmController.getInstance().insertOrUpdateTitleItem(titleHistory);
    }

    private void deleteTitle(final BookshelfTitleHistory titleHistory) {
        // Deletion runs on its own thread, so filterTitle returns without waiting for it; the
        // title is already left out of the rebuilt list.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                RealmController.getInstance().deleteTitleHistoryByTitleId(titleHistory.getTitleID(), titleHistory.getUniqueId());
            }
        });
        thread.start();
    }

    private BookshelfTitleHistoryViewItem checkContainedTitle(List<HistoryRespone.Data> historyRespones, BookshelfTitleHistory item) {
        // A probe Data carrying only this title id; indexOf and contains match it through
        // HistoryRespone.Data's equality, so the lookup depends on how that class compares
        // entries.
        HistoryRespone franchise = new HistoryRespone();
        HistoryRespone.Data historyTitle = franchise.new Data();
        historyTitle.setTitleId(item.getTitleID());

        BookshelfTitleHistoryViewItem returnValue = null;

        // index is -1 when the title is absent, but it is only read inside the contains branch.
        int index = historyRespones.indexOf(historyTitle);

        if (historyRespones.contains(historyTitle)) {
            // The server status sets both the stored record and the row's out-of-contract flag.
            boolean isOutOfContact = historyRespones.get(index).getStatus().isOutOfContract();
            updateDatabase(item, isOutOfContact);

            returnValue = new BookshelfTitleHistoryViewItem(item);
            returnValue.setOutOfContract(isOutOfContact);
        } else {
            deleteTitle(item);
        }

        return returnValue;
    }

    /**
     * Caches a row's child views so a recycled row skips findViewById.
     */
    private class ViewHolder {
        private GlideImageView mThumbnail;
        private TextView mTitle;
        private SilapakonTextView mChapterLastReadTv;
        private SilapakonTextView mReadTimeTv;
        private View viewOutOfContract;

        public ViewHolder(View convertView) {
            mThumbnail = (GlideImageView) convertView.findViewById(R.id.thumb_image_view);
            mTitle = (TextView) convertView.findViewById(R.id.title);
            mChapterLastReadTv = (SilapakonTextView) convertView.findViewById(R.id.chapter_last_read_tv);
            mReadTimeTv = (SilapakonTextView) convertView.findViewById(R.id.read_time_tv);

            // Overlay shown for out-of-contract titles.
            viewOutOfContract = convertView.findViewById(R.id.item_history_bookshelf_out_of_contract);
        }
    }
}
