/*
 * Chooses INFO_FILE or CACHE_FILE in the app's files directory from the cache flag, posts the
 * file's whole text as one request body to NestConfig.baseUrl, and deletes the file only on a
 * non-negative status.
 */
package com.quasavex.nest.usage;

import android.content.Context;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.network.Logger;
import com.quasavex.nest.network.NestUtils;
import com.quasavex.nest.network.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Uploads the saved records, or with cache the records kept by cacheInfo, and deletes the file
 * once the server has taken them.
 */
public final class HistoryLogTask implements Runnable {
	private Context context;
	private boolean cache;

	public HistoryLogTask(Context context) {
		this(context, false);
	}

	public HistoryLogTask(Context context, boolean cache) {
		this.context = context;
		this.cache = cache;
	}

	@Override
	public final void run() {
		File file = new File(context.getFilesDir(),
				cache ? NestUtils.CACHE_FILE : NestUtils.INFO_FILE);
		// A missing or empty file sends no request.
		if (!file.exists() || file.length() == 0) {
			Logger.debug("HistoryLogTask", "no saved records");
			return;
		}
		String data;
		try {
			// Read in the platform default charset.
			data = new String(Files.readAllBytes(file.toPath()));
		} catch (IOException e) {
			Logger.error("HistoryLogTask", e);
			return;
		}
		AgentInitializer result = NetworkUtil.parseBaseResult(
				NetworkUtil.post(NestConfig.baseUrl, data));
		// A null parse result or a negative status keeps the file for a later run.
		if (result != null && result.getStatus() >= 0) {
			file.delete();
		}
	}
}
