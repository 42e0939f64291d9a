/*
 * Keeps one shared instance that listens for connectivity broadcasts, passes each one on to
 * registered listeners, and answers on-demand questions about Wi-Fi, mobile data, airplane mode
 * and SIM state. The first getInstance call builds the instance, makes a Handler on the calling
 * thread and registers the receiver. Each CONNECTIVITY_ACTION broadcast posts a runnable to that
 * Handler, and the runnable calls every listener in the order they were added. destroy unregisters
 * the receiver, empties the listener list and drops the instance, so the next getInstance builds a
 * new one. The query methods fetch ConnectivityManager into a shared field the first time they
 * need it, and they return false or 0 when an exception occurs.
 */
package com.pridalio.comico.th.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

public class NetworkStater 
{
    private static final String TAG = "NetworkStater";

	/**
	 * Null until the first getInstance call and again after destroy.
	 */
	private static NetworkStater instance = null;
	private Context context;
	private Handler handler;
	private ConnectivityManager connMan;
	
	private ArrayList<INetworkStateChangedListener> listeners;
	
	/**
	 * The context argument is used only when no instance exists yet; later calls ignore it and
	 * return the existing instance.
	 */
	public static NetworkStater getInstance(Context context) 
	{
		if(instance == null) instance = new NetworkStater(context);
		return instance;
	}
	
	public static void destroy() 
	{
		if (instance != null) 
		{
			instance.unregisterConnectivityReceiver();
			instance.clearWifiStateChangedListener();
			instance = null;
		}
	}
	
	private BroadcastReceiver connectivityReceiver = null;
	private PhoneStateListener phoneStateListener = null;
	
	private NetworkStater(Context context) 
	{
		this.context = context;
		// A Handler made with no arguments binds to the Looper of the thread running this
		// constructor, so that thread must have a Looper, and listener callbacks run on it.
		this.handler = new Handler();
		
		this.listeners = new ArrayList<INetworkStateChangedListener>();
		
		// Built once and reused for every post, so each broadcast queues the same runnable.
		networkChangedRunnable = new Runnable() 
		{
			@Override
			public void run() 
			{
				if (listeners != null) 
				{
					for (INetworkStateChangedListener l : listeners) 
					{
						l.onNetworkStateChanged();
					}
				}
			}
		};
		
		connectivityReceiver = new BroadcastReceiver() 
		{
			@Override
			public void onReceive(Context context, Intent intent) 
			{
				String action = intent.getAction();
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) 
				{
					handleNetworkChanged();
				}
			}
		};
		
