/*
 * Shows the downloaded chapters stored in Realm as a sectioned list, with one header row for each
 * run of consecutive kept chapters that share a title name, and lets the user open a chapter
 * offline or select chapters and delete them. initData reads the title ids and the full chapter
 * list through RealmController. The inner adapter's setContentList then rebuilds the rows and
 * fills mDownloadArticleList so that its indexes match row positions. The isEditView flag is
 * shared by the fragment and the adapter and switches rows between read mode, where a tap opens
 * DetailActivity, and edit mode, where a tap toggles a check. Deletion removes the Realm records
 * first and then starts CacheDeleteChapterAsync for the files, whose completion callback reloads
 * the list again.
 */
package com.pridalio.comico.th.ui.download.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.enums.EnumViewType;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.ui.chapterViewer.DetailActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.download.activity.ShowDownloadListActivity;
import com.pridalio.comico.th.ui.download.data.CacheDeleteChapterAsync;
import com.pridalio.comico.th.ui.download.data.DeleteListObject;
import com.pridalio.comico.th.ui.download.list.ComicoListView;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.ui.download.realm.RealmDownloadVO;
import com.pridalio.comico.th.ui.download.wrapper.ArticleListDownLoadItemWrapper;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Acts as the click listener for the footer buttons and the edit bar, and as the completion
 * callback of the file-deletion task.
 */
