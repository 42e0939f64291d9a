/*
 * Filters a list of e-comic titles by genre and then sorts it, working on copies so the caller's
 * list is never reordered. filterTitleList runs each stage only when the filter list or sort code
 * is not the default. Filtering keeps a title if any of its genres is selected. Sorting first
 * removes duplicate entries and then orders the titles in place, newest or most liked first.
 */
package com.pridalio.comico.th.utils.filter;

import com.pridalio.comico.th.object.base.BaseTitleGenreResponse;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreResponse.EcomicTitleResponse;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EcomicFilterUtil extends BaseFilter {

	public static List<EcomicTitleResponse> filterTitleList(List<EcomicTitleResponse> allGenreList, List<String> filterList, int sort) {
		// Copy first so the later steps never change the caller's list, even when both stages are
		// skipped.
		List<EcomicTitleResponse> titleList = new ArrayList<>(allGenreList);
		if(!isDefaultFilter(filterList)) {
			titleList = executeFilter(titleList, filterList);
		}
		if(!isDefaultSort(sort)) {
			titleList = executeSort(titleList, sort);
		}
		return titleList;
	}

	/**
	 * Keeps the input order. For example, with the filter list [Action, Drama], a title tagged
	 * only Drama stays and a title tagged only Comedy is dropped.
	 */
	private static List<EcomicTitleResponse> executeFilter(List<EcomicTitleResponse> inputList, List<String> filterList) {
		List<EcomicTitleResponse> titleList = new ArrayList<>();
		for(EcomicTitleResponse title : inputList) {
			if(isMatchGenre(filterList, title)) {
				titleList.add(title);
			}
		}
		return titleList;
	}

	/**
	 * Matches whole genre names through List.contains. A title with an empty genre list never
	 * matches.
	 */
	private static boolean isMatchGenre(List<String> filterList, EcomicTitleResponse title) {
		for(BaseTitleGenreResponse genre : title.getGenreList()) {
			if(filterList.contains(genre.getGenreName())){
				return true;
			}
		}
		return false;
	}

	private static List<EcomicTitleResponse> executeSort(List<EcomicTitleResponse> inputList, int sort) {
		// Duplicates are removed only on this path, so an unsorted result can still hold repeated
		// titles.
		List<EcomicTitleResponse> titleList = mergeDuplicateTitle(inputList);
		// A nonzero code other than 1, 2 or 3 matches no case, so the list is deduplicated but
		// left in input order.
		switch (sort) {
			case SORT_BY_DATE_UPDATE:
				sortByDateUpdate(titleList);
				break;
			case SORT_BY_GOOD_COUNT:
				sortByGoodCount(titleList);
				break;
			case SORT_BY_OPEN_TITLE_DATE:
				sortByOpenTitleDate(titleList);
				break;
		}
		return titleList;
	}

	private static void sortByDateUpdate(List<EcomicTitleResponse> list) {
		Collections.sort(list, new Comparator<EcomicTitleResponse>() {
			@Override
			public int compare(final EcomicTitleResponse object1, final EcomicTitleResponse object2) {
				long dateUpdate1 = Utils.getDateValue(object1.getLastUpdateDate());
				long dateUpdate2 = Utils.getDateValue(object2.getLastUpdateDate());
				if(dateUpdate1 == dateUpdate2) {
					return 0;
				} else {
					// Descending order: the larger date value comes first. Collections.sort is
					// stable, so titles with equal values keep their filtered order.
					return dateUpdate1 > dateUpdate2 ? -1 : 1;
				}
			}
		});
	}

	private static void sortByGoodCount(List<EcomicTitleResponse> list) {
		Collections.sort(list, new Comparator<EcomicTitleResponse>() {
			@Override
			public int compare(final EcomicTitleResponse object1, final EcomicTitleResponse object2) {
				int like1 = object1.getLikeCount();
				int like2 = object2.getLikeCount();
				if(like1 == like2) {
					return 0;
				} else {
					return like1 > like2 ? -1 : 1;
				}
			}
		});
	}

	private static void sortByOpenTitleDate(List<EcomicTitleResponse> list) {
		Collections.sort(list, new Comparator<EcomicTitleResponse>() {
			@Override
			public int compare(final EcomicTitleResponse object1, final EcomicTitleResponse object2) {
				long open1 = Utils.getDateValue(object1.getOpenTitleDate());
				long open2 = Utils.getDateValue(object2.getOpenTitleDate());
				if(open1 == open2) {
					return 0;
				} else {
					return open1 > open2 ? -1 : 1;
				}
			}
		});
	}

	/**
	 * Keeps the first occurrence of each title by equals(), in input order. Each contains call
	 * scans the result list, so the cost grows quadratically with the list size.
	 */
	private static List<EcomicTitleResponse> mergeDuplicateTitle(List<EcomicTitleResponse> titleList) {
		List<EcomicTitleResponse> mergeTitleList = new ArrayList<>();
		for(EcomicTitleResponse title : titleList) {
			if(!mergeTitleList.contains(title)) {
				mergeTitleList.add(title);
			}
		}
		return mergeTitleList;
	}

}
