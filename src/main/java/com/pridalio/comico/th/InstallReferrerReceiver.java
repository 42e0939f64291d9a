/*
 * Handles the install referrer broadcast. The referrer string is sent at once when a device id is
 * already set on NetworkManager; otherwise it is stored in the sendReferrer preferences together
 * with a send-later flag.
 */
package com.pridalio.comico.th;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

public class InstallReferrerReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getExtras().getString("referrer");
		DebugLog.d("INSTALL_REFERRER onReceive, referrer=" + referrer);
		// A null or empty deviceAFID means the referrer cannot be sent yet, so it is stored
		// instead.
		if(!TextUtils.isEmpty(NetworkManager.instance.deviceAFID)){
			Log.d("MELRALIN","Send Referrer immediately: "+referrer);
			Utils.sendInstallReferrer(referrer);
		} else {
			Log.d("MELRALIN","InstallReferrer, deferred: "+referrer);
			PreferenceManager.PreferenceObject preference = PreferenceManager.instance.pref("sendReferrer");
			// The flag and the referrer are saved as two separate writes to the same preference
			// group.
			preference.setBoolean("KEY_SEND_LATER",true).save();
			preference.setString("KEY_REFERRER",referrer).save();
		}
	}
}
