/*
 * Tests the shared ContentRepository.instance cache: setting a title detail clears the chapter
 * details, novel text and comment counts cached for the previous title, and a cached chapter list
 * is found only under the title id and screen number it was stored with.
 */
package com.pridalio.comico.th.chapterData.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reader's one-title cache: a new title drops the last one's chapters, and a chapter list answers only for its own title and screen. */
@RunWith(RobolectricTestRunner.class)
public class ContentRepositoryTest {

    /**
     * Both tests use the same shared instance, so entries from one test can still be present in
     * the next.
     */
    private final ContentRepository repository = ContentRepository.instance;

    /**
     * Gson fills only id and name; title(2), for example, has id 2 and name "T2".
     */
    private static TitleDetail title(int id) {
        return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"T" + id + "\"}", TitleDetail.class);
    }

    @Test
    public void aNewTitleDropsTheCachedChaptersOfTheLastOne() {
        repository.setTitleDetail(title(1));
        repository.setChapterDetail(10, new ChapterDetail());
        repository.setContentNovel(10, "<p>text</p>");
        repository.setCommentCount(10, 3);
        assertTrue(repository.hasChapterDetail(10));
        assertEquals(3, repository.getCommentCount(10));

        repository.setTitleDetail(title(2));
        assertEquals(2, repository.getTitleDetail().getId());
        assertFalse(repository.hasChapterDetail(10));
        assertNull(repository.getContentNovel(10));
        // After the title change, chapter 10's comment count falls back to EMPTY_ID instead of the
        // 3 set before.
        assertEquals(ContentRepository.EMPTY_ID, repository.getCommentCount(10));
    }

    @Test
    public void aChapterListAnswersOnlyForItsTitleAndScreen() {
        repository.setChapterList(7, new ChapterList(), 0);
        assertTrue(repository.hasChapterList(7, 0));
        assertFalse(repository.hasChapterList(7, 2));
        assertFalse(repository.hasChapterList(8, 0));
    }
}
