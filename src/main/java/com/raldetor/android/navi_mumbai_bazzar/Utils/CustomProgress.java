/*
 * Shows a non-cancelable "Please wait..." dialog for one activity at a time and remembers that
 * activity as owner. A repeat call from the owner is ignored, and a call from another activity
 * replaces the old dialog.
 */
package com.raldetor.android.navi_mumbai_bazzar.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/**
 * One process-wide "please wait" dialog. hideprogress() may be called any number of times.
 */
public class CustomProgress {
    public static final String TAG = "CustomProgress";

    private static ProgressDialog dialog;
    private static Context owner;

    public static void showProgress(Context ctx) {
        // A dialog needs an activity window, so other contexts and finishing activities are
        // ignored.
        if (!(ctx instanceof Activity) || ((Activity) ctx).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing() && owner == ctx) {
            return;
        }
        hideprogress();
        try {
            dialog = new ProgressDialog(ctx);
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
            owner = ctx;
        } catch (RuntimeException e) {
            Log.d(TAG, "showProgress: " + e.getMessage());
            // A failed show() leaves both dialog and owner null, so the next call starts fresh.
            dialog = null;
        }
    }

    public static void hideprogress() {
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            // Its activity is already gone.
            Log.d(TAG, "hideprogress: " + e.getMessage());
        }
        // These are cleared even when dismiss threw, so a dead activity's dialog is never reused.
        dialog = null;
        owner = null;
    }
}
