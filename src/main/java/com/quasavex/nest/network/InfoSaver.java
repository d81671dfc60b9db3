/*
 * Appends collected analytics records to a JSON file on disk and builds the device, app and base
 * descriptions stored with them. An instance carries one batch (a JSON object whose keys map to
 * arrays) and a target path, and run hands both to a static writer. The writer merges the batch
 * into the file's existing object, or, for an empty file, writes a new object with baseInfo,
 * appInfo and deviceInfo added. The static builders and the query-string helper read the same
 * global enable and country flags and return null when either is off, while the writer ends the
 * process instead.
 */
package com.quasavex.nest.network;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.usage.AgentInitializer;
import com.quasavex.nest.usage.DeviceInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InfoSaver implements Runnable {

	private JSONObject data;
	private String filePath="";
    /**
     * Only keeps the batch and the path; nothing is read or written until run is called.
     */
    public InfoSaver(final JSONObject data, final String file,
            Context applicationContext) {

        this.data = data;
        this.filePath=file;
    }

    @Override
    public final void run() {

        // Goes through the synchronized static writer, so batches from several instances are
        // written one at a time even when run on different threads.
        InfoSaver.writeInfoToFile(data, filePath);
    }

    /**
     * Holds the class lock for the whole merge; every failure is logged and swallowed, so a bad
     * batch leaves the previous file content as it was and nothing is thrown to run.
     */
    private synchronized static void writeInfoToFile(final JSONObject data,final String file) {

        // With collection disabled or the country not allowed, the process is ended before the
        // file is touched.
        if (!NestConfig.nestEnabled || !NestConfig.countryAllowed) {
            Logger.debug("SaveInfo",
                    "file exist NestConstants.NESTABLE == false");
            // 这里直接杀死进程
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }

        FileOutputStream fos = null;
        FileReader filereader = null;
        BufferedReader bufreader = null;
        try {

			File fp = new File(file);
			if (fp.exists()) {
				Logger.debug("SaveInfo",
						"file exist " + fp.getAbsolutePath());
			} else {

				// A missing file is created empty, so the read below yields nothing and the
				// fresh-object branch runs.
				fp.createNewFile();
			}
            // 如果原文件里面的信息大于1M则先删除再创建
            if (fp.length() > 1 * 1024 * 1024) {
				// Example: a 2 MB file is deleted and recreated at length zero, so all earlier
				// records are dropped and this batch starts a new object with baseInfo, appInfo
				// and deviceInfo.
				fp.delete();
				fp= new File(file);

				fp.createNewFile();
            }
            // Both branches write this path-plus-.tmp sibling and then rename it over the real
            // file.
            File tmp = new File(file + ".tmp");

            StringBuilder srcJson = new StringBuilder();
            String sCurrentLine = "";
            filereader = new FileReader(fp);
            bufreader = new BufferedReader(filereader);
            // Line breaks are dropped while joining, and the result is parsed as one JSON string.
            while ((sCurrentLine = bufreader.readLine()) != null) {

                srcJson.append(sCurrentLine);
            }
            bufreader.close();
            if (srcJson.length() != 0) {
                // File text that is not a valid JSON object throws here, and the whole batch is
                // abandoned.
                JSONObject jsonobj = new JSONObject(srcJson.toString());
                Iterator it = data.keys();
                // Every batch value must be a JSONArray, and a key already in the file must hold
                // an array too, or getJSONArray throws and nothing is written.
                while (it.hasNext()) {
                    String key = (String) it.next();
                    JSONArray tmpArray = data.getJSONArray(key);
                    // A key new to the file takes the whole incoming array.
                    if (!jsonobj.has(key)) {
                        jsonobj.put(key, tmpArray);
                        continue;
                    }
                    JSONArray jsonArray = jsonobj.getJSONArray(key);
                    // For a key already present, only the first element of the incoming array is
                    // merged; an empty incoming array throws here.
                    JSONObject item = tmpArray.getJSONObject(0);
                    if ("sessionInfo".equals(key)) {
                        /*
						 * 根据session_id来查询是否有之前的session记录
						 *
						 */

                        String sessionID = item.getString("session_id");



                        // Only the most recent stored session is compared; on an empty stored
                        // array the index is -1, opt returns null and the item is appended as a
                        // new session.
                        JSONObject theSession = jsonArray.optJSONObject(jsonArray.length()-1);
                        if (theSession!=null && sessionID.equals(theSession.getString("session_id"))) {
                            JSONArray pages = theSession.optJSONArray("pages");
                            JSONArray itemPages = item.optJSONArray("pages");
                            // Example: a stored last session s1 with pages [p1] and an incoming s1
                            // with pages [p2, p3] and duration 30 becomes pages [p1, p2] with
                            // duration 30.
                            if(pages!=null && itemPages!=null){
                                pages.put(itemPages.opt(0));// 这里只能放一个新的page进来
                            }else if(pages==null && itemPages!=null){
                                theSession.put("pages", itemPages);
                            }

                            // The stored session takes the incoming values instead of adding to
                            // them; a missing duration becomes 0 and a missing start or end an
                            // empty string.
                            theSession.put("duration", item.optLong("duration"));
                            theSession.put("start", item.optString("start"));
                            theSession.put("end", item.optString("end"));


                        } else {

                            jsonArray.put(item);// 添加session
                        }




                    } else {

                        jsonArray.put(item);
                    }
                }

				// The text goes to a temporary file that then replaces the old one, so a failure part
				// way through leaves the old file whole.
				fos = new FileOutputStream(tmp, false);

				String json = jsonobj.toString();
				int len = json.length();
				// Writes in 1024-character slices, each encoded with the platform default charset
				// and flushed. Example: 2500 characters go out as 0–1024, 1024–2048 and 2048–2500;
				// a length that is an exact multiple ends with one empty slice.
				int stepLen = 1024;
				int start = 0;
				boolean next = true;
				while (next) {
					int end = start + stepLen;
					if (end > len) {
						end = len;
						next = false;
					}
					String str = json.substring(start, end);
					fos.write(str.getBytes());
					fos.flush();
					start = end;
				}
				fos.close();
				tmp.renameTo(fp);

            } else {
                // 写入最外层的
                Iterator it = data.keys();
                // A new file starts with the batch arrays copied whole; the three descriptive
                // objects are added once at top level, and later merges leave them untouched.
                JSONObject object = new JSONObject();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    object.put(key, data.getJSONArray(key));
                }
                JSONObject baseinfo = InfoSaver.buildBaseInfo();
                JSONObject appinfo = InfoSaver.buildAppInfo();
                JSONObject devinfo = InfoSaver.buildDeviceInfo();
                object.put("baseInfo", baseinfo);
                object.put("appInfo", appinfo);
                object.put("deviceInfo", devinfo);
                fos = new FileOutputStream(tmp, false);
                fos.write(object.toString().getBytes());
                fos.flush();
                fos.close();
                tmp.renameTo(fp);
				Logger.debug("SaveInfo", "seve info finshed");
            }

            // A batch carrying errorInfo ends the process only after its record has reached the
            // file; if the write threw above, this check is skipped.
            if(data.has("errorInfo")) {
                Logger.debug("SaveInfo", "kill pid========" +
                        data);
                android.os.Process.killProcess(android.os.Process.myPid());
            }

        } catch (IOException e) {

            Logger.error("SaveInfo", e);

        } catch (JSONException e) {

            Logger.error("SaveInfo", e);
        } catch (Exception e) {
            Logger.error("SaveInfo", e);
        } finally {
            // On the normal path the reader was already closed after reading; closing it here
            // covers a throw during reading.
            try {
                if (bufreader != null) {
                    bufreader.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Logger.error("SaveInfo", e);
            }
        }

    }

    /**
     * Builds a string starting with & so it can be appended to an existing query, or returns null
     * when collection is off. An exception midway returns what was built so far, e.g. only
     * &dev_type=… if the country lookup threw.
     */
    public static String buildQueryParams() {

        if (!NestConfig.nestEnabled || !NestConfig.countryAllowed) {
            return null;
        }
        String query = "&";
        try {

            Map<String, String> appinfo = AgentInitializer.collectAppInfo();
            query += "dev_type=" + DeviceInfo.getDeviceName();
            Logger.debug("dev_type-----", DeviceInfo.getDeviceName());
            Logger.debug("country_______", DeviceInfo.getCountry());
            query += "&country=" + DeviceInfo.getCountry();
            query += "&appkey=" + AgentInitializer.readMetaData("pico_app_key");
            query += "&sn=" + Build.SERIAL;
            query += "&lang=" + DeviceInfo.getLanguage();
            // An absent property gives an empty pui_ver value rather than the text null.
            String pui_ver = getSystemProperty("ro.pui.build.version");
            Logger.debug("pui-ver", pui_ver!=null ?pui_ver:"");
            query += "&pui_ver=" + (pui_ver!=null ?pui_ver:"");
            query += "&app_ver=" + (appinfo.get("version_code"));

        } catch (Exception e) {

            e.printStackTrace();
        }

        return query;
    }

    /**
     * Runs the getprop shell command and returns its first output line, or null if starting or
     * reading the command fails or it prints nothing.
     */
    public static String getSystemProperty(String propName) {
        String line = null;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);

            input = new BufferedReader(new InputStreamReader(p.getInputStream()));
            line = input.readLine();
            input.close();
            p.destroy();
            Log.i("SaveInfo", "systemproc is " + line);
        } catch (IOException ex) {
            ex.printStackTrace();

        }

       return line;
    }

    public static JSONObject buildAppInfo() {

        if (!NestConfig.nestEnabled || !NestConfig.countryAllowed) {
            return null;
        }

        // json stays null if collectAppInfo throws, so the caller gets null; a failure after that
        // returns a partly filled object.
        JSONObject json = null;
        try {

            Map<String, String> appinfo = AgentInitializer.collectAppInfo();
            json = new JSONObject();
            json.put("appkey", AgentInitializer.readMetaData("pico_app_key"));
            json.put("channel", AgentInitializer.readMetaData("PRODUCT_FLAVOR"));
            // With org.json, putting a null value removes the key, so entries missing from the
            // app-info map are simply absent.
            json.put("display_name", appinfo.get("display_name"));
            json.put("app_version", appinfo.get("app_version"));
            json.put("version_code", appinfo.get("version_code"));
            json.put("sdk_type", appinfo.get("sdk_type"));
            json.put("sdk_version", appinfo.get("sdk_version"));
            json.put("etype", appinfo.get("etype"));
            json.put("debug", appinfo.get("debug"));
            json.put("package_name", appinfo.get("package_name"));
            Logger.debug("wrapper_version", appinfo.get("wrapper_version"));
            json.put("wrapper_version", appinfo.get("wrapper_version"));

        } catch (Exception e) {

            e.printStackTrace();
        }

        return json;
    }

    public static JSONObject buildDeviceInfo() {

        if (!NestConfig.nestEnabled || !NestConfig.countryAllowed) {
            return null;
        }

        JSONObject json = null;
        try {

            // Lookups run in order, and an exception only gets printed, so the caller gets the
            // object filled up to the failing lookup.
            json = new JSONObject();
            json.put("imei", DeviceInfo.getImei());
            json.put("model", DeviceInfo.getModel());
            json.put("re", DeviceInfo.getResolution());
            json.put("os_version", DeviceInfo.getOsVersion());
            json.put("mac", DeviceInfo.getMacAddress());
            json.put("language", DeviceInfo.getLanguage());
            json.put("platform", "android");
            json.put("fingerprint", Build.FINGERPRINT);
            json.put("deviceidmd5", DeviceInfo.getDeviceIdMd5());
			// These values are logged first and then looked up again for the put calls below, so
			// each lookup runs twice.
			Logger.debug("device_id", Build.SERIAL);
			Logger.debug("mac", DeviceInfo.getMacAddress());
			Logger.debug("device_name", DeviceInfo.getDeviceName());
			Logger.debug("is_mobile", (DeviceInfo.isMobile() ? "Y" : "N"));
			Logger.debug("device_manufacturer", Build.MANUFACTURER);
			Logger.debug("timezone", TimeZone.getDefault().getID());
			Logger.debug("ip", DeviceInfo.getIpAddress());
			Logger.debug("cpu", Build.CPU_ABI);
			Logger.debug("device_brand", Build.BRAND);
			Logger.debug("imsi", DeviceInfo.getImsi());
			Logger.debug("carrier", DeviceInfo.getCarrier());
			Logger.debug("mccmnc", DeviceInfo.getMccMnc());
			Logger.debug("network", DeviceInfo.getNetworkType());
            json.put("device_id", android.os.Build.SERIAL);
            json.put("device_name", DeviceInfo.getDeviceName());
            json.put("is_mobile", (DeviceInfo.isMobile() ? "Y" : "N"));
            json.put("device_manufacturer", Build.MANUFACTURER);
            json.put("timezone", TimeZone.getDefault().getID());
            json.put("ip", DeviceInfo.getIpAddress());
            json.put("cpu", Build.CPU_ABI);
            json.put("device_brand", Build.BRAND);
            json.put("imsi", DeviceInfo.getImsi());
            json.put("carrier", DeviceInfo.getCarrier());
            json.put("mccmnc", DeviceInfo.getMccMnc());
            Logger.debug("country" + "++++", DeviceInfo.getCountry());
	    	json.put("country", DeviceInfo.getCountry());
            json.put("network", DeviceInfo.getNetworkType());

        } catch (Exception e) {

            e.printStackTrace();
        }

        return json;
    }

    public static JSONObject buildBaseInfo() {

        if (!NestConfig.nestEnabled || !NestConfig.countryAllowed) {
            return null;
        }

        JSONObject json = null;
        try {
            json = new JSONObject();
            // ts is the current epoch milliseconds stored as a decimal string, not a number.
            json.put("ts", System.currentTimeMillis() + "");
            json.put("version", NestConfig.sdkVersion);
            json.put("appkey", AgentInitializer.readMetaData("pico_app_key"));
            json.put("idmd5", DeviceInfo.getDeviceIdMd5());

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return json;
    }

}
