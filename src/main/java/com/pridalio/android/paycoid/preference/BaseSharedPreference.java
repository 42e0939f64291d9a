/*
 * Wraps one Android SharedPreferences file with an in-memory cache so values can be read back
 * typed, batched before writing, and optionally stored encrypted. Reads go through get, which
 * either reads storage directly or, by default, fills the data map from storage on the first miss
 * and answers from it; the typed getters convert whatever get returns. Writes go through put,
 * which stores at once while auto-commit is on, or otherwise only updates the data map until
 * commit writes the changed entries through one editor. The dirty map records the value last known
 * to be in storage for each key, and commit uses it to skip unchanged entries.
 */
package com.pridalio.android.paycoid.preference;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import com.pridalio.android.paycoid.auth.PaycoIdInstance;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.util.CryptoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared Preference BaseValue Object.
 * 
 */
public class BaseSharedPreference {
    private static final String TAG = BaseSharedPreference.class.getSimpleName();

    /**
     * Cache of plain (decoded) values by key, created lazily; cached-mode get answers from it.
     */
    private Map<String, Object> dataMap;
    /**
     * Value last read from or written to storage for each key; commit compares against it by
     * reference to skip entries that have not changed.
     */
    private Map<String, Object> dirtyMap;

    private int prefMode;
    private String prefName;
    /**
     * While true, put writes through to storage immediately; commit and clear both set it back to
     * true.
     */
    private boolean autoCommit = true;
    /**
     * When true, commitEditor always uses the blocking commit instead of apply.
     */
    private boolean commitOnUiThread = false;
    /**
     * When true, get reads storage on every call and never consults or fills the data map.
     */
    private boolean ignoreDataMap = false;
    /**
     * When true, values are written as the encoded form of their string text, so every stored
     * value is a string and reads decode it back to a string.
     */
    private boolean encrypt = false;

    public BaseSharedPreference() {

    }

    public BaseSharedPreference(String prefName, int prefMode) {
        setPrefName(prefName);
        setPrefMode(prefMode);
    }

    public BaseSharedPreference(String prefName, int prefMode, boolean userDependent) {
        setPrefName(prefName);
        setPrefMode(prefMode);
    }

    public String getPrefName() {
        return prefName;
    }

    public void setPrefName(String prefName) {
        this.prefName = prefName;
    }

    public int getPrefMode() {
        return prefMode;
    }

    public void setPrefMode(int prefMode) {
        this.prefMode = prefMode;
    }

    public boolean getAutoCommit() {
        return autoCommit;
    }

    public void setAutoCommit(boolean autoCommit) {
        this.autoCommit = autoCommit;
    }

    /**
     * Storage is opened through the context held by the PaycoIdInstance singleton, so that
     * instance must have a context before any read or write here.
     */
    public Context getContext() {
        return PaycoIdInstance.getInstance().getAppContext();
    }

    public boolean getCommitOnUiThread() {
        return commitOnUiThread;
    }

    public void setCommitOnUiThread(boolean commitOnUiThread) {
        this.commitOnUiThread = commitOnUiThread;
    }

    public boolean getIgnoreDataMap() {
        return ignoreDataMap;
    }

    public void setIgnoreDataMap(boolean ignoreDataMap) {
        this.ignoreDataMap = ignoreDataMap;
    }
    
    public boolean getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    /**
     * A fresh lookup on each call; getPrefName and getPrefMode are overridable, so a subclass can
     * fix the file name and mode regardless of the fields.
     */
    protected SharedPreferences getSharedPreferences() {
        return getContext().getSharedPreferences(getPrefName(), getPrefMode());
    }

    protected Map<String, Object> getDataMap() {
        if (dataMap == null) {
            dataMap = new HashMap<String, Object>();
        }

        return dataMap;
    }

    protected void setDataMap(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
    }

    protected Map<String, Object> getDirtyMap() {
        if (dirtyMap == null) {
            dirtyMap = new HashMap<String, Object>();
        }

        return dirtyMap;
    }

    protected void setDirtyMap(Map<String, Object> dirtyMap) {
        this.dirtyMap = dirtyMap;
    }
    
    /**
     * If encoding throws, the error is logged and the input is returned unchanged, so a failure
     * stores plain text rather than failing the write.
     */
    protected String encode(String val)
    {
        try {
            val = CryptoUtils.encode(val);
        }
        catch (Exception e)
        {
            Logger.e(TAG, e.getMessage());
        }
        
        return val;
    }
    
    /**
     * On failure the input is returned as is, so a value that cannot be decoded reaches callers in
     * its stored form.
     */
    protected String decode(String val)
    {
        try {
            val = CryptoUtils.decode(val);
        }
        catch(Exception e)
        {
            Logger.e(TAG, e.getMessage());
        }
        
        return val;
    }
    
    public Object get(String key)
    {
        return get(key, null);
    }

