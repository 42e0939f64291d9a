/*
 * Keeps string values such as access token, id, account-manager flag, login type and version in
 * one private, encrypted preference file, reached through a lazily created singleton. It inherits
 * the cached reads and write-through put of the base class, with encryption switched on in the
 * constructor and the file name and mode fixed by overrides.
 */
package com.pridalio.android.paycoid.preference;

import android.content.Context;

/**
 * User Shared Preference Value Object.
 * 
 */
public class UserPreference extends BaseSharedPreference {
    public static final String PREFERENCE_KEY       = "com.pridalio.android.paycoid";

    private static UserPreference userPreference    = null;

    private static final String ACCESS_TOKEN        = "access_token";
    private static final String ID                  = "id";
    private static final String ACCOUNT_MANAGER_CREATED = "am_created";
    private static final String LOGIN_TYPE          = "login_type";
    private static final String VERSION             = "version";
    
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static UserPreference get() {
        if (userPreference == null) {
            userPreference = new UserPreference();
        }
        return userPreference;
    }
    
    private UserPreference() {
        setEncrypt(true);
    }

    /**
     * Because the getter is overridden, setPrefName has no effect on which file is opened.
     */
    @Override
    public String getPrefName() {
        return PREFERENCE_KEY;
    }

    @Override
    public int getPrefMode() {
        return Context.MODE_PRIVATE;
    }

    public String getAccessToken() {
        return getString(ACCESS_TOKEN, "");
    }

    public void setAccessToken(String param) {
        put(ACCESS_TOKEN, param);
    }

    public String getId() {
        return getString(ID, "");
    }

    public void setId(String param) {
        put(ID, param);
    }

    public String getAccountManagerCreated() {
        return getString(ACCOUNT_MANAGER_CREATED, "");
    }

    public void setAccountManagerCreated(String param) {
        put(ACCOUNT_MANAGER_CREATED, param);
    }

    public String getLoginType() {
        // Unlike the other getters, which fall back to the empty string, login type falls back to
        // a fixed non-empty value when unset, as does version.
        return getString(LOGIN_TYPE, "simple");
    }

    public void setLoginType(String param) {
        put(LOGIN_TYPE, param);
    }

    public String getVersion() {
        return getString(VERSION, "1.1.6");
    }

    public void setVersion(String param) {
        put(VERSION, param);
    }
}
