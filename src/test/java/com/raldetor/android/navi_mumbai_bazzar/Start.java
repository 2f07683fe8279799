package com.raldetor.android.navi_mumbai_bazzar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.raldetor.android.navi_mumbai_bazzar.activity.LoginActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): launches the launcher activity under Robolectric, the host, against the
 * running stub backend at the default backend address, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "com.raldetor.android.navi_mumbai_bazzar.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class,
                "com.raldetor.android.navi_mumbai_bazzar.com.squareup.picasso");
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        for (String text : AppTest.visibleTexts(activity)) System.out.println("  " + text);
    }
}
