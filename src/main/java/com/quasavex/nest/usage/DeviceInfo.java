/*
 * Most readers are static and reach system services through appContext, the application context
 * stored by init, so callers need not pass a Context; those that use it throw NullPointerException
 * if called before init. The locale, Build and time readers need no context at all. upload is the
 * one instance method: it gathers the three InfoSaver blocks, posts them with NetworkUtil.post to
 * NestConfig.baseUrl, and records success in prefs through the instance's own context.
 */
package com.quasavex.nest.usage;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.network.InfoSaver;
import com.quasavex.nest.network.Logger;
import com.quasavex.nest.network.NestUtils;
import com.quasavex.nest.network.NetworkUtil;
import com.quasavex.nest.network.PrefsStore;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the device's properties for the records, and uploads them once per install. init must
 * run before the static readers, since they use the stored application context.
 */
public final class DeviceInfo {
	/**
	 * Application context, set only by init, so it outlives any single activity that is passed in.
	 */
	private static Context appContext;
	private Context context;

	public DeviceInfo(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * Posts baseInfo, appInfo and deviceInfo; a non-negative reply marks them as sent in
	 * "hasPostInfo", which init() reads.
	 */
	public final void upload() {
		JSONObject json = new JSONObject();
		try {
			json.put("baseInfo", InfoSaver.buildBaseInfo());
			json.put("appInfo", InfoSaver.buildAppInfo());
			json.put("deviceInfo", InfoSaver.buildDeviceInfo());
		} catch (JSONException e) {
			Logger.error("DeviceInfo", e);
			// A JSON failure ends the call before any request is sent and leaves hasPostInfo
			// untouched.
			return;
		}
		AgentInitializer result = NetworkUtil.parseBaseResult(
				NetworkUtil.post(NestConfig.baseUrl, json.toString()));
		// A null parse result or a negative status leaves hasPostInfo as it was.
		if (result != null && result.getStatus() >= 0) {
			new PrefsStore(context).putBoolean("hasPostInfo", true);
		}
	}

	public static String getCountryCode() {
		return Locale.getDefault().getCountry();
	}

	public static String getCountry() {
		return Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getDeviceName() {
		return Build.DEVICE;
	}

	public static String getDeviceId() {
		return Build.SERIAL;
	}

	public static String getDeviceIdMd5() {
		// Digests the serial's bytes in the platform default charset; each of the 16 digest bytes
		// becomes two lowercase hex digits, giving 32 characters, and a negative byte such as -1
		// prints as "ff".
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					getDeviceId().getBytes());
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			Logger.error("DeviceInfo", e);
			return "";
		}
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * "width,height" in pixels, as NetworkUtil splits it.
	 */
	public static String getResolution() {
		DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
		// For a screen 1080 pixels wide and 1920 high this gives "1080,1920".
		return metrics.widthPixels + "," + metrics.heightPixels;
	}

	private static TelephonyManager telephony() {
		return (TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * "" when the phone state may not be read.
	 */
	public static String getImei() {
		try {
			return telephony().getDeviceId();
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getImsi() {
		try {
			return telephony().getSubscriberId();
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getCarrier() {
		// Unlike getImei and getImsi, no SecurityException is caught here.
		return telephony().getNetworkOperatorName();
	}

	public static String getMccMnc() {
		return telephony().getNetworkOperator();
	}

	public static String getMacAddress() {
		WifiManager wifi = (WifiManager) appContext
				.getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	public static String getIpAddress() {
		// Gives "" when no non-loopback IPv4 address exists.
		return NestUtils.getIp(true);
	}

	private static NetworkInfo activeNetwork() {
		ConnectivityManager manager = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getActiveNetworkInfo();
	}

	/**
	 * The active network's type name, such as "WIFI" or "MOBILE"; "" when offline.
	 */
	public static String getNetworkType() {
		NetworkInfo info = activeNetwork();
		return info == null ? "" : info.getTypeName();
	}

	public static boolean isMobile() {
		NetworkInfo info = activeNetwork();
		// False both on Wi-Fi and with no active network.
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	public static String getTimestamp() {
		return System.currentTimeMillis() + "";
	}

	public static String getCurrentTime() {
		// A new formatter is made per call because SimpleDateFormat keeps mutable state; Locale.US
		// keeps the digits ASCII, while the time zone is the device default.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	/**
	 * The last known position, when NestConfig.autoLocation is on and one can be read; else null.
	 */
	private static Location getLocation() {
		if (!NestConfig.autoLocation) {
			return null;
		}
		LocationManager manager = (LocationManager) appContext
				.getSystemService(Context.LOCATION_SERVICE);
		try {
			// The GPS fix wins; the network provider is asked only when GPS has none.
			Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
			return location;
		} catch (SecurityException e) {
			// A missing location permission is logged and treated as no location.
			Logger.warn("DeviceInfo", e.toString());
			return null;
		}
	}

	public static String getLatitude() {
		Location location = getLocation();
		// With autoLocation off or no fix, both readers give "".
		return location == null ? "" : location.getLatitude() + "";
	}

	public static String getLongitude() {
		Location location = getLocation();
		return location == null ? "" : location.getLongitude() + "";
	}
}