public class ArticleListDownLoadListFragment extends BaseFragment implements View.OnClickListener, EventManager.EventListener,
        CacheDeleteChapterAsync.OnDeleteChapterCompleted {

    @BindView(R.id.download_list_list_view)
    ComicoListView listView;
    @BindView(R.id.article_no_download_list_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.txt_no_download)
    TextView txt_no_download;
    @BindView(R.id.txt_no_download_1)
    TextView txt_no_download_1;
    @BindView(R.id.lnTotalDelete)
    View lnTotalDelete;

    // View
    @BindView(R.id.boolself_footer_edit_layout)
    View mEditLayout;
    @BindView(R.id.boolself_footer_delete_layout)
    View mDeleteLayout;

    @BindView(R.id.download_list_number_items_selected)
    TextView numberItemsSelected;
    @BindView(R.id.download_list_footer_delete_button)
    SilapakonTextView mFooterDeleteButton;
    @BindView(R.id.download_list_btn_checkbox)
    CheckBox mAllButtonView;

    /**
     * Created in onViewCreated and null before then, which is why checkCache, changeView and
     * onResume test it for null.
     */
    private ArticleListDownLoadListAdapter mArticleListDownLoadListAdapter;
    /**
     * Number of distinct title ids from Realm; zero makes the empty view visible.
     */
    private int downloadTitleCount = 0;
    /**
     * Kept in step with the adapter rows: each header row has a placeholder entry, so a row
     * position indexes its own chapter here.
     */
    private ArrayList<RealmDownloadVO> mDownloadArticleList;
    /**
     * Every record from listAllArticle, including ones that setContentList later skips because
     * their time difference is not positive.
     */
    private ArrayList<RealmDownloadVO> mDownloadArticleListAll;
    /**
     * Size of mDownloadArticleListAll; used as the total in the counter text and as the target for
     * the select-all checkbox.
     */
    private int downloadArticleCount = 0;
    /**
     * Read by the adapter's getView to decide whether a chapter row is bound in edit or read mode.
     */
    private boolean isEditView = false;
    /**
     * Selection captured at confirm time and handed to the file-deletion task.
     */
    private DeleteListObject deleteList;

    @Override
    public void onClick(final View v) {
        // Dispatches on the id of the clicked view.
        switch (v.getId()) {

            case R.id.download_list_footer_delete_button:

                // getCheckCount recounts the checked chapter rows and also refreshes the footer;
                // with none checked only a notice is shown.
                if (mArticleListDownLoadListAdapter.getCheckCount() == 0) {
                    PopupUtil.showDialog(v.getContext(), "download_delete_not_select", null);
                    return;
                }

                // Nothing is deleted until the user confirms in this dialog.
                PopupUtil.showDialog(v.getContext(), "download_delete_complete", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The three arrays are parallel: index i holds the title, chapter and
                        // content type of one checked chapter.
                        deleteList = mArticleListDownLoadListAdapter.getCheckArticleList();
                        int msize = deleteList.getCheckedTitle().length;

                        for (int i = 0; i < msize; i++) {
                            RealmController.getInstance().deleteDownloadItem(Utils.getUserNo(), deleteList.getCheckedTitle()[i], deleteList.getCheckedArticle()[i], deleteList.getContentType()[i]);
                        }

                        // File removal runs on the thread pool; when it finishes it calls
                        // onDeleteChapterCompleted, which reloads the list a second time.
                        CacheDeleteChapterAsync cacheDeleteChapterAsync = new CacheDeleteChapterAsync(getContext(), ArticleListDownLoadListFragment.this);
                        cacheDeleteChapterAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, deleteList);

                        // Reloads at once from Realm, which no longer holds the deleted records,
                        // so the list updates before file deletion has finished.
                        initData();
                        ToastUtil.showLong(getContext(), R.string.download_delete_selected);

                        changeView(false);
                        // Hides the edit bar when the rebuilt list has no rows left.
                        mEditLayout.setVisibility(listView.getCount() == 0 ? View.GONE : View.VISIBLE);
                    }
                });
                break;
            case R.id.download_list_footer_cancle_button:
                // changeView(false) clears the checks only when edit mode was on;
                // setAllChecked(false) also resets the counter and the delete button.
                changeView(false);
                mArticleListDownLoadListAdapter.setAllChecked(false);
                break;
            case R.id.boolself_footer_edit_layout:
                changeView(true);
                break;
            case R.id.download_list_btn_checkbox:
                // Copies the select-all checkbox state onto every row.
                mArticleListDownLoadListAdapter.setAllChecked(mAllButtonView.isChecked());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.main_page_download_fragment;
    }

    public static ArticleListDownLoadListFragment newInstance() {
        return new ArticleListDownLoadListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers with the application bus before the base class inflates the layout.
        ComicoApplication.registerBus(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        // Refresh runs before checkCache and before the first reads.
        RealmController.with(getContext()).refresh();
        try {
            // checkCache runs here before the adapter exists, so only the Realm records are
            // removed; any exception is printed and setup continues.
            checkCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mArticleListDownLoadListAdapter = new ArticleListDownLoadListAdapter(getActivity());
        listView.setAdapter(mArticleListDownLoadListAdapter);
        // initData() with no argument also runs the expiry check; at this point no row views exist
        // to reset yet.
        initData();
        intLayoutFooter(contentView);
        RelativeLayout rltLayout = (RelativeLayout) contentView.findViewById(R.id.article_download_list_layout);
        if (FeatureUtil.isOnlyReleaseComic() || getActivity() instanceof ShowDownloadListActivity) {
            rltLayout.setPadding(0, 0, 0, 0);
        }

        // Both listeners are removed again in onDestroyView.
        EventManager.instance.addEventListener("login", this);
        EventManager.instance.addEventListener("logout", this);
        // Reloads a second time, without the expiry check.
        initData(false);
    }

    @Override
    public void onDestroyView() {
        EventManager.instance.removeEventListener("login", this);
        EventManager.instance.removeEventListener("logout", this);
        super.onDestroyView();
    }

    /**
     * If the cache directory is gone, every download record of the current user is deleted from
     * Realm. Once the adapter exists, the counts are also zeroed and the rows rebuilt, and because
     * downloadArticleCount is then 0, setContentList adds no rows.
     */
    private synchronized void checkCache() {
        String pathCache = Utils.getPathCache();
        File fCache = new File(pathCache);
        if (!fCache.exists()) {
            RealmController.getInstance().deleteDownloadItemByUser(Utils.getUserNo());
            if (mArticleListDownLoadListAdapter != null) {
                downloadTitleCount = 0;
                downloadArticleCount = 0;
                mDownloadArticleListAll.clear();
                showEmptyView(true);
                mArticleListDownLoadListAdapter.setContentList();
            }
        }
    }

    private void intLayoutFooter(View contentView) {
        // The edit bar is shown only when at least one record exists.
        mEditLayout.setVisibility(downloadArticleCount > 0 ? View.VISIBLE : View.GONE);
        mEditLayout.setOnClickListener(this);

        if (downloadArticleCount > 0) {
            mEditLayout.setOnClickListener(this);
        }
        mAllButtonView.setOnClickListener(this);
        ((SilapakonTextView) contentView.findViewById(R.id.download_list_footer_cancle_button)).setOnClickListener(this);
        mFooterDeleteButton.setOnClickListener(this);
        // Starts the counter at zero checked.
        updateText(0);
    }

    /**
     * Fills the string resource with the checked count and the total, for example 3 checked out of
     * 10 records gives the arguments (3, 10).
     */
    private void updateText(int curCheckCount) {
        Context ctx = numberItemsSelected.getContext();
        numberItemsSelected.setText(ctx.getString(R.string.number_per_total_delete, curCheckCount, downloadArticleCount));
    }

    public void changeView(boolean isEditOn) {
        // The null checks let this run after the views have been unbound.
        if (this.mAllButtonView != null) {
            this.mAllButtonView.setChecked(false);
        }

        if (this.mEditLayout != null) {
            // The edit bar and the delete bar are always shown exclusively of each other.
            this.mEditLayout.setVisibility(isEditOn ? View.GONE : View.VISIBLE);
        }

        if (this.mDeleteLayout != null) {
            this.mDeleteLayout.setVisibility(isEditOn ? View.VISIBLE : View.GONE);
        }
        if (this.lnTotalDelete != null) {
            this.lnTotalDelete.setVisibility(isEditOn ? View.VISIBLE : View.GONE);
        }
        if (mArticleListDownLoadListAdapter != null) {
            // Checks are cleared only on a real switch from edit to read, so calling
            // changeView(false) in read mode keeps them.
            if (isEditView && !isEditOn) {
                mArticleListDownLoadListAdapter.setAllChecked(false);
            }
        }

        // Set before the adapter is told, so rows bound later by getView use the new mode; the
        // adapter's changeView updates only the row views already created.
        isEditView = isEditOn;

        if (mArticleListDownLoadListAdapter != null) {
            mArticleListDownLoadListAdapter.changeView(isEditOn);
        }
    }

    /**
     * Clears the selected state on every row view created so far, then reloads with the expiry
     * check; the adapter must already exist.
     */
    private void initData() {
        for (ArticleListDownLoadItemWrapper articleListDownLoadItemWrapper : mArticleListDownLoadListAdapter.getListWrapper()) {
            articleListDownLoadItemWrapper.mLeftCheckBox.setSelected(false);
        }
        initData(true);
    }

    private void initData(boolean isCheckExpireDate) {
        if (isCheckExpireDate) {
            checkExpireDate();
        }
        // Duplicate title ids are removed through a HashSet and only the resulting size is used;
        // for example ids [5, 5, 8] give a count of 2.
        ArrayList listTitle = RealmController.with(getContext()).getListIdTitle();
        Set unique = new HashSet<>();
        unique.addAll(listTitle);
        listTitle.clear();
        listTitle.addAll(unique);

        downloadTitleCount = listTitle.size();
        mDownloadArticleListAll = RealmController.with(getContext()).listAllArticle();
        downloadArticleCount = mDownloadArticleListAll.size();

        // Created on first use and emptied otherwise; setContentList empties it again before
        // refilling it.
        if (mDownloadArticleList == null) {
            mDownloadArticleList = new ArrayList<>();
        } else {
            mDownloadArticleList.clear();
        }

        // The empty view depends on the number of distinct titles, not on how many rows survive
        // the time filter.
        boolean isShowEmpty = downloadTitleCount == 0;
        showEmptyView(isShowEmpty);
        mArticleListDownLoadListAdapter.setContentList();
    }

    private void checkExpireDate() {
        RealmController.getInstance().checkExpireDate();
    }

    @Override
    public void onResume() {
        // Re-runs the cache check in case the cache directory was removed while the fragment was
        // paused, then rebinds the rows.
        super.onResume();
        try {
            checkCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != mArticleListDownLoadListAdapter) {
            mArticleListDownLoadListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called when the file-deletion task finishes; reloads and resets the counter to zero.
     */
    @Override
    public void onDeleteChapterCompleted() {
        initData();
        updateText(0);
    }

    private void showEmptyView(boolean isShow) {
        // Only the container is toggled; both text lines are always set visible.
        mEmptyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        txt_no_download.setVisibility(View.VISIBLE);
        txt_no_download_1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onListener(String type, EventManager.EventObject obj) {

    }

    /**
     * Builds its rows with the section helpers of ComicoListView.ComicoListAdapter; each row is a
     * DownloadListItem of type 0 (chapter) or type 1 (header).
     */
    private class ArticleListDownLoadListAdapter extends ComicoListView.ComicoListAdapter {
        /**
         * Holds every wrapper created for an inflated row, so that mode and check changes can be
         * pushed straight to those views; it only grows.
         */
        private ArrayList<ArticleListDownLoadItemWrapper> listWrapper = new ArrayList<>();

        ArrayList<ArticleListDownLoadItemWrapper> getListWrapper() {
            return listWrapper;
        }


        private ArticleListDownLoadListAdapter(Context context) {
            super(context);
        }

        // define the view object for each row
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ArticleListDownLoadItemWrapper.DownloadListItem item = (ArticleListDownLoadItemWrapper.DownloadListItem) getItem(position);

            final ArticleListDownLoadItemWrapper wrapper;
            // A recycled view already carries its wrapper in its tag, so only new views are
            // inflated and recorded.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.article_download_select_list_cell_layout, null);
                wrapper = new ArticleListDownLoadItemWrapper(convertView);

                convertView.setTag(wrapper);
                listWrapper.add(wrapper);
            } else {
                wrapper = (ArticleListDownLoadItemWrapper) convertView.getTag();
            }
            // Any exception while binding is printed and swallowed, so the row is still returned.
            try {
                // The click handler reads this index at click time to find the chapter in
                // mDownloadArticleList.
                wrapper.index = position;
                // item type 0: chapter row, otherwise section header
                if (item.type == 0) {
                    final RealmDownloadVO da = item.da;

                    // wrapper view types: 0 section, 1 read, 2 edit
                    if (isEditView) {

                        wrapper.setViewType(2);
                        // In edit mode the check state comes from the item, so it survives view
                        // recycling.
                        wrapper.setChecked(item.isCheck);
                    } else {
                        wrapper.setViewType(1);
                    }
                    wrapper.mLeftCheckBox.setSelected(item.isCheck);
                    // The handler tests wrapper.type when clicked, so a mode change made by
                    // changeView takes effect without rebinding.
                    wrapper.mItemLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (wrapper.type == 2) {
                                // Stores the toggled state on the item as well as the view, then
                                // recounts for the footer.
                                wrapper.mLeftCheckBox.setSelected(!wrapper.mLeftCheckBox.isSelected());
                                item.isCheck = wrapper.mLeftCheckBox.isSelected();
                                changeCheckCount();
                            } else if (wrapper.type == 1) {
                                // Reads from the list kept in step with the rows; the header
                                // placeholders keep this index aligned with the row.
                                RealmDownloadVO realmDownloadVO = mDownloadArticleList.get(wrapper.index);
                                // Maps the stored view type to 0 for scroll, 1 for left and 2 for
                                // RIGTH; any other value stays 0.
                                int viewType = 0; //default scroll view
                                if (EnumViewType.SCROLL.getShortName().equals(realmDownloadVO.getViewType())) {
                                    viewType = 0;
                                } else if (EnumViewType.LEFT.getShortName().equals(realmDownloadVO.getViewType())) {
                                    viewType = 1;
                                } else if (EnumViewType.RIGTH.getShortName().equals(realmDownloadVO.getViewType())) {
                                    viewType = 2;
                                }

                                Intent intent = new Intent(getActivity(), DetailActivity.class);
                                intent.putExtra("viewType", viewType);
                                intent.putExtra("TitleId", realmDownloadVO.getTitleNo());
                                intent.putExtra("articleNo", realmDownloadVO.getChapterNo());
                                intent.putExtra("contentType", realmDownloadVO.getContentType());
                                intent.putExtra("IS_DOWNLOADED", true);
                                intent.putExtra("TYPE_ACTIONBAR", DetailTypeUtil.getFragmentTypeFromContentType(realmDownloadVO.getContentType()));
                                intent.putExtra("isOutOfContract", true);
                                // Marks the chapter as read and saves it before the viewer starts.
                                if (!realmDownloadVO.isRead()) {
                                    realmDownloadVO.setRead(true);
                                    RealmController.getInstance().insertOrUpdateDownloadItem(realmDownloadVO);
                                }

                                startActivity(intent);
                                Utils.ToastAnalyticTrace("AOS_CLK_BOOKSHELF", "COMIC_DOWNLOAD",
                                        String.valueOf(realmDownloadVO.getTitleNo()),
                                        String.valueOf(realmDownloadVO.getChapterNo()));
                            }
                        }
                    });
                    // Text for the time left, derived from the download time and the expire time.
                    wrapper.setDeleteTime(Utils.toDiffTime(getActivity(), da.getDownloadTime(), da.getExpireTime()));
                    wrapper.setTitle(da.getChapterName());
                    // For example title 12, chapter 3 gives "12-3".
                    wrapper.setNo_(da.getTitleNo() + "-" + da.getChapterNo());


                    // Chapters already read are shown dimmed.
                    wrapper.setDim(da.isRead());

                    String path = Utils.getPathChapterId(da.getTitleNo(), da.getChapterNo(), da.getContentType());
                    File f = new File(path);
                    // listFiles gives null when the folder is missing or is not a directory, so an
                    // empty array stands in and the thumbnail stays null.
                    File lo[] = f.listFiles();
                    if (lo == null) {
                        lo = new File[0];
                    }
                    String thumbnail = null;
                    for (File file : lo) {
                        if (file.isFile() && !file.getName().contains(".article")) {
                            // The first file whose name parses as a negative integer is used as
                            // the thumbnail. A name that does not parse is skipped.
                            int fileNo;
                            try {
                                fileNo = Integer.parseInt(file.getName());
                            } catch (NumberFormatException nfe) {
                                continue;
                            }
                            if (fileNo < 0) {
                                // Builds a file URI from the absolute path; if no file qualifies,
                                // null is passed to setThumbnail.
                                thumbnail = "file:///" + file.getAbsolutePath();
                                break;
                            }
                        }
                    }
                    wrapper.setThumbnail(thumbnail);

                } else {
                    // Non-chapter items are bound as section headers.
                    wrapper.setViewType(0);
                    wrapper.setSection(item.section);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        private void changeView(boolean isEdit) {
            for (int i = 0; i < listWrapper.size(); i++) {
                ArticleListDownLoadItemWrapper wrapper = listWrapper.get(i);
                // Header wrappers are left untouched; chapter wrappers switch between edit (2) and
                // read (1).
                if (wrapper.type != 0) {
                    if (isEdit) {
                        wrapper.setViewType(2);
                    } else {
                        wrapper.setViewType(1);
                    }
                }
            }
        }

        /**
         * Walks all records in Realm order, skipping those whose time difference is not positive.
         * A header starts whenever the title name differs from the last kept record, so a title
         * whose chapters are not adjacent gets more than one header. For example kept records A1,
         * A2, B1 give rows [header A, A1, A2, header B, B1] and the list [placeholder, A1, A2,
         * placeholder, B1].
         */
        private void setContentList() {
            clear();

            mDownloadArticleList.clear();
            prepareSections(downloadTitleCount);

            String sectionBecnc = "";
            ArticleListDownLoadItemWrapper.DownloadListItem row;
            int sectionPosition = -1, listPosition = 0;
            for (int j = 0; j < downloadArticleCount; j++) {
                RealmDownloadVO vo = mDownloadArticleListAll.get(j);
                long _diff = Utils.toDiffTimeCompare(vo.getDownloadTime(), vo.getExpireTime());
                if (_diff > 0) {
                    if (!sectionBecnc.equals(vo.getTitleName())) {
                        sectionPosition++;
                        // A null title name is stored as "" so the equals call above never
                        // receives a null receiver.
                        sectionBecnc = vo.getTitleName() != null ? vo.getTitleName() : "";
                        // Header rows are type 1 and carry the title name as their text.
                        row = new ArticleListDownLoadItemWrapper.DownloadListItem(1, vo.getTitleName(), vo);
                        row.sectionPosition = sectionPosition;
                        row.listPosition = listPosition;
                        onSectionAdded(row, sectionPosition);
                        add(row);
                        listPosition++;
                        // placeholder keeps list indexes aligned with section rows
                        RealmDownloadVO placeholder = new RealmDownloadVO();
                        mDownloadArticleList.add(placeholder);
                    }
                    mDownloadArticleList.add(vo);
                    // Chapter rows are type 0 and marked complete, since only stored downloads are
                    // listed.
                    row = new ArticleListDownLoadItemWrapper.DownloadListItem(0, String.valueOf(vo.getTitleNo()), vo);
                    row.sectionPosition = sectionPosition;
                    row.listPosition = listPosition;
                    row.isDownloadComplete = true;
                    add(row);
                    listPosition++;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Counts only checked chapter rows, then syncs the select-all box, the delete button and
         * the counter; for example 4 checked out of 4 records ticks select-all, while 0 checked
         * disables the button at half opacity.
         */
        private int changeCheckCount() {
            int count = 0;
            for (int i = 0; i < getCount(); i++) {
                ArticleListDownLoadItemWrapper.DownloadListItem rowItem = (ArticleListDownLoadItemWrapper.DownloadListItem) getItem(i);
                if (rowItem != null && rowItem.isCheck && rowItem.type == 0) {
                    count++;
                }
            }
            mAllButtonView.setChecked(count == downloadArticleCount);
            mFooterDeleteButton.setEnabled(count > 0);
            mFooterDeleteButton.setAlpha(count > 0 ? 1f : 0.5f);
            updateText(count);
            return count;
        }

        /**
         * Marks every item, headers included, but headers are never counted; then updates every
         * row view created so far and refreshes the footer.
         */
        private void setAllChecked(boolean isCheck) {
            for (int i = 0; i < getCount(); i++) {
                ArticleListDownLoadItemWrapper.DownloadListItem rowItem = (ArticleListDownLoadItemWrapper.DownloadListItem) getItem(i);
                if (rowItem != null) {
                    rowItem.isCheck = isCheck;
                }
            }
            for (int j = 0; j < listWrapper.size(); j++) {
                ArticleListDownLoadItemWrapper wrapper = listWrapper.get(j);
                wrapper.mLeftCheckBox.setSelected(isCheck);
            }
            changeCheckCount();
        }

        /**
         * Counts through changeCheckCount, so every call also refreshes the footer.
         */
        private int getCheckCount() {
            return changeCheckCount();
        }

        /**
         * Sizes the arrays by the checked count, then fills them in row order using the same
         * filter, so exactly that many slots are written.
         */
        private DeleteListObject getCheckArticleList() {
            int count = getCheckCount();
            DeleteListObject deleteList = new DeleteListObject(count);
            count = 0;
            for (int i = 0; i < getCount(); i++) {
                ArticleListDownLoadItemWrapper.DownloadListItem rowItem = (ArticleListDownLoadItemWrapper.DownloadListItem) getItem(i);
                if (rowItem != null && rowItem.isCheck && rowItem.type == 0) {
                    deleteList.getCheckedArticle()[count] = rowItem.da.getChapterNo();
                    deleteList.getCheckedTitle()[count] = rowItem.da.getTitleNo();
                    deleteList.getContentType()[count] = rowItem.da.getContentType();
                    count++;
                }
            }
            return deleteList;
        }
    }

}
