package com.pridalio.comico.th.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melralin.domain.enums.EnumContentType;
import com.melralin.local.service.SearchLocalService;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.filter.FilterAdapter;
import com.pridalio.comico.th.adapter.filter.SortAdapter;
import com.pridalio.comico.th.adapter.holder.filter.MultipleChoiceHolder;
import com.pridalio.comico.th.adapter.holder.filter.SingleChoiceHolder;
import com.pridalio.comico.th.utils.filter.FilterOptionSharedPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

/**
 * the Dialog for sort and filter content <br/>
 * Class để tạo dialog filter và sort cho list content
 * Class to create filter and sort dialog for contents
 */
public class FilterDialog extends DialogFragment implements MultipleChoiceHolder.Listener, SingleChoiceHolder.Listener {
    /** the constant for default sort item position <br/> Hằng số cho giá trị mặc định của sort
     * The constant for the default value of sort*/
    public final static int DEFAULT_SORT_POSITION = 0;
    /** the constant for default filter item position <br/> Hằng số cho giá trị mặc định của filter
     * The constant for the default value of the filter*/
    public static final int DEFAULT_FILTER_POSITION = 0;

    /**
     * Compared by string equality with saved selections and list entries. Changing it turns a
     * previously saved default into an unknown name.
     */
    public static final String DEFAULT_FILTER = "ทั้งหมด";

    /**
     * Non-private because FilterDialog_ViewBinding assigns these fields directly.
     */
    @BindView(R.id.dialog_filter_sort_border) View mSortBorder;
    @BindView(R.id.sort_rc) RecyclerView sortRc;
    @BindView(R.id.filter_rc) RecyclerView filterRc;
    @BindView(R.id.dialog_filter_filter_header) TextView viewFilterHeader;

    /**
     * Optional; without it Done and Reset neither save nor report.
     */
    private ResultListener listener;

    private static final String KEY_FRAGMENT_TYPE = "KEY_FRAGMENT_TYPE";

    // db
    private List<SortData> listSortData;
    private List<SortData> listFilterData;
    /**
     * sortPosition is an index into this list and is saved for types 103 and 105, so reordering
     * entries changes what a stored position means.
     */
    private final List<Integer> dbSortList = Arrays.asList(
            R.string.default_th,
            R.string.update_date,
            R.string.like_count,
            R.string.open_title_date
    );
    private final List<String> dbGenreFilterList = Arrays.asList(
            DEFAULT_FILTER,
            "1168",
            "Touch publishing",
            "Punica",
            "DEXPRESS",
            "VBK",
            "Nabu",
            "Taisei"
    );
    /**
     * Every per-type list must start with DEFAULT_FILTER, because DEFAULT_FILTER_POSITION picks
     * the default by index. Selections are saved by name, so renaming an entry drops it from
     * earlier saved selections.
     */
    private final List<String> dbEnovelFilterList = Arrays.asList(
            DEFAULT_FILTER,
            "Vibulkij",
            "Bongkoch",
            "DEXpress",
            "Nabu",
            "Taisei",
            "Punica"

    );
    private final List<String> dbEcomicFilterList = Arrays.asList(
            DEFAULT_FILTER,
            "Vibulkij",
            "Bongkoch",
            "DEXpress",
            "Harlequin",
            "Zenshu Ai",
            "Punica",
            "Luckpim",
            "Burapat"

    );
    private final List<String> dbRankingFilterList = Arrays.asList(
            DEFAULT_FILTER,
            "โรมานซ์",
            "แฟนตาซี",
            "ดราม่า",
            "BL",
            "Horror / Mystery",
            "แอ็คชั่น",
            "ตลก",
            "Life"
    );

    // selected data
    private ArrayList<String> filterList = new ArrayList<>();
    /**
     * Persisted only for 103 and 105; for other types it stays in memory for the life of this
     * instance.
     */
    private int sortPosition = DEFAULT_SORT_POSITION;

    // adapter
    private SortAdapter sortAdapter;
    private FilterAdapter filterAdapter;

