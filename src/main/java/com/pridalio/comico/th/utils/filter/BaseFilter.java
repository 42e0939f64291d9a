/*
 * Constants and static checks that decide whether a genre filter list or a sort code means "show
 * everything unchanged", so subclasses can skip the work.
 */
package com.pridalio.comico.th.utils.filter;

import java.util.List;

public class BaseFilter {
	
	protected static final int SORT_BY_DATE_UPDATE = 1;
	protected static final int SORT_BY_GOOD_COUNT = 2;
	protected static final int SORT_BY_OPEN_TITLE_DATE = 3;

	/**
	 * True for null, empty, or a list whose first entry is the same literal that
	 * FilterOptionSharedPref stores for an empty selection.
	 */
	public static boolean isDefaultFilter(List<String> filterList) {
		return filterList == null || filterList.isEmpty() || "ทั้งหมด".equals(filterList.get(0));
	}

	public static boolean isDefaultSort(int sort) {
		return sort == 0;
	}

}
