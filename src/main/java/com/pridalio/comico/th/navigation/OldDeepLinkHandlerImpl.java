/*
 * Passes an old-format deep link string to DeepLinkManager to be handled by the live MainActivity.
 * The link is dropped when no MainActivity instance exists.
 */
package com.pridalio.comico.th.navigation;

import android.net.Uri;

import com.melralin.navigation.old_deeplink.OldDeepLinkHandler;
import com.pridalio.comico.th.notification.DeepLinkManager;
import com.pridalio.comico.th.ui.main.MainActivity;

public class OldDeepLinkHandlerImpl implements OldDeepLinkHandler {

    @Override
    public void process(String deepLink) {
        if (MainActivity.instance != null) {
            DeepLinkManager.instance.processScheme(MainActivity.instance, Uri.parse(deepLink));
        }
    }
}
