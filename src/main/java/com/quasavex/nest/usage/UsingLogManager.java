/*
 * Tracks usage sessions and page visits through one shared instance, persisting timestamps in
 * preferences so they carry over between calls. onResume opens or continues a session. onPause
 * adds the elapsed time to the session total, builds a session record with location and optional
 * page data, and sends or stores it according to the send policy. onPageStart and buildPageInfo
 * record page timing; when path control is off, buildPageInfo attaches the page to the sessionInfo
 * left by the last onPause and stores it. The setters let callers supply explicit resume, pause
 * and page times in place of the current clock.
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

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsingLogManager {

	/**
	 * Created once by getInstance from the application context.
	 */
	private static UsingLogManager instance = null;

	private Context context;

	/**
	 * Set by onResume for a new session, or generated lazily by buildSessionInfo or buildPageInfo
	 * when still null.
	 */
	private String sessionId;

	private String currentPage;
	private String fromPage;

	private long pageStartTime;

	private long pageEndTime;

	/**
	 * Zero means unset; onResume fills it only in that state.
	 */
	private long resumeTime = 0L;

	/**
	 * Zero means onPause uses the current time as the session end.
	 */
	private long pauseTime;

	private PrefsStore prefs;

	/**
	 * Session record from the most recent onPause; buildPageInfo adds pages to it when path
	 * control is off.
	 */
	private JSONObject sessionInfo;

	private UsingLogManager(Context context) {
		this.context = context;
		prefs = new PrefsStore(context);
	}

	/**
	 * 单例模式，获取UsingLogManager对象
	 *
	 * @param context
	 * @return UsingLogManager instance，统计未开启时为null
	 */
	public static UsingLogManager getInstance(Context context) {
		// Returns null when collection is disabled, so callers must check the result.
		if(!(NestConfig.nestEnabled && NestConfig.countryAllowed)){
			return null;
		}
		if (instance == null) {
			synchronized (UsingLogManager.class) {
				if (instance == null) {
					// Holding the application context keeps the singleton from retaining the
					// caller's own context.
					instance = new UsingLogManager(context.getApplicationContext());
				}
			}
		}
		return instance;
	}


	private JSONObject buildSessionInfo(String start_time, String end_time,
			long duration) throws JSONException {
		/* Session 的基本信息 */

		JSONObject sessionInfo = new JSONObject();

		if (sessionId == null) {
			try {
				// A ParseException is only printed, leaving sessionId null for this record.
				sessionId = NestUtils.generateSessionId(context);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		sessionInfo.put("session_id", sessionId);
		sessionInfo.put("duration", duration);
		sessionInfo.put("start", start_time);
		sessionInfo.put("end", end_time);

		return sessionInfo;
	}

	/**
	 * 记录session开始时间，必要时开启新的session
	 */
	public final void onResume() {
		Logger.info("UsinglogManager", "Call onResume()");
		if(!(NestConfig.nestEnabled && NestConfig.countryAllowed)){
			return;
		}
		// Only the first resume sets the time; later resumes reuse it unless setResumeTime changes
		// it.
		if (resumeTime == 0L) {
			resumeTime = System.currentTimeMillis();
		}
		try {
			if (NestUtils.isNewSession(context)) {
				/**
				 * 一个上传周期开始，需要制定新的sessionId 和各种启动/结束时间
				 */
				sessionId = NestUtils.generateSessionId(context);
				Logger.info("UsinglogManager","New Sessionid is " + sessionId);
				// A new session resets the first time and the accumulated duration, so onPause
				// starts summing from zero.
				prefs.putLong("session_start_time", resumeTime);
				prefs.putLong("session_first_time", resumeTime);
				// An end time of -1 marks the session as open until onPause records a real end.
				prefs.putLong("session_end_time", -1L);
				prefs.putLong("session_druation", 0L);
				NestAgent.sendData(2);

				Logger.warn("session_start_time", resumeTime + "");

			} else {
				// session维持当前的信息
				prefs.putLong("session_start_time", resumeTime);
				// Continuing a session keeps session_first_time and session_druation, so the next
				// onPause adds to the existing total.
				prefs.putLong("session_end_time", -1L);

				Logger.warn("session_start_time", resumeTime + "");
			}

			// 记录当前页面和上个页面信息
			prefs.putString("CurrentPage", currentPage);
			// With path control on, each resume also records the page start through onPageStart.
			if (NestAgent.openPathControl) {
				onPageStart(currentPage);
			}
		} catch (Exception e) {
			Logger.error("UsinglogManager", e);
		}
	}

	public final void onPause() {
		if(!(NestConfig.nestEnabled && NestConfig.countryAllowed)){
			return;
		}
		Logger.info("UsinglogManager", "Call onPause()");
		String currentPage = prefs.getString("CurrentPage", "");
		// If onResume never ran, the start time defaults to now, so the duration comes out near
		// zero instead of failing.
		long startTime = prefs.getLong("session_start_time", System.currentTimeMillis());
		long firstTime = prefs.getLong("session_first_time", System.currentTimeMillis());

		long endTime;
		// The warning does not stop the method; the duration is still computed from whatever start
		// value is stored.
		if (0L == startTime || -1L == startTime) {
			Logger.warn("UsinglogManager",
					"onPause() called before onResume()");
		}
		// A pause time set through setPauseTime takes precedence over the clock.
		if (pauseTime == 0) {
			endTime = System.currentTimeMillis();
		} else {
			endTime = pauseTime;
		}
		// Example: start 1000 and end 4000 give 3000; with 5000 already stored, the new total is
		// 8000.
		long durationTime = endTime - startTime;
		long sumTime = prefs.getLong("session_druation", 0L);
		sumTime += durationTime;// 累计session的持续时间

		// The record's start is the session's first time rather than this resume's start, so it
		// spans the whole session.
		String strFirstTime = firstTime + "";
		String strEndTime = endTime + "";

		Logger.warn("Session_duration",	durationTime + "=" + endTime + "-" + startTime);

		// Setting the start to -1 lets the next onPause without a resume hit the warning above.
		prefs.putLong("session_start_time", -1L);
		prefs.putLong("session_end_time", endTime);
		prefs.putLong("session_druation", sumTime);
		// Cleared before rebuilding, so a build that fails inside buildSessionInfo leaves it null.
		sessionInfo = null;
		try {
			sessionInfo = buildSessionInfo(strFirstTime, strEndTime, sumTime);
			sessionInfo.put("locations", buildLocationInfo());

			if (NestAgent.openPathControl) {
				JSONObject pageInfo = buildPageInfo(currentPage);
				JSONArray mArray = new JSONArray();
				mArray.put(0, pageInfo);
				sessionInfo.put("pages", mArray);
			}


		} catch (JSONException e) {
			Logger.error("UsinglogManager", e);
			return;
		}

		NestConfig.baseUrl = prefs.getString(NestConfig.urlPrefixKey, NestConfig.baseUrl);
		Logger.info("UsinglogManager", "服务器地址  " + NestConfig.baseUrl);
		JSONObject realSessionBody = NestUtils.wrapInfo(context, sessionInfo, "sessionInfo");
		// Real-time sending needs debugEnabled and a network, while interval sending below needs
		// only a network.
		if (NestUtils.getSendPolicy() == SendPolicy.REALTIME && NestConfig.debugEnabled
				&& NestUtils.isNetworkAvailable(context)) {
			Logger.info("UsinglogManager", "post activity info");
			NestAgent.postNewHistoryLog(context);
			String httpResult = NetworkUtil.post(NestConfig.baseUrl, realSessionBody.toString());
			AgentInitializer result = NetworkUtil.parseBaseResult(httpResult);
			// A null result means no usable response, so the record is kept for a later request.
			if (result == null) {
				NestUtils.saveInfo("sessionInfo", sessionInfo, context);
			}

			if (result != null && result.getStatus() < 0) {
				Logger.warn("UsinglogManager", "Error Code=" + result.getStatus()
						+ "," + "Message=" + result.getMessage());
				// Statuses -4 and -5 keep the record; any other negative status is logged and the
				// record is dropped.
				if (result.getStatus() == -4) {
					NestUtils.saveInfo("sessionInfo", sessionInfo, context);
				}
				else if (result.getStatus() == -5) {
					NestUtils.saveInfo("sessionInfo", sessionInfo, context);
				}
			}

		} else if (NestUtils.getSendPolicy() == SendPolicy.INTERVAL &&  NestUtils.isNetworkAvailable(context)) {
			long time = prefs.getLong("interval_post_time", 0L);
			Log.d("UsinglogManager", "时间：" + time + ", 间隔: " + NestConfig.intervalPostTime);
			// Example: with an interval of 60000 ms and a last post 20000 ms ago, the record is
			// stored and nothing is sent.
			if (System.currentTimeMillis() - time <= NestConfig.intervalPostTime) {
				// 保存数据至本地
				NestUtils.saveInfo("sessionInfo", sessionInfo, context);
				return;
			}
			NestAgent.postNewHistoryLog(context);
			String httpResult = NetworkUtil.post(NestConfig.baseUrl, realSessionBody.toString());
			AgentInitializer result = NetworkUtil.parseBaseResult(httpResult);
			if (result == null) {
				// 若网络不可用或者出错，存储数据，等待下次请求
				NestUtils.saveInfo("sessionInfo", sessionInfo, context);
			}
			if (result != null && result.getStatus() < 0) {
				Logger.warn("UsinglogManager", "Error Code=" + result.getStatus()
						+ "," + "Message=" + result.getMessage());
				if (result.getStatus() == -4) {
					NestUtils.saveInfo("sessionInfo", sessionInfo, context);
				} else if (result.getStatus() == -5) {
					NestUtils.saveInfo("sessionInfo", sessionInfo, context);
				}
			}
			// The post time is recorded after every attempt here, whether the record was accepted,
			// saved or dropped.
			prefs.putLong("interval_post_time", System.currentTimeMillis());
		} else if (NestUtils.getSendPolicy() == SendPolicy.NOT){
			// 不进行发送，丢弃数据
			Log.d("UsinglogManager", "send policy is NOT");
			return;
		} else {
			// Here the record is saved only with path control on; with it off, buildPageInfo is
			// what stores sessionInfo.
			if (NestAgent.openPathControl) {
				Logger.info("UsinglogManager", sessionInfo.toString());
				NestUtils.saveInfo("sessionInfo", sessionInfo, context);
			}
		}
	}
	 public final void onPageStart(String pageName) {

		 PrefsStore prefs = new PrefsStore(context);
		 // Only the first call sets the start time; later calls keep it unless setPageStartTime
		 // changes it.
		 if (pageStartTime == 0) {// 表示还没有初始化 。
			 pageStartTime = System.currentTimeMillis();
		 }
		 // The field takes the page stored by the previous call before the new name overwrites it;
		 // for example, calls with A and then B leave fromPage as A.
		 fromPage = prefs.getString("fromPage", "");
		 // 获得当前Activity和上个Activity信息
		 prefs.putString("fromPage", pageName);
		 // 1.获取或更新当前activity和上次activity信息
		 prefs.putLong("pageStart", pageStartTime);

	 }

	/**
	 * 构建页面信息
	 *
	 * @param strPageName
	 * @return 页面信息
	 */
	public final JSONObject buildPageInfo(String strPageName){
		PrefsStore prefs = new PrefsStore(context);
		// Without a stored page start, the duration comes out near zero.
		long startTime = prefs.getLong("pageStart", System.currentTimeMillis());

		// Like the start, the end is fixed at first use and reused until setPageEndTime changes
		// it; example: start 2000 and end 9000 give a duration of 7000.
		if (pageEndTime == 0) {
			pageEndTime = System.currentTimeMillis();
		}
		long duration = pageEndTime - startTime;
		JSONObject object = null;
		try {
			object = new JSONObject();
			if (sessionId == null){
				try {
					sessionId = NestUtils.generateSessionId(context);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			object.put("currentPageName", strPageName);
			object.put("fromPage", fromPage);
			object.put("duration", duration);
			object.put("start", startTime + "");
			object.put("end", pageEndTime + "");

			// With path control off, this method also stores the session itself, relying on a
			// sessionInfo left by an earlier onPause.
			if(!NestAgent.openPathControl){
				JSONArray mArray = new JSONArray();
				mArray.put(0, object);
				// A null sessionInfo, as before any onPause, only logs a warning, and the page
				// record is still returned.
				if (sessionInfo != null) {
					sessionInfo.put("pages", mArray);
					NestUtils.saveInfo("sessionInfo", sessionInfo, context);
				} else {
					Logger.warn("UsinglogManager", "mInfo  is null");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return object;
	}
	/**
	 * 创建位置信息实体
	 */
	private static JSONObject buildLocationInfo(){
		JSONObject locationInfo = new JSONObject();

		// Any exception is printed, and the returned object may hold only the fields put before
		// it.
		try {
			locationInfo.put("latitude", DeviceInfo.getLatitude());
			locationInfo.put("longitude", DeviceInfo.getLongitude());
			locationInfo.put("ts", DeviceInfo.getTimestamp());
			Logger.info("UsinglogManager", "location infomation : " + locationInfo.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return locationInfo;
	}

	/**
	 * @param currentPage the currentPage to set
	 */
	public final void setCurrentPage(String currentPage) {
		// onResume stores this name as CurrentPage, which onPause reads back for the page record.
		this.currentPage = currentPage;
	}

    /**
     * @param resumeTime the resumeTime to set
     */
	public final void setResumeTime(long resumeTime) {
		this.resumeTime = resumeTime;
	}

    /**
     * @param pauseTime the pauseTime to set
     */
	public final void setPauseTime(long pauseTime) {
		// A non-zero value replaces the current time as the session end in onPause.
		this.pauseTime = pauseTime;
	}

    /**
     * @param startTime the page start time to set
     */
	public final void setPageStartTime(long startTime) {
		this.pageStartTime = startTime;
	}

    /**
     * @param endTime the page end time to set
     */
	public final void setPageEndTime(long endTime) {
		// buildPageInfo uses a non-zero value in place of the current time as the page end.
		this.pageEndTime = endTime;
	}


}
