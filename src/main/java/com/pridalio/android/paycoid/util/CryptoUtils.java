/*
 * Wraps PaycoIdCrypto encryption and decryption so that any exception is logged and the input
 * string is returned unchanged instead of being thrown.
 */
package com.pridalio.android.paycoid.util;

import com.pridalio.android.paycoid.crypto.PaycoIdCrypto;
import com.pridalio.android.paycoid.log.Logger;

public class CryptoUtils {
    private static final String TAG = CryptoUtils.class.getSimpleName();
    
    public static String encode(String val)
    {
        try {
            val = PaycoIdCrypto.encrypt(val);
        }
        catch (Exception e)
        {
            Logger.e(TAG, e.getMessage());
        }
        
        return val;
    }
    
    /**
     * A failed decode returns its input, so the result alone does not show whether decoding
     * happened.
     */
    public static String decode(String val)
    {
        try {
            val = PaycoIdCrypto.decrypt(val);
        }
        catch(Exception e)
        {
            Logger.e(TAG, e.getMessage());
        }
        
        return val;
    }
}
