/*
 * Keeps accounts of one fixed type in the Android AccountManager and stores per-account user data
 * for each of them: a token plus created, updated and version values, all in CryptoUtils-encoded
 * form. Writes go through setUserDataInfo, which writes a value and reads it back until it
 * matches; reads go through getUserDataInfo, which retries blank results. isSimpleAccountId counts
 * an account only when all four values are present, and addSimpleAccount uses it to choose between
 * refreshing an existing account and registering a new one. The methods obtain the AccountManager
 * from PaycoIdInstance on each call.
 */
package com.pridalio.android.paycoid.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.auth.PaycoIdConfig;
import com.pridalio.android.paycoid.auth.PaycoIdConstants;
import com.pridalio.android.paycoid.auth.PaycoIdInstance;
import com.pridalio.android.paycoid.auth.SessionManager;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.log.NeloLogger;
import com.pridalio.android.paycoid.util.CryptoUtils;
import com.pridalio.android.paycoid.util.StringUtils;
import com.pridalio.android.paycoid.widget.PaycoIdToast;

public class AccountHelper {
    private static final String TAG = AccountHelper.class.getSimpleName();

    /**
     * Caps the attempts in both the write-and-verify loop and the blank-read retry loop; with 50
     * ms pauses between reads, a missing value costs about 100 ms before it is returned blank.
     */
    private static final int RETRY_COUNT = 3;
    
    /**********************************************************************************************
     * 
     * public methods
     * 
     **********************************************************************************************/
    /**
     * Returns TRUE if any of the Simple Accounts, others Returns FALSE.
     * 
     * @return
     */
    public static boolean isExistSimpleAccounts() {
        boolean isSimpleId = false;
        Account[] simpleAccounts = null;

        // Only the presence of an account of this type counts here, and no stored data is checked;
        // any exception yields false.
        try {
            AccountManager accountContext = PaycoIdInstance.getInstance().getAccountManager();
            simpleAccounts = accountContext.getAccountsByType(PaycoIdConstants.ACCOUNT_TYPE);
            
            if (simpleAccounts != null && simpleAccounts.length > 0) {
                isSimpleId = true;
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
            NeloLogger.error(TAG, e.getMessage());
        }
        
        return isSimpleId;
    }
    
    /**
     * Judging the value returned if the user ID is simpleId.
     * 
     * @param userId
     * @return
     */
    public static boolean isSimpleAccountId(String userId) {
        boolean isSimpleId = false;
        
        if (!StringUtils.isBlank(userId)) {
            Account[] simpleAccounts = getSimpleAccounts();

            if (simpleAccounts != null) {
                /**
                 * if there is at least one account with the same name and valid user data, SimpleId.
                 */
                for (int i = 0; i < simpleAccounts.length; i++) {
                    Account account = simpleAccounts[i];

                    if (userId.equals(account.name) && isValidSimpleAccountId(userId)) {
                        isSimpleId = true;
                        break;
                    }
                }
            }
        }
        return isSimpleId;
    }

    private static boolean isValidSimpleAccountId(String userId) {
        // All four values must be non-blank, and && stops at the first blank one, so an account
        // without a token costs one retried read of about 100 ms and no further reads.
        return (!StringUtils.isBlank(userId) &&
                StringUtils.isNotBlank(getToken(userId)) &&
                StringUtils.isNotBlank(getUserDataInfo(userId, "paycoid_created")) &&
                StringUtils.isNotBlank(getUserDataInfo(userId, "paycoid_updated")) &&
                StringUtils.isNotBlank(getUserDataInfo(userId, "paycoid_version")));
    }
    
    /**
     * Returns the simple accounts, or null on failure.
     * 
     * @return
     */
    public static Account[] getSimpleAccounts() {
        Account[] simpleAccounts = null;

        // null comes back only when the query throws; when no account of the type exists the
        // AccountManager returns an empty array, so callers check for both.
        try {
            AccountManager accountContext = PaycoIdInstance.getInstance().getAccountManager();
            simpleAccounts = accountContext.getAccountsByType(PaycoIdConstants.ACCOUNT_TYPE);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
            NeloLogger.error(TAG, e.getMessage());
        }
        
        return simpleAccounts;
    }
    
    /**
     * Add to the Account Manager SimpleId.
     * 
     * @param userId
     * @param token
     * @return If each of the Id and Token StringUtils.isBlank, invalid parameter returns false.
     * @throws SecurityException
     */
    public static boolean addSimpleAccount(String userId, String token) {
        boolean bResult = true;
        
        // The result is false for a blank id or token, or when registration throws anything but
        // SecurityException, which is rethrown; otherwise it is true, since setUserDataInfo
        // reports no failed write.
        if (StringUtils.isBlank(userId) || StringUtils.isBlank(token)) {
            bResult = false;
        } else {
            Account account = new Account(userId, PaycoIdConstants.ACCOUNT_TYPE);

            /*
             * In the case account.name value Exists just update the token value.
             */
            if (isSimpleAccountId(userId)) {
                // An account that already validates keeps its created value, and the other three
                // values are rewritten.
                setUserDataInfo(account, "paycoid_token", token);
                setUserDataInfo(account, "paycoid_updated", String.valueOf(System.currentTimeMillis()));
                setUserDataInfo(account, "paycoid_version", "1.1.6");
            } else {
                try {
                    // This branch is also reached when the name exists but its data is incomplete:
                    // addAccountExplicitly then adds no duplicate, and all four values, created
                    // included, are written afresh.
                    addAccountManager(account, token);
                } catch (SecurityException se) {
                    throw se;
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage(), e);
                    NeloLogger.error(TAG, e.getMessage());
                    return false;
                }
                
                try {
                   // Fixed 100 ms pause after a new registration; an interrupt is only logged.
                   Thread.sleep(100);
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage(), e);
                    NeloLogger.error(TAG, e.getMessage());
                }
            }
        }

