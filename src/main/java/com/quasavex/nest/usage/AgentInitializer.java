/*
 * Reads the host app's own package data through PackageManager, and also serves as the parsed
 * server reply with a numeric status and message. init must run first, because every static reader
 * goes through the stored application context; until then each reader falls into its catch block.
 * readMetaData and collectAppInfo look up a manifest meta-data key and fall back to UMENG_CHANNEL,
 * giving an empty string when neither is present. collectAppInfo gathers versions, label, package
 * name and SDK settings from NestConfig into one string map.
 */
package com.quasavex.nest.usage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.network.InfoSaver;
import com.quasavex.nest.network.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Also serves as the parsed server reply. Status holds the result code, negative on error, and
 * message holds the reply's message, as EventTask reads them.
 */
public class AgentInitializer {
	/**
	 * Result code from the server; EventTask treats any negative value as an error and -4 as a
	 * reason to keep the event for a later send.
	 */
	private int status;
	private String message;

	public final int getStatus() {
		return status;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final String getMessage() {
		return message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	private static Context appContext;

	public static void init(Context context) {
		// Keeps the application context rather than the one passed in, so the static field holds
		// no reference to a shorter-lived Activity.
		appContext = context.getApplicationContext();
	}

	/**
	 * Read metadata from the manifest.
	 * 
	 * @param key
	 *            the metadata key
	 * @return the value for the key, or the UMENG_CHANNEL value, or an empty string
	 */
	public static String readMetaData(String key) {
		// Stays empty, and is returned as is, when the package lookup throws, metaData is null, or
		// neither key is present.
		String appKey = "";
		try {
			PackageManager packageManager = appContext.getPackageManager();
			ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(appContext.getPackageName(),
							PackageManager.GET_META_DATA);
			if (applicationInfo != null) {
				Object value = applicationInfo.metaData
						.get(key);
				// A missing key falls back to UMENG_CHANNEL; for example a manifest with only
				// UMENG_CHANNEL set yields that channel value for whatever key is asked.
				if (value == null) {
					value = applicationInfo.metaData
							.get("UMENG_CHANNEL");
					if (value == null) {
						Logger.error("AppUtils",
								"Could not read NEST_APPKEY meta-data from AndroidManifest.xml.");
						return appKey;
					}
					appKey = value.toString();
				} else {
					appKey = value.toString();
				}
			}
		} catch (Exception e) {
			Logger.error("AppUtils",
					"Could not read NEST_APPKEY meta-data from AndroidManifest.xml."
							+ e);
			return appKey;
		}
		return appKey;
	}

	/**
	 * Returns the manifest versionName, or an empty string when it is unset or the lookup throws.
	 */
	public static String getVersionName() {
		String version = "";
		try {
			PackageManager packageManager = appContext.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					appContext.getPackageName(), 0);
			version = packageInfo.versionName;
			if (version == null)
				return "";
		} catch (Exception e) {
			Logger.error("AppUtils", e.toString());
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Fills keys one by one, so an exception part way through leaves only the entries put so far;
	 * the map is returned either way.
	 */
	public static Map<String, String> collectAppInfo() {
		HashMap<String, String> map = null;
		try {
			map = new HashMap<String, String>();
			PackageManager packageManager = appContext.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					appContext.getPackageName(), PackageManager.GET_META_DATA);
			ApplicationInfo applicationInfo = packageInfo.applicationInfo;
			if (packageInfo != null) {
				// 应用的版本名称
				map.put("app_version", packageInfo.versionName);
				// 应用的名称
				map.put("display_name", applicationInfo
						.loadLabel(packageManager).toString());
				// 应用的版本号
				map.put("version_code", "" + packageInfo.versionCode);
				// 应用的包名
				map.put("package_name", packageInfo.packageName);
				// sdk类型
				map.put("sdk_type", NestConfig.platform);
				// sdk的版本号
				map.put("sdk_version", NestConfig.sdkVersion);
				map.put("etype", NestConfig.runMode);
				// debug 模式
				map.put("debug", NestConfig.debugEnabled + "");

				// The wrapper version is the system property ro.pui.build.version as read by
				// InfoSaver.
				Logger.debug("wrapper_version", InfoSaver.getSystemProperty("ro.pui.build.version"));
				map.put("wrapper_version", InfoSaver.getSystemProperty("ro.pui.build.version"));
			}
			// Channel comes from PRODUCT_FLAVOR, then UMENG_CHANNEL, and is stored as an empty
			// string when both are absent.
			String channel = "";
			if (applicationInfo != null) {
				Object value = applicationInfo.metaData
						.get("PRODUCT_FLAVOR");
				if (value == null) {
					value = applicationInfo.metaData
							.get("UMENG_CHANNEL");
					if (value == null) {
						Logger.error("AppUtils",
								"Could not read channel id  meta-data from AndroidManifest.xml.");
					} else {
						channel = value.toString();
					}
				} else {
					channel = value.toString();
				}
				// 渠道
				map.put("channel", channel);
			}
		} catch (Exception e) {
			Logger.error("AppUtils", e.toString());
			e.printStackTrace();
		}
		return map;
	}
}
