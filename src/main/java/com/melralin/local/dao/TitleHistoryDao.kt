/*
 * Room access to reading history, with title rows in TitleHistoryDBO and their articles in
 * ArticleHistoryDBO. The two tables are linked by titleHistoryId. Per-type title reads put the
 * most recent readTime first.
 */
package com.melralin.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melralin.local.entities.ArticleHistoryDBO
import com.melralin.local.entities.TitleHistoryDBO

@Dao
interface TitleHistoryDao {
    @Query("SELECT * FROM TitleHistoryDBO WHERE userNo = :userNo")
    fun queryOnlyTitleByUser(userNo: Long): List<TitleHistoryDBO>

    @Query("SELECT * FROM TitleHistoryDBO WHERE userNo = :userNo AND titleType = :titleType ORDER BY readTime DESC")
    fun queryOnlyTitleByUserAndTitleType(userNo: Long, titleType: Int): List<TitleHistoryDBO>

    /**
     * Returns null when there is no match.
     */
    @Query("SELECT * FROM TitleHistoryDBO WHERE titleHistoryID = :titleHistoryId AND titleType = :titleType")
    fun queryTitleByTitleHistoryIdAndTitleType(titleHistoryId: String, titleType: Int): TitleHistoryDBO?

    @Query("SELECT * FROM ArticleHistoryDBO WHERE titleHistoryId = :titleHistoryId")
    fun queryArticleByTitleHistoryId(titleHistoryId: String): List<ArticleHistoryDBO>

    /**
     * With no ORDER BY, the row returned when several match is whichever SQLite reads first.
     */
    @Query("SELECT * FROM ArticleHistoryDBO WHERE titleHistoryId = :titleHistoryId AND contentType = :contentType LIMIT 1")
    fun queryFirstArticleByTitleHistoryIdAndContentType(titleHistoryId: String, contentType: Int): ArticleHistoryDBO?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTitle(titleHistoryDBO: TitleHistoryDBO)

    /**
     * Unlike insertTitle, a title whose uniqueId already exists keeps its stored values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTitles(vararg items: TitleHistoryDBO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArticle(articleHistoryDBO: ArticleHistoryDBO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArticles(vararg articleHistoryDBO: ArticleHistoryDBO)

    /**
     * SQLite column names ignore case, so titleId matches the titleID column. Rows for that title
     * are removed for every user.
     */
    @Query("DELETE FROM TitleHistoryDBO WHERE titleId = :titleId")
    fun deleteTitleById(titleId: Long)

    @Query("DELETE FROM ArticleHistoryDBO WHERE titleHistoryId = :titleHistoryId")
    fun deleteArticleByTitleHistoryId(titleHistoryId: String)

    fun deleteTitle(titleId: Long, titleHistoryId: String) {
        deleteTitleById(titleId)
        deleteArticleByTitleHistoryId(titleHistoryId)
    }
}
