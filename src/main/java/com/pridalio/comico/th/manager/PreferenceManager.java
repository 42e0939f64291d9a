/*
 * Keeps one SharedPreferences-backed PreferenceObject per file name, created on first request and
 * cached for the life of the process inside a singleton. init must be given a Context before the
 * first pref call, because the PreferenceObject constructor opens its file through that context.
 * Setters queue writes on one shared Editor until save commits them, and the getBoolean/setBoolean
 * helpers wrap a read or a set-then-save. Change events flow from the registered SharedPreferences
 * listener to an optional PreferenceListener.
 */
package com.pridalio.comico.th.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class PreferenceManager
{
	public static PreferenceManager instance = new PreferenceManager();
	/**
	 * Maps a file name to its wrapper, so every caller of pref with the same name shares one
	 * editor and one listener.
	 */
	private HashMap<String, PreferenceObject> preferenceMap = new HashMap<String, PreferenceObject>();

	private Context context = null;

	private PreferenceManager()
	{
		// instance is still null while the static field is being initialised, so only a second
		// construction reaches the throw.
		if(instance != null)
		{
			throw new Error("Singleton double-instantiation, should never happen!");
		}
	}

	public void init(Context context)
	{
		this.context = context;
	}

	public PreferenceObject pref() { return pref("default"); }
	/**
	 * The first pref("a") opens file "a" and caches it, and later calls return that same object.
	 */
	public PreferenceObject pref(String key)
	{
		PreferenceObject po = null;
		if(preferenceMap.containsKey(key)) {
			po = preferenceMap.get(key);
		} else {
			po = new PreferenceObject(key);
			preferenceMap.put(key, po);
		}
		return po;
	}


	//------------------------------------------------------------------------------------------
	// 쉬운 사용을 위한 메소드
	//------------------------------------------------------------------------------------------

	/**
	 * boolean 값 데이터를 가져옵니다.
	 */
	public boolean getBoolean(String id, String key, boolean initVal)
	{
		return pref(id).getBoolean(key, initVal);
	}

	/**
	 * boolean 값 데이터를 저장합니다.
	 */
	public void setBoolean(String id, String key, boolean val)
	{
		// Commits at once, which also writes any edits queued earlier on the same object.
		pref(id).setBoolean(key, val).save();
	}




	public class PreferenceObject
	{
		private SharedPreferences prefs;
		private String name;
		private SharedPreferences.Editor editor = null;
		private PreferenceListener listener = null;
		private SharedPreferences.OnSharedPreferenceChangeListener changeListener = null;

		public PreferenceObject(String id)
		{
			name = id;
			// context is null until init runs.
			prefs = context.getSharedPreferences( id, Context.MODE_PRIVATE );
			// SharedPreferences holds registered listeners weakly, so the field keeps this
			// listener alive as long as the wrapper.
			prefs.registerOnSharedPreferenceChangeListener(changeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
				@Override
				public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
					if(listener != null)
					{
						listener.onUpdate(name, key);
					}
				}
			});
		}

		/**
		 * One editor is reused by all setters until save resets it.
		 */
		private SharedPreferences.Editor getEditor()
		{
			if(editor == null)
				editor = prefs.edit();
			return editor;
		}

		public PreferenceObject setListener(PreferenceListener listener)
		{
			this.listener = listener;
			return this;
		}



		public PreferenceObject setString( String key, String value )
		{
			getEditor().putString(key, value);
			return this;
		}

		public PreferenceObject setBoolean( String key, Boolean value )
		{
			// A null Boolean is unboxed here and throws NullPointerException.
			getEditor().putBoolean(key, value);
			return this;
		}

		public PreferenceObject setFloat( String key, Float value )
		{
			getEditor().putFloat(key, value);
			return this;
		}

		public PreferenceObject setInt( String key, Integer value )
		{
			getEditor().putInt(key, value);
			return this;
		}

		public PreferenceObject setLong( String key, Long value )
		{
			getEditor().putLong(key, value);
			return this;
		}

		public PreferenceObject save()
		{
			getEditor().commit();
			// Clearing the field makes the next setter start a fresh editor.
			editor = null;
			return this;
		}



		public String getString( String key )
		{
			// A missing key gives an empty string.
			String value = prefs.getString(key, "");
			return value;
		}
		public String getString( String key, String initValue)
		{
			String value = prefs.getString(key, initValue);
			return value;
		}

		public Boolean getBoolean( String key ) {
			return getBoolean(key, false);
		}
		public Boolean getBoolean( String key, boolean isInitValue ) {
			Boolean value = prefs.getBoolean(key, isInitValue);
			return value;
		}

		public Float getFloat( String key ) {
			Float value = prefs.getFloat(key, 0);
			return value;
		}

		public Integer getInt( String key ) {
			Integer value = prefs.getInt(key, 0);
			return value;
		}
		public Integer getInt( String key, int defaultValue ) {
			Integer value = prefs.getInt(key, defaultValue);
			return value;
		}

		public Long getLong( String key ) {
			Long value = prefs.getLong(key, 0);
			return value;
		}



		public void remove( String key )
		{
			// Also commits any pending setter edits, but leaves the editor field set for reuse.
			getEditor().remove(key).commit();
		}


		public void clear()
		{
			getEditor().clear().commit();
		}

		public void destroy()
		{

		}
	}

	public static class PreferenceListener {
		/**
		 * The return value is ignored by the caller, so subclasses override this only for the side
		 * effect.
		 */
		public boolean onUpdate(String preferenceID, String key) {
			return true;
		}
	}
}
