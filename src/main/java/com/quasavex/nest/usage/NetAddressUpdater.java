/*
 * Fetches the data server address and stores it for the event and crash paths. When reporting is
 * enabled, the country allowed and a network present, updateServiceAddress posts query parameters
 * from InfoSaver as a form to the default server's address path and parses the reply. A status of
 * SUCCESS in any letter case saves the reply message under urlPrefixKey, where EventTask and
 * CrashHandler read it into baseUrl; any other status only logs.
 */
package com.quasavex.nest.usage;

import android.content.Context;
import android.util.Log;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.network.InfoSaver;
import com.quasavex.nest.network.Logger;
import com.quasavex.nest.network.NestUtils;
import com.quasavex.nest.network.NetworkUtil;
import com.quasavex.nest.network.PrefsStore;

public final class NetAddressUpdater {

	private Context context;

	public NetAddressUpdater(Context context) {
		this.context = context;
	}

	public final void updateServiceAddress() {
		Logger.debug(
				"ConfigManager", "###############get the service address");
		if (NestConfig.nestEnabled) {
			if (NestConfig.countryAllowed) {
				if (NestUtils.isNetworkAvailable(context)) {
					String url = NestConfig.defaultServerUrl + NestConfig.netServerAddrPath;
					String data = InfoSaver.buildQueryParams();
					String postInfo = NetworkUtil.postForm(url, data);
					ResultInfo info = NetworkUtil.parseResult(postInfo);
					// A null result returns at once, leaving any stored address as it was.
					if (info == null) {
						return;
					} else {
						try {
							String status = info.getStatus();
							PrefsStore prefs = new PrefsStore(context);
							if (status != null
									&& status.toUpperCase().equals("SUCCESS")) {
								String msg = info.getMessage();
								prefs.putString(NestConfig.urlPrefixKey, msg);
							} else {
								Log.e(
										"ConfigManager", "get net address Exception info is : "
												+ info.getMessage());
							}
							Logger.debug(
									"ConfigManager", "111111111111111111"
											+ prefs.getString(
													NestConfig.urlPrefixKey,
													"no address"));
						} catch (Exception e) {
							Logger.logException(
									"ConfigManager", e);
						}
					}
				}
			}
		}
	}

}
