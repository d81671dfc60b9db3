package com.quasavex.nest.network;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.interfaces.SendPolicy;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.util.Collections;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers shared by NestAgent and the usage tasks: process and network lookups, the session id
 * kept in prefs, and the files that hold records waiting for upload.
 */
public final class NestUtils {

    /**
     * Records saved by saveInfo, uploaded by HistoryLogTask.
     */
    public static final String INFO_FILE = "nest_info.json";

    /**
     * Records kept by cacheInfo, uploaded by HistoryLogTask(context, true).
     */
    public static final String CACHE_FILE = "nest_cache.json";

    private NestUtils() {
    }

    /**
     * Returns null when there is no context yet.
     */
    public static String getProcessName(final Context context) {

        // Returns null rather than the package name, so callers must handle a missing context
        // themselves.
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        // The list is fetched again for the loop; a null from either call falls through to the
        // package name.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Used when the current pid isn't listed, so the main process's name is reported.
        return context.getPackageName();
    }

    public static boolean isNetworkAvailable(final Context context) {

        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as offline when the service or the active network is missing, or the network
        // isn't connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getActivityName(final Context context) {

        return context.getClass().getName();
    }

    public static String getErrorSource(final Context context) {

        return context.getPackageName();
    }

    /**
     * The first address of a non-loopback interface, IPv4 only when useIPv4 is true; "" when
     * there is none.
     */
    public static String getIp(final boolean useIPv4) {

        try {
            // Interfaces and addresses are tried in the order the platform lists them, and the
            // first match wins.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress()
                            && (!useIPv4 || address instanceof Inet4Address)) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A lookup failure is logged and then treated like having no address.
            Logger.error("NestUtils", e);
        }
        return "";
    }

    /**
     * The policy in force: the one init() loaded or setDefaultReportPolicy set.
     */
    public static SendPolicy getSendPolicy() {

        return NestConfig.reportPolicy;
    }

    /**
     * Starts a new session and keeps its id in prefs as "session_id".
     */
    public static String generateSessionId(final Context context) throws ParseException {

        // Each call replaces the stored id, so only the latest session can be read back.
        String sessionId = UUID.randomUUID().toString();
        new PrefsStore(context).putString("session_id", sessionId);
        return sessionId;
    }

    public static String getSessionId(final Context context) {

        return new PrefsStore(context).getString("session_id", "");
    }

    /**
     * True when no session exists yet, or when the last pause lies more than
     * NestConfig.sessionContinueMillis in the past.
     */
    public static boolean isNewSession(final Context context) {

        PrefsStore prefs = new PrefsStore(context);
        // An empty stored id means no session was ever started.
        if ("".equals(prefs.getString("session_id", ""))) {
            return true;
        }
        // With no stored end time (-1), or one not above zero, the current session is kept. With
        // sessionContinueMillis 30000 and a pause 45000 ms ago, 45000 > 30000 starts a new
        // session; at exactly 30000 it continues.
        long endTime = prefs.getLong("session_end_time", -1L);
        return endTime > 0
                && System.currentTimeMillis() - endTime > NestConfig.sessionContinueMillis;
    }

    /**
     * The envelope NetworkUtil.reportData reads: baseInfo, appInfo and deviceInfo, plus the
     * record under key.
     */
    public static JSONObject wrapInfo(final Context context, final JSONObject info,
                                      final String key) {

        JSONObject json = new JSONObject();
        try {
            json.put("baseInfo", InfoSaver.buildBaseInfo());
            json.put("appInfo", InfoSaver.buildAppInfo());
            json.put("deviceInfo", InfoSaver.buildDeviceInfo());
            // The record goes into a one-element array under key, the same shape writeInfo writes.
            json.put(key, new JSONArray().put(info));
        } catch (JSONException e) {
            // A failed put is only logged, and the partly built envelope is still returned.
            Logger.error("NestUtils", e);
        }
        return json;
    }

    /**
     * Adds the record to the file of saved records, at once on the calling thread.
     */
    public static void saveInfo(final String key, final JSONObject info, final Context context) {

        writeInfo(key, info, context, INFO_FILE);
    }

    /**
     * Adds the record to the cache file, at once on the calling thread.
     */
    public static void cacheInfo(final String key, final JSONObject info, final Context context) {

        writeInfo(key, info, context, CACHE_FILE);
    }

    private static void writeInfo(final String key, final JSONObject info, final Context context,
                                  final String fileName) {

        try {
            JSONObject data = new JSONObject();
            data.put(key, new JSONArray().put(info));
            String file = new File(context.getFilesDir(), fileName).getAbsolutePath();
            // run is called directly, not on another thread, so the write is done before saveInfo
            // or cacheInfo returns.
            new InfoSaver(data, file, context).run();
        } catch (JSONException e) {
            Logger.error("NestUtils", e);
        }
    }
}
