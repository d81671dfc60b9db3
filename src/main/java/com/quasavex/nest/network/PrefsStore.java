/*
 * Wraps one SharedPreferences file per process, with typed setters that commit each change at once
 * and getters that return the given default when a key is absent.
 */
package com.quasavex.nest.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.quasavex.nest.NestAgent;

public final class PrefsStore {
    private SharedPreferences prefs = null;
    private SharedPreferences.Editor editor = null;

    public PrefsStore(final Context context) {

        // The file name ends with the process name, so each process of the app keeps separate
        // values.
        prefs = context.getSharedPreferences(
                "Nest_SharedPref_" + NestAgent.getProcessName(),
                Context.MODE_PRIVATE);
        // One editor is created here and shared by every setter.
        editor = prefs.edit();
    }

    /**
     * 设定长整型的值
     */
    public final void putLong(final String name, final long value) {

        editor.putLong(name, value);
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }

    /**
     * 设定整型值
     */
    public final void putInt(final String name, final int value) {

        editor.putInt(name, value);
        editor.commit();
    }

    /**
     * 删除Key指定的值
     */
    public final void remove(final String key) {

        editor.remove(key);
        editor.commit();
    }

    /**
     * 设定字符串值
     */
    public final void putString(final String key, final String value) {

        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 设定布尔值
     */
    public final void putBoolean(final String key, final Boolean value) {

        // A null Boolean argument throws on unboxing; the same holds for the default passed to
        // getBoolean.
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 读取Long
     */
    public final long getLong(final String key, final long defValue) {

        return prefs.getLong(key, defValue);
    }

    /**
     * 读取integer
     */
    public final int getInt(final String key, final int defValue) {

        return prefs.getInt(key, defValue);
    }

    /**
     * 读取字符串
     */
    public final String getString(final String key, final String defValue) {

        return prefs.getString(key, defValue);
    }

    /**
     * 读取布尔
     */
    public final Boolean getBoolean(final String key, final Boolean defValue) {

        return prefs.getBoolean(key, defValue);
    }

}
