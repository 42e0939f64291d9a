/*
 * Shows one tab of passes, comic or novel as chosen by newInstance, and lets the user delete them
 * in an edit mode. onViewCreated calls loadData, which shows the spinner and fetches the list
 * through Utils with mPassListListener. A non-empty reply goes to fillData, which builds the
 * RecyclerView adapter, and to checkInDB, which copies push-enabled passes into Realm.
 * PassListActivity drives edit mode: once a non-empty list is shown, the fragment registers as
 * that tab's edit listener, and onCompleted then reveals the select-all bar and footer. Cancel and
 * delete end in cancelEdit, which hides the bar, restores the activity's edit button and clears
 * the adapter's selection.
 */
package com.pridalio.comico.th.ui.passlist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.object.PassItemVO;
import com.pridalio.comico.th.object.PassListResponse;
import com.pridalio.comico.th.realm.PassItemRealmVO;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.NotificationSettingUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class PassListFragment extends BaseFragment implements OnEditButtonPassListListener {

    /**
     * Argument key for the comic/novel flag; newInstance writes it and onViewCreated reads it
     * back.
     */
    private static final String TYPE = "type";

    @BindView(R.id.progress_layout)
    RelativeLayout mLoadingLayout;

    @BindView(R.id.pass_list_listview)
    RecyclerView mListview;

    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    @BindView(R.id.layout_select_all)
    RelativeLayout mSelectAllLayout;

    @BindView(R.id.footer_layout)
    RelativeLayout mFooterLayout;

    @BindView(R.id.cancel_pass_button)
    TextView mCancelBtn;

    @BindView(R.id.delete_pass_button)
    TextView mDeleteBtn;

    @BindView(R.id.check_select_all)
    CheckBox mCheckAllCB;

    @BindView(R.id.check_total_number)
    TextView mTotalCheckTv;

    /**
     * Null until the first non-empty reply reaches fillData, which is why each adapter use below
     * is guarded.
     */
    private PassListAdapter mAdapter;
    private boolean isComicType;
    /**
     * Starts empty and is replaced by the server list in fillData, so setCountSelect does nothing
     * before data arrives.
     */
    private ArrayList<PassItemVO> mListPass = new ArrayList<>();
    /**
     * The activity's edit button, set only when onCompleted receives a non-null view; cancelEdit
     * shows it again.
     */
    TextView mEditButtonParent;

    public static PassListFragment newInstance(boolean isComic) {
        PassListFragment fragment = new PassListFragment();
        Bundle args = new Bundle();
        args.putBoolean(TYPE, isComic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Arguments survive fragment recreation, so a recreated fragment requests the same tab
        // type again.
        isComicType = getArguments().getBoolean(TYPE);

        loadData(isComicType);
    }

    @Override
    protected int getLayout() {
        return R.layout.pass_list_fragment_layout;
    }

    /**
     * Called by the activity when its edit button is pressed for this tab: hides that button,
     * shows the select-all bar and footer with the counter reset, and puts the adapter into edit
     * mode.
     */
    @Override
    public void onCompleted(TextView textViewParent) {
        if (textViewParent != null) {
            this.mEditButtonParent = textViewParent;
            this.mEditButtonParent.setVisibility(View.GONE);
        }

        showDeleteLayout();

        if (mAdapter != null) {
            mAdapter.setEditEnable(true);
            mAdapter.showEnableDeleteBtn(false);
        }
    }

    // Saves passes with push enabled into the local Realm DB
    private void checkInDB(ArrayList<PassItemVO> listPass) {
        ArrayList<PassItemRealmVO> listPassRealm = RealmController.with(getContext()).getlistPass();

        // With nothing stored yet, every push-enabled pass is saved without lookups; otherwise
        // each pass is matched by id against the stored list and saved only if push-enabled and
        // unmatched. Example: stored ids 3 and 5, reply 3 (push), 4 (push), 6 (no push) saves only
        // 4.
        if (listPassRealm.isEmpty()) {
            for (int i = 0; i < listPass.size(); i++) {
                if (listPass.get(i).isPush())
                    Utils.savePassItemToRealm(getActivity(), listPass.get(i));
            }
        } else {
            for (int i = 0; i < listPass.size(); i++) {
                boolean isStored = false;
                for (int j = 0; j < listPassRealm.size(); j++) {
                    if (listPassRealm.get(j).getId() == listPass.get(i).getId()) {
                        isStored = true;
                        break;
                    }
                }
                if (!isStored && listPass.get(i).isPush())
                    Utils.savePassItemToRealm(getActivity(), listPass.get(i));
            }
        }
    }

    /**
     * showData(true) also hides the delete bar, so a newly loaded list always starts outside edit
     * mode.
     */
    private void fillData(PassListResponse response) {
        hideLoading();
        mListPass = response.getData().getList();
        showData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mListview.setHasFixedSize(true);
        mListview.setLayoutManager(layoutManager);
        mAdapter = new PassListAdapter(getActivity(), mListPass, mTotalCheckTv, mCheckAllCB, mDeleteBtn);
        // The notification setting is read once here; onResume re-reads it and redraws only if it
        // changed.
        boolean isNotify = NotificationSettingUtil.isNotificationOff(getContext());
        mAdapter.setNotificationOff(isNotify);
        mListview.setAdapter(mAdapter);

        // Only a non-empty list registers this fragment as the activity's edit listener.
        if (PassListActivity.instance != null && !mListPass.isEmpty()) {
            addListener(true);
        }
    }

    private void loadData(boolean isComicType) {
        showLoading();

        if (isComicType) {
            Utils.getListComicPass(mPassListListener);
        } else {
            Utils.getListNovelPass(mPassListListener);
        }
    }

    /**
     * Shared callback for both list requests. Errors and empty or missing data both show the empty
     * view and detach the edit listener.
     */
    private EventListener.BaseListener<PassListResponse> mPassListListener = new EventListener.BaseListener<PassListResponse>() {

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            showData(false);
            addListener(false);
        }

        @Override
        public void onComplete(PassListResponse object) {
            hideLoading();
            // fillData runs before checkInDB, so the list is on screen before the Realm writes;
            // both use the same list from the reply.
            if (object.getData() != null && !object.getData().getList().isEmpty()) {
                fillData(object);
                checkInDB(object.getData().getList());
            } else {
                showData(false);
                addListener(false);
            }
        }
    };

    private void showLoading() {
        if (!mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        // Starting a load hides the delete bar, so edit mode does not stay open over a list being
        // replaced.
        hideDeleteLayout();
    }

    private void hideLoading() {
        if (mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches hide the delete bar, so switching between list and empty view leaves edit mode
     * visually.
     */
    private void showData(boolean isShown) {
        if (isShown) {
            mListview.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mListview.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }

        hideDeleteLayout();
    }

    private void showDeleteLayout() {
        if (!mSelectAllLayout.isShown()) {
            mSelectAllLayout.setVisibility(View.VISIBLE);
        }

        if (!mFooterLayout.isShown()) {
            mFooterLayout.setVisibility(View.VISIBLE);
        }

        setCountSelect(true);
    }

    private void hideDeleteLayout() {
        if (mSelectAllLayout.isShown()) {
            mSelectAllLayout.setVisibility(View.GONE);
        }

        if (mFooterLayout.isShown()) {
            mFooterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for three views; PassListFragment_ViewBinding attaches it to each.
     */
    @OnClick({R.id.cancel_pass_button, R.id.delete_pass_button, R.id.check_select_all})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.cancel_pass_button:
                cancelEdit();
                break;
            case R.id.delete_pass_button:
                // Deleting needs at least one checked id; with a null or empty selection the click
                // does nothing.
                if (mAdapter != null && mAdapter.getIsCheckedConfrim() != null && !mAdapter.getIsCheckedConfrim().isEmpty()) {
                    deleteFunction(mAdapter.getIsCheckedConfrim());
                }
                break;
            case R.id.check_select_all:
                // A CheckBox toggles before its click listener runs, so isSelectAll already
                // reports the new state: checking selects every row and fills the counter,
                // unchecking clears rows and resets it.
                if (mAdapter != null) {
                    mAdapter.setSelectAll(isSelectAll());
                    setCountSelect(!isSelectAll());

                }
                break;
        }
    }

    /**
     * Returns the tab to view mode and clears the activity's edit-click flag for this tab.
     */
    public void cancelEdit() {
        hideDeleteLayout();
        mCheckAllCB.setChecked(false);
        mEditButtonParent.setVisibility(View.VISIBLE);
        if (mAdapter != null) {
            mAdapter.setSelectAll(false);
            mAdapter.setEditEnable(false);
            clearListSelect();
        }
        removeEditListener();
    }

    /**
     * Formats the counter with selected and total counts, both taken from the list size unless
     * isResetSelect forces the selected part to 0: with 12 passes the arguments are (0, 12) after
     * a reset and (12, 12) when all are selected. The update is posted to the view's queue.
     */
    public void setCountSelect(final boolean isResetSelect) {
        if (!mListPass.isEmpty() && mTotalCheckTv != null) {
            mTotalCheckTv.post(new Runnable() {
                @Override
                public void run() {
                    int passCount = mListPass.size();

                    mTotalCheckTv.setText(getString(R.string.number_per_total_favorite, isResetSelect ? 0 : passCount, passCount));
                }
            });
        }
    }

    public boolean isSelectAll() {
        if (mCheckAllCB.isChecked()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empties the returned id list in place and hands the same list back, so the adapter's
     * selection is empty either way.
     */
    public void clearListSelect() {
        if (mAdapter != null) {
            ArrayList<Integer> listIDDelte = mAdapter.getIsCheckedConfrim();
            listIDDelte.clear();
            mAdapter.setIsCheckedConfrim(listIDDelte);
        }
    }

    /**
     * With select-all checked, a confirmation dialog leads to one deleteAllPass call instead of
     * per-id deletion; otherwise the checked ids are sent, and the adapter changes only after the
     * server succeeds.
     */
    public void deleteFunction(ArrayList<Integer> arrayIDDel) {
        if (isSelectAll()) {
            PopupUtil.getDialog(Constant.topActivity, R.string.popup_all_delete, R.string.delete_all, R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    Utils.deleteAllPass(isComicType, new EventListener.BaseListener() {
                        @Override
                        public void onComplete() {
                            // A full delete empties the tab, removes this type's passes from Realm
                            // and detaches the edit listener.
                            showData(false);
                            mListPass.clear();

                            Utils.deleteAllPassToRealm(getActivity(), isComicType);
                            addListener(false);
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            ToastUtil.showShort(getActivity(), getString(R.string.error_default));
                            cancelEdit();
                        }
                    });
                }
            }, null).show();
        } else {
            Utils.deletePassItem(isComicType, arrayIDDel, new EventListener.BaseListener() {
                @Override
                public void onComplete() {
                    if (mAdapter != null) {

                        // A return of 0 from the adapter's deletePass switches the tab to the
                        // empty view and detaches the edit listener.
                        int result = mAdapter.deletePass(isComicType);
                        if (result == 0) {
                            showData(false);
                            mListPass.clear();
                            addListener(false);
                        }

                        cancelEdit();
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    ToastUtil.showShort(getActivity(), getString(R.string.error_default));
                    cancelEdit();
                }
            });
        }
    }

    /**
     * Registers this fragment with PassListActivity.instance as the comic or novel edit listener,
     * or clears that slot with null.
     */
    private void addListener(boolean isAdd) {
        if (isComicType) {
            PassListActivity.instance.setEditComicPassListener(isAdd ? this : null);
        } else {
            PassListActivity.instance.setEditNovelPassListener(isAdd ? this : null);
        }
    }

    private void removeEditListener() {
        if (isComicType) {
            PassListActivity.instance.setClickEditComic(false);
        } else {
            PassListActivity.instance.setClickEditNovel(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The setting can change while the fragment is paused; the adapter is redrawn only when
        // the flag differs from what it holds.
        boolean isDisable = NotificationSettingUtil.isNotificationOff(getContext());
        if (mAdapter != null && mAdapter.isNotificationOff() != isDisable) {
            mAdapter.setNotificationOff(isDisable);
            mAdapter.notifyDataSetChanged();
        }
    }
}
