/*
 * Shows the user's coin history as a list and lets a question button open a web page. Rows come
 * from two sources. First, a JSON array string passed in the launching intent is read with the
 * fields point, registerDate and msgText. Second, a charge-history request is started in initData;
 * its listener stores the response in mHistoryJSON and hands mUpdateHistoryCmd to runOnUiThread.
 * That command reads the fields coin, registeredAt and messageText instead. CoinHistoryAdapter
 * turns each CoinItem into a row, and the empty view appears whenever the adapter holds no items.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.fragment.ToastFragment;
import com.pridalio.comico.th.ui.setting.ToastWebActivity;
import com.pridalio.comico.th.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinHistoryActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Intent extra key whose value must be a JSON array string of history entries.
     */
    public static final String HISTORY_JSON = "CoinHistory.JSON";
    private CoinHistoryAdapter mAdapter;
    /**
     * Written by the listener's onComplete and read by mUpdateHistoryCmd on the UI thread.
     */
    private JSONObject mHistoryJSON;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coin_question:
                Intent intent = new Intent(CoinHistoryActivity.this, ToastWebActivity.class);
                intent.putExtra("toast_url", ToastFragment.ToastPage.cs);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_history_activity);

        mAdapter = new CoinHistoryAdapter(CoinHistoryActivity.this);
        ListView listView = findViewById(R.id.coin_history_list);
        listView.setAdapter(mAdapter);
        // ListView shows coin_no_history whenever the adapter count is zero, so no manual
        // visibility toggling is needed.
        listView.setEmptyView(findViewById(R.id.coin_no_history));

        findViewById(R.id.coin_question).setOnClickListener(this);
        // The request starts before the intent data is parsed, but its results reach the adapter
        // only through mUpdateHistoryCmd.
        initData();
        String strJSON = getIntent().getStringExtra(HISTORY_JSON);
        JSONArray list = null;
        // A missing extra or malformed JSON leaves list null, so no intent entries are added.
        if (strJSON != null) {
            try {
                list = new JSONArray(strJSON);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (list != null && list.length() > 0) {
            int size = list.length();
            JSONObject obj;
            for (int i = 0; i < size; i++) {
                obj = list.optJSONObject(i);
                // Elements that are not objects are skipped, and missing fields default to 0 or an
                // empty string.
                if (obj != null)
                    mAdapter.add(new CoinItem(obj.optInt("point", 0),
                            obj.optLong("registerDate", 0),
                            obj.optString("msgText", "")));
            }
        }
    }

    @Override
    public Pages getCurrentMenu() {
        return Pages.CoinHistory;
    }

    private void initData() {
        Utils.getCoinChargeHistory(mCoinHistoryListener);
    }

    private EventListener.BaseListener<JSONObject> mCoinHistoryListener = new EventListener.BaseListener<JSONObject>() {
        @Override
        public void onComplete(JSONObject data) {
            mHistoryJSON = data;
            // Posting through runOnUiThread keeps the ArrayAdapter changes on the UI thread
            // whichever thread calls onComplete.
            runOnUiThread(mUpdateHistoryCmd);
        }

        // Errors leave the adapter holding whatever the intent supplied.
        @Override
        public void onError(int errorCode, String errorMsg) {
        }
    };

    private Runnable mUpdateHistoryCmd = new Runnable() {
        @Override
        public void run() {
            int size;
            try {
                // A response without "data" throws here, and the catch below leaves the list
                // unchanged.
                JSONObject jsonData = mHistoryJSON.getJSONObject("data");
                if (jsonData.has("list") && !jsonData.isNull("list")) {
                    JSONArray historyArray = jsonData.optJSONArray("list");
                    size = historyArray.length();
                    // The adapter is cleared only when the server list has entries. With 3 intent
                    // items and 0 server items, 3 stay; with 2 server items, just those 2 show.
                    if (size > 0) {
                        mAdapter.clear();
                        JSONObject item;
                        for (int i = 0; i < size; ++i) {
                            item = historyArray.optJSONObject(i);
                            // getString throws when registeredAt is missing, which ends the loop
                            // at that item and keeps the rows already added.
                            if (item != null)
                                mAdapter.add(new CoinItem(item.optInt("coin", 0), Utils.getDateValue(item.getString("registeredAt")), item.optString("messageText", "")));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private class CoinItem {
        public int coin;
        public long date;
        public String msg;

        CoinItem(int coin, long date, String msg) {
            this.coin = coin;
            this.date = date;
            this.msg = msg;
        }
    }

    private class CoinHistoryAdapter extends ArrayAdapter<CoinItem> {
        CoinHistoryAdapter(Context context) {
            // Resource id 0 is passed because getView inflates coin_history_item itself.
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and only a fresh row is inflated.
            if (convertView == null)
                convertView = View.inflate(getContext(), R.layout.coin_history_item, null);

            CoinItem item = getItem(position);

            ((TextView) convertView.findViewById(R.id.coin_item_date)).setText(Utils.formatDate(item.date));
            ((TextView) convertView.findViewById(R.id.coin_item_reason)).setText(item.msg);
            ((TextView) convertView.findViewById(R.id.coin_item_coin)).setText(NumberExtensionKt.format(item.coin));
            return convertView;
        }
    }
}
