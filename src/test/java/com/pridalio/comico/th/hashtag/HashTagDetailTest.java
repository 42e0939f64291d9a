/*
 * Starts a StubServer over the stub data directory on a free port before each test and stops it
 * afterwards. The first test builds a Retrofit ComicoService against it with Gson and RxJava2 and
 * blocks on the detail of tag 1. The second hosts HashTagListFragment in a bare AppCompatActivity,
 * detaches and reattaches it, and waits with the shared runUntil until its recycler shows tags
 * again.
 */
package com.pridalio.comico.th.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.hashtag.fragment.HashTagListFragment;
import com.pridalio.comico.th.hashtag.model.DetailHashTagVO;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.testing.FreshInstallApp;
import com.pridalio.comico.th.testing.ScreensKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

/**
 * A hashtag's detail screen: v2/tag/detail read through ComicoService into DetailHashTagVO gives the
 * tag's name, its title count and the titles that carry it (the catalogue's, most viewed first).
 */
@RunWith(RobolectricTestRunner.class)
public class HashTagDetailTest {

    private StubServer server;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port, which server.port() then reports for the base
        // URL.
        server = StubServer.start(0, Paths.get("stubs/server/data"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void detailListsTheTitlesCarryingTheTag() {
        // The base URL ends in "/", as Retrofit requires for relative endpoint paths.
        ComicoService service = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.port() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ComicoService.class);

        // blockingGet waits on the Single returned through the RxJava2 adapter, so the answer is
        // read on the test's own thread.
        DetailHashTagVO detail = service.getDetailHashTag(1).blockingGet().getDetailHashTagVO();

        assertEquals("#strongheroine", detail.getName());
        assertFalse(detail.isFavorite());
        List<String> names = new ArrayList<>();
        for (TitleVO title : detail.getTitles()) names.add(title.getTitle());
        // Sorting discards the server's most-viewed order, so only the set of names is compared.
        names.sort(null);
        assertEquals(Arrays.asList("Harbor Lights", "Iron Orchard", "Salt and Stars", "The River Guard"), names);
        // The count the server states must match the number of titles it lists.
        assertEquals(detail.getTitles().size(), detail.getTitleCount());
    }

    /**
     * The list tab keeps its fragment while its view is torn down, as under the hashtag screen on
     * the back stack: the rebuilt view lists the tags again.
     */
    @Test
    @Config(application = FreshInstallApp.class)
    public void theTagListShowsAgainWhenItsViewIsRebuilt() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that the activity and the fragment inflate their views
        // under AppTheme.
        host.get().setTheme(R.style.AppTheme);
        FragmentManager fragments = host.setup().get().getSupportFragmentManager();
        HashTagListFragment list = new HashTagListFragment();
        fragments.beginTransaction().add(android.R.id.content, list).commitNow();
        // The wait's condition calls requireView, which needs the fragment's view; commitNow has
        // created it by then.
        ScreensKt.runUntil(() -> shownTags(list) > 0);

        // detach destroys the fragment's view but keeps the fragment; attach builds a new view,
        // which must load and show the tags again.
        fragments.beginTransaction().detach(list).commitNow();
        fragments.beginTransaction().attach(list).commitNow();
        ScreensKt.runUntil(() -> shownTags(list) > 0);
        assertTrue(shownTags(list) > 0);
    }

    private static int shownTags(HashTagListFragment list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.requireView().findViewById(R.id.recycler_tag_list)).getAdapter();
        // An adapter that is not yet set counts as zero shown tags, so the wait keeps going.
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
