/*
 * Receives a request's outcome: result text on success, error text on failure.
 */
package com.quasavex.nest.interfaces;

public interface NetCallback {
    /**
     * 请求成功
     */
    void onSuccess(String info);
    /**
     * 请求失败
     */
    void onError(String error);
}
