/*
 * Sends each message to android.util.Log only after isLoggable passes for its level. Both
 * NestConfig settings are read again on every call, so a change to them applies from the next log
 * line, with no setup needed.
 */
package com.quasavex.nest.network;

import android.util.Log;

import com.quasavex.nest.NestConfig;
import com.quasavex.nest.interfaces.LogLevel;

/**
 * Writes to logcat only while NestConfig.debugEnabled is on, and only for levels at or after
 * NestConfig.logLevel in LogLevel's declaration order.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * Compares positions in LogLevel's declaration, so a level declared before the configured one
     * is dropped even while debugging is on.
     */
    private static boolean isLoggable(final LogLevel level) {

        return NestConfig.debugEnabled
                && level.ordinal() >= NestConfig.logLevel.ordinal();
    }

    public static void info(final String tag, final String msg) {

        if (isLoggable(LogLevel.Info)) {
            Log.i(tag, msg);
        }
    }

    public static void debug(final String tag, final String msg) {

        if (isLoggable(LogLevel.Debug)) {
            Log.d(tag, msg);
        }
    }

    public static void warn(final String tag, final String msg) {

        if (isLoggable(LogLevel.Warn)) {
            Log.w(tag, msg);
        }
    }

    public static void error(final String tag, final String msg) {

        if (isLoggable(LogLevel.Error)) {
            Log.e(tag, msg);
        }
    }

    /**
     * Logs only e.toString(), which is the class name and message, with no stack trace;
     * logException keeps the trace.
     */
    public static void error(final String tag, final Exception e) {

        error(tag, e.toString());
    }

    /**
     * Logs the exception with its stack trace.
     */
    public static void logException(final String tag, final Exception e) {

        if (isLoggable(LogLevel.Error)) {
            Log.e(tag, e.toString(), e);
        }
    }
}
