/*
 * Serializable mutable bean that holds a simple ID, a simple token, a terms token and a view
 * resource ID. The constructor sets the three strings to empty, so their getters return null only
 * after a setter stores null. viewResId stays 0 until it is set.
 */
package com.pridalio.android.paycoid.model.user;

import java.io.Serializable;

public class SimpleToken implements Serializable {

    private int viewResId;
    private String simpleId;
    private String simpleToken;
    private String termsToken;

    public SimpleToken() {
        simpleId = "";
        simpleToken = "";
        termsToken = "";
    }

    public String getSimpleId() {
        return simpleId;
    }

    public void setSimpleId(String simpleId) {
        this.simpleId = simpleId;
    }

    public String getSimpleToken() {
        return simpleToken;
    }

    public void setSimpleToken(String simpleToken) {
        this.simpleToken = simpleToken;
    }

    public String getTermsToken() {
        return termsToken;
    }

    public void setTermsToken(String termsToken) {
        this.termsToken = termsToken;
    }

    public int getViewResId() {
        return viewResId;
    }

    public void setViewResId(int viewResId) {
        this.viewResId = viewResId;
    }
}
