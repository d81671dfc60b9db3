/*
 * Turns analytics data into outgoing network requests and turns the replies back into result
 * objects. One path parses a JSON report into Thrift structures and sends it with a framed binary
 * Thrift client. The other path sends a form-encoded HTTPS POST. The reply parsers read status and
 * message fields. reportData converts the Thrift reply into a small JSON string with "code" and
 * "msg", which is the same shape parseBaseResult reads. Every sending path first checks
 * NestConfig.nestEnabled and NestConfig.countryAllowed and returns null when either flag is off.
 */
package com.quasavex.nest.network;

import android.util.Log;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.applog.AppInfo;
import com.quasavex.nest.applog.AppLogClient;
import com.quasavex.nest.applog.BaseInfo;
import com.quasavex.nest.applog.DataEntryInfo;
import com.quasavex.nest.applog.DevInfo;
import com.quasavex.nest.applog.ErrorInfo;
import com.quasavex.nest.applog.EventInfo;
import com.quasavex.nest.applog.LocationInfo;
import com.quasavex.nest.applog.PageInfo;
import com.quasavex.nest.applog.ResInfo;
import com.quasavex.nest.applog.ResolutionInfo;
import com.quasavex.nest.applog.SessionInfo;
import com.quasavex.nest.applog.UserInfo;
import com.quasavex.nest.interfaces.NetCallback;
import com.quasavex.nest.usage.AgentInitializer;
import com.quasavex.nest.usage.DeviceInfo;
import com.quasavex.nest.usage.ResultInfo;
import com.quasavex.nest.usage.TrustAllManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so all callers share the one requestSequence counter below.
 */
public final class NetworkUtil {

    /**
     * Shared by every thread that calls reportData. incrementAndGet gives 1 to the first report
     * that has a baseInfo block, 2 to the next, and so on. The counter starts again at 0 each time
     * the class is loaded in a new process.
     */
    private static final AtomicInteger requestSequence = new AtomicInteger(0);

