package com.pridalio.android.analytics.model.dao;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pridalio.android.analytics.common.utils.Tracer;
import com.pridalio.android.analytics.model.RequestData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * SQLite DB에 로그데이터를 저장/관리하는 SQLiteOpenHelper 구현체
 * SQLiteDatabase 인스턴스 하나로 최대 100개의 log를 유지한다.
 * 
 */
public class AnalyticsSQLHelper extends SQLiteOpenHelper {
	
	/** DB 생성에 대한 버전 */
	private static final int DATABASE_VERSION = 1;
	/** DB 명칭 */
	private static final String DATABASE_NAME = "ANALYTICS_LOG_DATA";
	/** Log 테이블 명칭*/
	private static final String TABLE_LOGS = "analytics_logs";

	/** 아이디 키 값 */
	private static final String KEY_ID = "seq_id";
	/** 데이터 키 값 */
	private static final String KEY_DATA = "req_data";
	/** 만료 날짜 키 값 */
	private static final String KEY_EXIPIRE_DATE = "expire";
	
	private static final String TAG = AnalyticsSQLHelper.class.getSimpleName();

	/** 로그 날짜 생성용 */
	SimpleDateFormat mFormatter;

	/** 최대 로그 크기 */
	private static final int MAX_LOG_SIZE = 100;
	/** 로그 유효시간. 설정된 시간이 지난 로그는 삭제된다. */
	private static final int EXPIRE_TIME = 24;

	/**
	 * AnalyticsSQLHelper 생성자
	 * @param context 데이터베이스 컨텍스트
	 */
	@SuppressLint("SimpleDateFormat")
	public AnalyticsSQLHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// addLog writes and getFirstLog parses expiry strings in this one pattern, so changing it
		// stops stored rows from being read back.
		mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Tracer.debug(TAG, "onCreate");
		// Column order matters: getFirstLog reads seq_id at index 0, req_data at 2 and expire at
		// 3. The command column at 1 is never written by this class.
		final String CREATE_ANALYTICS_LOG_TABLE = "CREATE TABLE " + TABLE_LOGS
				+ " ( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "command TEXT, " + KEY_DATA + " TEXT, " + KEY_EXIPIRE_DATE
				+ " DATETIME)";

		db.execSQL(CREATE_ANALYTICS_LOG_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Tracer.debug(TAG, "onUpgrade");
		if (oldVersion != newVersion) {
			final String DROP_TABLE_IF_EXIST = "DROP TABLE IF EXISTS " + TABLE_LOGS;
			db.execSQL(DROP_TABLE_IF_EXIST);
			onCreate(db);
		}
	}

	/**
	 * 데이터베이스에 저장된 로그 수 얻기.
	 * @return Log 개수를 리턴
	 */
	public int getLogCount() {
		Cursor cursor = null;
		int count = 0;

		try {
			String countQuery = "SELECT * FROM " + TABLE_LOGS;
			SQLiteDatabase db = this.getReadableDatabase();
			cursor = db.rawQuery(countQuery, null);
			// Counts by loading every row. On any failure the count stays 0, which also ends the
			// trimming loop in addLog.
			count = cursor.getCount();
		} catch (SQLException e) {
			Tracer.error(TAG, e.getMessage());
		} catch (Exception e) {
			Tracer.error(TAG, e.getMessage());
		} finally {
			
			if (cursor != null) {
				cursor.close();
			}
		}

		return count;
	}

	/**
	 * 데이터베이스에 로그 추가. 로그는 24시간 동안 유지한다.
	 * @param logRequest 추가할 로그 데이터
	 */
	public void addLog(RequestData logRequest) {
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();

			Calendar calender = Calendar.getInstance();
			// Expiry is local time plus 24 hours, e.g. a log added at 10:00 expires at 10:00 the
			// next day.
			calender.add(Calendar.HOUR_OF_DAY, EXPIRE_TIME);
			Date d = calender.getTime();
			String strDate = mFormatter.format(d);

			ContentValues values = new ContentValues();
			values.put(KEY_DATA, logRequest.getJsonData());
			values.put(KEY_EXIPIRE_DATE, strDate);

			db.insert(TABLE_LOGS, null, values);

		} catch (SQLException e) {
			Tracer.error(TAG, e.getMessage());
		} catch (Exception e) {
			Tracer.error(TAG, e.getMessage());
		} finally {
			
			// The database is closed before trimming; getLogCount, getFirstLog and deleteLog each
			// open it again.
			if (db != null && db.isOpen()) {
				db.close();
			}
		}

		// 현재 로그 개수가 100개를 초과하면 제일 오래된 로그를 삭제한다. 
		int logCount = getLogCount();
		// Each pass removes the row with the lowest seq_id: deleteLog below removes a live row,
		// while getFirstLog itself deletes an expired one and returns null. The table is trimmed
		// oldest-first back to MAX_LOG_SIZE.
		while (logCount > MAX_LOG_SIZE) {
			RequestData firstLog = getFirstLog();
			if (firstLog != null) {
				deleteLog(firstLog);
			}

			logCount = getLogCount();
		}
	}

	/**
	 * 가장 오래된 로그 정보 얻기. 해당 로그가 만료되었으면 삭제하고 null을 리턴한다.
	 * @return 로그 데이터 
	 */
	public RequestData getFirstLog() {
		String selectQuery = "SELECT * FROM " + TABLE_LOGS 
					+ " ORDER BY " + KEY_ID + " ASC LIMIT 1";
		Cursor cursor = null;

		try {
			SQLiteDatabase db = this.getReadableDatabase();
			cursor = db.rawQuery(selectQuery, null);
			if (cursor != null && cursor.moveToFirst()) {
				RequestData newDeviceLog = new RequestData();

				newDeviceLog.setId(Integer.parseInt(cursor.getString(0)));
				newDeviceLog.setJsonData(cursor.getString(2));

				try {
					// date 변환
					String expireDateString = cursor.getString(3);
					Date expireData = mFormatter.parse(expireDateString);
					Date serverDate = Calendar.getInstance().getTime();

					// 현재 날짜와 만료 날짜 비교
					// 결과값이 0일때는 Date가 일치, 양수일때는 현재 날짜 이후 날짜, 음수일때는 현재 날짜 이전 날짜
					int compResult = expireData.compareTo(serverDate);
					// A row whose expiry equals the current time still counts as valid.
					if (compResult >= 0) {
						return newDeviceLog;
					} else {
						// An expired head row is deleted and null is returned, so callers cannot
						// tell it apart from an empty table.
						cursor.close();
						deleteLog(newDeviceLog);
					}
				} catch (ParseException e) {
					Tracer.error(TAG, e.getMessage());
				}
			}
		} catch (SQLException e) {
			Tracer.error(TAG, e.getMessage());
		} catch (Exception e) {
			Tracer.error(TAG, e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return null;
	}

	/**
	 * 로그 삭제.
	 * @param logRequest 삭제할 로그 데이터
	 * @return 삭제 성공 여부
	 */
	public boolean deleteLog(RequestData logRequest) {
		int result = -1;
		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();
			result = db.delete(TABLE_LOGS, KEY_ID + " = ?",
					new String[] { String.valueOf(logRequest.getId()) });
		} catch (SQLException e) {
			Tracer.error(TAG, e.getMessage());
		} catch (Exception e) {
			Tracer.error(TAG, e.getMessage());
		} finally {
			
			if (db != null) {
				db.close();
			}
		}

		// delete returns the number of rows removed, so 0 rows for an unknown id still gives true;
		// only the -1 left by an exception gives false.
		return !(result < 0);
	}
}
