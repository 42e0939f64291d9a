/*
 * Holds the signed-in session (access token, id, login type, version and an
 * account-manager-created value) in static fields, each mirrored into UserPreference. It also runs
 * the three logout flows. init must run first: it loads the fields from preferences, obtains the
 * AccountManager and registers a listener that wipes the session once no account matches the
 * stored id. Every setter writes both memory and preferences, and deleteLoginPreference empties
 * both. The logout methods call AuthApi or MemberApi and clear the session on success, on parse
 * errors and on server errors. In doLogoutByApi and doLogoutByEasy, a network error instead leaves
 * the session as it is and reports onFail.
 */
package com.pridalio.android.paycoid.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.content.Context;

import com.pridalio.android.paycoid.Errors;
import com.pridalio.android.paycoid.OnLogoutListener;
import com.pridalio.android.paycoid.PaycoIdError;
import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.account.AccountHelper;
import com.pridalio.android.paycoid.api.AuthApi;
import com.pridalio.android.paycoid.api.MemberApi;
import com.pridalio.android.paycoid.api.base.ApiCallback;
import com.pridalio.android.paycoid.api.base.ApiResult;
import com.pridalio.android.paycoid.log.InLogger;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.log.NeloLogger;
import com.pridalio.android.paycoid.model.auth.UserLogout;
import com.pridalio.android.paycoid.model.user.TokenRemoveResponse;
import com.pridalio.android.paycoid.preference.UserPreference;
import com.pridalio.android.paycoid.util.JsonUtils;
import com.pridalio.android.paycoid.util.StringUtils;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Lazily created singleton whose state is all static, so every reference sees the same session.
 */
public class PaycoIdInstance {

    private static final String TAG = PaycoIdInstance.class.getSimpleName();

    /**
     * volatile lets getInstance's double-checked locking publish a fully constructed object to
     * other threads.
     */
    private volatile static PaycoIdInstance paycoIdInstance = null;
    private static Context applicationContext = null;
    private static AccountManager accountManager = null;

    /**
     * An empty string means "not set". isLogin needs both the token and the id to be non-blank.
     */
    private static String accessToken = "";
    private static String amCreated = "";
    private static String loginType = PaycoIdConstants.LOGIN_TYPE_SIMPLE;
    private static String id = "";
    private static String version = "";

    /**
     * Synchronized so concurrent init calls do not interleave their field loads. The context is
     * kept for getAppContext and used to obtain the AccountManager.
     */
    public synchronized void init(final Context context) {
        applicationContext = context;
        if (accountManager == null) {
            accountManager = AccountManager.get(applicationContext);
        }
        // Passing true asks AccountManager to also report the current accounts, so an id whose
        // account was removed while the app was not running is cleared. A null handler means
        // callbacks arrive on the main thread.
        accountManager.addOnAccountsUpdatedListener(accountsUpdateListener, null, true);
        accessToken = UserPreference.get().getAccessToken();
        amCreated = UserPreference.get().getAccountManagerCreated();
        loginType = UserPreference.get().getLoginType();
        id = UserPreference.get().getId();
        version = UserPreference.get().getVersion();
        // Matching in checkLoginIdExist compares against this resource value, not the constant's
        // default.
        PaycoIdConstants.ACCOUNT_TYPE = context.getString(R.string.com_pridalio_android_paycoid_account_manager_auth_type);
    }

    public static PaycoIdInstance getInstance(){
        if(paycoIdInstance == null ) {
            synchronized (PaycoIdInstance.class) {
                if (paycoIdInstance == null) {
                    paycoIdInstance = new PaycoIdInstance();
                }
            }
        }
        return  paycoIdInstance;
    }

    /**
     * Called on every account change. If the stored id no longer has an account of ACCOUNT_TYPE,
     * all session fields and preferences are cleared.
     */
    OnAccountsUpdateListener accountsUpdateListener = new OnAccountsUpdateListener() {
        @Override
        public void onAccountsUpdated(Account[] accounts) {
            if(!checkLoginIdExist(accounts)) {
                deleteLoginPreference();
            }
        }
    };

