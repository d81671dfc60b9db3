/*
 * Collects app-usage analytics and sends them to a collection server. Each task runs on one shared
 * background HandlerThread, and every public entry point turns its call into a task posted there
 * with a 100 ms delay. The first onResume runs init once. init reads two system properties and the
 * device country to set the nestEnabled and countryAllowed gates that nearly every method checks.
 * It then loads saved settings, queues the address, config, device-info and crash-handler tasks,
 * and applies the report policy. Later onResume, onPause, page and event calls queue session, page
 * and event records. The sysproc methods read and write system properties through the getprop and
 * setprop shell commands to switch collection on or off across launches.
 */
package com.quasavex.nest;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.quasavex.nest.usage.AgentInitializer;
import com.quasavex.nest.usage.CrashHandler;
import com.quasavex.nest.usage.DeviceInfo;
import com.quasavex.nest.usage.ErrorReporter;
import com.quasavex.nest.usage.EventTask;
import com.quasavex.nest.usage.HistoryLogTask;
import com.quasavex.nest.usage.NetAddressUpdater;
import com.quasavex.nest.usage.OnlineConfigUpdater;
import com.quasavex.nest.usage.PageTask;
import com.quasavex.nest.usage.SessionTask;
import com.quasavex.nest.usage.UserManager;
import com.quasavex.nest.network.Logger;
import com.quasavex.nest.network.NestUtils;
import com.quasavex.nest.network.PrefsStore;
import com.quasavex.nest.network.ToastHelper;
import com.quasavex.nest.interfaces.LogLevel;
import com.quasavex.nest.interfaces.SendPolicy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NestAgent {

    private static final String TAG = "NestAgent";

    /**
     * Read only inside init, so it must be set before the first onResume to have any effect.
     */
    private static boolean isAutoUpdateConfig = true;// 默认是自动加载配置信息

    public static boolean openPathControl = true;// 默认开启页面路径追踪

    /**
     * Also read only in init; setAddErrorListener after the first onResume changes nothing.
     */
    private static boolean isAddErrorListener = true;// 是否注册错误监听器

    /**
     * Gate that lets postHistoryLog queue one upload. postHistoryLog clears it, and the START,
     * SESSION and INTERVAL policy paths set it again before each attempt.
     */
    private static boolean isPostFile = true;

    /**
     * Set by onResume after init returns, even when init stopped early on a disabled gate, so init
     * runs at most once per process.
     */
    private static boolean isInited = false;

    /**
     * Read and cleared on the handler thread so the device-info upload in postClientData happens
     * at most once per process, even if it is queued more than once.
     */
    private static boolean isFirst = true;

    /**
     * Always an application context. It is first set by onResume or by an onEvent call, and page
     * methods return early while it is still null.
     */
    private static Context globalContext;

    /**
     * Created in init; getSendPolicy returns SESSION and sendPocilyOnTime cannot read the last
     * upload time until it exists.
     */
    private static PrefsStore sp;

    public static String processName;

    private static LocationManager locationManager;

    public static Handler handler;

    public static boolean hasPostInstalledInfo;

    static {
        // The thread is started once when the class loads and is never quit. Because one Looper
        // runs everything posted to handler, the tasks run one after another in order of their due
        // times.
        HandlerThread handlerThread = new HandlerThread("NestAgent");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private NestAgent() {
    }

    /**
     * init later replaces baseUrl with any value saved under urlPrefixKey, so a saved prefix wins
     * over this call.
     */
    public static void setUrlPrefix(String urlPrefix) {
        NestConfig.baseUrl = urlPrefix;
    }

    /**
     * Expects globalContext to be already set, because DeviceInfo and AgentInitializer are started
     * with it before this method assigns it. onResume sets it before calling in.
     */
    private static void init(Context context) {

        if (context == null) {
            Logger.warn("NestAgent",
                    "Init , context is null , please check !");
            return;
        }

        // These two run before either gate is checked, so they run even when collection ends up
        // disabled.
        DeviceInfo.init(globalContext);
        AgentInitializer.init(globalContext);

        // A missing, empty or "1" value leaves collection on; any other value, such as "0" written
        // by switchNest, turns it off and ends init here.
        String currentValue = getSystemProperty(NestConfig.currentValueProperty);
        if (currentValue != null && !currentValue.equals("") && !currentValue.equals("1")) {
            Log.i("jdoe", "current   false");
            NestConfig.nestEnabled = false;
            return;
        }

        Log.i("jdoe", "current   true");
        NestConfig.nestEnabled = true;

        // Country gate: a non-empty nestData property other than "1" allows collection outright.
        // Otherwise only a country code of exactly "CN" allows it; any other code, or null, blocks
        // it and ends init.
        String nestData = getSystemProperty(NestConfig.nestDataProperty);
        if (nestData != null && !nestData.equals("") && !nestData.equals("1")) {
            Log.i("jdoe", "country_current   true");
            NestConfig.countryAllowed = true;
        } else {
            String countryCode = DeviceInfo.getCountryCode();
            if (countryCode != null && countryCode.equals("CN")) {
                Log.i("jdoe", "country_current   true country_code is  CN");
                NestConfig.countryAllowed = true;
            } else {
                Log.i("jdoe", "country_current   true country_code is not CN");
                NestConfig.countryAllowed = false;
                return;
            }
        }

        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        // From here on, init runs only when both gates are open.
        globalContext = context.getApplicationContext();

        processName = NestUtils.getProcessName(context);

        sp = new PrefsStore(globalContext);
        sp.remove("fromPage");

        // Both updaters only queue their work, so they run on the handler thread at least 100 ms
        // after this point, not inside init.
        updateNetAddressConfig(globalContext);

        if (isAutoUpdateConfig) {
            updateOnlineConfig(globalContext);
        }

        // A saved policy replaces the one in force; without one, the policy set with
        // setDefaultReportPolicy (NOT if none) stays.
        if (sp.getInt(NestConfig.reportPolicyKey, Integer.MIN_VALUE) != Integer.MIN_VALUE) {
            NestConfig.reportPolicy = getSendPolicy(NestConfig.reportPolicyKey);
        }

        // The hasPostInfo flag is read here but not written in this class; the isFirst guard
        // inside postClientData is what limits the upload to once per process.
        boolean hasPostInfo = sp.getBoolean("hasPostInfo", false);
        // 尚未上报过设备信息且上报策略不为"停止上报"时，上报设备信息
        if (!hasPostInfo
                && NestConfig.reportPolicy != SendPolicy.NOT
                && NestConfig.nestEnabled && NestConfig.countryAllowed) {
            postClientData(globalContext);
        }

        // Installing the crash handler is also deferred by 100 ms, so an uncaught exception thrown
        // sooner reaches whatever handler was already in place.
        if (isAddErrorListener) {
            onError(globalContext);
        }

        Logger.info("NestAgent",
                "Call init() ; BaseURL = " + NestConfig.baseUrl);
        Log.i("version", "version name 1.2.0");

        // A saved prefix or interval replaces whatever setUrlPrefix or the defaults put there
        // before init.
        NestConfig.baseUrl = sp.getString(NestConfig.urlPrefixKey,
                NestConfig.baseUrl);

        NestConfig.intervalPostTime = sp.getInt(NestConfig.intervalPostTimeKey, NestConfig.intervalPostTime);

        // Type 0 marks app start, so only the START policy uploads here; INTERVAL waits for type 1
        // from a later onResume.
        sendData(0);

    }

    /**
     * Maps the stored int to a policy: 0 is START, -1 is NOT, -2 is SESSION, -3 is REALTIME, and
     * any other value, such as 5 or -4, is INTERVAL. A missing key reads as -1 and so gives NOT.
     * Without a store it returns SESSION.
     */
    public static SendPolicy getSendPolicy(String reportpolicy) {

        if (sp == null) {
            Log.e(TAG, "sp value is null , please init data");
            return SendPolicy.SESSION;
        }
        int policy = sp.getInt(reportpolicy, -1);
        Log.i(TAG, policy + "   @@@@@@@@@@@@@@@@@  ");

        if (policy == 0) {// 启动时上报
            return SendPolicy.START;
        } else if (policy == -1) {// 停止上报
            return SendPolicy.NOT;
        } else if (policy == -2) {// 按会话上报
            return SendPolicy.SESSION;
        } else if (policy == -3) {// 实时上报
            return SendPolicy.REALTIME;
        } else {// 时间间隔上报
            return SendPolicy.INTERVAL;
        }
    }


    /**
     * 应用启动时上报
     */
    private static void sendPocilyOnStart() {
        // Used for both START and SESSION. It re-arms isPostFile so that postHistoryLog queues
        // exactly one upload.
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            isPostFile = true;
            postHistoryLog(globalContext);
        }
    }

    /**
     * 定时上报策略
     */
    public static void sendPocilyOnTime() {
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            // The last-upload time is written by postHistoryLog when it queues an upload. Before
            // the first upload the stored 0 makes the difference the current epoch time, so that
            // first check always uploads.
            long time = sp.getLong("interval_post_time", 0L);
            Log.d(TAG, "时间：" + time + ", 间隔: " + NestConfig.intervalPostTime + "  " + (System.currentTimeMillis() - time));
            // Example: with the default 600000 ms interval, a last upload at t and a check at t +
            // 700000 gives 700000 > 600000, so it uploads; a check at t + 500000 does not.
            if (System.currentTimeMillis() - time > NestConfig.intervalPostTime) {
                isPostFile = true;
                postHistoryLog(globalContext);
                Logger.debug(TAG, "sendPocilyOnTime has post");
            }
        }
    }

    public static void setAutoUpdateConfig(boolean isAutoUpdateConfig) {
        NestAgent.isAutoUpdateConfig = isAutoUpdateConfig;
    }

    public static void setOpenPathControl(boolean isOpen) {
        openPathControl = isOpen;
    }

    public static void setAddErrorListener(boolean isAddErrorListener) {
        NestAgent.isAddErrorListener = isAddErrorListener;
    }

    /**
     * 设置session延续时长（时间窗），单位为毫秒
     *
     * @param millis
     */
    public static void setSessionContinueMillis(long millis) {
        Logger.info("NestAgent",
                "setSessionContinueMillis = " + millis);
        // Zero or negative values are ignored and keep the previous window.
        if (millis > 0) {
            NestConfig.sessionContinueMillis = millis;
        }
    }

    /**
     * 设置是否自动定位
     *
     * @param autoLocation
     */
    public static void setAutoLocation(boolean autoLocation) {
        NestConfig.autoLocation = autoLocation;
        Logger.info("NestAgent",
                "setAutoLocation = " + autoLocation);

    }

    /**
     * 首次启动时采集数据
     *
     * @param context
     */
    static void postClientData(final Context context) {

        // Nothing is queued while either gate is closed, so a process started with collection off
        // never uploads device info.
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    if (isFirst) {
                        Logger.info("NestAgent",
                                "Start postClientdata thread");
                        DeviceInfo deviceInfo = new DeviceInfo(context);
                        deviceInfo.upload();
                        isFirst = false;
                    }

                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * 上报历史数据
     *
     * @param context
     */
    public static void postHistoryLog(Context context) {
        Logger.info("NestAgent", "postHistoryLog");
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            if (NestUtils.isNetworkAvailable(context)) {
                // The flag stays set if the network check fails, so the next policy trigger can
                // try again.
                if (isPostFile) {
                    HistoryLogTask his = new HistoryLogTask(
                            context);
                    handler.postDelayed(his, 100);
                    isPostFile = false;
                    // The time is recorded when the upload is queued, not when it finishes, so a
                    // failed HistoryLogTask still restarts the INTERVAL countdown.
                    sp.putLong(
                            "interval_post_time",
                            System.currentTimeMillis());
                }
            } else {
                // With no network the flag and the timestamp are left unchanged and the user sees
                // a toast, if toasts are enabled.
                Logger.warn("NestAgent",
                        "Network is not available,please check ! ");
                ToastHelper.show(globalContext, "Not connected to the Internet");
            }
        }
    }

    /**
     * 上报数据
     *
     * @param context
     */
    public static void postNewHistoryLog(Context context) {
        // Unlike postHistoryLog, this queues an upload with no gate check, no network check, no
        // isPostFile guard and no timestamp update.
        Logger.info("NestAgent", "postHistoryLog");
        HistoryLogTask his = new HistoryLogTask(
                context);
        handler.postDelayed(his, 100);
    }

    private static void postPublicHistory(Context context) {
        Logger.info("NestAgent", "postPublicHistory");
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            if (NestUtils.isNetworkAvailable(context)) {
                // The second constructor argument is the only difference from the upload in
                // postNewHistoryLog.
                HistoryLogTask his = new HistoryLogTask(
                        context, true);
                handler.postDelayed(his, 100);
            } else {
                Logger.warn("NestAgent",
                        "Network is not available,please check ! ");
                ToastHelper.show(globalContext, "Not connected to the Internet");
            }
        }
    }


    public static void bindUserid(Context context, String userid,
                                  String userName, String provider) {
        Logger.info("NestAgent",
                "Bind user identifier");
        // The context must not be null. The user fields are saved in their own PrefsStore even
        // before init, and saving does not depend on the gates.
        Context c = context.getApplicationContext();

        PrefsStore sp = new PrefsStore(c);
        sp.putString("userid", userid);
        sp.putString("userName", userName);
        sp.putString("provider", provider);

        // The report is queued only when both gates are open; the saved values stay either way.
        postUserId(c, userid, userName, provider);

    }

    /**
     * Activity's onResume
     *
     * @param context
     */
    public static void onResume(Context context) {

        // The loop body runs at most twice. On the very first call init runs and continue goes
        // around again, so that same call also records the resume; every later call runs the lower
        // half once.
        while (context != null) {
            globalContext = context.getApplicationContext();
            if (!isInited) {
                init(context);
                isInited = true;
                continue;
            }
            // Type 1 marks a resume, so only the INTERVAL policy acts here, and only once its time
            // window has passed.
            sendData(1);

            String pageName = NestUtils
                    .getActivityName(context);
            long currentTime = System.currentTimeMillis();
            Logger.info("NestAgent", "onResume"
                    + "-> " + currentTime);
            /**
             * 添加session的信息（pageName，time），开启session的时间为页面start时间
             */
            SessionTask sessionTask = new SessionTask(
                    globalContext, pageName, currentTime, 0);
            // Type 0 opens or continues a session with this page name and time. onPause sends type
            // 1 with an empty name.
            handler.postDelayed(sessionTask, 100);

            return;
        }

        Logger.info("NestAgent",
                "onResume-> context is null , please check !");
    }

    public static void sendData(int type) {

        Logger.debug(TAG, "ReportPolicy =  " + NestConfig.reportPolicy);

        // REALTIME has no branch below, and any policy and type pair not listed does nothing.
        if (!NestConfig.nestEnabled || !NestConfig.countryAllowed) {
            return;
        }

        if (NestConfig.reportPolicy == SendPolicy.INTERVAL && type == 1) {//上报策略是时间间隔
            sendPocilyOnTime();
        } else if (NestConfig.reportPolicy == SendPolicy.START && type == 0) {//启动时上报
            sendPocilyOnStart();
        } else if (NestConfig.reportPolicy == SendPolicy.SESSION && type == 2) {//按会话上报
            sendPocilyOnStart();
        } else if (NestConfig.reportPolicy == SendPolicy.NOT) {
            Logger.debug(TAG, "send data -- NOT");
        }
    }

    /**
     * Activity's onPause
     *
     * @param context
     */
    public static void onPause(Context context) {
        if (context != null) {

            globalContext = context.getApplicationContext();

            /**
             * 记录页面暂停时间
             */
            long time = System.currentTimeMillis();
            Logger.info("NestAgent", "onPause"
                    + "-> " + time);
            // Only the pause time is recorded here; the page name was given by the matching
            // onResume.
            SessionTask sessionTask = new SessionTask(
                    globalContext, "", time, 1);
            handler.postDelayed(sessionTask, 100);

            return;
        }
        Logger.info("NestAgent",
                "onResume-> context is null , please check !");
    }

    /**
     * page's onPageStart
     *
     * @param pageName
     */
    public static void onPageStart(String pageName) {
        Logger.info("NestAgent", "onPageStart"
                + "-> " + pageName);
        // Unlike onPageEnd, the start record is queued without checking the gates or the send
        // policy.
        if (globalContext == null) {
            Logger.info("NestAgent",
                    "onPageStart" + "-> context is null");
            return;
        }

        long currentTime = System.currentTimeMillis();

        PageTask pageTask = new PageTask(
                globalContext, pageName, currentTime, PageTask.TYPE_START);
        handler.postDelayed(pageTask, 100);

        Logger.info("NestAgent", "onPageStart"
                + "->111111111111111 " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Logger.info("NestAgent", "onPageEnd"
                + "-> " + pageName);
        if (globalContext == null) {

            Logger.info("NestAgent", "onPageEnd"
                    + "->2222222222222 " + pageName);
            Logger.info("NestAgent", "onPageEnd"
                    + "-> context is null");
            return;
        }
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            // The policy here comes from NestUtils.getSendPolicy rather than
            // NestConfig.reportPolicy.
            if (NestUtils.getSendPolicy() == SendPolicy.NOT) {
                return;
            }
            long currentTime = System.currentTimeMillis();

            PageTask pageTask = new PageTask(
                    globalContext, pageName, currentTime,
                    PageTask.TYPE_END);
            handler.postDelayed(pageTask, 100);
            Logger.info("NestAgent", "onPageEnd"
                    + "->111111111111111 " + pageName);
        }

    }

    /**
     * 初始化
     */
    static void onError(Context context) {
        // Runs once from init when isAddErrorListener is true.
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    Logger.info("NestAgent",
                            "Call onError()");
                    CrashHandler crashHandler = CrashHandler
                            .getInstance();
                    crashHandler.init(globalContext);
                    // The CrashHandler replaces the process-wide default handler when the task
                    // runs, on the background thread.
                    Thread.setDefaultUncaughtExceptionHandler(crashHandler);

                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * 上报异常信息
     *
     * @param context
     * @param errorMessage
     */
    static void repostError(final Context context,
                            final String errorMessage) {
        // Package-private, so it is reached only from inside this package. The message is captured
        // and sent on the handler thread.
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Runnable runnable = new Runnable() {

                @Override
                public void run() {

                    Logger.info("NestAgent",
                            "Call repostError()");
                    ErrorReporter errorReporter = new ErrorReporter(
                            context);
                    errorReporter.send(errorMessage);
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * 统计事件发生的次数--最基本的事件统计
     *
     * @param context
     * @param id      事件id
     */
    public static void onEvent(Context context, String id) {
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Logger.info("NestAgent", "Call onEvent(context,event_id)");
            // An empty or null id is logged and dropped. Otherwise the call becomes the
            // four-argument form with an empty label and count 0.
            if (TextUtils.isEmpty(id)) {
                Logger.warn("NestAgent",
                        "Call onEvent(context,event_id),event_id is empty ");
            } else {
                onEvent(context, id, "", 0);
            }
        }
    }

    /**
     * 统计事件发生的次数，带累加参数
     *
     * @param id  事件id
     * @param acc 累加参数
     */
    public static void onEvent(Context context, String id, int acc) {
        Logger.info("NestAgent", "Call onEvent(event_id,acc)");
        // This overload logs before any gate check, and the four-argument form it calls checks the
        // gates itself.
        if (TextUtils.isEmpty(id)) {
            Logger.warn("NestAgent",
                    "Call onEvent(context,event_id,acc),event_id is empty.");
        } else {
            onEvent(context, id, "", acc);
        }
    }

    /**
     * 统计事件发生的次数，带文字标签
     *
     * @param id    事件id
     * @param label 事件标签
     */
    public static void onEvent(Context context, String id, String label) {
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Logger.info("NestAgent", "Call onEvent(event_id,value)");

            // Both id and label must be non-empty, so a blank label is dropped rather than sent as
            // "".
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(label)) {
                Logger.warn("NestAgent",
                        "Call onEvent(context,event_id,value),event_id or value is empty.");
            } else {
                onEvent(context, id, label, 0);
            }
        }
    }

    /**
     * 统计事件发生的次数，带文字标签和累加参数
     *
     * @param id       事件id
     * @param label    事件标签
     * @param acc_time 累加参数
     */
    public static void onEvent(Context context, String id,
                               String label, int acc_time) {
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Logger.info("NestAgent",
                    "Call onEvent(event_id,value,duration)");

            // The id check is repeated here because this overload is also public and can be called
            // directly.
            if (TextUtils.isEmpty(id)) {
                Logger.warn("NestAgent",
                        "Call onEvent(context,event_id,value,duration),event_id or value is empty.");
                return;
            }
            // Lets events be recorded before the first onResume, as long as the caller passes a
            // context.
            if (globalContext == null) {
                if (context == null) {
                    Logger.warn("NestAgent",
                            "Call onEvent , context is null.");
                    return;
                }
                globalContext = context
                        .getApplicationContext();
            }
            long currentTime = System.currentTimeMillis();
            // A null map marks a plain event. The label may be "" when it comes from the shorter
            // overloads.
            EventTask eventTask = new EventTask(
                    globalContext, id, label, null, acc_time, currentTime);
            handler.postDelayed(eventTask, 100);
        }
    }

    /**
     * 统计事件发生的次数，带参数map
     *
     * @param event_id 事件id
     * @param paramMap 事件参数
     */
    public static void onEvent(Context context, String event_id,
                               Map<String, String> paramMap) {
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Logger.info("NestAgent",
                    "Call onEvent(event_id,paramMap)");

            // A null or empty map is rejected here, before the acc_time form can see it.
            if (TextUtils.isEmpty(event_id) || paramMap == null
                    || paramMap.size() <= 0) {
                Logger.warn("NestAgent",
                        "Call onEvent(context,event_id,paramMap),event_id or paramMap is empty.");
                return;
            }
            onEvent(context, event_id, paramMap, 0);
        }
    }

    /**
     * 统计事件发生的次数，带标签和参数map
     *
     * @param event_id 事件id
     * @param value    事件标签
     * @param paramMap 事件参数
     */
    public static void onEvent(Context context, String event_id,
                               String value, Map<String, String> paramMap) {
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Logger.info("NestAgent", "Call onEvent(event_id,,value,paramMap)");

            // This form needs all three inputs. A null value is not passed on here, unlike the
            // map-only forms.
            if (TextUtils.isEmpty(event_id) || TextUtils.isEmpty(value)
                    || paramMap == null || paramMap.size() <= 0) {
                Logger.warn("NestAgent",
                        "Call onEvent(context,event_id,value,paramMap),event_id ,value or paramMap is empty.");
                return;
            }

            if (globalContext == null) {
                if (context == null) {
                    Logger.warn("NestAgent",
                            "Call onEvent , context is null.");
                    return;
                }
                globalContext = context
                        .getApplicationContext();
            }

            long currentTime = System.currentTimeMillis();
            EventTask eventTask = new EventTask(
                    globalContext, event_id, value, paramMap, 0, currentTime);
            handler.postDelayed(eventTask, 100);
        }
    }


    private static void onPublicEvent(Context context, String event_id,
                                      String value, Map<String, String> paramMap) {
        Logger.info("NestAgent", "Call onPublicEvent(event_id,,value,paramMap)");

        // The trailing true given to EventTask is the only difference from the public
        // label-and-map form.
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            if (TextUtils.isEmpty(event_id) || TextUtils.isEmpty(value)
                    || paramMap == null || paramMap.size() <= 0) {
                Logger.warn("NestAgent",
                        "Call onPublicEvent(context,event_id,value,paramMap),event_id ,value or paramMap is empty.");
                return;
            }

            if (globalContext == null) {
                if (context == null) {
                    Logger.warn("NestAgent",
                            "Call onEvent , context is null.");
                    return;
                }
                globalContext = context
                        .getApplicationContext();
            }

            long currentTime = System.currentTimeMillis();
            EventTask eventTask = new EventTask(
                    globalContext, event_id, value, paramMap, 0, currentTime, true);
            handler.postDelayed(eventTask, 100);
        }
    }


    /**
     * 多个参数map合并后上报，重复的key保留第一个值
     *
     * @param context
     * @param event_id
     * @param value
     * @param paramMapList
     */
    public static void onEvent(Context context, String event_id,
                               String value, List<Map<String, String>> paramMapList) {
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Logger.info("NestAgent", "Call onEvent(event_id,,value,paramMap)");
            // The merged map is a new HashMap, so key order from the inputs is not kept and the
            // caller's maps are not changed.
            Map<String, String> paramMap = new HashMap<>();
            for (Map<String, String> map : paramMapList) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // The first value wins. Example: [{a=1}, {a=2, b=3}] merges to {a=1, b=3}.
                    if (!paramMap.containsKey(entry.getKey())) {
                        paramMap.put(entry.getKey(), entry.getValue());
                    }

                }
            }

            // Emptiness is checked after merging, so a list of empty maps is rejected here like an
            // empty single map.
            if (TextUtils.isEmpty(event_id) || TextUtils.isEmpty(value)
                    || paramMap.size() <= 0) {
                Logger.warn("NestAgent",
                        "Call onEvent(context,event_id,value,paramMap),event_id ,value or paramMap is empty.");
                return;
            }

            if (globalContext == null) {
                if (context == null) {
                    Logger.warn("NestAgent",
                            "Call onEvent , context is null.");
                    return;
                }
                globalContext = context
                        .getApplicationContext();
            }

            long currentTime = System.currentTimeMillis();
            EventTask eventTask = new EventTask(
                    globalContext, event_id, value, paramMap, 0, currentTime, false);
            handler.postDelayed(eventTask, 100);
        }
    }

    /**
     * 统计事件发生的次数，带参数map和累加参数
     *
     * @param event_id 事件id
     * @param acc_time 累加参数
     * @param paramMap 事件参数
     */
    public static void onEvent(Context context, String event_id,
                               Map<String, String> paramMap, int acc_time) {
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Logger.info("NestAgent", "Call onEvent(event_id,paramMap,duration)");

            // A null label is passed below, so these events carry only the map and the count.
            if (TextUtils.isEmpty(event_id) || paramMap == null
                    || paramMap.size() <= 0) {
                Logger.warn("NestAgent",
                        "Call onEvent(context,event_id,paramMap,duration),event_id  or paramMap is empty.");
                return;
            }

            if (globalContext == null) {
                if (context == null) {
                    Logger.warn("NestAgent",
                            "Call onEvent , context is null.");
                    return;
                }
                globalContext = context
                        .getApplicationContext();
            }

            long currentTime = System.currentTimeMillis();

            EventTask eventTask = new EventTask(
                    globalContext, event_id, null, paramMap, acc_time, currentTime);
            handler.postDelayed(eventTask, 100);
        }
    }

    public static void setDebugEnabled(boolean isDebug) {
        NestConfig.debugEnabled = isDebug;
    }

    public static void setDebugLevel(LogLevel logLevel) {
        NestConfig.logLevel = logLevel;
    }

    /**
     * 更新在线参数
     *
     * @param context
     */
    private static void updateOnlineConfig(final Context context) {
        // Runs only from init, and only when isAutoUpdateConfig was true at that time.
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    Logger.info("NestAgent",
                            "Call updaeOnlineConfig");
                    OnlineConfigUpdater updater = new OnlineConfigUpdater(
                            context);
                    updater.update();
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * 更新服务器地址配置
     *
     * @param context
     */
    private static void updateNetAddressConfig(final Context context) {
        Logger.info("NestAgent",
                "Call updaeOnlineConfig 111");
        // Queued before the policy and URL prefix are read from preferences; the updater itself
        // runs at least 100 ms later on the handler thread.
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Logger.info("NestAgent",
                    "Call updaeOnlineConfig 2222");
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Logger.info("NestAgent",
                            "Call updaeOnlineConfig");
                    NetAddressUpdater updater = new NetAddressUpdater(
                            context);
                    updater.updateServiceAddress();
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * 设置默认的上报策略
     *
     * @param context
     * @param policy
     */

    public static void setDefaultReportPolicy(Context context,
                                              SendPolicy policy) {
        // This only sets the policy in memory. Called before init, it stays unless a policy saved
        // under reportPolicyKey replaces it; called after init, it takes effect for the next
        // sendData.
        NestConfig.reportPolicy = policy;
        Logger.info("NestAgent",
                "setDefaultReportPolicy = " + policy);
    }

    private static void postUserId(final Context context, final String userid,
                                   final String userName, final String provider) {
        // Skipped entirely while collection is off, so bindUserid then only saves the values.
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    Logger.info("NestAgent",
                            "Call postUserIdentifier");
                    UserManager manager = new UserManager(context,
                            userid, userName, provider);
                    manager.report();
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * 是否显示toast
     */
    public static void setToastEnable(boolean enable) {
        ToastHelper.setEnabled(enable);
    }

    public static String getProcessName() {

        // Depends on globalContext, so it needs an earlier onResume or onEvent.
        return NestUtils.getProcessName(globalContext);
    }

    private static String getSystemProperty(String systemproc) {
        if (systemproc == null) {

            Log.i(TAG, "systemproc is null");
            return null;
        }

        Process process = null;
        String value = null;
        // Returns null on null input or an IOException. When the command gives no output line,
        // readLine also returns null, and init and getSysproc treat that like an empty value.
        try {
            // Only the first line of its output is read.
            process = Runtime.getRuntime().exec("getprop " + systemproc);
            InputStreamReader ir = new InputStreamReader(process
                    .getInputStream());
            BufferedReader input = new BufferedReader(ir);
            value = input.readLine();
            input.close();
            process.destroy();

            Log.i(TAG, "systemproc is " + value);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Succeeds whenever the process starts and finishes without an exception; the exit status of
     * setprop is not checked.
     */
    private static boolean setSystemProperty(String systemproc, String value) {
        if (systemproc == null) {

            Log.i(TAG, "systemproc is null");
            return false;
        }
        try {
            // The name and value are joined with spaces into one command string, and waitFor
            // blocks the calling thread until setprop exits.
            Runtime.getRuntime().exec(
                    "setprop " + systemproc + " " + value).waitFor();

            Log.i(TAG, "systemproc is 1111111111111");
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * All four writes are tried even after one fails, and the result is true only when every one
     * reported success.
     */
    public static boolean setSysproc(String systemproc, int value) {
        boolean f1, f2, f3, f4;
        String time = System.currentTimeMillis() + "";
        Log.i(TAG, "############Nest timestamp " + time);

        f1 = setSystemProperty(NestConfig.packageValueProperty, systemproc);

        f2 = setSystemProperty(NestConfig.timestampValueProperty, time);

        // The current value has to be read before it is overwritten, so that the previous setting
        // can be copied into lastValueProperty.
        String current = getSystemProperty(NestConfig.currentValueProperty);
        f3 = setSystemProperty(NestConfig.currentValueProperty, value + "");

        f4 = setSystemProperty(NestConfig.lastValueProperty, current);
        return (f1 && f2 && f3 && f4);
    }

    /**
     * return from sysproc
     */

    public static List<String> getSysproc() {
        // Always returns four entries in this order: package, timestamp, current value, last
        // value.
        List<String> value = new ArrayList<>();

        String packageValue = getSystemProperty(NestConfig.packageValueProperty);

        String timestampValue = getSystemProperty(NestConfig.timestampValueProperty);

        String currentValue = getSystemProperty(NestConfig.currentValueProperty);
        // An unset value reads as "1", the same value init treats as enabled.
        if (currentValue == null || currentValue.equals("")) {
            currentValue = "1";

        }

        String lastValue = getSystemProperty(NestConfig.lastValueProperty);
        if (lastValue == null || lastValue.equals("")) {
            lastValue = "1";

        }

        // The package and timestamp entries are added as read and may be null.
        value.add(packageValue);
        value.add(timestampValue);
        value.add(currentValue);
        value.add(lastValue);

        return value;
    }

    /**
     * The in-memory gate changes at once: 0 turns it off and any other value turns it on. The
     * stored value is checked by init only on a later launch, where only "1" or empty means on. So
     * a value of 2 turns collection on now, but init turns it off on the next launch.
     */
    public static void switchNest(int value, String packageString) {
        if (value == 0) {

            Log.i(TAG, "############  false");
            NestConfig.nestEnabled = false;
        } else {
            Log.i(TAG, "############  true");
            NestConfig.nestEnabled = true;
        }

        // The value written here becomes current, and the previous current value becomes last.
        setSysproc(packageString, value);
    }

}
