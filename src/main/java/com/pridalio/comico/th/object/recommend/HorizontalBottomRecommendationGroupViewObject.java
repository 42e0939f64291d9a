/*
 * Wraps a row of bottom recommendation title cards. The constructor copies the given list, so
 * later changes to the caller's list don't show here, and a null argument leaves the default empty
 * list.
 */
package com.pridalio.comico.th.object.recommend;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public class HorizontalBottomRecommendationGroupViewObject {
    private List<BottomRecommendationTitleViewObject> titleList = new ArrayList<>();

    public HorizontalBottomRecommendationGroupViewObject(List<BottomRecommendationTitleViewObject> titleList) {
        if (!(titleList == null)) {
            this.titleList = new ArrayList<>(titleList);
        }
    }
}
