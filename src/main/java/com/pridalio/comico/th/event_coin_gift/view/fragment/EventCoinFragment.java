/*
 * Shows the user's event coin balance, the amount nearing expiry with its date, and a list of
 * event coin grants. When attached, it requests the history through Utils.getHistoryEventCoinGift,
 * copies the parsed summary into the shared BaseVO user state, and then fills the views in
 * initData on the UI thread; on an error or bad numbers it only hides the loading view. A
 * fragment-scoped CoinHistoryViewModel, created in onViewCreated, checks for a recharge on the
 * first onResume and shows a toast when it reports success. The nested adapter and item class turn
 * detail rows into list entries.
 */
package com.pridalio.comico.th.event_coin_gift.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.melralin.common.extension.ToastDuration;
import com.melralin.common.extension.ToastExtensionKt;
import com.melralin.common.utils.DeviceUtil;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.EventCoinConsumeVO;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.event_coin_gift.model.object.HistoryEventCoinRespone;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.fragment.CoinHistoryViewModel;
import com.pridalio.comico.th.utils.Utils;

import javax.annotation.Nullable;

public class EventCoinFragment  extends BaseFragment {
    @BindView(R.id.num_coin_balance)
    TextView num_coin_balance;

    @BindView(R.id.num_coin_expired)
    TextView num_coin_expired;


    @BindView(R.id.event_coin_expire)
    TextView event_coin_expire;

    @BindView(R.id.day_coin_expired)
    TextView day_coin_expired;

    @BindView(R.id.loading_layout)
    View loading_layout;

    @BindView(R.id.list_history_event_coin)
    ListView list_history_event_coin;
    /**
     * Created in onViewCreated; onResume uses it and relies on running after view creation.
     */
    private CoinHistoryViewModel coinHistoryViewModel;

    /**
     * Set to true on the first onResume so checkRecharge runs once per fragment instance, not on
     * every return to the screen.
     */
    private boolean isFirstLoad = false;

