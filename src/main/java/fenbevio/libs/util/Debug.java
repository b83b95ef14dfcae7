/*
 * Decides the build flavor by comparing Constant.PACKAGE_NAME with fixed package names, and writes
 * debug log lines under one tag; before Constant.init runs every mode check returns false.
 */
package fenbevio.libs.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Debug {

	public static boolean isDeveloperMode() {
		if (Constant.PACKAGE_NAME!=null&&(Constant.PACKAGE_NAME.contentEquals("com.melmetor.fenbevio.debug")||
				Constant.PACKAGE_NAME.contentEquals("com.melmetor.fenbevio.testing"))) {
			return true;
		}
		return false;
	}

	public static boolean isProductionMode() {
		if (Constant.PACKAGE_NAME!=null&&Constant.PACKAGE_NAME.contentEquals("com.melmetor.fenbevio")) {
			return true;
		}
		return false;
	}

	public static boolean isStagingMode() {
		if (Constant.PACKAGE_NAME!=null&&Constant.PACKAGE_NAME.contentEquals("com.melmetor.fenbevio.staging")) {
			return true;
		}
		return false;
	}

	public static void v(int x) {
		v(String.valueOf(x));
	}

	/**
	 * Skipped in production; null and zero-length strings are not logged.
	 */
	public static void v(String s) {
		if (isProductionMode())
			return;

		if (s != null && s.length() > 0)
			Log.d("parkmandebug", s);
	}

	/**
	 * Not gated by isProductionMode; a null object throws NullPointerException and is reported as
	 * "nulljson" through v(String), which is gated.
	 */
	public static void v(JSONObject jsonObject) {
		try {
			Log.d("parkmandebug", jsonObject.toString(2));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			v("nulljson");
		}
	}

}
