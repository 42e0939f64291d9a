/*
 * Helpers that build and edit the ordered list of home recommendation sections. createDefaultList
 * gives seven fixed sections, and create makes one of three numbered recommendation sections
 * tagged with a data index. remove and removeItemByType drop sections by that index or by type,
 * isExistType checks whether a type is present, and sort orders the list with
 * RecommendationViewComparator. Every editing method changes the passed list in place.
 */
package com.pridalio.comico.th.adapter.util;

import com.pridalio.comico.th.adapter.vo.RecommendationViewComparator;
import com.pridalio.comico.th.adapter.vo.RecommendationViewObject;
import com.pridalio.comico.th.enums.EnumHomeRecommendationPosition;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendationUtil {

    public static void sort(List<RecommendationViewObject> list) {
        // Any exception from sorting, such as a comparator failure or an unmodifiable list, is
        // logged and swallowed, so the list may be left unsorted.
        try {
            Collections.sort(list, new RecommendationViewComparator());
        } catch (Exception e) {
            DebugLog.d("RecommendationUtil sort", e);
        }
    }

    public static List<RecommendationViewObject> remove(List<RecommendationViewObject> list, int dataIdx) {
        // Matches are collected first and removed afterwards so the list is not changed while it
        // is being iterated. The same list instance is returned.
        List<RecommendationViewObject> removes = new ArrayList<>();
        for (RecommendationViewObject recommendationViewObject : list) {
            // only the first item with the given index is removed
            if (recommendationViewObject.getRecommendItemIndex() == dataIdx) {
                removes.add(recommendationViewObject);
                break;
            }
        }
        list.removeAll(removes);
        return list;
    }

    public static List<RecommendationViewObject> createDefaultList() {
        // The sections appear in this order until sort runs. The numbered recommendation sections
        // are not included here and are added through create.
        List<RecommendationViewObject> list = new ArrayList<>();
        list.add(new RecommendationViewObject(EnumHomeRecommendationPosition.BANNER));
        list.add(new RecommendationViewObject(EnumHomeRecommendationPosition.GIFT));
        list.add(new RecommendationViewObject(EnumHomeRecommendationPosition.HASH_TAG));
        list.add(new RecommendationViewObject(EnumHomeRecommendationPosition.RANKING));
        list.add(new RecommendationViewObject(EnumHomeRecommendationPosition.LINE_BANNER));
        list.add(new RecommendationViewObject(EnumHomeRecommendationPosition.NEW_CONTENT));
        list.add(new RecommendationViewObject(EnumHomeRecommendationPosition.SHARE));
        return list;
    }

    /**
     * 指定したタイプ(EnumHomeRecommendationPosition.xx.getType())のアイテムをリストから削除する
     */
    public static void removeItemByType(List<RecommendationViewObject> list, int type) {
        // Unlike remove, this drops every item whose type matches, not just the first. It collects
        // them before removing for the same reason remove does.
        List<RecommendationViewObject> removes = new ArrayList<>();
        for (RecommendationViewObject recommendationViewObject : list) {
            if (recommendationViewObject.getType() == type) {
                removes.add(recommendationViewObject);
            }
        }
        list.removeAll(removes);
    }

    public static boolean isExistType(List<RecommendationViewObject> list, int type) {
        // Stops at the first match; an empty list gives false.
        for (RecommendationViewObject recommendationViewObject : list) {
            if (recommendationViewObject.getType() == type) {
                return true;
            }
        }
        return false;
    }

    public static RecommendationViewObject create(EnumHomeRecommendationPosition enumHomeRecommendationPosition, int dataIdx) {
        // Only RECOMMENDATION_1 to RECOMMENDATION_3 build an object; any other position returns
        // null. A null added to the list would make isExistType and removeItemByType throw when
        // they call getType on it.
        switch (enumHomeRecommendationPosition) {
            case RECOMMENDATION_1: {
                RecommendationViewObject homePageViewObject = new RecommendationViewObject(EnumHomeRecommendationPosition.RECOMMENDATION_1);
                // The index stored here is the one that remove(list, dataIdx) matches later.
                homePageViewObject.setRecommendItemIndex(dataIdx);
                return homePageViewObject;
            }
            case RECOMMENDATION_2: {
                RecommendationViewObject homePageViewObject = new RecommendationViewObject(EnumHomeRecommendationPosition.RECOMMENDATION_2);
                homePageViewObject.setRecommendItemIndex(dataIdx);
                return homePageViewObject;
            }
            case RECOMMENDATION_3: {
                RecommendationViewObject homePageViewObject = new RecommendationViewObject(EnumHomeRecommendationPosition.RECOMMENDATION_3);
                homePageViewObject.setRecommendItemIndex(dataIdx);
                return homePageViewObject;
            }
            default:
                break;
        }
        return null;
    }
}
