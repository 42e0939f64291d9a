/*
 * Tracks downloaded articles and their images in two ORMLite tables and reports which downloads
 * are still current. Currency is decided by Utils.getDBDeleteDate(): rows whose downloadDt is
 * after that date are returned, and selectTitleNoList first deletes the rest. The instance from
 * getInstance holds both Daos. The static helpers take either a context, which goes through that
 * instance, or an already fetched list. SQLExceptions are printed, and the methods return their
 * initial values.
 */
package com.pridalio.comico.th.orm.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.pridalio.comico.th.orm.DatabaseHelper;
import com.pridalio.comico.th.orm.tables.DownloadArticle;
import com.pridalio.comico.th.orm.tables.DownloadArticleImage;
import com.pridalio.comico.th.utils.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class DownloadDAO {
	
	private DatabaseHelper helper;
	private Dao<DownloadArticle, Long> downloadArticleDao;
	private Dao<DownloadArticleImage, Long> downloadArticleImageDao;
		
	private static DownloadDAO instance;
	
	/**
	 * Synchronized lazy creation; the ctx passed on later calls is ignored.
	 */
	public static synchronized DownloadDAO getInstance(final Context ctx) {
		if (instance == null) {
			instance = new DownloadDAO(ctx);
		}
		return instance;
	}
	
	public DownloadDAO(Context context) {
		try {
			helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
			downloadArticleDao = helper.getDao(DownloadArticle.class);
			downloadArticleImageDao = helper.getDao(DownloadArticleImage.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void insertDownloadArticle(final DownloadArticle object) {
		try {
			downloadArticleDao.create(object);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Overload for image rows: same name, but it writes to the image table.
	 */
	public void insertDownloadArticle(final DownloadArticleImage object) {
		try {
			downloadArticleImageDao.create(object);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes a DownloadArticle row to the article table, exactly as
	 * insertDownloadArticle(DownloadArticle) does.
	 */
	public void insertDownloadArticleImages(final DownloadArticle object) {
		try {
			downloadArticleDao.create(object);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the title's downloaded articles that are newer than the delete date.
	 */
	public List<DownloadArticle> selectAndDeleteLimitedArticle(int titleNo) {
		// Starts as an immutable empty list, so callers get a non-null result when the query
		// throws.
		List<DownloadArticle> list = Collections.emptyList();
		try {
			QueryBuilder<DownloadArticle, Long> query = downloadArticleDao.queryBuilder();
			Date deleteDate = Utils.getDBDeleteDate() ;
			// The strict gt treats a row downloaded exactly at the delete date as expired,
			// matching the le used by the delete in selectTitleNoList.
			PreparedQuery<DownloadArticle> preparedQuery = query.where()
					.eq("titleNo", titleNo).and()
					.gt("downloadDt", deleteDate)
					.prepare();
			list = downloadArticleDao.query(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public List<DownloadArticle> selectDownLoadContentImages(int titleNo, int articleNo) {
		List<DownloadArticle> listDownloadResult = Collections.emptyList();
		try {
			QueryBuilder<DownloadArticle, Long> query = downloadArticleDao.queryBuilder();
			Date deleteDate = Utils.getDBDeleteDate() ;
			PreparedQuery<DownloadArticle> preparedQuery = query.where()
					.eq("titleNo", titleNo).and()
					.eq("articleNo", articleNo).and()
					.gt("downloadDt", deleteDate)
					.prepare();
			listDownloadResult = downloadArticleDao.query(preparedQuery);			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return listDownloadResult;
	}
	
	/**
	 * title list: each title starts with a header entry (articleNo 0) followed by its articles
	 */
	public List<DownloadArticle> selectTitleNoList() {
		List<DownloadArticle> listDownloadTitleNo = Collections.emptyList();
		List<DownloadArticle> listDownloadTitle = new ArrayList<DownloadArticle>();
		Date deleteDate = Utils.getDBDeleteDate() ;
		List<DownloadArticle> listResult = new ArrayList<DownloadArticle>();
		
		try {	
			//delete
			DeleteBuilder<DownloadArticle, Long> deleteBuilder = downloadArticleDao.deleteBuilder();
			// Deletes every row at or before the delete date, so building this listing also purges
			// expired downloads from the table.
			deleteBuilder.where().le("downloadDt", deleteDate).prepare();
			downloadArticleDao.delete(deleteBuilder.prepare());
			
			// most recent title
			QueryBuilder<DownloadArticle, Long> titleQb = downloadArticleDao.queryBuilder();
			// Only titleNo is selected, so the returned objects carry just that field; they drive
			// the outer loop below.
			PreparedQuery<DownloadArticle> preparedTitleQuery = titleQb
							.distinct().selectColumns("titleNo")
							.orderBy("downloadDt", false)
							.where()
							.gt("downloadDt", deleteDate)
							.prepare();

			listDownloadTitleNo = downloadArticleDao.query(preparedTitleQuery);		
			
			// descending by article number
			QueryBuilder<DownloadArticle, Long> articleQb = downloadArticleDao.queryBuilder();
			// Returns all current articles of all titles, highest articleNo first; the nested loop
			// below filters them per title and keeps this order.
			PreparedQuery<DownloadArticle> preparedArticleQuery = articleQb
							.orderBy("articleNo", false)
							.where()
							.gt("downloadDt", deleteDate)
							.prepare();
			
			listDownloadTitle = downloadArticleDao.query(preparedArticleQuery);
		
			//title listArticle add each
			for(DownloadArticle listArticle: listDownloadTitleNo){
				// i records whether this title has emitted anything yet, so only its first
				// matching article triggers the header entry.
				int i = 0 ;
				List<DownloadArticle> listTitle;
				
				for(DownloadArticle article : listDownloadTitle){
					listTitle = new ArrayList<DownloadArticle>();
					if( article.getTitleNo() == listArticle.getTitleNo()){
						if(i == 0){
							// The header row has articleNo 0 plus the title's number and name, and
							// it goes before the title's first article. For example, title 7 with
							// articles 5 and 3 yields [header 7/0, 5, 3].
							DownloadArticle data = new DownloadArticle();
							data.setArticleNo(0);
							data.setTitleNo(article.getTitleNo());
							data.setTitleName(article.getTitleName());
					
							listTitle.add(0, data);
							listTitle.add(1, article);
							i++;
						}else{
							listTitle.add(article);
						}
					}
					listResult.addAll( listTitle);
				}
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return listResult;
	}

	/**
	 * @return number of distinct downloaded titles, 0 on error
	 */
	public int getDownloadTitleCount() {
		Date deleteDate = Utils.getDBDeleteDate();
		int downloadTitleCount = 0 ;
		
		QueryBuilder<DownloadArticle, Long> queryBuilder = downloadArticleDao.queryBuilder();
		try {
			// Counts distinct titleNo values among current rows; unlike selectTitleNoList, it
			// deletes nothing.
			PreparedQuery<DownloadArticle> preparedDistinct = queryBuilder
							.distinct().selectColumns("titleNo")
							.orderBy("titleNo", true)
							.where()
							.gt("downloadDt", deleteDate)
							.prepare();
			List<DownloadArticle> listTitleNo = downloadArticleDao.query(preparedDistinct);	
			downloadTitleCount = listTitleNo.size();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return downloadTitleCount;
	}

	/**
	 * Checks whether the article of the title is downloaded.
	 */
	public static boolean isArticleExists(Context context, int titleno, int articleNo) {
		DownloadDAO dao = DownloadDAO.getInstance(context);
		// Only non-expired rows of the title are considered; the early return covers a title with
		// no current downloads.
		List<DownloadArticle> list = dao.selectAndDeleteLimitedArticle(titleno);
		
		boolean isArticle = false;
		if( list.size() == 0 ) {
			return isArticle;
		}
		
		for( DownloadArticle article : list ) {
			if ( article.getArticleNo() == articleNo ) {
				isArticle = true;
				break;
			}			
		}
		return isArticle;
	}
	
	/**
	 * Checks whether the list contains the article.
	 */
	public static boolean isArticleExists(int articleNo, List<DownloadArticle> list) {
		
		boolean isArticle = false;
		if( list.size() == 0 ) {
			return isArticle;
		}
		
		for( DownloadArticle article : list ) {
			if ( article.getArticleNo() == articleNo ) {
				isArticle = true;
				break;
			}			
		}
		return isArticle;
	}
	
	/**
	 * Returns the article from the list, or null if it is not there.
	 */
	public static DownloadArticle getArticleExists(int articleNo, List<DownloadArticle> list) {
		// A linear scan returns the first entry whose articleNo matches. On a list from
		// selectTitleNoList, articleNo 0 matches a header entry.
		DownloadArticle retArticle = null;
		if( list.size() == 0 ) {
			return retArticle;
		}
		
		for( DownloadArticle article : list ) {
			if ( article.getArticleNo() == articleNo ) {
				retArticle = article;
				break;
			}			
		}
		return retArticle;
	}
	
	/**
	 * Removes the title's rows whose articleNo is among deletedId; the cast passes the varargs
	 * array as the IN values rather than as a single element.
	 */
	public void deleteLimitedArticle( int titleNo, Integer... deletedId) {

		try {
			DeleteBuilder<DownloadArticle, Long> deleteBuilder = downloadArticleDao.deleteBuilder();
			deleteBuilder.where()
				.eq("titleNo", titleNo).and()
				.in("articleNo",(Object[]) deletedId).prepare();
			downloadArticleDao.delete(deleteBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Orders articles ascending by articleNo, so 3 comes before 5; equal numbers compare as 0.
	 */
	public class DownloadArticleComparator implements  Comparator<DownloadArticle> {

		@Override
		public int compare(DownloadArticle lhs, DownloadArticle rhs) {
			
			int lvNo = lhs.getArticleNo();
			int rvNo = rhs.getArticleNo();
			if (lvNo > rvNo) {
				return 1 ;
			} else if (lvNo == rvNo) {
				return 0;
			} else {
				return -1;
			}
		}
	}
	
}
