package com.quasavex.nest.usage;

import android.content.Context;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.network.InfoSaver;
import com.quasavex.nest.network.Logger;
import com.quasavex.nest.network.NestUtils;
import com.quasavex.nest.network.NetworkUtil;
import com.quasavex.nest.network.PrefsStore;

public final class OnlineConfigUpdater {

	private Context context;

	public OnlineConfigUpdater(Context context) {
		this.context = context;
	}

	/**
	 * Asks the default server for the send policy and stores its number under reportPolicyKey,
	 * where NestAgent.getSendPolicy maps it; a positive number is also the upload interval. Runs
	 * only when enabled, allowed and online.
	 */
	public final void update() {
		if (NestConfig.nestEnabled && NestConfig.countryAllowed
				&& NestUtils.isNetworkAvailable(context)) {
			String url = NestConfig.defaultServerUrl + NestConfig.dataSendConfPath;
			ResultInfo info = NetworkUtil.parseResult(
					NetworkUtil.postForm(url, InfoSaver.buildQueryParams()));
			if (info == null || info.getStatus() == null
					|| !info.getStatus().toUpperCase().equals("SUCCESS")) {
				Logger.warn("OnlineConfigUpdater", "get send policy failed");
				return;
			}
			try {
				// The message holds the policy number; surrounding whitespace is ignored, and a
				// non-number leaves both prefs unchanged.
				int policy = Integer.parseInt(info.getMessage().trim());
				PrefsStore prefs = new PrefsStore(context);
				prefs.putInt(NestConfig.reportPolicyKey, policy);
				// Zero or a negative policy keeps the interval already stored, as ConfigRulesTest
				// checks with -3.
				if (policy > 0) {
					prefs.putInt(NestConfig.intervalPostTimeKey, policy);
				}
			} catch (NumberFormatException e) {
				Logger.logException("OnlineConfigUpdater", e);
			}
		}
	}
}
