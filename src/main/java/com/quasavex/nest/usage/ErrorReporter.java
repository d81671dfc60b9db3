/*
 * Wraps one message in an errorInfo record with the current epoch milliseconds as a string and the
 * session id, and appends it on the calling thread through NestUtils.saveInfo.
 */
package com.quasavex.nest.usage;

import android.content.Context;

import com.quasavex.nest.network.Logger;
import com.quasavex.nest.network.NestUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a reported error message as an errorInfo record.
 */
public final class ErrorReporter {
	private Context context;

	public ErrorReporter(Context context) {
		this.context = context;
	}

	public final void send(String message) {
		JSONObject json = new JSONObject();
		try {
			json.put("stacktrace", message);
			json.put("ts", System.currentTimeMillis() + "");
			// Empty when no session has started yet.
			json.put("sessionid", NestUtils.getSessionId(context));
		} catch (JSONException e) {
			Logger.error("ErrorReporter", e);
			return;
		}
		NestUtils.saveInfo("errorInfo", json, context);
	}
}
