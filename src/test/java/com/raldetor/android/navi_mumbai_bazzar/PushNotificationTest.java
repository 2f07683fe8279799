/*
 * Checks the push-notification path of the app. The sign-in and registration screens ask for a
 * messaging token and carry on when that request fails, which shows up as a "getInstanceId failed"
 * log entry. Data messages handed to MyFirebaseMessagingService post a notification whose title
 * and text depend on the uflag and type fields. Tapping that notification starts the seller or
 * buyer dashboard with a fragment chosen by the type. deliver() builds each message and checks the
 * tap extras, then returns the Notification for assertShown() or tap(). The service and the log
 * are reset before every test, so log counts and notifications belong to one test only.
 */
package com.raldetor.android.navi_mumbai_bazzar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerMyOrderFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.NewsFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerbyerListFragment;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.LoginActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.RegistrationActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.fcm.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;

/** Issue 7: the push token on sign-in/registration, FCM data messages, and the tap into the dashboards. */
public class PushNotificationTest extends AppTest {
    /**
     * Phone numbers and password of the two accounts the tests sign up.
     */
    private static final String SELLER = "9800000001", BUYER = "9800000002", PW = "secret1";
    /**
     * A fresh service instance per test, created in setUpService().
     */
    private MyFirebaseMessagingService service;

    @Before
    public void setUpService() {
        // tokenFailed(1) counts matching log lines, so earlier tests' entries must not count
        // toward this one.
        ShadowLog.clear();
        // create() runs the service's onCreate, so onMessageReceived can be called directly as the
        // host would.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void signInAsksForTokenAndSignsInWithoutOne() throws Exception {
        // Resolves which service in this package handles the messaging event action.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        // The first match must be the app's service, so the manifest really routes messages to it.
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        signUp("CUST", "Asha", BUYER, PW, "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Sign-in is attempted only after the token request has failed, to prove login does not
        // depend on a token.
        idleUntil(() -> tokenFailed(1));
        ((EditText) login.findViewById(R.id.etUsername)).setText(BUYER);
        ((EditText) login.findViewById(R.id.et_password)).setText(PW);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btnsign).performClick();
        // Login finishes itself once it has handed over to the dashboard.
        idleUntil(login::isFinishing);
        assertEquals(BuyerDashboardActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // With no token, nothing is stored under "fcm key" and none is sent to the backend, yet a
        // session token still exists.
        assertEquals("", pref("fcm key"));
        assertNull(backend.user(BUYER, "CUST").fcmToken);
        assertNotNull(backend.user(BUYER, "CUST").token);
    }

    @Test
    public void registrationAsksForTokenWithoutCrashing() {
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        idleUntil(() -> tokenFailed(1));
        // Registration stays open after the failed token request instead of closing or crashing.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void messagesShowTheTextOfTheirRoleAndType() {
        String news = "Your have new news notification";
        // Each row holds uflag, type, expected title and expected text; a DBOY row must open the
        // seller dashboard and a CUST row the buyer one.
        String[][] cases = {
                {"DBOY", "order", "You have new order!", "The citizen has put order to you"},
                {"DBOY", "allorder", "You have new order!", "The citizen has put order to you"},
                {"DBOY", "cancel", "Order Canceled", "The citizen has canceled his order"},
                {"DBOY", "news", news, news},
                {"CUST", "accept", "Your order gets accepted!", "The seller accepted your order"},
                {"CUST", "cancel", "Your order gets cancelled!", "The Seller has cancelled your order"},
                {"CUST", "deliver", "Your order is delivered!", "Seller has delivered order to you"},
                {"CUST", "news", news, news}};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            // Ids run 1 to 8, so each case has its own id, and deliver() can tell a stale intent
            // from the new one.
            assertShown(deliver(c[0], c[1], String.valueOf(i + 1)), c[2], c[3],
                    c[0].equals("DBOY") ? SellerDashboardActivity.class : BuyerDashboardActivity.class);
        }
        // One id for all: each message replaces the one before.
        assertEquals(1, notificationManager().getActiveNotifications().length);
    }

    @Test
    public void messageWithoutDataShowsNothing() {
        // A message with only the sender and no "notif" entry carries no payload to show.
        Bundle b = new Bundle();
        b.putString("from", "123456789012");
        service.onMessageReceived(new RemoteMessage(b));
        // No notification is posted at all for it.
        assertEquals(0, notificationManager().getActiveNotifications().length);
    }

