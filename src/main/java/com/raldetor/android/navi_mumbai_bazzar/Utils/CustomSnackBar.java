/*
 * Both public methods pass a fixed colour to show(). show() builds a long Snackbar on the given
 * layout or, failing that, on the activity's content view, then recolours and shows it. When
 * neither view is usable, nothing appears and the caller is not told.
 */
package com.raldetor.android.navi_mumbai_bazzar.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages at the bottom of the screen: red for errors, green for success, white text.
 */
public class CustomSnackBar {
    public static final String TAG = "CustomSnackBar";

    private static final int ERROR_COLOR = Color.parseColor("#C62828");
    private static final int SUCCESS_COLOR = Color.parseColor("#2E7D32");

    public static void showErrorSnackbar(LinearLayout anchor, Context ctx, String msg) {
        show(anchor, ctx, msg, ERROR_COLOR);
    }

    public static void showSucessSnackbar(LinearLayout anchor, Context ctx, String msg) {
        show(anchor, ctx, msg, SUCCESS_COLOR);
    }

    private static void show(View anchor, Context ctx, String msg, int color) {
        // A null message shows as an empty bar instead of throwing.
        String text = msg == null ? "" : msg;
        Log.d(TAG, "show: " + text);
        // Resolved first so it can serve as the fallback; it stays null for contexts that are not
        // activities.
        View content = ctx instanceof Activity ? ((Activity) ctx).findViewById(android.R.id.content) : null;
        Snackbar snackbar = null;
        try {
            if (anchor != null) {
                snackbar = Snackbar.make(anchor, text, Snackbar.LENGTH_LONG);
            }
        } catch (IllegalArgumentException e) {
            // The anchor is no longer in a window (e.g. its fragment was closed).
            Log.d(TAG, "show: anchor unusable " + e.getMessage());
        }
        // With a null anchor, an Activity context shows the bar on its content view, while an
        // application context shows nothing.
        if (snackbar == null && content != null) {
            snackbar = Snackbar.make(content, text, Snackbar.LENGTH_LONG);
        }
        if (snackbar == null) {
            return;
        }
        // The tint replaces the theme's background for this bar only.
        snackbar.setBackgroundTint(color);
        snackbar.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
