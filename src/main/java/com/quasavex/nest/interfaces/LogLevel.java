/*
 * Lists the five severity levels a log message can carry.
 */
package com.quasavex.nest.interfaces;

/**
 * 日志级别
 */
public enum LogLevel {
    Info, Debug, Warn, Error, Verbose
}
