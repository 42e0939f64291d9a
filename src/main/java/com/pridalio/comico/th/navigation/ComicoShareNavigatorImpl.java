/*
 * Records a home-share click and then shows the share dialog with blank title data.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;

import com.melralin.navigation.ComicoShareNavigator;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.Utils;

public class ComicoShareNavigatorImpl  implements ComicoShareNavigator {

    @Override
    public void openShare(Activity activity) {
        Utils.ToastAnalyticTrace("AOS_CLK_HOME", "SHARE");
        // The empty strings, the 0 and EnumTitleType.ALL make this an app-wide share rather than a
        // share of one title.
        ComicoUtil.showShareDialogFragment(activity, "", 0, "", "",
                "", "", EnumTitleType.ALL,false);
    }
}
