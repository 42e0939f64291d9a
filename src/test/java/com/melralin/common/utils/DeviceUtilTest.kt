/*
 * Checks DeviceUtil in Robolectric: getCertificationV2 builds a header from the ANDROID_ID,
 * versionName and the "switchOnM" flag stored in "login.dat", and isPlusSwitch and getSwitchString
 * follow that flag. It also checks that isNetworkConnected reports false once the shadow
 * ConnectivityManager has no active network.
 */
package com.melralin.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import com.melralin.comicobaselib.preference.BasePreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceUtilTest {

  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun headerNamesThisDeviceAndFollowsTheStoredMatureSwitch() {
    // A fixed ANDROID_ID makes the header's UUID prefix exact.
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
    DeviceUtil.versionName = "6.0.6"
    BasePreference(app, "login.dat").put("switchOnM", true)

    val header = DeviceUtil.getCertificationV2(app)
    // Only the start and end are asserted because the LOGINTYPE value depends on the login state.
    assertTrue(header, header.startsWith("UUID=a1b2c3; OS=A; LOGINTYPE="))
    assertTrue(header, header.endsWith("; version=6.0.6; HUAWEI=false; AOS_PLUS=false; ALLAGE_ADULT_SWITCH=true"))
    assertTrue(DeviceUtil.isPlusSwitch())

    // Flipping the stored flag is enough: the switch methods read it again and now report false.
    BasePreference(app, "login.dat").put("switchOnM", false)
    assertEquals("false", DeviceUtil.getSwitchString(app))
    assertFalse(DeviceUtil.isPlusSwitch())
  }

  @Test
  fun noActiveNetworkCountsAsOffline() {
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    assertTrue(DeviceUtil.isNetworkConnected(app))
    shadowOf(connectivity).setActiveNetworkInfo(null)
    assertFalse(DeviceUtil.isNetworkConnected(app))
  }
}
