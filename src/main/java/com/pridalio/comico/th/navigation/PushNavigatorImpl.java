/*
 * Registers the push token for a user with the server by delegating to the shared
 * PushTokenRegister instance.
 */
package com.pridalio.comico.th.navigation;

import android.content.Context;

import com.melralin.navigation.push.PushNavigator;
import com.pridalio.comico.th.notification.PushTokenRegister;

public class PushNavigatorImpl implements PushNavigator {

    @Override
    public void registerTokenByServer(Context context, long userId) {
        PushTokenRegister.instance.registerTokenByServer(context, userId);
    }
}