    /**
     * Returns the stored value for key, or defaultValue when none is found; in the default cached
     * mode the first lookup of a stored key copies the whole file into the cache.
     */
    public Object get(String key, Object defaultValue)
    {
        Object returnValue = defaultValue;

        if (getIgnoreDataMap()) {
            SharedPreferences pref = getSharedPreferences();
            // Encrypted values are always strings, so the raw entry is decoded and returned as a
            // string whatever the type of the default.
            if( getEncrypt() ) {
                Object v = pref.getAll().get(key);
                if( v != null ) returnValue = decode(v.toString());
            }
            else
            {
                // The default's type picks the typed getter, which itself returns the default when
                // the key is absent; for example getInt passes a boxed Integer, so pref.getInt is
                // used.
                if (returnValue != null) {
                    if (returnValue instanceof String)
                    {
                        return pref.getString(key, (String) returnValue);
                    }
                    else if (returnValue instanceof Long)
                    {
                        return pref.getLong(key, (Long) returnValue);
                    }
                    else if (returnValue instanceof Integer)
                    {
                        return pref.getInt(key, (Integer) returnValue);
                    }
                    else if (returnValue instanceof Float)
                    {
                        return pref.getFloat(key, (Float) returnValue);
                    }
                    else if (returnValue instanceof Double)
                    {
                        // Doubles are stored as text, so the raw stored value is returned and a
                        // missing key keeps the default.
                        Object v = pref.getAll().get(key);
                        return v != null ? v : returnValue;
                    }
                }

                // no typed getter for the default: fall back to the raw stored value
                returnValue = pref.getAll().get(key);
            }
        }
        else {
            // On a cache miss, storage is read only if it holds the key; then every stored entry
            // not yet cached is loaded, so one miss fills the cache for other keys too, and
            // entries already cached are never overwritten from storage.
            if (!getDataMap().containsKey(key)) {
                SharedPreferences pref = getSharedPreferences();
                if (pref.contains(key)) {
                    Map<String, ?> prefData = pref.getAll();
                    for (Map.Entry<String, ?> entry : prefData.entrySet()) {
                        if (!getDataMap().containsKey(entry.getKey())) {
                            Object v = entry.getValue();
                            if( getEncrypt() ) {
                                // Empty strings are kept as they are instead of being decoded.
                                if( v != null && v.toString().length() > 0 ) {
                                    v = decode(v.toString());
                                }
                            }
                            getDataMap().put(entry.getKey(), v);
                            // Loaded values are also recorded as already in storage, so commit
                            // will not rewrite them unless they are replaced.
                            getDirtyMap().put(entry.getKey(), v);
                        }
                    }
                }
            }

            // A key absent from both cache and storage leaves the default in place and caches
            // nothing, so each such call reads storage again.
            if (getDataMap().containsKey(key)) {
                returnValue = getDataMap().get(key);
            }
        }

        return returnValue;
    }