		// The receiver is registered here, so broadcasts start arriving as soon as the instance
		// exists.
		registerConnectivityReceiver();
	}
	
	private Runnable networkChangedRunnable;
	private void handleNetworkChanged() 
	{
		// Posting moves listener calls onto the Handler's thread instead of the receiver's. Two
		// broadcasts queue two separate runs.
		handler.post(networkChangedRunnable);
	}
	
	private void registerConnectivityReceiver() 
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.context.registerReceiver(connectivityReceiver, intentFilter);
	}

	private void unregisterConnectivityReceiver() 
	{

		// unregisterReceiver throws if the receiver is not registered. Catching it lets destroy
		// still go on to clear the listeners.
		try 
		{
			this.context.unregisterReceiver(connectivityReceiver);
		} 
		catch (Exception e) 
		{
			DebugLog.w("unregisterForWifiBroadcasts - exception.");
		}
	}

	public boolean addWifiStateChangedListener(INetworkStateChangedListener listener) 
	{
		// A listener already in the list returns true and is not added again, so it is notified
		// only once per change.
		return listeners.contains(listener) == true ? true : listeners.add(listener);
	}

	public boolean removeWifiStateChangedListener(INetworkStateChangedListener listener) 
	{
		// An empty list returns false at once. Otherwise this is the ArrayList.remove result,
		// which is false when the listener is absent.
		return (listeners.size() == 0) ? false : listeners.remove(listener);
	}
	
	private void clearWifiStateChangedListener() 
	{
		listeners.clear();
	}

	public boolean isWifiConnected() 
	{
		boolean result = false;
		
		try {
			if(connMan == null) {
				connMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			}
			
			NetworkInfo wifi = connMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo wimax = connMan.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
			
			// Both being null means neither network type is reported, so the method returns false
			// without checking further.
			if (wifi == null && wimax == null) {
				DebugLog.d("wifiNetworkInfo is null.");
				return false;
			}
			
			if (wifi != null && wifi.isConnected()) {
				return true;
			}
			
			if (wimax != null && wimax.isConnected()) {
				return true;
			}
		} catch(Exception e) {
			DebugLog.e("Exception during isWifiConnected()."
					+ " - " + e.getLocalizedMessage());
		}
		
		// Reached only when neither network is connected or an exception was caught, so the result
		// is false.
		return result;
	}
	
	public boolean isWifiEnabled() {
		boolean result = false;
		
		try {
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE); 
			result = wm.isWifiEnabled();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public boolean isMobileConnected() 
	{
		boolean result = false;
		
		try 
		{
			if (connMan == null) 
			{
				connMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			}
			
			NetworkInfo mobile = connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			
			if (mobile == null) 
			{
				DebugLog.d("mobileNetworkInfo is null.");
			} 
			else 
			{
				result = mobile.isConnected();
			}
			
		} 
		catch (Exception e) 
		{
			DebugLog.e("Exception during isMobileConnected()."
					+ " - " + e.getLocalizedMessage());
		}

		return result;
	}
	
	/**
	 * Returns true as soon as one of the seven network types is connected. For example, mobile
	 * disconnected and Wi-Fi connected gives true at the Wi-Fi check.
	 */
	public boolean isNetworkConnected() 
	{
		boolean result = false;
	
		try 
		{
			if (connMan == null) 
			{
				connMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			}
			
			NetworkInfo mobile = connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);		// 2G/3G network
			NetworkInfo mobileDun = connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_DUN);// Dial-up line
			NetworkInfo mobileHipri = connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);// mobile's high priority data
			NetworkInfo mobileMms = connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_MMS);// MMS-specific networks
			NetworkInfo mobileSupl = connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_SUPL);// SUPL-specific networks
			NetworkInfo wifi = connMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo wimax = connMan.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
					
			if ((mobile != null && mobile.isConnected())
					|| (mobileDun != null && mobileDun.isConnected())
					|| (mobileHipri != null && mobileHipri.isConnected())
					|| (mobileMms != null && mobileMms.isConnected())
					|| (mobileSupl != null && mobileSupl.isConnected())
					|| (wifi != null && wifi.isConnected())
					|| (wimax != null && wimax.isConnected())) 
			{
				return true;
			}
			
			// Bluetooth is checked only on HONEYCOMB_MR2 or newer, and only after every other type
			// has reported not connected.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) 
			{
				NetworkInfo bluetooth = connMan.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
				if (bluetooth != null && bluetooth.isConnected()) 
				{
					return true;
				}
			}
		} 
		catch (Exception e) 
		{
			DebugLog.e("Exception during isNetworkConnected()."
					+ " - " + e.getLocalizedMessage());
		}
		
		return result;
	}
	
	public boolean isAirplaneModeOn() {
		boolean result = false;
		
		try {
			// Any nonzero value counts as on. A missing setting falls back to 0, which gives
			// false.
			result = Settings.System.getInt(this.context.getContentResolver(),  
					Settings.System.AIRPLANE_MODE_ON, 0) != 0; 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	public int getSimState() {
		// On an exception this method returns 0, the value of TelephonyManager.SIM_STATE_UNKNOWN.
		int result = 0;
		
		try {
			TelephonyManager telMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			result = telMgr.getSimState(); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * The callback passes no state, so a listener must call the query methods above to learn what
	 * changed.
	 */
	public interface INetworkStateChangedListener 
	{
		public void onNetworkStateChanged();
	}
}