    /**
     * Returns true only when some account has both the stored id as its name and ACCOUNT_TYPE as
     * its type. An empty array returns false. For example, with id "kim" and accounts [("kim",
     * other type), ("lee", ACCOUNT_TYPE)], no entry matches on both fields, so the result is
     * false.
     */
    public boolean checkLoginIdExist(Account[] acc) {
        boolean isExist = false;

        for(Account account : acc) {
            String name = account.name;
            String type = account.type;
            InLogger.d(TAG, "##Acccount:%s || id:%s", account.toString(), id);

            if(name.equals(id) && type.equals(PaycoIdConstants.ACCOUNT_TYPE)) {
                isExist = true;
                break;
            } else {
                isExist = false;
            }
        }

        return isExist;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    public Context getAppContext() {
        return applicationContext;
    }

    /**
     * Each setter persists its value immediately. The version is always "1.1.6" and the login type
     * is always simple, whatever the caller passed.
     */
    public void setLoginData(String accessToken, String id)
    {
        setAccessToken(accessToken);
        setId(id);
        setVersion("1.1.6");
        setLoginType(PaycoIdConstants.LOGIN_TYPE_SIMPLE);
    }

    /**
     * Kept separate from setLoginData so it can be recorded after the other login steps finish.
     */
    public void setLoginDataByPostActions(String amCreated)
    {
        setAmCreated(amCreated);
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * The same pattern holds for every setter below: update the static field, then write the value
     * through to UserPreference so init can restore it later.
     */
    public void setAccessToken(String accessToken) {
        PaycoIdInstance.accessToken = accessToken;
        UserPreference.get().setAccessToken(accessToken);
    }

    public String getAmCreated() {
        return amCreated;
    }

    public void setAmCreated(String amCreated) {
        PaycoIdInstance.amCreated = amCreated;
        UserPreference.get().setAccountManagerCreated(amCreated);
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        PaycoIdInstance.loginType= loginType;
        UserPreference.get().setLoginType(loginType);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        PaycoIdInstance.id = id;
        UserPreference.get().setId(id);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        PaycoIdInstance.version = version;
        UserPreference.get().setVersion(version);
    }

    /**
     * Protected, so SessionManager in this package uses it to gate viewLogout and the token and id
     * getters.
     */
    protected boolean isLogin()
    {
        return StringUtils.isNotBlank(getAccessToken()) && StringUtils.isNotBlank(getId());
    }

    /**
     * Sets loginType to "" rather than back to LOGIN_TYPE_SIMPLE. It then clears every entry in
     * UserPreference, not just the keys set here.
     */
    public void deleteLoginPreference() {
        accessToken = "";
        amCreated = "";
        loginType = "";
        id = "";
        version = "";
        UserPreference.get().clear();
    }

    /**
     * Server-side logout. On success the session is cleared and the listener is told onLogout. On
     * a network error the session is kept and onFail is called. On any other error the local
     * session is still cleared.
     */
    public void doLogoutByApi(final OnLogoutListener onLogoutListener) {
        AuthApi.logout(null, PaycoIdConfig.getClientId(), PaycoIdConfig.getClientSecret(), getAccessToken(),new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                try {
                    // Builds UserLogout only to parse the response and discards the object. A
                    // parse exception goes to the catch block, which logs and then takes the same
                    // clear-and-notify path.
                    new UserLogout(result.getJsonObject());
                    deleteLoginPreference();
                    onLogoutListener.onLogout();
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                    NeloLogger.error(TAG, e.getMessage());

                    deleteLoginPreference();
                    onLogoutListener.onLogout();
                }
            }

            @Override
            public void onFailure(JSONObject error, PaycoIdError paycoIdError) {
                if (paycoIdError.getErrorCode() == Errors.ERROR_NETWORK.getErrorCode()) {
                    onLogoutListener.onFail(paycoIdError);
                    return;
                }

                deleteLoginPreference();
                onLogoutListener.onLogout();
            }
        });
    }

    /**
     * Runs only when the given id, after trimming, equals the stored id. The context is cast to
     * Activity for AuthApi. Every outcome clears the session, and there is no listener to notify.
     */
    public void doLogoutByInternal(Context context, String id) {
        if (!this.getId().equals(id.trim())) {
            return;
        }

        AuthApi.logout((Activity)context, PaycoIdConfig.getClientId(), PaycoIdConfig.getClientSecret(), getAccessToken(), new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                try {
                    new UserLogout(result.getJsonObject());
                    deleteLoginPreference();
                } catch (Exception e) {
                    Logger.e(TAG,  e.getMessage());
                    NeloLogger.error(TAG,  e.getMessage());

                    deleteLoginPreference();
                }
            }

            @Override
            public void onFailure(JSONObject error, PaycoIdError paycoIdError) {
                deleteLoginPreference();
            }
        });
    }

    /**
     * Easy logout: deletes the current id's token on the server, then removes the matching local
     * account. The account lookup may return null; in that case only the session is cleared. The
     * set holds that single account and is serialised to JSON for the request.
     */
    public void doLogoutByEasy(final OnLogoutListener onLogoutListener) {
        final Account simpleIdAccount = AccountHelper.getUserAccount(getId());

        HashSet<Account> selectedSimpleIds = new HashSet<Account>();
        selectedSimpleIds.add(simpleIdAccount);

        MemberApi.removeTokenByTokenList(null, PaycoIdConfig.getServiceProviderCode(), JsonUtils.getDeleteTokenListByJson(selectedSimpleIds, true), true, null, new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                try {
                    new TokenRemoveResponse(result.getJsonObject());
                    if (simpleIdAccount != null) {
                        AccountHelper.removeSimpleAccount(simpleIdAccount.name, false);
                    }

                    deleteLoginPreference();
                    onLogoutListener.onLogout();
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                    NeloLogger.error(TAG, e.getMessage());

                    if (simpleIdAccount != null) {
                        AccountHelper.removeSimpleAccount(simpleIdAccount.name, false);
                    }

                    deleteLoginPreference();
                    onLogoutListener.onLogout();
                }
            }

            @Override
            public void onFailure(JSONObject error, PaycoIdError paycoIdError) {
                // A network error keeps both the local account and the session so the caller can
                // retry.
                if (paycoIdError.getErrorCode() == Errors.ERROR_NETWORK.getErrorCode()) {
                    onLogoutListener.onFail(paycoIdError);
                    return;
                }

                if (simpleIdAccount != null) {
                    AccountHelper.removeSimpleAccount(simpleIdAccount.name, false);
                }

                deleteLoginPreference();
                onLogoutListener.onLogout();
            }
        });
    }

}
