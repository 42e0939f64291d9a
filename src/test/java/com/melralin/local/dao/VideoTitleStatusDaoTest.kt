/*
 * Checks the video title status DAO on the database that MulAppDatabase.buildDatabase opens for a
 * plain Application. Three rows are inserted for title 5, two of type COMIC and one of type NOVEL.
 * The lookup by title and type must return the COMIC row whose last constructor value is largest.
 * Re-inserting id "a" with a larger value replaces its row and makes it the one returned.
 */
package com.melralin.local.dao

import android.app.Application
import com.melralin.local.MulAppDatabase
import com.melralin.local.entities.VideoTitleStatusDBO
import com.melralin.local.entities.VideoTitleWatchingStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The suspend DAO on the app's database, as MulAppDatabase.buildDatabase opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoTitleStatusDaoTest {

    private val database = MulAppDatabase.buildDatabase(RuntimeEnvironment.getApplication())
    private val dao = database.videoTitleStatusDao()

    @After
    fun close() = database.close()

    @Test
    fun theNewestStatusOfATitleAndTypeIsRead() = runBlocking {
        dao.insertVideoTitleStatus(VideoTitleStatusDBO("a", 5, "COMIC", VideoTitleWatchingStatus.WATCHING, 100))
        dao.insertVideoTitleStatus(VideoTitleStatusDBO("b", 5, "COMIC", VideoTitleWatchingStatus.WATCHED, 200))
        // Same title but type NOVEL; the COMIC lookups must not return it, even though its value
        // of 300 is the largest.
        dao.insertVideoTitleStatus(VideoTitleStatusDBO("c", 5, "NOVEL", VideoTitleWatchingStatus.WATCHING, 300))

        assertEquals("b", dao.getVideoTitleStatus(5, "COMIC")?.id)
        assertEquals(VideoTitleWatchingStatus.WATCHED, dao.getVideoTitleStatus(5, "COMIC")?.watchingStatus)
        // Title 6 has no row, so the lookup returns null rather than throwing.
        assertNull(dao.getVideoTitleStatus(6, "COMIC"))

        // REPLACE keeps one row per id.
        dao.insertVideoTitleStatus(VideoTitleStatusDBO("a", 5, "COMIC", VideoTitleWatchingStatus.WATCHED, 400))
        // Still three ids, because the row for "a" was replaced rather than added.
        assertEquals(listOf("a", "b", "c"), dao.getListVideoTitleStatus().map { it.id }.sorted())
        // "a" now carries 400, above the 200 of "b", so it becomes the newest for title 5 and
        // COMIC.
        assertEquals("a", dao.getVideoTitleStatus(5, "COMIC")?.id)
    }
}