    /**
     * Returns the response body only when the status is exactly 200. It returns null when the
     * config flags are off, for any other status code, and on any IOException.
     */
    private static String httpPost(String url, String content, final NetCallback callback) {
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            Logger.debug("NetworkUtil", "NetPost URL = " + url);
            Logger.debug("NetworkUtil", "NetPost Data = " + content);
            try {
                SSLContext sc = SSLContext.getInstance("SSL");
                sc.getServerSessionContext().setSessionTimeout(0);
                sc.init(null, new TrustManager[]{new TrustAllManager()}, null);
                HttpsURLConnection.setDefaultSSLSocketFactory(
                        sc.getSocketFactory());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
            // Declared outside the try so that the finally block can disconnect the connection on
            // every path, including after an exception.
            HttpsURLConnection conn = null;
            try {
                URL realUrl = new URL(url);
                conn = (HttpsURLConnection) realUrl.openConnection(); //选择对应的url请求
                conn.setRequestMethod("POST");  //post请求方式
                // Each timeout is 5000 ms: one limit for connecting and a separate limit for each
                // read. When either runs out, an IOException is thrown, which the catch below
                // turns into a null result.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // content.getBytes() encodes with the platform default charset. The header says
                // form-urlencoded, so the caller must pass a body that is already encoded.
                OutputStream os = conn.getOutputStream();
                os.write(content.getBytes());
                os.flush();
                os.close();
                // getResponseCode waits until the server has answered and the status line has been
                // read. Only after that can the input stream be opened.
                int code = conn.getResponseCode();
                Logger.debug("NetworkUtil", "NetPost Status code=" + code);
                // Any other status, 2xx values such as 201 or 204 included, is logged and then
                // falls through to return null.
                if (code == 200) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line;
                    String returnStr = "";
                    // readLine strips line endings, so a body of "a\nb" arrives as "ab". Callers
                    // should expect compact JSON.
                    while ((line = reader.readLine()) != null) {
                        returnStr += line;
                    }
                    // The decoded copy is used only in the log line below. Callers receive
                    // returnStr exactly as it was read.
                    String decoded = URLDecoder.decode(returnStr, "UTF-8");//解码json数据
                    Logger.debug("NetworkUtil", "NetPost returnString = " + decoded);
                    reader.close();
                    return returnStr;
                } else {
                    Logger.error("NetworkUtil", "NetPost server not response or other error info +");
                }
            } catch (IOException e) {
                // MalformedURLException is an IOException, so a bad URL string also ends up here
                // and gives null.
                Logger.error("NetworkUtil", "NetPost network is error,please check," + e + "  (url=" + url + ")");
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return null;
    }

    /**
     * Reads the {"code":int,"msg":string} shape that reportData builds. For example,
     * {"code":1,"msg":"ok"} gives status 1 and message "ok". A null input gives null. So does a
     * missing key or a code that cannot be read as an int, since the JSONException is logged and
     * null is returned instead of a half-filled object.
     */
    public static AgentInitializer parseBaseResult(String content) {
        if (content == null) {
            return null;
        }
        JSONObject json;
        AgentInitializer result = null;
        try {
            json = new JSONObject(content);
            result = new AgentInitializer();
            result.setStatus(json.getInt("code"));
            result.setMessage(json.getString("msg"));
        } catch (JSONException e) {
            Logger.logException("NetworkUtil", e);
            return null;
        }
        return result;
    }

    /**
     * Same pattern as parseBaseResult, but it reads the string keys "resCode" and "resMsg". Null
     * input or any JSONException gives null.
     */
    public static ResultInfo parseResult(String content) {
        if (content == null) {
            return null;
        }
        JSONObject json;
        ResultInfo result = null;
        try {
            json = new JSONObject(content);
            result = new ResultInfo();
            result.setStatus(json.getString("resCode"));
            result.setMessage(json.getString("resMsg"));
        } catch (JSONException e) {
            Logger.logException("NetworkUtil", e);
            return null;
        }
        return result;
    }

    // 通过 Thrift 上传数据到服务器
    public static String reportData(String ip, String data, int port) {
        // When either flag is off, nothing is opened and the method returns null.
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            // 进行通信
            Logger.info("NetworkUtil", "postclient   " + data);
            // These are declared before the try so that the finally block can see the transport
            // and close it.
            TSocket socket = null;
            TFramedTransport transport = null;
            TBinaryProtocol protocol = null;
            try {
                /**
                 * 1、初始化 Thrift 的传输部分
                 * 参数1：ip          地址，
                 * 参数2：服务器端的端口号
                 * 参数3：timeOut     通讯的超时时间
                 */
                socket = new TSocket(ip, 9801, 5000);

                /***
                 *  2. TFramedTransport
                 *       用于将数据分成各个独立的帧来进行传输, 该传输方式将以
                 *   阻塞的方式工作,使用非阻塞框架时必须使用到TFramedTransport ***/
                transport = new TFramedTransport(socket);
                /**
                 * 3. 把传输包装为 Thrift 二进制协议.
                 *     TBinaryProtocol屏蔽对象序列化与反序列化这一细节
                 * */
                protocol = new TBinaryProtocol(transport);

                /***4.
                 *  Thrift RPC 客户端 ***/
                AppLogClient client = new AppLogClient(protocol);
                // Null or empty data is logged and the method returns null. The socket is never
                // opened in that case.
                if (data != null && data.length() > 0) {
                    // The transport has to be open before the RPC call. From here on, any failure
                    // still passes through the finally block, which closes it.
                    transport.open();
                    // If data is not a JSON object, a JSONException is thrown here. It is caught
                    // by the general catch, and the method returns null.
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jsonBase = jsonObject.optJSONObject("baseInfo");  // 基本的信息
                    /***基本信息的数据封装 ***/
                    BaseInfo baseinfo = new BaseInfo();
                    // When there is no baseInfo block, the BaseInfo fields keep their defaults and
                    // the sequence counter is not advanced.
                    if (jsonBase != null) {
                        baseinfo.ts = jsonBase.optString("ts");
                        baseinfo.version = jsonBase.optString("version");
                        baseinfo.appkey = jsonBase.optString("appkey");
                        // serial_num, guid and ip are not read from the JSON. serial_num comes
                        // from the process-wide counter, and guid is a new random UUID on every
                        // call.
                        baseinfo.serial_num = requestSequence.incrementAndGet() + "";
                        baseinfo.devidmd5 = jsonBase.optString("idmd5");
                        baseinfo.guid = UUID.randomUUID().toString();
                        baseinfo.ip = NestUtils.getIp(true);
                    }

                    /***数据的封装 ***/
                    DataEntryInfo dataEntry = new DataEntryInfo();

                    /******************** app信息 **********************/
                    JSONObject appObject = jsonObject.optJSONObject("appInfo");
                    AppInfo appInfo = new AppInfo();
                    if (appObject != null) {
                        appInfo.appkey = appObject.optString("appkey");
                        appInfo.channel =  appObject.optString("channel");
                        appInfo.appVersion = appObject.optString("app_version");
                        appInfo.displayName = appObject.optString("display_name");
                        appInfo.versionCode = appObject.optString("version_code");
                        appInfo.sdkType = appObject.optString("sdk_type");
                        appInfo.sdkVersion = appObject.optString("sdk_version");
                        appInfo.etype = appObject.optString("etype");
                        appInfo.debug = appObject.optString("debug");
                        appInfo.packageName = appObject.optString("package_name");
                        appInfo.wrapperVersion = appObject.optString("wrapper_version");
                    }

                    /************  设备信息  ***********************/
                    JSONObject deviceInfo = jsonObject.optJSONObject("deviceInfo");
                    DevInfo devInfo = new DevInfo();
                    if (deviceInfo != null) {
                        devInfo.imei = deviceInfo.optString("imei");
                        devInfo.model = deviceInfo.optString("model");
                        // The "re" value is split on a comma, with the width first. For example,
                        // "1080,1920" becomes width "1080" and height "1920".
                        String resolution = deviceInfo.optString("re");
                        Log.i("NetworkUtil", "屏幕分辨率：" + resolution);
                        String[] res = resolution.split(",");
                        ResolutionInfo resInfo = new ResolutionInfo();
                        resInfo.width=res[0];  //宽
                        resInfo.height=res[1]; //高
                        devInfo.resolution=resInfo;
                        devInfo.osVersion = deviceInfo.optString("os_version");
                        devInfo.mac = deviceInfo.optString("mac");
                        devInfo.language = deviceInfo.optString("language");
                        devInfo.platform = deviceInfo.optString("platform");
                        devInfo.devidmd5 = deviceInfo.optString("deviceidmd5");
                        devInfo.fingerprint = deviceInfo.optString("fingerprint");
                        devInfo.ip = deviceInfo.optString("ip");
                        devInfo.isMobile = deviceInfo.optString("is_mobile");
                        devInfo.deviceName = deviceInfo.optString("device_name");
                        devInfo.deviceId = deviceInfo.optString("device_id");
                        devInfo.timezone = deviceInfo.optString("timezone");
                        devInfo.deviceManufacturer = deviceInfo.optString("device_manufacturer");
                        devInfo.cpu = deviceInfo.optString("cpu");
                        devInfo.deviceBrand = deviceInfo.optString("device_brand");
                        devInfo.imsi = deviceInfo.optString("imsi");
                        devInfo.carrier = deviceInfo.optString("carrier");
                        devInfo.mccmnc = deviceInfo.optString("mccmnc");
                        devInfo.country = deviceInfo.optString("country");
                        // The network type is read from DeviceInfo at send time. It is not taken
                        // from the JSON payload.
                        devInfo.network = DeviceInfo.getNetworkType();
                    }
                    dataEntry.appInfo = appInfo;
                    dataEntry.devInfo = devInfo;


                      /******************  用户信息 **************/
                    JSONArray jsonArray = jsonObject.optJSONArray("userInfo");
                    // Each parse helper returns an empty list, never null, when its array is
                    // missing. The Thrift structure therefore always gets a list.
                    List<UserInfo> userList = parseUsers(jsonArray);
                    dataEntry.userList = userList;


                    /******************* 事件上传  ****************/
                    JSONArray eventJsonArray = jsonObject.optJSONArray("eventInfo");
                    // The result is a list that holds a single map from session id to that
                    // session's events. Its exact shape is described on parseEvents.
                    List<Map<String,List<EventInfo>>> eventList = parseEvents(eventJsonArray);
                    dataEntry.eventList = eventList;

                    /******************* session 相关信息 **********************/
                    JSONArray sessionJsonArray = jsonObject.optJSONArray("sessionInfo");
                    List<SessionInfo> sessionList = parseSessions(sessionJsonArray);
                    dataEntry.sessionList = sessionList;

                    /********************** 异常错误上报 *********************/
                    JSONArray jsonArrayError = jsonObject.optJSONArray("errorInfo");
                    List<ErrorInfo> errorList = parseErrors(jsonArrayError);
                    dataEntry.errorList = errorList;

                    Logger.info("NetworkUtil", "dataEntry              " + dataEntry.toString());
                    // 调用客户端的 sendAppLogs 函数发送数据
                    Logger.info("NetworkUtil", baseinfo.toString());
                    Logger.info("NetworkUtil", dataEntry.toString());
                    // This is a blocking RPC over the framed transport. Any Thrift or socket error
                    // skips the code below and goes to the catch.
                    ResInfo res = client.sendAppLogs(baseinfo, dataEntry);
                    Logger.info("NetworkUtil", "The response : code = " + res.resCode + ",msg = " + res.resMsg);
                    JSONObject jsonRes = new JSONObject();
                    // The Thrift reply is mapped into the JSON shape that parseBaseResult reads.
                    // resCode "Success" gives {"code":1,...}. Any other value, such as "Fail",
                    // gives {"code":-4,...}. resMsg is copied as it is in both cases.
                    if ("Success".equals(res.resCode)) {
                        jsonRes.put("code", 1);
                        jsonRes.put("msg", res.resMsg);
                    } else {
                        jsonRes.put("code", -4);
                        jsonRes.put("msg", res.resMsg);
                        Logger.error("NetworkUtil", res.resMsg);
                    }
                    return jsonRes.toString();
                } else {
                    Log.d("NetworkUtil", "report data is null or not uesd");
                }
            } catch (Exception x) {
                // Every exception, whether from parsing, the transport or the RPC, ends here and
                // the method returns null.
                x.printStackTrace();
            } finally {
                // The close is guarded by isOpen, because the transport stays unopened when data
                // was empty or when an exception came before open().
                if (transport != null && transport.isOpen()) {
                    transport.close();
                }
            }
        }
        return null;
    }

