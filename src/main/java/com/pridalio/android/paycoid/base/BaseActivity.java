package com.pridalio.android.paycoid.base;

import android.app.Activity;

import com.pridalio.android.paycoid.util.NetworkStateUtils;
import com.pridalio.android.paycoid.widget.PaycoIdToast;

/**
 * Base for SDK activities. Network checks and messages are delegated to NetworkStateUtils and
 * PaycoIdToast, with this activity as the context.
 */
public class BaseActivity extends Activity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * 백버튼 눌렀을때 호출되는 메소드
     * 
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Data Network를 사용할수 있는 지에 대한 여부를 리턴
     * 
     * @return Data Network를 사용할수 있는 지에 대한 여부
     */
    public boolean isDataConnected() {
        return NetworkStateUtils.isDataConnected(this);
    }

    /**
     * Data Network를 사용할수 없는 경우 메세지 및 보조기능(예외처리)를 수행하는 함수
     */
    public void showMsgNetworkAvailable() {
        NetworkStateUtils.showMsgNetworkAvailable(this);
    }

    /**
     * resId must be a string resource; it is resolved through this activity's resources before the
     * toast is shown.
     */
    public void displayMsg(int resId) {
        PaycoIdToast.makeText(this, getResources().getString(resId)).show();
    }
}
