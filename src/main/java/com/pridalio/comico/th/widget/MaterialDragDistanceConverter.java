/*
 * Maps drag distance to an offset that tracks the drag up to totalDistance and then eases off,
 * capped at twice totalDistance and truncated to a whole number.
 */
package com.pridalio.comico.th.widget;

public class MaterialDragDistanceConverter implements IDragDistanceConverter {
    @Override
    public float convert(float scrollDistance, float totalDistance) {
        float originalDragPercent = scrollDistance / totalDistance;
        float dragPercent = Math.min(1f, Math.abs(originalDragPercent));
        float extraOS = Math.abs(scrollDistance) - totalDistance;
        float slingshotDist = totalDistance * 2f;
        // With total 100 and drag 150, the overshoot of 50 gives 0.5 and tension 0.125 - 0.015625
        // = 0.109375, so the extra move is 43.75 and the result is 143.
        float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, slingshotDist) / totalDistance);
        float tensionPercent = (float) ((tensionSlingshotPercent / 4f) - Math.pow((tensionSlingshotPercent / 4f), 2f));
        float extraMove = slingshotDist * tensionPercent * 2f;
        return (int)(dragPercent * totalDistance + extraMove);
    }
}