    /**
     * Passes the url argument to reportData as its host argument. It returns reportData's JSON
     * string, or null.
     */
    public static String post(String url, String data) {
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            return reportData(url, data, -1);
        }
        return null;
    }

    /**
     * Delegates to the HTTPS form POST. It returns the raw response body, or null.
     */
    public static String postForm(String url, String content) {
        if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
            return httpPost(url, content, null);
        }
        return null;
    }


    // 解析session的数据
    private static List<SessionInfo> parseSessions(JSONArray sessionJsonArray) {
        // Builds one SessionInfo for each array element, in array order. A missing or non-numeric
        // "duration" becomes 0, because optLong defaults to 0. The long value is then cast to int.
        List<SessionInfo> sessionList = new ArrayList<>();
        if (sessionJsonArray == null) {
            return sessionList;
        }
        int len = sessionJsonArray.length();
        for (int i = 0; i < len; i++) {
            JSONObject sessionJson = sessionJsonArray.optJSONObject(i);
            SessionInfo sessionInfo = new SessionInfo();
            sessionInfo.sessionId = sessionJson.optString("session_id");
            sessionInfo.startTime = sessionJson.optString("start");
            sessionInfo.endTime = sessionJson.optString("end");
            sessionInfo.setDuration((int) sessionJson.optLong("duration"));
            // The location is set only when a "locations" object is present. Otherwise
            // sessionInfo.location is left unassigned.
            JSONObject location = sessionJson.optJSONObject("locations");//location相关的数据
            if(null != location){
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.latitude =  location.optString("latitude");
                locationInfo.longitude =  location.optString("longitude");
                locationInfo.ts =  location.optString("ts");
                sessionInfo.location = locationInfo;
            }
            JSONArray pages = sessionJson.optJSONArray("pages");
            // The pages list is assigned only when at least one page exists. An empty "pages"
            // array leaves the field unassigned; it is not set to an empty list.
            if(null != pages&&pages.length()>0){
                List<PageInfo> pageInfoList = new ArrayList<>();
                for (int j = 0; j < pages.length(); j++) {
                    JSONObject pageJ = pages.optJSONObject(j);
                    PageInfo pageInfo = new PageInfo();
                    // Every page gets this same fixed type string, whatever the JSON holds.
                    pageInfo.pageType = "Activity/Fragment";
                    pageInfo.pageFrom =pageJ.optString("fromPage");
                    pageInfo.startTime = pageJ.optString("start");
                    pageInfo.endTime =pageJ.optString("end");
                    pageInfo.setDuration((int)  pageJ.optLong("duration"));
                    pageInfo.pageName = pageJ.optString("currentPageName");
                    pageInfoList.add(pageInfo);
                }
                sessionInfo.pages = pageInfoList;
            }
            sessionList.add(sessionInfo);
        }
        return sessionList;
    }

    /**
     * Groups events by their "session" value. For example, events with sessions s1, s2, s1 give
     * [{s1:[e1,e3], s2:[e2]}]. The order inside each session follows the array, but the HashMap
     * does not keep the order of the sessions. A null array gives an empty list, while an empty
     * array gives a list holding one empty map.
     */
    private static List<Map<String, List<EventInfo>>> parseEvents(JSONArray jsonArray) {

        List<Map<String, List<EventInfo>>> result = new ArrayList<>();
        Map<String, List<EventInfo>> eventsMap = new HashMap<>();
        if (jsonArray == null) {
            return result;
        }
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            // A new map is made for each event, so that no two EventInfo objects share the same
            // key/value map.
            Map<String, String> map_ekv = new HashMap<>();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            // A missing "session" becomes "" through optString. All such events are grouped under
            // the empty-string key.
            String session = jsonObject.optString("session");
            String ts = jsonObject.optString("ts");
            String event_id = jsonObject.optString("event_id");
            String value = jsonObject.optString("value");
            // optInt defaults to 0 when "duration" is absent or cannot be read as a number.
            int duration = jsonObject.optInt("duration");

            JSONObject ekvJson = jsonObject.optJSONObject("map_ekv");
            if (null != ekvJson) {
                // Copies every key of map_ekv with its value as a string. For example, {"n":3} is
                // stored as "n" -> "3".
                Iterator it = ekvJson.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String val = ekvJson.optString(key);
                    map_ekv.put(key, val);
                    Logger.error("NetworkUtil", "key= " + key + " ,value= " + ekvJson.optString(key));
                }
            }
            // The first event of a session creates that session's list. Later events for the same
            // session are added to the list stored in the map.
            if (!eventsMap.containsKey(session)) {
                List<EventInfo> list = new ArrayList<>();
                EventInfo eventBean = new EventInfo();
                eventBean.ts = ts;
                eventBean.eventId = event_id;
                eventBean.setDuration(duration);
                // An empty "value" and an empty ekv map are left unassigned, so these fields stay
                // at their defaults instead of holding empty data. The same applies in the else
                // branch.
                if (!"".equals(value)) {
                    eventBean.value = value;
                }
                if (map_ekv.size() > 0){
                    eventBean.mapEkv = map_ekv;
                }
                list.add(eventBean);
                eventsMap.put(session, list);
            } else {
                List<EventInfo> list = eventsMap.get(session);
                EventInfo eventBean = new EventInfo();
                eventBean.ts = ts;
                eventBean.eventId = event_id;
                eventBean.setDuration(duration);
                if (!"".equals(value)) {
                    eventBean.value = value;
                }
                if (map_ekv.size() > 0) {
                    eventBean.mapEkv = map_ekv;
                }
                list.add(eventBean);
            }

        }
        // There is exactly one map, even when many sessions are present.
        result.add(eventsMap);
        return result;
    }

    /**
     * Builds one ErrorInfo for each array element, in array order. Note that the session key here
     * is "sessionid". The user parser reads "session_id" instead.
     */
    private static List<ErrorInfo> parseErrors(JSONArray jsonArray) {
        List<ErrorInfo> list = new ArrayList<>();

        if (jsonArray == null) {
            return list;
        }
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            ErrorInfo errorInfo = new ErrorInfo();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            errorInfo.ts = jsonObject.optString("ts");
            errorInfo.sessionId = jsonObject.optString("sessionid");
            errorInfo.stacktrace = jsonObject.optString("stacktrace");
            list.add(errorInfo);
        }
        return list;
    }

    /**
     * Builds one UserInfo for each array element, in array order. The JSON keys mix styles
     * ("userid", "userName", "start_time"), so a field that is spelled differently will be read
     * silently as "".
     */
    private static List<UserInfo> parseUsers(JSONArray jsonArray) {
        List<UserInfo> userList = new ArrayList<>();
        if (jsonArray == null) {
            return userList;
        }

        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            UserInfo userRes = new UserInfo();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            userRes.userId = jsonObject.optString("userid");
            userRes.userName = jsonObject.optString("userName");
            userRes.provider = jsonObject.optString("provider");
            userRes.sessionId = jsonObject.optString("session_id");
            userRes.startTime = jsonObject.optString("start_time");
            userList.add(userRes);
        }
        return userList;
    }

}
