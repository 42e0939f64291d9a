package com.nhn.npush;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/** Stand-in (NPush, not served): the service that push callbacks reach. No push server sends any, so nothing calls them here. */
public abstract class NPushBaseIntentService extends IntentService {
    public NPushBaseIntentService() {
        super("NPushBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    protected abstract void onRegistered(Context context, String registrationId, int pushType);

    protected abstract void onError(Context context, String errorId, int pushType);

    protected abstract void onUnregistered(Context context, String registrationId, int pushType);

    protected abstract void onMessage(Context context, Intent intent, String message, int pushType);
}
