/*
 * Lists a user's coin history, either top-ups or usage, chosen by the "type" argument.
 * `onViewCreated` calls `initData`, which sets the empty-state text, shows the loading layout,
 * starts the matching request with the shared listener and subscribes to the view model's recharge
 * flag. The listener hides loading, then either fills the `RecyclerView` with a fresh adapter or
 * shows the empty message, and updates the description on a host `NewCoinHistoryActivity`.
 * `onResume` relies on `initData` having created the view model before it asks for a recharge
 * check, which happens once, for the charge type only.
 */
package com.pridalio.comico.th.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melralin.common.extension.ToastDuration;
import com.melralin.common.extension.ToastExtensionKt;
import com.melralin.common.utils.DeviceUtil;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.object.CoinHistoryResponse;
import com.pridalio.comico.th.object.CoinItem;
import com.pridalio.comico.th.ui.activity.NewCoinHistoryActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

public class CoinHistoryFragment extends BaseFragment {
    /**
     * Any type other than `CHARGE_TYPE` is treated as purchase history by `initData`.
     */
    public static final int CHARGE_TYPE = 0, PURCHASE_TYPE = 1;
    @BindView(R.id.progress_layout)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.info_coin_layout)
    LinearLayout mLayoutInfo;
    @BindView(R.id.history_listview)
    RecyclerView mListview;
    @BindView(R.id.coin_no_history)
    TextView setEmptyView;
    private static final String TYPE = "type";
    private int typeHistory;
    private CoinHistoryAdapter mAdapter;
    private CoinHistoryResponse mCoinHistoryObj;
    /**
     * Set on the first resume so the recharge check runs once per fragment instance, not on every
     * return to the screen.
     */
    private boolean isFirstLoad = false;


    /**
     * A single callback serves both request types. Both outcomes call `hideLoading` first, so the
     * progress layout is gone whether the request succeeds or fails.
     */
    private EventListener.BaseListener<CoinHistoryResponse> mCoinHistoryListener = new EventListener.BaseListener<CoinHistoryResponse>() {
        @Override
        public void onError(int code, String message) {
            hideLoading();
            showData(false);
        }

        @Override
        public void onComplete(CoinHistoryResponse object) {
            hideLoading();
            mCoinHistoryObj = object;
            // A new adapter is built on each completion and holds the response's list directly; an
            // empty list shows the empty-state text instead.
            if (!mCoinHistoryObj.getData().getList().isEmpty()) {
                showData(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(CoinHistoryFragment.this.getContext(), LinearLayoutManager.VERTICAL, false);
                mListview.setHasFixedSize(true);
                mListview.setLayoutManager(layoutManager);
                mAdapter = new CoinHistoryAdapter(mCoinHistoryObj.getData().getList());
                mListview.setAdapter(mAdapter);
            } else {
                showData(false);
            }
            // `instanceof` already rejects null; the description is updated only when the host is
            // `NewCoinHistoryActivity`.
            if ((getActivity() != null) && (getActivity() instanceof NewCoinHistoryActivity)) {
                final NewCoinHistoryActivity act = (NewCoinHistoryActivity) getActivity();
                // Only the exact value "Y" selects the alternate description; any other value,
                // including null, gets the default one.
                if ("Y".equals(object.getData().getCoinIntegrationStatus())) {
                    act.description.setText(R.string.coin_history_description1);
                } else {
                    act.description.setText(R.string.coin_history_description);
                }
            }
        }
    };

    public static CoinHistoryFragment newInstance(int type) {
        CoinHistoryFragment fragment = new CoinHistoryFragment();
        Bundle b = new Bundle();
        b.putInt(TYPE, type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle b = getArguments();
        // `getInt` returns 0 for a missing key, so a fragment created without this argument shows
        // charge history.
        int mTypeHistory = b.getInt(TYPE);
        typeHistory = mTypeHistory;
        initData(mTypeHistory);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows `onViewCreated`, so `coinHistoryViewModel` is already set here.
        if (!isFirstLoad) {
            isFirstLoad = true;
            final FragmentActivity activity = this.getActivity();
            if (activity != null && typeHistory == CHARGE_TYPE)
                coinHistoryViewModel.checkRecharge(DeviceUtil.Companion.getUUID(activity));
        }
    }

    private CoinHistoryViewModel coinHistoryViewModel;

    private void initData(int typeHistory) {
        // Reads the field, which `onViewCreated` set to the same value as the parameter just
        // before calling this method.
        setEmptyView.setText(getString(this.typeHistory == CHARGE_TYPE ? R.string.top_up_coin_no_history : R.string.coin_usage_no_history));
        showLoading();
        if (typeHistory == CHARGE_TYPE) {
            Utils.getCoinChargeHistory(mCoinHistoryListener);
        } else {
            Utils.getCoinPurchaseHistory(mCoinHistoryListener);
        }
        // `ViewModelProvider(this)` scopes the view model to this fragment, not to the activity.
        coinHistoryViewModel = new ViewModelProvider(this).get(CoinHistoryViewModel.class);
        // The observer is tied to the view lifecycle and stops when the view is destroyed. A true
        // value resets the flag through the view model and shows a long toast; false values are
        // ignored.
        coinHistoryViewModel.getShowRechargeReceivedSuccess().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                coinHistoryViewModel.resetRechargeReward();
                ToastExtensionKt.showToast(this, R.string.msg_user_recharge_received, ToastDuration.LONG);
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.coin_history_fragment_layout;
    }

    /**
     * An inner class, so it can use the fragment's context to inflate rows.
     */
    public class CoinHistoryAdapter extends RecyclerView.Adapter<CoinHistoryAdapter.ViewHolder> {
        private ArrayList<CoinItem> mListCoinItem;

        private CoinHistoryAdapter(ArrayList<CoinItem> pListCoinItem) {
            mListCoinItem = pListCoinItem;
        }

        @Override
        public CoinHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against `parent` without attaching it, so the row's layout params apply
            // while `RecyclerView` does the attaching.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.new_coin_history_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CoinHistoryAdapter.ViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return mListCoinItem.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.coin_item_date)
            TextView mCoinDay;
            @BindView(R.id.coin_item_time)
            TextView mCoinTime;
            @BindView(R.id.coin_item_coin)
            TextView mCoin;
            @BindView(R.id.coin_item_reason)
            TextView mCoinReason;

            public ViewHolder(View itemView) {
                super(itemView);
                // The bind goes through the generated `ViewHolder_ViewBinding`, which requires all
                // four views in the row layout.
                ButterKnife.bind(this, itemView);
            }

            public void bindData(int position) {
                CoinItem coinItem = mListCoinItem.get(position);
                // A null entry leaves the row's views as they were.
                if (coinItem != null) {
                    mCoinDay.setText(formatDate(coinItem.getRegisteredAt()));
                    mCoinTime.setText(formatTime(coinItem.getRegisteredAt()));
                    // Shows the coin amount, then the event-coin amount in brackets; for example,
                    // 50 and 10 give "50(10)".
                    mCoin.setText(coinItem.getCoin() + "(" + coinItem.getEventcoin() + ")");
                    String reason = coinItem.getMessageText();
                    // Entries with the message code `FREE_COIN` get a fixed Thai label in front of
                    // their message text.
                    if (coinItem.getMessageCode().equals("FREE_COIN")) {
                        reason = "ของขวัญ " + reason;
                    }
                    mCoinReason.setText(reason);
                }
            }

            private String formatDate(String oldDate) {
                // Parses a timestamp with a numeric zone offset and reformats it as
                // day/month/year.
                return Utils.getDateString(oldDate, "yyyy-MM-dd'T'HH:mm:ssZ", "dd/MM/yyyy");
            }

            private String formatTime(String oldTime) {
                // Uses the same input pattern and outputs 24-hour hours and minutes.
                return Utils.getDateString(oldTime, "yyyy-MM-dd'T'HH:mm:ssZ", "HH:mm");
            }
        }
    }

    private void showLoading() {
        // `isShown` also returns false when an ancestor is hidden; in that case visibility is
        // simply set again.
        if (!mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (mLayoutInfo.isShown()) {
            mLayoutInfo.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        if (mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (!mLayoutInfo.isShown()) {
            mLayoutInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the list and the empty-state text so that exactly one of them is visible.
     */
    private void showData(boolean isData) {
        if (isData) {
            mListview.setVisibility(View.VISIBLE);
            setEmptyView.setVisibility(View.GONE);
        } else {
            mListview.setVisibility(View.GONE);
            setEmptyView.setVisibility(View.VISIBLE);
        }
    }

}
