/*
 * Shows short toasts only after they are switched on, keeping one shared Toast object.
 */
package com.quasavex.nest.network;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    private static Toast toast;
    private static boolean enabled = false;

    /**
     * Enables or disables showing toasts.
     */
    public static void setEnabled(final boolean enabled) {

        ToastHelper.enabled = enabled;
    }

    /**
     * Shows the message, reusing a single toast instance.
     */
    public static void show(final Context c, final String msg) {

        if (ToastHelper.enabled) {
            // The first call builds the toast with its context and message; later calls only
            // replace the text and show it again, so that first context stays in use.
            if (ToastHelper.toast == null) {
                ToastHelper.toast = Toast.makeText(c, msg, Toast.LENGTH_SHORT);
                ToastHelper.toast.show();
            } else {
                ToastHelper.toast.setText(msg);
                ToastHelper.toast.show();
            }
        }
    }
}
