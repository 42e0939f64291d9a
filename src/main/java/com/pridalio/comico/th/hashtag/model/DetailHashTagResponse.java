/*
 * Wraps a hash tag detail payload and returns an empty DetailHashTagVO instead of null when data
 * is missing.
 */
package com.pridalio.comico.th.hashtag.model;

public class DetailHashTagResponse {
    private DetailHashTagVO data;

    public DetailHashTagVO getDetailHashTagVO(){
        return data == null ? new DetailHashTagVO() : data;
    }

}
