/*
 * Records a page start or end on the shared UsingLogManager for one path and time, when reporting
 * is enabled and the country allowed.
 */
package com.quasavex.nest.usage;

import android.content.Context;
import android.text.TextUtils;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.network.Logger;

public final class PageTask implements Runnable {
	public static int TYPE_START = 0;
	public static int TYPE_END = 1;
	private Context context;
	private String path;
	private int type;
	private long time;
	private UsingLogManager manager;

	public PageTask(Context context, String path, long time, int type) {
		this.context = context;
		// A null or empty path is recorded as "empty".
		this.path = TextUtils.isEmpty(path) ? "empty" : path;
		this.type = type;
		this.time = time;
	}

	@Override
	public final void run() {
		if (NestConfig.nestEnabled && NestConfig.countryAllowed) {
			if (context == null) {
				Logger.error("RunnablePath", "context is null");
			} else {
				manager = UsingLogManager
						.getInstance(context);
				// Only TYPE_START, 0, starts a page; any other type, not just TYPE_END, ends it
				// and builds the page record.
				if (type == TYPE_START) {
					// 设置页面开始的时间(页面打开的时间)
					manager.setPageStartTime(time);
					manager.onPageStart(path);
				} else {
					// 设置页面结束的时间
					manager.setPageEndTime(time);
					//保存页面使用信息
					manager.buildPageInfo(path);
				}
			}
		}
	}
}