        return bResult;
    }
    
    private static void addAccountManager(Account account, String token) {
        // Registers the account with no password and no initial data, then writes the four values
        // whether or not the account was new; created and updated share one timestamp, so they
        // start out equal.
        AccountManager accountContext = PaycoIdInstance.getInstance().getAccountManager();
        
        accountContext.addAccountExplicitly(account, null, null);

        // Cache create time
        String strCurrentTimeStamp = String.valueOf(System.currentTimeMillis());

        setUserDataInfo(account, "paycoid_token", token);
        setUserDataInfo(account, "paycoid_created", strCurrentTimeStamp);
        setUserDataInfo(account, "paycoid_updated", strCurrentTimeStamp);
        setUserDataInfo(account, "paycoid_version", "1.1.6");
    }
    
    /**
     * Setting a user information (token, created time, last updated time).
     * 
     * @param account
     * @param key
     * @param input
     */
    private static void setUserDataInfo(Account account, String key, String input) {
        AccountManager accountContext = PaycoIdInstance.getInstance().getAccountManager();
        
        // A null account or a blank key or value is skipped silently, so a blank token never
        // overwrites a stored one.
        if (account != null && !StringUtils.isBlank(key) && !StringUtils.isBlank(input)) {
            for (int retryCount = 0; retryCount < RETRY_COUNT; retryCount++) {
                if (retryCount > 0) {
                    Logger.e(TAG, "setUserDataInfo() fail:retry count=" + retryCount);
                    NeloLogger.error(TAG, "setUserDataInfo() fail:retry count=" + retryCount);
                }

                // Each attempt writes the encoded value, waits 50 ms, then reads the value back
                // and decodes it. A match with the plain input ends the loop; otherwise the loop
                // stops after RETRY_COUNT writes with no error raised. Example: a match on the
                // second read means two writes and one retry log line.
                accountContext.setUserData(account, key, CryptoUtils.encode(input));
                
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage(), e);
                    NeloLogger.error(TAG, e.getMessage());
                }

                String inputValue = CryptoUtils.decode(PaycoIdInstance.getInstance().getAccountManager().getUserData(account, key));

                if (inputValue.equals(input)) {
                    break;
                }
            }
        }
    }
    
    /**
     * Returns the first account whose name equals userId, with no stored-data check. It returns
     * null for a blank id, a failed query or no match, and also when a null entry is met before
     * the match.
     */
    public static Account getUserAccount(String userId) {
        Account userAccount = null;

        if (!StringUtils.isBlank(userId)) {
            Account[] simpleAccounts = getSimpleAccounts();
            if (simpleAccounts != null) {
                for (int i = 0; i < simpleAccounts.length; i++) {
                    userAccount = simpleAccounts[i];
                    
                    if (userAccount == null) {
                        return null;
                    }
                    
                    if (userId.equals(userAccount.name)) {
                        return userAccount;
                    }
                }
                userAccount = null;
            } else {
                userAccount = null;
            }
        }
        
        return userAccount;
    }
    
    /**
     * Reads a user data value, retrying while it is blank.
     * @param userId
     * @return
     */
    private static String getUserDataInfo(String userId, String key) {
        String userDataInfo = "";
        
        if (!StringUtils.isBlank(userId)) {
            Account account = new Account(userId, PaycoIdConstants.ACCOUNT_TYPE);
            
            if (account != null) {
                try {
                    int retryCount = 0;
                    
                    // Reads until the decoded value is non-blank or RETRY_COUNT reads are done,
                    // pausing 50 ms before each retry but not before the first read; a value
                    // present on the second read costs one log line and one pause.
                    while (StringUtils.isBlank(userDataInfo) && retryCount < RETRY_COUNT) {
                        if (retryCount > 0) {
                            Logger.e(TAG, "getUserDataInfo (key:" + key + "), fail (count:" + retryCount + ")");
                            NeloLogger.error(TAG, "getUserDataInfo (key:" + key + "), fail (count:" + retryCount + ")");

                            try {
                                Thread.sleep(50);
                            } catch (Exception e) {
                                Logger.e(TAG, e.getMessage(), e);
                                NeloLogger.error(TAG, e.getMessage());
                            }
                        }

                        userDataInfo = CryptoUtils.decode(PaycoIdInstance.getInstance().getAccountManager().getUserData(
                                account, key));

                        retryCount++;
                    }
                } catch (Exception e) {
                    // After an exception the last value read is returned, which is the empty
                    // string if the first read failed.
                    Logger.e(TAG, e.getMessage(), e);
                    NeloLogger.error(TAG, e.getMessage());

                    // The toast is shown only when debug is enabled, on the activity from
                    // SessionManager; any failure in showing it, such as a null activity, is
                    // ignored.
                    if (PaycoIdConfig.isDebugEnable()) {
                        try {
                            Activity activity = SessionManager.getCallingActivity();
                            PaycoIdToast.makeText(activity,
                                    activity.getString(R.string.com_pridalio_android_paycoid_auth_login_fail_security_msg),
                                    Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            // Do nothing.
                        }
                    }
                }
            }
        }
        
        return userDataInfo;
    }
    
    /**
     * Token value of a user ID to be returned.
     * 
     * @param userId
     * @return
     */
    public static String getToken(String userId) {
        String token = getUserDataInfo(userId, "paycoid_token");
        
        return token;
    }
    
    public static String getAmCreated(String userId) {
        String amCreated = getUserDataInfo(userId, "paycoid_created");
        
        return amCreated;
    }
    
    /**
     * Delete SimpleId come with a Account Manager.
     * 
     * @param simpleId
     * @param waitFinish
     */
    public static void removeSimpleAccount(String simpleId, boolean waitFinish) {
        removeSimpleAccount(simpleId, waitFinish, null, null);
    }

    public static void removeSimpleAccount(String simpleId, boolean waitFinish, AccountManagerCallback<Boolean> callback,
            Handler handler) {
        Account account = new Account(simpleId, PaycoIdConstants.ACCOUNT_TYPE);
        AccountManager accountContext = PaycoIdInstance.getInstance().getAccountManager();

        AccountManagerFuture<Boolean> future = accountContext.removeAccount(account, callback, handler);
        
        //동기식
        if (waitFinish) {
            try {
                // Waiting on getResult makes the call block until removal ends; the Boolean result
                // is discarded, and failure or cancellation is only logged.
                future.getResult();
            } catch (Exception e) {
                Logger.e(TAG, "removeSimpleAccount() call fail:" + e.getMessage(), e);

                NeloLogger.error(TAG, e.getMessage());
            }
        }
    }
    
    /**
     * Can Simple IS adding.
     * 
     * @return
     */
    public static boolean isPossibleAddSimpleAccount() {
        boolean isPossibleAdd = false;

        try {
            Account[] simpleAccounts = getSimpleAccounts();

            // Three accounts is the cap: with 2 registered the result is true, and with 3 it is
            // false. A null list, which means the query threw, also allows adding, while an
            // exception here gives false.
            if (simpleAccounts != null) {
                if (getSimpleAccounts().length < 3) {
                    isPossibleAdd = true;
                }
            } else {
                isPossibleAdd = true;
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
            NeloLogger.error(TAG, e.getMessage());
        }
        
        return isPossibleAdd;
    }
    
}
