/*
 * Sends or stores one custom analytics event as a Runnable, built from the event id, value,
 * attribute map, duration and timestamp it was given. run checks that reporting is enabled, the
 * country allowed, the context present and the event id non-empty, then takes one of two routes. A
 * sync task wraps the event with base, app and device info and posts it at once, caching it when
 * offline, when no reply parses, or on status -4. Otherwise the event is wrapped by NestUtils and,
 * by send policy, posted now, posted once the interval has passed, left unsent, or saved for
 * later.
 */
package com.quasavex.nest.usage;

import android.content.Context;
import android.util.Log;

import com.quasavex.nest.NestAgent;
import com.quasavex.nest.NestConfig;
import com.quasavex.nest.interfaces.SendPolicy;
import com.quasavex.nest.network.InfoSaver;
import com.quasavex.nest.network.Logger;
import com.quasavex.nest.network.NestUtils;
import com.quasavex.nest.network.NetworkUtil;
import com.quasavex.nest.network.PrefsStore;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventTask implements Runnable {
	private Context context;
	private int duration;
	private String eventId;
	private Map<String, String> attributes;
	private String value;
	private long timestamp;
	/**
	 * Selects the immediate-post route in run; the six-argument constructor leaves it false.
	 */
	private boolean sync = false;
	private PrefsStore prefs;

	public EventTask(Context context, String eventId, String value,
			Map<String, String> attrs, int duration, long ts) {
		this.context = context;
		this.duration = duration;
		this.eventId = eventId;
		this.value = value;
		this.timestamp = ts;
		this.attributes = attrs;
		this.sync = false;
	}

	public EventTask(Context context, String eventId, String value,
			Map<String, String> attrs, int duration, long ts, boolean sync) {
		this.context = context;
		this.duration = duration;
		this.eventId = eventId;
		this.value = value;
		this.timestamp = ts;
		this.attributes = attrs;
		this.sync = sync;
	}

	@Override
	public final void run() {
		if (NestConfig.nestEnabled) {
			if (NestConfig.countryAllowed) {
				if (context == null) {
					Logger.error(
							"RunnableEvent", "context is null");
				} else if ("".equals(eventId) || eventId == null) {
					Log.i("RunnableEvent", "event id  is empty");
				} else {
					prefs = new PrefsStore(context);
					if (sync) {
						if (NestConfig.nestEnabled
								&& NestConfig.countryAllowed) {
							JSONObject eventJson, json;
							JSONArray eventsInfo;
							try {
								eventJson = buildEventJson();
								eventsInfo = new JSONArray();
								eventsInfo.put(eventJson);
								// 把事件的json对象和App属性json对象,设备属性json对象封装在一起
								json = new JSONObject();
								// The request carries the event inside a one-element eventInfo
								// array beside baseInfo, appInfo and deviceInfo objects from
								// InfoSaver.
								JSONObject baseInfoJson = InfoSaver
										.buildBaseInfo();
								JSONObject devInfoJson = InfoSaver
										.buildDeviceInfo();
								JSONObject appInfoJson = InfoSaver
										.buildAppInfo();
								json.put("baseInfo", baseInfoJson);
								json.put("appInfo", appInfoJson);
								json.put("deviceInfo", devInfoJson);
								json.put("eventInfo", eventsInfo);
							} catch (Exception e) {
								Logger.error(
										"RunnableEvent",
										"postEventInfo() " + e.toString());
								return;
							}
							// Offline, only the bare event JSON is cached, not the wrapper built
							// above.
							if (!NestUtils
									.isNetworkAvailable(context)) {
								NestUtils.cacheInfo(
										"eventInfo", eventJson, context);
							} else {
								// 网络正常,发送数据
								String post = NetworkUtil.post(
										NestConfig.baseUrl, json.toString());
								AgentInitializer baseResult = NetworkUtil
										.parseBaseResult(post);
								// A null parse result is handled like a failed send and the event
								// is cached.
								if (baseResult == null) {
									NestUtils.cacheInfo(
											"eventInfo", eventJson, context);
								} else {
									if (baseResult.getStatus() < 0) {
										Logger.error(
												"RunnableEvent",
												"Error Code="
														+ baseResult.getStatus()
														+ ",Message="
														+ baseResult
																.getMessage());
										// Of the negative codes only -4 keeps the event; any other
										// error code drops it after logging.
										if (baseResult.getStatus() == -4) {
											NestUtils
													.cacheInfo("eventInfo",
															eventJson, context);
										}
									}
								}
							}
						}
					} else {
						// Picks up the server address NetAddressUpdater stored, falling back to
						// the current baseUrl.
						NestConfig.baseUrl = prefs.getString(
								NestConfig.urlPrefixKey, NestConfig.baseUrl);
						Logger.debug(
								"RunnableEvent",
								"服务器地址  " + NestConfig.baseUrl);
						if (NestConfig.nestEnabled
								&& NestConfig.countryAllowed) {
							JSONObject eventJson, json;
							try {
								eventJson = buildEventJson();
								json = NestUtils
										.wrapInfo(context, eventJson,
												"eventInfo");
							} catch (Exception e) {
								Logger.error(
										"RunnableEvent",
										"postEventInfo() " + e.toString());
								return;
							}
							String post = "";
							AgentInitializer baseResult = null;
							Log.i(
									"RunnableEvent",
									"############"
											+ (NestUtils
													.getSendPolicy() == SendPolicy.INTERVAL));
							// REALTIME and INTERVAL posting happen only with debugEnabled true and
							// a network up; every other case except policy NOT ends in the
							// saveInfo at the bottom.
							if (NestUtils
									.getSendPolicy() == SendPolicy.REALTIME
									&& NestConfig.debugEnabled
									&& NestUtils
											.isNetworkAvailable(context)) {
								Log.i("RunnableEvent",
										"############## realtime");
								// Stored history is posted first through NestAgent, then this
								// event on its own.
								NestAgent.postNewHistoryLog(context);
								post = NetworkUtil.post(NestConfig.baseUrl,
										json.toString());
								baseResult = NetworkUtil
										.parseBaseResult(post);
								if (baseResult == null) {
									NestUtils
											.saveInfo("eventInfo",
													eventJson, context);
								} else if (baseResult.getStatus() < 0) {
									Logger.error(
											"RunnableEvent",
											"Error Code="
													+ baseResult.getStatus()
													+ ",Message="
													+ baseResult.getMessage());
									if (baseResult.getStatus() == -4) {
										NestUtils
												.saveInfo("eventInfo", eventJson,
														context);
									}
								}
								return;
							} else if (NestUtils
									.getSendPolicy() == SendPolicy.INTERVAL
									&& NestConfig.debugEnabled
									&& NestUtils
											.isNetworkAvailable(context)) {
								prefs = new PrefsStore(context);
								long time = prefs.getLong("interval_post_time",
										0);
								Log.i(
										"RunnableEvent",
										"时间：" + time + ", 间隔: "
												+ NestConfig.intervalPostTime);
								// For example with intervalPostTime 60000 and the last successful
								// post 30000 ms ago, 30000 <= 60000, so the event is only saved
								// and sending waits.
								if (System.currentTimeMillis() - time <= NestConfig.intervalPostTime) {
									NestUtils
											.saveInfo("eventInfo", eventJson,
													context);
									return;
								}
								Log.i("RunnableEvent",
										"it's time to send information@@@@@@@@@@@@");
								NestAgent.postNewHistoryLog(context);
								post = NetworkUtil.post(NestConfig.baseUrl,
										json.toString());
								baseResult = NetworkUtil
										.parseBaseResult(post);
								if (baseResult == null) {
									NestUtils
											.saveInfo("eventInfo",
													eventJson, context);
								} else if (baseResult.getStatus() < 0) {
									Logger.error(
											"RunnableEvent",
											"Error Code="
													+ baseResult.getStatus()
													+ ",Message="
													+ baseResult.getMessage());
									if (baseResult.getStatus() == -4) {
										NestUtils
												.saveInfo("eventInfo", eventJson,
														context);
									}
								} else {
									// The interval clock restarts only after a reply with a
									// non-negative status, so after a failed send the next event
									// posts again instead of waiting.
									prefs.putLong("interval_post_time",
											System.currentTimeMillis());
								}
							} else if (NestUtils
									.getSendPolicy() == SendPolicy.NOT) {
								// Under policy NOT the event is neither posted nor saved.
								Log.d("RunnableEvent",
										"send policy is NOT");
							} else {
								NestUtils
										.saveInfo("eventInfo", eventJson, context);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 封装事件信息的json对象
	 */
	private JSONObject buildEventJson() {
		JSONObject json = new JSONObject();
		try {
			// An empty value becomes null, and org.json's put with a null value removes the key,
			// so such events carry no value field.
			if ("".equals(value) || value == null) {
				value = null;
			}
			json.put("session", NestUtils.getSessionId(context));
			json.put("ts", timestamp+"");
			json.put("event_id", eventId);
			json.put("value", value);
			// 设置事件统计的持续时间,大于0,则设为其原来的持续时间
			json.put("duration", duration > 0 ? duration : 0);	
			JSONObject tempJson = new JSONObject();
			// 保存map形式的变量
			if (attributes != null && attributes.size() > 0) {
				Set<Map.Entry<String, String>> set = attributes.entrySet();
				for (Map.Entry<String, String> entry : set) {
					tempJson.put(entry.getKey(), entry.getValue());
				}
				// map_ekv is added only for a non-empty map, so a null or empty map leaves it out.
				json.put("map_ekv", tempJson);
			}
			Log.i(
					"RunnableEvent",
					"############" + json.toString());
		} catch (JSONException e) {
			// On a JSONException the partly built object is still returned to run.
			Logger.error(
					"RunnableEvent", "prepareEventJSON() " + e.toString());
		}
		return json;
	}
}
