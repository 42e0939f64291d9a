package com.pridalio.comico.th.utils;

import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.utils.filter.BaseFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The weekly list's filter and sort (WeeklyFilterDialog): filter 1 keeps free titles, 2 titles
 * with reward (event) coins, 3 titles with a free pass ticket; sort 1 puts the latest update
 * first, 2 the most liked, 3 the newest title. 0 leaves the list as the server sent it.
 */
public class FilterUtil extends BaseFilter {

    private static final int FILTER_FREE = 1;
    private static final int FILTER_REWARD_COIN = 2;
    private static final int FILTER_PASS = 3;

    public static ArrayList<TitleVO> getList(ArrayList<TitleVO> titles, int sort, int filter) {
        ArrayList<TitleVO> list = new ArrayList<>();
        for (TitleVO title : titles) {
            if (matches(title, filter)) list.add(title);
        }
        Comparator<TitleVO> order = null;
        if (sort == SORT_BY_DATE_UPDATE) {
            order = (a, b) -> Long.compare(Utils.getDateValue(b.getUpdatedAt()), Utils.getDateValue(a.getUpdatedAt()));
        } else if (sort == SORT_BY_GOOD_COUNT) {
            order = (a, b) -> Long.compare(b.getGoodcount(), a.getGoodcount());
        } else if (sort == SORT_BY_OPEN_TITLE_DATE) {
            order = (a, b) -> Long.compare(Utils.getDateValue(b.openTitleDt), Utils.getDateValue(a.openTitleDt));
        }
        if (order != null) Collections.sort(list, order);
        return list;
    }

    private static boolean matches(TitleVO title, int filter) {
        switch (filter) {
            case FILTER_FREE:
                return title.getChargeType() == EnumChargeType.FREE;
            case FILTER_REWARD_COIN:
                return "Y".equals(title.eventcoin);
            case FILTER_PASS:
                return title.getChargeType() == EnumChargeType.TICKET;
            default:
                return true;
        }
    }
}