    @Override
    protected int getLayout() {
        return R.layout.event_coin_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the ViewModel lives as long as the fragment rather than the
        // activity.
        coinHistoryViewModel =
                new ViewModelProvider(EventCoinFragment.this).get(CoinHistoryViewModel.class);
        coinHistoryViewModel.getShowRechargeReceivedSuccess().observe(getViewLifecycleOwner(), showSuccess -> {
            if (showSuccess) {
                // The observer acts only on true; resetRechargeReward is called before the toast
                // so the view model can clear that state.
                coinHistoryViewModel.resetRechargeReward();
                ToastExtensionKt.showToast(this, R.string.msg_user_recharge_received, ToastDuration.LONG);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The request starts in onAttach, before the view exists; each callback posts UI work
        // through the activity's runOnUiThread and does nothing if the fragment has no activity by
        // then.
        Utils.getHistoryEventCoinGift(new EventListener.BaseListener<HistoryEventCoinRespone>() {
            @Override
            public void onComplete(HistoryEventCoinRespone msg) {
                super.onComplete(msg);
                Activity activity = getActivity();
                if (activity != null) {
                    UserStateVO userStateVO = BaseVO.getmUserStateVO();
                    // Without user state, nothing is parsed or stored, but initData still runs,
                    // showing the detail list and leaving the summary views as they are.
                    if (userStateVO != null) {
                        try {
                            // Values are parsed before any field is set. A null or non-numeric
                            // value leaves the shared state untouched and only hides the loading
                            // view.
                            int balance = Integer.parseInt(msg.getEventCoinConsume().getBalance());
                            int nearbalance = Integer.parseInt(msg.getEventCoinConsume().getNearbalance());
                            // Creates the consume object on first use so the three setters below
                            // have a target; an existing object is updated in place.
                            if (userStateVO.getEventCoinConsume() == null)
                                userStateVO.setEventCoinConsume(new EventCoinConsumeVO());
                            userStateVO.getEventCoinConsume().setBalance(balance);
                            userStateVO.getEventCoinConsume().setNearbalance(nearbalance);
                            userStateVO.getEventCoinConsume().setExpiredate(msg.getEventCoinConsume().getExpiredate());

                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.runOnUiThread(() -> loading_layout.setVisibility(View.GONE));
                            return;
                        }
                    }
                    // Reached after a successful parse or when there is no user state.
                    activity.runOnUiThread(() -> initData());
                }
            }

            @Override
            public void onError(int error_code, String msg) {
                super.onError(error_code, msg);
                Activity activity = getActivity();
                if (activity != null) {
                    // An error only hides the loading view; the balance and list are not filled.
                    activity.runOnUiThread(() -> loading_layout.setVisibility(View.GONE));
                }
            }
        });

    }

    /**
     * Binds the stored summary and the history list, and does nothing if the fragment is no longer
     * added. Summary values come from the shared user state rather than from the response object,
     * and rows come from the static BaseVO.historyEventCoinRespone.
     */
    private void initData() {
        Activity activity = getActivity();
        if (activity != null && isAdded()) {
            loading_layout.setVisibility(View.GONE);
            EventCoinConsumeVO eventCoinConsumeVO = null;
            if (BaseVO.getmUserStateVO() != null) {
                eventCoinConsumeVO = BaseVO.getmUserStateVO().getEventCoinConsume();
            }

            if (eventCoinConsumeVO != null) {
                num_coin_balance.setText(String.valueOf(eventCoinConsumeVO.getBalance()));
                // Example: a nearbalance of 5 becomes "5 " and then "5 Coins ".
                num_coin_expired.setText(String.format("%sCoins ", String.format("%s ", eventCoinConsumeVO.getNearbalance())));
                event_coin_expire.setText(activity.getString(R.string.will_expire));
                day_coin_expired.setText(String.format(" %s", Utils.getFullDate(eventCoinConsumeVO.getExpiredate())));
            }

            EventCoinHistoryAdapter adapter = new EventCoinHistoryAdapter(activity);

            // The top layout is added as a list header before setAdapter, so it scrolls with the
            // rows.
            View inflate = View.inflate(activity, R.layout.layout_top_of_event_coin, null);
            list_history_event_coin.addHeaderView(inflate);
            list_history_event_coin.setAdapter(adapter);

            // A null or empty detail list leaves only the header; otherwise each row gets the
            // title, the balance string and the expiry date formatted by Utils.getFullDate.
            if (BaseVO.historyEventCoinRespone.getEventCoinDetail() != null && BaseVO.historyEventCoinRespone.getEventCoinDetail().size() > 0) {
                for (int i = 0; i < BaseVO.historyEventCoinRespone.getEventCoinDetail().size(); i++) {
                    adapter.add(new EventCoinItem(BaseVO.historyEventCoinRespone.getEventCoinDetail().get(i).getTitle(), BaseVO.historyEventCoinRespone.getEventCoinDetail().get(i).getBalance(), Utils.getFullDate(BaseVO.historyEventCoinRespone.getEventCoinDetail().get(i).getExpiredate())));
                }
            }

        }
    }

    /**
     * Builds rows from EventCoinItem values; the resource id passed to super is 0 because getView
     * inflates event_coin_history_item itself.
     */
    private class EventCoinHistoryAdapter extends ArrayAdapter<EventCoinItem> {

        EventCoinHistoryAdapter(Context context) {
            super(context, 0);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Inflates only when no recycled row is given; a reused row has all three texts
            // overwritten below.
            if (view == null) {
                view = View.inflate(getContext(), R.layout.event_coin_history_item, null);
            }
            // Each row shows the item's name, its coin string with " Coins" appended ("10" becomes
            // "10 Coins"), and its expiry date.
            EventCoinItem item = getItem(position);
            ((TextView) view.findViewById(R.id.event_name)).setText(item.name);
            ((TextView) view.findViewById(R.id.num_coin)).setText(item.coin + " Coins");
            ((TextView) view.findViewById(R.id.day_receive)).setText(item.dateExpire);
            return view;
        }

    }

    /**
     * Holds already formatted strings for one row; the date is formatted when the item is built,
     * not when it is shown.
     */
    private class EventCoinItem {
        public String name;
        public String coin;
        String dateExpire;

        EventCoinItem(String name, String coin, String dateExpire) {
            this.name = name;
            this.coin = coin;
            this.dateExpire = dateExpire;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume calls checkRecharge with the device UUID; if no activity is
        // attached at that moment the flag is still set, so the check is not retried.
        if (!isFirstLoad) {
            isFirstLoad = true;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                coinHistoryViewModel.checkRecharge(DeviceUtil.Companion.getUUID(activity));
            }
        }


    }
}
