/*
 * Handles uncaught exceptions by logging the trace and, when reporting is enabled and the country
 * allowed, turning it into an error-report JSON stored through NestUtils according to the send
 * policy. getInstance hands out one shared handler, and init must give it a context before a crash
 * arrives, since the error source, preferences and network check all use it. The crash fields are
 * set as instance state just before buildCrashJson reads them. When reporting is off, or the
 * policy is NOT, the handler kills its own process.
 */
package com.quasavex.nest.usage;

import android.content.Context;
import android.util.Log;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.interfaces.SendPolicy;
import com.quasavex.nest.network.Logger;
import com.quasavex.nest.network.NestUtils;
import com.quasavex.nest.network.PrefsStore;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;
	private Context context;
	private String crashInfo;
	private PrefsStore prefs;
	private String time, errorSource, appKey, osVersion;

	private CrashHandler() {
	}

	public static synchronized CrashHandler getInstance() {
		if (instance != null) {
			return instance;
		} else {
			instance = new CrashHandler();
			return instance;
		}
	}

	/**
	 * Must run before the handler sees a crash; the stored context feeds the error source, session
	 * id, network check and preferences.
	 */
	public final void init(Context context) {
		this.context = context;
		prefs = new PrefsStore(context);
	}

	@Override
	public final void uncaughtException(Thread thread,
			Throwable throwable) {
		Log.e("AndroidRuntime", stackTraceToString(throwable));
		if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
			String err = stackTraceToString(throwable);
			// keep the first three trace lines (at most 255 chars) as a summary ahead of the full trace
			String[] traceLines = err.split("\n\t");
			String firstLines = "";
			for (int j = 0; j < traceLines.length; j++) {
				if (j == 0) {
					firstLines = firstLines + traceLines[j] + "\n\t";
				} else if (j == 1) {
					firstLines = firstLines + traceLines[j] + "\n\t";
				} else if (j == 2) {
					firstLines = firstLines + traceLines[j];
				}
			}
			// For a trace "java.lang.IllegalStateException: x\n\tat A.f\n\tat B.g\n\tat C.h", the
			// summary is the first three pieces joined by "\n\t" plus one more "\n\t"; a summary
			// over 255 chars is cut to 255 before that is added.
			if (firstLines.length() > 255) {
				firstLines = firstLines.substring(0, 255) + "\n\t";
			} else {
				firstLines = firstLines + "\n\t";
			}

			crashInfo = firstLines + err;
			errorSource = NestUtils.getErrorSource(context);
			time = DeviceInfo.getCurrentTime();
			appKey = AgentInitializer.readMetaData("pico_app_key");
			osVersion = DeviceInfo.getOsVersion();
			JSONObject json = buildCrashJson(context);
			NestUtils.wrapInfo(context, json, "errorInfo");
			Logger.debug("MyCrashHandler", err);
			// Uses the server address NetAddressUpdater stored under urlPrefixKey, keeping the
			// current baseUrl when none is stored.
			NestConfig.baseUrl = prefs.getString(NestConfig.urlPrefixKey,
					NestConfig.baseUrl);
			Logger.debug("MyCrashHandler",
					"服务器地址  " + NestConfig.baseUrl);
			// Under REALTIME with a network, a non-empty report falls through to the save at the
			// end of the block.
			if (NestUtils.getSendPolicy() == SendPolicy.REALTIME
					&& NestUtils.isNetworkAvailable(context)) {
				if (crashInfo.equals("")) {
					return;
				}
			} else if (NestUtils.getSendPolicy() == SendPolicy.INTERVAL
					&& NestUtils.isNetworkAvailable(context)) {
				prefs = new PrefsStore(context);
				long time = prefs.getLong("interval_post_time", 0);
				Log.d("MyCrashHandler", "时间：" + time + ", 间隔: "
						+ NestConfig.intervalPostTime);
				// Under INTERVAL with a network the report is saved either way; only when more
				// than intervalPostTime ms have passed since the stored interval_post_time is that
				// time reset to now, and a missing time reads as 0.
				if (System.currentTimeMillis() - time > NestConfig.intervalPostTime) {
					if (!crashInfo.equals("")) {
						NestUtils.saveInfo("errorInfo", json, context);
					}
					prefs.putLong("interval_post_time",
							System.currentTimeMillis());
					return;
				} else {
					NestUtils.saveInfo("errorInfo", json, context);
					return;
				}
			} else if (NestUtils.getSendPolicy() == SendPolicy.NOT) {
				Log.d("MyCrashHandler", "send policy is NOT");
				android.os.Process.killProcess(android.os.Process.myPid());
				return;
			}
			// Reached for REALTIME and for any policy and network state not matched above, such as
			// INTERVAL with no network.
			NestUtils.saveInfo("errorInfo", json, context);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * Reads the fields uncaughtException set just before; a JSONException stops filling and
	 * returns the keys put so far.
	 */
	private JSONObject buildCrashJson(Context context) {
		JSONObject json = new JSONObject();
		try {
			json.put("stacktrace", this.crashInfo);
			json.put("time", this.time);
			json.put("ts", System.currentTimeMillis() + "");
			json.put("sessionid",
					NestUtils.getSessionId(context));

			json.put("version",
					AgentInitializer.getVersionName());
			json.put("error_source", this.errorSource);
			json.put("appkey", this.appKey);
			json.put("os_version", this.osVersion);
			json.put("deviceid", DeviceInfo.getDeviceId());
		} catch (JSONException e) {
			e.printStackTrace();
			return json;
		}
		return json;
	}

	/**
	 * Renders the full printed stack trace, including any causes, into one string.
	 */
	private static String stackTraceToString(Throwable throwable) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		throwable.printStackTrace(printWriter);
		printWriter.close();
		return stringWriter.toString();
	}
}
