/*
 * Builds a JSON record of the user's stored id, name, provider and session id. Depending on the
 * send policy, it then posts the record to the configured server or saves it locally under the
 * "userInfo" key. report is the entry point. It calls buildUserInfo, which also creates the prefs
 * store that report later reads the server URL from, so buildUserInfo must run before that read.
 */
package com.quasavex.nest.usage;

import android.content.Context;
import android.util.Log;

import com.quasavex.nest.NestAgent;
import com.quasavex.nest.NestConfig;
import com.quasavex.nest.interfaces.SendPolicy;
import com.quasavex.nest.network.Logger;
import com.quasavex.nest.network.NestUtils;
import com.quasavex.nest.network.NetworkUtil;
import com.quasavex.nest.network.PrefsStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集用户信息：用户的唯一标识id和账号名等
 */
public final class UserManager {

	private Context context;

	/**
	 * Stays null until buildUserInfo runs; report reads the server URL prefix from it only after
	 * that call.
	 */
	private PrefsStore prefs;

	public UserManager(Context context, String userId, String userName,
	                   String provider) {
		this.context = context;
	}

	/**
	 * 创建用户的基本信息
	 *
	 */
	private JSONObject buildUserInfo() {
		JSONObject userInfo = new JSONObject();
		try {
			prefs = new PrefsStore(context);
			userInfo.put("userid", prefs.getString("userid", ""));
			userInfo.put("userName", prefs.getString("userName", ""));
			userInfo.put("provider", prefs.getString("provider", ""));
			// Falls back to a fixed session id when none has been stored.
			userInfo.put("session_id", prefs.getString("session_id",
					"usermanager2Session"));
			userInfo.put("start_time", DeviceInfo.getTimestamp());

		} catch (JSONException e) {
			Logger.warn("UserManager", e.toString());
		}
		return userInfo;
	}

	/**
	 * 用户信息存储，由报送策略进行判断实时存储还是上报
	 */
	public final void report() {
		// Both switches must be on; otherwise nothing is built, sent or stored.
		if (!(NestConfig.nestEnabled && NestConfig.countryAllowed)) {
			return;
		}
		JSONObject userParams = null;
		JSONObject userBody = null;
		try {
			userParams = buildUserInfo();
			userBody = NestUtils.wrapInfo(context, userParams, "userInfo");
		} catch (Exception e) {
			Logger.warn("UserManager", e.toString());
			return;
		}
		// A stored URL prefix, when present, overrides the global base URL for this and later
		// posts.
		NestConfig.baseUrl = prefs.getString(NestConfig.urlPrefixKey, NestConfig.baseUrl);
		Logger.info("UserManager", "服务器地址  " + NestConfig.baseUrl);
		// Real-time and interval sending also require debugEnabled and a network; a real-time
		// policy failing either check falls through to the final branch, where the record is
		// saved.
		if (NestUtils.getSendPolicy() == SendPolicy.REALTIME && NestConfig.debugEnabled
				&& NestUtils.isNetworkAvailable(context)) {
			NestAgent.postNewHistoryLog(context);
			String httpResult = NetworkUtil.post(NestConfig.baseUrl, userBody.toString());
			AgentInitializer result = NetworkUtil.parseBaseResult(httpResult);
			if (result == null) {
				// 若网络不可用或者出错，存储数据，等待下次请求
				NestUtils.saveInfo("userInfo", userParams, context);
				return;
			} else if (result.getStatus() < 0) {

				Logger.warn("UserManager", "Error Code=" + result.getStatus() + ","
						+ "Message=" + result.getMessage());
				// Only status -4 keeps the record for a retry; other negative statuses are logged
				// and the record is dropped.
				if (result.getStatus() == -4) {
					NestUtils.saveInfo("userInfo", userParams, context);
					return;
				}

			}

		} else if (NestUtils.getSendPolicy() == SendPolicy.INTERVAL
				&& NestConfig.debugEnabled && NestUtils.isNetworkAvailable(context)) {
			prefs = new PrefsStore(context);
			long time = prefs.getLong("interval_post_time", 0L);
			Log.d("UserManager", "时间：" + time + ", 间隔: " + NestConfig.intervalPostTime);
			// Example: with an interval of 60000 ms and a last post 30000 ms ago, the record is
			// saved instead of sent, and the stored post time is left unchanged.
			if (System.currentTimeMillis() - time <= NestConfig.intervalPostTime) {
				// 保存数据至本地
				NestUtils.saveInfo("userInfo", userParams, context);
				return;
			}
			NestAgent.postNewHistoryLog(context);
			String httpResult = NetworkUtil.post(NestConfig.baseUrl, userBody.toString());
			AgentInitializer result = NetworkUtil.parseBaseResult(httpResult);
			if (result == null) {
				// 若网络不可用或者出错，存储数据，等待下次请求
				NestUtils.saveInfo("userInfo", userParams, context);
				return;
			} else if (result
					.getStatus() < 0) {
				Logger.warn("UserManager", "Error Code=" + result.getStatus() + ","
						+ "Message=" + result.getMessage());
				if (result.getStatus() == -4) {
					NestUtils.saveInfo("userInfo", userParams, context);
					return;
				}
			} else {
				prefs.putLong("interval_post_time",
						System.currentTimeMillis());// 数据上传成功，记录本次上传时间
			}
		} else if (NestUtils.getSendPolicy() == SendPolicy.NOT) {
			Log.d("UserManager", "send policy is NOT");
		} else {
			Log.d("UserManager", "send policy is batch or network is not available" );
			// 批量发送或者网络不允许
			NestUtils.saveInfo("userInfo", userParams, context);
		}

	}
}
