/*
 * Holds the title catalogue. Data maps title ids, as strings, to TitleVO and maps weekday names to
 * lists of title ids, and it also carries the free filter flag and name. Genre queries scan every
 * title's genre list. getListWeek turns one weekday's ids into titles through the map, then
 * filters and sorts them with Utils. Every query goes through getData or a null check, so a
 * missing data gives an empty list, false, 0 or the filter_free_text string.
 */
package com.pridalio.comico.th.object;

import android.text.TextUtils;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.Genre;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class TitleResponse extends BaseObject {
	private Data data;
	private Map<Integer, ArrayList<TitleVO>> titles;

	public Data getData() {
		return data == null ? new Data() : data;
	}

    public ArrayList<TitleVO> getTitleVOs(String genreName){
        ArrayList<TitleVO> listVo = new ArrayList<>();
        // Keeps each title whose genre list has a genre named exactly genreName, in the title
        // map's iteration order; a null data gives an empty list.
        if(data != null ) {
            ArrayList<TitleVO> listNovels = new ArrayList<>(data.getTitleMap().values());
            for(TitleVO titleVo : listNovels) {
                if(containsTitleVO(titleVo.getGenreList(), genreName)) {
                    listVo.add(titleVo);
                }
            }
        }
        return listVo;
    }

	/**
	 * Every title of the title map, in its iteration order.
	 */
	public ArrayList<TitleVO> getListAll() {
		return new ArrayList<>(getData().getTitleMap().values());
	}

	/**
	 * The id of the genre named genreName in the titles' genre lists; 0 when no title has it.
	 */
	public int getGenreId(String genreName) {
		for (TitleVO titleVo : getData().getTitleMap().values()) {
			for (Genre genre : titleVo.getGenreList()) {
				// Calling equals on genreName skips a genre whose name is null. A null genreName,
				// however, throws once any non-null genre is met. The first match in map order
				// wins.
				if (genre != null && genreName.equals(genre.getName())) {
					return genre.getId();
				}
			}
		}
		return 0;
	}

	private static boolean containsTitleVO(Collection<Genre> list, final String genreName) {
        for (Genre v : list) {
            // Here equals is called on the genre's name, so every non-null genre must have a
            // non-null name.
            if (v != null && v.getName().equals(genreName)) {
                return true;
            }
        }
        return false;
    }

	public ArrayList<TitleVO> getListWeek(int day, int fragmentType, int typeSort, int typeFilter) {
		ArrayList<TitleVO> list = new ArrayList<TitleVO>();
		String sDay = "";
		// day counts from 0 for Monday to 6 for Sunday. Any other value leaves sDay empty, which
		// matches none of these weekday names.
		switch (day) {
			case 0:
				sDay = "monday";
				break;
			case 1:
				sDay = "tuesday";
				break;
			case 2:
				sDay = "wednesday";
				break;
			case 3:
				sDay = "thursday";
				break;
			case 4:
				sDay = "friday";
				break;
			case 5:
				sDay = "saturday";
				break;
			case 6:
				sDay = "sunday";
				break;
			default:
				break;
		}

		if(data != null) {
			Map<String,ArrayList<Integer>> map = data.getWeek();
			if(map != null) {
				ArrayList<Integer> weekTemp = map.get(sDay);
				if(weekTemp != null ) {
					for (int id : weekTemp) {
						// Week ids are ints but the map keys are strings, so 42 is looked up as
						// "42". A missing key gives null, which is passed on as it is to
						// Utils.filterTitle along with typeFilter and the result list.
						Utils.filterTitle(typeFilter, data.getTitleMap().get(String.valueOf(id)), list);
					}
					// Sorting by typeSort runs once, after every id of the day has been filtered.
					Utils.sortTitle(typeSort, list);
				}
			}
		}
		return list;
	}

	public boolean getIsFilterFree() {
		if (data != null) {
			return data.isFilterFree();
		}
		return false;
	}

	public String getFilterFreeName(){
		if(data != null){
			// A non-empty name from the server wins. Otherwise, and also when data is null, the
			// name comes from the filter_free_text resource.
			if(!TextUtils.isEmpty(data.getFilterFreeName())){
				return data.getFilterFreeName();
			}else{
				ComicoApplication.getInstance().getResources().getString(R.string.filter_free_text);
			}
		}
		return ComicoApplication.getInstance().getResources().getString(R.string.filter_free_text);
	}

	public class Data {
		private Map<String, TitleVO> titleMap;
		private Map<String,ArrayList<Integer>> week;
		private boolean isFilterFree;
		private String filterFreeName;

		public Map<String, TitleVO> getTitleMap() {
			// A null field yields a new empty HashMap that is not stored, so changes made to that
			// map are not kept.
			return titleMap == null? new HashMap<>() : titleMap;
		}

		public Map<String,ArrayList<Integer>> getWeek() {
			return week == null? new HashMap<>() : week;
		}

		public boolean isFilterFree() {
			return isFilterFree;
		}

		public String getFilterFreeName() {
			return filterFreeName;
		}
	}

}