    /**
     * to create new instance of FilterDialog with a type   of page <br/>
     * Hàm để tạo đối tượng FilterDialog với loại trang
     * Function to create an object FilterDialog with page type
     *
     * @param type: type of page <br/> loại trang
     *            page type
     * @return the new instance of FilterDialog <br/> đối tượng mới của FilterDialog
     * New object of FilterDialog
     */
    public static FilterDialog newInstance(int type) {
        // The type goes in the arguments bundle, which the fragment framework restores on
        // recreation; every switch reads it from there.
        FilterDialog dialog = new FilterDialog();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT_TYPE, type);

        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * the interface to receive the result data <br/>
     * Giao diện để nhận dữ liệu kết quả
     * Interface to receive result data
     */
    public interface ResultListener {
        /**
         * callback when the filter and sort data return <br/>
         * callback khi dữ liệu trả về của bộ lọc và phân loại
         * callback when the filter and sort data return
         *
         * @param listFilterItem: item filter selected <br/> mục được chọn filter
         * item selected filter
         * @param sortPosition: position of item sort <br/> vị trí của mục sắp xếp
         * position of sort item
         */
        void onFilter(List<String> listFilterItem, int sortPosition);
    }

    /**
     * callback event <br/> sự kiện callback
     * callback event
     *
     * @param listener: the listener <br/> người nghe
     * listener
     */
    public void setOnResultListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_filter, container, false);

        ButterKnife.bind(this, v);
        // ButterKnife.bind must come before setUISortRc and setUIFilterRc, which use the bound
        // views. Preferences are read before both lists are built because their check flags come
        // from filterList and sortPosition.
        getSharedPrefFilterOption();
        setUISortRc();
        setUIFilterRc();

        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Full-window light theme without a title bar instead of the default dialog frame.
        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Light_NoTitleBar); // no Title bar
        return dialog;
    }

    /**
     * initialize the sort RecyclerView and alter the UI for the type of page <br/>
     * khởi tạo RecyclerView sắp xếp và thay đổi Giao diện người dùng cho loại trang
     * initialize the sort RecyclerView and alter the UI for page type
     */
    private void setUISortRc() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only 103 and 105 show and fill the sort list. For other types listSortData and
            // sortAdapter stay null, and updateSortList returns early.
            switch (bundle.getInt(KEY_FRAGMENT_TYPE)) {
                // ecomic - enovel
                case 103:
                case 105: {
                    // show sort field
                    mSortBorder.setVisibility(View.VISIBLE);
                    // init-update
                    initSortList();
                    // layout manager
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    // adapter
                    sortAdapter = new SortAdapter(listSortData, this);
                    // attach
                    sortRc.setLayoutManager(layoutManager);
                    sortRc.setAdapter(sortAdapter);
                    // update
                    updateSortList();
                    break;
                }
                // hide sort field
                default: {
                    mSortBorder.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    /**
     * initialize the filter RecyclerView and alter the UI for the type of page <br/>
     * khởi tạo RecyclerView lọc và thay đổi Giao diện người dùng cho loại trang
     * initialize the filter RecyclerView and alter the UI for the page type
     */
    private void setUIFilterRc() {
        Bundle bundle = getArguments();
        // Without arguments no filter list or adapter is created.
        if(bundle == null) {
            return;
        }

        // init-update
        initFilterList();
        // layout manager
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // adapter
        filterAdapter = new FilterAdapter(listFilterData, this);
        // attach
        filterRc.setLayoutManager(layoutManager);
        filterRc.setAdapter(filterAdapter);

        // alter title
        switch (bundle.getInt(KEY_FRAGMENT_TYPE)) {
            // top hits
            case 106:
            case 107:
            case 104:
            case 108: {
                // Only 104, 106, 107 and 108 get this header; other types keep the layout's text.
                viewFilterHeader.setText(R.string.top_50_filter_content_by);
                break;
            }
        }

        // update
        updateFilterList();
    }

    /**
     * initialize the sort list (as a db). <br/>
     * khởi tạo danh sách sắp xếp (dạng cơ sở dữ liệu).
     * initialize the sort list (as a db).
     */
    private void initSortList() {
        // Built once per instance, so later calls keep the existing items and their check flags.
        if (listSortData == null) { // init
            listSortData = new ArrayList<>();
        } else { // not need
            return;
        }

        SortData sortData;
        for (Integer sortName : dbSortList) {
            sortData = new SortData();
            // Needs an attached context; it is only reached from onCreateView.
            sortData.name = getContext().getResources().getString(sortName);
            listSortData.add(sortData);
        }
    }

    /**
     * initialize the filter list (as a db). <br/>
     * khởi tạo danh sách bộ lọc (dưới dạng cơ sở dữ liệu).
     * initialize the filter list (as a database).
     */
    private void initFilterList() {
        if (getArguments() == null) {
            return;
        }
        if(listFilterData == null) { // init
            listFilterData = new ArrayList<>();
        } else { // not need
            return;
        }

        // get genre list by type
        List<String> dbGenreList;
        // Only 103 and 105 get their own lists; 104, 106, 107, 108 and any other type share the
        // ranking list.
        switch (getArguments().getInt(KEY_FRAGMENT_TYPE)) {
            case 103:
                dbGenreList = dbEcomicFilterList;
                break;
            case 105:
                dbGenreList = dbEnovelFilterList;
                break;
            case 106:
            case 107:
            default:
                dbGenreList = dbRankingFilterList;
                break;
        }

        // add db
        SortData filterData;
        for (String genreType : dbGenreList) {
            filterData = new SortData();
            filterData.name = genreType;
            listFilterData.add(filterData);
        }

        // default
        if(filterList == null || filterList.isEmpty()) {
            // On the first build with no saved selection, entry 0 is checked and becomes the only
            // selection.
            listFilterData.get(0).check = true;
            filterList.clear();
            filterList.add(listFilterData.get(0).getName());
        }
    }

    /**
     * update sort list <br/> cập nhật danh sách sắp xếp
     * update sort list
     */
    private void updateSortList() {
        if (listSortData == null) {// need init first
            return;
        }

        // update check status
        for (int i=0; i<listSortData.size(); i++) {
            // Exactly one item is checked when sortPosition is in range; an out-of-range value
            // leaves none checked.
            listSortData.get(i).check = i == sortPosition;
        }

        // update
        sortAdapter.notifyDataSetChanged();
    }

    /**
     * update filter list <br/> cập nhật danh sách lọc
     * update filter list
     */
    private void updateFilterList() {
        // select default filter item
        if (filterList.isEmpty()) {
            // Keeps the selection non-empty. Unchecking the last specific entry, or loading
            // nothing, falls back to the default entry.
            filterList.add(listFilterData.get(DEFAULT_FILTER_POSITION).getName());
        }

        // update check status
        SortData filterData;
        for (int i=0; i<listFilterData.size(); i++) {
            filterData = listFilterData.get(i);
            // Flags are matched by name. A saved name missing from the current list stays in
            // filterList and is returned on Done, but no row shows it checked.
            filterData.check = filterList.contains(filterData.getName());
        }

        // update
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * call when the reset button is clickable <br/>
     * gọi khi nút đặt lại có thể nhấp vào
     * call when the reset button is clickable
     */
    @OnClick(R.id.bt_reset)
    public void onResetButtonClick() {
        // reset
        resetResult();
        // callback
        executeCallbackEvent();
        // dismiss
        dismiss();
    }

    /**
     * call when the close button is clickable <br/> gọi khi nút đóng có thể nhấp vào
     * call when the close button is clickable
     */
    @OnClick(R.id.bt_close)
    public void onCloseButtonClick() {
        // reset data
        clearResult();
        // dismiss
        dismiss();
    }

    /**
     * call when the done button is clickable <br/> gọi khi nút xong có thể nhấp vào
     * call when the done button is clickable
     */
    @OnClick(R.id.bt_done)
    public void onDoneButtonClick() {
        // callback
        executeCallbackEvent();
        // dismiss
        dismiss();
    }

    /**
     * reset selected result <br/> đặt lại kết quả đã chọn
     * reset selected result
     */
    private void resetResult() {
        sortPosition = DEFAULT_SORT_POSITION;
        filterList.clear();
        // Reset means sort 0 plus the default filter. onResetButtonClick then saves and reports
        // this state the same way Done does.
        filterList.add(listFilterData.get(DEFAULT_FILTER_POSITION).getName());
        // update sort
        updateSortList();
        // update filte
        updateFilterList();
    }

    /**
     * reset data before close dialog <br/> đặt lại dữ liệu trước khi đóng hộp thoại
     * reset data before dialog closes
     */
    private void clearResult() {
        // get old info
        getSharedPrefFilterOption();
        // update sort
        updateSortList();
        // update filte
        updateFilterList();
    }

    /**
     * call listener and return data selected <br/> gọi trình nghe và trả dữ liệu đã chọn
     * call listener and return selected data
     */
    private void executeCallbackEvent() {
        // Saving and reporting are both skipped when no listener is set, so Done without a
        // listener persists nothing.
        if (listener != null) {
            setSharedPrefFilterOption(filterList, sortPosition);
            // The listener receives the same list object that getFilterList returns. Item
            // callbacks and resetResult edit it in place, while reloading from storage replaces it
            // with a new list.
            listener.onFilter(filterList, sortPosition);
        }
    }

    /**
     * call when DEFAULT_FILTER item is selected <br/> gọi khi mục mặc định DEFAULT_FILTER được chọn
     * call when the DEFAULT_FILTER item is selected
     */
    @Override
    public void onDefaultItemCheck() {
        filterList.clear();
        // Choosing the default discards every specific entry.
        filterList.add(listFilterData.get(DEFAULT_FILTER_POSITION).getName());
        updateFilterList();
    }

    /**
     * call when filter item is selected <br/>
     * gọi khi mục bộ lọc được chọn
     * call when filter item is selected
     *
     * @param position: position of item <br/> vị trí của mục
     * position of item
     */
    @Override
    public void onNormalItemCheck(int position) {
        filterList.add(listFilterData.get(position).getName());
        // A specific entry and the default are exclusive. remove(Object) drops only the first
        // matching entry.
        filterList.remove(listFilterData.get(DEFAULT_FILTER_POSITION).getName());
        updateFilterList();
    }

    /**
     * call when filter item is unselected <br/>
     * gọi khi mục bộ lọc không được chọn
     * call when filter item is unselected
     *
     * @param position: position of item <br/> vị trí của mục
     * position of item
     */
    @Override
    public void onNormalItemUncheck(int position) {
        // Unchecking the last specific entry empties the list, and updateFilterList then restores
        // the default.
        filterList.remove(listFilterData.get(position).getName());
        updateFilterList();
    }

    /**
     * call when sort item is selected <br/>
     * gọi khi mục sắp xếp được chọn
     * call when sort item is selected
     *
     * @param position: position of item <br/> vị trí của mục
     * position of item
     */
    @Override
    public void onUpdateSortList(int position) {
        // Not range-checked; only the item at this index is marked.
        sortPosition = position;
        updateSortList();
    }

    /**
     * get the list filter data <br/> nhận danh sách dữ liệu bộ lọc
     * get the list filter data
     */
    public List<String> getFilterList() {
        return filterList;
    }

    /**
     * get the sort position data <br/> lấy dữ liệu vị trí sắp xếp
     * get sort position data
     */
    public int getSortPosition() {
        return sortPosition;
    }

    /**
     * get fragment type from the arguments <br/> lấy loại phân đoạn từ đối số
     * get fragment type from the arguments
     */
    private int getFragmentType() {
        Bundle args = getArguments();
        // 0 matches no case in the switches, so without arguments preferences are neither read nor
        // written.
        return args != null ? args.getInt(KEY_FRAGMENT_TYPE) : 0;
    }

    /**
     * get filter & sort data base on page type <br/> 
     * nhận bộ lọc & sắp xếp dữ liệu cơ sở trên loại trang
     * get filter & sort data base on page type
     */
    private void getSharedPrefFilterOption() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        FilterOptionSharedPref sharedPref = FilterOptionSharedPref.getInstance(context);
        List<String> genreFilter = new ArrayList<>();
        // Fetched for every type but used only by 104 and 106 to 108. A missing key yields null,
        // which the cases below handle.
        Map<String, List<String>> selectionFilters = KoinJavaComponent.get(SearchLocalService.class).getSelectionFilters();

        // get selected filter by tab type
        switch (getFragmentType()) {
            // ecomic
            case 103: {
                // 103 and 105 keep both filter and sort in FilterOptionSharedPref. 104, 106, 107
                // and 108 keep only the filter in SearchLocalService and leave sortPosition
                // untouched.
                genreFilter = new ArrayList<>(sharedPref.getEcomicFilter());
                sortPosition = sharedPref.getEcomicSort();
                break;
            }
            case 104: {
                List<String> shareGenres = selectionFilters.get(EnumContentType.WEBCOMIC.getValue());
                if(shareGenres != null){
                    // Copies the stored list, so later in-place edits here do not touch the map
                    // entry. With no stored entry, filterList keeps whatever it held before.
                    filterList = new ArrayList<>(shareGenres);
                }
                break;
            }
            // enovel
            case 105: {
                genreFilter = new ArrayList<>(sharedPref.getEnovelFilter());
                sortPosition = sharedPref.getEnovelSort();
                break;
            }
            case 106: {
                List<String> shareGenres = selectionFilters.get(EnumContentType.ECOMIC.getValue());
                if(shareGenres != null){
                    filterList = new ArrayList<>(shareGenres);
                }
                break;
            }
            case 107: {
                List<String> shareGenres = selectionFilters.get(EnumContentType.ENOVEL.getValue());
                if(shareGenres != null){
                    filterList = new ArrayList<>(shareGenres);
                }
                break;
            }
            case 108: {
                List<String> shareGenres = selectionFilters.get(EnumContentType.WEBNOVEL.getValue());
                if(shareGenres != null){
                    filterList = new ArrayList<>(shareGenres);
                }
                break;
            }
        }

        // apply result
        if (!genreFilter.isEmpty()) {
            // For 103 and 105 an empty saved filter leaves filterList unchanged rather than
            // clearing it. The selection then falls back to the default entry only when
            // updateFilterList finds the list empty.
            filterList = new ArrayList<>(genreFilter);
        }
    }

    /**
     * set filter & sort data base on page type <br/>
     * tập hợp các bộ lọc & sắp xếp dữ liệu trên cơ sở loại trang
     * set the filter & sort data on the basis of the page type
     */
    private void setSharedPrefFilterOption(List<String> option, int sort) {
        // A detached dialog saves nothing here, but executeCallbackEvent still calls the listener
        // afterwards.
        Context context = getContext();
        if(context == null) {
            return;
        }

        SearchLocalService searchLocalService = KoinJavaComponent.get(SearchLocalService.class);
        FilterOptionSharedPref sharedPref = FilterOptionSharedPref.getInstance(context);
        // apply result
        switch (getFragmentType()) {
            // ecomic
            case 103: {
                // Only 103 and 105 store a sort position; the other types store just the filter
                // names.
                sharedPref.setEcomicFilter(option);
                sharedPref.setEcomicSort(sort);
                break;
            }
            case 104: {
                searchLocalService.updateSelectionFilters(EnumContentType.WEBCOMIC.getValue(), option);
                break;
            }
            // enovel
            case 105: {
                sharedPref.setEnovelFilter(option);
                sharedPref.setEnovelSort(sort);
                break;
            }
            case 106: {
                searchLocalService.updateSelectionFilters(EnumContentType.ECOMIC.getValue(), option);
                break;
            }
            case 107: {
                searchLocalService.updateSelectionFilters(EnumContentType.ENOVEL.getValue(), option);
                break;
            }
            case 108: {
                searchLocalService.updateSelectionFilters(EnumContentType.WEBNOVEL.getValue(), option);
                break;
            }
        }
    }

    /**
     * sort item data <br/> dữ liệu hạng mục
     * sort item data
     */
    public class SortData {
        /**
         * Shared item model for the sort and filter rows; check drives the row state. The class is
         * non-static, so each item keeps a reference to the dialog.
         */
        private String name = "";
        private boolean check = false;

        /**
         * get name data <br/> tên dữ liệu nhận
         * get name data
         */
        public String getName() {
            return name;
        }

        /**
         * get check status <br/> kiểm tra trạng thái
         * get check status
         */
        public boolean isCheck() {
            return check;
        }
    }
}
