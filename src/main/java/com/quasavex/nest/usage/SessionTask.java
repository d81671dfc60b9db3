/*
 * Passes an activity resume or pause, with its time, into the shared UsingLogManager when
 * reporting is enabled and the country allowed.
 */
package com.quasavex.nest.usage;

import android.content.Context;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.network.Logger;

public final class SessionTask implements Runnable {
	private String activity;
	private int eventType;
	private Context context;
	private long time;
	private UsingLogManager manager;

	public SessionTask(Context context, String classname, long time,
			int eventType) {
		this.activity = classname;
		this.eventType = eventType;
		this.context = context;
		this.time = time;
	}

	@Override
	public final void run() {
		if (NestConfig.nestEnabled) {
			if (NestConfig.countryAllowed) {
				if (context == null) {
					Logger.error(
							"RunnableOnLifeCycle", "context is null");
				} else {
					manager = UsingLogManager.getInstance(context);
					// 如果是打开页面
					if (eventType == 0) {
						Logger.debug(
								"RunnableOnLifeCycle", "Call onResume()");
						// 添加当前页面
						manager.setCurrentPage(activity);
						// 设置页面打开的时间
						manager.setResumeTime(time);
						// The page and resume time are set first so the manager holds this event's
						// values when onResume runs.
						manager.onResume();
					} else {
						Logger.debug(
								"RunnableOnLifeCycle", "Call onPause()");
						// 设置页面关闭(pause)的时间
						manager.setPauseTime(time);
						manager.onPause();
					}
				}
			}
		}
	}
}
