/*
 * Describes one home-screen section slot, built from a position enum. The comparator sorts these
 * by group index, and equality is by enum alone.
 */
package com.pridalio.comico.th.adapter.vo;

import com.pridalio.comico.th.enums.EnumHomeRecommendationPosition;

public class RecommendationViewObject {

    private int groupIndex;
    private int type;
    private int recommendItemIndex;
    private String name;
    private EnumHomeRecommendationPosition enumType;

    public RecommendationViewObject(EnumHomeRecommendationPosition position) {
        // Group index and type both take the enum ordinal, so sort order and view type follow the
        // enum's declaration order.
        groupIndex = position.ordinal();
        name = position.getPositionName();
        type = position.ordinal();
        enumType = position;
	}

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getType() {
        return type;
    }

    public int getRecommendItemIndex() {
        return recommendItemIndex;
    }

    public void setRecommendItemIndex(int recommendItemIndex) {
        this.recommendItemIndex = recommendItemIndex;
    }

    public String getName() {
        return name;
    }

    public EnumHomeRecommendationPosition getEnumType() {
        return this.enumType;
    }

    /**
     * recommendItemIndex and the other fields are ignored, so two objects for the same position
     * are equal and a set keeps only one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RecommendationViewObject) {
            return this.getEnumType().equals(((RecommendationViewObject) obj).getEnumType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes on the same enum that equals compares, keeping the two consistent.
        return this.getEnumType().hashCode();
    }
}
