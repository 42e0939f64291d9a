/*
 * Wraps a Data payload; getData returns a new, unstored Data when the field is null.
 */
package com.pridalio.comico.th.object.recommend;

public class RecommendResponse {
    private Data data;

    public Data getData() {
        if (this.data == null) {
            return new Data();
        }

        return data;
    }
}