    /**
     * Converts whatever get returns: an Integer as is, a Long narrowed, anything else parsed from
     * its text, which is how encrypted values (decoded strings) become numbers. A parse failure is
     * logged and the default is kept.
     */
    public int getInt(String key, int defaultValue)
    {
        int returnValue = defaultValue;

        Object lng = get(key, returnValue);
        if (lng != null) {
            if (lng instanceof Integer) {
                returnValue = (Integer) lng;
            }
            else if (lng instanceof Long) {
                // The cast keeps only the low 32 bits: 4294967297L (2^32 + 1) becomes 1.
                returnValue = (int) ((Long) lng).longValue();
            }
            else {
                try {
                    returnValue = Integer.parseInt(lng.toString());
                }
                catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return returnValue;
    }

    /**
     * Same conversion as getInt, with Integer values widened without loss.
     */
    public long getLong(String key, long defaultValue)
    {
        long returnValue = defaultValue;

        Object lng = get(key, returnValue);
        if (lng != null) {
            if (lng instanceof Integer) {
                returnValue = ((Integer) lng).intValue();
            }
            else if (lng instanceof Long) {
                returnValue = (Long) lng;
            }
            else {
                try {
                    returnValue = Long.parseLong(lng.toString());
                }
                catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return returnValue;
    }

    /**
     * Accepts Float, Double (narrowed, possibly losing precision) and Integer, and otherwise
     * parses the text; for example a decoded "2.5" parses to 2.5f.
     */
    public float getFloat(String key, float defaultValue)
    {
        float returnValue = defaultValue;

        Object flt = get(key, returnValue);
        if (flt != null) {
            if (flt instanceof Float) {
                returnValue = (Float) flt;
            }
            else if (flt instanceof Double) {
                returnValue = (float) ((Double) flt).doubleValue();
            }
            else if (flt instanceof Integer) {
                returnValue = (float) ((Integer) flt).intValue();
            }
            else {
                try {
                    returnValue = Float.parseFloat(flt.toString());
                }
                catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return returnValue;
    }

    /**
     * Passing a double default sends an ignore-data-map read through the raw-value branch in get,
     * because putData stores a Double as its string text.
     */
    public double getDouble(String key, double defaultValue)
    {
        double returnValue = defaultValue;

        Object dbl = get(key, returnValue);
        if (dbl != null) {
            if (dbl instanceof Double) {
                returnValue = (Double) dbl;
            }
            else if (dbl instanceof Float) {
                returnValue = (double) ((Float) dbl).floatValue();
            }
            else if (dbl instanceof Integer) {
                returnValue = (double) ((Integer) dbl).intValue();
            }
            else {
                try {
                    returnValue = Double.parseDouble(dbl.toString());
                }
                catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return returnValue;
    }

    /**
     * Any stored type is turned into text with toString; a null default comes back as null when
     * nothing is found.
     */
    public String getString(String key, String defaultValue)
    {
        String str = defaultValue;

        Object obj = get(key, defaultValue);
        if (obj != null) {
            str = obj.toString();
        }

        return str;
    }
    
    /**
     * The data map always takes the plain value, even when storage receives the encoded text, so
     * cached reads of a value put in this session return the original object rather than a string.
     */
    public void put(String key, Object value)
    {
        if (getAutoCommit())
        {
            SharedPreferences pref = getSharedPreferences();
            Editor editor = pref.edit();
            // A null value skips encoding and reaches putData as null.
            if( getEncrypt() && value != null ) {
                putData(editor, key, encode(value.toString()));
            }
            else
            {
                putData(editor, key, value);
            }
            // Each write-through put opens and commits its own editor.
            commitEditor(editor);
        }

        getDataMap().put(key, value);
    }
    
    public void put(String key, boolean value)
    {
        put(key, (Boolean) value);
    }
    
    public void put(String key, int value)
    {
        put(key, (Integer) value);
    }
    
    public void put(String key, long value)
    {
        put(key, (Long) value);
    }
    
    /**
     * apply exists only from Gingerbread on, so older platforms use the blocking commit, as does
     * any instance with commit-on-UI-thread set; the result of commit is not checked.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void commitEditor(Editor editor)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD || getCommitOnUiThread()) {
            editor.commit();
        }
        else {
            editor.apply();
        }
    }

    /**
     * Acts only while auto-commit is off, that is after setAutoCommit(false) and a series of put
     * calls. All changed entries go into one editor and are committed together, then auto-commit
     * is switched back on, so each batch must turn it off again.
     */
    public void commit()
    {
        if (!getAutoCommit()) {
            SharedPreferences pref = getSharedPreferences();
            Editor editor = pref.edit();
            for (Map.Entry<String, Object> entry : getDataMap().entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // The comparison is by reference: an equal but distinct object, such as 1000 boxed
                // in two separate calls, is written again.
                if (getDirtyMap().containsKey(key) && getDirtyMap().get(key) == value) {
                    continue;
                }
                
                if( getEncrypt() && value != null ) {
                    putData(editor, key, encode(value.toString()));
                }
                else
                {
                    putData(editor, key, value);
                }
                // Records what was written, so a later commit skips it.
                getDirtyMap().put(key, value);
            }

            commitEditor(editor);
            setAutoCommit(true);
        }
    }

    /**
     * Empties the whole storage file as well as both maps, and leaves the instance in auto-commit
     * mode.
     */
    public void clear()
    {
        SharedPreferences pref = getSharedPreferences();
        Editor editor = pref.edit();
        editor.clear();
        commitEditor(editor);

        getDataMap().clear();
        getDirtyMap().clear();
        setAutoCommit(true);
    }

    /**
     * Checks storage only, so a value put while auto-commit is off is not seen here until commit.
     */
    public boolean containsValue(String key)
    {
        return getSharedPreferences() != null && getSharedPreferences().contains(key);
    }

    /**
     * Removes the key from storage only; the data map keeps any cached value, so cached-mode get
     * can still return it. Returns false only when opening or editing storage throws.
     */
    public boolean removeValue(String key)
    {
        boolean bResult = false;
        
        try {
            if (getSharedPreferences() != null) {
                Editor editor = getSharedPreferences().edit();
                editor.remove(key);
                commitEditor(editor);
                bResult = true;
            }
        }
        catch(Exception e) {
        }
        
        return bResult;
    }
    
    /**
     * Integer, Boolean, Long and Float keep their stored type; anything else, Double included, is
     * stored as its toString text. A null value goes to putString with null, which the Android
     * editor treats as removing the key.
     */
    private void putData(Editor editor, String key, Object value)
    {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        else {
            if (value != null) {
                editor.putString(key, value.toString());
            }
            else {
                editor.putString(key, null);
            }
        }
    }
}
