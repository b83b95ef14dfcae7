/*
 * Static access to the default SharedPreferences and to PNG images in the app's private "imageDir"
 * directory. init must run before use: most getters and setters call the Sp field directly and
 * throw NullPointerException while it is null, whereas set and getMap check it first. Maps of
 * String to Long are stored as JSON strings through Gson, so setHashMap and getMap work as a pair.
 */
package fenbevio.libs.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

public class Files {

	public static final String NOT_FOUND = "";
	public static final String PREF_KEY_SHORTCUT_ADDED = "PREF_KEY_SHORTCUT_ADDED";

	/**
	 * Set once by init and shared by every method; later init calls keep the first instance.
	 */
	private static SharedPreferences Sp;

	/**
	 * Returns null when no file of that name exists; otherwise decodes the stream with a sample
	 * size computed for a 100 by 50 target.
	 */
	public static Bitmap bitmap(Context context, String name) {

		FileInputStream in = null;

		try {
			ContextWrapper cw = new ContextWrapper(context);
			File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
			File path = new File(directory.getAbsolutePath(), name);
			if (!path.exists())
				return null;
			in = new FileInputStream(path);
		} catch (IOException e) {
			e.printStackTrace();
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = calculateInSampleSize(options, 100, 50);
		options.inJustDecodeBounds = false;
		Bitmap b = BitmapFactory.decodeStream(in, null, options);

		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return b;
	}

	/**
	 * Writes the bitmap as a full-quality PNG, replacing any file of that name; a null bitmap
	 * leaves an empty file. The stream is closed in finally.
	 */
	public static void bitmap(Context context, Bitmap bitmap, String name) {
		FileOutputStream out = null;

		ContextWrapper cw = new ContextWrapper(context);
		File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

		File path = new File(directory, name);

		try {
			out = new FileOutputStream(path);
			if (null != bitmap)
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Log.e("Exception", "File write failed: " + e.toString());
				}
			}
		}
	}

	/**
	 * Returns the largest power of two that keeps both halved sides above the request. Example:
	 * 800×400 against 100×50 gives halves 400 and 200; 400>100 and 200>50 doubles to 2, 200>100
	 * and 100>50 doubles to 4, then 100>100 fails, so 4. Images within the request keep 1.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Removes every key, including the first-run flag and any stored duration or map.
	 */
	public static void clearAllData() {
		SharedPreferences.Editor editor = Sp.edit();
		editor.clear();
		editor.apply();
	}

	public static boolean getBoolean(String key) {
		return Sp.getBoolean(key, false);
	}

	public static boolean getBoolean(String key, boolean defaultBool) {
		return Sp.getBoolean(key, defaultBool);
	}

	public static boolean getBooleanWithDefault(String key, boolean defaultValue) {
		return Sp.getBoolean(key, defaultValue);
	}

	public static float getFloat(String key) {
		return getFloat(key, 0f);
	}

	private static float getFloat(String key, float defaultValue) {
		return Sp.getFloat(key, defaultValue);//SharedPreference的getFloat用来获取储存的float值，默认的float值需要提供
	}

	public static int getInt(String key,int defValue){
		return Sp.getInt(key,defValue);
	}

	public static Boolean getIsAppFirstTimeRun() {
		Boolean.valueOf(Files.getBoolean("is_first_time_run", true));
		return Files.getBoolean("is_first_time_run", true);
	}

	public static long getLong(String key) {
		// -1 is returned when the key is absent.
		return getLong(key, -1);
	}

	public static long getLong(String key, long defaultValue) {
		return Sp.getLong(key, defaultValue);
	}

	/**
	 * Never returns null: a missing key, an uninitialised Sp, unparsable JSON or a JSON null all
	 * give a new empty map.
	 */
	public static HashMap<String,Long> getMap(String key) {
		try {
			if (Sp != null) {
				Gson gson = new Gson();
				String json = Sp.getString(key, null);
				Type type = new TypeToken<HashMap<String, Long>>() {}.getType();
				HashMap<String, Long> struct = gson.fromJson(json, type);
				if (struct == null)
					struct = new HashMap<>();
				return struct;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return new HashMap<>();
	}

	public static SharedPreferences getSharedPreferences() {
		return Sp;
	}

	public static String getString(String key) {
		return getString(key, NOT_FOUND);
	}

	public static String getString(String key, String defaultStr) {
		return Sp.getString(key, defaultStr);
	}

	/**
	 * True only for a non-empty stored string; a missing key yields NOT_FOUND, which has length
	 * zero.
	 */
	public static boolean hasString(String key) {
		return getString(key).length() > 0;
	}

	public static void init(Context context) {
		if (Sp == null) {
			Sp = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	public static void set(String key, String value) {
		if (Sp != null) {
			SharedPreferences.Editor editor = Sp.edit();
			editor.putString(key, value);
			editor.apply();
		}
	}

	/**
	 * Writes false only while the flag still reads true, so repeated calls write once.
	 */
	public static void setAppIsNotFirstTimeRun() {
		if (getIsAppFirstTimeRun())
			setBoolean("is_first_time_run", false);
	}

	public static void setBoolean(String key, boolean value) {
		Sp.edit().putBoolean(key, value).apply();
	}

	public static void setFloat(String key, float value) {
		Sp.edit().putFloat(key, value).apply();
	}

	/**
	 * Saved through set, so nothing is stored when init has not run.
	 */
	public static void setHashMap(String key, HashMap<String, Long> hashMap) {
		Gson gson = new Gson();
		String hashMapString = gson.toJson(hashMap);
		set(key, hashMapString);
	}

	public static void setInt(String key, int value){
		Sp.edit().putInt(key, value).apply();
	}

	public static void setLong(String key, long value) {
		Sp.edit().putLong(key, value).apply();
	}

	public static void setString(String key, String value) {
		Sp.edit().putString(key, value).apply();
	}
}
