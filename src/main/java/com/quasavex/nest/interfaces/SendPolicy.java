package com.quasavex.nest.interfaces;

/**
 * SendPolicy 数据上传策略
 */
public enum SendPolicy {

    /**
     * 实时上报
     */
    REALTIME,

    /**
     * session开始时上报
     */
    SESSION,

    /**
     * 周期性上报
     */
    INTERVAL,

    /**
     * 启动APP时上报
     */
    START,

    /**
     * 不做上报
     */
    NOT
}
