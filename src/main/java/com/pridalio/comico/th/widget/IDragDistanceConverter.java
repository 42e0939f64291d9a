package com.pridalio.comico.th.widget;

/**
 * Implementations shape how a raw drag maps to on-screen movement.
 */
public interface IDragDistanceConverter {
    /**
     * Convert the total drag distance to the view distance.
     * @param scrollDistance : the total drag distance (positive)
     * @param totalDistance : the total dragable distance of the main view
     */
    float convert(float scrollDistance, float totalDistance);
}
