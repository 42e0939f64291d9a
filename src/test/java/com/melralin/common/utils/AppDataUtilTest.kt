/*
 * Checks AppDataUtil with a provider that keeps the token and the login type in the BasePreference
 * file "login.dat". Because the tests open that same preference directly, they can write behind
 * AppDataUtil's back and see it read the change, and they can see what it writes. Before each test
 * the provider is installed and the in-memory loginType is reset to "".
 */
package com.melralin.common.utils

import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.ui.common.view.AppDataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataUtilTest {

  /** Keeps the login data the way the application does: "token" and "loginType" in login.dat. */
  private class LoginPreferenceProvider : AppDataProvider {
    private val preference = BasePreference(RuntimeEnvironment.getApplication(), "login.dat")
    override fun getAppData() = preference.get("token", "")
    override fun writeAppData(data: String) = preference.put("token", data)
    override fun getLoginType() = preference.get("loginType", "")
  }

  @Before
  fun applicationStarts() {
    AppDataUtil.setAppDataProvider(LoginPreferenceProvider())
    // With the in-memory value empty, loginType falls back to the stored preference, which the
    // second test's first assertion relies on.
    AppDataUtil.loginType = ""
  }

  @Test
  fun tokenIsKeptInTheLoginPreferenceUntilLogoutClearsIt() {
    val stored = BasePreference(RuntimeEnvironment.getApplication(), "login.dat")
    // Written straight to the preference, bypassing AppDataUtil, to show that getAccessToken reads
    // through the provider.
    stored.put("token", "saved-before-restart")
    assertEquals("saved-before-restart", AppDataUtil.getAccessToken())

    AppDataUtil.setAccessToken("token-of-user-7")
    assertEquals("token-of-user-7", stored.get("token", ""))

    // Setting "" stores an empty token, which reads back as "".
    AppDataUtil.setAccessToken("")
    assertEquals("", AppDataUtil.getAccessToken())
  }

  @Test
  fun loginTypeSetInThisRunWinsOverTheStoredOneAndReachesTheHeader() {
    BasePreference(RuntimeEnvironment.getApplication(), "login.dat").put("loginType", "GG")
    assertEquals("GG", AppDataUtil.loginType)

    AppDataUtil.loginType = "GU"
    assertEquals("GU", AppDataUtil.loginType)
    // The certification header carries the current loginType between "; LOGINTYPE=" and the next
    // ";".
    assertTrue(DeviceUtil.getCertificationV2(RuntimeEnvironment.getApplication()).contains("; LOGINTYPE=GU;"))
  }
}