    @Test
    public void tapOnSellerOrderOpensTheOrdersOfThatCategory() throws Exception {
        signUp("DBOY", "Ravi", SELLER, PW, "1");
        signUp("CUST", "Asha", BUYER, PW, "");
        signIn(BUYER, PW);
        HashMap<String, String> fields = session();
        fields.put("P_ADD1", "Sector 17");
        api().getUpdateBuyerProfileRes(fields).execute();
        signIn(SELLER, PW);
        fields = session();
        fields.put("P_ADD", "Shop 4, Sector 9");
        api().getUpdateSellerProfileRes(fields).execute();
        // The seller serves categories 1 and 2, so both of the buyer's orders below fall in its
        // categories.
        api().getUpdateCatModel(pref("UserId"), pref("User Token"), "1,2").execute();
        assertEquals(2, backend.user(SELLER, "DBOY").cats.size());
        signIn(BUYER, PW);
        // "NO" as the seller makes the order open to sellers of category 1; the next order does
        // the same for category 2.
        api().getOrderPlace(pref("UserId"), pref("User Token"), "1", "NO", "20-12-2026", "Rice 5 kg", "").execute();
        api().getOrderPlace(pref("UserId"), pref("User Token"), "2", "NO", "20-12-2026", "Apples 2 kg", "").execute();
        signIn(SELLER, PW);

        // The message id "2" is used as the category to show on tap.
        SellerDashboardActivity dash = tap(deliver("DBOY", "order", "2"), SellerDashboardActivity.class);
        assertTrue(shown(dash) instanceof SellerbyerListFragment);
        // The category id from the message is saved under "cat_name", which the list screen reads.
        assertEquals("2", pref("cat_name"));
        RecyclerView list = shown(dash).getView().findViewById(R.id.rvData);
        idleUntil(() -> list.getAdapter() != null);
        // Only the category 2 order is listed; the category 1 order is filtered out.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(dash).contains("Apples 2 kg"));
        assertFalse(visibleTexts(dash).contains("Rice 5 kg"));
    }

    @Test
    public void tapOpensTheSellerScreenForTheType() throws Exception {
        signUp("DBOY", "Ravi", SELLER, PW, "1");
        signIn(SELLER, PW);
        // A news tap opens the news screen, not an order list.
        assertTrue(shown(tap(deliver("DBOY", "news", "4"), SellerDashboardActivity.class)) instanceof NewsFragment);
        assertTrue(shown(tap(deliver("DBOY", "allorder", "3"), SellerDashboardActivity.class))
                instanceof SellerbyerListFragment);
        // allorder with id 3 stores "3" as the category.
        assertEquals("3", pref("cat_name"));
        assertTrue(shown(tap(deliver("DBOY", "cancel", "9"), SellerDashboardActivity.class))
                instanceof SellerbyerListFragment);
        // A cancel tap still opens the list but leaves "cat_name" at "3", even though its id is 9.
        assertEquals("3", pref("cat_name"));
    }

    @Test
    public void tapOpensTheBuyerScreenForTheType() throws Exception {
        signUp("CUST", "Asha", BUYER, PW, "");
        signIn(BUYER, PW);
        assertTrue(shown(tap(deliver("CUST", "news", "8"), BuyerDashboardActivity.class)) instanceof NewsFragment);
        // For a buyer, each of these three types lands on My Orders; the type is the assertion
        // message so a failure names it.
        for (String type : new String[] {"cancel", "accept", "deliver"}) {
            assertTrue(type, shown(tap(deliver("CUST", type, "5"), BuyerDashboardActivity.class))
                    instanceof BuyerMyOrderFragment);
        }
    }

    /** Delivers a data message as the host would: one entry with a 5-character key whose value is the JSON. */
    private Notification deliver(String uflag, String type, String id) {
        // A data message as the host delivers it: the sender plus one "notif" entry holding the
        // JSON payload.
        Bundle b = new Bundle();
        b.putString("from", "123456789012");
        b.putString("notif", "{\"title\":\"Bazzar\",\"id\":\"" + id + "\",\"type\":\"" + type
                + "\",\"uflag\":\"" + uflag + "\"}");
        service.onMessageReceived(new RemoteMessage(b));
        // Every message is posted under notification id 0, which is why each one replaces the
        // previous.
        Notification n = shadowOf(notificationManager()).getNotification(0);
        // The tap carries this message's extras, not those of an earlier, untapped one.
        Intent saved = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(type, saved.getStringExtra("type"));
        assertEquals(id, saved.getStringExtra("id"));
        // The id is also passed as "pushNotificationId".
        assertEquals(id, saved.getStringExtra("pushNotificationId"));
        return n;
    }

    private void assertShown(Notification n, String title, String text, Class<?> dashboard) {
        // The channel id comes from app resources, and that channel must exist with default
        // importance.
        String channel = context.getString(R.string.default_notification_channel_id);
        assertEquals(channel, n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
                notificationManager().getNotificationChannel(channel).getImportance());
        assertEquals(title, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent saved = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(dashboard.getName(), saved.getComponent().getClassName());
        // The "isNtfc" extra is the string "true", which tells the dashboard it was opened from a
        // notification.
        assertEquals("true", saved.getStringExtra("isNtfc"));
    }

    /** Taps the notification: launches the dashboard with the pending intent's saved intent. */
    private <T extends AppCompatActivity> T tap(Notification n, Class<T> dashboard) {
        // The dashboard is built from the saved intent itself, so it sees exactly the extras the
        // tap would deliver.
        T activity = Robolectric.buildActivity(dashboard, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
        // Lets the fragment chosen from the intent be committed before callers inspect it.
        idleFor(100);
        return activity;
    }

    private static Fragment shown(AppCompatActivity activity) {
        // The dashboards host their current screen in R.id.container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Session fields of whoever signed in last; callers add profile fields before sending.
     */
    private static HashMap<String, String> session() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("P_UID", pref("UserId"));
        fields.put("P_TOKEN", pref("User Token"));
        return fields;
    }

    private static boolean tokenFailed(int times) {
        // A match is an exact log message; the count must reach the given number of entries.
        return ShadowLog.getLogs().stream().filter(l -> "getInstanceId failed".equals(l.msg)).count() >= times;
    }
}
