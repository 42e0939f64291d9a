package com.pridalio.comico.th.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.manager.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older code's login state (kept in "login.dat" until a logout) and the addresses it builds
 * from it: the customer centre's FAQ for the user, and a title's share link by its type.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        PreferenceManager.instance.init(context);
    }

    @Test
    public void loginStateHoldsUntilLogout() {
        Utils.setLoginType("GU");
        Utils.setsAccessToken("token");
        Utils.setUserNo(42L);
        assertTrue(Utils.isLoginGuest());
        assertEquals("GU", Utils.getLoginType());
        assertTrue(Utils.getParamedFAQUrl(context).endsWith("&usercode=42"));

        Utils.setLoginType("FB");
        assertFalse(Utils.isLoginGuest());

        Utils.setLogout();
        assertEquals("", Utils.getAccessToken());
        assertEquals(0L, Utils.getUserNo());
    }

    @Test
    public void shareLinkFollowsTheTitleType() {
        String site = context.getString(R.string.url_comico_website_w3);
        assertEquals(site + context.getString(R.string.share_title_url, 5),
                DetailTypeUtil.getShareUrl(context, EnumTitleType.TITLE.getTarget(), 5));
        assertEquals(site + context.getString(R.string.share_novel_title_url, 5),
                DetailTypeUtil.getShareUrl(context, EnumTitleType.NOVEL.getTarget(), 5));
        assertEquals(context.getString(R.string.share_home_url),
                DetailTypeUtil.getShareUrl(context, EnumTitleType.ALL.getTarget(), 5));
    }
}
