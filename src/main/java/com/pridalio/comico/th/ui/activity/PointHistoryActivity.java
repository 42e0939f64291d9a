/*
 * Shows the user's point history as a list. onCreate binds an adapter and an empty view to the
 * list, then requests the data through Utils.getPointInfo. The listener takes data.list from the
 * response, keeps it in mHistory and posts mUpdateDataCmd to the UI thread. There updateData turns
 * each entry into a PointItem with a parsed timestamp, and the adapter draws each item as a date,
 * a message and a formatted point count.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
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
import com.pridalio.comico.th.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PointHistoryActivity extends BaseActionBarActivity {
    private static final String TAG = "PointHistoryActivity";

    /** 使用中のアダプタ */
    private PointHistoryAdapter mAdapter;

    /** コンストラクト */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_history_activity);

        mAdapter = new PointHistoryAdapter(this);
        ListView list = findViewById(R.id.point_history_list);
        list.setAdapter(mAdapter);
        // The empty view shows until updateData adds rows, and stays when the response carries no
        // list.
        list.setEmptyView(findViewById(R.id.point_no_history));

        // Runs after the adapter is set, because the response is written into mAdapter.
        initData();
    }

    /** updateData実行用インスタンス */
    private Runnable mUpdateDataCmd = new Runnable() {
        public void run() {
            updateData(mHistory);
        }
    };
    /** ポイント履歴取得リスナー */
    private EventListener.BaseListener<JSONObject> mPointListener = new EventListener.BaseListener<JSONObject>() {
        @Override
        public void onComplete(JSONObject result) {
            JSONObject data = result.optJSONObject("data");
            // A missing data object or list leaves mHistory null, and updateData then returns
            // without touching the list.
            mHistory = data != null ? data.optJSONArray("list") : null;
            // The array is passed through mHistory, and the Runnable reads it on the UI thread,
            // where the adapter may be changed.
            runOnUiThread(mUpdateDataCmd);
        }
        @Override
        public void onError(int code, String message) {
        }
    };

    JSONArray mHistory;

    /**
     * JSONArrayからPointHistoryAdapter用DataTableを生成して描画
     * @param history JSONArray結果
     */
    private void updateData(JSONArray history) {
        // An empty or missing list returns before clear, so rows already shown stay on screen.
        if (history == null || history.length() <= 0) {
            return;
        }
        mAdapter.clear();
        int cnt = history.length();
        for (int idx = 0; idx < cnt; ++idx) {
            JSONObject item = history.optJSONObject(idx);
            if (item == null) {
                continue;
            }
            // If registeredAt is missing or fails to parse, when stays 0 and the row still
            // appears, dated at time 0.
            long when = 0;
            try {
                // The shared pattern uses kk (hours 1 to 24) and Z (an offset such as +0700, with
                // no colon). SimpleDateFormat keeps state between calls, and this instance is only
                // reached from updateData on the UI thread.
                when = sRegisteredFormat.parse(item.optString("registeredAt")).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mAdapter.add(new PointItem(item.optInt("point", 0), when, item.optString("messageText", "")));
        }
        mAdapter.notifyDataSetChanged();
    }

    /** 現在のメニュー */
    @Override
    public Pages getCurrentMenu() {
        return Pages.PointHistory;
    }

    /** 履歴データ取得 */
    private void initData() {
        Utils.getPointInfo(mPointListener);
    }

    /** 履歴の日付フォーマット */
    private static final SimpleDateFormat sRegisteredFormat = new SimpleDateFormat("yyyy-MM-dd'T'kk:mm:ssZ", Locale.US);

    /** 履歴データ保持用オブジェクト */
    private class PointItem {
        /** ポイント */
        public int point;
        /** いつの */
        public long date;
        /** 履歴表示文言 */
        public String msg;

        PointItem(int _point, long _date, String _msg) {
            point = _point;
            date = _date;
            msg = _msg;
        }
    }

    /** リスト表示用のアダプタ */
    private class PointHistoryAdapter extends ArrayAdapter<PointItem> {
        PointHistoryAdapter(Context context) {
            // Resource id 0 is enough here because getView inflates its own row layout.
            super(context, 0);
        }

        private CharSequence formatDate(long when) {
            // Formats month and day as two digits each, in the device time zone.
            return DateFormat.format("MM.dd", when);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as it is, and all three fields are overwritten below.
                convertView = View.inflate(getContext(), R.layout.point_history_item, null);
            }
            PointItem item = getItem(position);

            TextView tv = convertView.findViewById(R.id.point_item_date);
            tv.setText(formatDate(item.date));
            tv = convertView.findViewById(R.id.point_item_reason);
            tv.setText(item.msg);
            tv = convertView.findViewById(R.id.point_item_point);
            tv.setText(NumberExtensionKt.format(item.point));
            return convertView;
        }
    }

}
