/*
 * Holds one display item of any type, which readers must cast themselves.
 */
package com.pridalio.comico.th.recommendation_solution.data;

public class RecommendationSolutionDisplayData {
    private Object display;

    public Object getDisplay() {
        return display;
    }

    public void setDisplay(Object display) {
        this.display = display;
    }
}
