/*
 * Builds three title lists from a JSON response, one each for the TOTALRANK, MALETREND and FETREND
 * ranking types. parse hands off to processData only when a data array is present. processData
 * sorts each entry into a bucket by its rankingType and turns each listed id into a title found
 * through BaseVO.findTitle. Each stored title is a fresh copy carrying the trend from the
 * response, and callers read a bucket with getList by index.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitleRankingListVO extends BaseVO
{
	/**
	 * Index 0 holds TOTALRANK, 1 MALETREND and 2 FETREND; slots stay null until processData runs.
	 */
	private ArrayList<TitleVO> list[] = new ArrayList[3];
	private int mTitleType = 0;
	
	
	private String pathThumbnailDomain = "http://thumb.comic.naver.com/webtoon";	
	
	/**
	 * 점수 비교기준
	 */
	private static Comparator<TitleVO> sRankComparator = new Comparator<TitleVO>()
	{
		@Override
		public int compare(TitleVO data1, TitleVO data2) {			
			// Orders by ascending ranking trend, e.g. trends 3 and 5 give -2, so the first title
			// sorts ahead.
			return data1.getRankingTrend() - data2.getRankingTrend();
		}
	};
	
	/**
	 * 생성자 
	 */
	public TitleRankingListVO()
	{
		super();
		init();
	}
	
	/**
	 * 생성자
	 * @param json
	 */
	public TitleRankingListVO(String json)
	{
		super();
		init();
		setJSON(json);
	}
	
	public TitleRankingListVO(String json, int titleType) {
		super();
		mTitleType = titleType;
		init();
		setJSON(json);
	}	
	
	private void init()
	{		
	}	
	
	
	/**
	 * JSON 에서 데이터를 파싱한다.
	 */
	@Override
	protected void parse()
	{
		DebugLog.v("TitleRankingListVO parsing", getJSON());
		
		// Without a data key the lists are never created and getList returns null.
		if (jsonobject.has("data")) processData();
	}
	
	public void processData()
	{
		try {
			// Fresh lists on each call, so reparsing replaces earlier results instead of
			// appending.
			list[0] = new ArrayList();
			list[1] = new ArrayList();
			list[2] = new ArrayList();
			
			JSONArray jsonarray = jsonobject.getJSONArray("data");
			
			for (int n = 0; n < jsonarray.length(); n++)
			{
				JSONObject item = jsonarray.getJSONObject(n);
				
				String type = item.getString("rankingType");
				
				ArrayList<TitleVO> target = null;
				
				if (type.equals("TOTALRANK"))
					target = list[0];
				else if (type.equals("MALETREND"))
					target = list[1];
				else if (type.equals("FETREND"))
					target = list[2];
				
				// Entries with any other rankingType are skipped.
				if (target != null) {
					if (item.has("titleIdList") == false || item.isNull("titleIdList"))
						continue;
					
					JSONArray titleArray = item.getJSONArray("titleIdList");
					
					for (int i = 0; i < titleArray.length(); i++) {
						JSONObject titleItemObj = titleArray.getJSONObject(i);
						int idTitle = titleItemObj.getInt("id");
						// A missing trend becomes 0.
						int trend = titleItemObj.optInt("trend");
						
						// Ids with no known title are dropped, so a list can be shorter than its
						// id array.
						TitleVO title = BaseVO.findTitle(idTitle);
						
						if (title != null) {
							// A copy lets the same title carry a different trend in each list
							// without altering the shared title object.
							TitleVO temp = new TitleVO();
							temp.setTrend(trend);
							temp.setRankingTrend(title.getRankingTrend());
							temp.title = title.title;
							temp.titleID = title.titleID;
							temp.synopsis = title.synopsis;
							temp.getThumbnail().setTitleLargeUrl(title.getThumbnail().getTitleLargeUrl());
							temp.getThumbnail().setTitleMediumUrl(title.getThumbnail().getTitleMediumUrl());
							temp.getThumbnail().setTitleVerticalUrl(title.getThumbnail().getTitleVerticalUrl());
							temp.viewCount = title.viewCount;
							temp.modifyDate = title.modifyDate;
							temp.score = title.score;
							temp.goodcount = title.goodcount;
							temp.recentGoodCount = title.recentGoodCount;
							temp.artistName = title.artistName;
							temp.subTitle = title.subTitle;
							temp.push = title.push;
							temp.packageIdList = title.packageIdList;
							temp.setContentType(title.getContentType());
							temp.flagCode = title.flagCode;
							temp.setStatus(title.getStatus());
							temp.publishDays = title.publishDays;
							temp.publishDayText = title.publishDayText;
							temp.genreNo = title.genreNo;
							temp.setGenreList(title.getGenreList());
							temp.setTag(title.getTag());
							temp.setFavorite(title.isFavorite());
							
							target.add(temp);
						}
					}
				}
			}
		} catch (JSONException e) {
			// A bad entry stops parsing; titles already added stay in their lists.
			e.printStackTrace();
		}
	}
	
	public ArrayList<TitleVO> getList(int type) {
		// type must be 0 to 2, or the array access throws.
		return list[type];
	}
}
