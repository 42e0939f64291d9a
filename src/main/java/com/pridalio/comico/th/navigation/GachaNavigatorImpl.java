package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.GachaNavigator;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.object.GachaResponse;
import com.pridalio.comico.th.ui.event.GachaActivity;
import com.pridalio.comico.th.utils.Utils;

public class GachaNavigatorImpl implements GachaNavigator {
    /**
     * Starts GachaActivity with no extras and expects no result, once today's gacha is loaded into
     * BaseVO (the screen draws its ticket count and buttons from it as it opens).
     */
    @Override
    public void openGachaActivity(Activity activity) {
        Intent intent = new Intent(activity, GachaActivity.class);
        Utils.getGachaInfo(new EventListener.BaseListener<GachaResponse>() {
            @Override
            public void onComplete(GachaResponse result) {
                if (result != null) {
                    BaseVO.setGachaVO(result);
                }
                activity.startActivity(intent);
            }

            @Override
            public void onError(int code, String message) {
                activity.startActivity(intent);
            }
        });
    }
}
