package com.quasavex.nest;

import com.quasavex.nest.interfaces.LogLevel;
import com.quasavex.nest.interfaces.SendPolicy;

/**
 * Process-wide mutable settings shared by NestAgent and the usage classes. There is no
 * synchronization; fields are written from both the caller's thread and the handler thread.
 */
public final class NestConfig {

    public static boolean debugEnabled = true;

    public static LogLevel logLevel = LogLevel.Debug;

    public static long sessionContinueMillis = 30000;

    public static boolean autoLocation = false;

    /**
     * Stays NOT until init() loads a saved policy or setDefaultReportPolicy is called.
     */
    public static SendPolicy reportPolicy = SendPolicy.NOT;

    //test BaseUrl
    public static String baseUrl = "staging.collector.example";

    //default BaseUrl
    public static String defaultServerUrl = "https://collector.example:9811";

    public static String platform = "Android";

    public static String runMode = "Normal";

    /**
     * 600000 ms, that is 10 minutes, between interval uploads. init() replaces it with any saved
     * value.
     */
    public static int intervalPostTime = 1000 * 60 * 10;

    /**
     * in share preference which has value send policy
     */
    public static String reportPolicyKey = "reportpolicy";

    /**
     * in share preference which has value interval time
     */
    public static String intervalPostTimeKey = "IntervalPostTime";

    /**
     * in share preference which has url prefix
     */
    public static String urlPrefixKey = "urlPrefix";

    /**
     * get server address path
     */
    public static String netServerAddrPath = "/?function=GetNestServerAddr";

    /**
     * get data send config path
     */
    public static String dataSendConfPath = "/?function=GetDataSendConf";

    public static String sdkVersion = "1.6.5";

    /**
     * A true default means that calls made before init() pass this gate. init() then sets it from
     * the system property.
     */
    public static boolean nestEnabled = true;

    public static boolean countryAllowed = true;

    public static String lastValueProperty = "persist.nest.lastvalue";

    public static String currentValueProperty = "persist.nest.currentvalue";

    public static String nestDataProperty = "ro.pvr.nestdata";

    public static String packageValueProperty = "persist.nest.packagetvalue";

    public static String timestampValueProperty = "persist.nest.timestamptvalue";


}
