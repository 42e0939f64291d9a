package com.pridalio.comico.th.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.melralin.testing.AppKoin;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.calendar.MonthGift;
import com.pridalio.comico.th.enums.EnumAttendanceType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.object.calendar.AttendanceResponse;
import com.pridalio.comico.th.testing.SignedInApp;

import java.io.File;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The older code's login state (kept in "login.dat" until a logout) and the addresses it builds
 * from it: the customer centre's FAQ for the user, and a title's share link by its type; its
 * network helpers, answered by the backend stand-in; and the file cache the older lists keep.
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

    /**
     * Attendance as MonthlyFragment and its gift holder go through Utils: the month calendar, a check-in
     * that answers it with today attended, and a second one that the stand-in refuses (-5001,
     * already checked in) on the listener's error callback.
     */
    @Test
    @Config(application = SignedInApp.class)
    public void theMonthCalendarTakesOneCheckInADay() {
        AttendanceResponse[] answer = new AttendanceResponse[1];
        int[] error = {0};
        EventListener.BaseListener<AttendanceResponse> listener = new EventListener.BaseListener<AttendanceResponse>() {
            @Override
            public void onComplete(AttendanceResponse response) {
                answer[0] = response;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                error[0] = errorCode;
            }
        };

        Utils.getAttendanceList(EnumAttendanceType.MONTH.getType().toLowerCase(), listener);
        AppKoin.Companion.waitUntil(() -> answer[0] != null || error[0] != 0);
        assertEquals(0, error[0]);
        MonthGift month = answer[0].getData();
        assertFalse(month.isAttended());

        answer[0] = null;
        Utils.attendToday(listener, month.getId(), false);
        AppKoin.Companion.waitUntil(() -> answer[0] != null || error[0] != 0);
        assertTrue(answer[0].getData().isAttended());

        Utils.attendToday(listener, month.getId(), false);
        AppKoin.Companion.waitUntil(() -> error[0] != 0);
        assertEquals(-5001, error[0]);
    }

    /** A call that the stand-in answers with an error status (404) is reported once, as an error only. */
    @Test
    @Config(application = SignedInApp.class)
    public void aFailedCallIsReportedOnlyAsAnError() throws InterruptedException {
        int[] errors = {0};
        int[] answers = {0};
        NetworkManager.instance.getV2(0, context.getString(R.string.url_comico_server) + "v2/no-such-path",
                new HashMap<>(), null, new NetworkManager.EventListener() {
                    @Override
                    public boolean onListener(int index, String response) {
                        answers[0]++;
                        return true;
                    }

                    @Override
                    public boolean onError(int index, int errorCode, String errorMessage) {
                        errors[0]++;
                        return true;
                    }
                });
        AppKoin.Companion.waitUntil(() -> errors[0] + answers[0] > 0);
        // an answer after the error would come from the same thread right after it
        Thread.sleep(300);
        assertEquals(1, errors[0]);
        assertEquals(0, answers[0]);
    }

    /**
     * A file cache over dir once its start-up scan has run, so that a file written into dir after this is one
     * the scan has not registered. Only the scan registers the folder "seed", so it is known once the scan has run.
     */
    private CacheManager.FileCache cacheAfterItsScan(File dir) {
        new File(dir, "seed").mkdirs();
        CacheManager.FileCache cache = CacheManager.instance.new FileCache(dir, 1024);
        AppKoin.Companion.waitUntil(() -> cache.has("seed"));
        return cache;
    }

    /** A cached file that the cache's start-up scan has not registered is read back, not emptied. */
    @Test
    public void aCachedFileNotYetScannedKeepsItsContent() {
        File dir = new File(context.getCacheDir(), "lists");
        CacheManager.FileCache cache = cacheAfterItsScan(dir);
        CacheManager.write(new File(dir, "date_all_league_search"), "{\"leagues\":[]}");
        assertEquals("{\"leagues\":[]}", cache.get("date_all_league_search").getString());
    }

    /** Nor is such a file left behind, for the scan to bring back, when it is removed or the cache cleared. */
    @Test
    public void aCachedFileNotYetScannedIsRemoved() {
        File dir = new File(context.getCacheDir(), "removed");
        CacheManager.FileCache cache = cacheAfterItsScan(dir);
        CacheManager.write(new File(dir, "date"), "old");
        cache.remove("date");
        assertFalse(new File(dir, "date").exists());
    }

    @Test
    public void aCachedFileNotYetScannedIsCleared() {
        File dir = new File(context.getCacheDir(), "cleared");
        CacheManager.FileCache cache = cacheAfterItsScan(dir);
        CacheManager.write(new File(dir, "ranking_daily"), "old");
        cache.clear();
        assertEquals(0, dir.list().length);
    }

    /** A two-button prompt hands the tapped dialog to its listener, which may close it itself. */
    @Test
    public void aPromptsButtonHandsItsListenerTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog[] tapped = {null};
        Dialog shown = PopupUtil.getDialog(activity, "Try again?", "Retry", "Later", null, (dialog, which) -> {
            tapped[0] = (Dialog) dialog;
            dialog.dismiss();
        });
        shown.findViewById(R.id.btCancel).performClick();
        assertSame(shown, tapped[0]);
    }
}
