package com.raldetor.android.navi_mumbai_bazzar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.raldetor.android.navi_mumbai_bazzar.Model.LoginModelRes;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.StubBackend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * What the host gives the app: Firebase's and Picasso's init providers (Robolectric runs no manifest
 * provider), and the stub backend in-process on a free port, named in the one backend setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubBackend backend;
    protected Context context;

    @Before
    public void startHost() throws Exception {
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "com.raldetor.android.navi_mumbai_bazzar.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class,
                "com.raldetor.android.navi_mumbai_bazzar.com.squareup.picasso");
        // Picasso's singleton outlives a test, and its loader thread does not: a fresh one each test.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        // ButterKnife takes a tap only once the main looper ran after the previous one; a test that
        // ends right after a tap would leave every later test's taps ignored.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Material's snackbar queue is process-wide: a snackbar still showing when a test ended would
        // hold every later snackbar back.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        backend = StubBackend.start(0);
        ApiHelperClass.BASE_URL = backend.baseUrl();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopHost() {
        backend.stop();
        FirebaseApp.clearInstancesForTest();
    }

    /** Runs the main looper (where Retrofit's callbacks land) until the condition holds, 20 s at most (a loaded machine is slow). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Runs the main looper until no request of the app is on its way: a spinner may fire its selection
     * twice, and an answer may start the next request, so a late answer could overwrite a later one.
     */
    protected static void settle() {
        Dispatcher requests = ((OkHttpClient) ApiHelperClass.getClient().callFactory()).dispatcher();
        idleUntil(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper for a while, for answers that should not change anything. */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected static ApiWebservices api() {
        return ApiHelperClass.getClient().create(ApiWebservices.class);
    }

    /** Registers a user through the backend's own sign-up call; area 1 is Vashi (Navi Mumbai). */
    protected void signUp(String role, String name, String mobile, String password, String catId) throws Exception {
        assertEquals("1", api().getSignUpRes(role, null, name, mobile, name.toLowerCase() + "@mail.example",
                catId, "1", password).execute().body().getXSts());
    }

    /** Signs in through the backend and saves the session as LoginActivity does. */
    protected void signIn(String mobile, String password) throws Exception {
        LoginModelRes res = api().getLoginRes(mobile, password, null).execute().body();
        assertEquals("1", res.getXSts());
        MySharedPreference pref = new MySharedPreference(context);
        pref.insertString("UserId", res.getXUid());
        pref.insertString("Username", res.getXUfname());
        pref.insertString("UserPhone", res.getXUmob());
        pref.insertString("UserEmail", res.getXUeml());
        pref.insertString("UserRole", res.getXUrole());
        pref.insertString("User Token", res.getXToken());
    }

    protected static String pref(String key) {
        return new MySharedPreference(RuntimeEnvironment.getApplication()).getMyString(key);
    }

    /** Waits until the screen shows the text; the looper clock moves on, as snackbars and lists draw on later frames. */
    protected static void waitFor(Activity a, String text) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return visibleTexts(a).contains(text);
        });
    }

    /**
     * Waits until Picasso shows what it loaded: it wraps that in its own drawable, while the placeholder
     * and the error image are set plain. It hands its answers over in batches on the looper clock.
     */
    protected static void waitForImage(Supplier<ImageView> view) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ImageView v = view.get();
            return v != null && v.getDrawable() != null
                    && v.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
    }

    /** Whether the spinner holds a list beyond its "Select ..." entry. */
    protected static boolean listed(Activity a, int spinner) {
        android.widget.Adapter adapter = ((android.widget.Spinner) a.findViewById(spinner)).getAdapter();
        return adapter != null && adapter.getCount() > 1;
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (t != null && t.length() > 0) texts.add(t.toString());
            else if (hint != null && hint.length() > 0) texts.add(hint.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
