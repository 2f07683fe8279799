package com.raldetor.android.navi_mumbai_bazzar.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import com.raldetor.android.navi_mumbai_bazzar.activity.LoginActivity;

/**
 * Handles the HTTP codes a screen does not handle itself. 401 means the session ended: the saved
 * data is cleared and sign-in opens. Any other code is reported in an error snackbar.
 */
public class SessionUtils {
    public static final String TAG = "SessionUtils";

    public static void statusCheck(LinearLayout anchor, Context ctx, int code) {
        Log.d(TAG, "statusCheck: code " + code);
        if (ctx == null) {
            return;
        }
        if (code == 401) {
            new MySharedPreference(ctx).clearsession();
            Intent intent = new Intent(ctx, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ctx.startActivity(intent);
            if (ctx instanceof Activity) {
                ((Activity) ctx).finish();
            }
        } else {
            CustomSnackBar.showErrorSnackbar(anchor, ctx, "Server error (code " + code + ")");
        }
    }
}
