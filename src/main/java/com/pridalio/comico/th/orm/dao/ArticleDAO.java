/*
 * Stores per-article reading state (service code, title, article, state, location, percent, update
 * time) in an ORMLite table and reads it back. The instance from getInstance holds the helper and
 * Dao that every method uses; if the constructor's SQLException is caught, dao stays null. Queries
 * key rows by the triple serviceCode, titleNo, articleNo. margeArticleState looks a row up,
 * inserts it when absent, then updates it. Query failures are printed and yield null or 0 instead
 * of being thrown.
 */
package com.pridalio.comico.th.orm.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.pridalio.comico.th.orm.DatabaseHelper;
import com.pridalio.comico.th.orm.tables.ArticleState;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class ArticleDAO {
	
	/**
	 * Maps each service to the int stored in the serviceCode column: Toon is 0, Novel is 1.
	 */
	public static enum Service {
		Toon(0), Novel(1);
		
		public int code;
		private Service(int code) {
			this.code = code;
		}
		
		public int getCode() {
			return code;
		}
	}
	
	private DatabaseHelper helper;
	public Dao<ArticleState, Long> dao;
		
	private static ArticleDAO instance;
	
	/**
	 * Synchronized so that concurrent first calls build only one instance; later calls ignore ctx
	 * and return the existing one.
	 */
	public static synchronized ArticleDAO getInstance(final Context ctx) {
		if (instance == null) {
			instance = new ArticleDAO(ctx);
		}
		return instance;
	}
	
	public ArticleDAO(Context context) {
		try {
			helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
			dao = helper.getDao(ArticleState.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * insert ArticleState
	 */
	private void insertArticleState(ArticleState state) {
		try {
			dao.create(state);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * update ArticleState
	 * @return number of updated rows, 0 on error
	 */
	private int updateArticleState(ArticleState state) {
		int rowCount = 0;
		try {			
			int state_serviceCode = state.getServiceCode();
			int state_titleNo = state.getTitleNo();
			int state_articleNo = state.getArticleNo();
			// Matches on all three keys, so every row with that triple gets the new values, and
			// the returned count tells how many matched.
			UpdateBuilder<ArticleState, Long> updateBuilder = dao.updateBuilder();
			updateBuilder.where()
				.eq("serviceCode", state_serviceCode).and()
				.eq("titleNo", state_titleNo).and()
				.eq("articleNo", state_articleNo);
					
			updateBuilder.updateColumnValue("state", state.getState());
			updateBuilder.updateColumnValue("locationId", state.getLocationId());
			updateBuilder.updateColumnValue("percent", state.getPercent());
			// The current time stamped here is what selectLastReadArticle sorts on.
			updateBuilder.updateColumnValue("updatetime", new Date());

			rowCount = dao.update(updateBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rowCount;
	}

	/**
	 * Return ArticleState or Null-object
	 * @param service Novel or Toon
	 */
	public ArticleState selectArticle(Service service, int titleNo, int articleNo) {
		return selectArticle(service.getCode(), titleNo, articleNo);
	}
	
	/**
	 * Return ArticleState or Null-object
	 * @param serviceCode code of Novel or Toon
	 */
	private ArticleState selectArticle(int serviceCode, int titleNo, int articleNo) {
		ArticleState obj = null;
		try {
			QueryBuilder<ArticleState, Long> query = dao.queryBuilder();
			PreparedQuery<ArticleState> preparedQuery = query.where()
					.eq("serviceCode", serviceCode).and()
					.eq("titleNo", titleNo).and()
					.eq("articleNo", articleNo)
					.prepare();
			// queryForFirst yields null when no row matches, which is the null result callers test
			// for.
			obj = dao.queryForFirst(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return obj ;
	}
	
	/**
	 *  select the last read article of the title
	 */
	public ArticleState selectLastReadArticle(Service service, int titleNo) {
		ArticleState obj = null;
		try {
			QueryBuilder<ArticleState, Long> query = dao.queryBuilder();
			// Descending updatetime puts the most recently updated article of the title first, so
			// queryForFirst returns it.
			query.orderBy("updatetime", false);
			PreparedQuery<ArticleState> preparedQuery = query.where()
					.eq("serviceCode", service.getCode()).and()
					.eq("titleNo", titleNo).prepare();

			obj = dao.queryForFirst(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return obj ;
	}
	
	/**
	 * Insert and Update the ArticleState
	 */
	public void margeArticleState(ArticleState state) {
		ArticleState obj = selectArticle(state.getServiceCode(), state.getTitleNo(), state.getArticleNo());
		if (obj == null) {
			insertArticleState(state);
		}
		// This runs after an insert as well, so a freshly created row also gets updatetime set to
		// now, along with state, locationId and percent.
		updateArticleState(state);
	}

	/**
	 * Inserts the novel's reading state only if no record exists yet.
	 */
	public void firstInsertNovelArticleState(ArticleState state) {
		// Unlike margeArticleState, an existing row is left untouched, so the first stored
		// progress is kept.
		ArticleState obj = selectArticle(state.getServiceCode(), state.getTitleNo(), state.getArticleNo());
		if (obj == null) {
			insertArticleState(state);
		}
	}
	
	/**
	 * Returns all article states of the title, or null on error.
	 */
	public List<ArticleState> selectArticleList(Service service, int titleNo) {
		List<ArticleState> list = null;
		try {
			QueryBuilder<ArticleState, Long> query = dao.queryBuilder();
			PreparedQuery<ArticleState> preparedQuery = query.where()
					.eq("serviceCode", service.getCode()).and()
					.eq("titleNo", titleNo)
					.prepare();
			list = dao.query(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list ;
	}
	
}
