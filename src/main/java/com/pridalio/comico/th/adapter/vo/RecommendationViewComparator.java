/*
 * Orders RecommendationViewObject items ascending by group index, which RecommendationViewObject
 * sets from its position enum's ordinal, so sorting follows the enum's declaration order; equal
 * indices compare as 0.
 */
package com.pridalio.comico.th.adapter.vo;

import java.util.Comparator;

public class RecommendationViewComparator implements Comparator<RecommendationViewObject> {

    @Override
    public int compare(RecommendationViewObject left, RecommendationViewObject right) {

        if (left.getGroupIndex() > right.getGroupIndex()) {
            return 1;
        } else if (left.getGroupIndex() < right.getGroupIndex()) {
            return -1;
        } else {
            return 0;
        }
    }
}
