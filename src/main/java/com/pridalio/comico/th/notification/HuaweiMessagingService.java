/*
 * A service that does no work of its own; onBind returns null, so clients cannot bind to it.
 */
package com.pridalio.comico.th.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HuaweiMessagingService extends Service{
    private static final String TAG = HuaweiMessagingService.class.getSimpleName();
    public HuaweiMessagingService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
