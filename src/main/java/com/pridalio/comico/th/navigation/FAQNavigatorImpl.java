/*
 * Opens the in-app web view on the customer-support page.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.FAQNavigator;
import com.pridalio.comico.th.ui.fragment.ToastFragment;
import com.pridalio.comico.th.ui.setting.ToastWebActivity;

public class FAQNavigatorImpl implements FAQNavigator {

    @Override
    public void goToFAQ(Activity activity) {
        Intent intent = new Intent(activity, ToastWebActivity.class);
        // The page is passed as the ToastFragment.ToastPage value cs, not as a URL string.
        intent.putExtra("toast_url", ToastFragment.ToastPage.cs);
        activity.startActivity(intent);
    }
}
